package com.zalvovel.data.putaway.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One receipt waiting for putaway. Serializable, because it travels in the route to the putaway
 * detail and manual putaway screens.
 */
data class PutawayListGroupedRow(
    @SerializedName("ReceivingID")
    val receivingID: Long,
    @SerializedName("ReferenceNumber")
    val referenceNumber: String?,
    @SerializedName("CustomerFullName")
    val customerFullName: String?,
    @SerializedName("ReceivingDate")
    val receivingDate: String?,
    @SerializedName("ItemCount")
    val itemCount: Int?,
    @SerializedName("Quantity")
    val quantity: Double?,
    @SerializedName("PutQuantity")
    val putQuantity: Double?
) : Serializable
