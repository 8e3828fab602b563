/*
 * Turns screen effects from a collected flow into navigation: each NavBack emission asks the
 * navigator to navigate up, popping the current screen.
 */
package com.zalvovel.presentation.cycle_count

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract
import kotlinx.coroutines.flow.FlowCollector

internal class CycleDetailScreenNavBackCollector(
    private val navigator: DestinationsNavigator
) : FlowCollector<CycleDetailContract.Effect> {
    override suspend fun emit(
        value: CycleDetailContract.Effect,
    ) {
        when (value) {
            CycleDetailContract.Effect.NavBack -> {
                navigator.navigateUp()
            }
        }
    }
}
