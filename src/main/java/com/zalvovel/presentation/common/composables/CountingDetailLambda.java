/*
 * Holds six captured arguments and, on a two-argument invoke, passes them with the composer and
 * flags to one of four screen functions chosen by classId. One constructor fixes classId at 1 and
 * takes typed parameters; the other takes plain Objects and an explicit classId. The field names
 * do not match their roles in every branch. For example, snackbarId is read as an a_2 in branch 0
 * and as a b_2 elsewhere, and loading is a String in branches 0 and 1 but a row object in branches
 * 2 and 3.
 */
package com.zalvovel.presentation.common.composables;

import H3.b_2;

import Q.m_2;

import c4.a_2;
import c4.e_2;

import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDRow;
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow;
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow;
import com.zalvovel.data.shipping.models.ShippingDetailSerialRow;
import com.zalvovel.data.shipping.models.ShippingSerialRow;
import com.zalvovel.presentation.counting.CountingInceptionByPartnerScreenKt;
import com.zalvovel.presentation.counting.viewmodels.CountingInceptionByPartnerViewModel;
import com.zalvovel.presentation.picking.PickingListBDScreenKt;
import com.zalvovel.presentation.picking.viewModels.PickingListBDViewModel;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScanScreenKt;
import com.zalvovel.presentation.shipping.viewmodels.ShippingDetailSerialScanViewModel;

import i4.d_2;

import java.io.Serializable;

public final class CountingDetailLambda implements e_2 {
    public final Object snackbarId;
    public final Object snackbarMessage;
    public final Serializable loading;
    public final Object onEvent;
    /**
     * changed and changed1 are forwarded as they are, as the two int arguments just before the
     * composer in every target.
     */
    public final int changed;
    public final int changed1;
    // Selects which lambda body invoke runs.
    public final int classId;
    /**
     * Typed shortcut for branch 1. Each argument goes into the field that branch 1 reads back, so
     * onEvent holds the receiving row and loading holds the String.
     */
    public CountingDetailLambda(b_2 snackbarId, ReceivingDetailByPartnerRow onEvent, String loading, CountingInceptionByPartnerViewModel snackbarMessage, int changed, int changed1) {
        this.classId = 1;
        this.snackbarId = snackbarId;
        this.onEvent = onEvent;
        this.loading = loading;
        this.snackbarMessage = snackbarMessage;
        this.changed = changed;
        this.changed1 = changed1;
    }
    /**
     * General constructor. The caller must pass objects whose runtime types match what the chosen
     * branch casts to, or invoke throws ClassCastException.
     */
    public CountingDetailLambda(Object snackbarId, Serializable loading, Object onEvent, Object snackbarMessage, int changed, int changed1, int classId) {
        this.classId = classId;
        this.snackbarId = snackbarId;
        this.loading = loading;
        this.onEvent = onEvent;
        this.snackbarMessage = snackbarMessage;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Any classId other than 0, 1 or 2 reaches the default, so both 3 and, say, 7 call the
        // shipping serial scan screen.
        switch (this.classId) {
            case 0:
                // Branch 0 passes the fields in the order snackbarId, loading, onEvent,
                // snackbarMessage. Branch 1 instead puts onEvent before loading.
                return DatePickerDialogKt.datePickerContentRestart((a_2) this.snackbarId, (String) this.loading, (d_2) this.onEvent, (e_2) this.snackbarMessage, this.changed, this.changed1, (m_2) composer, ((Integer) flags).intValue());
            case 1:
                return CountingInceptionByPartnerScreenKt.recomposeScreen((b_2) this.snackbarId, (ReceivingDetailByPartnerRow) this.onEvent, (String) this.loading, (CountingInceptionByPartnerViewModel) this.snackbarMessage, this.changed, this.changed1, (m_2) composer, ((Integer) flags).intValue());
            case 2:
                return PickingListBDScreenKt.pickingListBDContent((b_2) this.snackbarId, (PurchaseOrderListBDRow) this.loading, (PurchaseOrderDetailListBDRow) this.onEvent, (PickingListBDViewModel) this.snackbarMessage, this.changed, this.changed1, (m_2) composer, ((Integer) flags).intValue());
            default:
                return ShippingDetailSerialScanScreenKt.screenComposable((b_2) this.snackbarId, (ShippingSerialRow) this.loading, (ShippingDetailSerialRow) this.onEvent, (ShippingDetailSerialScanViewModel) this.snackbarMessage, this.changed, this.changed1, (m_2) composer, ((Integer) flags).intValue());
        }
    }
}
