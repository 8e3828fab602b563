@file:OptIn(ExperimentalMaterial3Api::class)

package com.zalvovel.presentation.checking

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Must run inside a coroutine, since it awaits sheetState.hide() directly.
 */
suspend fun wasteSheetHide(sheetState: SheetState) {
    sheetState.hide()
}
