package com.zalvovel.data.loading

import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.loading.models.LoadingListGroupedModel
import com.zalvovel.data.pallet.model.PalletConfirmModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Loading calls. Command bodies are JSON objects keyed as the server spells them.
 */
@JvmSuppressWildcards
interface LoadingApi {

    @GET("Loading/GetLoadingListGrouped")
    suspend fun getLoadingList(
        @Query("Keyword") keyword: String,
        @Query("WarehouseID") warehouseId: Long,
        @Query("Page") page: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String,
        @Query("Started") started: Boolean
    ): LoadingListGroupedModel

    // The pallets of one shipping that are not loaded yet
    @GET("Loading/GetLoadingDetails")
    suspend fun getDetails(
        @Query("ShippingID") shippingId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PalletConfirmModel

    // Body keys: ShippingID, PalletBarcode
    @POST("Loading/CompleteLoading")
    suspend fun completeChecking(@Body body: Map<String, Any?>): ResultMessageModel
}
