/*
 * Declares the common contract for this package's destinations, with defaults for deep links,
 * arguments and style so that screens without arguments only supply routes and content. Because it
 * is sealed, its direct implementations must be in this package and module.
 */
package com.zalvovel.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

sealed interface TypedDestination<T> : DestinationSpec<T> {

    override operator fun invoke(navArgs: T): Direction

    override val route: String

    override val baseRoute: String

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    @Composable
    override fun DestinationScope<T>.Content()

    override fun argsFrom(bundle: Bundle?): T

    override fun argsFrom(savedStateHandle: SavedStateHandle): T

    /**
     * Reads the entry's argument bundle, so each destination only needs to implement the Bundle
     * and SavedStateHandle forms.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): T {
        return argsFrom(navBackStackEntry.arguments)
    }
}
