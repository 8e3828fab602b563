/*
 * Wraps one captured value and a numeric kind in a Kotlin single-argument function, so a
 * state-update step can be handed to code that takes a Function1 and applied later to the current
 * screen state. invoke casts the captured value and the incoming state to the types the chosen
 * kind expects, then returns whatever that static helper returns. Both fields are final, so one
 * instance can be invoked any number of times with different states.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.data.shipping.models.ShippingPalletManifestRow;
import com.zalvovel.presentation.shipping.contracts.ShippingContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract;
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Applies one captured value to a screen state; {@code kind} decides its type and the reducer.
 */
public final class ContextEventReducer implements Function1 {
    /**
     * Values 0 to 7 pick a specific reducer; every other value, including negative ones, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: for example, kind 1 needs a List and kind 2 a
     * ShippingDetailSerialScanViewModel, otherwise the cast in invoke throws ClassCastException.
     */
    public final Object value;

    /**
     * Takes kind first and the value second, while the other reducers here take the captured
     * object before kind.
     */
    public ContextEventReducer(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming state is cast to the State of the screen that the kind belongs to. Kinds 0,
        // 1 and the default use ShippingContract.State, so passing them a detail-screen state
        // fails with ClassCastException.
        switch (kind) {
            case 0:
                return ShippingViewModel$addPalletBarcode$4$2.applyManifestRow((ShippingPalletManifestRow) value,
                        (ShippingContract.State) obj);
            case 1:
                return ShippingViewModel$getPalletList$1$2.applyList((List) value, (ShippingContract.State) obj);
            case 2:
                return ShippingDetailSerialScanViewModel.reduceWithViewModel((ShippingDetailSerialScanViewModel) value,
                        (ShippingDetailSerialScanContract.State) obj);
            case 3:
                return ShippingDetailSerialViewModel.reduceWithViewModel((ShippingDetailSerialViewModel) value,
                        (ShippingDetailSerialContract.State) obj);
            case 4:
                return ShippingDetailSerialViewModel.reduceEvent((ShippingDetailSerialContract.Event) value,
                        (ShippingDetailSerialContract.State) obj);
            case 5:
                return ShippingDetailViewModel.reduceWithViewModel((ShippingDetailViewModel) value,
                        (ShippingDetailContract.State) obj);
            case 6:
                return ShippingSerialViewModel.reduceEvent((ShippingSerialContract.Event) value,
                        (ShippingSerialContract.State) obj);
            case 7:
                return ShippingSerialViewModel.reduceWithViewModel((ShippingSerialViewModel) value,
                        (ShippingSerialContract.State) obj);
            default:
                return ShippingViewModel.reduceWithViewModel((ShippingViewModel) value, (ShippingContract.State) obj);
        }
    }
}
