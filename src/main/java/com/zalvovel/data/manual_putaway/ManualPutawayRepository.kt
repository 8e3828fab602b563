/*
 * Fills every Rows parameter from PutawayRepository's PAGE_SIZE, so manual putaway pages are as
 * long as putaway pages. Each command body is built as a map of strings before it goes to the API.
 */
package com.zalvovel.data.manual_putaway

import com.zalvovel.data.putaway.PutawayRepository.Companion.PAGE_SIZE
import com.zalvovel.data.putaway.resultFlow

/**
 * The manual putaway calls, each as a flow of one BaseResult.
 */
class ManualPutawayRepository(private val api: ManualPutawayApi) {

    fun getPutaways(receivingId: Long, keyword: String, remainingOnly: Boolean, page: Int, sort: String, order: String) =
        resultFlow { api.getPutaways(receivingId, keyword, remainingOnly, page, PAGE_SIZE, sort, order) }

    fun getManualPutawayDetails(putawayId: Long, keyword: String, page: Int, sort: String, order: String) =
        resultFlow { api.getManualPutawayDetails(putawayId, keyword, page, PAGE_SIZE, sort, order) }

    /**
     * Every value is turned into text before it goes in the map. A putawayId of 42 becomes "42", a
     * quantity of 2.5 becomes "2.5", and 3.0 goes as "3.0", not "3".
     */
    fun scanManualPutaway(putawayId: Long, barcode: String, locationCode: String, quantity: Double) = resultFlow {
        api.scanManualPutaway(
            mapOf(
                "PutawayID" to putawayId.toString(),
                "Barcode" to barcode,
                "LocationCode" to locationCode,
                "Quantity" to quantity.toString()
            )
        )
    }

    /**
     * Removes one put by the PutID of a ManualPutawayDetailRow, not a whole line.
     */
    fun removeManualPutaway(putId: Long) = resultFlow { api.removeManualPutaway(mapOf("PutID" to putId.toString())) }

    fun manualPutawayDone(putawayId: Long) =
        resultFlow { api.manualPutawayDone(mapOf("PutawayID" to putawayId.toString())) }

    fun finishManualPutaway(receivingId: Long) =
        resultFlow { api.finishManualPutaway(mapOf("ReceivingID" to receivingId.toString())) }
}
