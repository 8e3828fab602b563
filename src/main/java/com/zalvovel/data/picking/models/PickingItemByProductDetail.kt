package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName

/**
 * One reference of an orderer's row: quantity left to pick and what was picked so far.
 */
data class PickingItemByProductDetail(
    @SerializedName("PickingID")
    val pickingID: Long = 0,
    @SerializedName("ShippingOrderID")
    val shippingOrderID: Long = 0,
    @SerializedName("PurchaseOrderDetailID")
    val purchaseOrderDetailID: Long = 0,
    @SerializedName("CustomerID")
    val customerID: Long = 0,
    @SerializedName("ReferenceNumber")
    val referenceNumber: String? = null,
    @SerializedName("Quantity")
    val quantity: Double? = null,
    @SerializedName("PickedQuantity")
    val pickedQuantity: Double? = null
)
