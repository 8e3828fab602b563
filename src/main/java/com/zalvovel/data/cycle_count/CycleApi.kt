/*
 * Declares the cycle count endpoints for Retrofit. There are two paged reads: the counts of a
 * warehouse and the lines of one count. There are three form-encoded commands: add a counted line,
 * change a line's counted quantity and finish a count. A count's CycleCountID feeds the detail
 * read and the add and finish commands, while updateQuantity addresses a single line by its
 * CycleCountDetailID. CycleRepository calls each of them and fixes Rows at 10.
 */
package com.zalvovel.data.cycle_count

import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.cycle_count.models.CycleDetailModel
import com.zalvovel.data.cycle_count.models.CycleModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each function suspends, so Retrofit runs the request inside the caller's coroutine and throws on
 * a failed call instead of returning a value.
 */
interface CycleApi {

    /**
     * Keyword filters the counts and WarehouseID limits them to one warehouse. Page and Rows
     * choose which slice of the result comes back.
     */
    @GET("CycleCount/GetCycleCountList")
    suspend fun getCycleList(
        @Query("Keyword") keyword: String,
        @Query("WarehouseID") warehouseId: Long,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): CycleModel

    /**
     * Reads the lines of the count whose CycleCountID is given, filtered by Keyword.
     */
    @GET("CycleCount/GetCycleCountDetails")
    suspend fun getDetails(
        @Query("CycleCountID") cycleCountId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): CycleDetailModel

    /**
     * Each Field goes as name=value in the form body. A null quiddityTypeId is left out
     * altogether. quantityCounted goes as the Double's text, so 4.0 is sent as "4.0".
     */
    @FormUrlEncoded
    @POST("CycleCount/AddCycleCountDetail")
    suspend fun add(
        @Field("CycleCountID") cycleCountId: Long,
        @Field("LocationCode") locationCode: String,
        @Field("ProductCode") productCode: String,
        @Field("BatchNumber") batchNumber: String,
        @Field("ExpireDate") expireDate: String,
        @Field("QuiddityTypeID") quiddityTypeId: Long?,
        @Field("QuantityCounted") quantityCounted: Double
    ): ResultMessageModel

    /**
     * Works on one line, not on the whole count, and sends the justification together with the new
     * quantity.
     */
    @FormUrlEncoded
    @POST("CycleCount/UpdateCycleCountQuantity")
    suspend fun updateQuantity(
        @Field("CycleCountDetailID") cycleCountDetailId: Long,
        @Field("QuantityCounted") quantityCounted: Double,
        @Field("ExpireDate") expireDate: String,
        @Field("QuiddityTypeID") quiddityTypeId: Long?,
        @Field("Justification") justification: String
    ): ResultMessageModel

    /**
     * Needs only the count's id. The reply says whether the count was finished.
     */
    @FormUrlEncoded
    @POST("CycleCount/FinishCycleCount")
    suspend fun finishCycleCount(@Field("CycleCountID") cycleCountId: Long): ResultMessageModel
}
