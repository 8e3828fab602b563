/*
 * Navigation destination for the pick-by-item screen, which takes no arguments, so its route is
 * the bare base route. Content hands the navigator to PickByItemScreen, and invoke returns this
 * object as the Direction.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.picking.PickByItemScreen

object PickByItemScreenDestination : DirectionDestination {

    override val baseRoute: String = "pick_by_item_screen"
    override val route: String = baseRoute
    override val style: DestinationStyle = ScreenTransition

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PickByItemScreen(destinationsNavigator)
    }

    operator fun invoke(): Direction = this
}
