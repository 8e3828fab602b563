package com.zalvovel.presentation.manual_putaway;

import Q.m_2;

import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;

/* Two-argument composable content of the manual putaway detail screen, selected by index. */
public final class ManualPutawayDetailPairReducer implements c4.e_2 {
    public final int index;
    public final ManualPutawayDetailContract.State state;
    public final c4.c_2 delegate;

    /**
     * The index comes first here, then the delegate, then the state.
     */
    public ManualPutawayDetailPairReducer(int index, c4.c_2 delegate, ManualPutawayDetailContract.State state) {
        this.index = index;
        this.state = state;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object interpolator1, Object interpolator2) {
        // Index 0 renders the detail content and any other value renders the bottom bar.
        // interpolator2 must be a non-null Integer, since unboxing null throws
        // NullPointerException.
        switch (this.index) {
            case 0:
                return ManualPutawayDetailScreenKt.detailContent(this.state, this.delegate, (m_2) interpolator1, ((Integer) interpolator2).intValue());
            default:
                return ManualPutawayDetailScreenKt.detailBottomBar(this.state, this.delegate, (m_2) interpolator1, ((Integer) interpolator2).intValue());
        }
    }
}
