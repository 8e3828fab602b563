package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import P3.e_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.checking.models.CheckingListGroupedRow
import com.zalvovel.presentation.checking.CheckingDetailScreen
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.checkingListGroupedRowNavType
import t0.c_2

/**
 * The route carries one path argument, checkingRow. invoke and both argsFrom overloads must use
 * this same key and checkingListGroupedRowNavType so the value round-trips.
 */
object CheckingDetailScreenDestination : TypedDestination<CheckingDetailScreenDestination.NavArgs> {
    override val baseRoute: String = "checking_detail_screen"
    override val style: d_2 = ScreenTransition
    override val route: String = baseRoute + "/{checkingRow}"

    data class NavArgs(val checkingRow: CheckingListGroupedRow)

    override fun invoke(navArgs: NavArgs): i_2 =
        invoke(checkingRow = navArgs.checkingRow)

    fun invoke(checkingRow: CheckingListGroupedRow): i_2 {
        /**
         * The row is serialized into the single path segment that fills "{checkingRow}" in route.
         */
        val checkingRowArgValue = checkingListGroupedRowNavType.serializeValue(checkingRow)
        return y2.a_2.d(baseRoute + "/" + checkingRowArgValue)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null result means the argument is missing, and this throws because the screen cannot
        // open without a row.
        val checkingRow = checkingListGroupedRowNavType.safeGet(bundle, "checkingRow") ?: throw RuntimeException("'checkingRow' argument is mandatory, but was not present!")
        return NavArgs(checkingRow)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val checkingRow = checkingListGroupedRowNavType.get(savedStateHandle, "checkingRow") ?: throw RuntimeException("'checkingRow' argument is mandatory, but was not present!")
        return NavArgs(checkingRow)
    }

    // each argument's builder sets the argument's nav type
    override val arguments: List<M1.e_2>
        get() = c_2.J(e4.a_2.H({ a(checkingListGroupedRowNavType) }, "checkingRow"))

    @Composable
    override fun b_2.Content() {
        val scope = this as a_2
        // This cast assumes the arguments were stored as NavArgs, and fails for any other type.
        val args = (scope.a as e_2<*>).value as NavArgs
        val checkingRow = args.checkingRow
        CheckingDetailScreen(
            scope.g(),
            checkingRow,
        )
    }
}
