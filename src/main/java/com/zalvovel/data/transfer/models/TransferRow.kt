package com.zalvovel.data.transfer.models

import com.google.gson.annotations.SerializedName

/**
 * A row of either transfer tab. On the inventory tab it is the stock of one product in one status
 * at one location (the to-fields are null); on the transfer tab it is one change, from the
 * location and status to the new ones.
 */
data class TransferRow(
    @SerializedName("ID")
    val id: Long,
    @SerializedName("ProductCode")
    val productCode: String?,
    @SerializedName("ProductName")
    val productName: String?,
    @SerializedName("LocationCode")
    val locationCode: String?,
    @SerializedName("QuiddityTypeID")
    val quiddityTypeID: Long?,
    @SerializedName("QuiddityTypeTitle")
    val quiddityTypeTitle: String?,
    @SerializedName("Quantity")
    val quantity: Double,
    @SerializedName("ToLocationCode")
    val toLocationCode: String?,
    @SerializedName("ToQuiddityTypeTitle")
    val toQuiddityTypeTitle: String?,
    @SerializedName("Date")
    val date: String?,
    @SerializedName("Description")
    val description: String?
)
