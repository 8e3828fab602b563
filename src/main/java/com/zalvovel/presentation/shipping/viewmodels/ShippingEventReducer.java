/*
 * Captures a main shipping screen event and defers its effect. When invoke is given the current
 * ShippingContract.State, it calls one of thirty reduceEvent helpers on ShippingViewModel with
 * that event and state and returns the helper's result. Only kind differs between instances built
 * for the same event, so the caller chooses the update by number. Both fields are final, so an
 * instance can be invoked repeatedly.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;

import kotlin.jvm.functions.Function1;

/**
 * Applies the captured event to a shipping state; {@code kind} selects the reducer.
 */
public final class ShippingEventReducer implements Function1 {
    /**
     * Matches the helper's suffix: kind 5 calls reduceEvent5 and kind 28 calls reduceEvent28. Kind
     * 29, and any value outside 0 to 28 whether negative or larger, calls reduceEvent29.
     */
    public final int kind;
    /**
     * Passed unchanged into every branch and never read by this class, so which of its properties
     * matter is decided by the chosen helper.
     */
    public final ShippingContract.Event event;

    /**
     * Takes the event before kind. The two must be chosen together, because nothing here checks
     * that a given event suits a given helper.
     */
    public ShippingEventReducer(ShippingContract.Event event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the state separately, but all of them use ShippingContract.State, so
        // any other state type fails with ClassCastException whatever the kind.
        switch (kind) {
            case 0:
                return ShippingViewModel.reduceEvent0(event, (ShippingContract.State) obj);
            case 1:
                return ShippingViewModel.reduceEvent1(event, (ShippingContract.State) obj);
            case 2:
                return ShippingViewModel.reduceEvent2(event, (ShippingContract.State) obj);
            case 3:
                return ShippingViewModel.reduceEvent3(event, (ShippingContract.State) obj);
            case 4:
                return ShippingViewModel.reduceEvent4(event, (ShippingContract.State) obj);
            case 5:
                return ShippingViewModel.reduceEvent5(event, (ShippingContract.State) obj);
            case 6:
                return ShippingViewModel.reduceEvent6(event, (ShippingContract.State) obj);
            case 7:
                return ShippingViewModel.reduceEvent7(event, (ShippingContract.State) obj);
            case 8:
                return ShippingViewModel.reduceEvent8(event, (ShippingContract.State) obj);
            case 9:
                return ShippingViewModel.reduceEvent9(event, (ShippingContract.State) obj);
            case 10:
                return ShippingViewModel.reduceEvent10(event, (ShippingContract.State) obj);
            case 11:
                return ShippingViewModel.reduceEvent11(event, (ShippingContract.State) obj);
            case 12:
                return ShippingViewModel.reduceEvent12(event, (ShippingContract.State) obj);
            case 13:
                return ShippingViewModel.reduceEvent13(event, (ShippingContract.State) obj);
            case 14:
                return ShippingViewModel.reduceEvent14(event, (ShippingContract.State) obj);
            case 15:
                return ShippingViewModel.reduceEvent15(event, (ShippingContract.State) obj);
            case 16:
                return ShippingViewModel.reduceEvent16(event, (ShippingContract.State) obj);
            case 17:
                return ShippingViewModel.reduceEvent17(event, (ShippingContract.State) obj);
            case 18:
                return ShippingViewModel.reduceEvent18(event, (ShippingContract.State) obj);
            case 19:
                return ShippingViewModel.reduceEvent19(event, (ShippingContract.State) obj);
            case 20:
                return ShippingViewModel.reduceEvent20(event, (ShippingContract.State) obj);
            case 21:
                return ShippingViewModel.reduceEvent21(event, (ShippingContract.State) obj);
            case 22:
                return ShippingViewModel.reduceEvent22(event, (ShippingContract.State) obj);
            case 23:
                return ShippingViewModel.reduceEvent23(event, (ShippingContract.State) obj);
            case 24:
                return ShippingViewModel.reduceEvent24(event, (ShippingContract.State) obj);
            case 25:
                return ShippingViewModel.reduceEvent25(event, (ShippingContract.State) obj);
            case 26:
                return ShippingViewModel.reduceEvent26(event, (ShippingContract.State) obj);
            case 27:
                return ShippingViewModel.reduceEvent27(event, (ShippingContract.State) obj);
            case 28:
                return ShippingViewModel.reduceEvent28(event, (ShippingContract.State) obj);
            // Renumbering or removing a helper shifts this mapping; callers that hardcode kind
            // values would then reach a different reducer with no compile error.
            default:
                return ShippingViewModel.reduceEvent29(event, (ShippingContract.State) obj);
        }
    }
}
