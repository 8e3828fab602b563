/*
 * Gson-mapped page of PODInvoiceByCustomerRow entries with the response's total count.
 */
package com.zalvovel.data.rs.models

import com.google.gson.annotations.SerializedName

data class PODInvoiceByCustomerModel(
    @SerializedName("rows") val rows: List<PODInvoiceByCustomerRow>,
    @SerializedName("total") val total: Int,
)
