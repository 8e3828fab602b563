/*
 * Routes each list item to one of 29 row composables, chosen by a fixed integer so one class can
 * serve many list screens. The constructor stores a callback and that integer. Compose calls
 * invoke once per item with index, row, composer and changed flags. invoke unboxes the two
 * integers, casts the row and composer to the types the chosen target declares, and forwards them
 * with the stored callback as the first argument. No field changes after construction, so an
 * instance always renders through the same target.
 */
package com.zalvovel.presentation.checking;

import com.zalvovel.data.checking.models.CheckingListGroupedRow;
import com.zalvovel.data.cycle_count.models.CycleDetailRow;
import com.zalvovel.data.cycle_count.models.CycleRow;
import com.zalvovel.data.loading.models.LoadingListGroupedRow;
import com.zalvovel.data.manual_putaway.models.ManualPutawayRow;
import com.zalvovel.data.pallet.model.PalletConfirmRow;
import com.zalvovel.data.pallet.model.PalletInventoryRow;
import com.zalvovel.data.picking.models.PickByItemRow;
import com.zalvovel.data.picking.models.PickingListGroupedRow;
import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDRow;
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow;
import com.zalvovel.data.putaway.model.PutawayListGroupedRow;
import com.zalvovel.data.putaway.model.PutawayListRow;
import com.zalvovel.data.receiving.model.ReceivingByPartnerRow;
import com.zalvovel.data.receiving.model.ReceivingDetailRow;
import com.zalvovel.data.receiving.model.ReceivingRow;
import com.zalvovel.data.receiving.model.ReceivingSerialRow;
import com.zalvovel.data.return_receiving.models.ReturnDetailRow;
import com.zalvovel.data.return_receiving.models.ReturnRow;
import com.zalvovel.data.rs.models.PODInvoiceByCustomerRow;
import com.zalvovel.data.rs.models.PODInvoiceRow;
import com.zalvovel.data.rs.models.WaybillInfoRow;
import com.zalvovel.data.shipping.models.ShippingDetailSerialItemRow;
import com.zalvovel.data.shipping.models.ShippingDetailSerialRow;
import com.zalvovel.data.shipping.models.ShippingRow;
import com.zalvovel.data.shipping.models.ShippingSerialRow;
import com.zalvovel.presentation.counting.CountingDetailScreenKt;
import com.zalvovel.presentation.counting.CountingScreenKt;
import com.zalvovel.presentation.counting.CountingSerialScreenKt;
import com.zalvovel.presentation.cycle_count.CycleDetailScreenKt;
import com.zalvovel.presentation.cycle_count.CycleScreenKt;
import com.zalvovel.presentation.loading.LoadingDetailScreenKt;
import com.zalvovel.presentation.loading.LoadingScreenKt;
import com.zalvovel.presentation.manual_putaway.ManualPutawayScreenKt;
import com.zalvovel.presentation.manual_putaway.PutawayScreenKt;
import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import com.zalvovel.presentation.pallet.PalletInventoryScreenKt;
import com.zalvovel.presentation.picking.PickByItemScreenKt;
import com.zalvovel.presentation.picking.PickingScreenKt;
import com.zalvovel.presentation.picking.PurchaseOrderDetailScreenKt;
import com.zalvovel.presentation.picking.PurchaseOrderScreenKt;
import com.zalvovel.presentation.putaway.PutawayDetailScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnDetailScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceCustomerScreenKt;
import com.zalvovel.presentation.rs.RSIntegrationScreenKt;
import com.zalvovel.presentation.rs.WaybillScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScanScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScreenKt;
import com.zalvovel.presentation.shipping.ShippingScreenKt;
import com.zalvovel.presentation.shipping.ShippingSerialScreenKt;

// Dispatches a list item (index, row, composer, changed flags) to the matching screen's row composable.
public final class CheckingRowScreenRouter implements kotlin.jvm.functions.Function4 {
    /**
     * Selects the target in invoke: 0 to 27 each have their own case, and every other value,
     * negative ones included, reaches the default shipping-serial target.
     */
    public final int variant;
    /**
     * Passed unchanged as the first argument to whichever composable is chosen; invoke never calls
     * it directly.
     */
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * Callback comes before variant. The variant must agree with the row class the caller's list
     * holds, because invoke casts the row without checking it.
     */
    public CheckingRowScreenRouter(kotlin.jvm.functions.Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    /**
     * Raw Function4 signature, so every argument arrives as Object. A null index or changed value
     * throws NullPointerException when unboxed, and a row of the wrong class for the variant
     * throws ClassCastException before any composable runs.
     */
    @Override
    public final Object invoke(Object indexObj, Object row, Object composer, Object changed) {
        // Read once into a local, so the switch and every branch see the same value.
        int variant = this.variant;
        int index = ((Integer) indexObj).intValue();
        // Example: an instance built with variant 8 casts the row to LoadingListGroupedRow and
        // calls LoadingScreenKt.loadingListItem; the same instance given a ShippingRow would throw
        // at that cast.
        switch (variant) {
            case 0:
                // The changed value is unboxed and passed through as an int; this class does not
                // inspect its bits.
                return CheckingScreenKt.checkingListItem(this.callback, index, (CheckingListGroupedRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 1:
                return CountingDetailScreenKt.receivingDetailItem(this.callback, index, (ReceivingDetailRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 2:
                return CountingScreenKt.receivingByPartnerItem(this.callback, index, (ReceivingByPartnerRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 3:
                return CountingScreenKt.receivingItem(this.callback, index, (ReceivingRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 4:
                return CountingSerialScreenKt.receivingSerialItem(this.callback, index, (ReceivingSerialRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 5:
                return CycleDetailScreenKt.cycleDetailItem(this.callback, index, (CycleDetailRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 6:
                return CycleScreenKt.cycleItem(this.callback, index, (CycleRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 7:
                // Cases 7 and 11 both take a PalletConfirmRow but call functions in different
                // screen files, so the variant, not the row class, decides which layout is drawn.
                return LoadingDetailScreenKt.palletConfirmItem(this.callback, index, (PalletConfirmRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 8:
                return LoadingScreenKt.loadingListItem(this.callback, index, (LoadingListGroupedRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 9:
                return ManualPutawayScreenKt.manualPutawayItem(this.callback, index, (ManualPutawayRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 10:
                return PutawayScreenKt.putawayListGroupedItem(this.callback, index, (PutawayListGroupedRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 11:
                return PalletConfirmScreenKt.palletConfirmItem(this.callback, index, (PalletConfirmRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 12:
                return PalletInventoryScreenKt.palletInventoryItem(this.callback, index, (PalletInventoryRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 13:
                return PickByItemScreenKt.pickByItemRowItem(this.callback, index, (PickByItemRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 14:
                return PickingScreenKt.pickingListItem(this.callback, index, (PickingListGroupedRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 15:
                // Cases 13 and 15 likewise share PickByItemRow and a function name, yet call into
                // different files.
                return PickingScreenKt.pickByItemRowItem(this.callback, index, (PickByItemRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 16:
                return PurchaseOrderDetailScreenKt.purchaseOrderDetailItem(this.callback, index, (PurchaseOrderDetailListBDRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 17:
                return PurchaseOrderScreenKt.purchaseOrderItem(this.callback, index, (PurchaseOrderListBDRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 18:
                return PutawayDetailScreenKt.putawayListItem(this.callback, index, (PutawayListRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 19:
                return ReturnDetailScreenKt.returnDetailItem(this.callback, index, (ReturnDetailRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 20:
                return ReturnScreenKt.returnItem(this.callback, index, (ReturnRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 21:
                return PODInvoiceCustomerScreenKt.podInvoiceByCustomerItem(this.callback, index, (PODInvoiceByCustomerRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 22:
                // Cases 21 and 22 share PODInvoiceByCustomerRow and the same file, splitting
                // between the plain item and the selection item.
                return PODInvoiceCustomerScreenKt.podInvoiceByCustomerSelectionItem(this.callback, index, (PODInvoiceByCustomerRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 23:
                return RSIntegrationScreenKt.podInvoiceItem(this.callback, index, (PODInvoiceRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 24:
                return WaybillScreenKt.waybillInfoItem(this.callback, index, (WaybillInfoRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 25:
                return ShippingDetailSerialScanScreenKt.serialScanItem(this.callback, index, (ShippingDetailSerialItemRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 26:
                return ShippingDetailSerialScreenKt.shippingDetailSerialItem(this.callback, index, (ShippingDetailSerialRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            case 27:
                return ShippingScreenKt.shippingItem(this.callback, index, (ShippingRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
            // Reached by 28 and by any value outside 0 to 27. A wrong variant therefore shows up
            // as a failed cast to ShippingSerialRow, not as an unmatched-variant error.
            default:
                return ShippingSerialScreenKt.shippingSerialItem(this.callback, index, (ShippingSerialRow) row, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
        }
    }
}
