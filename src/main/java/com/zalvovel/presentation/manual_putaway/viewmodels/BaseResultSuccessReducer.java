/*
 * Packages the success branch of a result as a state-to-state function, holding the success value
 * so that the chosen handler can fold it into the state passed to invoke. Three detail operations
 * each have two handlers, onSuccess and onSuccessMessage, with separate indexes, so one result can
 * be applied through two instances.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract;

/* State reducers that apply a successful result. */
public final class BaseResultSuccessReducer implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final BaseResult.Success success;

    /**
     * The success value comes first and the index second.
     */
    public BaseResultSuccessReducer(BaseResult.Success success, int i) {
        this.index = i;
        this.success = success;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indexes follow the operations: 0 finishManualPutaway, 1 getManualPutawayDetails, 2 and 3
        // manualPutawayDone, 4 and 5 removeManualPutaway, 6 and 7 scanManualPutaway, all on the
        // detail state. Index 8 expects a manual putaway list state, and any other index a putaway
        // list state. For example, index 3 applies the done result through onSuccessMessage, not
        // onSuccess.
        switch (this.index) {
            case 0:
                return ManualPutawayDetailViewModel$finishManualPutaway$4$2.onSuccess(this.success, (ManualPutawayDetailContract.State) obj);
            case 1:
                return ManualPutawayDetailViewModel$getManualPutawayDetails$1$2.onSuccess(this.success, (ManualPutawayDetailContract.State) obj);
            case 2:
                return ManualPutawayDetailViewModel$manualPutawayDone$2$2.onSuccess(this.success, (ManualPutawayDetailContract.State) obj);
            case 3:
                return ManualPutawayDetailViewModel$manualPutawayDone$2$2.onSuccessMessage(this.success, (ManualPutawayDetailContract.State) obj);
            case 4:
                return ManualPutawayDetailViewModel$removeManualPutaway$2$2.onSuccess(this.success, (ManualPutawayDetailContract.State) obj);
            case 5:
                return ManualPutawayDetailViewModel$removeManualPutaway$2$2.onSuccessMessage(this.success, (ManualPutawayDetailContract.State) obj);
            case 6:
                return ManualPutawayDetailViewModel$scanManualPutaway$8$2.onSuccess(this.success, (ManualPutawayDetailContract.State) obj);
            case 7:
                return ManualPutawayDetailViewModel$scanManualPutaway$8$2.onSuccessMessage(this.success, (ManualPutawayDetailContract.State) obj);
            case 8:
                return ManualPutawayViewModel$getPutaways$1$2.onSuccess(this.success, (ManualPutawayContract.State) obj);
            default:
                return PutawayViewModel$getPutawayList$1$2.onSuccess(this.success, (PutawayContract.State) obj);
        }
    }
}
