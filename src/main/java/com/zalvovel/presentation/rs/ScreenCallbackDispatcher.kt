package com.zalvovel.presentation.rs

import M1.g_2
import Q0.z_2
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
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt
import com.zalvovel.presentation.shipping.ShippingDetailSerialScanScreenKt
import com.zalvovel.presentation.shipping.ShippingScreenKt
import com.zalvovel.presentation.shipping.contracts.ShippingContract
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract
import com.zalvovel.presentation.transfer.TransferScreenKt
import com.zalvovel.presentation.transfer.contracts.TransferContract
import kotlin.random.Random

/**
 * Routes [invoke]'s argument to the screen callback or navigation argument setup selected by [kind].
 */
class ScreenCallbackDispatcher(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Every branch casts arg without a check. An argument of the wrong type for the given kind
     * throws ClassCastException, and so does null wherever the cast type is non-null. Any kind
     * outside 0..28 falls to the last branch.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> WaybillScreenKt.handleEvent(arg as WaybillContract.Event)
        1 -> ShippingDetailScreenKt.handleEvent(arg as ShippingDetailContract.Event)
        // Kinds 2, 5 and 6 need a Float. A Double or Int argument fails the cast.
        2 -> ShippingDetailScreenKt.onFloatChanged(arg as Float)
        3 -> ShippingDetailSerialScanScreenKt.ignoreEvent(arg as ShippingDetailSerialScanContract.Event)
        4 -> ShippingScreenKt.onInputChange(arg as z_2)
        5 -> ShippingScreenKt.onFloatChanged(arg as Float)
        6 -> ShippingScreenKt.onOtherFloatChanged(arg as Float)
        7 -> ShippingScreenKt.handleEvent(arg as ShippingContract.Event)
        8 -> ShippingScreenKt.onPalletRow(arg as CustomerPalletIsNotInShippingRow)
        9 -> ShippingScreenKt.onOtherPalletRow(arg as CustomerPalletIsNotInShippingRow)
        10 -> TransferScreenKt.handleEvent(arg as TransferContract.Event)
        // Ignores arg. nextInt(2147418112) gives 0..2147418111, and adding 65536 gives
        // 65536..2147483647. The top value is exactly Int.MAX_VALUE, so the sum never overflows.
        11 -> Random.nextInt(2147418112) + 65536
        // Returns a Boolean rather than a callback result: true only when arg is null.
        12 -> arg == null
        // Kinds 13 and up all expect the same g_2 argument. Only the destination method chosen
        // differs.
        13 -> CheckingDetailScreenDestination.configureNavArgument(arg as g_2)
        14 -> CountingDetailScreenDestination.configureNavArgument(arg as g_2)
        15 -> CountingInceptionByPartnerScreenDestination.configureDetailArgument(arg as g_2)
        16 -> CountingInceptionByPartnerScreenDestination.configureSupplierArgument(arg as g_2)
        17 -> CountingInceptionScreenDestination.defineDetailArgument(arg as g_2)
        18 -> CountingInceptionScreenDestination.defineReceivingIdArgument(arg as g_2)
        19 -> CountingPartnerDetailScreenDestination.defineReceivingArgument(arg as g_2)
        20 -> CountingSerialScreenDestination.defineDetailArgument(arg as g_2)
        21 -> CycleDetailScreenDestination.configureRowArgument(arg as g_2)
        22 -> LoadingDetailScreenDestination.configureRowArgument(arg as g_2)
        23 -> ManualPutawayDetailScreenDestination.configureNavArgs(arg as g_2)
        24 -> ManualPutawayScreenDestination.configureNavArgs(arg as g_2)
        25 -> PODInvoiceClaimDetailScreenDestination.configureDetailArg(arg as g_2)
        26 -> PODInvoiceClaimDetailScreenDestination.configureArchiveArg(arg as g_2)
        27 -> PODInvoiceDetailScreenDestination.invoiceNavArgument(arg as g_2)
        28 -> PODInvoiceDetailScreenDestination.isArchiveNavArgument(arg as g_2)
        else -> PalletInventoryHistoryScreenDestination.inventoryNavArgument(arg as g_2)
    }
}
