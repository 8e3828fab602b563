/*
 * One page of a receipt's manual putaway lines, with the server's total.
 */
package com.zalvovel.data.manual_putaway.models

import com.google.gson.annotations.SerializedName

data class ManualPutawayModel(
    @SerializedName("rows")
    val rows: List<ManualPutawayRow>,
    @SerializedName("total")
    val total: Int
)
