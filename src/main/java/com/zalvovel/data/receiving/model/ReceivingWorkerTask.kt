package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A worker's task to count one receipt line of a sender's product.
 */
data class ReceivingWorkerTask(
    @SerializedName("ReceivingWorkerTaskID")
    val receivingWorkerTaskID: Long,
    @SerializedName("ReceivingDetailID")
    val receivingDetailID: Long,
    @SerializedName("ReferenceNumber")
    val referenceNumber: String?,
    @SerializedName("Quantity")
    val quantity: Double?,
    @SerializedName("CountQuantity")
    val countQuantity: Double?
) : Serializable
