package com.zalvovel.presentation.cycle_count

import A4.d_2

import H3.b_2

import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract

import q4.h

internal class CycleDetailScreenNavBackCollector(
    private val navigator: b_2
) : h<CycleDetailContract.Effect> {
    override suspend fun emit(
        value: CycleDetailContract.Effect,
    ) {
        when (value) {
            // Each NavBack casts navigator to d_2, so a navigator of another type throws
            // ClassCastException.
            CycleDetailContract.Effect.NavBack -> {
                (navigator as d_2).p()
            }
        }
    }
}
