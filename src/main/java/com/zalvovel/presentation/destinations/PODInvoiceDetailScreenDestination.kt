/*
 * Defines a navigation destination that carries two mandatory arguments, a PODInvoiceByCustomerRow
 * and a Boolean archive flag, in its route. invoke serializes both values into path segments, and
 * arguments tells the navigation library each segment's type. The two argsFrom overloads rebuild
 * NavArgs from a SavedStateHandle or from a Bundle, and Content passes the recovered values to
 * PODInvoiceDetailScreen. The key names "invoice" and "isArchive" must match across the route
 * template, the argument list and both readers.
 */
package com.zalvovel.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import androidx.navigation.NavArgumentBuilder
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.zalvovel.data.rs.models.PODInvoiceByCustomerRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.pODInvoiceByCustomerRowNavType
import com.zalvovel.presentation.rs.PODInvoiceDetailScreen

object PODInvoiceDetailScreenDestination : TypedDestination<PODInvoiceDetailScreenDestination.NavArgs>{

    override val baseRoute = "p_o_d_invoice_detail_screen"

    /**
     * The placeholders name the two path segments, and invoke fills them in the same order. For
     * example, isArchive = true gives "p_o_d_invoice_detail_screen/<serialized invoice>/true".
     */
    override val route = "$baseRoute/{invoice}/{isArchive}"

    /** The invoice argument's nav type. */
    @JvmStatic
    fun invoiceNavArgument(builder: NavArgumentBuilder): Any {
        // Sets the builder's type so that the invoice segment is parsed with the custom row nav
        // type. The Unit it returns is typed as Any.
        builder.type = pODInvoiceByCustomerRowNavType
        return Unit
    }

    /** The isArchive argument's nav type. */
    @JvmStatic
    fun isArchiveNavArgument(builder: NavArgumentBuilder): Any {
        builder.type = DestinationsBooleanNavType
        return Unit
    }

    override val style: DestinationStyle = ScreenTransition

    /**
     * This is a getter, so the list is rebuilt on every read. The builder lambda for each argument
     * is a ScreenCallbackDispatcher cast to a NavArgumentBuilder extension function.
     */
    override val arguments get() = listOf(
            navArgument("invoice", ScreenCallbackDispatcher(27) as NavArgumentBuilder.() -> Unit),

        navArgument("isArchive", ScreenCallbackDispatcher(28) as NavArgumentBuilder.() -> Unit),
        )

    operator fun invoke(
        invoice:
        PODInvoiceByCustomerRow,

        isArchive: Boolean,
        ): Direction = Direction(
            "$baseRoute/${pODInvoiceByCustomerRowNavType.serializeValue(invoice)}/${isArchive.toString() ?: "%02null%03"}",
    )

    override fun invoke(navArgs: NavArgs) = invoke(
        invoice = navArgs.invoice,
        isArchive = navArgs.isArchive,
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        PODInvoiceDetailScreen(
            navigator = destinationsNavigator,

            invoice = navArgs.invoice,

            isArchive = navArgs.isArchive,
        )
    }

    data class NavArgs(
        val invoice:
        PODInvoiceByCustomerRow,

        val isArchive: Boolean,
        )

    override fun argsFrom(
        savedStateHandle: SavedStateHandle
    ) :
            NavArgs {
        /**
         * Both values are required. On this path, isArchive must already be stored as a Boolean,
         * so a missing key or a value of any other type, such as the String "true", ends in the
         * RuntimeException.
         */
        return NavArgs(
            invoice = pODInvoiceByCustomerRowNavType.get(savedStateHandle, "invoice") ?:
    throw RuntimeException("'invoice' argument is mandatory, but was not present!"),

            isArchive = savedStateHandle.get<Any>("isArchive" ) as? Boolean ?:
    throw RuntimeException("'isArchive' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(
        bundle: Bundle?,
    ): NavArgs {
        return NavArgs(
            invoice = pODInvoiceByCustomerRowNavType.safeGet(bundle, "invoice") as
        PODInvoiceByCustomerRow??:
    throw RuntimeException("'invoice' argument is mandatory, but was not present!"),

            isArchive = DestinationsBooleanNavType.safeGet(bundle, "isArchive") as
    Boolean??:
    throw RuntimeException("'isArchive' argument is mandatory, but was not present!"),
        )
    }

}
