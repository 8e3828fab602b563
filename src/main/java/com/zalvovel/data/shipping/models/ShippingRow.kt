package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

/**
 * One shipping (dispatch) of the warehouse: a customer's goods on one vehicle. Status 1 is open (pallets
 * may still change), 2 is confirmed (dispatched). It is a navigation argument, hence Serializable.
 */
data class ShippingRow(
    @SerializedName("ShippingID") val shippingID: Long,
    @SerializedName("ShippingNumber") val shippingNumber: String?,
    @SerializedName("CustomerID") val customerID: Long?,
    @SerializedName("CustomerName") val customerName: String?,
    @SerializedName("DriverName") val driverName: String?,
    @SerializedName("CarNumber") val carNumber: String?,
    @SerializedName("ShippingStatusID") val shippingStatusID: Int?,
    @SerializedName("ShippingStatusTitle") val shippingStatusTitle: String?,
    @SerializedName("PalletCount") val palletCount: Int?,
    @SerializedName("CreatedOnDate") val createdOnDate: String?,
    @SerializedName("InvoiceNumber") val invoiceNumber: String?,
    @SerializedName("HasRSInterface") val hasRSInterface: Boolean?
) : Animatable, Serializable {
    override fun key(): String = shippingID.toString()

    val isConfirmed: Boolean get() = shippingStatusID == CONFIRMED

    companion object {
        const val CONFIRMED = 2
    }
}
