/*
 * Turns each receiving endpoint of ReceivingApi into a Flow<BaseResult<T>> by passing the suspend
 * call through request, which hands it to resultFlow. Single-task calls take one
 * receivingWorkerTaskID. The ByPartner calls take several ReceivingWorkerTask objects and send
 * only their IDs, as a list. Write calls build their bodies as maps keyed by the server's field
 * names, so the map keys, not the Kotlin parameter names, decide which field the server reads. The
 * class holds no state beyond api and keeps no cache.
 */
package com.zalvovel.data.receiving.repository

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.putaway.resultFlow
import com.zalvovel.data.receiving.ReceivingApi
import com.zalvovel.data.receiving.model.FailureReasonModel
import com.zalvovel.data.receiving.model.ReceivingByPartnerModel
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerModel
import com.zalvovel.data.receiving.model.ReceivingDetailCountByPartnerModel
import com.zalvovel.data.receiving.model.ReceivingDetailGetItemsModel
import com.zalvovel.data.receiving.model.ReceivingDetailModel
import com.zalvovel.data.receiving.model.ReceivingModel
import com.zalvovel.data.receiving.model.ReceivingSerialModel
import com.zalvovel.data.receiving.model.ReceivingWorkerTask
import kotlinx.coroutines.flow.Flow

/**
 * Each call is one request as a Flow of one result. A lost session (an HTML body) gives
 * UnAuthorized, an error status the server's message; a failed connection is thrown to the
 * collector's catch.
 */
class ReceivingRepository(private val api: ReceivingApi) {

    /**
     * Arguments go to the api in the order received. Here order comes before sortBy, while
     * getReceivingByPartner takes sort before order. All of them are plain Strings, so a swapped
     * call still compiles.
     */
    fun getReceivingList(keyword: String, warehouseId: Long, page: Int, size: Int, order: String, sortBy: String):
            Flow<BaseResult<ReceivingModel>> =
        request { api.getReceivingList(keyword, warehouseId, page, size, order, sortBy) }

    fun getReceivingByPartner(warehouseId: Long, keyword: String, page: Int, sort: String, order: String):
            Flow<BaseResult<ReceivingByPartnerModel>> =
        request { api.getReceivingByPartner(warehouseId, keyword, page, sort, order) }

    /**
     * Unlike getReceivingByPartner, which sends no size, this call lets the caller choose the page
     * size through per.
     */
    fun getReceivingDetails(receivingID: Long, catchNo: String, page: Int, per: Int, col: String, sort: String):
            Flow<BaseResult<ReceivingDetailModel>> =
        request { api.getReceivingDetails(receivingID, catchNo, page, per, col, sort) }

    /**
     * The body is a one-key map, {"ReceivingWorkerTaskID": id}, naming the task to mark done.
     */
    fun receivingWorkerTaskDone(receivingWorkerTaskID: Long): Flow<BaseResult<ResultMessageModel>> =
        request { api.receivingWorkerTaskDone(mapOf("ReceivingWorkerTaskID" to receivingWorkerTaskID)) }

    fun getReceivingDetailCountGetItems(receivingWorkerTaskID: Long, page: Int): Flow<BaseResult<ReceivingDetailGetItemsModel>> =
        request { api.getReceivingDetailCountGetItems(receivingWorkerTaskID, page) }

    /**
     * quantity and quantityInPacket are both Double and sit side by side, so a caller that swaps
     * them still compiles. The map keys, not the parameter order, decide which server field each
     * value fills.
     */
    fun receivingWorkerTaskCountInsert(
        receivingWorkerTaskID: Long,
        quantity: Double,
        quantityInPacket: Double,
        expireDate: String,
        lotNumber: String,
        failureReasonID: Long?
    ): Flow<BaseResult<ResultMessageModel>> = request {
        // failureReasonID may be null, and the map then holds a null value. Whether the server
        // sees null or no key at all depends on how the JSON converter treats nulls.
        api.receivingWorkerTaskCountInsert(
            mapOf(
                "ReceivingWorkerTaskID" to receivingWorkerTaskID,
                "Quantity" to quantity,
                "QuantityInPacket" to quantityInPacket,
                "ExpireDate" to expireDate,
                "LotNumber" to lotNumber,
                "FailureReasonID" to failureReasonID
            )
        )
    }

    /** isOrder tells a count of one receipt line (true) from a count spread over a sender's tasks. */
    fun receivingWorkerTaskCountDelete(id: String, isOrder: Boolean): Flow<BaseResult<ResultMessageModel>> =
        request { api.receivingWorkerTaskCountDelete(mapOf("ReceivingWorkerTaskCountID" to id, "IsOrder" to isOrder)) }

    /**
     * Takes no arguments and sends no paging values.
     */
    fun getFailureReasonList(): Flow<BaseResult<FailureReasonModel>> = request { api.getFailureReasonList() }

    /**
     * The serials of one task are read one page at a time. The page size is left to the server.
     */
    fun getReceivingSerials(receivingWorkerTaskID: Long, page: Int): Flow<BaseResult<ReceivingSerialModel>> =
        request { api.getReceivingSerials(receivingWorkerTaskID, page) }

    fun receivingSerialInsert(receivingWorkerTaskID: Long, serialNo: String): Flow<BaseResult<ResultMessageModel>> =
        request { api.receivingSerialInsert(mapOf("ReceivingWorkerTaskID" to receivingWorkerTaskID, "SerialNo" to serialNo)) }

    fun receivingSerialDelete(receivingSerialID: Long): Flow<BaseResult<ResultMessageModel>> =
        request { api.receivingSerialDelete(mapOf("ReceivingSerialID" to receivingSerialID)) }

    fun receivingSerialConfirm(receivingWorkerTaskID: Long): Flow<BaseResult<ResultMessageModel>> =
        request { api.receivingSerialConfirm(mapOf("ReceivingWorkerTaskID" to receivingWorkerTaskID)) }

    /**
     * Here paging and sorting travel inside the body map, next to the list of receipt IDs.
     * getReceivingByPartner passes them as separate api arguments instead.
     */
    fun getReceivingDetailByPartner(
        receivingIDs: List<Long>,
        partnerID: Long,
        keyword: String,
        page: Int,
        sort: String,
        order: String
    ): Flow<BaseResult<ReceivingDetailByPartnerModel>> = request {
        api.getReceivingDetailByPartner(
            mapOf(
                "ReceivingIDs" to receivingIDs,
                "PartnerID" to partnerID,
                "Keyword" to keyword,
                "Page" to page,
                "Sort" to sort,
                "Order" to order
            )
        )
    }

    /**
     * Only receivingWorkerTaskID of each task is sent. For tasks with IDs 5 and 9 the body is
     * {"ReceivingWorkerTaskIDs": [5, 9], "Page": page}, and an empty task list sends an empty
     * list.
     */
    fun getReceivingDetailCountGetItemsByPartner(receivingWorkerTasks: List<ReceivingWorkerTask>, page: Int):
            Flow<BaseResult<ReceivingDetailCountByPartnerModel>> = request {
        api.getReceivingDetailCountGetItemsByPartner(
            mapOf("ReceivingWorkerTaskIDs" to receivingWorkerTasks.map { it.receivingWorkerTaskID }, "Page" to page)
        )
    }

    /**
     * quantityInPacket comes last here but second in receivingWorkerTaskCountInsert, and both are
     * Double, so positional callers must check the order. No FailureReasonID is sent for a count
     * spread over several tasks.
     */
    fun receivingWorkerTaskCountInsertByPartner(
        receivingWorkerTasks: List<ReceivingWorkerTask>,
        quantity: Double,
        expireDate: String,
        lotNumber: String,
        quantityInPacket: Double
    ): Flow<BaseResult<ResultMessageModel>> = request {
        api.receivingWorkerTaskCountInsertByPartner(
            mapOf(
                "ReceivingWorkerTaskIDs" to receivingWorkerTasks.map { it.receivingWorkerTaskID },
                "Quantity" to quantity,
                "QuantityInPacket" to quantityInPacket,
                "ExpireDate" to expireDate,
                "LotNumber" to lotNumber
            )
        )
    }

    /**
     * All listed tasks go in one request, named by their IDs only.
     */
    fun receivingWorkerTaskByPartnerDone(receivingWorkerTasks: List<ReceivingWorkerTask>): Flow<BaseResult<ResultMessageModel>> =
        request {
            api.receivingWorkerTaskByPartnerDone(
                mapOf("ReceivingWorkerTaskIDs" to receivingWorkerTasks.map { it.receivingWorkerTaskID })
            )
        }

    /**
     * T is inferred from the api call, so each public method's declared result type must match
     * what ReceivingApi returns for that call.
     */
    private fun <T> request(call: suspend () -> T): Flow<BaseResult<T>> = resultFlow(call)
}
