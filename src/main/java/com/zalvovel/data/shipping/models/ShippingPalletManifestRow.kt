/*
 * A loaded-pallet row read by Gson, with the same fields and JSON names as PalletManifest, so one
 * reply shape fits either class.
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable

/** A checked pallet (its barcode from checking) loaded onto a shipping. */
data class ShippingPalletManifestRow(
    @SerializedName("PalletManifestID") val palletManifestID: Long,
    @SerializedName("PalletBarcode") val palletBarcode: String?,
    @SerializedName("CustomerName") val customerName: String?,
    @SerializedName("PalletTypeTitle") val palletTypeTitle: String?,
    @SerializedName("ProductCount") val productCount: Int?,
    @SerializedName("Quantity") val quantity: Double?
) : Animatable {
    /**
     * The manifest id as text, e.g. 57 gives "57".
     */
    override fun key(): String = palletManifestID.toString()
}
