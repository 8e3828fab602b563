/*
 * Mirrors a JSON response of count rows and their total, plus a single task row under the Task key
 * and its PCB object.
 */
package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName

data class ReceivingDetailGetItemsModel(
    @SerializedName("rows")
    val rows: List<ReceivingDetailCountModel>,

    @SerializedName("total")
    val total: Int,

    @SerializedName("Task")
    val receivingDetailRow: ReceivingDetailRow,

    @SerializedName("PCB")
    val pcb: PcbModel,

    )
