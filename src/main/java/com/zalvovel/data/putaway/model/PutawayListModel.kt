/*
 * Same rows-plus-total JSON shape as the grouped list, but with PutawayListRow elements.
 */
package com.zalvovel.data.putaway.model

import com.google.gson.annotations.SerializedName

data class PutawayListModel(
    @SerializedName("rows")
    val rows: List<PutawayListRow>,
    @SerializedName("total")
    val total: Int
)
