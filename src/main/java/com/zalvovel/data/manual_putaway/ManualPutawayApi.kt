/*
 * Declares the manual putaway endpoints: the lines of one receipt, the puts of one line, and four
 * commands. The commands are posted as maps whose values are all Strings. Reads go down from a
 * receipt (ReceivingID) to a line (PutawayID). Scan and Remove change single puts, Done takes one
 * line's id and Finish takes the whole receipt's id. Since String is final, Kotlin emits no
 * wildcard for these maps, so no JvmSuppressWildcards is needed.
 */
package com.zalvovel.data.manual_putaway

import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.manual_putaway.models.ManualPutawayDetailModel
import com.zalvovel.data.manual_putaway.models.ManualPutawayModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ManualPutawayApi {

    /**
     * Lists the lines of one receipt. RemainingOnly goes as the text true or false, and the
     * repository fills Rows from PutawayRepository's PAGE_SIZE.
     */
    @GET("ManualPutaway/GetManualPutaways")
    suspend fun getPutaways(
        @Query("ReceivingID") receivingId: Long,
        @Query("Keyword") keyword: String,
        @Query("RemainingOnly") remainingOnly: Boolean,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): ManualPutawayModel

    /**
     * Lists the puts of one line. The reply also carries the line itself in master, so its current
     * put quantity comes back with every page.
     */
    @GET("ManualPutaway/GetManualPutawayDetails")
    suspend fun getManualPutawayDetails(
        @Query("PutawayID") putawayId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): ManualPutawayDetailModel

    // Body keys: PutawayID, Barcode, LocationCode, Quantity
    @POST("ManualPutaway/Scan")
    suspend fun scanManualPutaway(@Body body: Map<String, String>): ResultMessageModel

    // Body keys: PutID
    @POST("ManualPutaway/Remove")
    suspend fun removeManualPutaway(@Body body: Map<String, String>): ResultMessageModel

    // Body keys: PutawayID
    @POST("ManualPutaway/Done")
    suspend fun manualPutawayDone(@Body body: Map<String, String>): ResultMessageModel

    // Body keys: ReceivingID
    @POST("ManualPutaway/Finish")
    suspend fun finishManualPutaway(@Body body: Map<String, String>): ResultMessageModel
}
