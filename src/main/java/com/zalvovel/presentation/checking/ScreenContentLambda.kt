/*
 * Holds the arguments for one of the twenty-nine functions listed in invoke, chosen by an integer
 * kind, and calls that function when invoked with a composer and a changed value. Each constructor
 * fills the same five slots plus kind, but not in the same layout. The first puts the screen
 * argument in screenArg and the state in stateArg. The second puts the state in screenArg and a
 * w_2 value in stateArg, and the third fixes kind at 2. invoke casts its two parameters, then
 * casts the stored slots back to the types the selected branch expects, and returns that
 * function's result. If kind is paired with the wrong constructor or state type, a cast throws
 * ClassCastException.
 */
package com.zalvovel.presentation.checking

import Q.L0_2
import Q.m_2
import c4.c_2
import c4.e_2
import h0.n_2
import kotlin.jvm.internal.w_2
import x.x_2
import com.zalvovel.presentation.common.utils.UiState
import com.zalvovel.presentation.checking.contracts.CheckingContract
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract
import com.zalvovel.presentation.counting.CountingDetailScreen
import com.zalvovel.presentation.counting.CountingScreen
import com.zalvovel.presentation.counting.showTopBarAndList
import com.zalvovel.presentation.counting.contracts.CountingContract
import com.zalvovel.presentation.counting.contracts.CountingDetailContract
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract
import com.zalvovel.presentation.cycle_count.CycleDetailScreen
import com.zalvovel.presentation.cycle_count.CycleScreen
import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract
import com.zalvovel.presentation.loading.LoadingDetailScreen
import com.zalvovel.presentation.loading.LoadingScreen
import com.zalvovel.presentation.loading.contracts.LoadingContract
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract
import com.zalvovel.presentation.manual_putaway.ManualPutawayScreen
import com.zalvovel.presentation.manual_putaway.PutawayScreen
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract
import com.zalvovel.presentation.pallet.PalletConfirmScreen
import com.zalvovel.presentation.pallet.PalletInventoryHistoryScreen
import com.zalvovel.presentation.pallet.PalletInventoryScreen
import com.zalvovel.presentation.pallet.PalletProductScreen
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract
import com.zalvovel.presentation.pallet.contracts.PalletProductContract
import com.zalvovel.presentation.picking.renderPickItemContent
import com.zalvovel.presentation.picking.composeContentBody
import com.zalvovel.presentation.picking.PickingDetailScreen
import com.zalvovel.presentation.picking.PickingListBDScreen
import com.zalvovel.presentation.picking.PickingScreen
import com.zalvovel.presentation.picking.PurchaseOrderDetailScreen
import com.zalvovel.presentation.picking.PurchaseOrderScreen
import com.zalvovel.presentation.picking.contracts.PickByItemContract
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract
import com.zalvovel.presentation.picking.contracts.PickingContract
import com.zalvovel.presentation.picking.contracts.PickingDetailContract
import com.zalvovel.presentation.picking.contracts.PickingListBDContract
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract
import com.zalvovel.presentation.return_receiving.returnDetailLayout
import com.zalvovel.presentation.return_receiving.ReturnScreen
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract
import com.zalvovel.presentation.rs.contentLayout
import com.zalvovel.presentation.rs.contentBody
import com.zalvovel.presentation.rs.RSIntegrationScreen
import com.zalvovel.presentation.rs.WaybillScreen
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract
import com.zalvovel.presentation.rs.contracts.WaybillContract
import com.zalvovel.presentation.shipping.ShippingScreen
import com.zalvovel.presentation.shipping.contracts.ShippingContract

// Shared content lambda; kind selects which screen's content it renders
class ScreenContentLambda : e_2 {
    /**
     * Selects the branch in invoke. Kinds 0 to 27 each have their own callee, and any other value,
     * negative ones included, falls through to ShippingScreen. Only the third constructor sets
     * kind itself, to 2.
     */
    val kind: Int
    /**
     * Typed Any? because what it holds depends on the constructor: an L0_2 from the first and
     * third, or the state from the second. Each branch casts it back to the type its callee needs.
     */
    val screenArg: Any?
    val stateArg: Any?
    val onAction: c_2
    /**
     * Passed as-is to whichever function invoke calls, always in the slot right after onAction.
     */
    val modifierArg: n_2
    /**
     * Forwarded unchanged, right after modifierArg, to every branch's callee.
     */
    val scopeArg: x_2

    /**
     * Layout used by every kind except 5 and 6: the screen argument goes to screenArg and the
     * state to stateArg. The kind passed must name a branch whose State type matches the runtime
     * class of state. For example, kind 8 with a LoadingContract.State renders LoadingScreen,
     * while kind 8 with a PickingContract.State throws at the cast in invoke.
     */
    constructor(screenArg: L0_2, state: UiState, onAction: c_2, modifierArg: n_2, scopeArg: x_2, kind: Int) {
        this.kind = kind
        this.screenArg = screenArg
        this.stateArg = state
        this.onAction = onAction
        this.modifierArg = modifierArg
        this.scopeArg = scopeArg
    }

    /**
     * Layout for kinds 5 and 6, whose callees take the state first and a w_2 as their fifth
     * argument. Here the state is stored in screenArg and ref in stateArg, swapping the usual
     * slots. With kind 6, invoke casts screenArg to CycleCountContract.State and stateArg to w_2.
     * Using this constructor with kind 8 throws unless the stored state is also an L0_2, since
     * that branch casts screenArg to L0_2.
     */
    constructor(state: UiState, onAction: c_2, modifierArg: n_2, scopeArg: x_2, ref: w_2, kind: Int) {
        this.kind = kind
        this.screenArg = state
        this.onAction = onAction
        this.modifierArg = modifierArg
        this.scopeArg = scopeArg
        this.stateArg = ref
    }

    /**
     * Layout for kind 2 only. Because kind is fixed here, it cannot disagree with the
     * CountingDetailContract.State parameter. Parameters follow CountingDetailScreen's order,
     * state first and screen argument last, but storage matches the first constructor.
     */
    constructor(state: CountingDetailContract.State, onAction: c_2, modifierArg: n_2, scopeArg: x_2, screenArg: L0_2) {
        this.kind = 2
        this.stateArg = state
        this.onAction = onAction
        this.modifierArg = modifierArg
        this.scopeArg = scopeArg
        this.screenArg = screenArg
    }

    /**
     * Casts o to m_2 and o1 to Int before dispatching, so a null or wrongly typed argument makes a
     * cast throw. The composer and changed values pass through untouched as the last two arguments
     * of every callee. The callee's return value becomes invoke's result.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as m_2
        val changed = o1 as Int
        // Matching is on kind alone. Nothing checks that the stored objects fit the chosen branch
        // until that branch's casts run.
        return when (kind) {



            // Checking
            0 -> CheckingDetailContent(
                screenArg as L0_2,
                stateArg as CheckingDetailContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Same argument order as kind 0, but stateArg must be a CheckingContract.State rather
            // than the detail state.
            1 -> CheckingScreen(
                screenArg as L0_2,
                stateArg as CheckingContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // The one branch whose callee takes the state before the screen argument. The third
            // constructor sets this kind.
            2 -> CountingDetailScreen(
                stateArg as CountingDetailContract.State,
                onAction,
                modifierArg,
                scopeArg,
                screenArg as L0_2,
                composer,
                changed
            )



            // Calls showTopBarAndList; stateArg must be a CountingPartnerDetailContract.State or
            // the cast throws.
            3 -> showTopBarAndList(
                screenArg as L0_2,
                stateArg as CountingPartnerDetailContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Counting
            4 -> CountingScreen(
                screenArg as L0_2,
                stateArg as CountingContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            /*
              Cycle Count
             */

            5 -> CycleDetailScreen(
                screenArg as CycleDetailContract.State,
                onAction,
                modifierArg,
                scopeArg,
                stateArg as w_2,
                composer,
                changed
            )

            // Like kind 5, this branch reads the state from screenArg and the w_2 from stateArg,
            // so it expects the second constructor's layout.
            6 -> CycleScreen(
                screenArg as CycleCountContract.State,
                onAction,
                modifierArg,
                scopeArg,
                stateArg as w_2,
                composer,
                changed
            )


            // Loading
            7 -> LoadingDetailScreen(
                screenArg as L0_2,
                stateArg as LoadingDetailContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Expects a LoadingContract.State in stateArg; kind 7 is the detail variant with the
            // same argument shape.
            8 -> LoadingScreen(
                screenArg as L0_2,
                stateArg as LoadingContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Manual Putaway
            9 -> ManualPutawayScreen(
                screenArg as L0_2,
                stateArg as ManualPutawayContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Expects a PutawayContract.State, not the ManualPutawayContract.State used by kind 9.
            10 -> PutawayScreen(
                screenArg as L0_2,
                stateArg as PutawayContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Pallet
            11 -> PalletConfirmScreen(
                screenArg as L0_2,
                stateArg as PalletConfirmContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Expects a PalletInventoryHistoryContract.State in stateArg.
            12 -> PalletInventoryHistoryScreen(
                screenArg as L0_2,
                stateArg as PalletInventoryHistoryContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Expects a PalletInventoryContract.State; kind 12 is the history variant.
            13 -> PalletInventoryScreen(
                screenArg as L0_2,
                stateArg as PalletInventoryContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Expects a PalletProductContract.State. This is the last of the pallet branches,
            // kinds 11 to 14.
            14 -> PalletProductScreen(
                screenArg as L0_2,
                stateArg as PalletProductContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Pick Item
            15 -> renderPickItemContent(
                screenArg as L0_2,
                stateArg as PickByItemDetailContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Calls composeContentBody with a PickByItemContract.State; kind 15 takes the item
            // detail state instead.
            16 -> composeContentBody(
                screenArg as L0_2,
                stateArg as PickByItemContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            /**
             * PICKING
             */

            17 -> PickingDetailScreen(
                screenArg as L0_2,
                stateArg as PickingDetailContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Expects a PickingListBDContract.State in stateArg.
            18 -> PickingListBDScreen(
                screenArg as L0_2,
                stateArg as PickingListBDContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Expects a PickingContract.State; kind 17 is its detail counterpart.
            19 -> PickingScreen(
                screenArg as L0_2,
                stateArg as PickingContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Expects a PurchaseOrderDetailContract.State in stateArg.
            20 -> PurchaseOrderDetailScreen(
                screenArg as L0_2,
                stateArg as PurchaseOrderDetailContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Expects a PurchaseOrderContract.State, unlike the detail state taken by kind 20.
            21 -> PurchaseOrderScreen(
                screenArg as L0_2,
                stateArg as PurchaseOrderContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )


            //return
            22 -> returnDetailLayout(
                screenArg as L0_2,
                stateArg as ReturnDetailContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Expects a ReturnReceivingContract.State, while kind 22's returnDetailLayout takes
            // the ReturnDetailContract.State.
            23 -> ReturnScreen(
                screenArg as L0_2,
                stateArg as ReturnReceivingContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )


            // RS
            24 -> contentLayout(
                screenArg as L0_2,
                stateArg as PODInvoiceCustomerContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Calls contentBody with a PODInvoiceDetailContract.State; kind 24 calls contentLayout
            // with the customer state.
            25 -> contentBody(
                screenArg as L0_2,
                stateArg as PODInvoiceDetailContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Expects an RSIntegrationContract.State in stateArg.
            26 -> RSIntegrationScreen(
                screenArg as L0_2,
                stateArg as RSIntegrationContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            // Last explicit kind. Any value above 27 or below 0 goes to the else branch below,
            // which casts stateArg to ShippingContract.State.
            27 -> WaybillScreen(
                screenArg as L0_2,
                stateArg as WaybillContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )

            else -> ShippingScreen(
                screenArg as L0_2,
                stateArg as ShippingContract.State,
                onAction,
                modifierArg,
                scopeArg,
                composer,
                changed
            )
        }
    }
    }
