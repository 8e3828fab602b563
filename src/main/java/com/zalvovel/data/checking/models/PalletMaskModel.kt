package com.zalvovel.data.checking.models

import com.google.gson.annotations.SerializedName

/**
 * The warehouse's pallet barcode format: '#' stands for one digit, any other character for itself.
 */
data class PalletMaskModel(
    @SerializedName("Mask")
    val mask: String?
)
