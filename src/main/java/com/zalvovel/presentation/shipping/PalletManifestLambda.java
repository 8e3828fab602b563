/*
 * Binds a callback and a PalletManifest into a no-argument function. Calling invoke forwards both
 * to ShippingDetailScreenKt: to onManifestClick when kind is 0, and to onManifestAction for any
 * other kind.
 */
package com.zalvovel.presentation.shipping;

import com.zalvovel.data.shipping.models.PalletManifest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PalletManifestLambda implements Function0 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ Function1 callback;

    public final /* synthetic */ PalletManifest manifest;

    /**
     * The kind comes last in the constructor, after the two captured values.
     */
    public /* synthetic */ PalletManifestLambda(Function1 callback, PalletManifest palletManifest, int i) {
        this.kind = i;
        this.callback = callback;
        this.manifest = palletManifest;
    }

    @Override 
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ShippingDetailScreenKt.onManifestClick(this.callback, this.manifest);
            default:
                return ShippingDetailScreenKt.onManifestAction(this.callback, this.manifest);
        }
    }
}
