package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

/**
 * One product line of a serial shipping: how many units it ships and how many serials are scanned. It is a
 * navigation argument, hence Serializable.
 */
data class ShippingDetailSerialRow(
    @SerializedName("ShippingDetailID") val shippingDetailID: Long,
    @SerializedName("ProductName") val productName: String?,
    @SerializedName("ProductCode") val productCode: String?,
    @SerializedName("Quantity") val quantity: Double?,
    @SerializedName("SerialCount") val serialCount: Int?
) : Animatable, Serializable {
    override fun key(): String = shippingDetailID.toString()
}
