/*
 * Defines the transfer screen as a destination with no arguments whose route is simply its base
 * name, using the ScreenTransition style and passing the navigator into the screen.
 */
package com.zalvovel.presentation.destinations

import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.transfer.TransferScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object TransferScreenDestination : DirectionDestination {

    override val baseRoute: String = "transfer_screen"

    override val route: String = baseRoute

    override val style: DestinationStyle = ScreenTransition

    @Composable
    override fun DestinationScope<Unit>.Content() {
        TransferScreen(destinationsNavigator)
    }

    /**
     * Returns the object itself as the Direction because the route has no placeholders to fill.
     */
    operator fun invoke(): Direction {
        return this
    }
}
