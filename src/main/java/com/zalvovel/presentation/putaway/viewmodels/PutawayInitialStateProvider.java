package com.zalvovel.presentation.putaway.viewmodels;

public final class PutawayInitialStateProvider implements c4.a_2 {
    /**
     * Stateless: every call delegates to PutawayDetailViewModel.initialState().
     */
    @Override
    public final Object invoke() {
        return PutawayDetailViewModel.initialState();
    }
}
