/*
 * Connects the ReturnDetailScreen composable to navigation and carries one ReturnRow through the
 * route. invoke turns the row into a path segment with returnRowNavType.serializeValue, and
 * argsFrom reads it back from a Bundle or a SavedStateHandle. Content then passes the restored row
 * and the navigator to the screen.
 */
package com.zalvovel.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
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
     * The {master} placeholder, the navArgument name and the keys read in both argsFrom methods
     * must all be the same string, or the value cannot be found after navigation.
     */
    override val route: String
        = "return_detail_screen/{master}"

    override val baseRoute: String
        = "return_detail_screen"

    override val style: DestinationStyle = ScreenTransition

    data class NavArgs(
        
        val master: ReturnRow,
    )
    
    /**
     * The getter builds a new list on each access. It gives "master" the custom nav type, which is
     * what turns the route segment back into a ReturnRow.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("master") {
                type = returnRowNavType
            },
        )
    
    override operator fun invoke(navArgs: NavArgs): Direction = invoke(
        master = navArgs.master,
    )
    
    /**
     * If serializeValue(master) returned "abc", the Direction would be "return_detail_screen/abc",
     * which fills the {master} slot of route.
     */
    operator fun invoke(master: ReturnRow,): Direction = Direction("$baseRoute/"+ returnRowNavType.serializeValue(master))
    
    override fun argsFrom(bundle: Bundle?): NavArgs {
        
        val masterValue = returnRowNavType.safeGet(bundle, "master")
        // There is no default for a missing row, so a null result from safeGet fails fast with
        // this exception.
        if(masterValue == null) throw RuntimeException("'master' argument is mandatory, but was not present!")
        
        return NavArgs(
            master = masterValue,
        )
    }
    
    /**
     * This is the same lookup as the Bundle version, but it reads the saved state, so it fails
     * with the same exception when the key is missing.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val masterValue = returnRowNavType.get(savedStateHandle, "master")
        if(masterValue == null) throw RuntimeException("'master' argument is mandatory, but was not present!")
        
        return NavArgs(
            master = masterValue,
        )
    }
    
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ReturnDetailScreen(navigator = destinationsNavigator, master = navArgs.master,)
    }
    
}
