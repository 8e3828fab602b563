package com.zalvovel.data.receiving.model

import com.google.gson.annotations.SerializedName

/**
 * The pcb (units per packet) a product is received in, and whether the worker may change it.
 */
data class PcbModel(
    @SerializedName("QuantityInPacket")
    val quantityInPacket: Double?,
    @SerializedName("UsePcb")
    val usePcb: Boolean
)
