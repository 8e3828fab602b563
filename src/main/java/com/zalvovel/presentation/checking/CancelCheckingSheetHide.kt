package com.zalvovel.presentation.checking

import M.D1_2

/**
 * Suspends, so call it only from a coroutine or another suspend function.
 */
suspend fun cancelCheckingSheetHide(sheetState: D1_2) {
    sheetState.b() }
