package com.zalvovel.data.auth.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.utils.MainItems

/**
 * Every flag is a nullable Boolean, so callers must decide how null compares with false rather
 * than reading it as either. The strings given to SerializedName stay fixed when a property is renamed, so
 * change them only together with whatever produces or reads those keys.
 */
data class Privilage(
    @SerializedName("CountByPurchase")
    val countByPurchase: Boolean?,
    @SerializedName("CountBySender")
    val countBySender: Boolean?,
    @SerializedName("DistpachSerial")
    val distpachSerial: Boolean?,
    @SerializedName("HasChecking")
    val hasChecking: Boolean?,
    @SerializedName("HasCount")
    val hasCount: Boolean?,
    @SerializedName("HasCycleCount")
    val hasCycleCount: Boolean?,
    @SerializedName("HasInventory")
    val hasInventory: Boolean?,
    @SerializedName("HasLoading")
    val hasLoading: Boolean?,
    @SerializedName("HasLocationInventory")
    val hasLocationInventory: Boolean?,
    @SerializedName("HasModifyPickQty")
    val hasModifyPickQty: Boolean?,
    @SerializedName("HasPODInvoice")
    val hasPODInvoice: Boolean?,
    @SerializedName("HasPalletConfirm")
    val hasPalletConfirm: Boolean?,
    @SerializedName("HasPalletInventory")
    val hasPalletInventory: Boolean?,
    @SerializedName("HasPickCancel")
    val hasPickCancel: Boolean?,
    @SerializedName("HasPicking")
    val hasPicking: Boolean?,
    @SerializedName("HasPickingBD")
    val hasPickingBD: Boolean?,
    @SerializedName("HasPutaway")
    val hasPutaway: Boolean?,
    @SerializedName("HasRS")
    val hasRS: Boolean?,
    @SerializedName("HasReturnReceiving")
    val hasReturnReceiving: Boolean?,
    @SerializedName("HasShipping")
    val hasShipping: Boolean?,
    @SerializedName("HasTransfer")
    val hasTransfer: Boolean?,
    @SerializedName("HasWaste")
    val hasWaste: Boolean?,
    @SerializedName("HasWaybill")
    val hasWaybill: Boolean?,
    @SerializedName("PickAppending")
    val pickAppending: Boolean?,
    @SerializedName("PickByItem")
    val pickByItem: Boolean?,
    @SerializedName("PickByStore")
    val pickByStore: Boolean?,
    @SerializedName("SupplyFailureReasonRequired")
    val supplyFailureReasonRequired: Boolean?
) {
    /**
     * Whether these privileges open the menu item; a flag that is null counts as no access.
     */
    fun checkAccess(item: MainItems): Boolean = item.access(this) == true
}
