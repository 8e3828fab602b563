package com.zalvovel.presentation.shipping

import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract.Effect
import kotlinx.coroutines.flow.FlowCollector

internal class ShippingDetailNavigationCollector(
    private val navigator: H3.b_2
) : FlowCollector<Effect> {
    override suspend fun emit(value: Effect) {
        when (value) {
            // The cast throws ClassCastException unless navigator is an A4.d_2.
            Effect.NavBack -> (navigator as A4.d_2).p()
        }
    }
}
