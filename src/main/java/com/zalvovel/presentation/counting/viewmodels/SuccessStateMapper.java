package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.counting.contracts.CountingDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingSerialContract;

/**
 * Applies a BaseResult.Success to a screen's state through the applySuccess or finishSuccess of
 * one operation class.
 */
public final class SuccessStateMapper implements c4.c_2 {
    public final int variant;
    public final BaseResult.Success success;

    @Override // c4.c_2
    public final Object invoke(Object state) {
        // This numbering is separate from ErrorStateMapper's. An operation with finishSuccess
        // takes two numbers in a row, applySuccess first. Variant 2 is detail done finishSuccess
        // here but getReceivingDetailList there. getReceivingDetailList, both getItems and serial
        // getList have no case. Every value other than 0 to 22 reaches getCountingList
        // applySuccess.
        switch (this.variant) {
            case 0:
                return CountingDetailByPartnerViewModel$getList$4$2.applySuccess(this.success, (CountingPartnerDetailContract.State) state);
            case 1:
                return CountingDetailViewModel$done$2$2.applySuccess(this.success, (CountingDetailContract.State) state);
            case 2:
                return CountingDetailViewModel$done$2$2.finishSuccess(this.success, (CountingDetailContract.State) state);
            case 3:
                return CountingInceptionByPartnerViewModel$delete$2$2.applySuccess(this.success, (CountingInceptionByPartnerContract.State) state);
            case 4:
                return CountingInceptionByPartnerViewModel$delete$2$2.finishSuccess(this.success, (CountingInceptionByPartnerContract.State) state);
            case 5:
                return CountingInceptionByPartnerViewModel$done$2$2.applySuccess(this.success, (CountingInceptionByPartnerContract.State) state);
            case 6:
                return CountingInceptionByPartnerViewModel$done$2$2.finishSuccess(this.success, (CountingInceptionByPartnerContract.State) state);
            case 7:
                return CountingInceptionByPartnerViewModel$insert$7$2.applySuccess(this.success, (CountingInceptionByPartnerContract.State) state);
            case 8:
                return CountingInceptionByPartnerViewModel$insertWeight$4$2.applySuccess(this.success, (CountingInceptionByPartnerContract.State) state);
            case 9:
                return CountingInceptionViewModel$delete$2$2.applySuccess(this.success, (CountingInceptionContract.State) state);
            case 10:
                return CountingInceptionViewModel$delete$2$2.finishSuccess(this.success, (CountingInceptionContract.State) state);
            case 11:
                return CountingInceptionViewModel$done$2$2.applySuccess(this.success, (CountingInceptionContract.State) state);
            case 12:
                return CountingInceptionViewModel$done$2$2.finishSuccess(this.success, (CountingInceptionContract.State) state);
            case 13:
                return CountingInceptionViewModel$getReasonList$1$2.applySuccess(this.success, (CountingInceptionContract.State) state);
            case 14:
                return CountingInceptionViewModel$insert$16$2.applySuccess(this.success, (CountingInceptionContract.State) state);
            case 15:
                return CountingInceptionViewModel$insertWeight$14$2.applySuccess(this.success, (CountingInceptionContract.State) state);
            case 16:
                return CountingSerialViewModel$confirm$2$2.applySuccess(this.success, (CountingSerialContract.State) state);
            case 17:
                return CountingSerialViewModel$confirm$2$2.finishSuccess(this.success, (CountingSerialContract.State) state);
            case 18:
                return CountingSerialViewModel$deleteSerial$2$2.applySuccess(this.success, (CountingSerialContract.State) state);
            case 19:
                return CountingSerialViewModel$deleteSerial$2$2.finishSuccess(this.success, (CountingSerialContract.State) state);
            case 20:
                return CountingSerialViewModel$scanSerial$2$2.applySuccess(this.success, (CountingSerialContract.State) state);
            case 21:
                return CountingSerialViewModel$scanSerial$2$2.finishSuccess(this.success, (CountingSerialContract.State) state);
            case 22:
                return CountingViewModel$getCountingByPartner$4$2.applySuccess(this.success, (CountingContract.State) state);
            default:
                return CountingViewModel$getCountingList$1$2.applySuccess(this.success, (CountingContract.State) state);
        }
    }

    public SuccessStateMapper(BaseResult.Success success, int variant) {
        this.variant = variant;
        this.success = success;
    }
}
