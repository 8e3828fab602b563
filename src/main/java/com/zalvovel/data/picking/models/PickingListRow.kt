package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable

/**
 * One product of a store's shipping order to pick from a location. quantity is what the order
 * asks for; pickedQuantity and wasteQuantity are what was picked and wasted so far.
 */
data class PickingListRow(
    @SerializedName("PickingID")
    val pickingID: Long,
    @SerializedName("ShippingOrderID")
    val shippingOrderID: Long,
    @SerializedName("ReferenceNumber")
    val referenceNumber: String?,
    @SerializedName("ProductName")
    val productName: String?,
    @SerializedName("ProductCode")
    val productCode: String?,
    @SerializedName("LocationCode")
    val locationCode: String?,
    @SerializedName("Quantity")
    val quantity: Double?,
    @SerializedName("PickedQuantity")
    val pickedQuantity: Double?,
    @SerializedName("WasteQuantity")
    val wasteQuantity: Double?,
    @SerializedName("IsWeight")
    val isWeight: Boolean?
) : Animatable {
    override fun key(): String = pickingID.toString()
}
