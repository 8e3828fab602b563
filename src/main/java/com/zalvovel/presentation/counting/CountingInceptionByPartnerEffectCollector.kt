/*
 * Collects effects from a CountingInceptionByPartnerContract flow and turns each one into a
 * navigation call on the supplied DestinationsNavigator.
 */
package com.zalvovel.presentation.counting

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.FlowCollector
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract

internal class CountingInceptionByPartnerEffectCollector(
    private val navigator: DestinationsNavigator,
) : FlowCollector<CountingInceptionByPartnerContract.Effect> {
    override suspend fun emit(effect: CountingInceptionByPartnerContract.Effect) {
        when (effect) {
            // NavBack moves one step up the navigation hierarchy, so the current destination is
            // left behind.
            CountingInceptionByPartnerContract.Effect.NavBack -> navigator.navigateUp()
        }
    }
}
