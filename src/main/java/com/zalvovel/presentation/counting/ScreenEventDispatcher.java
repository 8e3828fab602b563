/*
 * Maps a single argument to the event handler, text-change handler or other one-argument function
 * of one of many screens: counting, cycle count, loading, manual putaway, putaway, pallet, return
 * receiving, POD invoice and RS integration. Unlike the other routers here, it captures no event
 * handler or state, so its result depends only on index and the argument. invoke casts the
 * argument to the type the chosen target needs and returns that target's result.
 */
package com.zalvovel.presentation.counting;

import kotlin.jvm.functions.Function1;

import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;
import com.zalvovel.presentation.counting.contracts.CountingSerialContract;
import com.zalvovel.presentation.cycle_count.CycleDetailScreenKt;
import com.zalvovel.presentation.cycle_count.CycleScreenKt;
import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract;
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract;
import com.zalvovel.presentation.loading.LoadingDetailScreenKt;
import com.zalvovel.presentation.loading.LoadingScreenKt;
import com.zalvovel.presentation.loading.contracts.LoadingContract;
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract;
import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreenKt;
import com.zalvovel.presentation.manual_putaway.ManualPutawayScreenKt;
import com.zalvovel.presentation.manual_putaway.PutawayScreenKt;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract;
import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import com.zalvovel.presentation.pallet.PalletInventoryHistoryScreenKt;
import com.zalvovel.presentation.pallet.PalletInventoryScreenKt;
import com.zalvovel.presentation.pallet.PalletProductScreenKt;
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletProductContract;
import com.zalvovel.presentation.return_receiving.ReturnDetailScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnScreenKt;
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract;
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract;
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceCustomerScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;
import com.zalvovel.presentation.rs.RSIntegrationScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;

import androidx.compose.ui.text.input.TextFieldValue;

import coil.compose.AsyncImagePainter;

/** One-argument screen callbacks without captured state, chosen by {@code index}. */
public final class ScreenEventDispatcher implements Function1 {

    /**
     * Groups: 0 to 4 counting and cycle count, 5 to 7 loading, 8 to 10 manual putaway and putaway,
     * 11 to 14 pallet, 15 to 21 return receiving, 22 to 28 POD invoice screens, and anything else
     * the RS integration screen.
     */
    public final int index;

    /**
     * Only the index is stored, so two instances with the same index call the same target.
     */
    public ScreenEventDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type depends on the case: most cases take a screen's Event, cases 15, 16,
        // 18, 19, 20, 22 and 27 take a TextFieldValue, and case 26 takes a status filter. A value
        // of the wrong type throws ClassCastException.
        switch (this.index) {
            case 0:
                // Cases 0 to 4 and 6 to 14 each cast to the Event type of their own screen's
                // contract; an event from another screen's contract fails the cast.
                return CountingInceptionScreenKt.handleEvent((CountingInceptionContract.Event) obj);
            case 1:
                return CountingScreenKt.handleEvent((CountingContract.Event) obj);
            case 2:
                return CountingSerialScreenKt.handleEvent((CountingSerialContract.Event) obj);
            case 3:
                return CycleDetailScreenKt.handleEvent((CycleDetailContract.Event) obj);
            case 4:
                return CycleScreenKt.handleEvent((CycleCountContract.Event) obj);
            case 5:
                // Case 5 expects a boxed Float, not an event or a TextFieldValue like its neighbours, so
                // callers using this index must pass a Float.
                return LoadingDetailScreenKt.onProgressChange((Float) obj);
            case 6:
                return LoadingDetailScreenKt.handleEvent((LoadingDetailContract.Event) obj);
            case 7:
                return LoadingScreenKt.handleEvent((LoadingContract.Event) obj);
            case 8:
                return ManualPutawayDetailScreenKt.handleEvent((ManualPutawayDetailContract.Event) obj);
            case 9:
                return ManualPutawayScreenKt.handleEvent((ManualPutawayContract.Event) obj);
            case 10:
                return PutawayScreenKt.handleEvent((PutawayContract.Event) obj);
            case 11:
                return PalletConfirmScreenKt.handleEvent((PalletConfirmContract.Event) obj);
            case 12:
                return PalletInventoryHistoryScreenKt.handleEvent((PalletInventoryHistoryContract.Event) obj);
            case 13:
                return PalletInventoryScreenKt.handleEvent((PalletInventoryContract.Event) obj);
            case 14:
                return PalletProductScreenKt.handleEvent((PalletProductContract.Event) obj);
            case 15:
                // Return detail screen: 15 and 16 are its search and quantity text fields, and 17
                // carries its events.
                return ReturnDetailScreenKt.onSearchChange((TextFieldValue) obj);
            case 16:
                return ReturnDetailScreenKt.onQuantityChange((TextFieldValue) obj);
            case 17:
                return ReturnDetailScreenKt.handleEvent((ReturnDetailContract.Event) obj);
            case 18:
                // Return receiving screen: 18 to 20 are its search, invoice and customer fields,
                // and 21 carries its events.
                return ReturnScreenKt.onSearchChange((TextFieldValue) obj);
            case 19:
                return ReturnScreenKt.onInvoiceChange((TextFieldValue) obj);
            case 20:
                return ReturnScreenKt.onCustomerChange((TextFieldValue) obj);
            case 21:
                return ReturnScreenKt.handleEvent((ReturnReceivingContract.Event) obj);
            case 22:
                // Claim detail screen: 22 is its note field, 23 carries its events and 24 handles
                // its image load error.
                return PODInvoiceClaimDetailScreenKt.onNoteChange((TextFieldValue) obj);
            case 23:
                return PODInvoiceClaimDetailScreenKt.handleEvent((PODInvoiceClaimDetailContract.Event) obj);
            case 24:
                // Case 24 takes an AsyncImagePainter.State.Error rather than an event or text value.
                return PODInvoiceClaimDetailScreenKt.onImageLoadError((AsyncImagePainter.State.Error) obj);
            case 25:
                return PODInvoiceCustomerScreenKt.handleEvent((PODInvoiceCustomerContract.Event) obj);
            case 26:
                // The customer screen's filter handler takes a StatusFilter declared in
                // PODInvoiceDetailContract, so callers pass a filter from that contract at index
                // 26.
                return PODInvoiceCustomerScreenKt.onStatusFilterSelected((PODInvoiceDetailContract.StatusFilter) obj);
            case 27:
                return PODInvoiceDetailScreenKt.onSearchChange((TextFieldValue) obj);
            case 28:
                return PODInvoiceDetailScreenKt.handleEvent((PODInvoiceDetailContract.Event) obj);
            // Index 29 and any unlisted index, including negatives, cast the argument to
            // RSIntegrationContract.Event.
            default:
                return RSIntegrationScreenKt.handleEvent((RSIntegrationContract.Event) obj);
        }
    }
}
