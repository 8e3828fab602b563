/*
 * Binds one MutableState to one of 13 static state helpers in the main activity and several
 * screens. invoke passes that state to the helper the route selects and returns the helper's
 * result. Routes 0 to 11 name their targets, and any other value falls through to
 * resetShippingState. The same field carries whichever state each route's helper works on, despite
 * its name, so the state and the route must be chosen together.
 */
package com.zalvovel;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import com.zalvovel.presentation.counting.CountingInceptionScreenKt;
import com.zalvovel.presentation.counting.CountingPartnerDetailScreenKt;
import com.zalvovel.presentation.pallet.PalletProductScreenKt;
import com.zalvovel.presentation.picking.PickByItemDetailScreenKt;
import com.zalvovel.presentation.picking.PickingListBDScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

public final class ScreenProviderDispatcher implements Function0 {
    public final int $dispatchIndex;
    /**
     * The same MutableState instance is handed over on every call, so a change a helper makes
     * through it is seen by everything else that reads that state.
     */
    public final MutableState $highlightColor$delegate;

    @Override
    public final Object invoke() {
        switch ($dispatchIndex) {
            case 0:
                // Routes 0 and 1 target the main activity; routes 2 to 12 target screen helpers,
                // grouped by screen, for example 8 to 10 for shipping detail.
                return MainActivity.dismissDownloadDialog($highlightColor$delegate);
            case 1:
                return MainActivityKt.readFloatState($highlightColor$delegate);
            case 2:
                return CountingInceptionScreenKt.updateInceptionState($highlightColor$delegate);
            case 3:
                return CountingInceptionScreenKt.resetInceptionState($highlightColor$delegate);
            case 4:
                return CountingPartnerDetailScreenKt.toggleExpanded($highlightColor$delegate);
            case 5:
                return PalletProductScreenKt.updatePalletState($highlightColor$delegate);
            case 6:
                return PickByItemDetailScreenKt.toggleItemExpanded($highlightColor$delegate);
            case 7:
                return PickingListBDScreenKt.updatePickingListState($highlightColor$delegate);
            case 8:
                return ShippingDetailScreenKt.updateShippingDetailState($highlightColor$delegate);
            case 9:
                return ShippingDetailScreenKt.resetShippingDetailState($highlightColor$delegate);
            case 10:
                return ShippingDetailScreenKt.toggleShippingDetailState($highlightColor$delegate);
            case 11:
                return ShippingScreenKt.updateShippingState($highlightColor$delegate);
            default:
                return ShippingScreenKt.resetShippingState($highlightColor$delegate);
        }
    }

    /**
     * The state is stored as given and never replaced, so every invocation of this instance works
     * on that one state.
     */
    public ScreenProviderDispatcher(MutableState state, int dispatchIndex) {
        this.$dispatchIndex = dispatchIndex;
        this.$highlightColor$delegate = state;
    }
}
