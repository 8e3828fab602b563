package com.zalvovel.data.return_receiving.models

import J2.b_2

/**
 * Same rows/total shape as CustomerModel; total is not checked against rows.size.
 */
data class OwnerInfoModel(
    @field:b_2("rows")
    val rows: List<OwnerInfoRow>,
    @field:b_2("total")
    val total: Int,
)
