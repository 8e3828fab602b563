package com.zalvovel.data.loading.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One shipping with pallets still to load onto its vehicle. It is sent to the detail screen as a
 * navigation argument, hence Serializable.
 */
data class LoadingListGroupedRow(
    @SerializedName("ShippingID")
    val shippingID: Long,

    @SerializedName("ShippingNumber")
    val shippingNumber: String?,

    @SerializedName("DriverName")
    val driverName: String?,

    @SerializedName("CarNumber")
    val carNumber: String?,

    @SerializedName("PalletCount")
    val palletCount: Int?,

    @SerializedName("LoadedPalletCount")
    val loadedPalletCount: Int?
) : Serializable
