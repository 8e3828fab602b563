package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import M1.e_2
import androidx.compose.runtime.Composable
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.picking.models.PickByItemRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.pickByItemRowNavType
import com.zalvovel.presentation.picking.PickByItemDetailScreen
import t0.c_2

object PickByItemDetailScreenDestination : TypedDestination<PickByItemDetailScreenDestination.NavArgs> {

    override val baseRoute: String = "pick_by_item_detail_screen"
    /**
     * {pickRow} must match the "pickRow" key in arguments and in both argsFrom overloads, or the
     * value is never found.
     */
    override val route: String = baseRoute + "/{pickRow}"
    override val style: d_2 = ScreenTransition

    @Composable
    override fun b_2<NavArgs>.Content() {
        val scope = this as a_2
        val args = (scope.a as Lazy<*>).value as NavArgs
        PickByItemDetailScreen(scope.g(), args.pickRow)
    }

    override fun invoke(navArgs: NavArgs): i_2 = invoke(navArgs.pickRow)

    /**
     * Builds pick_by_item_detail_screen/<serialized row>, so the whole row travels inside the path
     * segment that serializeValue produces.
     */
    operator fun invoke(pickRow: PickByItemRow): i_2 =
        y2.a_2.d(baseRoute + "/" + pickByItemRowNavType.serializeValue(pickRow))

    override val arguments: List<e_2>
        get() = c_2.J(
            e4.a_2.H({ a(pickByItemRowNavType) }, "pickRow")
        )

    /**
     * There is no fallback for a missing pickRow: NavArgs needs a non-null row, so its absence
     * throws RuntimeException.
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
