/*
 * Holds Gson-deserialized pallet confirmation rows, a total count and a nullable
 * DataCountWithoutSearch count.
 */
package com.zalvovel.data.pallet.model

import com.google.gson.annotations.SerializedName

data class PalletConfirmModel(
    @SerializedName("rows") val rows: List<PalletConfirmRow>,
    @SerializedName("total") val total: Int,
    @SerializedName("DataCountWithoutSearch") val dataCountWithoutSearch: Int?
)
