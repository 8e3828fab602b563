package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.picking.PickByItemScreen

object PickByItemScreenDestination : DirectionDestination {

    override val baseRoute: String = "pick_by_item_screen"
    /**
     * Takes no arguments, so route equals baseRoute and invoke hands back this object as the
     * direction.
     */
    override val route: String = baseRoute
    override val style: d_2 = ScreenTransition

    @Composable
    override fun b_2<Unit>.Content() {
        val scope = this as a_2
        PickByItemScreen(scope.g())
    }

    operator fun invoke(): i_2 = this
}
