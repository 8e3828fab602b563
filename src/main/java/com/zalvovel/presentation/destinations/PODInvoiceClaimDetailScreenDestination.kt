/*
 * Describes the POD invoice claim detail screen as a typed destination with two path arguments: a
 * PODInvoiceDetailRow and a Boolean flag. invoke serializes them into
 * baseRoute/{detail}/{isArchive}. argsFrom rebuilds NavArgs from a Bundle or a SavedStateHandle
 * and throws when either value is absent. Content destructures the args and passes the flag on to
 * PODInvoiceClaimDetailScreen.
 */
package com.zalvovel.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.navigation.NavArgumentBuilder
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher
import com.zalvovel.data.rs.models.PODInvoiceDetailRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.pODInvoiceDetailRowNavType
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object PODInvoiceClaimDetailScreenDestination : TypedDestination<PODInvoiceClaimDetailScreenDestination.NavArgs> {

    /**
     * Field order fixes what the destructuring in Content binds, so detail must stay first.
     */
    data class NavArgs(val detail: PODInvoiceDetailRow, val isArchive: Boolean)

    override val baseRoute: String = "p_o_d_invoice_claim_detail_screen"

    /**
     * The segment order is detail then isArchive, and invoke must append the values in that same
     * order.
     */
    override val route: String = "$baseRoute/{detail}/{isArchive}"

    /**
     * Each argument name must match a placeholder in route, or that value will not be found when
     * parsing.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("detail", ScreenCallbackDispatcher(25) as NavArgumentBuilder.() -> Unit),
            navArgument("isArchive", ScreenCallbackDispatcher(26) as NavArgumentBuilder.() -> Unit),
        )

    /** The detail argument's nav type. */
    @JvmStatic
    fun configureDetailArg(builder: NavArgumentBuilder): Any {
        builder.type = pODInvoiceDetailRowNavType
        return Unit
    }

    /** The isArchive argument's nav type. */
    @JvmStatic
    fun configureArchiveArg(builder: NavArgumentBuilder): Any {
        // The flag uses the library's Boolean nav type, so its segment is read back as a Boolean
        // rather than through a custom row type.
        builder.type = DestinationsBooleanNavType
        return Unit
    }

    override val style: DestinationStyle = ScreenTransition

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (detail, isArchive) = navArgs
        // The archive flag is handed to the screen's isShipment parameter.
        PODInvoiceClaimDetailScreen(
            navigator = destinationsNavigator,
            detail = detail,
            isShipment = isArchive,
        )
    }

    override fun invoke(navArgs: NavArgs): Direction =
        PODInvoiceClaimDetailScreenDestination.invoke(navArgs.detail, navArgs.isArchive)

    operator fun invoke(
        detail: PODInvoiceDetailRow,
        isArchive: Boolean,
    ): Direction {
        val serializedDetail = pODInvoiceDetailRowNavType.serializeValue(detail)
        // A missing value is encoded with the "%02null%03" marker
        val serializedIsArchive = isArchive?.toString() ?: "%02null%03"
        // For example, passing true yields p_o_d_invoice_claim_detail_screen/<serialized
        // detail>/true.
        return Direction("$baseRoute/$serializedDetail/$serializedIsArchive")
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        val detail = pODInvoiceDetailRowNavType.safeGet(bundle, "detail")
            ?: throw RuntimeException("'detail' argument is mandatory, but was not present!")
        // Both values are mandatory, so either one missing from the bundle throws before any
        // NavArgs is built.
        val isArchive = DestinationsBooleanNavType.safeGet(bundle, "isArchive")
            ?: throw RuntimeException("'isArchive' argument is mandatory, but was not present!")
        return NavArgs(detail, isArchive)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val detail = pODInvoiceDetailRowNavType.get(savedStateHandle, "detail")
            ?: throw RuntimeException("'detail' argument is mandatory, but was not present!")
        // Unlike the Bundle path, this reads the raw value and casts it. A stored value of any
        // other type becomes null and triggers the exception.
        val isArchive = savedStateHandle.get<Any?>("isArchive") as? Boolean
            ?: throw RuntimeException("'isArchive' argument is mandatory, but was not present!")
        return NavArgs(detail, isArchive)
    }
}
