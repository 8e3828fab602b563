/*
 * Hides the given sheet state, suspending the calling coroutine until hide() returns.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.zalvovel.presentation.checking

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun cancelCheckingSheetHide(sheetState: SheetState) {
    sheetState.hide()
}
