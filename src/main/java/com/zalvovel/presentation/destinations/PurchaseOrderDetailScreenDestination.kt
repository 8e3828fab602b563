package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2

import J3.d_2
import J3.i_2

import M1.e_2

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle

import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.purchaseOrderListBDRowNavType

object PurchaseOrderDetailScreenDestination: TypedDestination<PurchaseOrderDetailScreenDestination.NavArgs> {
	data class NavArgs(val purchase: PurchaseOrderListBDRow)

	override val baseRoute: String = "purchase_order_detail_screen"

	/**
	 * "{purchase}" must match the argument name in getArguments and both argsFrom overloads;
	 * renaming only one of them breaks the lookup.
	 */
	override val route: String = "$baseRoute/{purchase}"

	override val style: d_2 = ScreenTransition

	override fun getArguments(): List<e_2> = listOf(
			e4.a_2.H({
						a(purchaseOrderListBDRowNavType)
					}, "purchase")
		)

	/**
	 * A missing row throws rather than yielding null, so the screen never opens without a
	 * purchase.
	 */
	override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(purchase = purchaseOrderListBDRowNavType.safeGet(bundle, "purchase") ?:
			throw RuntimeException("'purchase' argument is mandatory, but was not present!"))

	override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(purchase = purchaseOrderListBDRowNavType.get(savedStateHandle, "purchase") ?:
			throw RuntimeException("'purchase' argument is mandatory, but was not present!"))

	override operator fun invoke(navArgs: NavArgs): i_2 = invoke(navArgs.purchase)

	/**
	 * The row is serialized into the route path with the same nav type that argsFrom uses to read
	 * it back.
	 */
	operator fun invoke(purchase: PurchaseOrderListBDRow): i_2 = y2.a_2.d("$baseRoute/${purchaseOrderListBDRowNavType.serializeValue(purchase)}")

	@Composable
	override fun b_2<NavArgs>.Content() {
		val implScope = this as a_2<NavArgs>
		val destinationArgs = (implScope.a.value as NavArgs)
		com.zalvovel.presentation.picking.PurchaseOrderDetailScreen(
					navigator = implScope.g(),
					purchase = destinationArgs.component1()
				)
	}
}
