/*
 * Defines a navigation destination that takes no arguments, so its route is its fixed base route.
 * It uses ScreenTransition as its style and renders PalletInventoryScreen with the scope's
 * destinationsNavigator.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.pallet.PalletInventoryScreen

object PalletInventoryScreenDestination : DirectionDestination{

    override val baseRoute = "pallet_inventory_screen"

    override val route = baseRoute

    override val style: DestinationStyle = ScreenTransition

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PalletInventoryScreen(
            navigator = destinationsNavigator,
        )
    }

    /**
     * Having no arguments, the object itself serves as the complete Direction.
     */
    operator fun invoke(): Direction = this


}
