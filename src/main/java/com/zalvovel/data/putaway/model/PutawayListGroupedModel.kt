/*
 * Gson maps a JSON object's rows array and integer total onto this class.
 */
package com.zalvovel.data.putaway.model

import com.google.gson.annotations.SerializedName

data class PutawayListGroupedModel(
    @SerializedName("rows")
    val rows: List<PutawayListGroupedRow>,
    @SerializedName("total")
    val total: Int
)
