package com.zalvovel.data.shipping.models

import com.google.gson.annotations.SerializedName

/** The driver a scanned driver ID card belongs to, with the vehicle last registered for them. */
data class DriverModel(
    @SerializedName("DriverID") val driverID: Long,
    @SerializedName("DriverCode") val driverCode: String?,
    @SerializedName("DriverName") val driverName: String?,
    @SerializedName("CarNumber") val carNumber: String?
)
