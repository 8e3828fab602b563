/*
 * Defines the waybill screen as a destination with no arguments whose route is just its base name,
 * using the ScreenTransition style and passing the navigator to the screen.
 */
package com.zalvovel.presentation.destinations

import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.rs.WaybillScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object WaybillScreenDestination : DirectionDestination {

    override val baseRoute: String = "waybill_screen"

    override val route: String = baseRoute

    override val style: DestinationStyle = ScreenTransition

    @Composable
    override fun DestinationScope<Unit>.Content() {
        WaybillScreen(destinationsNavigator)
    }

    /**
     * Returns the object itself as the Direction because the route needs no arguments to build.
     */
    operator fun invoke(): Direction {
        return this
    }
}
