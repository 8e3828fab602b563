/*
 * Gson wrapper of a shipping's handed-over pallet rows and total; both nullable.
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

data class PalletInShippingModel(
    @SerializedName("rows") val rows: List<PalletInShippingRow>?,
    @SerializedName("total") val total: Int?
)
