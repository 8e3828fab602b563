package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import P3.e_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.picking.models.PickingListGroupedRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.pickingListGroupedRowNavType
import com.zalvovel.presentation.picking.PickingDetailScreen
import t0.c_2

object PickingDetailScreenDestination: TypedDestination<PickingDetailScreenDestination.NavArgs> {

    override val baseRoute: String
        get() = "picking_detail_screen"

    /**
     * The placeholder name must match the "pickRow" key used in arguments and in both argsFrom
     * overloads, or the value is never found.
     */
    override val route: String = "$baseRoute/{pickRow}"

    override val arguments: List<M1.e_2>
        get() = c_2.J(
            e4.a_2.H({
            this.a(pickingListGroupedRowNavType)
        }, "pickRow")
        )

    override fun invoke(navArgs: NavArgs): i_2 {
        return invoke(navArgs.pickRow)
    }

    operator fun invoke(pickRow: PickingListGroupedRow): i_2 {
        // The row is serialized into the path segment, so the filled route has the same shape as
        // the pattern in route.
        return y2.a_2.d("$baseRoute/${pickingListGroupedRowNavType.serializeValue(pickRow)}")
    }

    @Composable
    override fun b_2<NavArgs>.Content() {
        // the scope implementation holds the lazily read arguments and the navigator
        val scopeImpl = this as a_2<*>
        // Both casts assume this concrete scope and argument holder; any other scope type throws
        // ClassCastException.
        val args = (scopeImpl.a as e_2<*>).value as NavArgs
        val pickRow = args.pickRow
        PickingDetailScreen(
            navigator = scopeImpl.g(),
            pickRow = pickRow
        )
    }

    override val style: d_2 = ScreenTransition

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A missing pickRow throws a RuntimeException right away, so the screen never opens
        // without a row.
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
