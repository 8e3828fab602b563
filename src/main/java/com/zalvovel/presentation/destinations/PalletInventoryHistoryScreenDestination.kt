package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.pallet.model.PalletInventoryRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.PalletInventoryRowNavType
import com.zalvovel.presentation.pallet.PalletInventoryHistoryScreen

object PalletInventoryHistoryScreenDestination : TypedDestination<PalletInventoryHistoryScreenDestination.NavArgs>{

    override val baseRoute = "pallet_inventory_history_screen"

    /**
     * The single path argument must be encoded by the same nav type that argsFrom uses to read it
     * back.
     */
    override val route = "$baseRoute/{inventory}"

    override val style: d_2 = ScreenTransition

    override val arguments get() = listOf(
            e4.a_2.H({
                a(PalletInventoryRowNavType)
            }, "inventory"),
        )

    fun invoke(
        inventory:
        PalletInventoryRow,
        ): i_2 = y2.a_2.d(
            "$baseRoute/${PalletInventoryRowNavType.serializeValue(inventory)}",
    )

    override fun invoke(navArgs: NavArgs) = invoke(
        inventory = navArgs.inventory,
        )

    @Composable
    override fun b_2<NavArgs>.Content() {
        val scope = this as a_2<*>
        // The arguments come from the scope's lazy value and must be this destination's NavArgs,
        // or the cast fails.
        val navArgs = (scope.a as Lazy<*>).value as NavArgs
        PalletInventoryHistoryScreen(
            navigator = scope.g(),

            inventory = navArgs.inventory,
        )
    }

    data class NavArgs(
        val inventory:
        PalletInventoryRow,
        )

    /**
     * There is no default row, so a missing inventory throws instead of opening an empty history
     * screen.
     */
    override fun argsFrom(
        savedStateHandle: SavedStateHandle
    ) :
            NavArgs {
        return NavArgs(
            inventory = PalletInventoryRowNavType.get(savedStateHandle, "inventory") ?:
    throw RuntimeException("'inventory' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Any null from the bundle, including a null bundle, fails the same way.
     */
    override fun argsFrom(
        bundle: Bundle?,
    ): NavArgs {
        return NavArgs(
            inventory = PalletInventoryRowNavType.safeGet(bundle, "inventory") as
        PalletInventoryRow??:
    throw RuntimeException("'inventory' argument is mandatory, but was not present!"),
        )
    }

}
