/*
 * Gson maps each JSON row here; only the ID is non-nullable, and the three number strings may be
 * null.
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

data class ShippingSerialRow(
    @SerializedName("ShippingID")
    val shippingID: Long,
    @SerializedName("ShippingNumber")
    val shippingNumber: String?,
    @SerializedName("LPONumber")
    val lPONumber: String?,
    @SerializedName("ReferenceNumber")
    val referenceNumber: String?
) : Animatable, Serializable {
    /**
     * The Animatable key is the shipping ID as text, so rows with equal IDs get equal keys.
     */
    override fun key(): String = shippingID.toString()
}
