/*
 * Gson-mapped claim reason entry with ID and title; as a Selectable, string() returns only the
 * title.
 */
package com.zalvovel.data.rs.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.utils.Selectable

data class ClaimReasonRow(
    @SerializedName("ClaimReasonID") val claimReasonID: Long,
    @SerializedName("ClaimReasonTitle") val claimReasonTitle: String,
) : Selectable {
    override fun string(): String {
        return claimReasonTitle
    }
}
