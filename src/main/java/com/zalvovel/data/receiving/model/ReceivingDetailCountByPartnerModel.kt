/*
 * Mirrors a JSON response: count rows with their total, a list of task rows taken from the Tasks
 * key, and the UsePcb flag.
 */
package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName

data class ReceivingDetailCountByPartnerModel(
    @SerializedName("rows")
    val rows: List<ReceivingDetailCountModel>,

    @SerializedName("total")
    val total: Int,

    @SerializedName("Tasks")
    val tasks: List<ReceivingDetailRow>,

    @SerializedName("UsePcb")
    val usePcb: Boolean,
)
