/*
 * Connects ShippingDetailScreen to navigation and carries one ShippingRow as a single route
 * segment. invoke encodes the row with shippingRowNavType.serializeValue. argsFrom decodes it from
 * a Bundle or a SavedStateHandle and throws if it is absent. Content hands the decoded row and the
 * navigator to the screen.
 */
package com.zalvovel.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.zalvovel.data.shipping.models.ShippingRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.shippingRowNavType
import com.zalvovel.presentation.shipping.ShippingDetailScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

/**
* Navigation destination for the ShippingDetailScreen composable.
*/
object ShippingDetailScreenDestination : TypedDestination<ShippingDetailScreenDestination.NavArgs> {
    /**
     * The {shipping} placeholder must match the navArgument name and the "shipping" key read in
     * both argsFrom methods.
     */
    override val route: String
        = "shipping_detail_screen/{shipping}"

    override val baseRoute: String
        = "shipping_detail_screen"

    override val style: DestinationStyle = ScreenTransition

    data class NavArgs(
        
        val shipping: ShippingRow,
    )
    
    /**
     * shippingRowNavType tells navigation how to parse the segment back into a ShippingRow. The
     * list is rebuilt on each read.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("shipping") { type = shippingRowNavType },
        )
    
    override fun invoke(navArgs: NavArgs): Direction = invoke(
        shipping = navArgs.shipping,
    )
    
    /**
     * This appends the serialized row after a slash to baseRoute, so a value serialized as "x"
     * gives "shipping_detail_screen/x".
     */
    operator fun invoke(shipping: ShippingRow,): Direction = Direction(
            "$baseRoute/"+ _root_ide_package_
            .com
            .zalvovel
            .presentation
            .navtype
            .shippingRowNavType
            .serializeValue(shipping),
        )
    
    /**
     * A null result from safeGet means the argument is missing, and this is treated as fatal
     * instead of being given a default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        
        val shippingValue = _root_ide_package_.com.zalvovel.presentation.navtype.shippingRowNavType.safeGet(bundle, "shipping")
        if(shippingValue == null) throw RuntimeException("'shipping' argument is mandatory, but was not present!")
        
        return NavArgs(
            shipping = shippingValue,
        )
    }
    
    /**
     * The same rule applies to restored state: the row must be present under "shipping", or
     * construction of NavArgs fails.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val shippingValue = _root_ide_package_.com.zalvovel.presentation.navtype.shippingRowNavType.get(savedStateHandle, "shipping")
        if(shippingValue == null) throw RuntimeException("'shipping' argument is mandatory, but was not present!")
        
        return NavArgs(
            shipping = shippingValue,
        )
    }
    
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The screen receives the decoded row directly, not the route string.
        ShippingDetailScreen(navigator = destinationsNavigator, shipping = navArgs.shipping,)
    }
    
}
