package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

/**
 * An open line of a purchase order: quantity received and what was already picked into shipping
 * orders.
 */
data class PurchaseOrderDetailListBDRow(
    @SerializedName("PurchaseOrderDetailID")
    val purchaseOrderDetailID: Long,
    @SerializedName("ProductName")
    val productName: String?,
    @SerializedName("ProductCode")
    val productCode: String?,
    @SerializedName("Quantity")
    val quantity: Double?,
    @SerializedName("PickedQuantity")
    val pickedQuantity: Double?,
    @SerializedName("IsWeight")
    val isWeight: Boolean?
) : Animatable, Serializable {
    override fun key(): String = purchaseOrderDetailID.toString()
}
