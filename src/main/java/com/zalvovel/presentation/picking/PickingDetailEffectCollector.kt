/*
 * Turns picking-detail effects into calls on the injected navigator. The dashboard effect opens
 * the dashboard and, through the companion helper, also pops the back stack down through the
 * putaway screen. The back effect pops the top entry.
 */
package com.zalvovel.presentation.picking

import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.presentation.destinations.DashboardScreenDestination
import com.zalvovel.presentation.destinations.PutawayScreenDestination
import com.zalvovel.presentation.picking.contracts.PickingDetailContract
import kotlinx.coroutines.flow.FlowCollector

internal class PickingDetailEffectCollector(
    private val navigator: DestinationsNavigator,
) : FlowCollector<PickingDetailContract.Effect> {

    override suspend fun emit(value: PickingDetailContract.Effect) {
        when (value) {
            PickingDetailContract.Effect.NavToDashboard -> navigator.navigate(DashboardScreenDestination) {
                navigateToPutaway(this)
            }

            // This uses popBackStack, while the other effect collectors use navigateUp.
            PickingDetailContract.Effect.NavBack -> navigator.popBackStack()
        }
    }

    companion object {
        // Clears the back stack up to and including the putaway screen
        fun navigateToPutaway(builder: NavOptionsBuilder): Any = builder.popUpTo(PutawayScreenDestination.route) {
            // With inclusive set, the putaway entry itself is removed along with every entry above
            // it.
            inclusive = true
        }
    }
}
