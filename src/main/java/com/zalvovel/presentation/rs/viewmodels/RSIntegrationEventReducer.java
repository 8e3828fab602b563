/*
 * Captures an RS integration event so that, when invoked with the integration screen's state, one
 * of eight static helpers on the integration view model receives the event and that state. The id
 * fixed at construction picks the helper, and invoke returns its result.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;

public final class RSIntegrationEventReducer implements kotlin.jvm.functions.Function1 {
    // Selects which state update is applied
    public final int id;
    public final RSIntegrationContract.Event event;

    public RSIntegrationEventReducer(RSIntegrationContract.Event event, int i) {
        this.id = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: new RSIntegrationEventReducer(e, 3).invoke(s) casts s to
        // RSIntegrationContract.State and calls j(e, s); a state of another type throws
        // ClassCastException before any helper runs.
        switch (this.id) {
            case 0:
                return RSIntegrationViewModel.h(this.event, (RSIntegrationContract.State) obj);
            case 1:
                return RSIntegrationViewModel.p(this.event, (RSIntegrationContract.State) obj);
            case 2:
                return RSIntegrationViewModel.f(this.event, (RSIntegrationContract.State) obj);
            case 3:
                return RSIntegrationViewModel.j(this.event, (RSIntegrationContract.State) obj);
            case 4:
                return RSIntegrationViewModel.n(this.event, (RSIntegrationContract.State) obj);
            case 5:
                return RSIntegrationViewModel.e(this.event, (RSIntegrationContract.State) obj);
            case 6:
                return RSIntegrationViewModel.q(this.event, (RSIntegrationContract.State) obj);
            // Ids 7 and above, and negative ids, all take this branch.
            default:
                return RSIntegrationViewModel.c(this.event, (RSIntegrationContract.State) obj);
        }
    }
}
