/*
 * Wraps each TransferApi call in resultFlow and fills in the page size taken from
 * PutawayRepository. changeStatus is the one call with a body, which it builds as strings.
 */
package com.zalvovel.data.transfer

import com.zalvovel.data.putaway.PutawayRepository.Companion.PAGE_SIZE
import com.zalvovel.data.putaway.resultFlow

/**
 * The transfer calls, each as a flow of one BaseResult.
 */
class TransferRepository(private val api: TransferApi) {

    /**
     * PAGE_SIZE is PutawayRepository's, so changing it there also changes both transfer lists.
     */
    fun getInventoryList(warehouseId: Long, keyword: String, locationCode: String, page: Int, sort: String, order: String) =
        resultFlow { api.getInventoryList(warehouseId, keyword, locationCode, page, PAGE_SIZE, sort, order) }

    fun getTransferList(warehouseId: Long, keyword: String, date: String, page: Int, sort: String, order: String) =
        resultFlow { api.getTransferList(warehouseId, keyword, date, page, PAGE_SIZE, sort, order) }

    /**
     * No arguments; it is passed straight through.
     */
    fun getProductStatuses() = resultFlow { api.getProductStatuses() }

    fun getWarehouseLocations(warehouseId: Long, keyword: String) =
        resultFlow { api.getWarehouseLocations(warehouseId, keyword) }

    /**
     * Every value becomes a string because the body is Map<String, String>: id 42 sends "42",
     * quantity 2.5 sends "2.5", and quantity 3.0 sends "3.0".
     */
    fun changeStatus(id: Long, quiddityTypeId: Long, quantity: Double, toLocationCode: String, description: String) =
        resultFlow {
            api.changeStatus(
                mapOf(
                    "ID" to id.toString(),
                    "QuiddityTypeID" to quiddityTypeId.toString(),
                    "Quantity" to quantity.toString(),
                    "ToLocationCode" to toLocationCode,
                    "Description" to description
                )
            )
        }
}
