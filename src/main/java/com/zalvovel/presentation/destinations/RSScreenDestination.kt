package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2

import J3.d_2
import J3.i_2

import androidx.compose.runtime.Composable

import com.zalvovel.presentation.common.utils.ScreenTransition

object RSScreenDestination: DirectionDestination {
	override val baseRoute: String = "r_s_screen"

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
		com.zalvovel.presentation.rs.RSScreen(navigator = implScope.g())
	}
}
