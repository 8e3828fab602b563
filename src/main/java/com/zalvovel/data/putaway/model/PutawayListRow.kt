package com.zalvovel.data.putaway.model

import com.google.gson.annotations.SerializedName

/**
 * One product line of a receipt: the received quantity, how much of it is put away, and the last
 * location it went to (null before the first put).
 */
data class PutawayListRow(
    @SerializedName("PutawayID")
    val putawayID: Long,
    @SerializedName("ProductCode")
    val productCode: String?,
    @SerializedName("ProductName")
    val productName: String?,
    @SerializedName("Barcode")
    val barcode: String?,
    @SerializedName("Quantity")
    val quantity: Double,
    @SerializedName("PutQuantity")
    val putQuantity: Double,
    @SerializedName("LocationCode")
    val locationCode: String?
)
