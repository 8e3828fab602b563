package com.zalvovel.presentation.shipping;

import com.zalvovel.data.shipping.models.PalletManifest;

import c4.a_2;
import c4.c_2;

/**
 * A zero-argument action over one captured manifest. Kind 0 goes to onManifestClick and every
 * other kind goes to onManifestAction.
 */
public final class PalletManifestLambda implements a_2 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ c_2 callback;

    public final /* synthetic */ PalletManifest manifest;

    public /* synthetic */ PalletManifestLambda(c_2 callback, PalletManifest palletManifest, int i) {
        this.kind = i;
        this.callback = callback;
        this.manifest = palletManifest;
    }

    @Override // c4.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ShippingDetailScreenKt.onManifestClick(this.callback, this.manifest);
            default:
                return ShippingDetailScreenKt.onManifestAction(this.callback, this.manifest);
        }
    }
}
