package com.zalvovel.presentation.common.composables;

import Q.Y_2;
import Q.m_2;

import K0.P_2;

import android.content.Context;

import c0.q_2;

import c4.a_2;
import c4.g_2;

import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

import java.util.List;

import p.f0_2;
import p.j_2;

/**
 * Holds four captured values and forwards them, with the four invoke arguments, to one of three
 * content functions chosen by classId. The field names do not describe the value in every branch;
 * the cast in each case decides its type.
 */
public final class PickerScreenLambda implements g_2{
    public final Object listState;
    public final Object textValue;
    public final Object items;
    public final Object placeHolder;
    // Selects which lambda body invoke runs.
    public final int classId;
    public PickerScreenLambda(Object listState, Object textValue, Object items, Object placeHolder, int classId) {
        this.classId = classId;
        this.listState = listState;
        this.textValue = textValue;
        this.items = items;
        this.placeHolder = placeHolder;
    }
    @Override
    public final Object invoke(Object scope, Object item, Object composer, Object flags) {
        // Only 0 and 1 are matched. Any other classId, negatives included, runs the shipping
        // branch, and a field of the wrong type for that branch throws ClassCastException.
        switch (this.classId) {
            case 0:
                return PickerKt.buildPickerItem((q_2) this.listState, (P_2) this.textValue, (List) this.items, (Y_2) this.placeHolder, (x.c_2) scope, (Integer) item, (m_2) composer, ((Integer) flags).intValue());
            case 1:
                return PODInvoiceClaimDetailScreenKt.imageOrDetailContent((c4.c_2) this.listState, (PODInvoiceClaimDetailContract.State) this.textValue, (Context) this.items, (f0_2) this.placeHolder, (j_2) scope, (String) item, (m_2) composer, ((Integer) flags).intValue());
            default:
                // Here item is unboxed with intValue, so a null item throws NullPointerException.
                // Branch 0 passes it on boxed.
                return ShippingScreenKt.shippingScreenContent((a_2) this.listState, (a_2) this.textValue, (a_2) this.items, (a_2) this.placeHolder, (j_2) scope, ((Integer) item).intValue(), (m_2) composer, ((Integer) flags).intValue());
        }
    }
}
