/*
 * Hides a Material 3 bottom sheet, suspending until its hide animation ends, so it must be called
 * from a coroutine.
 */
package com.zalvovel.presentation.shipping

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
