/*
 * One page of a cycle count's lines, with the server's row total.
 */
package com.zalvovel.data.cycle_count.models

import com.google.gson.annotations.SerializedName

data class CycleDetailModel(
    @SerializedName("rows") val rows: List<CycleDetailRow>?,
    @SerializedName("total") val total: Int?
)
