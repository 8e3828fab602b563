package com.zalvovel.data.return_receiving.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.utils.Selectable

/**
 * A product found by a barcode; expired tells whether it has an expiry date to ask for.
 */
data class Product(
    @SerializedName("ProductID")
    val productID: Long,
    @SerializedName("ProductCode")
    val productCode: String,
    @SerializedName("ProductName")
    val productName: String,
    @SerializedName("Expired")
    val expired: Boolean?,
) : Selectable {
    override fun string(): String = "$productCode - $productName"
}
