/*
 * One page of a pallet manifest's products, with the server's total row count.
 */
package com.zalvovel.data.pallet.model

import com.google.gson.annotations.SerializedName

data class PalletManifestProductModel(
    @SerializedName("rows") val rows: List<PalletManifestProductRow>?,
    @SerializedName("total") val total: Int?
)
