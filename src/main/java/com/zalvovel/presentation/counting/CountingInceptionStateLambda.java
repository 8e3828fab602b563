/*
 * Adapts three counting-inception screen sections to Function2 over a Composer and an int. Each
 * call passes the stored state, event callback and MutableState holder ahead of those two
 * arguments. Selector 0 runs detailListContent and 1 runs bottomBarContent, and any other value
 * runs dialogsContent. Instances built with the same holder object hand that one object to
 * whichever section runs.
 */
package com.zalvovel.presentation.counting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;

/**
 * Unlike the by-partner lambdas, every body here also receives the MutableState stateHolder.
 */
public final class CountingInceptionStateLambda implements Function2<Object, Object, Object> {
    // Index of the lambda body that invoke() runs.
    public final int selector;
    public final CountingInceptionContract.State state;

    public final Function1 source;
    /**
     * This is the same object passed to the constructor, handed on by reference on every call.
     */
    public final MutableState stateHolder;

    public CountingInceptionStateLambda(CountingInceptionContract.State state, Function1 onEventCallback, MutableState stateHolder, int selector) {
        this.selector = selector;
        this.state = state;
        this.source = onEventCallback;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        CountingInceptionContract.State state = this.state;
        Function1 onEventCallback = this.source;
        MutableState stateHolder = this.stateHolder;
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, because unboxing null throws
        // NullPointerException.
        int intValue = ((Integer) obj2).intValue();
        switch (selector) {
            case 0:
                return CountingInceptionScreenKt.detailListContent(state, onEventCallback, stateHolder, composer, intValue);
            case 1:
                return CountingInceptionScreenKt.bottomBarContent(state, onEventCallback, stateHolder, composer, intValue);
            default:
                return CountingInceptionScreenKt.dialogsContent(state, onEventCallback, stateHolder, composer, intValue);
        }
    }
}
