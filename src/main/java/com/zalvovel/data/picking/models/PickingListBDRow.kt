package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable

/**
 * A shipping order that takes part of a purchase-order line: quantity ordered, picked so far.
 */
data class PickingListBDRow(
    @SerializedName("PickingID")
    val pickingID: Long,
    @SerializedName("ShippingOrderID")
    val shippingOrderID: Long,
    @SerializedName("ReferenceNumber")
    val referenceNumber: String?,
    @SerializedName("CustomerName")
    val customerName: String?,
    @SerializedName("CustomerCode")
    val customerCode: String?,
    @SerializedName("Quantity")
    val quantity: Double?,
    @SerializedName("PickedQuantity")
    val pickedQuantity: Double?
) : Animatable {
    override fun key(): String = pickingID.toString()
}
