/*
 * Serves as one two-argument function class for 29 screen bodies across the picking, putaway,
 * return receiving, rs, shipping and transfer packages. Each instance stores two untyped objects,
 * two ints and a variant. invoke casts the stored objects to the types that variant's target
 * expects, casts its own arguments to m_2 and Integer, and forwards all six values to that
 * screen's Kt function. Because the stored objects are plain Object, a mismatch between variant
 * and captured types surfaces only at invoke time, as a ClassCastException.
 */
package com.zalvovel.presentation.picking;

import c4.a_2;
import c4.c_2;
import c4.e_2;

import com.zalvovel.data.picking.models.PickByItemRow;
import com.zalvovel.presentation.picking.contracts.PickByItemContract;
import com.zalvovel.presentation.picking.contracts.PickingContract;
import com.zalvovel.presentation.picking.contracts.PickingDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingListBDContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract;
import com.zalvovel.presentation.picking.viewModels.PickByItemViewModel;
import com.zalvovel.presentation.picking.viewModels.PickingViewModel;
import com.zalvovel.presentation.picking.viewModels.PurchaseOrderViewModel;
import com.zalvovel.presentation.putaway.PutawayDetailScreenKt;
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract;
import com.zalvovel.presentation.return_receiving.ReturnDetailScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnScreenKt;
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract;
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract;
import com.zalvovel.presentation.return_receiving.viewmodels.ReturnViewModel;
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceCustomerScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;
import com.zalvovel.presentation.rs.RSIntegrationScreenKt;
import com.zalvovel.presentation.rs.WaybillScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;
import com.zalvovel.presentation.rs.contracts.WaybillContract;
import com.zalvovel.presentation.rs.viewmodels.PODInvoiceCustomerViewModel;
import com.zalvovel.presentation.rs.viewmodels.RSIntegrationViewModel;
import com.zalvovel.presentation.rs.viewmodels.WaybillViewModel;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScanScreenKt;
import com.zalvovel.presentation.shipping.ShippingScreenKt;
import com.zalvovel.presentation.shipping.ShippingSerialScreenKt;
import com.zalvovel.presentation.shipping.contracts.ShippingContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract;
import com.zalvovel.presentation.shipping.viewmodels.ShippingSerialViewModel;
import com.zalvovel.presentation.shipping.viewmodels.ShippingViewModel;
import com.zalvovel.presentation.transfer.TransferScreenKt;
import com.zalvovel.presentation.transfer.contracts.TransferContract;
import com.zalvovel.presentation.transfer.viewmodels.TransferViewModel;

import H3.b_2;

import Q.m_2;

// Recomposition lambda shared by many screens; variant selects the screen and the captured argument types.
public final class ScreenContentBinder implements e_2 {
    /**
     * Fixed at construction, it picks both the target function and how firstArg and secondArg are
     * cast.
     */
    public final int variant;
    /**
     * Depending on the variant this holds a b_2, a contract State or a PickByItemRow; secondArg
     * likewise holds a view model, a c_2 or an a_2.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * firstIndex and secondIndex are never read here; they are forwarded as the third and fourth
     * arguments of every target, in the order stored.
     */
    public final int firstIndex;
    public final int secondIndex;

    /**
     * The order is the two objects, then the two ints, then the variant; for example new
     * ScreenContentBinder(state, callback, a, b, 6) makes invoke call
     * PickingScreenKt.recomposeContent(state, callback, a, b, composer, flags).
     */
    public ScreenContentBinder(Object obj, Object obj2, int i, int i2, int i3) {
        this.variant = i3;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.firstIndex = i;
        this.secondIndex = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case casts obj to m_2 and obj2 to Integer; the Integer cast does not unbox, so a
        // null second argument reaches the target as null.
        switch (this.variant) {
            case 0:
                // Variants 0, 5, 9, 13, 16, 18, 20, 24, 26 and 27 pair a b_2 with that screen's
                // view model, and variant 1 pairs a row with an a_2. All other variants pair a
                // contract State with a c_2.
                return PickByItemScreenKt.recomposeScreen((b_2) this.firstArg, (PickByItemViewModel) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 1:
                // Variant 1 is the only case where firstArg must be a PickByItemRow and secondArg
                // an a_2.
                return PickByItemScreenKt.recomposeProductItem((PickByItemRow) this.firstArg, (a_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 2:
                return PickByItemScreenKt.recomposeContent((PickByItemContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 3:
                // Variants 3 and 4 send a State and a c_2 to the picking detail and
                // PickingListBDScreenKt content functions; each State must be that screen's own
                // contract type or the cast throws.
                return PickingDetailScreenKt.recomposeContent((PickingDetailContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 4:
                return PickingListBDScreenKt.recomposeContent((PickingListBDContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 5:
                // Variants 5 and 6 are the picking list screen and content; 7 to 9 are the
                // purchase order detail content, list content and list screen.
                return PickingScreenKt.recomposeScreen((b_2) this.firstArg, (PickingViewModel) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 6:
                return PickingScreenKt.recomposeContent((PickingContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 7:
                return PurchaseOrderDetailScreenKt.recomposeContent((PurchaseOrderDetailContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 8:
                return PurchaseOrderScreenKt.recomposeContent((PurchaseOrderContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 9:
                return PurchaseOrderScreenKt.recomposeScreen((b_2) this.firstArg, (PurchaseOrderViewModel) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 10:
                // Variant 10 is the putaway detail content, and variants 11 to 13 cover return
                // receiving, where 11 calls returnDetailContent instead of a recompose-named
                // function.
                return PutawayDetailScreenKt.recomposeContent((PutawayDetailContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 11:
                return ReturnDetailScreenKt.returnDetailContent((ReturnDetailContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 12:
                return ReturnScreenKt.recomposeContent((ReturnReceivingContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 13:
                return ReturnScreenKt.recomposeScreen((b_2) this.firstArg, (ReturnViewModel) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 14:
                // Variants 14 to 21 cover the rs package: claim detail, customer content and
                // screen, invoice detail, and the integration and waybill screens and contents,
                // each screen variant taking its view model.
                return PODInvoiceClaimDetailScreenKt.recomposePODInvoiceClaimDetailContent((PODInvoiceClaimDetailContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 15:
                return PODInvoiceCustomerScreenKt.recomposeContent((PODInvoiceCustomerContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 16:
                return PODInvoiceCustomerScreenKt.recomposeScreen((b_2) this.firstArg, (PODInvoiceCustomerViewModel) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 17:
                return PODInvoiceDetailScreenKt.recomposeContent((PODInvoiceDetailContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 18:
                return RSIntegrationScreenKt.recomposeScreen((b_2) this.firstArg, (RSIntegrationViewModel) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 19:
                return RSIntegrationScreenKt.recomposeContent((RSIntegrationContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 20:
                return WaybillScreenKt.recomposeScreen((b_2) this.firstArg, (WaybillViewModel) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 21:
                return WaybillScreenKt.recomposeContent((WaybillContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 22:
                // Variants 22 to 26 cover shipping; 23 calls contentComposable and 26 calls
                // renderScreen, both with the same six-argument shape as the recompose functions.
                return ShippingDetailScreenKt.recomposeContent((ShippingDetailContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 23:
                return ShippingDetailSerialScanScreenKt.contentComposable((ShippingDetailSerialScanContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 24:
                return ShippingScreenKt.recomposeScreen((b_2) this.firstArg, (ShippingViewModel) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 25:
                return ShippingScreenKt.recomposeContent((ShippingContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 26:
                return ShippingSerialScreenKt.renderScreen((b_2) this.firstArg, (ShippingSerialViewModel) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            case 27:
                return TransferScreenKt.recomposeScreen((b_2) this.firstArg, (TransferViewModel) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
            // Variant 28 and any value outside 0 to 27, including negatives, render transfer
            // content, so an out-of-range variant built with other argument types fails on the
            // TransferContract.State cast.
            default:
                return TransferScreenKt.recomposeContent((TransferContract.State) this.firstArg, (c_2) this.secondArg, this.firstIndex, this.secondIndex, (m_2) obj, (Integer) obj2);
        }
    }
}
