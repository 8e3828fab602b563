package com.zalvovel.data.rs.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

/**
 * One line of a POD invoice and the state of its claim, if it has one. It is the claim detail
 * screen's navigation argument, hence Serializable.
 */
data class PODInvoiceDetailRow(
    @SerializedName("PODInvoiceDetailID")
    val pODInvoiceDetailID: Long,
    @SerializedName("PODInvoiceID")
    val pODInvoiceID: Long,
    @SerializedName("ProductName")
    val productName: String?,
    @SerializedName("ProductCode")
    val productCode: String?,
    @SerializedName("ProductBarcodeNumber")
    val productBarcodeNumber: String?,
    @SerializedName("ReferenceNumber")
    val referenceNumber: String?,
    @SerializedName("Quantity")
    val quantity: Double?,
    @SerializedName("IsWeight")
    val isWeight: Boolean?,
    @SerializedName("HasClaim")
    val hasClaim: Boolean,
    @SerializedName("ClaimQuantity")
    val claimQuantity: Double?,
    @SerializedName("ClaimStatusTitle")
    val claimStatusTitle: String?,
    @SerializedName("ClaimCreatedOnDate")
    val claimCreatedOnDate: String?,
    @SerializedName("ClaimModifyOnDate")
    val claimModifyOnDate: String?
) : Animatable, Serializable {
    override fun key(): String = pODInvoiceDetailID.toString()
}
