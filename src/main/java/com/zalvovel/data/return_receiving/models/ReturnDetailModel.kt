/*
 * Gson-mapped page of return detail rows with a total count and a nullable summed quantity.
 */
package com.zalvovel.data.return_receiving.models

import com.google.gson.annotations.SerializedName

data class ReturnDetailModel(
    @SerializedName("rows")
    val rows: List<ReturnDetailRow>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("SumQuantity")
    val sumQuantity: Double?,
)
