package com.zalvovel.presentation.picking

import A4.d_2
import H3.b_2
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract
import kotlinx.coroutines.flow.FlowCollector

internal class PickByItemDetailEffectCollector(
    private val navigator: b_2,
) : FlowCollector<PickByItemDetailContract.Effect> {

    override suspend fun emit(value: PickByItemDetailContract.Effect) {
        when (value) {
            // Navigator must be a d_2 at runtime, or this cast throws ClassCastException.
            PickByItemDetailContract.Effect.NavBack -> (navigator as d_2).p()
        }
    }
}
