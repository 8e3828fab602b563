package com.zalvovel.presentation.checking

import M.D1_2

/**
 * Must run inside a coroutine, since it awaits sheetState.b() directly.
 */
suspend fun wasteSheetHide(sheetState: D1_2) {
    sheetState.b() }
