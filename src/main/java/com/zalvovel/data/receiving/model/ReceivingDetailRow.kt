/*
 * Gson model of one receipt line together with the worker task that counts it, and Serializable.
 * Besides the expected and counted quantities, it carries the product flags for weighed goods and
 * serial tracking, the default pcb, lot and expiry, and the task's status.
 */
package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

/**
 * One line of a receipt with the worker task that counts it: quantity is what is expected,
 * countQuantity what has been counted so far (null before the first count).
 */
data class ReceivingDetailRow(
    @SerializedName("CountQuantity")
    val countQuantity: Double?,
    @SerializedName("ExpireDate")
    val expireDate: String?,
    @SerializedName("LotNumber")
    val lotNumber: String?,
    @SerializedName("ProductCode")
    val productCode: String,
    @SerializedName("ProductName")
    val productName: String,
    @SerializedName("Quantity")
    val quantity: Double,
    @SerializedName("ReceivingWorkerTaskStatusID")
    val receivingWorkerTaskStatusID: Int?,
    @SerializedName("ReceivingWorkerTaskStatus")
    val receivingWorkerTaskStatus: String,
    @SerializedName("ProductID")
    val productID: Long,
    @SerializedName("Barcode")
    val barcode: String,
    @SerializedName("ReceivingWorkerTaskID")
    val receivingWorkerTaskID: Long,
    @SerializedName("ReferenceNumber")
    val referenceNumber: String?,
    @SerializedName("CustomerFullName")
    val customerFullName: String?,
    @SerializedName("UnitName")
    val unitName: String,
    @SerializedName("ReceivingDate")
    val receivingDate: String,
    @SerializedName("IsWeight")
    val isWeight: Boolean?,
    @SerializedName("HasSerial")
    val hasSerial: Boolean?,
    @SerializedName("QuantityInPacket")
    val quantityInPacket: Double?,
    @SerializedName("ReceivingDetailID")
    val receivingDetailID: Long
) : Animatable, Serializable {
    /**
     * The key is the worker task, not receivingDetailID, so each task row yields its own distinct
     * key.
     */
    override fun key(): String = receivingWorkerTaskID.toString()
}
