/*
 * Navigation destination for the pallet product screen, carrying one PalletConfirmRow. Callers get
 * a Direction by serializing the row into the route path. On arrival, the row is read back from a
 * Bundle or SavedStateHandle into NavArgs and passed with the navigator to PalletProductScreen.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.compose.runtime.Composable
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.pallet.model.PalletConfirmRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.palletConfirmRowNavType
import com.zalvovel.presentation.pallet.PalletProductScreen

object PalletProductScreenDestination : TypedDestination<PalletProductScreenDestination.NavArgs> {

    override val baseRoute: String = "pallet_product_screen"
    /**
     * The {pallet} placeholder must match the name used in arguments and in both argsFrom methods,
     * or the value cannot be found and argsFrom throws.
     */
    override val route: String = baseRoute + "/{pallet}"
    override val style: DestinationStyle = ScreenTransition

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        PalletProductScreen(destinationsNavigator, navArgs.pallet)
    }

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.pallet)

    /**
     * The serialized row fills the {pallet} segment, so a row serialized as S yields
     * pallet_product_screen/S. The same nav type reads it back.
     */
    operator fun invoke(pallet: PalletConfirmRow): Direction =
        Direction(baseRoute + "/" + palletConfirmRowNavType.serializeValue(pallet))

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("pallet") { type = palletConfirmRowNavType }
        )

    /**
     * The argument has no default, so a missing value throws instead of opening the screen without
     * a pallet.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            pallet = palletConfirmRowNavType.safeGet(bundle, "pallet") ?: throw RuntimeException(
                "'pallet' argument is mandatory, but was not present!"
            )
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            pallet = palletConfirmRowNavType.get(savedStateHandle, "pallet") ?: throw RuntimeException(
                "'pallet' argument is mandatory, but was not present!"
            )
        )
    }

    data class NavArgs(
        val pallet: PalletConfirmRow,
    )
}
