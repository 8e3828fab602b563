/*
 * Wraps a captured boolean as a state transform: invoke takes the current state and returns the
 * result of the matching setLoading. Id 0 handles loading detail state and every other id handles
 * loading list state. Each branch casts the argument to its own state type, so passing the other
 * screen's state throws ClassCastException.
 */
package com.zalvovel.presentation.loading.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.loading.contracts.LoadingContract;
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract;

public final class BooleanStateReducer implements Function1 {
    public final int classId;
    public final boolean flag;

    public BooleanStateReducer(int i, boolean z) {
        this.classId = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        boolean z = this.flag;
        switch (i) {
            case 0:
                return LoadingDetailViewModel$3$1.setLoading(z, (LoadingDetailContract.State) obj);
            default:
                return LoadingViewModel$3$1.setLoading(z, (LoadingContract.State) obj);
        }
    }
}
