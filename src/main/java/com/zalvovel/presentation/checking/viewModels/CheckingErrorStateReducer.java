/*
 * Carries one Throwable so a failure can be folded into screen state later. invoke passes the
 * error and the cast state to one of eight withError helpers, chosen by the variant.
 */
package com.zalvovel.presentation.checking.viewModels;

import com.zalvovel.presentation.checking.contracts.CheckingContract;
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;
import kotlin.jvm.functions.Function1;

public final class CheckingErrorStateReducer implements Function1 {
    public final int variant;
    /**
     * Stored as given and passed unchanged to whichever helper runs.
     */
    public final Throwable error;

    public CheckingErrorStateReducer(Throwable error, int variant) {
        this.variant = variant;
        this.error = error;
    }

    @Override
    public final Object invoke(Object state) {
        // Variants 0 to 6 expect a CheckingDetailContract.State; a state of another class throws
        // ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                return CheckingDetailViewModel$cancelPicking$5$1.withError(this.error, (CheckingDetailContract.State) state);
            case 1:
                return CheckingDetailViewModel$completeChecking$7$1.withError(this.error, (CheckingDetailContract.State) state);
            case 2:
                return CheckingDetailViewModel$getCheckings$2$1.withError(this.error, (CheckingDetailContract.State) state);
            case 3:
                return CheckingDetailViewModel$getPalletStatusList$1$1.withError(this.error, (CheckingDetailContract.State) state);
            case 4:
                return CheckingDetailViewModel$getPalletTypeList$1$1.withError(this.error, (CheckingDetailContract.State) state);
            case 5:
                return CheckingDetailViewModel$getWasteTypes$1$1.withError(this.error, (CheckingDetailContract.State) state);
            case 6:
                return CheckingDetailViewModel$wasteOnChecking$4$1.withError(this.error, (CheckingDetailContract.State) state);
            // Variant 7 and every value outside 0 to 6 land here and need a CheckingContract.State
            // instead, so a detail state sent with a wrong variant fails at this cast.
            default:
                // The compiled helper sat on CheckingViewModel$getCheckingList$1$1, which is kotlinc's own
                // catch lambda class, so it lives on CheckingViewModel.
                return CheckingViewModel.withError(this.error, (CheckingContract.State) state);
        }
    }
}
