package com.zalvovel.data.cycle_count.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One open cycle count of the warehouse; the detail screen gets it as a navigation argument, hence
 * Serializable.
 */
data class CycleRow(
    @SerializedName("CycleCountID") val cycleCountID: Long,
    @SerializedName("ReferenceNumber") val referenceNumber: String?,
    @SerializedName("CycleCountTypeTitle") val cycleCountTypeTitle: String?,
    @SerializedName("StatusTitle") val statusTitle: String?,
    @SerializedName("CreatedOnStr") val createdOnStr: String?,
    @SerializedName("LineCount") val lineCount: Int?,
    @SerializedName("CountedLineCount") val countedLineCount: Int?
) : Serializable
