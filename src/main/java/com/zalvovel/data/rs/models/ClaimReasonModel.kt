package com.zalvovel.data.rs.models

import J2.b_2

/**
 * total is read separately from rows, so nothing here makes it equal rows.size.
 */
data class ClaimReasonModel(
    @field:b_2("rows") val rows: List<ClaimReasonRow>,
    @field:b_2("total") val total: Int,
)
