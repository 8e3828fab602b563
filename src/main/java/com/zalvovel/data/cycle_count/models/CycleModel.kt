/*
 * One page of cycle counts, with the server's total count.
 */
package com.zalvovel.data.cycle_count.models

import com.google.gson.annotations.SerializedName

data class CycleModel(
    @SerializedName("rows") val rows: List<CycleRow>?,
    @SerializedName("total") val total: Int?
)
