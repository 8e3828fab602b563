/*
 * Registers the purchase order detail screen as a navigation destination that carries one
 * PurchaseOrderListBDRow. invoke serializes the row into the route through
 * purchaseOrderListBDRowNavType. On arrival, argsFrom decodes the row with the same nav type from
 * a Bundle or SavedStateHandle, and Content passes it with the navigator to
 * PurchaseOrderDetailScreen.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope

import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

import androidx.navigation.NamedNavArgument

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import androidx.lifecycle.SavedStateHandle

import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.purchaseOrderListBDRowNavType

object PurchaseOrderDetailScreenDestination: TypedDestination<PurchaseOrderDetailScreenDestination.NavArgs> {
	data class NavArgs(val purchase: PurchaseOrderListBDRow)

	override val baseRoute: String = "purchase_order_detail_screen"

	/**
	 * The placeholder name "purchase" must match the navArgument name and the argsFrom keys, or
	 * the value is never found when the route is matched.
	 */
	override val route: String = "$baseRoute/{purchase}"

	override val style: DestinationStyle = ScreenTransition

	override val arguments: List<NamedNavArgument> = listOf(
			navArgument("purchase") { type = purchaseOrderListBDRowNavType }
		)

	/**
	 * When the nav type returns null for the "purchase" key, a RuntimeException is thrown, so the
	 * screen never opens without a row.
	 */
	override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(purchase = purchaseOrderListBDRowNavType.safeGet(bundle, "purchase") ?:
			throw RuntimeException("'purchase' argument is mandatory, but was not present!"))

	override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(purchase = purchaseOrderListBDRowNavType.get(savedStateHandle, "purchase") ?:
			throw RuntimeException("'purchase' argument is mandatory, but was not present!"))

	override operator fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.purchase)

	operator fun invoke(purchase: PurchaseOrderListBDRow): Direction = Direction("$baseRoute/${purchaseOrderListBDRowNavType.serializeValue(purchase)}")

	@Composable
	override fun DestinationScope<NavArgs>.Content() {
		// component1 is the purchase property of the NavArgs data class.
		com.zalvovel.presentation.picking.PurchaseOrderDetailScreen(
					navigator = destinationsNavigator,
					purchase = navArgs.component1()
				)
	}
}
