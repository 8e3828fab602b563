/*
 * Keeps only a variant, no captured value, so each call maps a state to a result from the state
 * alone. invoke casts the argument to the state class its branch expects and returns the result of
 * one of 26 helpers. Six are loading or error helpers for detail flows, one is a loading helper on
 * CheckingViewModel, three are updateState helpers on CheckingViewModel, and sixteen are detail
 * updateState helpers.
 */
package com.zalvovel.presentation.checking.viewModels;

import com.zalvovel.presentation.checking.contracts.CheckingContract;
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;
import kotlin.jvm.functions.Function1;

public final class CheckingStateMapper implements Function1 {
    /**
     * Only field; two instances with the same variant behave identically.
     */
    public final int variant;

    public CheckingStateMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object state) {
        // CheckingDetailContract.State is expected for 0 to 5 and 7 to 22. CheckingContract.State
        // is expected for 6, 23, 24 and the default.
        switch (this.variant) {
            case 0:
                return CheckingDetailViewModel$cancelPicking$5$2.withLoading((CheckingDetailContract.State) state);
            case 1:
                return CheckingDetailViewModel$completeChecking$7$2.withLoading((CheckingDetailContract.State) state);
            case 2:
                return CheckingDetailViewModel$getCheckings$2$2.withLoading((CheckingDetailContract.State) state);
            case 3:
                // Unlike CheckingErrorStateReducer, this withError takes no Throwable, so it works
                // from the state alone.
                return CheckingDetailViewModel$getPalletInfo$1$1.withError((CheckingDetailContract.State) state);
            case 4:
                return CheckingDetailViewModel$getPalletInfo$1$2.withLoading((CheckingDetailContract.State) state);
            case 5:
                return CheckingDetailViewModel$wasteOnChecking$4$2.withLoading((CheckingDetailContract.State) state);
            case 6:
                // The only case below 23 that expects a CheckingContract.State rather than a
                // detail state.
                // On CheckingViewModel: its compiled holder $getCheckingList$1$2 is kotlinc's collector class.
                return CheckingViewModel.withLoading((CheckingContract.State) state);
            // Variants 7 to 22 call detail updateState helpers numbered two lower, e.g. variant 12
            // calls updateState$lambda$10.
            case 7:
                return CheckingDetailViewModel.updateState$lambda$5((CheckingDetailContract.State) state);
            case 8:
                return CheckingDetailViewModel.updateState$lambda$6((CheckingDetailContract.State) state);
            case 9:
                return CheckingDetailViewModel.updateState$lambda$7((CheckingDetailContract.State) state);
            case 10:
                return CheckingDetailViewModel.updateState$lambda$8((CheckingDetailContract.State) state);
            case 11:
                return CheckingDetailViewModel.updateState$lambda$9((CheckingDetailContract.State) state);
            case 12:
                return CheckingDetailViewModel.updateState$lambda$10((CheckingDetailContract.State) state);
            case 13:
                return CheckingDetailViewModel.updateState$lambda$11((CheckingDetailContract.State) state);
            case 14:
                return CheckingDetailViewModel.updateState$lambda$12((CheckingDetailContract.State) state);
            case 15:
                return CheckingDetailViewModel.updateState$lambda$13((CheckingDetailContract.State) state);
            case 16:
                return CheckingDetailViewModel.updateState$lambda$14((CheckingDetailContract.State) state);
            case 17:
                return CheckingDetailViewModel.updateState$lambda$15((CheckingDetailContract.State) state);
            case 18:
                return CheckingDetailViewModel.updateState$lambda$16((CheckingDetailContract.State) state);
            case 19:
                return CheckingDetailViewModel.updateState$lambda$17((CheckingDetailContract.State) state);
            case 20:
                return CheckingDetailViewModel.updateState$lambda$18((CheckingDetailContract.State) state);
            case 21:
                return CheckingDetailViewModel.updateState$lambda$19((CheckingDetailContract.State) state);
            case 22:
                return CheckingDetailViewModel.updateState$lambda$20((CheckingDetailContract.State) state);
            // 23 and 24 call CheckingViewModel helpers 0 and 1.
            case 23:
                return CheckingViewModel.updateState$lambda$0((CheckingContract.State) state);
            case 24:
                return CheckingViewModel.updateState$lambda$1((CheckingContract.State) state);
            // 25 and any value outside 0 to 24 call CheckingViewModel helper 2, so a negative
            // variant needs a CheckingContract.State.
            default:
                return CheckingViewModel.updateState$lambda$2((CheckingContract.State) state);
        }
    }
}
