package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import M1.e_2
import androidx.compose.runtime.Composable
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.receiving.model.ReceivingByPartnerRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.counting.CountingPartnerDetailScreen
import com.zalvovel.presentation.navtype.receivingByPartnerRowNavType

/**
 * Route carries one path placeholder, the serialized partner row. Its name must stay equal to the
 * "receiving" key used below.
 */
object CountingPartnerDetailScreenDestination : TypedDestination<CountingPartnerDetailScreenDestination.NavArgs> {
    override val style: d_2 = ScreenTransition
    override val baseRoute: String = "counting_partner_detail_screen"
    override val route: String =
        "$baseRoute/{receiving}"
    override val arguments: List<e_2>
        get() = listOf(
            e4.a_2.H({ a(receivingByPartnerRowNavType) }, "receiving")
        )

    override fun invoke(navArgs: NavArgs): i_2 {
        return invoke(navArgs.receiving)
    }

    /**
     * The segment is the nav type's serialized form of the row. Both argsFrom overloads read it
     * back under the same key, so they depend on that format.
     */
    operator fun invoke(receiving: ReceivingByPartnerRow): i_2 {
        return y2.a_2.d(
            "${this.baseRoute}/${
                receivingByPartnerRowNavType.serializeValue(receiving)
            }",
        )
    }

    @Composable
    override fun b_2.Content() {
        val nscope = this as a_2
        // Throws ClassCastException if the held value is not this destination's NavArgs.
        val navArgs = (nscope.a as P3.e_2).value as NavArgs
        CountingPartnerDetailScreen(nscope.g(),navArgs.receiving)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            receiving = receivingByPartnerRowNavType.safeGet(
                bundle,
                "receiving"
            ) as ReceivingByPartnerRow? ?: throw RuntimeException("'receiving' argument is mandatory, but was not present!")
        )
    }

    /**
     * An absent row throws RuntimeException instead of yielding a partial NavArgs.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            receiving = receivingByPartnerRowNavType.get(savedStateHandle, "receiving") ?: throw RuntimeException("'receiving' argument is mandatory, but was not present!")
        )
    }

    data class NavArgs(
        val receiving: ReceivingByPartnerRow
    )


}
