/*
 * Gson shape of a page of failure reasons: the decoded rows plus the response's total count.
 */
package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName

data class FailureReasonModel(
    @SerializedName("rows")
    val rows: List<FailureReasonRow>,
    @SerializedName("total")
    val total: Int,
)
