/*
 * Wraps each PutawayApi call in resultFlow, so every method returns a cold flow of one BaseResult.
 * The list calls fix the page size to PAGE_SIZE.
 */
package com.zalvovel.data.putaway

/**
 * The putaway calls, each as a flow of one BaseResult.
 */
class PutawayRepository(private val api: PutawayApi) {

    fun getPutawayList(warehouseId: Long, keyword: String, page: Int, sort: String, order: String) =
        resultFlow { api.getPutawayList(warehouseId, keyword, page, PAGE_SIZE, sort, order) }

    fun getPutaways(receivingId: Long, keyword: String, page: Int, sort: String, order: String) =
        resultFlow { api.getPutaways(receivingId, keyword, page, PAGE_SIZE, sort, order) }

    /**
     * Numbers are turned into text because the API bodies are string maps: a quantity of 3.0 is
     * sent as "3.0" and 2.5 as "2.5".
     */
    fun put(receivingId: Long, barcode: String, locationCode: String, quantity: Double) = resultFlow {
        api.put(
            mapOf(
                "ReceivingID" to receivingId.toString(),
                "Barcode" to barcode,
                "LocationCode" to locationCode,
                "Quantity" to quantity.toString()
            )
        )
    }

    fun removePut(putawayId: Long) = resultFlow { api.removePut(mapOf("PutawayID" to putawayId.toString())) }

    /**
     * The server's answer comes back as a ResultMessageModel inside a Success; only HTTP failures
     * become Error.
     */
    fun finishPutaway(receivingId: Long) =
        resultFlow { api.finishPutaway(mapOf("ReceivingID" to receivingId.toString())) }

    companion object {
        /** Rows per page of every list; a shorter page is the last one. */
        const val PAGE_SIZE = 10
    }
}
