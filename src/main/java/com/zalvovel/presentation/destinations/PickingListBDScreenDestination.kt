/*
 * Registers the BD picking list screen as a typed destination that needs two rows: a purchase
 * order row and one of its detail rows. invoke serializes both into the route path in a fixed
 * order. argsFrom reads them back by name from a Bundle or a SavedStateHandle, and Content passes
 * both to PickingListBDScreen with the scope's navigator. Each argument name has to match in
 * route, arguments and the lookups, and each row has to use the same nav type for writing and
 * reading.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDRow
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.purchaseOrderDetailListBDRowNavType
import com.zalvovel.presentation.navtype.purchaseOrderListBDRowNavType
import com.zalvovel.presentation.picking.PickingListBDScreen

object PickingListBDScreenDestination: TypedDestination<PickingListBDScreenDestination.NavArgs> {

    override val baseRoute: String
        get() = "picking_list_b_d_screen"

    /**
     * The placeholders fill in this order: purchase, then purchaseDetail. The serialized path in
     * invoke must keep that same order.
     */
    override val route: String = "$baseRoute/{purchase}/{purchaseDetail}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("purchase") { type = purchaseOrderListBDRowNavType },
            navArgument("purchaseDetail") { type = purchaseOrderDetailListBDRowNavType },
        )

    override fun invoke(navArgs: NavArgs): Direction {
        return invoke(navArgs.purchase, navArgs.purchaseDetail)
    }

    operator fun invoke(purchase: PurchaseOrderListBDRow, purchaseDetail: PurchaseOrderDetailListBDRow): Direction {
        // Each row goes through the nav type that arguments declares for its name, so it can be
        // parsed back under that name.
        return Direction("$baseRoute/${purchaseOrderListBDRowNavType.serializeValue(purchase)}/${purchaseOrderDetailListBDRowNavType.serializeValue(purchaseDetail)}")
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The scope holds the lazily read arguments and the navigator
        val args = navArgs
        val purchase = args.purchase
        val purchaseDetail = args.purchaseDetail
        PickingListBDScreen(
            navigator = destinationsNavigator,
            purchase = purchase,
            purchaseDetail = purchaseDetail
        )
    }

    override val style: DestinationStyle = ScreenTransition

    /**
     * Both arguments are mandatory. Purchase is read first, so when both are missing the purchase
     * error is the one thrown.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            purchase = purchaseOrderListBDRowNavType.safeGet(bundle, "purchase")
                ?: throw RuntimeException("'purchase' argument is mandatory, but was not present!"),
            purchaseDetail = purchaseOrderDetailListBDRowNavType.safeGet(bundle, "purchaseDetail")
                ?: throw RuntimeException("'purchaseDetail' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Uses the same keys and the same throw-on-missing rule as the Bundle form, for callers that
     * hold a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            purchase = purchaseOrderListBDRowNavType[savedStateHandle, "purchase"]
                ?: throw RuntimeException("'purchase' argument is mandatory, but was not present!"),
            purchaseDetail = purchaseOrderDetailListBDRowNavType[savedStateHandle,
                    "purchaseDetail"]
                ?: throw RuntimeException("'purchaseDetail' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Keeps both rows together, so invoke(navArgs) and Content can each receive them as one value.
     */
    data class NavArgs(
        val purchase: PurchaseOrderListBDRow,
        val purchaseDetail: PurchaseOrderDetailListBDRow,
    )
}
