/*
 * Gson fills this from JSON carrying a "rows" array and an integer "total".
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

data class ShippingSerialModel(
    @SerializedName("rows")
    val rows: List<ShippingSerialRow>,
    @SerializedName("total")
    val total: Int
)
