/*
 * Gson-mapped page of claim reason rows with the response's total.
 */
package com.zalvovel.data.rs.models

import com.google.gson.annotations.SerializedName

data class ClaimReasonModel(
    @SerializedName("rows") val rows: List<ClaimReasonRow>,
    @SerializedName("total") val total: Int,
)
