/*
 * One page of POD invoices for RS, with the server's total.
 */
package com.zalvovel.data.rs.models

import com.google.gson.annotations.SerializedName

data class PODInvoiceModel(
    @SerializedName("rows") val rows: List<PODInvoiceRow>,
    @SerializedName("total") val total: Int,
)
