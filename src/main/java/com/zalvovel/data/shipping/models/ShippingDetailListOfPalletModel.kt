/*
 * Gson wrapper of the product rows on one pallet, with a nullable total.
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

data class ShippingDetailListOfPalletModel(
    @SerializedName("rows") val rows: List<ShippingDetailListOfPalletRow>?,
    @SerializedName("total") val total: Int?
)
