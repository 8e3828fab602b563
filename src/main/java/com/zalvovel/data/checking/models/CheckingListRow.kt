package com.zalvovel.data.checking.models

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable

/**
 * One picked line of a shipping order. What is left to check is quantity less checkedQuantity.
 */
data class CheckingListRow(
    @SerializedName("PickingID")
    val pickingID: Long,

    @SerializedName("ProductCode")
    val productCode: String?,

    @SerializedName("ProductName")
    val productName: String?,

    @SerializedName("Barcode")
    val barcode: String?,

    @SerializedName("LocationCode")
    val locationCode: String?,

    @SerializedName("Quantity")
    val quantity: Double?,

    @SerializedName("CheckedQuantity")
    val checkedQuantity: Double?,

    @SerializedName("IsWeight")
    val isWeight: Boolean?
) : Animatable {

    val remaining: Double
        get() = (quantity ?: 0.0) - (checkedQuantity ?: 0.0)

    override fun key(): String = pickingID.toString()
}
