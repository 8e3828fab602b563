/*
 * Defines the navigation destination for the screen that shows one shipping serial row, carrying
 * that row inside the route itself. invoke serializes the row into the path segment the route
 * template declares. On arrival, argsFrom turns the stored argument back into NavArgs, and Content
 * passes the row and the navigator to the screen. The "shipping" key must match in the template,
 * the argument list and both argsFrom methods.
 */
package com.zalvovel.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.zalvovel.data.shipping.models.ShippingSerialRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.shippingSerialRowNavType
import com.zalvovel.presentation.shipping.ShippingDetailSerialScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ShippingDetailSerialScreenDestination : TypedDestination<ShippingDetailSerialScreenDestination.NavArgs> {

    override val baseRoute: String = "shipping_detail_serial_screen"

    /**
     * The {shipping} placeholder is filled by invoke, so a direction reads as baseRoute, a slash,
     * then the serialized row.
     */
    override val route: String = "$baseRoute/{shipping}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("shipping"){
                type =shippingSerialRowNavType
            }
        )

    override val style: DestinationStyle = ScreenTransition

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        ShippingDetailSerialScreen(destinationsNavigator, args.shipping)
    }

    override operator fun invoke(navArgs: NavArgs): Direction {
        return invoke(navArgs.shipping)
    }

    operator fun invoke(shipping: ShippingSerialRow): Direction {
        return Direction("$baseRoute/${shippingSerialRowNavType.serializeValue(shipping)}")
    }

    /**
     * Throws RuntimeException instead of returning a default when the bundle is null or lacks the
     * key, because the screen cannot render without a row.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            shipping = shippingSerialRowNavType.safeGet(bundle, "shipping")
                ?: throw RuntimeException("'shipping' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            shipping = shippingSerialRowNavType[savedStateHandle, "shipping"]
                ?: throw RuntimeException("'shipping' argument is mandatory, but was not present!")
        )
    }

    data class NavArgs(
        val shipping: ShippingSerialRow
    )
}
