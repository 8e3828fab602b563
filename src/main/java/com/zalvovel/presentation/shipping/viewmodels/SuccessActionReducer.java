/*
 * Captures a successful result and applies it to a ShippingContract.State when invoked, routing to
 * an onSuccess or onSuccessFollowUp helper chosen by kind.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.shipping.contracts.ShippingContract;

import kotlin.jvm.functions.Function1;

/**
 * Applies a successful result to a shipping state; {@code kind} selects the reducer.
 */
public final class SuccessActionReducer implements Function1 {
    /**
     * Kinds 1 and 2 both use the rollbackShipping helpers, 1 for onSuccess and 2 for
     * onSuccessFollowUp, so applying both steps takes two instances. Values outside 0 to 3 use
     * updateShippingPallet.
     */
    public final int kind;
    public final BaseResult.Success success;

    public SuccessActionReducer(BaseResult.Success success, int kind) {
        this.kind = kind;
        this.success = success;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ShippingViewModel$getShippingPalletManifestList$1$2.onSuccess(success, (ShippingContract.State) obj);
            case 1:
                return ShippingViewModel$rollbackShipping$2$2.onSuccess(success, (ShippingContract.State) obj);
            case 2:
                return ShippingViewModel$rollbackShipping$2$2.onSuccessFollowUp(success, (ShippingContract.State) obj);
            case 3:
                return ShippingViewModel$scanDriverId$2$2.onSuccess(success, (ShippingContract.State) obj);
            default:
                return ShippingViewModel$updateShippingPallet$4$2.onSuccess(success, (ShippingContract.State) obj);
        }
    }
}
