package com.zalvovel.presentation.picking

import A4.d_2
import H3.b_2
import M1.p_2
import androidx.navigation.NavOptionsBuilder
import com.zalvovel.presentation.destinations.DashboardScreenDestination
import com.zalvovel.presentation.destinations.PutawayScreenDestination
import com.zalvovel.presentation.picking.contracts.PickingDetailContract
import kotlinx.coroutines.flow.FlowCollector
import t0.c_2

internal class PickingDetailEffectCollector(
    private val navigator: b_2,
) : FlowCollector<PickingDetailContract.Effect> {

    override suspend fun emit(value: PickingDetailContract.Effect) {
        when (value) {
            // The navigateToPutaway options drop the putaway screen and everything above it from
            // the back stack.
            PickingDetailContract.Effect.NavToDashboard -> c_2.O(navigator, DashboardScreenDestination, {
                navigateToPutaway(this)
            }, 2)

            // Both casts must hold at runtime, or this throws ClassCastException.
            PickingDetailContract.Effect.NavBack -> ((navigator as d_2).e as p_2).l()
        }
    }

    companion object {
        // Clears the back stack up to and including the putaway screen
        fun navigateToPutaway(builder: NavOptionsBuilder) = builder.popUpTo(PutawayScreenDestination.route) {
            inclusive = true
        }
    }
}
