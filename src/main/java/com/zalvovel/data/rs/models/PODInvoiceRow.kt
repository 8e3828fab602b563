package com.zalvovel.data.rs.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable

/**
 * A POD invoice waiting to be registered with RS, with the driver it travels with, if known.
 */
data class PODInvoiceRow(
    @SerializedName("PODInvoiceID")
    val pODInvoiceID: Long,
    @SerializedName("PODInvoiceNumber")
    val pODInvoiceNumber: String?,
    @SerializedName("CustomerName")
    val customerName: String?,
    @SerializedName("CreatedOnDate")
    val createdOnDate: String?,
    @SerializedName("DriverPersonalNumber")
    val driverPersonalNumber: String?
) : Animatable {
    override fun key(): String = pODInvoiceID.toString()
}
