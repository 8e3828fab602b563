/*
 * Declares the destination for the loading list screen, which takes no arguments. It inherits the
 * Unit argument handling of DirectionDestination and renders LoadingScreen with the destination's
 * navigator.
 */
package com.zalvovel.presentation.destinations

import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.loading.LoadingScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object LoadingScreenDestination : DirectionDestination {

    override val style: DestinationStyle = ScreenTransition

    override val baseRoute: String = "loading_screen"

    /**
     * The route has no argument placeholders, so it equals the base route.
     */
    override val route: String = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        LoadingScreen(
            navigator = destinationsNavigator,
        )
    }
}
