/*
 * Declares the navigation destination for the counting inception screen, which takes a
 * ReceivingDetailRow and a Long receiving id as route arguments. The route template and the
 * arguments list tell the navigation graph how to parse both path segments. The two invoke
 * overloads build a concrete Direction by filling those segments, and the two argsFrom overloads
 * rebuild NavArgs from a Bundle or a SavedStateHandle. Content hands the navigator and both values
 * to CountingInceptionScreen.
 */
package com.zalvovel.presentation.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.navigation.NavArgumentBuilder
import android.os.Bundle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.counting.CountingInceptionScreen
import com.zalvovel.presentation.navtype.receivingDetailRowNavType
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher

object CountingInceptionScreenDestination : TypedDestination<CountingInceptionScreenDestination.NavArgs> {
    /** The detail argument's nav type. */
    @JvmStatic
    fun defineDetailArgument(builder: NavArgumentBuilder): Any {
        // Gives the detail argument the custom row nav type, so its path segment is parsed back
        // into a ReceivingDetailRow and not left as a plain string.
        builder.type = receivingDetailRowNavType
        return Unit
    }

    /** The receivingId argument's nav type. */
    @JvmStatic
    fun defineReceivingIdArgument(builder: NavArgumentBuilder): Any {
        // The receivingId path segment is parsed as a Long.
        builder.type = DestinationsLongNavType
        return Unit
    }

    override val style: DestinationStyle = ScreenTransition
    override val baseRoute: String = "counting_inception_screen"
    /**
     * The placeholder names must match the keys used in arguments and in both argsFrom overloads.
     * invoke fills the segments in this same order.
     */
    override val route: String =
        "$baseRoute/{detail}/{receivingId}"
    /**
     * This is a getter, so the list is rebuilt on each access. Each callback is cast to the
     * receiver-lambda type that navArgument expects.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("detail", ScreenCallbackDispatcher(17) as NavArgumentBuilder.() -> Unit),
            navArgument("receivingId", ScreenCallbackDispatcher(18) as NavArgumentBuilder.() -> Unit)
        )

    override fun invoke(navArgs: NavArgs): Direction {
        return invoke(navArgs.detail, navArgs.receivingId)
    }

    /**
     * For example, a receivingId of 42 gives "counting_inception_screen/<serialized detail>/42".
     * The form of the detail segment is decided by receivingDetailRowNavType.serializeValue.
     */
    operator fun invoke(detail: ReceivingDetailRow, receivingId: Long): Direction {
        return Direction("${baseRoute}/${receivingDetailRowNavType.serializeValue(detail)}/${
            receivingId.toString()
        }")
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        CountingInceptionScreen(destinationsNavigator, navArgs.detail, navArgs.receivingId)
    }

    /**
     * If safeGet yields null for either key, a RuntimeException naming that key is thrown, because
     * both arguments are mandatory.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            detail = receivingDetailRowNavType.safeGet(
                bundle,
                "detail"
            ) as ReceivingDetailRow? ?: throw RuntimeException("'detail' argument is mandatory, but was not present!"),
            receivingId = DestinationsLongNavType.safeGet(bundle, "receivingId") as Long? ?: throw RuntimeException("'receivingId' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val obj = receivingDetailRowNavType.get(savedStateHandle, "detail")
            ?: throw RuntimeException("'detail' argument is mandatory, but was not present!")

        // The value is held as Any? and checked with as? Long, so a missing key and a non-Long
        // value both end in the same RuntimeException.
        val obj2: Any? = savedStateHandle.get<Long>("receivingId")

        return NavArgs(
            obj,
            obj2 as? Long ?: throw RuntimeException("'receivingId' argument is mandatory, but was not present!")
        )
    }

    data class NavArgs(
        val detail: ReceivingDetailRow,
        val receivingId: Long,)


}
