/*
 * Builds the destination for the counting inception-by-partner screen, whose route carries a
 * ReceivingDetailByPartnerRow and a supplier string. invoke writes the detail with its custom nav
 * type and the supplier with URI encoding into two path segments. The argsFrom overloads read both
 * values back under the keys "detail" and "supplier". Content passes them with the navigator to
 * CountingInceptionByPartnerScreen.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.net.Uri
import android.os.Bundle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.navigation.NavArgumentBuilder
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.counting.CountingInceptionByPartnerScreen
import com.zalvovel.presentation.navtype.receivingDetailByPartnerRowNavType
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher

object CountingInceptionByPartnerScreenDestination : TypedDestination<CountingInceptionByPartnerScreenDestination.NavArgs> {
    override val baseRoute: String = "counting_inception_by_partner_screen"

    /** The detail argument's nav type. */
    @JvmStatic
    fun configureDetailArgument(builder: NavArgumentBuilder): Any {
        // The detail segment is decoded with the same nav type that serializes it in invoke.
        builder.type = receivingDetailByPartnerRowNavType
        return Unit
    }

    /** The supplier argument's nav type. */
    @JvmStatic
    fun configureSupplierArgument(builder: NavArgumentBuilder): Any {
        // The supplier is a plain string argument, so the library's string nav type parses its
        // segment.
        builder.type = DestinationsStringNavType
        return Unit
    }

    override val style: DestinationStyle = ScreenTransition
    /**
     * The two placeholders fix the segment order: detail first, then supplier. invoke must append
     * them in the same order.
     */
    override val route: String = baseRoute + "/{detail}/{supplier}"

    data class NavArgs(val detail: ReceivingDetailByPartnerRow, val supplier: String)

    override fun invoke(navArgs: NavArgs): Direction =
        invoke(detail = navArgs.detail, supplier = navArgs.supplier)

    operator fun invoke(detail: ReceivingDetailByPartnerRow, supplier: String): Direction {
        val detailArgValue = receivingDetailByPartnerRowNavType.serializeValue(detail)
        // a value equal to the placeholder and an empty value get marker forms
        val supplierArgValue = when {
            // The literal text "{supplier}" is prefixed with a marker so it is not taken for the
            // unfilled placeholder.
            supplier == "{supplier}" -> "%02def%03" + Uri.encode(supplier)
            // An empty supplier would leave an empty last segment ("…/detail/"), which the
            // two-segment route could not match.
            supplier.isEmpty() -> "%02%03"
            else -> Uri.encode(supplier)
        }
        /**
         * For example, a supplier "A B" is encoded as "A%20B", giving
         * "counting_inception_by_partner_screen/<serialized detail>/A%20B".
         */
        return Direction(baseRoute + "/" + detailArgValue + "/" + supplierArgValue)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        val detail = receivingDetailByPartnerRowNavType.safeGet(bundle, "detail") ?: throw RuntimeException("'detail' argument is mandatory, but was not present!")
        // The supplier goes through the string nav type here, as the detail goes through its own.
        val supplier = DestinationsStringNavType.safeGet(bundle, "supplier") ?: throw RuntimeException("'supplier' argument is mandatory, but was not present!")
        return NavArgs(detail, supplier)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val detail = receivingDetailByPartnerRowNavType.get(savedStateHandle, "detail") ?: throw RuntimeException("'detail' argument is mandatory, but was not present!")
        // Unlike detail, the supplier is read straight from the handle as a String, with no nav
        // type.
        val supplier = savedStateHandle.get<String>("supplier") ?: throw RuntimeException("'supplier' argument is mandatory, but was not present!")
        return NavArgs(detail, supplier)
    }

    // each argument's builder sets the argument's nav type
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("detail", ScreenCallbackDispatcher(15) as NavArgumentBuilder.() -> Unit), navArgument("supplier", ScreenCallbackDispatcher(16) as NavArgumentBuilder.() -> Unit))

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring depends on NavArgs' component order, detail then supplier, which matches
        // the screen's parameter order.
        val (detail, supplier) = navArgs
        CountingInceptionByPartnerScreen(
            destinationsNavigator,
            detail,
            supplier,
        )
    }
}
