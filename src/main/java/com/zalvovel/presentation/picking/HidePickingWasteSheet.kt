package com.zalvovel.presentation.picking

import M.D1_2

/**
 * Suspends until sheetState.b() completes; call only from a coroutine.
 */
internal suspend fun hidePickingWasteSheet(sheetState: D1_2) {
    sheetState.b()
}
