package com.zalvovel.presentation.destinations

import E3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.rs.models.PODInvoiceByCustomerRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.PODInvoiceByCustomerRowNavType
import com.zalvovel.presentation.rs.PODInvoiceDetailScreen

object PODInvoiceDetailScreenDestination : TypedDestination<PODInvoiceDetailScreenDestination.NavArgs>{

    override val baseRoute = "p_o_d_invoice_detail_screen"

    /**
     * Both arguments are path segments, and their order must match the string invoke builds.
     */
    override val route = "$baseRoute/{invoice}/{isArchive}"

    override val style: d_2 = ScreenTransition

    override val arguments get() = listOf(
            e4.a_2.H({
                a(PODInvoiceByCustomerRowNavType)
            }, "invoice"),

        e4.a_2.H({
        a(a_2.b)
    }, "isArchive"),
        )

    /**
     * The invoice is encoded with PODInvoiceByCustomerRowNavType, so argsFrom must decode it with
     * that same nav type.
     */
    fun invoke(
        invoice:
        PODInvoiceByCustomerRow,

        isArchive: Boolean,
        ): i_2 = y2.a_2.d(
            "$baseRoute/${PODInvoiceByCustomerRowNavType.serializeValue(invoice)}/${isArchive.toString() ?: "%02null%03"}",
    )

    override fun invoke(navArgs: NavArgs) = invoke(
        invoice = navArgs.invoice,
        isArchive = navArgs.isArchive,
        )

    @Composable
    override fun b_2<NavArgs>.Content() {
        val scope = this as I3.a_2<*>
        // The arguments are read from the scope's lazy value, which must hold this destination's
        // NavArgs or the cast fails.
        val navArgs = (scope.a as Lazy<*>).value as NavArgs
        PODInvoiceDetailScreen(
            navigator = scope.g(),

            invoice = navArgs.invoice,

            isArchive = navArgs.isArchive,
        )
    }

    data class NavArgs(
        val invoice:
        PODInvoiceByCustomerRow,

        val isArchive: Boolean,
        )

    /**
     * Both arguments are mandatory: if either is missing, or isArchive is not a Boolean, this
     * throws instead of defaulting.
     */
    override fun argsFrom(
        savedStateHandle: SavedStateHandle
    ) :
            NavArgs {
        return NavArgs(
            invoice = PODInvoiceByCustomerRowNavType.get(savedStateHandle, "invoice") ?:
    throw RuntimeException("'invoice' argument is mandatory, but was not present!"),

            isArchive = savedStateHandle.get<Any>("isArchive" ) as? Boolean ?:
    throw RuntimeException("'isArchive' argument is mandatory, but was not present!"),
        )
    }

    /**
     * This follows the saved-state version, so any null result, including from a null bundle, ends
     * in the same exception.
     */
    override fun argsFrom(
        bundle: Bundle?,
    ): NavArgs {
        return NavArgs(
            invoice = PODInvoiceByCustomerRowNavType.safeGet(bundle, "invoice") as
        PODInvoiceByCustomerRow??:
    throw RuntimeException("'invoice' argument is mandatory, but was not present!"),

            isArchive = a_2.b.safeGet(bundle, "isArchive") as
    Boolean??:
    throw RuntimeException("'isArchive' argument is mandatory, but was not present!"),
        )
    }

}
