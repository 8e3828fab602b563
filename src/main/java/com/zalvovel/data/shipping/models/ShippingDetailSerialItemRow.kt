/*
 * A scanned serial row read by Gson; it is an Animatable through key().
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable

/** One serial number scanned into a shipping line. */
data class ShippingDetailSerialItemRow(
    @SerializedName("ShippingDetailSerialID") val shippingDetailSerialID: Long,
    @SerializedName("SerialNo") val serialNo: String?
) : Animatable {
    /**
     * Keyed by the row id, not by SerialNo, so two rows with the same text still get different
     * keys.
     */
    override fun key(): String = shippingDetailSerialID.toString()
}
