/*
 * Connects ShippingDetailSerialScanScreen to navigation with two typed arguments, a
 * ShippingSerialRow and a ShippingDetailSerialRow, each encoded by its own nav type into one route
 * segment. invoke joins the two serialized values in template order. The argsFrom methods decode
 * each value by name from a Bundle or a SavedStateHandle. Both values are mandatory, and the first
 * one missing raises an exception.
 */
package com.zalvovel.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.zalvovel.data.shipping.models.ShippingDetailSerialRow
import com.zalvovel.data.shipping.models.ShippingSerialRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.shippingDetailSerialRowNavType
import com.zalvovel.presentation.navtype.shippingSerialRowNavType
import com.zalvovel.presentation.shipping.ShippingDetailSerialScanScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

/**
* Navigation destination for the ShippingDetailSerialScanScreen composable.
*/
object ShippingDetailSerialScanScreenDestination : TypedDestination<ShippingDetailSerialScanScreenDestination.NavArgs> {
    /**
     * The segment order here, shipping then detail, is the order invoke must follow when it joins
     * the values. The placeholder names must match the navArgument names and the argsFrom keys.
     */
    override val route: String
        = "shipping_detail_serial_scan_screen/{shipping}/{detail}"

    override val baseRoute: String
        = "shipping_detail_serial_scan_screen"

    override val style: DestinationStyle = ScreenTransition

    /**
     * Both fields are non-null, so a NavArgs exists only after both arguments have been decoded.
     */
    data class NavArgs(
        
        val shipping: ShippingSerialRow,
        val detail: ShippingDetailSerialRow,
    )
    
    /**
     * Each argument gets its own nav type because the two rows are different types. Swapping them
     * would make parsing use the wrong decoder.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("shipping") { type = shippingSerialRowNavType },
            navArgument("detail") { type = shippingDetailSerialRowNavType },
        )
    
    override fun invoke(navArgs: NavArgs): Direction = invoke(
        shipping = navArgs.shipping,
        detail = navArgs.detail,
    )
    
    /**
     * The Direction is built by joining baseRoute, the serialized shipping and the serialized
     * detail with slashes. For values serialized as "s" and "d", it becomes
     * "shipping_detail_serial_scan_screen/s/d", matching the two placeholders in route.
     */
    operator fun invoke(shipping: ShippingSerialRow, detail: ShippingDetailSerialRow,): Direction = Direction(
            "$baseRoute/"+ _root_ide_package_
            .com
            .zalvovel
            .presentation
            .navtype
            .shippingSerialRowNavType
            .serializeValue(shipping)+ "/" +_root_ide_package_
            .com
            .zalvovel
            .presentation
            .navtype
            .shippingDetailSerialRowNavType
            .serializeValue(detail),
        )
    
    /**
     * Shipping is checked before detail, so when both are missing, the exception reports shipping.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        
        val shippingValue = _root_ide_package_.com.zalvovel.presentation.navtype.shippingSerialRowNavType.safeGet(bundle, "shipping")
        if(shippingValue == null) throw RuntimeException("'shipping' argument is mandatory, but was not present!")
        
        val detailValue = _root_ide_package_.com.zalvovel.presentation.navtype.shippingDetailSerialRowNavType.safeGet(bundle, "detail")
        if(detailValue == null) throw RuntimeException("'detail' argument is mandatory, but was not present!")
        
        return NavArgs(
            shipping = shippingValue,
            detail = detailValue,
        )
    }
    
    /**
     * This mirrors the Bundle version over the saved state, with the same order of checks and the
     * same exception messages.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val shippingValue = _root_ide_package_.com.zalvovel.presentation.navtype.shippingSerialRowNavType.get(savedStateHandle, "shipping")
        if(shippingValue == null) throw RuntimeException("'shipping' argument is mandatory, but was not present!")
        
        val detailValue = _root_ide_package_.com.zalvovel.presentation.navtype.shippingDetailSerialRowNavType.get(savedStateHandle, "detail")
        if(detailValue == null) throw RuntimeException("'detail' argument is mandatory, but was not present!")
        
        return NavArgs(
            shipping = shippingValue,
            detail = detailValue,
        )
    }
    
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Both decoded rows are passed to the screen together with the navigator, so the screen
        // gets them as typed values and not as route text.
        ShippingDetailSerialScanScreen(navigator = destinationsNavigator,
            shipping = navArgs.shipping,detail = navArgs.detail,)
    }
    
}
