package com.zalvovel.data.manual_putaway.models

import com.google.gson.annotations.SerializedName

/**
 * A page of a line's puts, with the line itself as it stands now (its put quantity changes with
 * every put).
 */
data class ManualPutawayDetailModel(
    @SerializedName("rows")
    val rows: List<ManualPutawayDetailRow>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("master")
    val master: ManualPutawayRow?
)
