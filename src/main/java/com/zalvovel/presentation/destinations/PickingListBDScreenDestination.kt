package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import P3.e_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDRow
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.purchaseOrderDetailListBDRowNavType
import com.zalvovel.presentation.navtype.purchaseOrderListBDRowNavType
import com.zalvovel.presentation.picking.PickingListBDScreen
import t0.c_2

object PickingListBDScreenDestination: TypedDestination<PickingListBDScreenDestination.NavArgs> {

    override val baseRoute: String
        get() = "picking_list_b_d_screen"

    /**
     * The segment order is purchase, then purchaseDetail. Each placeholder name must match its key
     * in arguments and in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{purchase}/{purchaseDetail}"

    override val arguments: List<M1.e_2>
        get() = c_2.K(
            arrayOf(
                e4.a_2.H({
            this.a(purchaseOrderListBDRowNavType)
        }, "purchase"),
                e4.a_2.H({
            this.a(purchaseOrderDetailListBDRowNavType)
        }, "purchaseDetail"),
            )
        )

    override fun invoke(navArgs: NavArgs): i_2 {
        return invoke(navArgs.purchase, navArgs.purchaseDetail)
    }

    operator fun invoke(purchase: PurchaseOrderListBDRow, purchaseDetail: PurchaseOrderDetailListBDRow): i_2 {
        // Values are serialized in the same order as the pattern, giving
        // base/purchase/purchaseDetail. Swapping them would put each value under the other's key.
        return y2.a_2.d("$baseRoute/${purchaseOrderListBDRowNavType.serializeValue(purchase)}/${purchaseOrderDetailListBDRowNavType.serializeValue(purchaseDetail)}")
    }

    @Composable
    override fun b_2<NavArgs>.Content() {
        // the scope implementation holds the lazily read arguments and the navigator
        val scopeImpl = this as a_2<*>
        // Both casts assume this concrete scope and argument holder; any other scope type throws
        // ClassCastException.
        val args = (scopeImpl.a as e_2<*>).value as NavArgs
        val purchase = args.purchase
        val purchaseDetail = args.purchaseDetail
        PickingListBDScreen(
            navigator = scopeImpl.g(),
            purchase = purchase,
            purchaseDetail = purchaseDetail
        )
    }

    override val style: d_2 = ScreenTransition

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // Each argument is required on its own. Kotlin evaluates them in order, so if purchase is
        // absent it throws before purchaseDetail is read.
        return NavArgs(
            purchase = purchaseOrderListBDRowNavType.safeGet(bundle, "purchase")
                ?: throw RuntimeException("'purchase' argument is mandatory, but was not present!"),
            purchaseDetail = purchaseOrderDetailListBDRowNavType.safeGet(bundle, "purchaseDetail")
                ?: throw RuntimeException("'purchaseDetail' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            purchase = purchaseOrderListBDRowNavType[savedStateHandle, "purchase"]
                ?: throw RuntimeException("'purchase' argument is mandatory, but was not present!"),
            purchaseDetail = purchaseOrderDetailListBDRowNavType[savedStateHandle,
                    "purchaseDetail"]
                ?: throw RuntimeException("'purchaseDetail' argument is mandatory, but was not present!"),
        )
    }

    data class NavArgs(
        val purchase: PurchaseOrderListBDRow,
        val purchaseDetail: PurchaseOrderDetailListBDRow,
    )
}
