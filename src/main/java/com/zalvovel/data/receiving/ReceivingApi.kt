/*
 * Retrofit declarations of the receiving endpoints: paged GET lists of receipts, their lines,
 * counts and serials, and POST commands that add or delete counts and serials or close worker
 * tasks. @JvmSuppressWildcards keeps Map<String, Any?> from compiling to a wildcard type in the
 * Java signature, which Retrofit refuses as a parameter type. Body maps allow null values, so a
 * caller can put null for an optional field such as ExpireDate. The by-partner calls take lists of
 * task IDs in their bodies, so one request covers several tasks.
 */
package com.zalvovel.data.receiving

import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.receiving.model.FailureReasonModel
import com.zalvovel.data.receiving.model.ReceivingByPartnerModel
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerModel
import com.zalvovel.data.receiving.model.ReceivingDetailCountByPartnerModel
import com.zalvovel.data.receiving.model.ReceivingDetailGetItemsModel
import com.zalvovel.data.receiving.model.ReceivingDetailModel
import com.zalvovel.data.receiving.model.ReceivingModel
import com.zalvovel.data.receiving.model.ReceivingSerialModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Receiving (counting) calls. Command bodies are JSON objects keyed as the server spells them.
 */
@JvmSuppressWildcards
interface ReceivingApi {

    /**
     * The page size goes as Size, and sorting as SortBy and Order. These names differ from the
     * other receiving lists.
     */
    @GET("Receiving/GetReceivingList")
    suspend fun getReceivingList(
        @Query("Keyword") keyword: String,
        @Query("WarehouseID") warehouseId: Long,
        @Query("Page") page: Int,
        @Query("Size") size: Int,
        @Query("Order") order: String,
        @Query("SortBy") sortBy: String
    ): ReceivingModel

    /**
     * No page-size parameter is sent, so the number of rows per page is up to the server.
     */
    @GET("Receiving/GetReceivingByPartner")
    suspend fun getReceivingByPartner(
        @Query("WarehouseID") warehouseId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): ReceivingByPartnerModel

    /**
     * Paging and sorting use the names Per, Col and Sort here. catchNo is sent as given.
     */
    @GET("Receiving/GetReceivingDetails")
    suspend fun getReceivingDetails(
        @Query("ReceivingID") receivingID: Long,
        @Query("CatchNo") catchNo: String,
        @Query("Page") page: Int,
        @Query("Per") per: Int,
        @Query("Col") col: String,
        @Query("Sort") sort: String
    ): ReceivingDetailModel

    // Body keys: ReceivingWorkerTaskID
    @POST("Receiving/ReceivingWorkerTaskDone")
    suspend fun receivingWorkerTaskDone(@Body body: Map<String, Any?>): ResultMessageModel

    /**
     * Returns the counts already entered for one worker task, paged by Page alone, with no size or
     * sort.
     */
    @GET("Receiving/ReceivingDetailCountGetItems")
    suspend fun getReceivingDetailCountGetItems(
        @Query("ReceivingWorkerTaskID") receivingWorkerTaskID: Long,
        @Query("Page") page: Int
    ): ReceivingDetailGetItemsModel

    // Body keys: ReceivingWorkerTaskID, Quantity, QuantityInPacket, ExpireDate, LotNumber, FailureReasonID
    @POST("Receiving/ReceivingWorkerTaskCountInsert")
    suspend fun receivingWorkerTaskCountInsert(@Body body: Map<String, Any?>): ResultMessageModel

    // Body keys: ReceivingWorkerTaskCountID, IsOrder
    @POST("Receiving/ReceivingWorkerTaskCountDelete")
    suspend fun receivingWorkerTaskCountDelete(@Body body: Map<String, Any?>): ResultMessageModel

    /**
     * Lists the reasons a count can carry through the FailureReasonID key of the count insert
     * body.
     */
    @GET("Receiving/GetFailureReasonList")
    suspend fun getFailureReasonList(): FailureReasonModel

    /**
     * Returns the serial numbers entered for one worker task, paged by Page alone.
     */
    @GET("Receiving/GetReceivingSerials")
    suspend fun getReceivingSerials(
        @Query("ReceivingWorkerTaskID") receivingWorkerTaskID: Long,
        @Query("Page") page: Int
    ): ReceivingSerialModel

    // Body keys: ReceivingWorkerTaskID, SerialNo
    @POST("Receiving/ReceivingSerialInsert")
    suspend fun receivingSerialInsert(@Body body: Map<String, Any?>): ResultMessageModel

    // Body keys: ReceivingSerialID
    @POST("Receiving/ReceivingSerialDelete")
    suspend fun receivingSerialDelete(@Body body: Map<String, Any?>): ResultMessageModel

    // Body keys: ReceivingWorkerTaskID
    @POST("Receiving/ReceivingSerialConfirm")
    suspend fun receivingSerialConfirm(@Body body: Map<String, Any?>): ResultMessageModel

    // Body keys: ReceivingIDs, PartnerID, Keyword, Page, Sort, Order
    @POST("Receiving/GetReceivingDetailByPartner")
    suspend fun getReceivingDetailByPartner(@Body body: Map<String, Any?>): ReceivingDetailByPartnerModel

    // Body keys: ReceivingWorkerTaskIDs, Page
    @POST("Receiving/ReceivingDetailCountGetItemsByPartner")
    suspend fun getReceivingDetailCountGetItemsByPartner(@Body body: Map<String, Any?>): ReceivingDetailCountByPartnerModel

    // Body keys: ReceivingWorkerTaskIDs, Quantity, QuantityInPacket, ExpireDate, LotNumber
    @POST("Receiving/ReceivingWorkerTaskCountInsertByPartner")
    suspend fun receivingWorkerTaskCountInsertByPartner(@Body body: Map<String, Any?>): ResultMessageModel

    // Body keys: ReceivingWorkerTaskIDs
    @POST("Receiving/ReceivingWorkerTaskByPartnerDone")
    suspend fun receivingWorkerTaskByPartnerDone(@Body body: Map<String, Any?>): ResultMessageModel
}
