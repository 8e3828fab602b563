/*
 * Declares the navigation destination for the counting partner detail screen, whose single route
 * argument is a ReceivingByPartnerRow. invoke serializes the row into the "{receiving}" path
 * segment with receivingByPartnerRowNavType. The argsFrom overloads decode it again from a Bundle
 * or a SavedStateHandle, and Content passes it to CountingPartnerDetailScreen with the navigator.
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
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.receiving.model.ReceivingByPartnerRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.counting.CountingPartnerDetailScreen
import com.zalvovel.presentation.navtype.receivingByPartnerRowNavType
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher

object CountingPartnerDetailScreenDestination : TypedDestination<CountingPartnerDetailScreenDestination.NavArgs> {
    /** The receiving argument's nav type. */
    @JvmStatic
    fun defineReceivingArgument(builder: NavArgumentBuilder): Any {
        // Without this custom nav type, the receiving segment could not be turned back into a
        // ReceivingByPartnerRow.
        builder.type = receivingByPartnerRowNavType
        return Unit
    }

    override val style: DestinationStyle = ScreenTransition
    override val baseRoute: String = "counting_partner_detail_screen"
    /**
     * The placeholder name "receiving" must match the key in arguments and in both argsFrom
     * overloads.
     */
    override val route: String =
        "$baseRoute/{receiving}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("receiving", ScreenCallbackDispatcher(19) as NavArgumentBuilder.() -> Unit)
        )

    override fun invoke(navArgs: NavArgs): Direction {
        return invoke(navArgs.receiving)
    }

    /**
     * The whole row travels inside the route string, so whatever serializeValue produces becomes
     * the single path segment after the base route.
     */
    operator fun invoke(receiving: ReceivingByPartnerRow): Direction {
        return Direction(
            "${this.baseRoute}/${
                receivingByPartnerRowNavType.serializeValue(receiving)
            }",
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        CountingPartnerDetailScreen(destinationsNavigator, navArgs.receiving)
    }

    /**
     * The cast accepts null, so a missing value reaches the elvis operator and raises a
     * RuntimeException rather than a cast failure.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            receiving = receivingByPartnerRowNavType.safeGet(
                bundle,
                "receiving"
            ) as ReceivingByPartnerRow? ?: throw RuntimeException("'receiving' argument is mandatory, but was not present!")
        )
    }

    /**
     * Here the nav type reads the value straight from the handle, and a null result throws the
     * same mandatory-argument error.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            receiving = receivingByPartnerRowNavType.get(savedStateHandle, "receiving") ?: throw RuntimeException("'receiving' argument is mandatory, but was not present!")
        )
    }

    data class NavArgs(
        val receiving: ReceivingByPartnerRow
    )


}
