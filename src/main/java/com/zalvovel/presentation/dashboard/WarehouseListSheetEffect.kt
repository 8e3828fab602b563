/*
 * Hides the given bottom sheet and suspends until the hide animation completes, so callers need a
 * coroutine.
 */
package com.zalvovel.presentation.dashboard

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showWarehouseListSheet(sheetState: SheetState) {
    sheetState.hide()
}
