/*
 * Binds a one-argument callback and a MutableState into a zero-argument action. Each invoke call
 * passes both to one of three targets: clearing the search keyword and notifying, submitting the
 * keyword, or a dashboard notify that also reads the state.
 */
package com.zalvovel.presentation.common.composables;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.zalvovel.presentation.dashboard.DashboardScreenKt;

/** Zero-argument action over a callback and a held state; {@code kind} selects the target. */
public final class SearchInputAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public SearchInputAction(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 clears and notifies, and kind 1 submits. Every other value goes to the dashboard
        // handler in a different file.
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
