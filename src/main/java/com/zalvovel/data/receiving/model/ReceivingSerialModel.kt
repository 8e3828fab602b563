/*
 * One page of a task's serial numbers with the total the server reports.
 */
package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName

data class ReceivingSerialModel(
    @SerializedName("rows")
    val rows: List<ReceivingSerialRow>,
    @SerializedName("total")
    val total: Int
)
