package com.zalvovel.presentation.destinations

import I3.a_2
import I3.b_2
import J3.d_2
import J3.i_2
import M1.e_2
import androidx.compose.runtime.Composable
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.zalvovel.data.pallet.model.PalletConfirmRow
import com.zalvovel.presentation.common.utils.ScreenTransition
import com.zalvovel.presentation.navtype.palletConfirmRowNavType
import com.zalvovel.presentation.pallet.PalletProductScreen
import t0.c_2

object PalletProductScreenDestination : TypedDestination<PalletProductScreenDestination.NavArgs> {

    override val baseRoute: String = "pallet_product_screen"
    /**
     * The {pallet} placeholder must match the "pallet" key used in arguments and both argsFrom
     * overloads; renaming one alone breaks argument lookup.
     */
    override val route: String = baseRoute + "/{pallet}"
    override val style: d_2 = ScreenTransition

    @Composable
    override fun b_2<NavArgs>.Content() {
        val scope = this as a_2
        val args = (scope.a as Lazy<*>).value as NavArgs
        PalletProductScreen(scope.g(), args.pallet)
    }

    override fun invoke(navArgs: NavArgs): i_2 = invoke(navArgs.pallet)

    /**
     * Yields pallet_product_screen/<serialized pallet>, filling the {pallet} placeholder of route
     * with whatever serializeValue returns.
     */
    operator fun invoke(pallet: PalletConfirmRow): i_2 =
        y2.a_2.d(baseRoute + "/" + palletConfirmRowNavType.serializeValue(pallet))

    override val arguments: List<e_2>
        get() = c_2.J(
            e4.a_2.H({ a(palletConfirmRowNavType) }, "pallet")
        )

    /**
     * A missing pallet is a hard failure: NavArgs.pallet is non-null, so its absence throws
     * RuntimeException instead of falling back to a default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            pallet = palletConfirmRowNavType.safeGet(bundle, "pallet") ?: throw RuntimeException(
                "'pallet' argument is mandatory, but was not present!"
            )
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            pallet = palletConfirmRowNavType.get(savedStateHandle, "pallet") ?: throw RuntimeException(
                "'pallet' argument is mandatory, but was not present!"
            )
        )
    }

    data class NavArgs(
        val pallet: PalletConfirmRow,
    )
}
