package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import P3.e_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.shipping.models.ShippingRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.shippingRowNavType
import com.zalvovel.presentation.shipping.ShippingDetailScreen

/**
* Navigation destination for the ShippingDetailScreen composable.
*/
object ShippingDetailScreenDestination : TypedDestination<ShippingDetailScreenDestination.NavArgs> {
    /**
     * The "{shipping}" placeholder must match the "shipping" key in arguments and in both argsFrom
     * methods.
     */
    override val route: String
        = "shipping_detail_screen/{shipping}"

    override val baseRoute: String
        = "shipping_detail_screen"

    override val style: d_2 = ScreenTransition

    data class NavArgs(
        
        val shipping: ShippingRow,
    )
    
    override val arguments: List<M1.e_2>
        get() = listOf(
            e4.a_2.H(
                { a(shippingRowNavType) },
                "shipping",
            ),
        )
    
    override fun invoke(navArgs: NavArgs): i_2 = invoke(
        shipping = navArgs.shipping,
    )
    
    /**
     * Builds baseRoute, a slash, then the serialized row, which fills the single "{shipping}"
     * segment.
     */
    fun invoke(shipping: ShippingRow,): i_2 = y2.a_2.d(
            "$baseRoute/"+ _root_ide_package_
            .com
            .zalvovel
            .presentation
            .navtype
            .shippingRowNavType
            .serializeValue(shipping),
        )
    
    override fun argsFrom(bundle: Bundle?): NavArgs {
        
        // The same nav type that serialized the row reads it back here, so both sides must stay
        // paired.
        val shippingValue = _root_ide_package_.com.zalvovel.presentation.navtype.shippingRowNavType.safeGet(bundle, "shipping")
        if(shippingValue == null) throw RuntimeException("'shipping' argument is mandatory, but was not present!")
        
        return NavArgs(
            shipping = shippingValue,
        )
    }
    
    /**
     * Applies the same mandatory rule as the Bundle path, so either source yields the same NavArgs
     * or throws.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val shippingValue = _root_ide_package_.com.zalvovel.presentation.navtype.shippingRowNavType.get(savedStateHandle, "shipping")
        if(shippingValue == null) throw RuntimeException("'shipping' argument is mandatory, but was not present!")
        
        return NavArgs(
            shipping = shippingValue,
        )
    }
    
    @Composable
    override fun b_2<NavArgs>.Content() {
        // These casts assume the receiver and entry types; any other type fails with
        // ClassCastException.
        val receiver = (this as a_2<*>)
        val entry = receiver.a
        val wrappedArgs = (entry as e_2<*>).value
        val realArgs = wrappedArgs as NavArgs
        ShippingDetailScreen(navigator = receiver.g(), shipping = realArgs.shipping,)
    }
    
}
