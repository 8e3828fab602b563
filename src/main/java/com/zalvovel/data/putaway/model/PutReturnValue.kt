package com.zalvovel.data.putaway.model

import J2.b_2

/**
 * Date and Time stay raw strings, so no format is enforced here.
 */
data class PutReturnValue(
    @field:b_2("Date")
    val date: String,
    @field:b_2("PutawayID")
    val putawayID: Long,
    @field:b_2("Quantity")
    val quantity: Int,
    @field:b_2("Time")
    val time: String
)
