package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2

import J3.d_2
import J3.i_2

import androidx.compose.runtime.Composable

import com.zalvovel.presentation.common.utils.ScreenTransition

object PutawayScreenDestination: DirectionDestination {
	override val baseRoute: String = "putaway_screen"

	override val route: String = "$baseRoute"

	override val style: d_2 = ScreenTransition

	/**
	 * With no arguments to encode, the object itself is the direction and its route equals
	 * baseRoute.
	 */
	operator fun invoke(): i_2 = this

	@Composable
	override fun b_2<Unit>.Content() {
		val implScope = this as a_2<Unit>
		com.zalvovel.presentation.manual_putaway.PutawayScreen(navigator = implScope.g())
	}
}
