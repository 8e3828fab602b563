package com.zalvovel.data.shipping.models

import J2.b_2
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

data class ShippingSerialRow(
    @b_2("ShippingID")
    val shippingID: Long,
    @b_2("ShippingNumber")
    val shippingNumber: String?,
    @b_2("LPONumber")
    val lPONumber: String?,
    @b_2("ReferenceNumber")
    val referenceNumber: String?
) : Animatable, Serializable {
    /**
     * Rows with the same shipping ID produce the same key.
     */
    override fun key(): String = shippingID.toString()
}
