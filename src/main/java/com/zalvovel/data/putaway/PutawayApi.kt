/*
 * Retrofit declarations of the putaway endpoints: two paged GET lists and three POST commands. The
 * lists take a page number, Rows as the page size, and a Sort and Order pair as query parameters.
 * Command bodies are string-to-string maps, so numbers reach the server as text. Each reply is
 * parsed into its own model.
 */
package com.zalvovel.data.putaway

import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.putaway.model.PutRemoveModel
import com.zalvovel.data.putaway.model.PutResultModel
import com.zalvovel.data.putaway.model.PutawayListGroupedModel
import com.zalvovel.data.putaway.model.PutawayListModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PutawayApi {

    /**
     * Lists the receipts of one warehouse that are still waiting for putaway.
     */
    @GET("Putaway/GetPutawayList")
    suspend fun getPutawayList(
        @Query("WarehouseID") warehouseId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PutawayListGroupedModel

    /**
     * Lists the product lines of one receipt, selected by ReceivingID.
     */
    @GET("Putaway/GetPutaways")
    suspend fun getPutaways(
        @Query("ReceivingID") receivingId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PutawayListModel

    // Body keys: ReceivingID, Barcode, LocationCode, Quantity
    @POST("Putaway/Put")
    suspend fun put(@Body body: Map<String, String>): PutResultModel

    // Body keys: PutawayID
    @POST("Putaway/RemovePut")
    suspend fun removePut(@Body body: Map<String, String>): PutRemoveModel

    // Body keys: ReceivingID
    @POST("Putaway/FinishPutaway")
    suspend fun finishPutaway(@Body body: Map<String, String>): ResultMessageModel
}
