/*
 * Captures two values and defers a state update until invoke receives the current state, then
 * passes both captured values and the state to the helper chosen by kind.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.data.shipping.models.ShippingRow;
import com.zalvovel.presentation.shipping.contracts.ShippingContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;

import kotlin.jvm.functions.Function1;

/**
 * Applies two captured values to a screen state; {@code kind} decides their types and the reducer.
 */
public final class ResultEventReducer implements Function1 {
    public final int kind;
    /**
     * The types depend on kind. first is a BaseResult.Success for kinds 0 and 1 and a
     * ShippingContract.Event otherwise. second is a ShippingDetailViewModel for kind 0, a
     * ShippingRow for kind 1 and a String otherwise.
     */
    public final Object first;
    public final Object second;

    /**
     * The argument order is first, kind, second, so the two captured values sit on either side of
     * kind.
     */
    public ResultEventReducer(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ShippingDetailViewModel$getPallets$3$2.onSuccess((BaseResult.Success) first,
                        (ShippingDetailViewModel) second, (ShippingDetailContract.State) obj);
            case 1:
                return ShippingViewModel$getCustomerPalletIsNotInShipping$2$2.onSuccess((BaseResult.Success) first,
                        (ShippingRow) second, (ShippingContract.State) obj);
            default:
                return ShippingViewModel.reduceEventWithText((ShippingContract.Event) first, (String) second,
                        (ShippingContract.State) obj);
        }
    }
}
