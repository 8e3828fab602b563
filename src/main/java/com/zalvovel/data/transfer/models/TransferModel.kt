/*
 * Gson wrapper of transfer rows and their total, both declared non-null.
 */
package com.zalvovel.data.transfer.models

import com.google.gson.annotations.SerializedName

data class TransferModel(
    @SerializedName("rows")
    val rows: List<TransferRow>,
    @SerializedName("total")
    val total: Int
)
