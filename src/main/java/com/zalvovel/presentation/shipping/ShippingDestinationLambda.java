/*
 * Binds a target object, a second captured value and an int, and forwards all of them, plus the
 * Composer and Integer given to invoke, to one composable function picked by kind. Kinds 0 to 3
 * render shipping and transfer content from a screen State or row. Kinds 4 to 28, and every higher
 * or negative value, call a static on the destination class given as target, together with a
 * DestinationScope. Which casts invoke applies depends only on kind, so the captured objects must
 * match it or the call fails with ClassCastException.
 */
package com.zalvovel.presentation.shipping;

import com.ramcosta.composedestinations.scope.DestinationScope;

import com.zalvovel.data.shipping.models.ShippingSerialRow;
import com.zalvovel.presentation.destinations.CheckingDetailScreenDestination;
import com.zalvovel.presentation.destinations.CheckingScreenDestination;
import com.zalvovel.presentation.destinations.CountingDetailScreenDestination;
import com.zalvovel.presentation.destinations.CountingInceptionByPartnerScreenDestination;
import com.zalvovel.presentation.destinations.CountingInceptionScreenDestination;
import com.zalvovel.presentation.destinations.CountingPartnerDetailScreenDestination;
import com.zalvovel.presentation.destinations.CountingScreenDestination;
import com.zalvovel.presentation.destinations.CountingSerialScreenDestination;
import com.zalvovel.presentation.destinations.CycleDetailScreenDestination;
import com.zalvovel.presentation.destinations.CycleScreenDestination;
import com.zalvovel.presentation.destinations.DashboardScreenDestination;
import com.zalvovel.presentation.destinations.LoadingDetailScreenDestination;
import com.zalvovel.presentation.destinations.LoadingScreenDestination;
import com.zalvovel.presentation.destinations.LoginScreenDestination;
import com.zalvovel.presentation.destinations.ManualPutawayDetailScreenDestination;
import com.zalvovel.presentation.destinations.ManualPutawayScreenDestination;
import com.zalvovel.presentation.destinations.PODInvoiceClaimDetailScreenDestination;
import com.zalvovel.presentation.destinations.PODInvoiceCustomerScreenDestination;
import com.zalvovel.presentation.destinations.PODInvoiceDetailScreenDestination;
import com.zalvovel.presentation.destinations.PalletInventoryHistoryScreenDestination;
import com.zalvovel.presentation.destinations.PalletInventoryScreenDestination;
import com.zalvovel.presentation.destinations.PalletProductScreenDestination;
import com.zalvovel.presentation.destinations.PalletScreenDestination;
import com.zalvovel.presentation.destinations.PickByItemDetailScreenDestination;
import com.zalvovel.presentation.destinations.PickByItemScreenDestination;
import com.zalvovel.presentation.destinations.PickingDetailScreenDestination;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract;
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract;
import com.zalvovel.presentation.transfer.TransferScreenKt;
import com.zalvovel.presentation.transfer.contracts.TransferContract;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

/**
 * Has the two-argument function shape and receives a Composer and an Integer on each call.
 */
public final class ShippingDestinationLambda implements Function2 {
    /**
     * Read only in invoke. Explicit cases cover 0 to 28; any other value, including negatives,
     * takes the PickingDetailScreenDestination branch.
     */
    public final /* synthetic */ int kind;

    /**
     * Despite its name, this holds a Function1, an Function0 or a DestinationScope value, depending on kind.
     */
    public final /* synthetic */ Object navigator;
    /**
     * Passed unchanged as the int argument that comes before the Composer in every branch.
     */
    public final /* synthetic */ int key;

    /**
     * Stored as Object and cast in invoke to the type kind expects: a contract State for 0, 1 and
     * 3, a ShippingSerialRow for 2, and the matching destination class from 4 on.
     */
    public final /* synthetic */ Object target;

    /**
     * The arguments run key, kind, target, navigator, not in field order. Both leading ints
     * compile in either order, so swapping them silently picks another branch: for example, (4, 0,
     * ...) runs kind 0 with key 4.
     */
    public /* synthetic */ ShippingDestinationLambda(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.navigator = obj2;
        this.key = i;
    }

    /**
     * The first argument is cast to Composer and the second is unboxed from Integer; a null second
     * argument throws NullPointerException before any content runs.
     */
    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // navigator must be a Function1 for kinds 0, 1 and 3, an Function0 for kind 2, and a DestinationScope from kind 4
        // on.
        switch (this.kind) {
            // Kinds 0 to 3 pass a screen State or row straight to content functions instead of
            // going through a destination wrapper.
            case 0:
                return ShippingDetailSerialScreenKt.serialDetailContent((ShippingDetailSerialContract.State) this.target, (Function1) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            // Kinds 0 and 1 differ only in the State type cast and the content function called.
            case 1:
                return ShippingSerialScreenKt.renderContent((ShippingSerialContract.State) this.target, (Function1) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            // Kind 2 renders a single ShippingSerialRow instead of a whole State.
            case 2:
                return ShippingSerialScreenKt.renderItem((ShippingSerialRow) this.target, (Function0) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            // Kind 3 leaves the shipping package and renders the transfer screen's content with
            // its own State type.
            case 3:
                return TransferScreenKt.transferContent((TransferContract.State) this.target, (Function1) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            // From here on, each case calls a static on the same class it casts target to, so the
            // destination both supplies the code and is its first argument.
            case 4:
                return CheckingDetailScreenDestination.contentWrapper((CheckingDetailScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return CheckingScreenDestination.contentWrapper((CheckingScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return CountingDetailScreenDestination.contentWrapper((CountingDetailScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return CountingInceptionByPartnerScreenDestination.contentWrapper((CountingInceptionByPartnerScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            // The static's name changes between groups (contentWrapper up to 7, contentLambda 8 to
            // 11, renderContent 12 to 16 and the default, contentRelay 17 to 20, contentForwarder
            // 21 to 24, invokeContent 25 to 28), while the argument list stays the same.
            case 8:
                return CountingInceptionScreenDestination.contentLambda((CountingInceptionScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return CountingPartnerDetailScreenDestination.contentLambda((CountingPartnerDetailScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return CountingScreenDestination.contentLambda((CountingScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return CountingSerialScreenDestination.contentLambda((CountingSerialScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return CycleDetailScreenDestination.renderContent((CycleDetailScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return CycleScreenDestination.renderContent((CycleScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            // Example: kind 14 with a DashboardScreenDestination target and a DestinationScope
            // calls its renderContent; any other target type here throws ClassCastException on the
            // first call.
            case 14:
                return DashboardScreenDestination.renderContent((DashboardScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return LoadingDetailScreenDestination.renderContent((LoadingDetailScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return LoadingScreenDestination.renderContent((LoadingScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            // Example: kind 17 casts target to LoginScreenDestination and calls its contentRelay
            // with the scope, key, Composer and unboxed Integer.
            case 17:
                return LoginScreenDestination.contentRelay((LoginScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return ManualPutawayDetailScreenDestination.contentRelay((ManualPutawayDetailScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return ManualPutawayScreenDestination.contentRelay((ManualPutawayScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return PODInvoiceClaimDetailScreenDestination.contentRelay((PODInvoiceClaimDetailScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return PODInvoiceCustomerScreenDestination.contentForwarder((PODInvoiceCustomerScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return PODInvoiceDetailScreenDestination.contentForwarder((PODInvoiceDetailScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return PalletInventoryHistoryScreenDestination.contentForwarder((PalletInventoryHistoryScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return PalletInventoryScreenDestination.contentForwarder((PalletInventoryScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return PalletProductScreenDestination.invokeContent((PalletProductScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            // Kind 26 casts to PalletScreenDestination, not to PalletProductScreenDestination as
            // kind 25 does, so the two neighbouring numbers must not be confused.
            case 26:
                return PalletScreenDestination.invokeContent((PalletScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return PickByItemDetailScreenDestination.invokeContent((PickByItemDetailScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return PickByItemScreenDestination.invokeContent((PickByItemScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
            // Reached by 29 and by every value not listed, such as 35 or -1. Giving a new
            // destination the number 29 would move existing users of 29 away from
            // PickingDetailScreenDestination.
            default:
                return PickingDetailScreenDestination.renderContent((PickingDetailScreenDestination) this.target, (DestinationScope) this.navigator, this.key, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
