/*
 * Gson wrapper of scanned-serial rows and their total; both fields may be null.
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

data class ShippingDetailSerialItemModel(
    @SerializedName("rows") val rows: List<ShippingDetailSerialItemRow>?,
    @SerializedName("total") val total: Int?
)
