/*
 * Gson-mapped page of owner rows together with the reported total count.
 */
package com.zalvovel.data.return_receiving.models

import com.google.gson.annotations.SerializedName

data class OwnerInfoModel(
    @SerializedName("rows")
    val rows: List<OwnerInfoRow>,
    @SerializedName("total")
    val total: Int,
)
