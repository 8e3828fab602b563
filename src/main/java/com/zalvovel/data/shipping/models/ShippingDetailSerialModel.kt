/*
 * Gson wrapper of serial shipping line rows and their total; both nullable.
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

data class ShippingDetailSerialModel(
    @SerializedName("rows") val rows: List<ShippingDetailSerialRow>?,
    @SerializedName("total") val total: Int?
)
