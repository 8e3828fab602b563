/*
 * Adapts one four-argument function object to twelve composable targets. The int id, fixed at
 * construction, picks which screen function invoke calls. The captured state and onEvent callback
 * are forwarded along with the call's own arguments. Most ids read the first argument as an
 * Integer index and the second as a row of that screen's own row type, while ids 0, 2 and 4 take
 * an AnimatedContentScope instead. Every cast happens at call time, so the id, the stored state
 * and the argument types must agree.
 */
package com.zalvovel.presentation.auth;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;

import com.zalvovel.data.checking.models.CheckingListRow;
import com.zalvovel.data.manual_putaway.models.ManualPutawayDetailRow;
import com.zalvovel.data.picking.models.PickingItemByProductRow;
import com.zalvovel.data.picking.models.PickingListBDRow;
import com.zalvovel.data.picking.models.PickingListRow;
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow;
import com.zalvovel.data.rs.models.PODInvoiceDetailRow;
import com.zalvovel.data.transfer.models.TransferRow;
import com.zalvovel.presentation.checking.CheckingDetailScreenKt;
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;
import com.zalvovel.presentation.common.composables.SearchInputKt;
import com.zalvovel.presentation.common.utils.UiState;
import com.zalvovel.presentation.counting.CountingPartnerDetailScreenKt;
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;
import com.zalvovel.presentation.dashboard.DashboardContract;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;
import com.zalvovel.presentation.dashboard.SubDrawerState;
import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreenKt;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;
import com.zalvovel.presentation.picking.PickByItemDetailScreenKt;
import com.zalvovel.presentation.picking.PickingDetailScreenKt;
import com.zalvovel.presentation.picking.PickingListBDScreenKt;
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingListBDContract;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.contracts.PalletCustomerGroup;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;
import com.zalvovel.presentation.transfer.TransferScreenKt;
import com.zalvovel.presentation.transfer.contracts.TransferContract;

/**
 * Four-argument content lambda; {@code state} is the screen state matching {@code id}
 * (for id 2 the search input's held value).
 */
public final class DetailScreenLambda
implements Function4 {
    /**
     * Callback handed to every target unchanged; ids 2 and 3 pass it before the state, all other
     * ids after it.
     */
    public final Function1 onEvent;
    /**
     * Typed as Object because each id expects a different state type; it is only cast inside
     * invoke, so a mismatched object surfaces as ClassCastException on the first call, not at
     * construction.
     */
    public final Object state;
    /**
     * Final, so an instance keeps dispatching to the same target for its whole life.
     */
    public final int id;

    /**
     * Stores the three values as given; nothing here checks that state matches the type the id
     * needs.
     */
    public DetailScreenLambda(int id, Function1 onEvent, Object state) {
        this.id = id;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeOrIndex, Object item, Object composer, Object changed) {
        int id = this.id;
        // Ids 0 to 10 each map to one target, and any other value, negative or above 10, falls to
        // the default branch. For example, id 7 casts state to PickingDetailContract.State,
        // scopeOrIndex to Integer and item to PickingListRow before calling pickingDetailItem.
        switch (id) {
            case 0: {
                // Id 0 reads the first argument as an AnimatedContentScope and the item as a
                // String, unlike the indexed list ids.
                return LoginScreenKt.loginTextContent((LoginContract.State)this.state, this.onEvent, (AnimatedContentScope)scopeOrIndex, (String)item, (Composer)composer, (Integer)changed);
            }
            case 1: {
                return CheckingDetailScreenKt.checkingDetailItem((CheckingDetailContract.State)this.state, this.onEvent, (Integer)scopeOrIndex, (CheckingListRow)item, (Composer)composer, (Integer)changed);
            }
            // Here state is cast to MutableState rather than a screen State, and item is a Boolean.
            case 2: {
                return SearchInputKt.searchInputContent(this.onEvent, (MutableState)this.state, (AnimatedContentScope)scopeOrIndex, (Boolean)item, (Composer)composer, (Integer)changed);
            }
            case 3: {
                // Same indexed shape as the other list ids, but this target takes onEvent first
                // and state second.
                return CountingPartnerDetailScreenKt.countingPartnerDetailItem(this.onEvent, (CountingPartnerDetailContract.State)this.state, (Integer)scopeOrIndex, (ReceivingDetailByPartnerRow)item, (Composer)composer, (Integer)changed);
            }
            case 4: {
                // Another scoped case: the first argument is an AnimatedContentScope and the item
                // a SubDrawerState.
                return DashboardScreenKt.dashboardSubDrawerContent((DashboardContract.State)this.state, this.onEvent, (AnimatedContentScope)scopeOrIndex, (SubDrawerState)item, (Composer)composer, (Integer)changed);
            }
            case 5: {
                return ManualPutawayDetailScreenKt.manualPutawayDetailItem((ManualPutawayDetailContract.State)this.state, this.onEvent, (Integer)scopeOrIndex, (ManualPutawayDetailRow)item, (Composer)composer, (Integer)changed);
            }
            case 6: {
                return PickByItemDetailScreenKt.pickByItemDetailItem((PickByItemDetailContract.State)this.state, this.onEvent, (Integer)scopeOrIndex, (PickingItemByProductRow)item, (Composer)composer, (Integer)changed);
            }
            case 7: {
                return PickingDetailScreenKt.pickingDetailItem((PickingDetailContract.State)this.state, this.onEvent, (Integer)scopeOrIndex, (PickingListRow)item, (Composer)composer, (Integer)changed);
            }
            case 8: {
                return PickingListBDScreenKt.pickingListBDItem((PickingListBDContract.State)this.state, this.onEvent, (Integer)scopeOrIndex, (PickingListBDRow)item, (Composer)composer, (Integer)changed);
            }
            case 9: {
                return PODInvoiceDetailScreenKt.podInvoiceDetailItem((PODInvoiceDetailContract.State)this.state, this.onEvent, (Integer)scopeOrIndex, (PODInvoiceDetailRow)item, (Composer)composer, (Integer)changed);
            }
            case 10: {
                // Here the item is a PalletCustomerGroup rather than a single row type.
                return ShippingDetailScreenKt.shippingDetailGroupItem((ShippingDetailContract.State)this.state, this.onEvent, (Integer)scopeOrIndex, (PalletCustomerGroup)item, (Composer)composer, (Integer)changed);
            }
            // Reached by id 11 and up and by any negative id, so an unexpected id routes to
            // transferItem, and the casts then require a TransferContract.State and a TransferRow.
            default: {
                return TransferScreenKt.transferItem((TransferContract.State)this.state, this.onEvent, (Integer)scopeOrIndex, (TransferRow)item, (Composer)composer, (Integer)changed);
            }
        }
    }

    /**
     * Alternate constructor with the arguments in a different order; it stores the UiState as
     * state, so invoke's per-id cast then applies to that UiState object.
     */
    public DetailScreenLambda(UiState uiState, Function1 onEvent, int id) {
        this.id = id;
        this.state = uiState;
        this.onEvent = onEvent;
    }
}
