/*
 * Builds the destination for the counting detail screen, whose route carries one ReceivingRow.
 * invoke serializes the row into the path with receivingRowNavType. Both argsFrom overloads decode
 * it with the same nav type under the key "receivingRow" and throw when it is absent. Content then
 * hands the row and the navigator to CountingDetailScreen.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.navigation.NavArgumentBuilder
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.receiving.model.ReceivingRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.counting.CountingDetailScreen
import com.zalvovel.presentation.navtype.receivingRowNavType
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher

object CountingDetailScreenDestination : TypedDestination<CountingDetailScreenDestination.NavArgs> {
    override val baseRoute: String = "counting_detail_screen"

    /** The receivingRow argument's nav type. */
    @JvmStatic
    fun configureNavArgument(builder: NavArgumentBuilder): Any {
        // The segment is parsed with the same nav type that invoke uses to write it, so both must
        // stay the same.
        builder.type = receivingRowNavType
        return Unit
    }

    override val style: DestinationStyle = ScreenTransition
    /**
     * "receivingRow" here must match the navArgument name and the argsFrom keys.
     */
    override val route: String = baseRoute + "/{receivingRow}"

    data class NavArgs(val receivingRow: ReceivingRow)

    override fun invoke(navArgs: NavArgs): Direction =
        invoke(receivingRow = navArgs.receivingRow)

    operator fun invoke(receivingRow: ReceivingRow): Direction {
        /**
         * For a row r the route is "counting_detail_screen/" plus serializeValue(r).
         */
        val receivingRowArgValue = receivingRowNavType.serializeValue(receivingRow)
        return Direction(baseRoute + "/" + receivingRowArgValue)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // Absence is a hard failure rather than a default, because the detail screen cannot be
        // shown without its row.
        val receivingRow = receivingRowNavType.safeGet(bundle, "receivingRow") ?: throw RuntimeException("'receivingRow' argument is mandatory, but was not present!")
        return NavArgs(receivingRow)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        // Same rule as the Bundle overload, applied to restored saved state.
        val receivingRow = receivingRowNavType.get(savedStateHandle, "receivingRow") ?: throw RuntimeException("'receivingRow' argument is mandatory, but was not present!")
        return NavArgs(receivingRow)
    }

    // each argument's builder sets the argument's nav type
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("receivingRow", ScreenCallbackDispatcher(14) as NavArgumentBuilder.() -> Unit))

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring takes NavArgs' only component; adding a field ahead of receivingRow would
        // change what this binds.
        val (receivingRow) = navArgs
        CountingDetailScreen(
            destinationsNavigator,
            receivingRow,
        )
    }
}
