package com.zalvovel.data.picking.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable
import java.io.Serializable

/**
 * A purchase order whose lines are picked straight into shipping orders; count is its open lines.
 */
data class PurchaseOrderListBDRow(
    @SerializedName("PurchaseOrderID")
    val purchaseOrderID: Long,
    @SerializedName("ReferenceNumber")
    val referenceNumber: String?,
    @SerializedName("SupplierName")
    val supplierName: String?,
    @SerializedName("PurchaseOrderDate")
    val purchaseOrderDate: String?,
    @SerializedName("Count")
    val count: Int?
) : Animatable, Serializable {
    override fun key(): String = purchaseOrderID.toString()
}
