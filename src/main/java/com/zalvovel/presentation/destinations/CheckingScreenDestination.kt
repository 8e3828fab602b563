/*
 * Declares the route "checking_screen", which takes no arguments, and shows CheckingScreen with
 * the destination's navigator.
 */
package com.zalvovel.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.zalvovel.presentation.checking.CheckingScreen
import com.zalvovel.presentation.common.utils.ScreenTransition

object CheckingScreenDestination : DirectionDestination {
    override val baseRoute: String = "checking_screen"
    override val style: DestinationStyle = ScreenTransition
    override val route: String = baseRoute

    /**
     * The route has no placeholders, so the destination itself is already a complete Direction.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val callbackManager = destinationsNavigator
        CheckingScreen(
            callbackManager,
        )
    }
}
