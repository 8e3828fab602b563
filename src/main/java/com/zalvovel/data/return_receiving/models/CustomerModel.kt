package com.zalvovel.data.return_receiving.models

import J2.b_2

/**
 * total is kept as received; nothing ties it to rows.size.
 */
data class CustomerModel(
    @field:b_2("rows")
    val rows: List<CustomerRow>,
    @field:b_2("total")
    val total: Int,
)
