/*
 * Gson fills this from capitalized JSON keys; date and time stay plain strings, unparsed.
 */
package com.zalvovel.data.putaway.model

import com.google.gson.annotations.SerializedName

data class PutReturnValue(
    @SerializedName("Date")
    val date: String,
    @SerializedName("PutawayID")
    val putawayID: Long,
    @SerializedName("Quantity")
    val quantity: Int,
    @SerializedName("Time")
    val time: String
)
