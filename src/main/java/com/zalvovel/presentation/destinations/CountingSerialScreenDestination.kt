package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import M1.e_2
import androidx.compose.runtime.Composable
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.counting.CountingSerialScreen
import com.zalvovel.presentation.navtype.receivingDetailRowNavType

/**
 * Uses the same row nav type as the inception screen but carries only the detail, with no
 * receiving id.
 */
object CountingSerialScreenDestination : TypedDestination<CountingSerialScreenDestination.NavArgs> {
    override val style: d_2 = ScreenTransition
    override val baseRoute: String = "counting_serial_screen"
    override val route: String =
        "$baseRoute/{detail}"
    override val arguments: List<e_2>
        get() = listOf(
            e4.a_2.H({ a(receivingDetailRowNavType) }, "detail")
        )

    override fun invoke(navArgs: NavArgs): i_2 {
        return invoke(navArgs.detail)
    }

    /**
     * The path segment is the serialized row. It must stay readable by the "detail" lookups in
     * argsFrom.
     */
    operator fun invoke(detail: ReceivingDetailRow): i_2 {
        return y2.a_2.d(
            "${this.baseRoute}/${
                receivingDetailRowNavType.serializeValue(detail)
            }",
        )
    }

    @Composable
    override fun b_2.Content() {
        val nscope = this as a_2
        // Throws ClassCastException if the held value is not this destination's NavArgs.
        val navArgs = (nscope.a as P3.e_2).value as NavArgs
        CountingSerialScreen(nscope.g(),navArgs.detail)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            detail = receivingDetailRowNavType.safeGet(
                bundle,
                "detail"
            ) as ReceivingDetailRow? ?: throw RuntimeException("'detail' argument is mandatory, but was not present!")
        )
    }

    /**
     * A missing detail throws RuntimeException.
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
