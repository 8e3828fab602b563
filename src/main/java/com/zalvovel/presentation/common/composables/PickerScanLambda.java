/*
 * Stores one untyped target and, on invoke, casts it together with the single argument to the pair
 * of types the branch's function takes. A branch given the wrong target type fails with
 * ClassCastException only when invoke runs.
 */
package com.zalvovel.presentation.common.composables;

import Q.Y_2;

import W0.j_2;

import android.content.Context;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class PickerScanLambda implements c4.c_2 {
    // Selects which call invoke forwards to.
    public final int branch;
    public final Object target;

    public PickerScanLambda(int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return PickerKt.onPickerScroll((Y_2) target, (j_2) obj);
            case 1:
                return PickerKt.drawFadingEdge((j0.q_2) target, (l0.c_2) obj);
            // Every branch except 0 and 1 calls provideBarcodeView.
            default:
                return ScanSheetKt.provideBarcodeView((DecoratedBarcodeView) target, (Context) obj);
        }
    }
}
