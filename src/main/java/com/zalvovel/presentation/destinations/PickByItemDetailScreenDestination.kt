/*
 * Navigation destination for the pick-by-item detail screen, carrying one PickByItemRow. Callers
 * get a Direction by serializing the row into the route path. On arrival, the row is read back
 * from a Bundle or SavedStateHandle into NavArgs and passed with the navigator to
 * PickByItemDetailScreen.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.NamedNavArgument
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.picking.models.PickByItemRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.pickByItemRowNavType
import com.zalvovel.presentation.picking.PickByItemDetailScreen

object PickByItemDetailScreenDestination : TypedDestination<PickByItemDetailScreenDestination.NavArgs> {

    override val baseRoute: String = "pick_by_item_detail_screen"
    /**
     * The {pickRow} placeholder must match the name used in arguments and in both argsFrom
     * methods, or the value cannot be found and argsFrom throws.
     */
    override val route: String = baseRoute + "/{pickRow}"
    override val style: DestinationStyle = ScreenTransition

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        PickByItemDetailScreen(destinationsNavigator, navArgs.pickRow)
    }

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.pickRow)

    /**
     * The serialized row fills the {pickRow} segment, so a row serialized as S yields
     * pick_by_item_detail_screen/S. The same nav type reads it back.
     */
    operator fun invoke(pickRow: PickByItemRow): Direction =
        Direction(baseRoute + "/" + pickByItemRowNavType.serializeValue(pickRow))

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("pickRow") { type = pickByItemRowNavType }
        )

    /**
     * The argument has no default, so a missing value throws instead of opening the screen without
     * a row.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            pickRow = pickByItemRowNavType.safeGet(bundle, "pickRow") ?: throw RuntimeException(
                "'pickRow' argument is mandatory, but was not present!"
            )
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            pickRow = pickByItemRowNavType.get(savedStateHandle, "pickRow") ?: throw RuntimeException(
                "'pickRow' argument is mandatory, but was not present!"
            )
        )
    }

    data class NavArgs(
        val pickRow: PickByItemRow,
    )
}
