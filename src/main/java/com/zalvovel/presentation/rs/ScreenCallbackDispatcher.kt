/*
 * Routes one untyped argument to a callback chosen by the integer kind fixed at construction, so
 * each instance acts as a different Function1 that differs only by kind. Kinds 0 to 10 cast the
 * argument to an event, float, text value or pallet row and forward it; 11 ignores it and returns
 * a random number; 12 tests it for null; 13 onward configure a NavArgumentBuilder for one
 * destination. The kind must match the argument's type, because nothing checks this at
 * construction and a mismatched cast throws ClassCastException on invoke.
 */
package com.zalvovel.presentation.rs

import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavArgumentBuilder
import com.zalvovel.data.shipping.models.CustomerPalletIsNotInShippingRow
import com.zalvovel.presentation.destinations.CheckingDetailScreenDestination
import com.zalvovel.presentation.destinations.CountingDetailScreenDestination
import com.zalvovel.presentation.destinations.CountingInceptionByPartnerScreenDestination
import com.zalvovel.presentation.destinations.CountingInceptionScreenDestination
import com.zalvovel.presentation.destinations.CountingPartnerDetailScreenDestination
import com.zalvovel.presentation.destinations.CountingSerialScreenDestination
import com.zalvovel.presentation.destinations.CycleDetailScreenDestination
import com.zalvovel.presentation.destinations.LoadingDetailScreenDestination
import com.zalvovel.presentation.destinations.ManualPutawayDetailScreenDestination
import com.zalvovel.presentation.destinations.ManualPutawayScreenDestination
import com.zalvovel.presentation.destinations.PODInvoiceClaimDetailScreenDestination
import com.zalvovel.presentation.destinations.PODInvoiceDetailScreenDestination
import com.zalvovel.presentation.destinations.PalletInventoryHistoryScreenDestination
import com.zalvovel.presentation.rs.contracts.WaybillContract
import com.zalvovel.presentation.shipping.contracts.ShippingContract
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract
import com.zalvovel.presentation.shipping.handleEvent as shippingHandleEvent
import com.zalvovel.presentation.shipping.ignoreEvent
import com.zalvovel.presentation.shipping.onFloatChanged
import com.zalvovel.presentation.shipping.onInputChange
import com.zalvovel.presentation.shipping.onOtherFloatChanged
import com.zalvovel.presentation.shipping.onOtherPalletRow
import com.zalvovel.presentation.shipping.onPalletRow
import com.zalvovel.presentation.transfer.contracts.TransferContract
import com.zalvovel.presentation.transfer.handleEvent as transferHandleEvent
import kotlin.random.Random

/**
 * Routes [invoke]'s argument to the screen callback or navigation argument setup selected by [kind].
 */
class ScreenCallbackDispatcher(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The result is whatever the chosen branch yields, typed as Any?, so callers must know by kind
     * what comes back, such as an Int for 11 and a Boolean for 12.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // This handleEvent is the one resolved in this package, unlike the aliased shipping and
        // transfer versions used by kinds 1, 7 and 10.
        0 -> handleEvent(arg as WaybillContract.Event)
        1 -> shippingHandleEvent(arg as ShippingDetailContract.Event)
        // Kinds 2 and 5 run the same onFloatChanged, so their behavior is identical.
        2 -> onFloatChanged(arg as Float)
        3 -> ignoreEvent(arg as ShippingDetailSerialScanContract.Event)
        4 -> onInputChange(arg as TextFieldValue)
        // ShippingScreenKt cannot hold a second onFloatChanged(Float) beside the one
        // ShippingDetailScreen.kt declares in the same package; this is its body.
        5 -> onFloatChanged(arg as Float)
        6 -> onOtherFloatChanged(arg as Float)
        7 -> shippingHandleEvent(arg as ShippingContract.Event)
        // Kinds 8 and 9 both take a CustomerPalletIsNotInShippingRow but forward it to different
        // handlers.
        8 -> onPalletRow(arg as CustomerPalletIsNotInShippingRow)
        9 -> onOtherPalletRow(arg as CustomerPalletIsNotInShippingRow)
        10 -> transferHandleEvent(arg as TransferContract.Event)
        // The argument is ignored. nextInt(2147418112) yields 0 through 2147418111, and adding
        // 65536 shifts that to 65536 through 2147483647, which equals Int.MAX_VALUE, so the sum
        // never overflows.
        11 -> Random.nextInt(2147418112) + 65536
        // Returns true only when the argument is null.
        12 -> arg == null
        // Kinds 13 and up all expect the same NavArgumentBuilder. Only the destination method chosen
        // differs.
        13 -> CheckingDetailScreenDestination.configureNavArgument(arg as NavArgumentBuilder)
        14 -> CountingDetailScreenDestination.configureNavArgument(arg as NavArgumentBuilder)
        // This destination has two argument setters, so kinds 15 and 16 pick between them; the
        // pairs 17 and 18, 25 and 26, and 27 and 28 work the same way.
        15 -> CountingInceptionByPartnerScreenDestination.configureDetailArgument(arg as NavArgumentBuilder)
        16 -> CountingInceptionByPartnerScreenDestination.configureSupplierArgument(arg as NavArgumentBuilder)
        17 -> CountingInceptionScreenDestination.defineDetailArgument(arg as NavArgumentBuilder)
        18 -> CountingInceptionScreenDestination.defineReceivingIdArgument(arg as NavArgumentBuilder)
        19 -> CountingPartnerDetailScreenDestination.defineReceivingArgument(arg as NavArgumentBuilder)
        20 -> CountingSerialScreenDestination.defineDetailArgument(arg as NavArgumentBuilder)
        21 -> CycleDetailScreenDestination.configureRowArgument(arg as NavArgumentBuilder)
        22 -> LoadingDetailScreenDestination.configureRowArgument(arg as NavArgumentBuilder)
        23 -> ManualPutawayDetailScreenDestination.configureNavArgs(arg as NavArgumentBuilder)
        24 -> ManualPutawayScreenDestination.configureNavArgs(arg as NavArgumentBuilder)
        25 -> PODInvoiceClaimDetailScreenDestination.configureDetailArg(arg as NavArgumentBuilder)
        26 -> PODInvoiceClaimDetailScreenDestination.configureArchiveArg(arg as NavArgumentBuilder)
        27 -> PODInvoiceDetailScreenDestination.invoiceNavArgument(arg as NavArgumentBuilder)
        // The else branch below takes every other kind, negatives and values above 28 included,
        // and treats the argument as a NavArgumentBuilder for the pallet inventory history
        // destination.
        28 -> PODInvoiceDetailScreenDestination.isArchiveNavArgument(arg as NavArgumentBuilder)
        else -> PalletInventoryHistoryScreenDestination.inventoryNavArgument(arg as NavArgumentBuilder)
    }
}
