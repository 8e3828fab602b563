/*
 * One serial entered for a receiving task. Its id is both the row's key and the value the
 * ReceivingSerialDelete body takes.
 */
package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName
import com.zalvovel.presentation.common.composables.Animatable

data class ReceivingSerialRow(
    @SerializedName("ReceivingSerialID")
    val receivingSerialID: Long,
    @SerializedName("SerialNo")
    val serialNo: String?
) : Animatable {
    override fun key(): String = receivingSerialID.toString()
}
