/*
 * Registers the purchase order list screen as a navigation destination with no arguments. Because
 * the route has no placeholders, invoke returns the object itself as the Direction. Content hands
 * the destinations navigator to PurchaseOrderScreen.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope

import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

import androidx.compose.runtime.Composable

import com.zalvovel.presentation.common.utils.ScreenTransition

object PurchaseOrderScreenDestination: DirectionDestination {
	override val baseRoute: String = "purchase_order_screen"

	override val route: String = "$baseRoute"

	override val style: DestinationStyle = ScreenTransition

	operator fun invoke(): Direction = this

	@Composable
	override fun DestinationScope<Unit>.Content() {
		com.zalvovel.presentation.picking.PurchaseOrderScreen(navigator = destinationsNavigator)
	}
}
