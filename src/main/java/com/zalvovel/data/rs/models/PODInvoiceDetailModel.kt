/*
 * One page of POD invoice lines and the server's total, as Gson reads it.
 */
package com.zalvovel.data.rs.models

import com.google.gson.annotations.SerializedName

data class PODInvoiceDetailModel(
    @SerializedName("rows") val rows: List<PODInvoiceDetailRow>,
    @SerializedName("total") val total: Int,
)
