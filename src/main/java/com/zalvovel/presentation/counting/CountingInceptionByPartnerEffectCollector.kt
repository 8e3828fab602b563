package com.zalvovel.presentation.counting

import A4.d_2
import H3.b_2
import kotlinx.coroutines.flow.FlowCollector
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract

private class CountingInceptionByPartnerEffectCollector(
    private val navigator: b_2,
) : FlowCollector<CountingInceptionByPartnerContract.Effect> {
    override suspend fun emit(effect: CountingInceptionByPartnerContract.Effect) {
        when (effect) {
            // The cast throws ClassCastException at emit time, not at construction, if the
            // navigator is not a d_2.
            CountingInceptionByPartnerContract.Effect.NavBack -> (navigator as d_2).p()
        }
    }
}
