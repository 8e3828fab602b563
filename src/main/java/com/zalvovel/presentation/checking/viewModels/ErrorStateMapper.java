/*
 * Wraps one captured BaseResult.Error as a one-argument state function, so a caller can pass it to
 * code that supplies the current screen state. invoke hands the error and the incoming state to a
 * static applyError reducer picked by kind and returns whatever that reducer returns. Kinds 0 to 6
 * target the detail screen and cast the argument to CheckingDetailContract.State.
 */
package com.zalvovel.presentation.checking.viewModels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.checking.contracts.CheckingContract;
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;

import kotlin.jvm.functions.Function1;

/** Applies a captured error to a screen state; {@code kind} selects the reducer. */
public final class ErrorStateMapper implements Function1 {
    /**
     * Fixed at construction. For example, kind 3 routes to the pallet-status error reducer, while
     * kind 9, like any value outside 0 to 6, reaches CheckingViewModel.applyError.
     */
    public final int kind;
    /**
     * The same error is reused on every invoke call, so one instance can be applied to several
     * states.
     */
    public final BaseResult.Error error;

    public ErrorStateMapper(BaseResult.Error error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CheckingDetailViewModel$cancelPicking$5$2.applyError(this.error, (CheckingDetailContract.State) obj);
            case 1:
                return CheckingDetailViewModel$completeChecking$7$2.applyError(this.error, (CheckingDetailContract.State) obj);
            case 2:
                return CheckingDetailViewModel$getCheckings$2$2.applyError(this.error, (CheckingDetailContract.State) obj);
            case 3:
                return CheckingDetailViewModel$getPalletStatusList$1$2.applyError(this.error, (CheckingDetailContract.State) obj);
            case 4:
                return CheckingDetailViewModel$getPalletTypeList$1$2.applyError(this.error, (CheckingDetailContract.State) obj);
            case 5:
                return CheckingDetailViewModel$getWasteTypes$1$2.applyError(this.error, (CheckingDetailContract.State) obj);
            case 6:
                return CheckingDetailViewModel$wasteOnChecking$4$2.applyError(this.error, (CheckingDetailContract.State) obj);
            default:
                // Only this branch takes the list-screen state, so a detail-screen state fails the
                // cast here.
                // On CheckingViewModel: its compiled holder $getCheckingList$1$2 is kotlinc's collector class.
                return CheckingViewModel.applyError(this.error, (CheckingContract.State) obj);
        }
    }
}
