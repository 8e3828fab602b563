package com.zalvovel.data.checking.models

import com.google.gson.annotations.SerializedName

data class CheckingListModel(
    @SerializedName("rows")
    val rows: List<CheckingListRow>?,

    @SerializedName("total")
    val total: Int?
)
