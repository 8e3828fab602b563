package com.zalvovel.data.checking.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.utils.Selectable

data class PalletStatusRow(
    @SerializedName("PalletStatusID")
    val palletStatusID: Long,

    @SerializedName("PalletStatusTitle")
    val palletStatusTitle: String?
) : Selectable {

    override fun string(): String = palletStatusTitle ?: ""
}
