/*
 * Receives effects from the item-detail screen as a flow collector and turns them into navigation.
 * A back effect moves up one destination on the injected navigator.
 */
package com.zalvovel.presentation.picking

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract
import kotlinx.coroutines.flow.FlowCollector

internal class PickByItemDetailEffectCollector(
    private val navigator: DestinationsNavigator,
) : FlowCollector<PickByItemDetailContract.Effect> {

    override suspend fun emit(value: PickByItemDetailContract.Effect) {
        when (value) {
            PickByItemDetailContract.Effect.NavBack -> navigator.navigateUp()
            // Scroll-to-top is deliberately a no-op here because it needs no navigation.
            PickByItemDetailContract.Effect.ScrollTop -> Unit
        }
    }
}
