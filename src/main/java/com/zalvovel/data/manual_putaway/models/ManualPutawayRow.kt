package com.zalvovel.data.manual_putaway.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One product line of a receipt for manual putaway: the received quantity, how much is put away,
 * and whether the line is marked done. Serializable, because it travels in the detail screen's
 * route.
 */
data class ManualPutawayRow(
    @SerializedName("PutawayID")
    val putawayID: Long,
    @SerializedName("ReceivingID")
    val receivingID: Long,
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
    @SerializedName("IsDone")
    val isDone: Boolean
) : Serializable
