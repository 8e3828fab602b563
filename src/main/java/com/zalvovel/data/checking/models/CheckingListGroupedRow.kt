package com.zalvovel.data.checking.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One shipping order waiting to be checked: its picked lines summed up. It is sent to the detail
 * screen as a navigation argument, hence Serializable.
 */
data class CheckingListGroupedRow(
    @SerializedName("ShippingOrderID")
    val shippingOrderID: Long,

    @SerializedName("ReferenceNumber")
    val referenceNumber: String?,

    @SerializedName("CustomerName")
    val customerName: String?,

    @SerializedName("CustomerCode")
    val customerCode: String?,

    @SerializedName("ItemCount")
    val itemCount: Int?,

    @SerializedName("Quantity")
    val quantity: Double?,

    @SerializedName("CheckedQuantity")
    val checkedQuantity: Double?
) : Serializable
