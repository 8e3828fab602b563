/*
 * Adapts a Throwable into a Kotlin Function1 over a screen's State. invoke passes the stored
 * throwable and the incoming state to one applyThrowable handler chosen by variant and returns its
 * result. The throwable is never inspected here; what it means for the state is left entirely to
 * the chosen handler.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.counting.contracts.CountingDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingSerialContract;

public final class ThrowableStateMapper implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Cases are grouped as 0 partner detail, 1 and 2 detail, 3 to 7 inception by partner, 8 to 13
     * inception, 14 to 17 serial, and 18 plus the default the counting list.
     */
    public final int variant;
    /**
     * Handed unchanged to the handler; null is not rejected here.
     */
    public final Throwable throwable;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        // The twenty targets run by screen: partner detail, detail, inception by partner,
        // inception, serial, counting list. Every value other than 0 to 18 reaches getCountingList
        // and needs a CountingContract.State. The numbers match ErrorStateMapper case for case.
        // Inserting a case shifts every later number, so a caller holding a fixed variant would
        // reach another operation or fail the cast.
        // A compiled holder whose name kotlinc now gives its own lambda class ($done$2$2 and the
        // like) has its members on the view model, named after the operation (doneApplyError).
        switch (this.variant) {
            case 0:
                return CountingDetailByPartnerViewModel$getList$4$1.applyThrowable(this.throwable, (CountingPartnerDetailContract.State) state);
            case 1:
                return CountingDetailViewModel.doneApplyThrowable(this.throwable, (CountingDetailContract.State) state);
            case 2:
                return CountingDetailViewModel$getReceivingDetailList$2$1.applyThrowable(this.throwable, (CountingDetailContract.State) state);
            case 3:
                return CountingInceptionByPartnerViewModel.deleteApplyThrowable(this.throwable, (CountingInceptionByPartnerContract.State) state);
            case 4:
                return CountingInceptionByPartnerViewModel.doneApplyThrowable(this.throwable, (CountingInceptionByPartnerContract.State) state);
            case 5:
                return CountingInceptionByPartnerViewModel$getItems$2$1.applyThrowable(this.throwable, (CountingInceptionByPartnerContract.State) state);
            case 6:
                return CountingInceptionByPartnerViewModel$insert$7$1.applyThrowable(this.throwable, (CountingInceptionByPartnerContract.State) state);
            case 7:
                return CountingInceptionByPartnerViewModel$insertWeight$4$1.applyThrowable(this.throwable, (CountingInceptionByPartnerContract.State) state);
            // Worked example: variant 8 calls CountingInceptionViewModel.deleteApplyThrowable here
            // and deleteApplyError in ErrorStateMapper. In both mappers it takes a
            // CountingInceptionContract.State.
            case 8:
                return CountingInceptionViewModel.deleteApplyThrowable(this.throwable, (CountingInceptionContract.State) state);
            case 9:
                return CountingInceptionViewModel.doneApplyThrowable(this.throwable, (CountingInceptionContract.State) state);
            case 10:
                return CountingInceptionViewModel$getItems$2$1.applyThrowable(this.throwable, (CountingInceptionContract.State) state);
            case 11:
                return CountingInceptionViewModel.getReasonListApplyThrowable(this.throwable, (CountingInceptionContract.State) state);
            case 12:
                return CountingInceptionViewModel$insert$16$1.applyThrowable(this.throwable, (CountingInceptionContract.State) state);
            case 13:
                return CountingInceptionViewModel$insertWeight$14$1.applyThrowable(this.throwable, (CountingInceptionContract.State) state);
            case 14:
                return CountingSerialViewModel.confirmApplyThrowable(this.throwable, (CountingSerialContract.State) state);
            case 15:
                return CountingSerialViewModel.deleteSerialApplyThrowable(this.throwable, (CountingSerialContract.State) state);
            case 16:
                return CountingSerialViewModel$getList$4$1.applyThrowable(this.throwable, (CountingSerialContract.State) state);
            case 17:
                return CountingSerialViewModel.scanSerialApplyThrowable(this.throwable, (CountingSerialContract.State) state);
            // 18 and the default both cast to CountingContract.State, so passing an inception
            // State with 18 throws ClassCastException before the handler runs.
            case 18:
                return CountingViewModel$getCountingByPartner$4$1.applyThrowable(this.throwable, (CountingContract.State) state);
            default:
                return CountingViewModel.getCountingListApplyThrowable(this.throwable, (CountingContract.State) state);
        }
    }

    /**
     * Takes the throwable before the variant, as ErrorStateMapper takes its error, so the two
     * constructors differ only in the type of their first argument.
     */
    public ThrowableStateMapper(Throwable throwable, int variant) {
        this.variant = variant;
        this.throwable = throwable;
    }
}
