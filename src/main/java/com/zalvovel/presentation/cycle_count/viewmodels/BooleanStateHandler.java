/*
 * Applies a stored boolean to a view model state. Kind 0 sets it as the suspended flag of a cycle
 * detail state, and any other kind sets it as the loading flag of a cycle count state.
 */
package com.zalvovel.presentation.cycle_count.viewmodels;

import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract;
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract;

import kotlin.jvm.functions.Function1;

public final class BooleanStateHandler implements Function1 {
    // Selects which state reducer this instance applies.
    public final int kind;

    public final boolean flag;

    /**
     * Kind comes first in this constructor, unlike the sibling handlers that take kind last.
     */
    public BooleanStateHandler(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CycleDetailViewModel$3$1.setSuspendedFlag(this.flag, (CycleDetailContract.State) obj);
            default:
                return CycleViewModel$3$1.setLoadingFlag(this.flag, (CycleCountContract.State) obj);
        }
    }
}
