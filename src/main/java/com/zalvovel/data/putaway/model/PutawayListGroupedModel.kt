package com.zalvovel.data.putaway.model

import J2.b_2

/**
 * total is stored separately and is never checked against rows.size.
 */
data class PutawayListGroupedModel(
    @field:b_2("rows")
    val rows: List<PutawayListGroupedRow>,
    @field:b_2("total")
    val total: Int
)
