/*
 * Adapts one of two composable content functions of the manual putaway detail screen to the
 * two-argument function type, so that a Composer and an int can be passed by callers that only
 * know Function2. The index, fixed at construction, selects the function, and the state and
 * delegate held in the fields are forwarded unchanged on each call.
 */
package com.zalvovel.presentation.manual_putaway;

import androidx.compose.runtime.Composer;

import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;

/* Two-argument composable content of the manual putaway detail screen, selected by index. */
public final class ManualPutawayDetailPairReducer implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final ManualPutawayDetailContract.State state;
    public final kotlin.jvm.functions.Function1 delegate;

    /**
     * The constructor takes index, delegate, state, which differs from the order of the fields;
     * swapping the last two does not compile because their types differ.
     */
    public ManualPutawayDetailPairReducer(int index, kotlin.jvm.functions.Function1 delegate, ManualPutawayDetailContract.State state) {
        this.index = index;
        this.state = state;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object interpolator1, Object interpolator2) {
        // Index 0 renders detailContent, and every other value, negatives included, falls through
        // to detailBottomBar. The first argument must be a Composer and the second a non-null
        // Integer, or the cast or the unboxing throws.
        switch (this.index) {
            case 0:
                return ManualPutawayDetailScreenKt.detailContent(this.state, this.delegate, (Composer) interpolator1, ((Integer) interpolator2).intValue());
            default:
                return ManualPutawayDetailScreenKt.detailBottomBar(this.state, this.delegate, (Composer) interpolator1, ((Integer) interpolator2).intValue());
        }
    }
}
