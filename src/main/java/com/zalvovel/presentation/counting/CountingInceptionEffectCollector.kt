package com.zalvovel.presentation.counting

import A4.d_2
import H3.b_2
import kotlinx.coroutines.flow.FlowCollector
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract

private class CountingInceptionEffectCollector(
    private val navigator: b_2,
) : FlowCollector<CountingInceptionContract.Effect> {
    override suspend fun emit(effect: CountingInceptionContract.Effect) {
        when (effect) {
            // NavBack is the only branch; the cast fails at emit if navigator isn't d_2.
            CountingInceptionContract.Effect.NavBack -> (navigator as d_2).p()
        }
    }
}
