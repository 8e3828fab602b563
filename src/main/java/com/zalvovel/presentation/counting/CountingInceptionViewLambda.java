/*
 * Adapts the counting-inception header and summary rows to Function3 over an
 * AnimatedVisibilityScope, a Composer and an int, supplying the stored state first. Selector 0
 * runs headerRowContent, and any other value runs summaryRowContent.
 */
package com.zalvovel.presentation.counting;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;


public final class CountingInceptionViewLambda implements Function3<Object, Object, Object, Object> {
    // Index of the lambda body that invoke() runs.
    public final int selector;
    public final CountingInceptionContract.State state;

    public CountingInceptionViewLambda(CountingInceptionContract.State state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int selector = this.selector;
        CountingInceptionContract.State state = this.state;
        // The first argument must be an AnimatedVisibilityScope, or the cast throws
        // ClassCastException.
        AnimatedVisibilityScope rowScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (selector) {
            case 0:
                return CountingInceptionScreenKt.headerRowContent(state, rowScope, composer, intValue);
            default:
                return CountingInceptionScreenKt.summaryRowContent(state, rowScope, composer, intValue);
        }
    }
}
