package com.zalvovel.presentation.checking

import M.D1_2

/**
 * The caller's coroutine waits here until sheetState.b() returns.
 */
suspend fun checkingBottomSheetHide(sheetState: D1_2) {
    sheetState.b() }
