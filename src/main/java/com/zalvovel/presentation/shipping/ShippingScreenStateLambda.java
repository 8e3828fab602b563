package com.zalvovel.presentation.shipping;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;

import c4.a_2;
import c4.c_2;

/**
 * A zero-argument action that passes the callback together with the state captured at
 * construction. Kinds 0–6 choose a specific handler and any other value falls through to
 * onReloadClick.
 */
public final class ShippingScreenStateLambda implements a_2 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ c_2 callback;

    public final /* synthetic */ ShippingContract.State state;

    /**
     * Here the int comes first, unlike most sibling classes, where it comes last.
     */
    public /* synthetic */ ShippingScreenStateLambda(int i, c_2 onEventCallback, ShippingContract.State state) {
        this.kind = i;
        this.callback = onEventCallback;
        this.state = state;
    }

    @Override // c4.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ShippingScreenKt.onSearchSubmit(this.callback, this.state);
            case 1:
                return ShippingScreenKt.onTabSelected(this.callback, this.state);
            case 2:
                return ShippingScreenKt.onShippingSelected(this.callback, this.state);
            case 3:
                return ShippingScreenKt.onPalletSelected(this.callback, this.state);
            case 4:
                return ShippingScreenKt.onDeleteConfirm(this.callback, this.state);
            case 5:
                return ShippingScreenKt.onSaveClick(this.callback, this.state);
            case 6:
                return ShippingScreenKt.onFinishClick(this.callback, this.state);
            default:
                return ShippingScreenKt.onReloadClick(this.callback, this.state);
        }
    }
}
