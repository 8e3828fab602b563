package com.zalvovel.presentation.cycle_count

import M.D1_2

import n4.w_2

internal class CountBottomSheetSheetStateLambda(
    private val sheetState: D1_2
) : suspend (w_2) -> Unit {

    /**
     * The scope argument is never read; only the captured sheet state's b() runs.
     */
    override suspend fun invoke(scope: w_2) {
        val state = sheetState

        state.b()
    }
}
