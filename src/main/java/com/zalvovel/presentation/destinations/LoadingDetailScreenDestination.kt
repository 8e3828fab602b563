/*
 * Declares the destination for the loading detail screen, which needs one LoadingListGroupedRow
 * argument under the key "row". invoke encodes the row into the route to make a Direction. When
 * the screen opens, argsFrom decodes the row from a Bundle or a SavedStateHandle, and Content
 * hands it to LoadingDetailScreen together with the navigator. Both steps rely on
 * loadingListGroupedRowNavType, so a change to that type's serialization changes both sides.
 */
package com.zalvovel.presentation.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.navigation.NavArgumentBuilder
import android.os.Bundle
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher
import com.zalvovel.data.loading.models.LoadingListGroupedRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.loading.LoadingDetailScreen
import com.zalvovel.presentation.navtype.loadingListGroupedRowNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object LoadingDetailScreenDestination : TypedDestination<LoadingDetailScreenDestination.NavArgs> {

    /**
     * NavArgs has one field, so Content can destructure it directly into row.
     */
    data class NavArgs constructor(val row: LoadingListGroupedRow)

    /** The row argument's nav type. */
    @JvmStatic
    fun configureRowArgument(builder: NavArgumentBuilder): Any {
        builder.type = loadingListGroupedRowNavType
        return Unit
    }

    override val style: DestinationStyle = ScreenTransition

    override val baseRoute: String = "loading_detail_screen"

    /**
     * The {row} placeholder name has to match the "row" key used by the argument list and by both
     * argsFrom methods.
     */
    override val route: String = baseRoute + "/{row}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("row", ScreenCallbackDispatcher(22) as NavArgumentBuilder.() -> Unit),
        )

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.row)

    /**
     * This produces baseRoute, a slash and the serialized row, which fills the route's {row} slot.
     */
    operator fun invoke(row: LoadingListGroupedRow): Direction = Direction(
        baseRoute + "/" + loadingListGroupedRowNavType.serializeValue(row)
    )

    override fun argsFrom(bundle: Bundle?): NavArgs {
        val jRow = loadingListGroupedRowNavType.safeGet(bundle, "row")

        if (jRow != null) {
            return NavArgs(
                row = jRow,
            )
        } else {
            // The row is mandatory and has no fallback, so an absent or unreadable value ends here
            // with an exception.
            throw RuntimeException("'row' argument is mandatory, but was not present!")
        }
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        savedStateHandle.let { handle ->
            return NavArgs(
                row = loadingListGroupedRowNavType.get(savedStateHandle = handle, key = "row") ?: throw RuntimeException("'row' argument is mandatory, but was not present!"),
            )
        }
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (row) = navArgs
        LoadingDetailScreen(
            navigator = destinationsNavigator,
            row = row,
        )
    }
}
