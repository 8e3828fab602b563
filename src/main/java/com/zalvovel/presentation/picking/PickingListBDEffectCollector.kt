package com.zalvovel.presentation.picking

import A4.d_2
import H3.b_2
import com.zalvovel.presentation.picking.contracts.PickingListBDContract
import kotlinx.coroutines.flow.FlowCollector

internal class PickingListBDEffectCollector(
    private val navigator: b_2,
) : FlowCollector<PickingListBDContract.Effect> {

    override suspend fun emit(value: PickingListBDContract.Effect) {
        when (value) {
            // Navigator must be a d_2 at runtime, or this cast throws ClassCastException.
            PickingListBDContract.Effect.NavBack -> (navigator as d_2).p()
        }
    }
}
