/*
 * Packages the exception branch of the view-model operations as state-to-state functions. The
 * Throwable is held from construction and passed, with the incoming state, to the onException of
 * the operation the index chooses.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract;

/* State reducers that apply a caught exception. */
public final class ThrowableStateReducer implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final Throwable throwable;

    /**
     * The throwable comes first and the index second.
     */
    public ThrowableStateReducer(Throwable th, int i) {
        this.index = i;
        this.throwable = th;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index order matches BaseResultErrorReducer: 0 finishManualPutaway, 1
        // getManualPutawayDetails, 2 manualPutawayDone, 3 removeManualPutaway, 4
        // scanManualPutaway, 5 getPutaways, and any other index getPutawayList. The state cast
        // follows the same order: the detail state for 0 to 4, the manual putaway state for 5, and
        // the putaway state otherwise.
        switch (this.index) {
            case 0:
                return ManualPutawayDetailViewModel$finishManualPutaway$4$1.onException(this.throwable, (ManualPutawayDetailContract.State) obj);
            case 1:
                return ManualPutawayDetailViewModel$getManualPutawayDetails$1$1.onException(this.throwable, (ManualPutawayDetailContract.State) obj);
            case 2:
                return ManualPutawayDetailViewModel$manualPutawayDone$2$1.onException(this.throwable, (ManualPutawayDetailContract.State) obj);
            case 3:
                return ManualPutawayDetailViewModel$removeManualPutaway$2$1.onException(this.throwable, (ManualPutawayDetailContract.State) obj);
            case 4:
                return ManualPutawayDetailViewModel$scanManualPutaway$8$1.onException(this.throwable, (ManualPutawayDetailContract.State) obj);
            case 5:
                return ManualPutawayViewModel$getPutaways$1$1.onException(this.throwable, (ManualPutawayContract.State) obj);
            default:
                return PutawayViewModel$getPutawayList$1$1.onException(this.throwable, (PutawayContract.State) obj);
        }
    }
}
