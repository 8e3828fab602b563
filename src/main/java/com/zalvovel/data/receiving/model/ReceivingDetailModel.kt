/*
 * Mirrors a JSON response of detail rows and their total, the parent receiving row, which may be
 * null, and the DataCountWithoutSearch count.
 */
package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName

data class ReceivingDetailModel(
    @SerializedName("rows")
    val rows: List<ReceivingDetailRow>,

    @SerializedName("total")
    val total: Int,

    @SerializedName("receiving")
    val receiving: ReceivingRow?,

    @SerializedName("DataCountWithoutSearch")
    val dataCountWithoutSearch: Int,
)
