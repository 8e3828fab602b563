package com.zalvovel.data.putaway.model

import J2.b_2

/**
 * Same rows/total shape as the grouped model, but holding PutawayListRow items.
 */
data class PutawayListModel(
    @field:b_2("rows")
    val rows: List<PutawayListRow>,
    @field:b_2("total")
    val total: Int
)
