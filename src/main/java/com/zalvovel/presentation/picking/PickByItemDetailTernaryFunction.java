/*
 * Captures the detail screen state, an event callback, a FocusRequester, a CoroutineScope and a
 * SheetState, then acts as the three-argument content block of a sheet. Each invoke casts its
 * arguments to ColumnScope, Composer and Integer and passes them, after the five captured values,
 * to one of four PickByItemDetailScreenKt content functions chosen by the variant. The captured
 * objects are shared by reference across every invoke, so each recomposition sees the same focus
 * requester, scope and sheet state.
 */
package com.zalvovel.presentation.picking;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;

import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.ColumnScope;

// Three-argument sheet content lambda; variant selects which sheet is rendered.
public final class PickByItemDetailTernaryFunction implements Function3 {
    public final int variant;
    public final PickByItemDetailContract.State state;
    public final Function1 callback;
    public final FocusRequester store;
    public final CoroutineScope dispatcher;
    public final SheetState navigator;

    /**
     * Arguments map one-to-one onto fields: store receives the FocusRequester, dispatcher the
     * CoroutineScope and navigator the SheetState, and the trailing int is the variant.
     */
    public PickByItemDetailTernaryFunction(PickByItemDetailContract.State state, Function1 callback, FocusRequester store, CoroutineScope dispatcher, SheetState navigator, int i) {
        this.variant = i;
        this.state = state;
        this.callback = callback;
        this.store = store;
        this.dispatcher = dispatcher;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // The third argument is cast to Integer rather than unboxed, so a null passes
                // through and reaches the content function as null.
                return PickByItemDetailScreenKt.pickDetailSheetContent(this.state, this.callback, this.store, this.dispatcher, this.navigator, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return PickByItemDetailScreenKt.modifyPickDetailSheetContent(this.state, this.callback, this.store, this.dispatcher, this.navigator, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return PickByItemDetailScreenKt.pickItemModifySheetContent(this.state, this.callback, this.store, this.dispatcher, this.navigator, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            // Variant 3 and any other value render pickStoreSheetContent.
            default:
                return PickByItemDetailScreenKt.pickStoreSheetContent(this.state, this.callback, this.store, this.dispatcher, this.navigator, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
