package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable

/** An empty pallet (wooden, plastic ...) handed over with a shipping, with its type and condition. */
data class PalletInShippingRow(
    @SerializedName("ShippingPalletID") val shippingPalletID: Long,
    @SerializedName("PalletID") val palletID: Long,
    @SerializedName("PalletBarcode") val palletBarcode: String?,
    @SerializedName("PalletTypeID") val palletTypeID: Long?,
    @SerializedName("PalletTypeTitle") val palletTypeTitle: String?,
    @SerializedName("PalletStatusID") val palletStatusID: Long?,
    @SerializedName("PalletStatusTitle") val palletStatusTitle: String?
) : Animatable {
    override fun key(): String = shippingPalletID.toString()
}
