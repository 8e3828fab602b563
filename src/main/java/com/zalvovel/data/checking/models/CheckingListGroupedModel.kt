package com.zalvovel.data.checking.models

import com.google.gson.annotations.SerializedName

/**
 * One page of the checking list; total counts every group that matches, not only this page.
 */
data class CheckingListGroupedModel(
    @SerializedName("rows")
    val rows: List<CheckingListGroupedRow>?,

    @SerializedName("total")
    val total: Int?
)
