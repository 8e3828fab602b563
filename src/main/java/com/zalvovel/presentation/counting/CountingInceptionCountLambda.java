/*
 * Adapts the counting-inception screen's per-item content to Function4, which takes an index, a
 * ReceivingDetailCountModel, a Composer and an int. invoke unboxes and casts these, puts the
 * stored state and event callback in front of them, and calls detailItemContent for selector 0 or
 * selectedItemContent for any other selector.
 */
package com.zalvovel.presentation.counting;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import com.zalvovel.data.receiving.model.ReceivingDetailCountModel;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;

public final class CountingInceptionCountLambda implements Function4<Object, Object, Object, Object, Object> {
    // Index of the lambda body that invoke() runs.
    public final int selector;
    public final CountingInceptionContract.State state;

    public final Function1 source;

    /**
     * The same state and callback can back both item kinds, because only the selector differs
     * between them.
     */
    public CountingInceptionCountLambda(CountingInceptionContract.State state, Function1 onEventCallback, int selector) {
        this.selector = selector;
        this.state = state;
        this.source = onEventCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int selector = this.selector;
        CountingInceptionContract.State state = this.state;
        Function1 onEventCallback = this.source;
        // The index and the trailing int must be non-null Integers, or unboxing throws
        // NullPointerException.
        int intValue = ((Integer) obj).intValue();
        ReceivingDetailCountModel receivingDetailCountModel = (ReceivingDetailCountModel) obj2;
        Composer composer = (Composer) obj3;
        int intValue2 = ((Integer) obj4).intValue();
        switch (selector) {
            case 0:
                return CountingInceptionScreenKt.detailItemContent(state, onEventCallback, intValue, receivingDetailCountModel, composer, intValue2);
            default:
                return CountingInceptionScreenKt.selectedItemContent(state, onEventCallback, intValue, receivingDetailCountModel, composer, intValue2);
        }
    }
}
