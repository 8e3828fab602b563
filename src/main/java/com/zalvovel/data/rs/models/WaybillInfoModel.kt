/*
 * One page of waybill rows with the server's total.
 */
package com.zalvovel.data.rs.models

import com.google.gson.annotations.SerializedName

data class WaybillInfoModel(
    @SerializedName("rows") val rows: List<WaybillInfoRow>,
    @SerializedName("total") val total: Int,
)
