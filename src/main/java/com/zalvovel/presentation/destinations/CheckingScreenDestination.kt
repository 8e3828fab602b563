package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import androidx.compose.runtime.Composable
import com.zalvovel.presentation.checking.CheckingScreen
import com.zalvovel.presentation.common.utils.ScreenTransition

object CheckingScreenDestination : DirectionDestination {
    override val baseRoute: String = "checking_screen"
    override val style: d_2 = ScreenTransition
    override val route: String = baseRoute

    /**
     * There are no arguments, so the destination itself is the direction and route has no
     * placeholders.
     */
    fun invoke(): i_2 = this

    @Composable
    override fun b_2.Content() {
        val callbackManager = (this as a_2).g()
        CheckingScreen(
            callbackManager,
        )
    }
}
