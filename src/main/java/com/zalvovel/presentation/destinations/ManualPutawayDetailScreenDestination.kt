/*
 * Describes the manual putaway detail screen as a typed destination that carries one
 * ManualPutawayRow. Building a Direction serializes the row with manualPutawayRowNavType into the
 * path segment behind the {putaway} placeholder. On arrival, argsFrom decodes the row from a
 * Bundle or a SavedStateHandle with that same nav type, and Content hands it to
 * ManualPutawayDetailScreen. The serializer and both parsers must use the same nav type, or rows
 * written into routes cannot be read back.
 */
package com.zalvovel.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher
import com.zalvovel.data.manual_putaway.models.ManualPutawayRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreen
import com.zalvovel.presentation.navtype.manualPutawayRowNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ManualPutawayDetailScreenDestination : TypedDestination<ManualPutawayDetailScreenDestination.NavArgs> {

    /* ---------- Args bag ---------- */
    data class NavArgs(val putaway: ManualPutawayRow)

    override val baseRoute: String = "manual_putaway_detail_screen"

    /**
     * The placeholder name must match the key in arguments and in both argsFrom lookups.
     */
    override val route: String = "$baseRoute/{putaway}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("putaway", ScreenCallbackDispatcher(23) as NavArgumentBuilder.() -> Unit)
        )

    /** The putaway argument's nav type. */
    @JvmStatic
    fun configureNavArgs(builder: NavArgumentBuilder): Any {
        // This type decides how the putaway path segment is parsed back into a row.
        builder.type = manualPutawayRowNavType
        return Unit
    }

    override val style: DestinationStyle = ScreenTransition

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (putaway) = navArgs
        ManualPutawayDetailScreen(
            navigator = destinationsNavigator,
            putaway = putaway
        )
    }

    /**
     * This delegates to the row overload, so both entry points build identical routes.
     */
    override fun invoke(navArgs: NavArgs): Direction = ManualPutawayDetailScreenDestination.invoke(navArgs.putaway)

    /**
     * This yields manual_putaway_detail_screen/<serialized row>, so the route carries the whole
     * row rather than a key.
     */
    operator fun invoke(putaway: ManualPutawayRow): Direction =
        Direction(baseRoute + "/" + manualPutawayRowNavType.serializeValue(putaway))

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A missing row throws instead of producing NavArgs the screen cannot render.
        val putaway = manualPutawayRowNavType.safeGet(bundle, "putaway")
            ?: throw RuntimeException("'putaway' argument is mandatory, but was not present!")
        return NavArgs(putaway)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val putaway = manualPutawayRowNavType.get(savedStateHandle, "putaway")
            ?: throw RuntimeException("'putaway' argument is mandatory, but was not present!")
        return NavArgs(putaway)
    }
}
