package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.picking.PickingScreen

object PickingScreenDestination: DirectionDestination {

    override val baseRoute: String
        get() = "picking_screen"

    /**
     * With no arguments the route is just the base route, so the object itself can serve as the
     * direction.
     */
    override val route: String = baseRoute

    /**
     * Returns the singleton because there is nothing to serialize.
     */
    operator fun invoke(): i_2 = this

    @Composable
    override fun b_2<Unit>.Content() {
        PickingScreen(
            navigator = (this as a_2<*>).g()
        )
    }

    override val style: d_2 = ScreenTransition
}
