/*
 * Connects ReturnScreen to navigation as a route without arguments. The object itself serves as
 * the Direction to navigate to.
 */
package com.zalvovel.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.return_receiving.ReturnScreen

/**
* Navigation destination for the ReturnScreen composable.
*/
object ReturnScreenDestination : DirectionDestination {
    /**
     * With no arguments, route and baseRoute are the same string.
     */
    override val route: String
        = "return_screen"

    override val baseRoute: String
        = "return_screen"

    override val style: DestinationStyle = ScreenTransition

    /**
     * Since there is nothing to encode, this returns the object itself instead of building a new
     * Direction.
     */
    operator fun invoke(): Direction = this
    
    @Composable
    override fun DestinationScope<Unit>.Content() {
        ReturnScreen(navigator = destinationsNavigator,)
    }
    
}
