package com.zalvovel.presentation.shipping

import M.D1_2

/**
 * Declared suspend, so callers must run it inside a coroutine.
 */
suspend fun hideSheet(sheetState: D1_2) {
    sheetState.b()
}
