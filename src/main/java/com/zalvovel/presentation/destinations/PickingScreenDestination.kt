/*
 * Declares the picking screen as a destination with no arguments, so its route is just the base
 * route. Content shows PickingScreen with the scope's navigator.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.picking.PickingScreen

object PickingScreenDestination: DirectionDestination {

    override val baseRoute: String
        get() = "picking_screen"

    override val route: String = baseRoute

    /**
     * Returns the object itself, since this destination already is a Direction with nothing to
     * fill in.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PickingScreen(
            navigator = destinationsNavigator
        )
    }

    override val style: DestinationStyle = ScreenTransition
}
