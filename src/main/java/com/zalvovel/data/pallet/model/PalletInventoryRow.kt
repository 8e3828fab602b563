package com.zalvovel.data.pallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How many pallets of one type and status the warehouse holds; the history screen gets it as a
 * navigation argument, hence Serializable.
 */
data class PalletInventoryRow(
    @SerializedName("PalletTypeID") val palletTypeID: Long,
    @SerializedName("PalletTypeTitle") val palletTypeTitle: String?,
    @SerializedName("PalletStatusID") val palletStatusID: Long,
    @SerializedName("PalletStatusTitle") val palletStatusTitle: String?,
    @SerializedName("Quantity") val quantity: Double?
) : Serializable
