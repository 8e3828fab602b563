/*
 * One page of pallet counts by type and status, with the server's total.
 */
package com.zalvovel.data.pallet.model

import com.google.gson.annotations.SerializedName

data class PalletInventoryModel(
    @SerializedName("rows") val rows: List<PalletInventoryRow>?,
    @SerializedName("total") val total: Int?
)
