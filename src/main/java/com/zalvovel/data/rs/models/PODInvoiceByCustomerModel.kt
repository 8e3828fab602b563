package com.zalvovel.data.rs.models

import J2.b_2

/**
 * rows is non-null, unlike ClaimModel fields, and total is not checked against its size.
 */
data class PODInvoiceByCustomerModel(
    @field:b_2("rows") val rows: List<PODInvoiceByCustomerRow>,
    @field:b_2("total") val total: Int,
)
