/*
 * Registers the putaway detail screen as a navigation destination that carries one
 * PutawayListGroupedRow. invoke serializes the row into the route through
 * putawayListGroupedRowNavType. On arrival, argsFrom decodes the row with the same nav type from a
 * Bundle or SavedStateHandle, and Content forwards it with the navigator to PutawayDetailScreen.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle

import com.zalvovel.data.putaway.model.PutawayListGroupedRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.putawayListGroupedRowNavType

object PutawayDetailScreenDestination: TypedDestination<PutawayDetailScreenDestination.NavArgs> {
	data class NavArgs(val putRow: PutawayListGroupedRow)

	override val baseRoute: String = "putaway_detail_screen"

	/**
	 * "{putRow}" must match the argument name in arguments and both argsFrom overloads;
	 * renaming only one of them breaks the lookup.
	 */
	override val route: String = "$baseRoute/{putRow}"

	override val style: DestinationStyle = ScreenTransition

	/**
	 * Because this is declared with a getter, each read builds a fresh list. The nav type set here
	 * is what turns the {putRow} segment back into a row.
	 */
	override val arguments: List<NamedNavArgument> get() = listOf(
			navArgument("putRow") {
						type = putawayListGroupedRowNavType
					}
		)

	/**
	 * When the nav type returns null for the "putRow" key, a RuntimeException is thrown, so the
	 * screen never opens without a row.
	 */
	override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(putRow = putawayListGroupedRowNavType.safeGet(bundle, "putRow") ?:
			throw RuntimeException("'putRow' argument is mandatory, but was not present!"))

	override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(putRow = putawayListGroupedRowNavType.get(savedStateHandle, "putRow") ?:
			throw RuntimeException("'putRow' argument is mandatory, but was not present!"))

	override operator fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.putRow)

	operator fun invoke(putRow: PutawayListGroupedRow): Direction = Direction("$baseRoute/${putawayListGroupedRowNavType.serializeValue(putRow)}")

	@Composable
	override fun DestinationScope<NavArgs>.Content() {
		// component1 on the NavArgs data class is its putRow property.
		val destinationArgs = navArgs
		com.zalvovel.presentation.putaway.PutawayDetailScreen(
					navigator = destinationsNavigator,
					putRow = destinationArgs.component1()
				)
	}
}
