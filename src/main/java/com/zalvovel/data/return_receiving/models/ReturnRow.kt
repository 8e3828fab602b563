/*
 * Gson reads a return receipt into ReturnRow by the SerializedName keys. ReturnRow is
 * Serializable, so a row can travel through Java serialization, for example in a Bundle.
 */
package com.zalvovel.data.return_receiving.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One return receipt: goods a customer sends back to the warehouse, for one owner.
 */
data class ReturnRow(
    @SerializedName("ReceivingID")
    val receivingID: Long,
    @SerializedName("ReceivingNumber")
    val receivingNumber: String?,
    @SerializedName("PartnerName")
    val partnerName: String?,
    @SerializedName("OwnerName")
    val ownerName: String?,
    @SerializedName("ReferenceNumber")
    val referenceNumber: String?,
    @SerializedName("InvoiceNumber")
    val invoiceNumber: String?,
    @SerializedName("ReturnDate")
    val returnDate: String?,
    @SerializedName("SumQuantity")
    val sumQuantity: Double?,
) : Serializable

/**
 * One page of returns as ReturnApi.getList answers it, together with the server's total.
 */
data class ReturnListModel(
    @SerializedName("rows")
    val rows: List<ReturnRow>,
    @SerializedName("total")
    val total: Int,
)
