/*
 * Holds a set of boolean switches read from JSON by Gson, with each Kotlin property filled from
 * the key named in its SerializedName annotation.
 */
package com.zalvovel.data.auth.models

import com.google.gson.annotations.SerializedName

/**
 * Every one of the 27 properties is Boolean?, so a key missing from the JSON or sent as null comes
 * out as null, not false, and callers must handle null apart from false. Gson matches keys
 * case-sensitively against the annotation strings. Renaming a Kotlin property leaves the mapping
 * intact, but editing an annotation string such as DistpachSerial changes which JSON key fills it.
 * As a data class, equals and copy cover all the flags.
 */
data class SwitchReturnValue(
    @SerializedName("DistpachSerial") val distpachSerial: Boolean?,
    @SerializedName("HasChecking") val hasChecking: Boolean?,
    @SerializedName("HasCount") val hasCount: Boolean?,
    @SerializedName("HasCycleCount") val hasCycleCount: Boolean?,
    @SerializedName("HasInventory") val hasInventory: Boolean?,
    @SerializedName("HasLoading") val hasLoading: Boolean?,
    @SerializedName("HasModifyPickQty") val hasModifyPickQty: Boolean?,
    @SerializedName("HasPalletConfirm") val hasPalletConfirm: Boolean?,
    @SerializedName("HasPickCancel") val hasPickCancel: Boolean?,
    @SerializedName("HasPicking") val hasPicking: Boolean?,
    @SerializedName("HasPickingBD") val hasPickingBD: Boolean?,
    @SerializedName("HasPutaway") val hasPutaway: Boolean?,
    @SerializedName("HasRS") val hasRS: Boolean?,
    @SerializedName("HasReturnReceiving") val hasReturnReceiving: Boolean?,
    @SerializedName("HasShipping") val hasShipping: Boolean?,
    @SerializedName("HasTransfer") val hasTransfer: Boolean?,
    @SerializedName("HasWaste") val hasWaste: Boolean?,
    @SerializedName("HasWaybill") val hasWaybill: Boolean?,
    @SerializedName("CountBySender") val countBySender: Boolean?,
    @SerializedName("CountByPurchase") val countByPurchase: Boolean?,
    @SerializedName("PickByItem") val pickByItem: Boolean?,
    @SerializedName("PickByStore") val pickByStore: Boolean?,
    @SerializedName("PickAppending") val pickAppending: Boolean?,
    @SerializedName("HasLocationInventory") val hasLocationInventory: Boolean?,
    @SerializedName("SupplyFailureReasonRequired") val supplyFailureReasonRequired: Boolean?,
    @SerializedName("HasPODInvoice") val hasPODInvoice: Boolean?,
    @SerializedName("HasPalletInventory") val hasPalletInventory: Boolean?
)
