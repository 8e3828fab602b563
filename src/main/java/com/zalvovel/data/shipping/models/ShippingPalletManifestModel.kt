/*
 * Gson wrapper of loaded-pallet manifest rows and their total; both nullable.
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

data class ShippingPalletManifestModel(
    @SerializedName("rows") val rows: List<ShippingPalletManifestRow>?,
    @SerializedName("total") val total: Int?
)
