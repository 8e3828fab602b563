package com.zalvovel.data.auth.models

import J2.b_2

/**
 * Every flag is Boolean?, so callers must decide what null means instead of treating it as false.
 * Being a data class, two instances are equal only when all 27 flags match, null included, and
 * copy() can change single flags.
 */
data class SwitchReturnValue(
    @b_2("DistpachSerial") val distpachSerial: Boolean?,
    @b_2("HasChecking") val hasChecking: Boolean?,
    @b_2("HasCount") val hasCount: Boolean?,
    @b_2("HasCycleCount") val hasCycleCount: Boolean?,
    @b_2("HasInventory") val hasInventory: Boolean?,
    @b_2("HasLoading") val hasLoading: Boolean?,
    @b_2("HasModifyPickQty") val hasModifyPickQty: Boolean?,
    @b_2("HasPalletConfirm") val hasPalletConfirm: Boolean?,
    @b_2("HasPickCancel") val hasPickCancel: Boolean?,
    @b_2("HasPicking") val hasPicking: Boolean?,
    @b_2("HasPickingBD") val hasPickingBD: Boolean?,
    @b_2("HasPutaway") val hasPutaway: Boolean?,
    @b_2("HasRS") val hasRS: Boolean?,
    @b_2("HasReturnReceiving") val hasReturnReceiving: Boolean?,
    @b_2("HasShipping") val hasShipping: Boolean?,
    @b_2("HasTransfer") val hasTransfer: Boolean?,
    @b_2("HasWaste") val hasWaste: Boolean?,
    @b_2("HasWaybill") val hasWaybill: Boolean?,
    @b_2("CountBySender") val countBySender: Boolean?,
    @b_2("CountByPurchase") val countByPurchase: Boolean?,
    @b_2("PickByItem") val pickByItem: Boolean?,
    @b_2("PickByStore") val pickByStore: Boolean?,
    @b_2("PickAppending") val pickAppending: Boolean?,
    @b_2("HasLocationInventory") val hasLocationInventory: Boolean?,
    @b_2("SupplyFailureReasonRequired") val supplyFailureReasonRequired: Boolean?,
    @b_2("HasPODInvoice") val hasPODInvoice: Boolean?,
    @b_2("HasPalletInventory") val hasPalletInventory: Boolean?
)
