/*
 * One page of receipts to count; unlike the picking pages, rows and total are non-null.
 */
package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName

data class ReceivingModel(
    @SerializedName("rows")
    val rows: List<ReceivingRow>,
    @SerializedName("total")
    val total: Int
)
