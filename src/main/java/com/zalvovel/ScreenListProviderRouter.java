/*
 * Wraps one captured no-argument function and, when invoked, hands it to one of 28 static screen
 * helpers chosen by the route, returning that helper's result. The helpers span the main activity
 * and the counting, cycle, loading, picking, document and shipping screens, so a single class
 * serves many button and dialog callbacks. Any route outside 0 to 27 treats the wrapped function
 * as a list provider: it calls the function directly and returns the list it produces. In that
 * route a peer verification failure yields an empty list rather than an exception.
 */
package com.zalvovel;

import com.zalvovel.presentation.counting.CountingDetailScreenKt;
import com.zalvovel.presentation.counting.CountingPartnerDetailScreenKt;
import com.zalvovel.presentation.cycle_count.CycleScreenKt;
import com.zalvovel.presentation.loading.LoadingScreenKt;
import com.zalvovel.presentation.picking.PickByItemDetailScreenKt;
import com.zalvovel.presentation.picking.PickingDetailScreenKt;
import com.zalvovel.presentation.picking.PickingListBDScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceCustomerScreenKt;
import com.zalvovel.presentation.rs.RSIntegrationScreenKt;
import com.zalvovel.presentation.rs.WaybillScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ScreenListProviderRouter implements Function0 {
    public final int $dispatchIndex;
    /**
     * In the default route this must return a List or null; any other result throws
     * ClassCastException, which the catch below does not handle.
     */
    public final Function0 $this;

    @Override
    public final Object invoke() {
        // Each screen's routes sit together, for example 4 to 6 for counting detail and 24 to 27
        // for the shipping list. Callers pick a target by passing its number to the constructor,
        // so existing numbers must keep their meaning.
        switch (this.$dispatchIndex) {
            case 0:
                return MainActivityKt.runUpdateExitCallback(this.$this);
            case 1:
                return MainActivityKt.runUpdateCallback(this.$this);
            case 2:
                return MainActivityKt.runDownloadInstallCallback(this.$this);
            case 3:
                return MainActivityKt.runDownloadCloseCallback(this.$this);
            case 4:
                return CountingDetailScreenKt.runCountingDetailAction(this.$this);
            case 5:
                return CountingDetailScreenKt.runCountingDetailConfirm(this.$this);
            case 6:
                return CountingDetailScreenKt.runCountingDetailDismiss(this.$this);
            case 7:
                return CountingPartnerDetailScreenKt.invokeAction(this.$this);
            case 8:
                return CountingPartnerDetailScreenKt.invokeOnClick(this.$this);
            case 9:
                return CycleScreenKt.runCycleAction(this.$this);
            case 10:
                return LoadingScreenKt.runLoadingAction(this.$this);
            case 11:
                return PickByItemDetailScreenKt.invokeConfirmItem(this.$this);
            case 12:
                return PickByItemDetailScreenKt.invokeResetItem(this.$this);
            case 13:
                return PickByItemDetailScreenKt.invokeAppendItem(this.$this);
            case 14:
                return PickingDetailScreenKt.runPickingDetailAction(this.$this);
            case 15:
                return PickingDetailScreenKt.runPickingDetailDismiss(this.$this);
            case 16:
                return PickingListBDScreenKt.runPickingListAction(this.$this);
            case 17:
                return PickingListBDScreenKt.runPickingListDismiss(this.$this);
            case 18:
                return PODInvoiceCustomerScreenKt.runAction(this.$this);
            case 19:
                return PODInvoiceCustomerScreenKt.invokeButtonAction(this.$this);
            case 20:
                return RSIntegrationScreenKt.runIntegrationAction(this.$this);
            case 21:
                return WaybillScreenKt.runWaybillAction(this.$this);
            case 22:
                return ShippingDetailScreenKt.runShippingDetailAction(this.$this);
            case 23:
                return ShippingDetailScreenKt.runShippingDetailDismiss(this.$this);
            case 24:
                return ShippingScreenKt.runShippingAction(this.$this);
            case 25:
                return ShippingScreenKt.runShippingConfirm(this.$this);
            case 26:
                return ShippingScreenKt.runShippingDismiss(this.$this);
            case 27:
                return ShippingScreenKt.runShippingRefresh(this.$this);
            default:
                {
                    Function0 provider = this.$this;
                    List list;
                    try {
                        // invoke() may throw this checked exception without declaring it
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        // The cast runs inside the try, but only SSLPeerUnverifiedException is
                        // caught, so a failed cast still propagates.
                        list = (List) provider.invoke();
                    } catch (SSLPeerUnverifiedException exception) {
                        // A peer verification failure yields an empty list instead of an error.
                        // Every other exception still propagates.
                        list = CollectionsKt.emptyList();
                    }
                    // The result is the provider's list or an empty list; a null from the provider
                    // passes the cast and comes back as null.
                    return list;
                }
        }
    }

    /**
     * Any index outside 0 to 27 selects the list-provider route, so an out-of-range number does
     * not fail but calls the wrapped function directly.
     */
    public ScreenListProviderRouter(Function0 callback, int dispatchIndex) {
        this.$dispatchIndex = dispatchIndex;
        this.$this = callback;
    }
}
