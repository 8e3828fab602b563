/*
 * Holds two untyped objects, an int mode and a selector kind. On invoke it casts the objects to
 * the types one screen function expects and calls that function. The first invoke argument is cast
 * to Q.m_2 and the second is unboxed from Integer. Every branch passes firstArg, secondArg and
 * mode in that order, then the two converted invoke arguments, so each target's parameter list
 * decides how the two objects must be built. Row branches pair a row model with a c4.a_2, content
 * branches pair a contract State with a c4.c_2, and the two dialog branches put a c4.a_2 first.
 */
package com.zalvovel.presentation.auth;

import com.zalvovel.data.checking.models.CheckingListGroupedRow;
import com.zalvovel.data.cycle_count.models.CycleDetailRow;
import com.zalvovel.data.loading.models.LoadingListGroupedRow;
import com.zalvovel.data.pallet.model.PalletConfirmRow;
import com.zalvovel.data.pallet.model.PalletInventoryRow;
import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDRow;
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow;
import com.zalvovel.data.putaway.model.PutawayListRow;
import com.zalvovel.data.receiving.model.ReceivingByPartnerRow;
import com.zalvovel.data.receiving.model.ReceivingSerialRow;
import com.zalvovel.data.return_receiving.models.ReturnDetailRow;
import com.zalvovel.data.rs.models.PODInvoiceRow;
import com.zalvovel.data.rs.models.WaybillInfoRow;
import com.zalvovel.data.shipping.models.ShippingDetailSerialItemRow;
import com.zalvovel.data.shipping.models.ShippingDetailSerialRow;
import com.zalvovel.presentation.checking.CheckingScreenKt;
import com.zalvovel.presentation.common.composables.ErrorDialogKt;
import com.zalvovel.presentation.counting.CountingPartnerDetailScreenKt;
import com.zalvovel.presentation.counting.CountingScreenKt;
import com.zalvovel.presentation.counting.CountingSerialScreenKt;
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;
import com.zalvovel.presentation.cycle_count.CycleDetailScreenKt;
import com.zalvovel.presentation.dashboard.DashboardContract;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;
import com.zalvovel.presentation.loading.LoadingDetailScreenKt;
import com.zalvovel.presentation.loading.LoadingScreenKt;
import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreenKt;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;
import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import com.zalvovel.presentation.pallet.PalletInventoryScreenKt;
import com.zalvovel.presentation.pallet.PalletProductScreenKt;
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;
import com.zalvovel.presentation.pallet.contracts.PalletProductContract;
import com.zalvovel.presentation.picking.PurchaseOrderDetailScreenKt;
import com.zalvovel.presentation.picking.PurchaseOrderScreenKt;
import com.zalvovel.presentation.putaway.PutawayDetailScreenKt;
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract;
import com.zalvovel.presentation.return_receiving.ReturnDetailScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnScreenKt;
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract;
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract;
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;
import com.zalvovel.presentation.rs.RSIntegrationScreenKt;
import com.zalvovel.presentation.rs.WaybillScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScanScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScreenKt;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;

/* Recompose callback shared by several screens; kind selects the composable to re-invoke. */
public final class ScreenDispatcher implements c4.e_2 {
    /**
     * Each value from 0 to 28 has its own case; any other value goes to the default shipping
     * serial row branch.
     */
    public final int kind;
    /**
     * Kept as Object until invoke, so a wrongly typed argument is not caught at construction; it
     * fails with ClassCastException on the first invoke. A null passes the cast and reaches the
     * target as null.
     */
    public final Object firstArg;
    /**
     * Typed per branch: usually a c4.a_2 or c4.c_2, but a String for kind 2 and a K0.f_2 for kind
     * 3.
     */
    public final Object secondArg;
    /**
     * Forwarded unchanged as the third argument of every target; no branch reads or alters it.
     */
    public final int mode;

    /**
     * The parameter order differs from the field order: the first int becomes mode and the second
     * becomes kind. For example, new ScreenDispatcher(0, 13, row, onClick) stores mode 0 and
     * routes to palletInventoryItem. Swapping the two ints would instead select case 0 with mode
     * 13.
     */
    public ScreenDispatcher(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.mode = i;
    }

    /**
     * Every branch unboxes changed from Integer, so null throws NullPointerException whichever
     * kind is set.
     */
    public final Object invoke(Object composer, Object changed) {
        // The cases are listed out of numeric order, but a switch matches by value, so their order
        // has no effect. A new target needs its own number above 28, because the default already
        // takes every unlisted value.
        switch (this.kind) {
            case 9:
                int iPalletConfirmItem = (Integer) changed;
                // Takes a PalletConfirmRow with a c4.a_2, even though the called function sits in
                // LoadingDetailScreenKt.
                return LoadingDetailScreenKt.palletConfirmItem((PalletConfirmRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iPalletConfirmItem);
            case 14:
                int iPalletProductContent = (Integer) changed;
                return PalletProductScreenKt.palletProductContent((PalletProductContract.State) this.firstArg, (c4.c_2) this.secondArg, mode, (Q.m_2) composer, iPalletProductContent);
            case 12:
                int iPalletConfirmContent = (Integer) changed;
                // Kinds 12 and 14 both take a pallet contract State with a c4.c_2, but from
                // different contracts, so each firstArg has to be built for its own kind.
                return PalletConfirmScreenKt.palletConfirmContent((PalletConfirmContract.State) this.firstArg, (c4.c_2) this.secondArg, mode, (Q.m_2) composer, iPalletConfirmContent);
            case 13:
                int iPalletInventoryItem = (Integer) changed;
                return PalletInventoryScreenKt.palletInventoryItem((PalletInventoryRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iPalletInventoryItem);
            case 17:
                int iPutawayListItem = (Integer) changed;
                return PutawayDetailScreenKt.putawayListItem((PutawayListRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iPutawayListItem);
            case 18:
                int iPutawayDetailContent = (Integer) changed;
                // Kinds 17 and 18 call into the same file: 17 takes a list row, and 18 takes the
                // screen's State.
                return PutawayDetailScreenKt.putawayDetailContent((PutawayDetailContract.State) this.firstArg, (c4.c_2) this.secondArg, mode, (Q.m_2) composer, iPutawayDetailContent);
            case 11:
                int iManualPutawayDetailContent = (Integer) changed;
                return ManualPutawayDetailScreenKt.manualPutawayDetailContent((ManualPutawayDetailContract.State) this.firstArg, (c4.c_2) this.secondArg, mode, (Q.m_2) composer, iManualPutawayDetailContent);
            case 16:
                int iPurchaseOrderItem = (Integer) changed;
                return PurchaseOrderScreenKt.purchaseOrderItem((PurchaseOrderListBDRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iPurchaseOrderItem);
            case 15:
                int iPurchaseOrderDetailItem = (Integer) changed;
                return PurchaseOrderDetailScreenKt.purchaseOrderDetailItem((PurchaseOrderDetailListBDRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iPurchaseOrderDetailItem);
            case 10:
                int iLoadingListItem = (Integer) changed;
                return LoadingScreenKt.loadingListItem((LoadingListGroupedRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iLoadingListItem);
            case 1:
                int iCheckingListItem = (Integer) changed;
                // Kind 1 expects a CheckingListGroupedRow; passing a different row model, such as
                // the loading one used by kind 10, fails the cast.
                return CheckingScreenKt.checkingListItem((CheckingListGroupedRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iCheckingListItem);
            case 5:
                int iReceivingByPartnerItem = (Integer) changed;
                return CountingScreenKt.receivingByPartnerItem((ReceivingByPartnerRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iReceivingByPartnerItem);
            case 4:
                int iShowContent = (Integer) changed;
                // Kind 4 takes the partner detail State, while kinds 5 and 6 next to it take row
                // models from the receiving package.
                return CountingPartnerDetailScreenKt.showContent((CountingPartnerDetailContract.State) this.firstArg, (c4.c_2) this.secondArg, mode, (Q.m_2) composer, iShowContent);
            case 6:
                int iSerialItemWithRemove = (Integer) changed;
                return CountingSerialScreenKt.serialItemWithRemove((ReceivingSerialRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iSerialItemWithRemove);
            case 8:
                int iDashboardContent = (Integer) changed;
                return DashboardScreenKt.dashboardContent((DashboardContract.State) this.firstArg, (c4.c_2) this.secondArg, mode, (Q.m_2) composer, iDashboardContent);
            case 2:
                int iErrorDialogWithMessage = (Integer) changed;
                // The first argument here is the c4.a_2 and the second is the message text, the
                // reverse of the row branches' object order.
                return ErrorDialogKt.errorDialogWithMessage((c4.a_2) this.firstArg, (String) this.secondArg, mode, (Q.m_2) composer, iErrorDialogWithMessage);
            case 3:
                int iErrorDialogWithContent = (Integer) changed;
                // Has the same layout as kind 2, except that secondArg must be a K0.f_2 instead of
                // a String.
                return ErrorDialogKt.errorDialogWithContent((c4.a_2) this.firstArg, (K0.f_2) this.secondArg, mode, (Q.m_2) composer, iErrorDialogWithContent);
            case 0:
                int iLoginContent = (Integer) changed;
                // The login screen reaches its content through this shared class, with a
                // LoginContract.State and a c4.c_2.
                return LoginScreenKt.loginContent((LoginContract.State) this.firstArg, (c4.c_2) this.secondArg, mode, (Q.m_2) composer, iLoginContent);
            case 7:
                int iCycleDetailItem = (Integer) changed;
                return CycleDetailScreenKt.cycleDetailItem((CycleDetailRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iCycleDetailItem);
            case 26:
                int iWaybillInfoItem = (Integer) changed;
                return WaybillScreenKt.waybillInfoItem((WaybillInfoRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iWaybillInfoItem);
            case 22:
                int iUpdateEditClaimSheet = (Integer) changed;
                // Kinds 22 and 23 take the claim detail State and the invoice detail State
                // respectively; these are separate contract types and cannot be swapped.
                return PODInvoiceClaimDetailScreenKt.updateEditClaimSheet((PODInvoiceClaimDetailContract.State) this.firstArg, (c4.c_2) this.secondArg, mode, (Q.m_2) composer, iUpdateEditClaimSheet);
            case 23:
                int iInvoiceSheetRecompose = (Integer) changed;
                return PODInvoiceDetailScreenKt.invoiceSheetRecompose((PODInvoiceDetailContract.State) this.firstArg, (c4.c_2) this.secondArg, mode, (Q.m_2) composer, iInvoiceSheetRecompose);
            case 25:
                int iPodInvoiceItem = (Integer) changed;
                // Kinds 24 and 25 both call RSIntegrationScreenKt: 25 needs a PODInvoiceRow, and
                // 24 needs RSIntegrationContract.State.
                return RSIntegrationScreenKt.podInvoiceItem((PODInvoiceRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iPodInvoiceItem);
            case 24:
                int iRsIntegrationContent = (Integer) changed;
                return RSIntegrationScreenKt.rsIntegrationContent((RSIntegrationContract.State) this.firstArg, (c4.c_2) this.secondArg, mode, (Q.m_2) composer, iRsIntegrationContent);
            case 28:
                int iSerialItemComposable = (Integer) changed;
                // Kind 28 takes a ShippingDetailSerialItemRow, a different type from the
                // ShippingDetailSerialRow the default branch expects.
                return ShippingDetailSerialScanScreenKt.serialItemComposable((ShippingDetailSerialItemRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iSerialItemComposable);
            case 27:
                int iShippingDetailContent = (Integer) changed;
                // Kind 27 is the only shipping branch that takes a State and a c4.c_2.
                return ShippingDetailScreenKt.shippingDetailContent((ShippingDetailContract.State) this.firstArg, (c4.c_2) this.secondArg, mode, (Q.m_2) composer, iShippingDetailContent);
            case 19:
                int iReturnDetailItem = (Integer) changed;
                return ReturnDetailScreenKt.returnDetailItem((ReturnDetailRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iReturnDetailItem);
            case 21:
                int iReturnReceivingContent = (Integer) changed;
                // Kind 21 takes the return receiving State, while kinds 19 and 20 both call
                // ReturnDetailScreenKt with a row and a detail State respectively.
                return ReturnScreenKt.returnReceivingContent((ReturnReceivingContract.State) this.firstArg, (c4.c_2) this.secondArg, mode, (Q.m_2) composer, iReturnReceivingContent);
            case 20:
                int iShowAddReturnDetailSheet = (Integer) changed;
                return ReturnDetailScreenKt.showAddReturnDetailSheet((ReturnDetailContract.State) this.firstArg, (c4.c_2) this.secondArg, mode, (Q.m_2) composer, iShowAddReturnDetailSheet);
            // Reached by any kind outside 0 to 28, for example 29 or -1, so a mistyped kind ends
            // up here and usually fails the ShippingDetailSerialRow cast.
            default:
                int iShippingDetailSerialItem = (Integer) changed;
                return ShippingDetailSerialScreenKt.shippingDetailSerialItem((ShippingDetailSerialRow) this.firstArg, (c4.a_2) this.secondArg, mode, (Q.m_2) composer, iShippingDetailSerialItem);
        }
    }
}
