/*
 * Registers the picking detail screen as a typed destination whose one route argument carries a
 * PickingListGroupedRow. Callers build a Direction with invoke, which puts the serialized row into
 * the route path. On arrival, argsFrom reads the row back from a Bundle or a SavedStateHandle, and
 * Content passes it to PickingDetailScreen. The placeholder in route, the navArgument name and
 * both lookup keys all use "pickRow" and must stay the same.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.picking.models.PickingListGroupedRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.pickingListGroupedRowNavType
import com.zalvovel.presentation.picking.PickingDetailScreen

object PickingDetailScreenDestination: TypedDestination<PickingDetailScreenDestination.NavArgs> {

    override val baseRoute: String
        get() = "picking_detail_screen"

    /**
     * Built once from baseRoute when the object is created; invoke fills the {pickRow} placeholder
     * with the serialized row.
     */
    override val route: String = "$baseRoute/{pickRow}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("pickRow") { type = pickingListGroupedRowNavType }
        )

    override fun invoke(navArgs: NavArgs): Direction {
        return invoke(navArgs.pickRow)
    }

    operator fun invoke(pickRow: PickingListGroupedRow): Direction {
        // The row is serialized with the same nav type that arguments declares, so that type can
        // parse the path segment back on arrival.
        return Direction("$baseRoute/${pickingListGroupedRowNavType.serializeValue(pickRow)}")
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The scope holds the lazily read arguments and the navigator
        val args = navArgs
        val pickRow = args.pickRow
        PickingDetailScreen(
            navigator = destinationsNavigator,
            pickRow = pickRow
        )
    }

    override val style: DestinationStyle = ScreenTransition

    /**
     * A missing row throws instead of getting a default, since NavArgs has no nullable field.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            pickRow = pickingListGroupedRowNavType.safeGet(bundle, "pickRow")
                ?: throw RuntimeException("'pickRow' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            pickRow = pickingListGroupedRowNavType[savedStateHandle, "pickRow"]
                ?: throw RuntimeException("'pickRow' argument is mandatory, but was not present!"),
        )
    }

    data class NavArgs(
        val pickRow: PickingListGroupedRow,
    )
}
