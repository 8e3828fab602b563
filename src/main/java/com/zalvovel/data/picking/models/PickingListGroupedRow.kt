package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

/**
 * A store (orderer) with open picking rows: count rows and total quantity still to pick.
 */
data class PickingListGroupedRow(
    @SerializedName("CustomerID")
    val customerID: Long,
    @SerializedName("CustomerCode")
    val customerCode: String?,
    @SerializedName("CustomerName")
    val customerName: String?,
    @SerializedName("Count")
    val count: Int?,
    @SerializedName("Total")
    val total: Double?
) : Animatable, Serializable {
    override fun key(): String = customerID.toString()
}
