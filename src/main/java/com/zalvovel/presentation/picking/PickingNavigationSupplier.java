/*
 * Serves as one no-argument callback type for nineteen actions across purchase order, putaway,
 * return, RS, shipping and transfer screens. Two untyped fields hold the captured values, and kind
 * decides both which helper runs and what types those values are cast to. In most kinds primary is
 * the event function and secondary is a row, state or tab. Kinds 6 and 12 use a different pairing,
 * so whoever constructs an instance must match the pair to the kind.
 */
package com.zalvovel.presentation.picking;

import com.zalvovel.data.picking.models.PurchaseOrderListBDRow;
import com.zalvovel.data.putaway.model.PutawayListRow;
import com.zalvovel.data.return_receiving.models.ReturnDetailRow;
import com.zalvovel.data.rs.models.PODInvoiceDetailRow;
import com.zalvovel.data.rs.models.PODInvoiceRow;
import com.zalvovel.data.rs.models.WaybillInfoRow;
import com.zalvovel.data.shipping.models.ShippingDetailSerialItemRow;
import com.zalvovel.data.shipping.models.ShippingDetailSerialRow;
import com.zalvovel.data.shipping.models.ShippingSerialRow;
import com.zalvovel.data.transfer.models.TransferRow;
import com.zalvovel.presentation.putaway.PutawayDetailScreenKt;
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract;
import com.zalvovel.presentation.return_receiving.ReturnDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceCustomerScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;
import com.zalvovel.presentation.rs.RSIntegrationScreenKt;
import com.zalvovel.presentation.rs.WaybillScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;
import com.zalvovel.presentation.rs.contracts.WaybillContract;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScanScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScreenKt;
import com.zalvovel.presentation.shipping.ShippingSerialScreenKt;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract;
import com.zalvovel.presentation.transfer.TransferScreenKt;
import com.zalvovel.presentation.transfer.contracts.TransferContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickingNavigationSupplier implements Function0 {
    /**
     * Declared as Object so one class can carry different types. The cast happens on each invoke,
     * not at construction, so a wrong type only fails when the callback runs.
     */
    public final Object primary;
    public final Object secondary;
    public final int kind;

    /**
     * Unlike the other suppliers here, kind sits between the two captured values, as in (onEvent,
     * 17, row) for onTransferRowClick.
     */
    public PickingNavigationSupplier(Object dep1, int i, Object dep2) {
        this.kind = i;
        this.primary = dep1;
        this.secondary = dep2;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A cast throws ClassCastException when the pair does not fit the kind. A null
                // value passes the cast unchanged and reaches the helper as null.
                return PurchaseOrderScreenKt.onPoListRowClick((Function1) this.primary, (PurchaseOrderListBDRow) this.secondary);
            case 1:
                return PutawayDetailScreenKt.onPutawayStateChange((Function1) this.primary, (PutawayDetailContract.State) this.secondary);
            case 2:
                return PutawayDetailScreenKt.onPutawayRowSelect((Function1) this.primary, (PutawayListRow) this.secondary);
            case 3:
                return ReturnDetailScreenKt.selectForDelete((Function1) this.primary, (ReturnDetailRow) this.secondary);
            case 4:
                return PODInvoiceCustomerScreenKt.onSelectTab((Function1) this.primary, (PODInvoiceCustomerContract.ClaimTab) this.secondary);
            case 5:
                return PODInvoiceDetailScreenKt.onSave((Function1) this.primary, (PODInvoiceDetailContract.State) this.secondary);
            case 6:
                // Kind 6 reverses the usual layout: the row is primary and a Function0, rather
                // than the event function, is secondary.
                return PODInvoiceDetailScreenKt.onClaimClick((PODInvoiceDetailRow) this.primary, (Function0) this.secondary);
            case 7:
                return RSIntegrationScreenKt.onRsStateChange((Function1) this.primary, (RSIntegrationContract.State) this.secondary);
            case 8:
                return RSIntegrationScreenKt.onRsInvoiceClick((Function1) this.primary, (PODInvoiceRow) this.secondary);
            case 9:
                return WaybillScreenKt.onWaybillStateChange((Function1) this.primary, (WaybillContract.State) this.secondary);
            case 10:
                return WaybillScreenKt.onWaybillRowClick((Function1) this.primary, (WaybillInfoRow) this.secondary);
            case 11:
                return ShippingDetailScreenKt.onShippingStateChange((Function1) this.primary, (ShippingDetailContract.State) this.secondary);
            case 12:
                // Kind 12 carries no callback at all; both values are rows passed to
                // createSerialParams.
                return ShippingDetailSerialScanScreenKt.createSerialParams((ShippingDetailSerialRow) this.primary, (ShippingSerialRow) this.secondary);
            case 13:
                return ShippingDetailSerialScanScreenKt.onDeleteSerial((Function1) this.primary, (ShippingDetailSerialScanContract.State) this.secondary);
            case 14:
                return ShippingDetailSerialScanScreenKt.onSelectForDelete((Function1) this.primary, (ShippingDetailSerialItemRow) this.secondary);
            case 15:
                return ShippingDetailSerialScreenKt.onSerialRowClick((Function1) this.primary, (ShippingDetailSerialRow) this.secondary);
            case 16:
                return ShippingSerialScreenKt.onShippingClick((Function1) this.primary, (ShippingSerialRow) this.secondary);
            case 17:
                return TransferScreenKt.onTransferRowClick((Function1) this.primary, (TransferRow) this.secondary);
            // Kind 18 and every unmatched kind cast secondary to TransferContract.TransferTab.
            default:
                return TransferScreenKt.onSelectTransferTab((Function1) this.primary, (TransferContract.TransferTab) this.secondary);
        }
    }
}
