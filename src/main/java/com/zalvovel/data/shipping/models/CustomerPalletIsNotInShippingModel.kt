/*
 * Gson wrapper of pallets outside any shipping; rows and total are both nullable.
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

data class CustomerPalletIsNotInShippingModel(
    @SerializedName("rows") val rows: List<CustomerPalletIsNotInShippingRow>?,
    @SerializedName("total") val total: Int?
)
