/*
 * Registers the login screen as a navigation destination with no arguments. Its route is just the
 * base route, and its content renders LoginScreen with the destination's navigator.
 */
package com.zalvovel.presentation.destinations

import androidx.compose.runtime.Composable
import com.zalvovel.presentation.auth.LoginScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object LoginScreenDestination : DirectionDestination {

    override val baseRoute: String = "login_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        LoginScreen(
            navigator = destinationsNavigator
        )
    }

    /**
     * The object itself serves as the Direction because the route has no placeholders to fill.
     */
    operator fun invoke(): Direction = this
}
