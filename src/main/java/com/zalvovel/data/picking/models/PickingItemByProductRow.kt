package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName

/**
 * One orderer of a product, with the references (shipping order lines) to pick for it.
 */
data class PickingItemByProductRow(
    @SerializedName("PartnerID")
    val partnerID: Long,
    @SerializedName("PartnerName")
    val partnerName: String?,
    @SerializedName("PartnerCode")
    val partnerCode: String?,
    @SerializedName("SumQuantity")
    val sumQuantity: Double?,
    @SerializedName("PickingItemDetails")
    val pickingItemDetails: List<PickingItemByProductDetail>
)
