/*
 * Adapts ReturnApi to flows of BaseResult by wrapping each call in resultFlow. It adds the fixed
 * PAGE_SIZE to every list and turns numbers into strings for the string-only request bodies. The
 * overloads are told apart by their parameters. getList with a warehouse ID reads returns, while
 * getList with a ReturnRow reads that return's lines. add and delete likewise act either on a
 * return or on a line.
 */
package com.zalvovel.data.return_receiving

import com.zalvovel.data.putaway.resultFlow
import com.zalvovel.data.return_receiving.models.ReturnDetailRow
import com.zalvovel.data.return_receiving.models.ReturnRow

/**
 * The return receiving calls, each as a flow of one BaseResult.
 */
class ReturnRepository(private val api: ReturnApi) {

    fun getList(warehouseId: Long, keyword: String, page: Int, sort: String, order: String) =
        resultFlow { api.getList(warehouseId, keyword, page, PAGE_SIZE, sort, order) }

    fun getCustomerList(keyword: String, page: Int) = resultFlow { api.getCustomerList(keyword, page, PAGE_SIZE) }

    fun getOwnerInfoList(keyword: String, page: Int) = resultFlow { api.getOwnerInfoList(keyword, page, PAGE_SIZE) }

    /**
     * Numbers become decimal strings, so warehouseId 3 is sent as "3". reference, invoice and date
     * are sent as given, with no format check here.
     */
    fun add(warehouseId: Long, partnerId: Long, ownerInfoId: Long, reference: String, invoice: String, date: String) =
        resultFlow {
            api.add(
                mapOf(
                    "WarehouseID" to warehouseId.toString(),
                    "PartnerID" to partnerId.toString(),
                    "OwnerInfoID" to ownerInfoId.toString(),
                    "ReferenceNumber" to reference,
                    "InvoiceNumber" to invoice,
                    "ReturnDate" to date
                )
            )
        }

    /**
     * Only receivingID of the row is used. Its other fields play no part.
     */
    fun delete(row: ReturnRow) = resultFlow { api.delete(mapOf("ReceivingID" to row.receivingID.toString())) }

    fun getList(master: ReturnRow, keyword: String, page: Int, sort: String, order: String) =
        resultFlow { api.getDetailList(master.receivingID, keyword, page, PAGE_SIZE, sort, order) }

    fun getStatusList() = resultFlow { api.getStatusList() }

    fun getProductList(barcode: String) = resultFlow { api.getProductList(barcode) }

    /**
     * A null productId is sent as an empty string. Quantity goes through Double.toString, so 2
     * becomes "2.0" and 1.5 stays "1.5". statusId fills QuiddityTypeID.
     */
    fun add(
        master: ReturnRow,
        barcode: String,
        productId: Long?,
        quantity: Double,
        statusId: Long,
        expireDate: String,
        batch: String
    ) = resultFlow {
        api.addDetail(
            mapOf(
                "ReceivingID" to master.receivingID.toString(),
                "Barcode" to barcode,
                "ProductID" to (productId?.toString() ?: ""),
                "Quantity" to quantity.toString(),
                "QuiddityTypeID" to statusId.toString(),
                "ExpireDate" to expireDate,
                "BatchNumber" to batch
            )
        )
    }

    /**
     * Deletes one line by its receivingDetailID alone.
     */
    fun delete(row: ReturnDetailRow) =
        resultFlow { api.deleteDetail(mapOf("ReceivingDetailID" to row.receivingDetailID.toString())) }

    companion object {
        /** Rows per page of every list; a shorter page is the last one. */
        const val PAGE_SIZE = 10
    }
}
