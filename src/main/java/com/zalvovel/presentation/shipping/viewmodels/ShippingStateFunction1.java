/*
 * Provides thirty stateless state-to-state functions under one class. Invoke casts its argument to
 * the State type of the view model that owns the selected reducer and returns that reducer's
 * result. Ids are grouped by view model: 0 for ShippingDetailSerialScanViewModel, 1–3 for
 * ShippingDetailSerialViewModel, 4–10 for ShippingDetailViewModel, 11–13 for
 * ShippingSerialViewModel, and 14 upward for ShippingViewModel. Nothing besides the id is
 * captured, so the result depends only on the id and the state passed in.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract;
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract;

import kotlin.jvm.functions.Function1;

public final class ShippingStateFunction1 implements Function1 {
    /**
     * The only field. It decides both the reducer and the State type the argument must have, so
     * changing it also changes which cast runs.
     */
    public final int id;

    public ShippingStateFunction1(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The reducer number within a view model is id minus the group's first id. For example, id
        // 9 gives 9 − 4 = 5, so ShippingDetailViewModel.stateReducer5 runs with a
        // ShippingDetailContract.State.
        switch (this.id) {
            case 0:
                return ShippingDetailSerialScanViewModel.stateReducer0((ShippingDetailSerialScanContract.State) obj);
            case 1:
                // Passing a state from another view model, for example a ShippingContract.State
                // with id 2, throws ClassCastException before any reducer runs.
                return ShippingDetailSerialViewModel.stateReducer0((ShippingDetailSerialContract.State) obj);
            case 2:
                return ShippingDetailSerialViewModel.stateReducer1((ShippingDetailSerialContract.State) obj);
            case 3:
                return ShippingDetailSerialViewModel.stateReducer2((ShippingDetailSerialContract.State) obj);
            case 4:
                return ShippingDetailViewModel.stateReducer0((ShippingDetailContract.State) obj);
            case 5:
                return ShippingDetailViewModel.stateReducer1((ShippingDetailContract.State) obj);
            case 6:
                return ShippingDetailViewModel.stateReducer2((ShippingDetailContract.State) obj);
            case 7:
                return ShippingDetailViewModel.stateReducer3((ShippingDetailContract.State) obj);
            case 8:
                return ShippingDetailViewModel.stateReducer4((ShippingDetailContract.State) obj);
            case 9:
                return ShippingDetailViewModel.stateReducer5((ShippingDetailContract.State) obj);
            case 10:
                return ShippingDetailViewModel.stateReducer6((ShippingDetailContract.State) obj);
            case 11:
                return ShippingSerialViewModel.stateReducer0((ShippingSerialContract.State) obj);
            case 12:
                return ShippingSerialViewModel.stateReducer1((ShippingSerialContract.State) obj);
            case 13:
                return ShippingSerialViewModel.stateReducer2((ShippingSerialContract.State) obj);
            case 14:
                // ShippingViewModel reducers follow id − 14: id 20 gives stateReducer6, while 29,
                // or any id above 28 or below 0, gives stateReducer15.
                return ShippingViewModel.stateReducer0((ShippingContract.State) obj);
            case 15:
                return ShippingViewModel.stateReducer1((ShippingContract.State) obj);
            case 16:
                return ShippingViewModel.stateReducer2((ShippingContract.State) obj);
            case 17:
                return ShippingViewModel.stateReducer3((ShippingContract.State) obj);
            case 18:
                return ShippingViewModel.stateReducer4((ShippingContract.State) obj);
            case 19:
                return ShippingViewModel.stateReducer5((ShippingContract.State) obj);
            case 20:
                return ShippingViewModel.stateReducer6((ShippingContract.State) obj);
            case 21:
                return ShippingViewModel.stateReducer7((ShippingContract.State) obj);
            case 22:
                return ShippingViewModel.stateReducer8((ShippingContract.State) obj);
            case 23:
                return ShippingViewModel.stateReducer9((ShippingContract.State) obj);
            case 24:
                return ShippingViewModel.stateReducer10((ShippingContract.State) obj);
            case 25:
                return ShippingViewModel.stateReducer11((ShippingContract.State) obj);
            case 26:
                return ShippingViewModel.stateReducer12((ShippingContract.State) obj);
            case 27:
                return ShippingViewModel.stateReducer13((ShippingContract.State) obj);
            case 28:
                return ShippingViewModel.stateReducer14((ShippingContract.State) obj);
            default:
                return ShippingViewModel.stateReducer15((ShippingContract.State) obj);
        }
    }
}
