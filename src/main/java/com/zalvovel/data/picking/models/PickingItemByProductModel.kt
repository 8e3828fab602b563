/*
 * One page of a product's orderers with their references; Gson leaves rows or total null when
 * missing.
 */
package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName

data class PickingItemByProductModel(
    @SerializedName("rows")
    val rows: List<PickingItemByProductRow>?,
    @SerializedName("total")
    val total: Int?
)
