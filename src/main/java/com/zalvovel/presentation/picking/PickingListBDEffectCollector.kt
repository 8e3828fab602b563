/*
 * Collects effects from the picking list as a flow collector. Its only handled effect, a back
 * request, makes the injected navigator move up one destination.
 */
package com.zalvovel.presentation.picking

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.presentation.picking.contracts.PickingListBDContract
import kotlinx.coroutines.flow.FlowCollector

internal class PickingListBDEffectCollector(
    private val navigator: DestinationsNavigator,
) : FlowCollector<PickingListBDContract.Effect> {

    override suspend fun emit(value: PickingListBDContract.Effect) {
        when (value) {
            PickingListBDContract.Effect.NavBack -> navigator.navigateUp()
        }
    }
}
