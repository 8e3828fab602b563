/*
 * Acts as the FlowCollector for CountingInceptionContract effects and maps each effect it handles
 * to navigation on the supplied DestinationsNavigator.
 */
package com.zalvovel.presentation.counting

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.FlowCollector
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract

internal class CountingInceptionEffectCollector(
    private val navigator: DestinationsNavigator,
) : FlowCollector<CountingInceptionContract.Effect> {
    override suspend fun emit(effect: CountingInceptionContract.Effect) {
        when (effect) {
            // NavBack uses navigateUp to return to the previous destination.
            CountingInceptionContract.Effect.NavBack -> navigator.navigateUp()
        }
    }
}
