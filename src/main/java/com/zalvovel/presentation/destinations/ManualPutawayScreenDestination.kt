/*
 * Describes the manual putaway screen as a typed destination that carries one
 * PutawayListGroupedRow. invoke serializes the row with putawayListGroupedRowNavType into the
 * {putaway} path segment. argsFrom reverses this from a Bundle or a SavedStateHandle with that
 * same nav type, and Content passes the decoded row to ManualPutawayScreen. Changing the nav type
 * in one place but not the others would break reading routes built elsewhere.
 */
package com.zalvovel.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher
import com.zalvovel.data.putaway.model.PutawayListGroupedRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.manual_putaway.ManualPutawayScreen
import com.zalvovel.presentation.navtype.putawayListGroupedRowNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ManualPutawayScreenDestination : TypedDestination<ManualPutawayScreenDestination.NavArgs> {

    /* ---------- Args bag ---------- */
    data class NavArgs(val putaway: PutawayListGroupedRow)

    override val baseRoute: String = "manual_putaway_screen"

    /**
     * The {putaway} name must match the argument key and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{putaway}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("putaway", ScreenCallbackDispatcher(24) as NavArgumentBuilder.() -> Unit)
        )

    /** The putaway argument's nav type. */
    @JvmStatic
    fun configureNavArgs(builder: NavArgumentBuilder): Any {
        // Setting the row's nav type here lets navigation turn the path segment back into a
        // grouped row.
        builder.type = putawayListGroupedRowNavType
        return Unit
    }

    override val style: DestinationStyle = ScreenTransition

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (putaway) = navArgs
        ManualPutawayScreen(
            navigator = destinationsNavigator,
            putaway = putaway
        )
    }

    /**
     * This delegates to the row overload so that both ways of navigating produce the same route.
     */
    override fun invoke(navArgs: NavArgs): Direction = ManualPutawayScreenDestination.invoke(navArgs.putaway)

    /**
     * This gives manual_putaway_screen/<serialized row>, with the grouped row itself embedded in
     * the path.
     */
    operator fun invoke(putaway: PutawayListGroupedRow): Direction =
        Direction(baseRoute + "/" + putawayListGroupedRowNavType.serializeValue(putaway))

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A missing or unreadable row ends in a RuntimeException rather than a null argument.
        val putaway = putawayListGroupedRowNavType.safeGet(bundle, "putaway")
            ?: throw RuntimeException("'putaway' argument is mandatory, but was not present!")
        return NavArgs(putaway)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val putaway = putawayListGroupedRowNavType.get(savedStateHandle, "putaway")
            ?: throw RuntimeException("'putaway' argument is mandatory, but was not present!")
        return NavArgs(putaway)
    }
}
