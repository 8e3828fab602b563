package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import androidx.compose.runtime.Composable
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.return_receiving.ReturnScreen

/**
* Navigation destination for the ReturnScreen composable.
*/
object ReturnScreenDestination : DirectionDestination {
    override val route: String
        = "return_screen"

    /**
     * Equal to route because this destination takes no arguments.
     */
    override val baseRoute: String
        = "return_screen"

    override val style: d_2 = ScreenTransition

    /**
     * With no arguments, the destination itself serves as the direction.
     */
    operator fun invoke(): i_2 = this
    
    @Composable
    override fun b_2<Unit>.Content() {
        val receiver = (this as a_2<*>)
        ReturnScreen(navigator = receiver.g(),)
    }
    
}
