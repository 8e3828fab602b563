/*
 * One page of BD purchase orders; Gson leaves rows or total null when absent.
 */
package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName

data class PurchaseOrderListBDModel(
    @SerializedName("rows")
    val rows: List<PurchaseOrderListBDRow>?,
    @SerializedName("total")
    val total: Int?
)
