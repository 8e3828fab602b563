package com.zalvovel.data.return_receiving.models

import com.google.gson.annotations.SerializedName

/**
 * One line of a return: a product, its quantity and the status it came back in.
 */
data class ReturnDetailRow(
    @SerializedName("ReceivingDetailID")
    val receivingDetailID: Long,
    @SerializedName("ProductName")
    val productName: String,
    @SerializedName("ProductCode")
    val productCode: String,
    @SerializedName("ProductBarcodeNumber")
    val productBarcodeNumber: String?,
    @SerializedName("QuiddityTypeTitle")
    val quiddityTypeTitle: String?,
    @SerializedName("Quantity")
    val quantity: Double,
    @SerializedName("IsWeight")
    val isWeight: Boolean?,
)
