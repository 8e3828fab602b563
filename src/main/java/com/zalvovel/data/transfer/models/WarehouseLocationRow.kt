package com.zalvovel.data.transfer.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.utils.Selectable

/**
 * A location of the warehouse; lists show its code.
 */
data class WarehouseLocationRow(
    @SerializedName("LocationID")
    val locationID: Long,
    @SerializedName("LocationCode")
    val locationCode: String?
) : Selectable {
    override fun string(): String = locationCode ?: ""
}
