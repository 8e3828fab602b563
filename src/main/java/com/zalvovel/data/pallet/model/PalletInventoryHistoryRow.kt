/*
 * Holds one Gson-deserialized pallet inventory history entry: operation, pallet type and status,
 * quantities before, during and after, and shipping references. Every field is nullable, so a JSON
 * key that is absent leaves its field null.
 */
package com.zalvovel.data.pallet.model

import com.google.gson.annotations.SerializedName

import com.zalvovel.presentation.common.composables.Animatable

data class PalletInventoryHistoryRow(
    @SerializedName("OperationDateStr") val operationDateStr: String?,
    @SerializedName("OperationName") val operationName: String?,
    @SerializedName("PalletInventoryHistoryTypeID") val palletInventoryHistoryTypeID: Long?,
    @SerializedName("PalletInventoryHistoryTypeTitle") val palletInventoryHistoryTypeTitle: String?,
    @SerializedName("PalletStatusID") val palletStatusID: Long?,
    @SerializedName("PalletStatusTitle") val palletStatusTitle: String?,
    @SerializedName("PalletTypeID") val palletTypeID: Long?,
    @SerializedName("PalletTypeTitle") val palletTypeTitle: String?,
    @SerializedName("Quantity") val quantity: Double?,
    @SerializedName("QuantityInEnd") val quantityInEnd: Double?,
    @SerializedName("QuantityInStart") val quantityInStart: Double?,
    @SerializedName("ReferenceNumber") val referenceNumber: String?,
    @SerializedName("ResourceCode") val resourceCode: String?,
    @SerializedName("ShippingNumber") val shippingNumber: String?,
    @SerializedName("PODInvoiceNumber") val pODInvoiceNumber: String?,
    @SerializedName("SealedNumber") val sealedNumber: String?
) : Animatable {
    /**
     * Builds the Animatable key by joining referenceNumber and shippingNumber with no separator. A
     * null part is written as the text null by the string template, so reference R1 with no
     * shipping number gives R1null.
     */
    override fun key(): String {
        return "$referenceNumber$shippingNumber"
    }
}
