/*
 * Gson wrapper of ShippingCustomerRow items and their total; both nullable.
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

data class ShippingCustomerModel(
    @SerializedName("rows") val rows: List<ShippingCustomerRow>?,
    @SerializedName("total") val total: Int?
)
