package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A product with open picking rows across orderers: count rows and total quantity still to pick.
 */
data class PickByItemRow(
    @SerializedName("ProductID")
    val productID: Long,
    @SerializedName("ProductName")
    val productName: String?,
    @SerializedName("ProductCode")
    val productCode: String?,
    @SerializedName("Total")
    val total: Double?,
    @SerializedName("Count")
    val count: Int?,
    @SerializedName("IsWeight")
    val isWeight: Boolean?
) : Serializable
