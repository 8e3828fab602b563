/*
 * Wraps a BaseResult.Success as a Kotlin Function1 over a screen's State. invoke passes the stored
 * result and the incoming state to one of twenty-four static handlers chosen by variant and
 * returns the handler's output. Handlers are either applySuccess or finishSuccess. An instance
 * reaches only one handler, so a caller that needs both steps for one operation needs two
 * instances built on adjacent numbers.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.counting.contracts.CountingDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingSerialContract;

public final class SuccessStateMapper implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Cases are grouped by screen: 0 partner detail, 1 and 2 detail, 3 to 8 inception by partner,
     * 9 to 15 inception, 16 to 21 serial, and 22 plus the default the counting list.
     */
    public final int variant;
    /**
     * Forwarded unchanged; the mapper neither reads nor checks it.
     */
    public final BaseResult.Success success;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        // This numbering is separate from ErrorStateMapper's. An operation with finishSuccess
        // takes two numbers in a row, applySuccess first. Variant 2 is detail done finishSuccess
        // here but getReceivingDetailList there. getReceivingDetailList, both getItems and serial
        // getList have no case. Every value other than 0 to 22 reaches getCountingList
        // applySuccess.
        // A compiled holder whose name kotlinc now gives its own lambda class ($done$2$2 and the
        // like) has its members on the view model, named after the operation (doneApplyError).
        switch (this.variant) {
            case 0:
                return CountingDetailByPartnerViewModel$getList$4$2.applySuccess(this.success, (CountingPartnerDetailContract.State) state);
            case 1:
                return CountingDetailViewModel.doneApplySuccess(this.success, (CountingDetailContract.State) state);
            // Done on the detail screen is 1 both here and in ErrorStateMapper. Its finish step at
            // 2 has no matching error number.
            case 2:
                return CountingDetailViewModel.doneFinishSuccess(this.success, (CountingDetailContract.State) state);
            case 3:
                return CountingInceptionByPartnerViewModel.deleteApplySuccess(this.success, (CountingInceptionByPartnerContract.State) state);
            case 4:
                return CountingInceptionByPartnerViewModel.deleteFinishSuccess(this.success, (CountingInceptionByPartnerContract.State) state);
            case 5:
                return CountingInceptionByPartnerViewModel.doneApplySuccess(this.success, (CountingInceptionByPartnerContract.State) state);
            case 6:
                return CountingInceptionByPartnerViewModel.doneFinishSuccess(this.success, (CountingInceptionByPartnerContract.State) state);
            // insert and insertWeight have only an applySuccess, so each takes a single number,
            // here 7 and 8.
            case 7:
                return CountingInceptionByPartnerViewModel$insert$7$2.applySuccess(this.success, (CountingInceptionByPartnerContract.State) state);
            case 8:
                return CountingInceptionByPartnerViewModel$insertWeight$4$2.applySuccess(this.success, (CountingInceptionByPartnerContract.State) state);
            case 9:
                return CountingInceptionViewModel.deleteApplySuccess(this.success, (CountingInceptionContract.State) state);
            case 10:
                return CountingInceptionViewModel.deleteFinishSuccess(this.success, (CountingInceptionContract.State) state);
            case 11:
                return CountingInceptionViewModel.doneApplySuccess(this.success, (CountingInceptionContract.State) state);
            case 12:
                return CountingInceptionViewModel.doneFinishSuccess(this.success, (CountingInceptionContract.State) state);
            // getReasonList has an applySuccess but no finish step, so inception's insert follows
            // directly at 14.
            case 13:
                return CountingInceptionViewModel.getReasonListApplySuccess(this.success, (CountingInceptionContract.State) state);
            case 14:
                return CountingInceptionViewModel$insert$16$2.applySuccess(this.success, (CountingInceptionContract.State) state);
            case 15:
                return CountingInceptionViewModel$insertWeight$14$2.applySuccess(this.success, (CountingInceptionContract.State) state);
            case 16:
                return CountingSerialViewModel.confirmApplySuccess(this.success, (CountingSerialContract.State) state);
            case 17:
                return CountingSerialViewModel.confirmFinishSuccess(this.success, (CountingSerialContract.State) state);
            case 18:
                return CountingSerialViewModel.deleteSerialApplySuccess(this.success, (CountingSerialContract.State) state);
            case 19:
                return CountingSerialViewModel.deleteSerialFinishSuccess(this.success, (CountingSerialContract.State) state);
            case 20:
                return CountingSerialViewModel.scanSerialApplySuccess(this.success, (CountingSerialContract.State) state);
            case 21:
                return CountingSerialViewModel.scanSerialFinishSuccess(this.success, (CountingSerialContract.State) state);
            // 22 and the default are the counting-list handlers and cast to
            // CountingContract.State. A serial State passed with 22 or 23 throws
            // ClassCastException.
            case 22:
                return CountingViewModel$getCountingByPartner$4$2.applySuccess(this.success, (CountingContract.State) state);
            default:
                return CountingViewModel.getCountingListApplySuccess(this.success, (CountingContract.State) state);
        }
    }

    /**
     * Stores the result and variant without checks; the range only matters when invoke runs.
     */
    public SuccessStateMapper(BaseResult.Success success, int variant) {
        this.variant = variant;
        this.success = success;
    }
}
