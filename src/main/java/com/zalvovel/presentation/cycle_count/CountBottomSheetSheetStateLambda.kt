package com.zalvovel.presentation.cycle_count

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class CountBottomSheetSheetStateLambda(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never read; only the captured sheet state's hide() runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val state = sheetState

        state.hide()
    }
}
