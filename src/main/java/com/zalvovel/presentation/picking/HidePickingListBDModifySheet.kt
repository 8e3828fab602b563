package com.zalvovel.presentation.picking

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends until sheetState.hide() completes; call only from a coroutine.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hidePickingListBDModifySheet(sheetState: SheetState) {
    sheetState.hide()
}
