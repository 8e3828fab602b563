/*
 * Binds an event callback and a ShippingContract.State into a no-argument function. Its invoke
 * hands both to one of eight ShippingScreenKt handlers chosen by kind: 0 to 6 each name one
 * handler, and every other value goes to onReloadClick. The state reference is fixed at
 * construction, so each handler receives the object that was captured when the instance was made.
 */
package com.zalvovel.presentation.shipping;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShippingScreenStateLambda implements Function0 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ Function1 callback;

    public final /* synthetic */ ShippingContract.State state;

    /**
     * Kind comes first here, followed by the callback and then the state.
     */
    public /* synthetic */ ShippingScreenStateLambda(int i, Function1 onEventCallback, ShippingContract.State state) {
        this.kind = i;
        this.callback = onEventCallback;
        this.state = state;
    }

    @Override 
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
            // Example: kind 7 and kind 12 both call onReloadClick.
            default:
                return ShippingScreenKt.onReloadClick(this.callback, this.state);
        }
    }
}
