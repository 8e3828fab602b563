/*
 * One page of shipping orders sharing a purchase-order line; rows and total are nullable.
 */
package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName

data class PickingListBDModel(
    @SerializedName("rows")
    val rows: List<PickingListBDRow>?,
    @SerializedName("total")
    val total: Int?
)
