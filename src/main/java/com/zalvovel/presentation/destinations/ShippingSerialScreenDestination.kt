/*
 * Defines the shipping serial screen as a destination with no arguments whose route equals its
 * base name, using the ScreenTransition style and handing the navigator to the screen.
 */
package com.zalvovel.presentation.destinations

import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.shipping.ShippingSerialScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ShippingSerialScreenDestination : DirectionDestination {

    override val baseRoute: String = "shipping_serial_screen"

    override val route: String = baseRoute

    override val style: DestinationStyle = ScreenTransition

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ShippingSerialScreen(destinationsNavigator)
    }

    /**
     * Returns the object itself as the Direction because the route has no arguments to fill in.
     */
    operator fun invoke(): Direction {
        return this
    }
}
