/*
 * Gson wrapper of location rows for a keyword; no total is read.
 */
package com.zalvovel.data.transfer.models

import com.google.gson.annotations.SerializedName

data class WarehouseLocationModel(
    @SerializedName("rows")
    val rows: List<WarehouseLocationRow>?
)
