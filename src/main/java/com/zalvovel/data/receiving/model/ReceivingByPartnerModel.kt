/*
 * Gson shape of a page of partner receiving rows, plus the response's total count.
 */
package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName

data class ReceivingByPartnerModel(
    @SerializedName("rows")
    val rows: List<ReceivingByPartnerRow>,
    @SerializedName("total")
    val total: Int
)
