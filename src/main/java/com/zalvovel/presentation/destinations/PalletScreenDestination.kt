package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.pallet.PalletScreen

object PalletScreenDestination : DirectionDestination {

    override val baseRoute: String = "pallet_screen"
    /**
     * There are no arguments, so the route is the bare base route and invoke can return the object
     * itself.
     */
    override val route: String = baseRoute
    override val style: d_2 = ScreenTransition

    @Composable
    override fun b_2<Unit>.Content() {
        val scope = this as a_2
        PalletScreen(scope.g())
    }

    operator fun invoke(): i_2 = this
}
