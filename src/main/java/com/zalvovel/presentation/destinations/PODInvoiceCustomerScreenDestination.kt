/*
 * Defines a navigation destination that takes no arguments, so its route is just its fixed base
 * route. It uses ScreenTransition as its style, and its content renders PODInvoiceCustomerScreen
 * with the scope's destinationsNavigator.
 */
package com.zalvovel.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.rs.PODInvoiceCustomerScreen

object PODInvoiceCustomerScreenDestination : DirectionDestination{

    override val baseRoute = "p_o_d_invoice_customer_screen"

    override val route = baseRoute

    override val style: DestinationStyle = ScreenTransition

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PODInvoiceCustomerScreen(
            navigator = destinationsNavigator,
        )
    }

    /**
     * With no arguments to encode, the object itself is already the complete Direction to navigate
     * to.
     */
    operator fun invoke(): Direction = this


}
