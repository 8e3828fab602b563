/*
 * One page of open purchase-order lines as parsed by Gson; rows and total are nullable.
 */
package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName

data class PurchaseOrderDetailListBDModel(
    @SerializedName("rows")
    val rows: List<PurchaseOrderDetailListBDRow>?,
    @SerializedName("total")
    val total: Int?
)
