package com.zalvovel.presentation.rs

import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract

/**
 * Holds one document id so that each thumbnail gets its own handler. ItemsContentRenderer
 * remembers it per name.
 */
internal class PodDocumentClick(
    private val onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit,
    private val doc: String,
) : Function0<Unit> {
    /** Click handler of a POD thumbnail: selects its document. */
    override fun invoke() {
        onEvent(PODInvoiceClaimDetailContract.Event.OnSelectDoc(doc))
    }
}
