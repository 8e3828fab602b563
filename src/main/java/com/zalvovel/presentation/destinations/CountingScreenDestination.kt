/*
 * Registers the counting screen as an argument-free destination whose route is its base route,
 * "counting_screen". Content shows CountingScreen with the navigator.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.counting.CountingScreen

object CountingScreenDestination : DirectionDestination {
    override val style: DestinationStyle = ScreenTransition
    override val baseRoute: String = "counting_screen"
    override val route: String =
        this.baseRoute

    /**
     * The object is its own Direction, so no path segments are added.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CountingScreen(destinationsNavigator)
    }
}
