/*
 * Carries one CheckingContract.Event into a one-argument function over the list-screen state. Each
 * invoke call passes that event and the state it receives to a CheckingViewModel reducer picked by
 * kind.
 */
package com.zalvovel.presentation.checking.viewModels;

import com.zalvovel.presentation.checking.contracts.CheckingContract;

import kotlin.jvm.functions.Function1;

/** Applies the captured event to the list state; {@code kind} selects the reducer. */
public final class EventStateMapper implements Function1 {
    public final int kind;
    public final CheckingContract.Event event;

    public EventStateMapper(CheckingContract.Event event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 changes the sort and kind 1 shows the sort list. Every other value, not just 2,
        // runs the search reducer.
        switch (this.kind) {
            case 0:
                return CheckingViewModel.applyChangeSort(this.event, (CheckingContract.State) obj);
            case 1:
                return CheckingViewModel.applyShowSortList(this.event, (CheckingContract.State) obj);
            default:
                return CheckingViewModel.applySearch(this.event, (CheckingContract.State) obj);
        }
    }
}
