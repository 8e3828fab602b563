package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName

/**
 * One page of the store tab: the stores (orderers) that still have rows to pick.
 */
data class PickingListGroupedModel(
    @SerializedName("rows")
    val rows: List<PickingListGroupedRow>?,
    @SerializedName("total")
    val total: Int?
)
