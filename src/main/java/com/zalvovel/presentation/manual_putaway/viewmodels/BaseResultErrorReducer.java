/*
 * Packages the error branch of a result for several view-model operations as a function from old
 * state to new state. The error captured at construction is combined with whatever state invoke
 * receives. Indexes 0 to 4 go to operations of the manual putaway detail model, 5 to the manual
 * putaway list load, and any other index to the putaway list load.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract;

/* State reducers that apply an error result. */
public final class BaseResultErrorReducer implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final BaseResult.Error error;

    /**
     * The error comes first and the index second.
     */
    public BaseResultErrorReducer(BaseResult.Error error, int i) {
        this.index = i;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        // The state cast must agree with the index: cases 0 to 4 need a
        // ManualPutawayDetailContract.State, case 5 a ManualPutawayContract.State, and the default
        // a PutawayContract.State. A mismatch throws ClassCastException.
        switch (this.index) {
            case 0:
                return ManualPutawayDetailViewModel$finishManualPutaway$4$2.onError(this.error, (ManualPutawayDetailContract.State) obj);
            case 1:
                return ManualPutawayDetailViewModel$getManualPutawayDetails$1$2.onError(this.error, (ManualPutawayDetailContract.State) obj);
            case 2:
                return ManualPutawayDetailViewModel$manualPutawayDone$2$2.onError(this.error, (ManualPutawayDetailContract.State) obj);
            case 3:
                return ManualPutawayDetailViewModel$removeManualPutaway$2$2.onError(this.error, (ManualPutawayDetailContract.State) obj);
            case 4:
                return ManualPutawayDetailViewModel$scanManualPutaway$8$2.onError(this.error, (ManualPutawayDetailContract.State) obj);
            case 5:
                return ManualPutawayViewModel$getPutaways$1$2.onError(this.error, (ManualPutawayContract.State) obj);
            default:
                return PutawayViewModel$getPutawayList$1$2.onError(this.error, (PutawayContract.State) obj);
        }
    }
}
