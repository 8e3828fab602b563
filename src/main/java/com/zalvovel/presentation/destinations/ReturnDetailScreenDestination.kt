package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import P3.e_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.return_receiving.models.ReturnRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.returnRowNavType
import com.zalvovel.presentation.return_receiving.ReturnDetailScreen

/**
* Navigation destination for the ReturnDetailScreen composable.
*/
object ReturnDetailScreenDestination : TypedDestination<ReturnDetailScreenDestination.NavArgs> {
    /**
     * The "{master}" placeholder must match the "master" key used in arguments and in both
     * argsFrom methods, or the value is never found.
     */
    override val route: String
        = "return_detail_screen/{master}"

    override val baseRoute: String
        = "return_detail_screen"

    override val style: d_2 = ScreenTransition

    data class NavArgs(
        
        val master: ReturnRow,
    )
    
    override val arguments: List<M1.e_2>
        get() = listOf(
            e4.a_2.H(
                { a(returnRowNavType) },
                "master",
            ),
        )
    
    override fun invoke(navArgs: NavArgs): i_2 = invoke(
        master = navArgs.master,
    )
    
    /**
     * Builds baseRoute, a slash, then the serialized row, which fills the single "{master}"
     * segment of route.
     */
    fun invoke(master: ReturnRow,): i_2 = y2.a_2.d("$baseRoute/"+ _root_ide_package_.com.zalvovel.presentation.navtype.returnRowNavType.serializeValue(master))
    
    override fun argsFrom(bundle: Bundle?): NavArgs {
        
        val masterValue = _root_ide_package_.com.zalvovel.presentation.navtype.returnRowNavType.safeGet(bundle, "master")
        // A missing row throws instead of yielding NavArgs, so this screen never opens without
        // one.
        if(masterValue == null) throw RuntimeException("'master' argument is mandatory, but was not present!")
        
        return NavArgs(
            master = masterValue,
        )
    }
    
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val masterValue = _root_ide_package_.com.zalvovel.presentation.navtype.returnRowNavType.get(savedStateHandle, "master")
        if(masterValue == null) throw RuntimeException("'master' argument is mandatory, but was not present!")
        
        return NavArgs(
            master = masterValue,
        )
    }
    
    @Composable
    override fun b_2<NavArgs>.Content() {
        // These casts assume the receiver and entry types; any other type fails with
        // ClassCastException during composition.
        val receiver = (this as a_2<*>)
        val entry = receiver.a
        val wrappedArgs = (entry as e_2<*>).value
        val realArgs = wrappedArgs as NavArgs
        ReturnDetailScreen(navigator = receiver.g(), master = realArgs.master,)
    }
    
}
