/*
 * One product on a pallet manifest: its code, name and barcode, the quantity on the pallet, and
 * its batch, with the expiry date as text formatted by the server.
 */
package com.zalvovel.data.pallet.model

import com.google.gson.annotations.SerializedName

data class PalletManifestProductRow(
    @SerializedName("PalletManifestProductID") val palletManifestProductID: Long,
    @SerializedName("ProductCode") val productCode: String?,
    @SerializedName("ProductName") val productName: String?,
    @SerializedName("Barcode") val barcode: String?,
    @SerializedName("Quantity") val quantity: Double?,
    @SerializedName("BatchNumber") val batchNumber: String?,
    @SerializedName("ExpireDateStr") val expireDateStr: String?
)
