package com.zalvovel.presentation.rs

import A4.d_2
import H3.b_2
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract
import kotlinx.coroutines.flow.FlowCollector

private class PodNavBackCollector(
    private val navigator: b_2,
) : FlowCollector<PODInvoiceClaimDetailContract.Effect> {
    override suspend fun emit(value: PODInvoiceClaimDetailContract.Effect) {
        when (value) {
            // Each NavBack effect calls p() on the navigator cast to d_2. A navigator of any other
            // type throws ClassCastException.
            PODInvoiceClaimDetailContract.Effect.NavBack -> (navigator as d_2).p()
        }
    }
}
