/*
 * Builds the navigation destination for the checking detail screen, which carries one
 * CheckingListGroupedRow in its route path. Callers turn a row into a Direction by serializing it
 * with checkingListGroupedRowNavType. The receiving side reads it back from a Bundle or
 * SavedStateHandle with the same nav type, and Content passes it with the navigator to
 * CheckingDetailScreen.
 */
package com.zalvovel.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.navigation.NavArgumentBuilder
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.zalvovel.data.checking.models.CheckingListGroupedRow
import com.zalvovel.presentation.checking.CheckingDetailScreen
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.checkingListGroupedRowNavType

object CheckingDetailScreenDestination : TypedDestination<CheckingDetailScreenDestination.NavArgs> {
    override val baseRoute: String = "checking_detail_screen"

    /** The checkingRow argument's nav type. */
    @JvmStatic
    fun configureNavArgument(builder: NavArgumentBuilder): Any {
        // Setting this type makes the {checkingRow} path segment decode with the nav type that
        // serialized it in invoke.
        builder.type = checkingListGroupedRowNavType
        return Unit
    }

    override val style: DestinationStyle = ScreenTransition
    /**
     * The placeholder name must match the key given to navArgument and to both argsFrom lookups,
     * or the row is never found.
     */
    override val route: String = baseRoute + "/{checkingRow}"

    data class NavArgs(val checkingRow: CheckingListGroupedRow)

    override fun invoke(navArgs: NavArgs): Direction =
        invoke(checkingRow = navArgs.checkingRow)

    operator fun invoke(checkingRow: CheckingListGroupedRow): Direction {
        /**
         * For a row r the route becomes "checking_detail_screen/" followed by serializeValue(r),
         * which fills the single placeholder.
         */
        val checkingRowArgValue = checkingListGroupedRowNavType.serializeValue(checkingRow)
        return Direction(baseRoute + "/" + checkingRowArgValue)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null result becomes a RuntimeException, so NavArgs never holds a missing row.
        val checkingRow = checkingListGroupedRowNavType.safeGet(bundle, "checkingRow") ?: throw RuntimeException("'checkingRow' argument is mandatory, but was not present!")
        return NavArgs(checkingRow)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        // Mirrors the Bundle overload for state held in a SavedStateHandle, using the same key.
        val checkingRow = checkingListGroupedRowNavType.get(savedStateHandle, "checkingRow") ?: throw RuntimeException("'checkingRow' argument is mandatory, but was not present!")
        return NavArgs(checkingRow)
    }

    // each argument's builder sets the argument's nav type
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("checkingRow", ScreenCallbackDispatcher(13) as NavArgumentBuilder.() -> Unit))

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        val checkingRow = args.checkingRow
        CheckingDetailScreen(
            destinationsNavigator,
            checkingRow,
        )
    }
}
