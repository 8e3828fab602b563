/*
 * Wraps one event so it can be applied later as a state transform. invoke receives the current
 * state, casts it to CheckingDetailContract.State and hands the event plus that state to one of 19
 * onEvent helpers on CheckingDetailViewModel. The stored variant picks the helper, and invoke
 * returns that helper's result. Each instance keeps one event and one fixed helper for its whole
 * life.
 */
package com.zalvovel.presentation.checking.viewModels;

import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;
import kotlin.jvm.functions.Function1;

public final class CheckingDetailEventReducer implements Function1 {
    public final int variant;
    /**
     * Captured at construction; the same object goes to the helper on every call, so invoking
     * twice applies the same event to whatever state is given.
     */
    public final CheckingDetailContract.Event event;

    /**
     * Event first, variant second.
     */
    public CheckingDetailEventReducer(CheckingDetailContract.Event event, int variant) {
        this.variant = variant;
        this.event = event;
    }

    /**
     * A state of any other class fails the cast with ClassCastException before the helper runs.
     */
    @Override
    public final Object invoke(Object state) {
        // Variants 0 to 17 call the helper with the same number, e.g. 5 calls onEvent$lambda$5.
        // Variant 18 and every value outside 0 to 17 call helper 18.
        switch (this.variant) {
            case 0:
                return CheckingDetailViewModel.onEvent$lambda$0(this.event, (CheckingDetailContract.State) state);
            case 1:
                return CheckingDetailViewModel.onEvent$lambda$1(this.event, (CheckingDetailContract.State) state);
            case 2:
                return CheckingDetailViewModel.onEvent$lambda$2(this.event, (CheckingDetailContract.State) state);
            case 3:
                return CheckingDetailViewModel.onEvent$lambda$3(this.event, (CheckingDetailContract.State) state);
            case 4:
                return CheckingDetailViewModel.onEvent$lambda$4(this.event, (CheckingDetailContract.State) state);
            case 5:
                return CheckingDetailViewModel.onEvent$lambda$5(this.event, (CheckingDetailContract.State) state);
            case 6:
                return CheckingDetailViewModel.onEvent$lambda$6(this.event, (CheckingDetailContract.State) state);
            case 7:
                return CheckingDetailViewModel.onEvent$lambda$7(this.event, (CheckingDetailContract.State) state);
            case 8:
                return CheckingDetailViewModel.onEvent$lambda$8(this.event, (CheckingDetailContract.State) state);
            case 9:
                return CheckingDetailViewModel.onEvent$lambda$9(this.event, (CheckingDetailContract.State) state);
            case 10:
                return CheckingDetailViewModel.onEvent$lambda$10(this.event, (CheckingDetailContract.State) state);
            case 11:
                return CheckingDetailViewModel.onEvent$lambda$11(this.event, (CheckingDetailContract.State) state);
            case 12:
                return CheckingDetailViewModel.onEvent$lambda$12(this.event, (CheckingDetailContract.State) state);
            case 13:
                return CheckingDetailViewModel.onEvent$lambda$13(this.event, (CheckingDetailContract.State) state);
            case 14:
                return CheckingDetailViewModel.onEvent$lambda$14(this.event, (CheckingDetailContract.State) state);
            case 15:
                return CheckingDetailViewModel.onEvent$lambda$15(this.event, (CheckingDetailContract.State) state);
            case 16:
                return CheckingDetailViewModel.onEvent$lambda$16(this.event, (CheckingDetailContract.State) state);
            case 17:
                return CheckingDetailViewModel.onEvent$lambda$17(this.event, (CheckingDetailContract.State) state);
            default:
                return CheckingDetailViewModel.onEvent$lambda$18(this.event, (CheckingDetailContract.State) state);
        }
    }
}
