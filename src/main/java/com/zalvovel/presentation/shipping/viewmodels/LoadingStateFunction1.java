/*
 * Wraps a Loading value as a one-argument state function. Invoke casts the state to the type of
 * the view model chosen by id and returns that view model's loading reducer applied to the
 * captured value and the state.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.presentation.common.utils.Loading;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract;
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract;

import kotlin.jvm.functions.Function1;

public final class LoadingStateFunction1 implements Function1 {
    public final int id;
    public final Loading loading;

    public LoadingStateFunction1(Loading loading, int i) {
        this.id = i;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj) {
        // ShippingDetailViewModel has two loading reducers, taking ids 2 and 3. Id 4 and every
        // value outside 0–3 reach ShippingSerialViewModel, so the argument must then be a
        // ShippingSerialContract.State.
        switch (this.id) {
            case 0:
                return ShippingDetailSerialScanViewModel.loadingReducer(this.loading, (ShippingDetailSerialScanContract.State) obj);
            case 1:
                return ShippingDetailSerialViewModel.loadingReducer(this.loading, (ShippingDetailSerialContract.State) obj);
            case 2:
                return ShippingDetailViewModel.loadingReducer0(this.loading, (ShippingDetailContract.State) obj);
            case 3:
                return ShippingDetailViewModel.loadingReducer1(this.loading, (ShippingDetailContract.State) obj);
            default:
                return ShippingSerialViewModel.loadingReducer(this.loading, (ShippingSerialContract.State) obj);
        }
    }
}
