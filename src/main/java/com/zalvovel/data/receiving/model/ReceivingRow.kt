package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

/**
 * One receipt (purchase order) to count. count and total are the counted and expected quantities
 * of all its lines.
 */
data class ReceivingRow(
    @SerializedName("ReceivingID")
    val receivingID: Long,
    @SerializedName("ReferenceNumber")
    val referenceNumber: String?,
    @SerializedName("CustomerFullName")
    val customerFullName: String?,
    @SerializedName("ReceivingDate")
    val receivingDate: String?,
    @SerializedName("Count")
    val count: Double?,
    @SerializedName("Total")
    val total: Double?
) : Animatable, Serializable {
    override fun key(): String = receivingID.toString()
}
