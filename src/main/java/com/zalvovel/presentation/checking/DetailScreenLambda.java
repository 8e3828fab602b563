/*
 * Stores the arguments for one of seventeen detail screens and replays them when invoked with two
 * call-time values. invoke casts the stored row and view model to the types that screen expects.
 * It then calls the screen's recomposeScreen with navigation, row, model, changed and defaultMask,
 * followed by the call-time values. kind selects both the cast types and the target, so the row
 * and model given to the constructor must match kind or invoke throws ClassCastException. All
 * fields are final, so repeated invokes differ only in their call-time values.
 */
package com.zalvovel.presentation.checking;

import com.zalvovel.data.checking.models.CheckingListGroupedRow;
import com.zalvovel.data.cycle_count.models.CycleRow;
import com.zalvovel.data.loading.models.LoadingListGroupedRow;
import com.zalvovel.data.manual_putaway.models.ManualPutawayRow;
import com.zalvovel.data.pallet.model.PalletConfirmRow;
import com.zalvovel.data.pallet.model.PalletInventoryRow;
import com.zalvovel.data.picking.models.PickByItemRow;
import com.zalvovel.data.picking.models.PickingListGroupedRow;
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow;
import com.zalvovel.data.putaway.model.PutawayListGroupedRow;
import com.zalvovel.data.receiving.model.ReceivingByPartnerRow;
import com.zalvovel.data.receiving.model.ReceivingDetailRow;
import com.zalvovel.data.receiving.model.ReceivingRow;
import com.zalvovel.data.return_receiving.models.ReturnRow;
import com.zalvovel.data.shipping.models.ShippingRow;
import com.zalvovel.data.shipping.models.ShippingSerialRow;
import com.zalvovel.presentation.checking.viewModels.CheckingDetailViewModel;
import com.zalvovel.presentation.common.utils.BaseViewModel;
import com.zalvovel.presentation.counting.CountingDetailScreenKt;
import com.zalvovel.presentation.counting.CountingPartnerDetailScreenKt;
import com.zalvovel.presentation.counting.CountingSerialScreenKt;
import com.zalvovel.presentation.counting.viewmodels.CountingDetailByPartnerViewModel;
import com.zalvovel.presentation.counting.viewmodels.CountingDetailViewModel;
import com.zalvovel.presentation.counting.viewmodels.CountingSerialViewModel;
import com.zalvovel.presentation.cycle_count.CycleDetailScreenKt;
import com.zalvovel.presentation.cycle_count.viewmodels.CycleDetailViewModel;
import com.zalvovel.presentation.loading.LoadingDetailScreenKt;
import com.zalvovel.presentation.loading.viewmodels.LoadingDetailViewModel;
import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreenKt;
import com.zalvovel.presentation.manual_putaway.ManualPutawayScreenKt;
import com.zalvovel.presentation.manual_putaway.viewmodels.ManualPutawayDetailViewModel;
import com.zalvovel.presentation.manual_putaway.viewmodels.ManualPutawayViewModel;
import com.zalvovel.presentation.pallet.PalletInventoryHistoryScreenKt;
import com.zalvovel.presentation.pallet.PalletProductScreenKt;
import com.zalvovel.presentation.pallet.viewmodels.PalletInventoryHistoryViewModel;
import com.zalvovel.presentation.pallet.viewmodels.PalletProductViewModel;
import com.zalvovel.presentation.picking.PickByItemDetailScreenKt;
import com.zalvovel.presentation.picking.PickingDetailScreenKt;
import com.zalvovel.presentation.picking.PurchaseOrderDetailScreenKt;
import com.zalvovel.presentation.picking.viewModels.PickByItemDetailViewModel;
import com.zalvovel.presentation.picking.viewModels.PickingDetailViewModel;
import com.zalvovel.presentation.picking.viewModels.PurchaseOrderDetailViewModel;
import com.zalvovel.presentation.putaway.PutawayDetailScreenKt;
import com.zalvovel.presentation.putaway.viewmodels.PutawayDetailViewModel;
import com.zalvovel.presentation.return_receiving.ReturnDetailScreenKt;
import com.zalvovel.presentation.return_receiving.viewmodels.ReturnDetailViewModel;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailSerialScreenKt;
import com.zalvovel.presentation.shipping.viewmodels.ShippingDetailSerialViewModel;
import com.zalvovel.presentation.shipping.viewmodels.ShippingDetailViewModel;

// Recomposes one of the detail screens, selected by kind, with the stored arguments.
public final class DetailScreenLambda implements c4.e_2 {
    /**
     * Values 0 to 15 each pick one screen; any other value, including a negative one, falls
     * through to the shipping serial screen in the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to every recomposeScreen, whatever the kind.
     */
    public final H3.b_2 navigation;
    /**
     * Kept as Object because its concrete type depends on kind; it is narrowed only inside invoke.
     */
    public final Object row;
    /**
     * Typed as the shared base class for the same reason; each branch downcasts it to the single
     * view model class its screen accepts.
     */
    public final BaseViewModel viewModel;
    /**
     * changed and defaultMask are forwarded untouched; this class never reads or alters them.
     */
    public final int changed;
    public final int defaultMask;

    /**
     * Nothing is checked here, so a mismatch between kind and the row or model shows up only when
     * invoke runs.
     */
    public DetailScreenLambda(H3.b_2 navigation, Object row, BaseViewModel model, int changed, int defaultMask, int kind) {
        this.kind = kind;
        this.navigation = navigation;
        this.row = row;
        viewModel = model;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Each case sits in its own block so the locals row, model, composer and intValue can
        // reuse their names per branch; the local row shadows the field of the same name.
        switch (kind) {
            // Checking detail expects a CheckingListGroupedRow with a CheckingDetailViewModel.
            case 0:
                {
                    // The row is cast before the model, so when both are wrong the row cast is the
                    // one that throws.
                    CheckingListGroupedRow row = (CheckingListGroupedRow) this.row;
                    CheckingDetailViewModel model = (CheckingDetailViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    // Unboxing throws NullPointerException when the second argument is null; every
                    // branch unboxes the same way.
                    int intValue = (Integer) flagsArg;
                    // The argument order is the same in every branch: navigation, row, model,
                    // changed, defaultMask, then the two call-time values.
                    return CheckingDetailScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // Counting detail takes a ReceivingRow, a row type from the receiving data package,
            // together with a CountingDetailViewModel.
            case 1:
                {
                    ReceivingRow row = (ReceivingRow) this.row;
                    CountingDetailViewModel model = (CountingDetailViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return CountingDetailScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // Counting by partner expects a ReceivingByPartnerRow with a
            // CountingDetailByPartnerViewModel.
            case 2:
                {
                    ReceivingByPartnerRow row = (ReceivingByPartnerRow) this.row;
                    CountingDetailByPartnerViewModel model = (CountingDetailByPartnerViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return CountingPartnerDetailScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // The counting serial screen expects a ReceivingDetailRow with a
            // CountingSerialViewModel.
            case 3:
                {
                    ReceivingDetailRow row = (ReceivingDetailRow) this.row;
                    CountingSerialViewModel model = (CountingSerialViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return CountingSerialScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // Cycle count detail expects a CycleRow with a CycleDetailViewModel.
            case 4:
                {
                    CycleRow row = (CycleRow) this.row;
                    CycleDetailViewModel model = (CycleDetailViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return CycleDetailScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // Loading detail expects a LoadingListGroupedRow with a LoadingDetailViewModel.
            case 5:
                {
                    LoadingListGroupedRow row = (LoadingListGroupedRow) this.row;
                    LoadingDetailViewModel model = (LoadingDetailViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return LoadingDetailScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // Manual putaway detail takes a single ManualPutawayRow rather than a grouped row,
            // together with a ManualPutawayDetailViewModel.
            case 6:
                {
                    ManualPutawayRow row = (ManualPutawayRow) this.row;
                    ManualPutawayDetailViewModel model = (ManualPutawayDetailViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return ManualPutawayDetailScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // The manual putaway screen takes a PutawayListGroupedRow, the same row type as kind
            // 13. The row alone therefore cannot tell kinds 7 and 13 apart; only kind and the
            // ManualPutawayViewModel type decide which screen runs.
            case 7:
                {
                    PutawayListGroupedRow row = (PutawayListGroupedRow) this.row;
                    ManualPutawayViewModel model = (ManualPutawayViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return ManualPutawayScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // Pallet inventory history expects a PalletInventoryRow with a
            // PalletInventoryHistoryViewModel.
            case 8:
                {
                    PalletInventoryRow row = (PalletInventoryRow) this.row;
                    PalletInventoryHistoryViewModel model = (PalletInventoryHistoryViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return PalletInventoryHistoryScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // The pallet product screen expects a PalletConfirmRow with a PalletProductViewModel.
            case 9:
                {
                    PalletConfirmRow row = (PalletConfirmRow) this.row;
                    PalletProductViewModel model = (PalletProductViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return PalletProductScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // Pick by item detail expects a PickByItemRow with a PickByItemDetailViewModel.
            case 10:
                {
                    PickByItemRow row = (PickByItemRow) this.row;
                    PickByItemDetailViewModel model = (PickByItemDetailViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return PickByItemDetailScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // Picking detail expects a PickingListGroupedRow with a PickingDetailViewModel.
            case 11:
                {
                    PickingListGroupedRow row = (PickingListGroupedRow) this.row;
                    PickingDetailViewModel model = (PickingDetailViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return PickingDetailScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // Purchase order detail, which lives in the picking package, expects a
            // PurchaseOrderListBDRow with a PurchaseOrderDetailViewModel.
            case 12:
                {
                    PurchaseOrderListBDRow row = (PurchaseOrderListBDRow) this.row;
                    PurchaseOrderDetailViewModel model = (PurchaseOrderDetailViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return PurchaseOrderDetailScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // Putaway detail uses the same row type as kind 7 but needs a PutawayDetailViewModel.
            // For example, kind 13 with a ManualPutawayViewModel passes the row cast and then
            // fails at the model cast.
            case 13:
                {
                    PutawayListGroupedRow row = (PutawayListGroupedRow) this.row;
                    PutawayDetailViewModel model = (PutawayDetailViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return PutawayDetailScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // Return detail expects a ReturnRow with a ReturnDetailViewModel.
            case 14:
                {
                    ReturnRow row = (ReturnRow) this.row;
                    ReturnDetailViewModel model = (ReturnDetailViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return ReturnDetailScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // Shipping detail expects a ShippingRow with a ShippingDetailViewModel.
            case 15:
                {
                    ShippingRow row = (ShippingRow) this.row;
                    ShippingDetailViewModel model = (ShippingDetailViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    return ShippingDetailScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
            // Reached for kind 16 and for any value outside 0 to 15. It expects a
            // ShippingSerialRow with a ShippingDetailSerialViewModel, so an out-of-range kind
            // paired with another row type throws ClassCastException at the row cast.
            default:
                {
                    ShippingSerialRow row = (ShippingSerialRow) this.row;
                    ShippingDetailSerialViewModel model = (ShippingDetailSerialViewModel) viewModel;
                    Q.m_2 composer = (Q.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    // Like every branch, this returns whatever the chosen recomposeScreen returns,
                    // without change.
                    return ShippingDetailSerialScreenKt.recomposeScreen(navigation, row, model, changed, defaultMask, composer, intValue);
                }
        }
    }
}
