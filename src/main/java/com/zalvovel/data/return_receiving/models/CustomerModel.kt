/*
 * Gson-mapped page of customer rows with the total count the response reports.
 */
package com.zalvovel.data.return_receiving.models

import com.google.gson.annotations.SerializedName

data class CustomerModel(
    @SerializedName("rows")
    val rows: List<CustomerRow>,
    @SerializedName("total")
    val total: Int,
)
