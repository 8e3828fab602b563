package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

/** One product on a loaded pallet. */
data class ShippingDetailListOfPalletRow(
    @SerializedName("ProductName") val productName: String?,
    @SerializedName("ProductCode") val productCode: String?,
    @SerializedName("Quantity") val quantity: Double?,
    @SerializedName("BatchNumber") val batchNumber: String?,
    @SerializedName("ExpireDateStr") val expireDateStr: String?
)
