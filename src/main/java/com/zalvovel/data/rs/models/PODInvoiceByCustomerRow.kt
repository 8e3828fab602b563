package com.zalvovel.data.rs.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

/**
 * One POD invoice of a customer, with its claim counts by status. It is the detail screen's
 * navigation argument, hence Serializable.
 */
data class PODInvoiceByCustomerRow(
    @SerializedName("PODInvoiceID")
    val pODInvoiceID: Long,
    @SerializedName("PODInvoiceNumber")
    val PODInvoiceNumber: String?,
    @SerializedName("SealedNumber")
    val sealedNumber: String?,
    @SerializedName("CustomerName")
    val customerName: String?,
    @SerializedName("CreatedOnDate")
    val createdOnDate: String?,
    @SerializedName("ClaimCount")
    val claimCount: Double?,
    @SerializedName("InitialCount")
    val initialCount: Double?,
    @SerializedName("AcceptCount")
    val acceptCount: Double?,
    @SerializedName("RejectCount")
    val rejectCount: Double?
) : Animatable, Serializable {
    override fun key(): String = pODInvoiceID.toString()
}
