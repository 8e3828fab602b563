/*
 * Captures the shipping screen state, the event callback, a coroutine scope and a sheet state,
 * then acts as a three-argument content function. Invoke unpacks a ColumnScope, a Composer and an
 * int, and hands them together with the captured values to one of four ShippingScreenKt content
 * handlers chosen by id.
 */
package com.zalvovel.presentation.shipping;

import androidx.compose.material3.SheetState;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ShippingScreenFunction3 implements Function3 {
    /**
     * Ids 0, 1 and 2 select the handler with that number; any other value selects
     * composableContentLambda3.
     */
    public final int id;
    public final Function1 onEvent;
    public final CoroutineScope launcher;
    public final SheetState sheetState;
    /**
     * Captured once and final, so passing a later state requires a new instance.
     */
    public final ShippingContract.State state;

    public ShippingScreenFunction3(ShippingContract.State state, Function1 onEventCallback, CoroutineScope shippingLauncher, SheetState modalSheetState, int i) {
        this.id = i;
        this.state = state;
        this.onEvent = onEventCallback;
        this.launcher = shippingLauncher;
        this.sheetState = modalSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                // The third argument must be a non-null Integer, because unboxing null throws
                // NullPointerException before the handler runs. The first two arguments throw
                // ClassCastException if they are not a ColumnScope and a Composer.
                return ShippingScreenKt.composableContentLambda0(this.state, this.onEvent, this.launcher, this.sheetState, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ShippingScreenKt.composableContentLambda1(this.state, this.onEvent, this.launcher, this.sheetState, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ShippingScreenKt.composableContentLambda2(this.state, this.onEvent, this.launcher, this.sheetState, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ShippingScreenKt.composableContentLambda3(this.state, this.onEvent, this.launcher, this.sheetState, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
