/*
 * Declares the destination for the cycle count detail screen, which needs one CycleRow argument
 * under the key "row". invoke turns a row into a Direction by writing it into the route path. On
 * arrival, argsFrom reads the row back from a Bundle or a SavedStateHandle, and Content passes it
 * to CycleDetailScreen with the navigator. Writing and reading both go through cycleRowNavType, so
 * they stay compatible only while that nav type's encoding and decoding agree.
 */
package com.zalvovel.presentation.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.navigation.NavArgumentBuilder
import android.os.Bundle
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher
import com.zalvovel.data.cycle_count.models.CycleRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.cycle_count.CycleDetailScreen
import com.zalvovel.presentation.navtype.cycleRowNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object CycleDetailScreenDestination : TypedDestination<CycleDetailScreenDestination.NavArgs> {

    /**
     * NavArgs holds a single field, which lets Content unpack it with val (row).
     */
    data class NavArgs constructor(val row: CycleRow)

    /** The row argument's nav type. */
    @JvmStatic
    fun configureRowArgument(builder: NavArgumentBuilder): Any {
        builder.type = cycleRowNavType
        return Unit
    }

    override val style: DestinationStyle = ScreenTransition

    override val baseRoute: String = "cycle_detail_screen"

    /**
     * The {row} placeholder must use the same key as the argument list and both argsFrom lookups,
     * or the value is never found.
     */
    override val route: String = baseRoute + "/{row}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("row", ScreenCallbackDispatcher(21) as NavArgumentBuilder.() -> Unit),
        )

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.row)

    /**
     * The route is baseRoute, then a slash, then the row's serialized form, which fills the {row}
     * slot of the route pattern.
     */
    operator fun invoke(row: CycleRow): Direction = Direction(
        baseRoute + "/" + cycleRowNavType.serializeValue(row)
    )

    override fun argsFrom(bundle: Bundle?): NavArgs {
        val jRow = cycleRowNavType.safeGet(bundle, "row")

        if (jRow != null) {
            return NavArgs(
                row = jRow,
            )
        } else {
            // The row has no default, so a missing value throws here instead of opening the screen
            // with no data.
            throw RuntimeException("'row' argument is mandatory, but was not present!")
        }
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        savedStateHandle.let { handle ->
            return NavArgs(
                row = cycleRowNavType.get(savedStateHandle = handle, key = "row") ?: throw RuntimeException("'row' argument is mandatory, but was not present!"),
            )
        }
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (row) = navArgs
        CycleDetailScreen(
            navigator = destinationsNavigator,
            row = row,
        )
    }
}
