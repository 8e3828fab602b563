package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import P3.e_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.receiving.model.ReceivingRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.counting.CountingDetailScreen
import com.zalvovel.presentation.navtype.receivingRowNavType
import t0.c_2

/**
 * The route carries one path argument, receivingRow. Building and reading must use this key and
 * receivingRowNavType so the serialized row round-trips.
 */
object CountingDetailScreenDestination : TypedDestination<CountingDetailScreenDestination.NavArgs> {
    override val baseRoute: String = "counting_detail_screen"
    override val style: d_2 = ScreenTransition
    override val route: String = baseRoute + "/{receivingRow}"

    data class NavArgs(val receivingRow: ReceivingRow)

    override fun invoke(navArgs: NavArgs): i_2 =
        invoke(receivingRow = navArgs.receivingRow)

    fun invoke(receivingRow: ReceivingRow): i_2 {
        /**
         * The row becomes the single path segment that fills "{receivingRow}".
         */
        val receivingRowArgValue = receivingRowNavType.serializeValue(receivingRow)
        return y2.a_2.d(baseRoute + "/" + receivingRowArgValue)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null result means the argument is missing, and it is mandatory, so this throws.
        val receivingRow = receivingRowNavType.safeGet(bundle, "receivingRow") ?: throw RuntimeException("'receivingRow' argument is mandatory, but was not present!")
        return NavArgs(receivingRow)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val receivingRow = receivingRowNavType.get(savedStateHandle, "receivingRow") ?: throw RuntimeException("'receivingRow' argument is mandatory, but was not present!")
        return NavArgs(receivingRow)
    }

    // each argument's builder sets the argument's nav type
    override val arguments: List<M1.e_2>
        get() = c_2.J(e4.a_2.H({ a(receivingRowNavType) }, "receivingRow"))

    @Composable
    override fun b_2.Content() {
        val scope = this as a_2
        // This cast assumes the stored arguments are NavArgs, and fails for any other type.
        val args = (scope.a as e_2<*>).value as NavArgs
        val receivingRow = args.receivingRow
        CountingDetailScreen(
            scope.g(),
            receivingRow,
        )
    }
}
