package com.zalvovel.presentation.destinations

import E3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import M1.e_2
import androidx.compose.runtime.Composable
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.counting.CountingInceptionScreen
import com.zalvovel.presentation.navtype.receivingDetailRowNavType

/**
 * Route holds two path placeholders, the serialized detail row and the receiving id. The names
 * must match the keys used in arguments and both argsFrom overloads.
 */
object CountingInceptionScreenDestination : TypedDestination<CountingInceptionScreenDestination.NavArgs> {
    override val style: d_2 = ScreenTransition
    override val baseRoute: String = "counting_inception_screen"
    override val route: String =
        "$baseRoute/{detail}/{receivingId}"
    override val arguments: List<e_2>
        get() = listOf(
            e4.a_2.H({ a(receivingDetailRowNavType) }, "detail"),
            e4.a_2.H({ a(a_2.c) }, "receivingId")
        )

    override fun invoke(navArgs: NavArgs): i_2 {
        return invoke(navArgs.detail, navArgs.receivingId)
    }

    operator fun invoke(detail: ReceivingDetailRow, receivingId: Long): i_2 {
        // Segments must follow the placeholder order in route, detail then receivingId. Swapping
        // them would bind the wrong values.
        return y2.a_2.d("${baseRoute}/${receivingDetailRowNavType.serializeValue(detail)}/${
            receivingId.toString()
        }")
    }

    @Composable
    override fun b_2.Content() {
        // Both casts throw ClassCastException unless the held value is this destination's NavArgs.
        val nscope = this as I3.a_2
        val navArgs = (nscope.a as P3.e_2).value as NavArgs
        CountingInceptionScreen(nscope.g(),navArgs.detail, navArgs.receivingId)
    }

    /**
     * A missing argument ends in a RuntimeException, never a default value.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            detail = receivingDetailRowNavType.safeGet(
                bundle,
                "detail"
            ) as ReceivingDetailRow? ?: throw RuntimeException("'detail' argument is mandatory, but was not present!"),
            receivingId = a_2.c.safeGet(bundle, "receivingId") as Long? ?: throw RuntimeException("'receivingId' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val obj = receivingDetailRowNavType.get(savedStateHandle, "detail")
            ?: throw RuntimeException("'detail' argument is mandatory, but was not present!")

        // The safe cast makes a non-Long value report the same "not present" error as a missing
        // one.
        val obj2: Any? = savedStateHandle.b("receivingId")

        return NavArgs(
            obj,
            obj2 as? Long ?: throw RuntimeException("'receivingId' argument is mandatory, but was not present!")
        )
    }

    data class NavArgs(
        val detail: ReceivingDetailRow,
        val receivingId: Long,)


}
