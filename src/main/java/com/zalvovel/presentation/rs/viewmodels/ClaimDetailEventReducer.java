/*
 * Binds one PODInvoiceClaimDetailContract.Event to a function from State to result. invoke takes
 * the current claim-detail State and passes it, with the captured event, to one of eight
 * PODInvoiceClaimDetailViewModel helpers chosen by classId, then returns what that helper gives
 * back. The event is therefore applied to whichever State is current at the moment invoke runs.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;

public final class ClaimDetailEventReducer implements kotlin.jvm.functions.Function1 {
    public final int classId;
    /**
     * Captured at construction and reused on every invoke; this class neither reads nor changes
     * it.
     */
    public final PODInvoiceClaimDetailContract.Event event;

    public ClaimDetailEventReducer(PODInvoiceClaimDetailContract.Event event, int i) {
        this.classId = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Two editClaim helpers sit at 0 and 6 with different suffixes, and any id other than 0 to
        // 6 reaches uploadFile. A State from another contract throws ClassCastException before any
        // helper runs.
        switch (this.classId) {
            case 0:
                return PODInvoiceClaimDetailViewModel.editClaim$lambda$7$lambda$6$lambda$5(this.event, (PODInvoiceClaimDetailContract.State) obj);
            case 1:
                return PODInvoiceClaimDetailViewModel.showLoading$lambda$14$lambda$13$lambda$12(this.event, (PODInvoiceClaimDetailContract.State) obj);
            case 2:
                return PODInvoiceClaimDetailViewModel.getClaimSuccess$lambda$10(this.event, (PODInvoiceClaimDetailContract.State) obj);
            case 3:
                return PODInvoiceClaimDetailViewModel.getReasonList$lambda$22$lambda$21$lambda$20(this.event, (PODInvoiceClaimDetailContract.State) obj);
            case 4:
                return PODInvoiceClaimDetailViewModel.getClaim$lambda$13$lambda$12$lambda$11(this.event, (PODInvoiceClaimDetailContract.State) obj);
            case 5:
                return PODInvoiceClaimDetailViewModel.setList$lambda$5$lambda$4$lambda$3$lambda$2(this.event, (PODInvoiceClaimDetailContract.State) obj);
            case 6:
                return PODInvoiceClaimDetailViewModel.editClaim$lambda$6$lambda$5$lambda$4(this.event, (PODInvoiceClaimDetailContract.State) obj);
            default:
                return PODInvoiceClaimDetailViewModel.uploadFile$lambda$25$lambda$24$lambda$23(this.event, (PODInvoiceClaimDetailContract.State) obj);
        }
    }
}
