package com.zalvovel.presentation.shipping;

import com.zalvovel.data.shipping.models.PalletInShippingRow;
import com.zalvovel.data.shipping.models.ShippingPalletManifestRow;

import c4.e_2;
import c4.a_2;
import Q.m_2;

/**
 * row is typed Object and cast by kind: PalletInShippingRow for kind 0 and
 * ShippingPalletManifestRow otherwise. A mismatch throws ClassCastException only when invoked.
 */
public final class PalletShippingRowLambda implements e_2 {
    public final /* synthetic */ int kind;

    public final Object row;

    public final /* synthetic */ a_2 first;

    public final /* synthetic */ a_2 second;

    public final /* synthetic */ int index;

    /**
     * The first int is index and the second is kind. The two actions are forwarded in the order
     * first, then second.
     */
    public /* synthetic */ PalletShippingRowLambda(Object obj, a_2 zeroArgFunction, a_2 zeroArgFunction2, int i, int i2) {
        this.kind = i2;
        this.row = obj;
        this.first = zeroArgFunction;
        this.second = zeroArgFunction2;
        this.index = i;
    }

    @Override // c4.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ShippingScreenKt.palletInShippingRowItem((PalletInShippingRow) this.row, this.first, this.second, this.index, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return ShippingScreenKt.palletManifestRowItem((ShippingPalletManifestRow) this.row, this.first, this.second, this.index, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
