/*
 * One page of pick-by-item products as Gson reads it; rows and total may be null.
 */
package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName

data class PickByItemModel(
    @SerializedName("rows")
    val rows: List<PickByItemRow>?,
    @SerializedName("total")
    val total: Int?
)
