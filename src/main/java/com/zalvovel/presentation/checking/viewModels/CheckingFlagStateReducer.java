/*
 * Applies one stored boolean to a state through a withFlag helper. Variant 0 casts to
 * CheckingDetailContract.State; any other variant casts to CheckingContract.State.
 */
package com.zalvovel.presentation.checking.viewModels;

import com.zalvovel.presentation.checking.contracts.CheckingContract;
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;
import kotlin.jvm.functions.Function1;

public final class CheckingFlagStateReducer implements Function1 {
    public final int variant;
    public final boolean flag;

    /**
     * Variant comes before the flag here, unlike the other reducers in this package that capture a
     * value, which take that value first.
     */
    public CheckingFlagStateReducer(int variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.variant) {
            case 0:
                return CheckingDetailViewModel$3$1.withFlag(this.flag, (CheckingDetailContract.State) state);
            default:
                // On CheckingViewModel: its compiled holder $3$1 is kotlinc's own lockKeyboard collector class.
                return CheckingViewModel.withFlag(this.flag, (CheckingContract.State) state);
        }
    }
}
