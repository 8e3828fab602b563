package com.zalvovel.data.rs.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable

/**
 * A waybill and whether it has been sent to RS; rSWaybillNumber is the number RS gave it.
 */
data class WaybillInfoRow(
    @SerializedName("WaybillID")
    val waybillID: Long,
    @SerializedName("WaybillNumber")
    val waybillNumber: String?,
    @SerializedName("CustomerName")
    val customerName: String?,
    @SerializedName("CreatedOnDate")
    val createdOnDate: String?,
    @SerializedName("CarNumber")
    val carNumber: String?,
    @SerializedName("IsIntegrated")
    val isIntegrated: Boolean,
    @SerializedName("RSWaybillNumber")
    val rSWaybillNumber: String?
) : Animatable {
    override fun key(): String = waybillID.toString()
}
