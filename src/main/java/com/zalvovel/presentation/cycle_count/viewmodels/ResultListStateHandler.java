/*
 * Pairs a list with a BaseResult.Success into one reducer, and the constructor chosen fixes the
 * kind. The list-first constructor builds kind 0, which applies details to a cycle detail state.
 * The success-first constructor builds kind 1, which applies the cycle list to a cycle count
 * state.
 */
package com.zalvovel.presentation.cycle_count.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract;
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ResultListStateHandler implements Function1 {
    // Selects which state reducer this instance applies; set by the constructor used.
    public final int kind;

    public final List list;

    public final BaseResult.Success success;

    public ResultListStateHandler(List list, BaseResult.Success success) {
        this.kind = 0;
        this.list = list;
        this.success = success;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CycleDetailViewModel$getDetails$1$2.applyDetails(this.list, this.success, (CycleDetailContract.State) obj);
            default:
                return CycleViewModel$getCycleList$1$2.applyCycleList(this.success, this.list, (CycleCountContract.State) obj);
        }
    }

    /**
     * Takes the same two values as the list-first constructor, so argument order alone selects
     * kind 1. Writing the arguments in the other order routes the data to the other view model's
     * reducer.
     */
    public ResultListStateHandler(BaseResult.Success success, List list) {
        this.kind = 1;
        this.success = success;
        this.list = list;
    }
}
