package com.zalvovel.presentation.dashboard

import M.D1_2

/**
 * Suspending, so it can only be called from a coroutine.
 */
internal suspend fun showWarehouseListSheet(sheetState: D1_2) {
    sheetState.b()
}
