/*
 * Gson wrapper of ShippingRow items and total; both may be null.
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

data class ShippingModel(
    @SerializedName("rows") val rows: List<ShippingRow>?,
    @SerializedName("total") val total: Int?
)
