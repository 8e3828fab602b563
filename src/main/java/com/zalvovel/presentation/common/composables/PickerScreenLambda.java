/*
 * Adapts a four-argument invoke (scope, item, composer, flags) into one of three calls chosen by
 * classId, with the leading arguments filled from four captured Objects. The item argument changes
 * type per branch: branch 0 passes a boxed Integer through, branch 1 passes a String, and the
 * default unboxes it to an int.
 */
package com.zalvovel.presentation.common.composables;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PickerScreenLambda implements Function4 {
    public final Object listState;
    public final Object textValue;
    public final Object items;
    public final Object placeHolder;
    // Selects which lambda body invoke runs.
    public final int classId;
    /**
     * Nothing is type-checked at construction. A mismatch shows up only as ClassCastException when
     * invoke runs the chosen branch.
     */
    public PickerScreenLambda(Object listState, Object textValue, Object items, Object placeHolder, int classId) {
        this.classId = classId;
        this.listState = listState;
        this.textValue = textValue;
        this.items = items;
        this.placeHolder = placeHolder;
    }
    @Override
    public final Object invoke(Object scope, Object item, Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                // Branch 0 reads listState as the Modifier, textValue as the TextStyle, items as
                // the List and placeHolder as the MutableIntState.
                return PickerKt.buildPickerItem((Modifier) this.listState, (TextStyle) this.textValue, (List) this.items, (MutableIntState) this.placeHolder, (LazyItemScope) scope, (Integer) item, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return PODInvoiceClaimDetailScreenKt.imageOrDetailContent((Function1) this.listState, (PODInvoiceClaimDetailContract.State) this.textValue, (Context) this.items, (SharedTransitionScope) this.placeHolder, (AnimatedContentScope) scope, (String) item, (Composer) composer, ((Integer) flags).intValue());
            // The default unboxes item, so a null item here raises NullPointerException, whereas
            // branch 0 passes a null Integer through.
            default:
                return ShippingScreenKt.shippingScreenContent((Function0) this.listState, (Function0) this.textValue, (Function0) this.items, (Function0) this.placeHolder, (AnimatedContentScope) scope, ((Integer) item).intValue(), (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
