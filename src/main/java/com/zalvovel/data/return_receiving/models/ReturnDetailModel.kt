package com.zalvovel.data.return_receiving.models

import J2.b_2

/**
 * sumQuantity is nullable, so a missing sum stays null rather than 0.0.
 */
data class ReturnDetailModel(
    @field:b_2("rows")
    val rows: List<ReturnDetailRow>,
    @field:b_2("total")
    val total: Int,
    @field:b_2("SumQuantity")
    val sumQuantity: Double?,
)
