/*
 * One failure reason as Gson decodes it; it can go into Selectable lists, where string() shows its
 * title.
 */
package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.utils.Selectable

data class FailureReasonRow(
    @SerializedName("FailureReasonID")
    val failureReasonID: Long,
    @SerializedName("FailureReasonTitle")
    val failureReasonTitle: String
) : Selectable {
    override fun string(): String = failureReasonTitle
}
