/*
 * Folds a successful result into screen state. invoke casts the state and passes the stored
 * BaseResult.Success with it to one of ten helpers. Variants 0 to 8 use helpers that take
 * CheckingDetailContract.State; any other value uses the CheckingViewModel helper that takes
 * CheckingContract.State.
 */
package com.zalvovel.presentation.checking.viewModels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.checking.contracts.CheckingContract;
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;
import kotlin.jvm.functions.Function1;

public final class CheckingSuccessResultReducer implements Function1 {
    public final int variant;
    /**
     * Passed unchanged to the chosen helper; this class never reads its contents.
     */
    public final BaseResult.Success success;

    public CheckingSuccessResultReducer(BaseResult.Success success, int variant) {
        this.variant = variant;
        this.success = success;
    }

    @Override
    public final Object invoke(Object state) {
        // A state of the wrong contract for the variant throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                // Cases 0 and 1 share one holder and differ only between withSuccess and
                // withSuccessData, and completeChecking at 2 and 3 keeps that order.
                // wasteOnChecking reverses it, with withSuccessData at 7 and withSuccess at 8, so
                // even and odd variants do not map to one helper kind throughout.
                return CheckingDetailViewModel$cancelPicking$5$2.withSuccess(this.success, (CheckingDetailContract.State) state);
            case 1:
                return CheckingDetailViewModel$cancelPicking$5$2.withSuccessData(this.success, (CheckingDetailContract.State) state);
            case 2:
                return CheckingDetailViewModel$completeChecking$7$2.withSuccess(this.success, (CheckingDetailContract.State) state);
            case 3:
                return CheckingDetailViewModel$completeChecking$7$2.withSuccessData(this.success, (CheckingDetailContract.State) state);
            case 4:
                return CheckingDetailViewModel$getPalletInfo$1$2.withSuccess(this.success, (CheckingDetailContract.State) state);
            case 5:
                // getPalletInfo, getPalletMask and getWasteTypes at 4 to 6 each have only
                // withSuccess here.
                return CheckingDetailViewModel$getPalletMask$1$2.withSuccess(this.success, (CheckingDetailContract.State) state);
            case 6:
                return CheckingDetailViewModel$getWasteTypes$1$2.withSuccess(this.success, (CheckingDetailContract.State) state);
            case 7:
                return CheckingDetailViewModel$wasteOnChecking$4$2.withSuccessData(this.success, (CheckingDetailContract.State) state);
            case 8:
                return CheckingDetailViewModel$wasteOnChecking$4$2.withSuccess(this.success, (CheckingDetailContract.State) state);
            // Variant 9 and every value outside 0 to 8 reach here and need a
            // CheckingContract.State.
            default:
                // On CheckingViewModel: its compiled holder $getCheckingList$1$2 is kotlinc's collector class.
                return CheckingViewModel.withSuccess(this.success, (CheckingContract.State) state);
        }
    }
}
