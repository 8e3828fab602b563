/*
 * Declares the navigation destination for the counting serial screen, which carries one
 * ReceivingDetailRow under the "detail" route argument. invoke encodes the row into the path with
 * receivingDetailRowNavType. The argsFrom overloads decode it from a Bundle or a SavedStateHandle
 * and throw when it is absent, and Content passes it to CountingSerialScreen.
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
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.counting.CountingSerialScreen
import com.zalvovel.presentation.navtype.receivingDetailRowNavType
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher

object CountingSerialScreenDestination : TypedDestination<CountingSerialScreenDestination.NavArgs> {
    /** The detail argument's nav type. */
    @JvmStatic
    fun defineDetailArgument(builder: NavArgumentBuilder): Any {
        // This uses the same row nav type as the inception destination, so a row serialized for
        // one screen's route decodes the same way for the other.
        builder.type = receivingDetailRowNavType
        return Unit
    }

    override val style: DestinationStyle = ScreenTransition
    override val baseRoute: String = "counting_serial_screen"
    override val route: String =
        "$baseRoute/{detail}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("detail", ScreenCallbackDispatcher(20) as NavArgumentBuilder.() -> Unit)
        )

    override fun invoke(navArgs: NavArgs): Direction {
        return invoke(navArgs.detail)
    }

    /**
     * For a given row, the result is "counting_serial_screen/" followed by serializeValue's output
     * for that row.
     */
    operator fun invoke(detail: ReceivingDetailRow): Direction {
        return Direction(
            "${this.baseRoute}/${
                receivingDetailRowNavType.serializeValue(detail)
            }",
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        CountingSerialScreen(destinationsNavigator, navArgs.detail)
    }

    /**
     * A null from safeGet for "detail" raises a RuntimeException, because the screen cannot be
     * shown without its row.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            detail = receivingDetailRowNavType.safeGet(
                bundle,
                "detail"
            ) as ReceivingDetailRow? ?: throw RuntimeException("'detail' argument is mandatory, but was not present!")
        )
    }

    /**
     * A null from the nav type's get throws the same mandatory-argument error as the Bundle path.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            detail = receivingDetailRowNavType.get(savedStateHandle, "detail") ?: throw RuntimeException("'detail' argument is mandatory, but was not present!")
        )
    }

    data class NavArgs(
        val detail: ReceivingDetailRow
    )


}
