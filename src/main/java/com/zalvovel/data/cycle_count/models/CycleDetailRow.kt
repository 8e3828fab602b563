package com.zalvovel.data.cycle_count.models

import com.google.gson.annotations.SerializedName

/**
 * One line to count: a product lot at a location, the quantity the system holds and, once counted,
 * the counted quantity with its status and justification.
 */
data class CycleDetailRow(
    @SerializedName("CycleCountDetailID") val cycleCountDetailID: Long,
    @SerializedName("LocationCode") val locationCode: String?,
    @SerializedName("ProductCode") val productCode: String?,
    @SerializedName("ProductName") val productName: String?,
    @SerializedName("BatchNumber") val batchNumber: String?,
    @SerializedName("ExpireDate") val expireDate: String?,
    @SerializedName("Quantity") val quantity: Double?,
    @SerializedName("QuantityCounted") val quantityCounted: Double?,
    @SerializedName("QuiddityTypeID") val quiddityTypeID: Long?,
    @SerializedName("QuiddityTypeTitle") val quiddityTypeTitle: String?,
    @SerializedName("Justification") val justification: String?
)
