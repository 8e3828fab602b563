package com.zalvovel.data.manual_putaway.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable

/**
 * One put of a manual putaway line: the quantity that went to one location, and when.
 */
data class ManualPutawayDetailRow(
    @SerializedName("PutID")
    val putID: Long,
    @SerializedName("LocationCode")
    val locationCode: String?,
    @SerializedName("Quantity")
    val quantity: Double,
    @SerializedName("Date")
    val date: String?,
    @SerializedName("Time")
    val time: String?
) : Animatable {
    override fun key(): String = putID.toString()
}
