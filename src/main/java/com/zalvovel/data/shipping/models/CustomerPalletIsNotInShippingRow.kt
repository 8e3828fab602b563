package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

/** A pallet of the shipping's customer that no shipping holds yet. */
data class CustomerPalletIsNotInShippingRow(
    @SerializedName("PalletID") val palletID: Long,
    @SerializedName("PalletBarcode") val palletBarcode: String?,
    @SerializedName("PalletTypeTitle") val palletTypeTitle: String?,
    @SerializedName("PalletStatusTitle") val palletStatusTitle: String?
)
