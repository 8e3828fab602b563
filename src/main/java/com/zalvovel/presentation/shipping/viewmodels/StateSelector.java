/*
 * Holds only a kind and maps a ShippingContract.State to the result of one of fifteen reduceState
 * helpers on ShippingViewModel. With nothing captured, the output depends only on the incoming
 * state and the chosen helper.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;

import kotlin.jvm.functions.Function1;

/**
 * Maps a shipping state with no captured values; {@code kind} selects the reducer.
 */
public final class StateSelector implements Function1 {
    /**
     * Kind 0 calls reduceState0, and so on up to 13; 14 and every other value call reduceState14.
     */
    public final int kind;

    /**
     * Instances carry no other data, so two instances with the same kind dispatch identically.
     */
    public StateSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast in each branch throws ClassCastException if invoke receives a detail or serial
        // screen state, while a null state passes the cast and reaches the helper.
        switch (kind) {
            case 0:
                return ShippingViewModel.reduceState0((ShippingContract.State) obj);
            case 1:
                return ShippingViewModel.reduceState1((ShippingContract.State) obj);
            case 2:
                return ShippingViewModel.reduceState2((ShippingContract.State) obj);
            case 3:
                return ShippingViewModel.reduceState3((ShippingContract.State) obj);
            case 4:
                return ShippingViewModel.reduceState4((ShippingContract.State) obj);
            case 5:
                return ShippingViewModel.reduceState5((ShippingContract.State) obj);
            case 6:
                return ShippingViewModel.reduceState6((ShippingContract.State) obj);
            case 7:
                return ShippingViewModel.reduceState7((ShippingContract.State) obj);
            case 8:
                return ShippingViewModel.reduceState8((ShippingContract.State) obj);
            case 9:
                return ShippingViewModel.reduceState9((ShippingContract.State) obj);
            case 10:
                return ShippingViewModel.reduceState10((ShippingContract.State) obj);
            case 11:
                return ShippingViewModel.reduceState11((ShippingContract.State) obj);
            case 12:
                return ShippingViewModel.reduceState12((ShippingContract.State) obj);
            case 13:
                return ShippingViewModel.reduceState13((ShippingContract.State) obj);
            default:
                return ShippingViewModel.reduceState14((ShippingContract.State) obj);
        }
    }
}
