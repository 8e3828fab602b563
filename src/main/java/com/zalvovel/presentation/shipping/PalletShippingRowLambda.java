/*
 * Captures a row, two no-argument functions and an index, and renders them through
 * ShippingScreenKt when called with a Composer and an Integer. Kind 0 treats the row as a
 * PalletInShippingRow for palletInShippingRowItem; any other kind treats it as a
 * ShippingPalletManifestRow for palletManifestRowItem.
 */
package com.zalvovel.presentation.shipping;

import com.zalvovel.data.shipping.models.PalletInShippingRow;
import com.zalvovel.data.shipping.models.ShippingPalletManifestRow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

public final class PalletShippingRowLambda implements Function2 {
    public final /* synthetic */ int kind;

    /**
     * Typed as Object so that one class serves both row types; the cast happens only in invoke, so
     * a wrong row type fails there with ClassCastException.
     */
    public final Object row;

    public final /* synthetic */ Function0 first;

    public final /* synthetic */ Function0 second;

    public final /* synthetic */ int index;

    /**
     * The index is the fourth argument and the kind the fifth.
     */
    public /* synthetic */ PalletShippingRowLambda(Object obj, Function0 zeroArgFunction, Function0 zeroArgFunction2, int i, int i2) {
        this.kind = i2;
        this.row = obj;
        this.first = zeroArgFunction;
        this.second = zeroArgFunction2;
        this.index = i;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ShippingScreenKt.palletInShippingRowItem((PalletInShippingRow) this.row, this.first, this.second, this.index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ShippingScreenKt.palletManifestRowItem((ShippingPalletManifestRow) this.row, this.first, this.second, this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
