/*
 * Packages an event callback and a pallet row into a no-argument function. Calling invoke routes
 * both of them to one of two static handlers on ShippingScreenKt, picked by the id fixed at
 * construction.
 */
package com.zalvovel.presentation.shipping;

import com.zalvovel.data.shipping.models.PalletInShippingRow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PalletInShippingFunction0 implements Function0 {
    /**
     * Selects the target. Id 0 means palletRowLambda0, and every other value, negative ones
     * included, means palletRowLambda1.
     */
    public final int id;
    public final Function1 onEvent;
    public final PalletInShippingRow row;

    public PalletInShippingFunction0(Function1 onEventCallback, PalletInShippingRow palletInShippingRow, int i) {
        this.id = i;
        this.onEvent = onEventCallback;
        this.row = palletInShippingRow;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ShippingScreenKt.palletRowLambda0(this.onEvent, this.row);
            default:
                return ShippingScreenKt.palletRowLambda1(this.onEvent, this.row);
        }
    }
}
