/*
 * Gson-mapped page of waste types: the listed rows plus the server's total count.
 */
package com.zalvovel.data.checking.models

import com.google.gson.annotations.SerializedName

data class WasteTypeModel(
    @SerializedName("rows")
    val rows: List<WasteTypeRow>,

    @SerializedName("total")
    val total: Int
)
