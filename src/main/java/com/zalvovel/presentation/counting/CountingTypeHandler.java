/*
 * Renders one item of a type list for either the counting screen or the picking screen, binding a
 * captured state, list state and event handler. invoke casts its four arguments to a
 * LazyItemScope, a type value, a Composer and a boxed int, then calls the screen's type item
 * function with the captured values first and the cast arguments after. Index 0 selects the
 * counting screen and every other index the picking screen.
 */
package com.zalvovel.presentation.counting;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import com.zalvovel.presentation.common.utils.UiState;
import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.picking.PickingScreenKt;
import com.zalvovel.presentation.picking.contracts.PickingContract;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.Composer;


/** Composable items per counting or picking type, chosen by {@code index}. */
public final class CountingTypeHandler implements Function4<Object, Object, Object, Object, Object> {

    public final int index;

    /**
     * Declared as UiState, but invoke casts it to CountingContract.State for index 0 and to
     * PickingContract.State otherwise, so the constructor must get the state matching index or
     * invoke throws ClassCastException.
     */
    public final UiState state;

    public final LazyListState scope;

    public final Function1 onEvent;

    public CountingTypeHandler(UiState state, LazyListState scope, Function1 onEvent, int index) {
        this.index = index;
        this.state = state;
        this.scope = scope;
        this.onEvent = onEvent;
    }

    // $this$item is the LazyItemScope of a LazyRow's items, as the picking screen's type row has it
    @Override
    public final Object invoke(Object $this$item, Object type, Object composer, Object intValue) {
        // The type argument is cast per branch as well: CountingContract.CountingType for index 0,
        // PickingContract.PickingType for the rest.
        switch (this.index) {
            case 0:
                return CountingScreenKt.countingTypeItem((CountingContract.State) this.state, this.scope, this.onEvent, (LazyItemScope) $this$item, (CountingContract.CountingType) type, (Composer) composer, ((Integer) intValue).intValue());
            default:
                return PickingScreenKt.pickingTypeItem((PickingContract.State) this.state, this.scope, this.onEvent, (LazyItemScope) $this$item, (PickingContract.PickingType) type, (Composer) composer, ((Integer) intValue).intValue());
        }
    }
}
