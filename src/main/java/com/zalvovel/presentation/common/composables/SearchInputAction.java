package com.zalvovel.presentation.common.composables;

import Q.a0_2;

import c4.a_2;
import c4.c_2;

import com.zalvovel.presentation.dashboard.DashboardScreenKt;

/** Zero-argument action over a callback and a held state; {@code kind} selects the target. */
public final class SearchInputAction implements a_2 {
    public final int kind;
    public final c_2 callback;
    public final a0_2 state;

    public SearchInputAction(c_2 callback, a0_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 clear or submit the search keyword. Every other kind hands the same
        // callback and state to the dashboard instead.
        switch (this.kind) {
            case 0:
                return SearchInputKt.clearKeywordAndNotify(this.callback, this.state);
            case 1:
                return SearchInputKt.submitKeyword(this.callback, this.state);
            default:
                return DashboardScreenKt.notifyWithState(this.callback, this.state);
        }
    }
}
