package com.zalvovel.data.checking.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.data.shipping.models.PalletTypeRow

data class PalletTypeModel(
    @SerializedName("rows")
    val rows: List<PalletTypeRow>?,

    @SerializedName("total")
    val total: Int?
)
