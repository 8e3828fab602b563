/*
 * Captures a successful BaseResult and an ArrayList. Given a state, it passes all three to an
 * items-list helper of one of three view models, chosen by mode, and returns the helper's result.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.counting.contracts.CountingDetailContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;

import java.util.ArrayList;

public final class ResultItemsMapper implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which state update invoke() runs.
    public final int mode;
    /**
     * The same Success value goes to every branch; its payload is never read here.
     */
    public final BaseResult.Success success;
    /**
     * A raw ArrayList, so element types are unchecked here. It is stored by reference, so changes
     * made to the list before invoke() runs are seen by the helper.
     */
    public final ArrayList items;

    public ResultItemsMapper(int mode, BaseResult.Success success, ArrayList arrayList) {
        this.mode = mode;
        this.success = success;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 expects CountingDetailContract.State, 1 expects
        // CountingInceptionByPartnerContract.State, and any other value expects
        // CountingInceptionContract.State; the argument is cast accordingly.
        switch (this.mode) {
            case 0:
                return CountingDetailViewModel$getReceivingDetailList$2$2.invokeSuspend$lambda$1(this.success, this.items, (CountingDetailContract.State) obj);
            case 1:
                return CountingInceptionByPartnerViewModel$getItems$2$2.invokeSuspend$lambda$1(this.success, this.items, (CountingInceptionByPartnerContract.State) obj);
            default:
                return CountingInceptionViewModel$getItems$2$2.invokeSuspend$lambda$1(this.success, this.items, (CountingInceptionContract.State) obj);
        }
    }
}
