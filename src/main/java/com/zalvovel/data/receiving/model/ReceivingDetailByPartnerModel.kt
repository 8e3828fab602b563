/*
 * Gson shape of a page of detail rows; besides total, the response's DataCountWithoutSearch value
 * is kept in its own field.
 */
package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName

data class ReceivingDetailByPartnerModel(
    @SerializedName("rows")
    val rows: List<ReceivingDetailByPartnerRow>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("DataCountWithoutSearch")
    val dataCountWithoutSearch: Int
)
