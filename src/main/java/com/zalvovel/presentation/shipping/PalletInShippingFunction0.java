package com.zalvovel.presentation.shipping;

import com.zalvovel.data.shipping.models.PalletInShippingRow;

import c4.a_2;
import c4.c_2;

public final class PalletInShippingFunction0 implements a_2 {
    public final int id;
    public final c_2 onEvent;
    public final PalletInShippingRow row;

    public PalletInShippingFunction0(c_2 onEventCallback, PalletInShippingRow palletInShippingRow, int i) {
        this.id = i;
        this.onEvent = onEventCallback;
        this.row = palletInShippingRow;
    }

    @Override
    public final Object invoke() {
        // Only id 0 selects palletRowLambda0. Every other id, not just 1, runs palletRowLambda1
        // with the same onEvent and row.
        switch (this.id) {
            case 0:
                return ShippingScreenKt.palletRowLambda0(this.onEvent, this.row);
            default:
                return ShippingScreenKt.palletRowLambda1(this.onEvent, this.row);
        }
    }
}
