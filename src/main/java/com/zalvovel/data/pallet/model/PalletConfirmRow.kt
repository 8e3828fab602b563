package com.zalvovel.data.pallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One pallet manifest: the pallet a picking or checking built, its boxes and where it stands. It is
 * sent to the products screen as a navigation argument, hence Serializable.
 */
data class PalletConfirmRow(
    @SerializedName("PalletManifestID") val palletManifestID: Long,
    @SerializedName("PalletBarcode") val palletBarcode: String?,
    @SerializedName("PalletTypeTitle") val palletTypeTitle: String?,
    @SerializedName("PalletStatusTitle") val palletStatusTitle: String?,
    @SerializedName("CustomerName") val customerName: String?,
    @SerializedName("LocationCode") val locationCode: String?,
    @SerializedName("BoxQuantity") val boxQuantity: Double?,
    @SerializedName("CreatedOnStr") val createdOnStr: String?
) : Serializable
