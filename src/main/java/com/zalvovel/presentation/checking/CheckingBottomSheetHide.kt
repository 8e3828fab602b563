@file:OptIn(ExperimentalMaterial3Api::class)

package com.zalvovel.presentation.checking

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * The caller's coroutine waits here until sheetState.hide() returns.
 */
suspend fun checkingBottomSheetHide(sheetState: SheetState) {
    sheetState.hide()
}
