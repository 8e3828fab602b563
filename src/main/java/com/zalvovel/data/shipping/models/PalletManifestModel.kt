/*
 * Gson wrapper of PalletManifest rows and their total; both may be null.
 */
package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

data class PalletManifestModel(
    @SerializedName("rows") val rows: List<PalletManifest>?,
    @SerializedName("total") val total: Int?
)
