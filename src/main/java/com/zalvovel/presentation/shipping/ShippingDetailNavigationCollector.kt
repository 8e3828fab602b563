/*
 * Turns shipping-detail effects collected from a flow into navigation calls on the given
 * navigator, and is passed straight to a flow's collect.
 */
package com.zalvovel.presentation.shipping

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract.Effect
import kotlinx.coroutines.flow.FlowCollector

internal class ShippingDetailNavigationCollector(
    private val navigator: DestinationsNavigator
) : FlowCollector<Effect> {
    override suspend fun emit(value: Effect) {
        when (value) {
            // For NavBack, the current destination is popped from the navigator's back stack.
            Effect.NavBack -> navigator.popBackStack()
        }
    }
}
