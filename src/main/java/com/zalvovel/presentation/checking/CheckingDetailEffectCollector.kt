/*
 * Turns each checking-detail effect into a navigation call on the injected navigator. NavBack goes
 * up one destination, and NavToDashboard opens the dashboard destination with options built from
 * DetailEventHandler(0).
 */
package com.zalvovel.presentation.checking

import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract
import com.zalvovel.presentation.destinations.DashboardScreenDestination
import kotlinx.coroutines.flow.FlowCollector

class CheckingDetailEffectCollector(private val navigator: DestinationsNavigator) :
    FlowCollector<CheckingDetailContract.Effect> {

    /**
     * The suppression covers the unchecked cast below, which turns DetailEventHandler(0) into a
     * NavOptionsBuilder receiver lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: CheckingDetailContract.Effect) {
        when (value) {
            CheckingDetailContract.Effect.NavBack -> navigator.navigateUp()
            // The options pop the back stack up to and including the dashboard
            CheckingDetailContract.Effect.NavToDashboard ->
                navigator.navigate(DashboardScreenDestination, builder = DetailEventHandler(0) as NavOptionsBuilder.() -> Unit)
        }
    }
}
