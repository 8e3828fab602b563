/*
 * Collects effects of the POD invoice claim detail screen and turns each NavBack effect into a
 * navigateUp call on the given navigator, its only handled branch.
 */
package com.zalvovel.presentation.rs

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract
import kotlinx.coroutines.flow.FlowCollector

private class PodNavBackCollector(
    private val navigator: DestinationsNavigator,
) : FlowCollector<PODInvoiceClaimDetailContract.Effect> {
    override suspend fun emit(value: PODInvoiceClaimDetailContract.Effect) {
        when (value) {
            PODInvoiceClaimDetailContract.Effect.NavBack -> navigator.navigateUp()
        }
    }
}
