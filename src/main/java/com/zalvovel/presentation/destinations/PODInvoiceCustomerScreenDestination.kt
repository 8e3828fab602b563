package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.rs.PODInvoiceCustomerScreen

object PODInvoiceCustomerScreenDestination : DirectionDestination{

    override val baseRoute = "p_o_d_invoice_customer_screen"

    /**
     * No arguments, so the route is the base route itself and invoke can return this object
     * unchanged.
     */
    override val route = baseRoute

    override val style: d_2 = ScreenTransition

    @Composable
    override fun b_2<Unit>.Content() {
        PODInvoiceCustomerScreen(
            navigator = (this as a_2<*>).g(),
        )
    }

     fun invoke(): i_2 = this


}
