package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable

/** A loaded pallet of a shipping as its detail lists it, under the customer whose goods it carries. */
data class PalletManifest(
    @SerializedName("PalletManifestID") val palletManifestID: Long,
    @SerializedName("PalletBarcode") val palletBarcode: String?,
    @SerializedName("CustomerName") val customerName: String?,
    @SerializedName("PalletTypeTitle") val palletTypeTitle: String?,
    @SerializedName("ProductCount") val productCount: Int?,
    @SerializedName("Quantity") val quantity: Double?
) : Animatable {
    override fun key(): String = palletManifestID.toString()
}
