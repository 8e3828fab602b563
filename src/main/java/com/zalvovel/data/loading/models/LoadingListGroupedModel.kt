package com.zalvovel.data.loading.models

import com.google.gson.annotations.SerializedName

/**
 * One page of the loading list; total counts every shipping that matches, not only this page.
 */
data class LoadingListGroupedModel(
    @SerializedName("rows")
    val rows: List<LoadingListGroupedRow>?,

    @SerializedName("total")
    val total: Int?
)
