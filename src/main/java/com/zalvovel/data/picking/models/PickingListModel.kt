/*
 * One page of a store's picking rows; either field is null when the JSON lacks it.
 */
package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName

data class PickingListModel(
    @SerializedName("rows")
    val rows: List<PickingListRow>?,
    @SerializedName("total")
    val total: Int?
)
