package com.zalvovel.data.rs.models

import com.google.gson.annotations.SerializedName

/**
 * A claim on one invoice line: the product, the claimed quantity, its reason and the two sides'
 * descriptions.
 */
data class Claim(
    @SerializedName("ClaimID")
    val claimID: Long?,
    @SerializedName("ClaimReasonID")
    val claimReasonID: Long?,
    @SerializedName("ProductName")
    val productName: String?,
    @SerializedName("ProductCode")
    val productCode: String?,
    @SerializedName("ProductBarcodeNumber")
    val productBarcodeNumber: String?,
    @SerializedName("StoreDescription")
    val storeDescription: String?,
    @SerializedName("WarehouseDescription")
    val warehouseDescription: String?,
    @SerializedName("Price")
    val price: String?,
    @SerializedName("ClaimQuantity")
    val claimQuantity: Double?
)
