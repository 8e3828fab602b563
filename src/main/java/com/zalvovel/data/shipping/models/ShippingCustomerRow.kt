/*
 * A customer row read by Gson; as a Selectable, its text joins name and code.
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.utils.Selectable

/** A customer a new shipping can be made for. */
data class ShippingCustomerRow(
    @SerializedName("CustomerID") val customerID: Long,
    @SerializedName("CustomerName") val customerName: String?,
    @SerializedName("CustomerCode") val customerCode: String?
) : Selectable {
    /**
     * Null parts become empty: name "Store 1" with code "C01" gives "Store 1 (C01)", and with no
     * code "Store 1 ()".
     */
    override fun string(): String = "${customerName ?: ""} (${customerCode ?: ""})"
}
