/*
 * Implements a one-argument Kotlin function that takes a CountingContract.State and returns the
 * result of one of six static CountingViewModel helpers. Each helper is given the stored event
 * plus that state, and mode, fixed at construction, chooses the helper.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingContract;

public final class CountingEventReducer implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which state update invoke() runs.
    public final int mode;
    /**
     * The same event reaches every branch; it is only forwarded, never inspected here.
     */
    public final CountingContract.Event event;

    public CountingEventReducer(CountingContract.Event event, int mode) {
        this.mode = mode;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Modes 0 to 4 map, in listed order, to the sort, sort-list, search and keyword helpers;
        // any other value, such as 5 or -1, runs selectCountingType. The argument is cast to
        // CountingContract.State, so passing another type throws ClassCastException.
        switch (this.mode) {
            case 0:
                return CountingViewModel.selectSortWithLoading$lambda$29(this.event, (CountingContract.State) obj);
            case 1:
                return CountingViewModel.applySelectedSort$lambda$33(this.event, (CountingContract.State) obj);
            case 2:
                return CountingViewModel.showSortList$lambda$31(this.event, (CountingContract.State) obj);
            case 3:
                return CountingViewModel.searchingStateWithKeyword$lambda$15(this.event, (CountingContract.State) obj);
            case 4:
                return CountingViewModel.setSearchKeyword$lambda$49(this.event, (CountingContract.State) obj);
            default:
                return CountingViewModel.selectCountingType$lambda$26(this.event, (CountingContract.State) obj);
        }
    }
}
