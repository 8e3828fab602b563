package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2

import J3.d_2
import J3.i_2

import M1.e_2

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
	 * "{putRow}" must match the argument name in getArguments and both argsFrom overloads;
	 * renaming only one of them breaks the lookup.
	 */
	override val route: String = "$baseRoute/{putRow}"

	override val style: d_2 = ScreenTransition

	override fun getArguments(): List<e_2> = listOf(
			e4.a_2.H({
						a(putawayListGroupedRowNavType)
					}, "putRow")
		)

	/**
	 * A missing row throws rather than yielding null, so the screen never opens without a putaway
	 * row.
	 */
	override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(putRow = putawayListGroupedRowNavType.safeGet(bundle, "putRow") ?:
			throw RuntimeException("'putRow' argument is mandatory, but was not present!"))

	override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(putRow = putawayListGroupedRowNavType.get(savedStateHandle, "putRow") ?:
			throw RuntimeException("'putRow' argument is mandatory, but was not present!"))

	override operator fun invoke(navArgs: NavArgs): i_2 = invoke(navArgs.putRow)

	/**
	 * The row is serialized into the route path with the same nav type that argsFrom uses to read
	 * it back.
	 */
	operator fun invoke(putRow: PutawayListGroupedRow): i_2 = y2.a_2.d("$baseRoute/${putawayListGroupedRowNavType.serializeValue(putRow)}")

	@Composable
	override fun b_2<NavArgs>.Content() {
		val implScope = this as a_2<NavArgs>
		val destinationArgs = (implScope.a.value as NavArgs)
		com.zalvovel.presentation.putaway.PutawayDetailScreen(
					navigator = implScope.g(),
					putRow = destinationArgs.component1()
				)
	}
}
