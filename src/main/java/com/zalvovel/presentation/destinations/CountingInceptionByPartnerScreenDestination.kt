package com.zalvovel.presentation.destinations

import E3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import P3.e_2
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.counting.CountingInceptionByPartnerScreen
import com.zalvovel.presentation.navtype.receivingDetailByPartnerRowNavType
import t0.c_2

object CountingInceptionByPartnerScreenDestination : TypedDestination<CountingInceptionByPartnerScreenDestination.NavArgs> {
    override val baseRoute: String = "counting_inception_by_partner_screen"
    override val style: d_2 = ScreenTransition
    /**
     * The segment order is detail, then supplier, and invoke must append them in this order.
     */
    override val route: String = baseRoute + "/{detail}/{supplier}"

    data class NavArgs(val detail: ReceivingDetailByPartnerRow, val supplier: String)

    override fun invoke(navArgs: NavArgs): i_2 =
        invoke(detail = navArgs.detail, supplier = navArgs.supplier)

    fun invoke(detail: ReceivingDetailByPartnerRow, supplier: String): i_2 {
        val detailArgValue = receivingDetailByPartnerRowNavType.serializeValue(detail)
        // a value equal to the placeholder and an empty value get marker forms
        val supplierArgValue = when {
            // A supplier literally equal to "{supplier}" would read as the unfilled template, so
            // it gets a prefix before encoding.
            supplier == "{supplier}" -> "%02def%03" + Uri.encode(supplier)
            // An empty supplier would leave an empty segment between two slashes, so a marker
            // stands in for it.
            supplier.isEmpty() -> "%02%03"
            else -> Uri.encode(supplier)
        }
        return y2.a_2.d(baseRoute + "/" + detailArgValue + "/" + supplierArgValue)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        val detail = receivingDetailByPartnerRowNavType.safeGet(bundle, "detail") ?: throw RuntimeException("'detail' argument is mandatory, but was not present!")
        // Both arguments are mandatory, and a null for either one throws.
        val supplier = a_2.d.safeGet(bundle, "supplier") ?: throw RuntimeException("'supplier' argument is mandatory, but was not present!")
        return NavArgs(detail, supplier)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val detail = receivingDetailByPartnerRowNavType.get(savedStateHandle, "detail") ?: throw RuntimeException("'detail' argument is mandatory, but was not present!")
        // This path reads supplier as a String straight from the handle rather than through a nav
        // type.
        val supplier = savedStateHandle.b<String>("supplier") ?: throw RuntimeException("'supplier' argument is mandatory, but was not present!")
        return NavArgs(detail, supplier)
    }

    // each argument's builder sets the argument's nav type
    override val arguments: List<M1.e_2>
        get() = c_2.K(arrayOf(e4.a_2.H({ a(receivingDetailByPartnerRowNavType) }, "detail"), e4.a_2.H({ a(a_2.d) }, "supplier")))

    @Composable
    override fun b_2.Content() {
        // The name is fully qualified here because a_2 in this file refers to E3.a_2.
        val scope = this as I3.a_2
        val args = (scope.a as e_2<*>).value as NavArgs
        val detail = args.detail
        val supplier = args.supplier
        CountingInceptionByPartnerScreen(
            scope.g(),
            detail,
            supplier,
        )
    }
}
