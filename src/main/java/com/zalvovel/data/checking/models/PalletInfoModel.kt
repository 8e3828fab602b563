package com.zalvovel.data.checking.models

import com.google.gson.annotations.SerializedName

/**
 * A pallet that checking already started: its type and status are kept for the lines added to it.
 * An unknown barcode comes back with no ids, a new pallet.
 */
data class PalletInfoModel(
    @SerializedName("PalletBarcode")
    val palletBarcode: String?,

    @SerializedName("PalletTypeID")
    val palletTypeID: Long?,

    @SerializedName("PalletStatusID")
    val palletStatusID: Long?,

    @SerializedName("BoxQuantity")
    val boxQuantity: Double?
)
