package com.zalvovel.data.pallet.model

import B0.F_2

import J2.b_2

import com.zalvovel.presentation.common.composables.Animatable

/**
 * Every field is nullable, so readers must handle any value being missing.
 */
data class PalletInventoryHistoryRow(
    @b_2("OperationDateStr") val operationDateStr: String?,
    @b_2("OperationName") val operationName: String?,
    @b_2("PalletInventoryHistoryTypeID") val palletInventoryHistoryTypeID: Long?,
    @b_2("PalletInventoryHistoryTypeTitle") val palletInventoryHistoryTypeTitle: String?,
    @b_2("PalletStatusID") val palletStatusID: Long?,
    @b_2("PalletStatusTitle") val palletStatusTitle: String?,
    @b_2("PalletTypeID") val palletTypeID: Long?,
    @b_2("PalletTypeTitle") val palletTypeTitle: String?,
    @b_2("Quantity") val quantity: Double?,
    @b_2("QuantityInEnd") val quantityInEnd: Double?,
    @b_2("QuantityInStart") val quantityInStart: Double?,
    @b_2("ReferenceNumber") val referenceNumber: String?,
    @b_2("ResourceCode") val resourceCode: String?,
    @b_2("ShippingNumber") val shippingNumber: String?,
    @b_2("PODInvoiceNumber") val pODInvoiceNumber: String?,
    @b_2("SealedNumber") val sealedNumber: String?
) : Animatable {
    /**
     * The key depends only on referenceNumber and shippingNumber, so rows sharing both get the
     * same key even when other fields differ.
     */
    override fun key(): String {
        return F_2.j(referenceNumber, shippingNumber)
    }
}
