/*
 * Adapts a BaseResult.Error into a Kotlin Function1 over a screen's State. invoke passes the
 * stored error and the incoming state to one of twenty static handlers, chosen by the variant
 * fixed at construction, and returns that handler's result. Both fields are final and set once, so
 * an instance always routes to the same handler. The caller must pair the variant with a state of
 * the matching contract type, since each case casts the argument to a different State class.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.counting.contracts.CountingDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingSerialContract;

public final class ErrorStateMapper implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Chooses the handler and is read only in invoke. Cases are grouped by screen: 0 partner
     * detail, 1 and 2 detail, 3 to 7 inception by partner, 8 to 13 inception, 14 to 17 serial, and
     * 18 plus the default the counting list.
     */
    public final int variant;
    /**
     * Handed unchanged to whichever handler the variant picks; the mapper itself never reads it.
     */
    public final BaseResult.Error error;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        // Numbering matches ThrowableStateMapper case for case; the classes here end in $2 where
        // those end in $1, so an operation's error and throwable handling share a number. Only 0
        // to 18 are listed: any other value, negative included, reaches getCountingList and needs
        // a CountingContract.State.
        // A compiled holder whose name kotlinc now gives its own lambda class ($done$2$2 and the
        // like) has its members on the view model, named after the operation (doneApplyError).
        switch (this.variant) {
            case 0:
                return CountingDetailByPartnerViewModel$getList$4$2.applyError(this.error, (CountingPartnerDetailContract.State) state);
            case 1:
                return CountingDetailViewModel.doneApplyError(this.error, (CountingDetailContract.State) state);
            case 2:
                return CountingDetailViewModel$getReceivingDetailList$2$2.applyError(this.error, (CountingDetailContract.State) state);
            case 3:
                return CountingInceptionByPartnerViewModel.deleteApplyError(this.error, (CountingInceptionByPartnerContract.State) state);
            case 4:
                return CountingInceptionByPartnerViewModel.doneApplyError(this.error, (CountingInceptionByPartnerContract.State) state);
            case 5:
                return CountingInceptionByPartnerViewModel$getItems$2$2.applyError(this.error, (CountingInceptionByPartnerContract.State) state);
            case 6:
                return CountingInceptionByPartnerViewModel$insert$7$2.applyError(this.error, (CountingInceptionByPartnerContract.State) state);
            case 7:
                return CountingInceptionByPartnerViewModel$insertWeight$4$2.applyError(this.error, (CountingInceptionByPartnerContract.State) state);
            case 8:
                return CountingInceptionViewModel.deleteApplyError(this.error, (CountingInceptionContract.State) state);
            case 9:
                return CountingInceptionViewModel.doneApplyError(this.error, (CountingInceptionContract.State) state);
            case 10:
                return CountingInceptionViewModel$getItems$2$2.applyError(this.error, (CountingInceptionContract.State) state);
            case 11:
                return CountingInceptionViewModel.getReasonListApplyError(this.error, (CountingInceptionContract.State) state);
            case 12:
                return CountingInceptionViewModel$insert$16$2.applyError(this.error, (CountingInceptionContract.State) state);
            case 13:
                return CountingInceptionViewModel$insertWeight$14$2.applyError(this.error, (CountingInceptionContract.State) state);
            case 14:
                return CountingSerialViewModel.confirmApplyError(this.error, (CountingSerialContract.State) state);
            case 15:
                return CountingSerialViewModel.deleteSerialApplyError(this.error, (CountingSerialContract.State) state);
            case 16:
                return CountingSerialViewModel$getList$4$2.applyError(this.error, (CountingSerialContract.State) state);
            case 17:
                return CountingSerialViewModel.scanSerialApplyError(this.error, (CountingSerialContract.State) state);
            case 18:
                // 18 and the default both cast to CountingContract.State. For example, variant 18
                // with a serial State throws ClassCastException before any handler runs.
                return CountingViewModel$getCountingByPartner$4$2.applyError(this.error, (CountingContract.State) state);
            default:
                return CountingViewModel.getCountingListApplyError(this.error, (CountingContract.State) state);
        }
    }

    /**
     * Takes the error before the variant, the reverse of FlagStateMapper's constructor. Swapping
     * the arguments would not compile, because the types differ.
     */
    public ErrorStateMapper(BaseResult.Error error, int variant) {
        this.variant = variant;
        this.error = error;
    }
}
