/*
 * Defines a navigation destination whose route carries one mandatory PalletInventoryRow. invoke
 * serializes the row with palletInventoryRowNavType into the single path segment, and arguments
 * registers that segment's type. Both argsFrom overloads read the row back under the key
 * "inventory" and throw a RuntimeException when nothing comes back. Content passes the recovered
 * row to PalletInventoryHistoryScreen.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.navigation.NavArgumentBuilder
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.pallet.model.PalletInventoryRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.palletInventoryRowNavType
import com.zalvovel.presentation.pallet.PalletInventoryHistoryScreen
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher

object PalletInventoryHistoryScreenDestination : TypedDestination<PalletInventoryHistoryScreenDestination.NavArgs>{

    override val baseRoute = "pallet_inventory_history_screen"

    /**
     * The {inventory} placeholder must match the name used in arguments and in both argsFrom
     * readers.
     */
    override val route = "$baseRoute/{inventory}"

    /** The inventory argument's nav type. */
    @JvmStatic
    fun inventoryNavArgument(builder: NavArgumentBuilder): Any {
        // Assigns the custom nav type so that the segment is parsed back into a
        // PalletInventoryRow. The Unit return is typed as Any.
        builder.type = palletInventoryRowNavType
        return Unit
    }

    override val style: DestinationStyle = ScreenTransition

    /**
     * This is a getter, so the list is built anew on each read.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
            navArgument("inventory", ScreenCallbackDispatcher(29) as NavArgumentBuilder.() -> Unit),
        )

    operator fun invoke(
        inventory:
        PalletInventoryRow,
        ): Direction = Direction(
            "$baseRoute/${palletInventoryRowNavType.serializeValue(inventory)}",
    )

    /**
     * Forwards to the operator invoke, so a Direction built from NavArgs and one built from a bare
     * row produce identical route strings.
     */
    override fun invoke(navArgs: NavArgs) = invoke(
        inventory = navArgs.inventory,
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        PalletInventoryHistoryScreen(
            navigator = destinationsNavigator,

            inventory = navArgs.inventory,
        )
    }

    data class NavArgs(
        val inventory:
        PalletInventoryRow,
        )

    override fun argsFrom(
        savedStateHandle: SavedStateHandle
    ) :
            NavArgs {
        return NavArgs(
            inventory = palletInventoryRowNavType.get(savedStateHandle, "inventory") ?:
    throw RuntimeException("'inventory' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(
        bundle: Bundle?,
    ): NavArgs {
        return NavArgs(
            inventory = palletInventoryRowNavType.safeGet(bundle, "inventory") ?:
    throw RuntimeException("'inventory' argument is mandatory, but was not present!"),
        )
    }

}
