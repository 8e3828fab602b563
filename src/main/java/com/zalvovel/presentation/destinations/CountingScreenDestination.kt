package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.counting.CountingScreen

/**
 * Takes no arguments, so route is just baseRoute and invoke returns this object as the direction.
 */
object CountingScreenDestination : DirectionDestination {
    override val style: d_2 = ScreenTransition
    override val baseRoute: String = "counting_screen"
    override val route: String =
        this.baseRoute

    operator fun invoke(): i_2 = this

    @Composable
    override fun b_2.Content() {
        CountingScreen((this as a_2).g())
    }
}
