package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable

/**
 * One count entered for a task: count is its running number, quantity the units (or kilograms)
 * counted, quantityInPacket the pcb they were packed by.
 */
data class ReceivingDetailCountModel(
    @SerializedName("ReceivingWorkerTaskCountID")
    val receivingWorkerTaskCountID: Long,
    @SerializedName("Count")
    val count: Int,
    @SerializedName("Quantity")
    val quantity: Double,
    @SerializedName("CountedQuantity")
    val countedQuantity: Double,
    @SerializedName("QuantityInPacket")
    val quantityInPacket: Double?,
    @SerializedName("LotNumber")
    val lotNumber: String?,
    @SerializedName("ExpireDate")
    val expireDate: String?
) : Animatable {
    override fun key(): String = receivingWorkerTaskCountID.toString()
}
