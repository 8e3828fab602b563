package com.zalvovel.data.checking

import com.zalvovel.data.checking.models.CheckingListGroupedModel
import com.zalvovel.data.checking.models.CheckingListModel
import com.zalvovel.data.checking.models.PalletInfoModel
import com.zalvovel.data.checking.models.PalletMaskModel
import com.zalvovel.data.checking.models.PalletStatusModel
import com.zalvovel.data.checking.models.PalletTypeModel
import com.zalvovel.data.checking.models.WasteTypeModel
import com.zalvovel.data.common.utils.ResultMessageModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Checking calls. Command bodies are JSON objects keyed as the server spells them.
 */
@JvmSuppressWildcards
interface CheckingApi {

    @GET("Checking/GetCheckingListGrouped")
    suspend fun getCheckingListGrouped(
        @Query("Keyword") keyword: String,
        @Query("WarehouseID") warehouseId: Long,
        @Query("Page") page: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): CheckingListGroupedModel

    @GET("Checking/GetCheckingList")
    suspend fun getCheckings(
        @Query("ShippingOrderID") shippingOrderId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): CheckingListModel

    // Body keys: PickingID, Quantity, PalletBarcode, PalletTypeID, PalletStatusID
    @POST("Checking/CompleteChecking")
    suspend fun completeChecking(@Body body: Map<String, Any?>): ResultMessageModel

    // Body keys: PickingID, Quantity
    @POST("Checking/CancelPicking")
    suspend fun cancelPicking(@Body body: Map<String, Any?>): ResultMessageModel

    // Body keys: PickingID, WasteTypeID, Quantity
    @POST("Checking/WasteOnChecking")
    suspend fun wasteOnChecking(@Body body: Map<String, Any?>): ResultMessageModel

    // Body keys: PalletBarcode
    @POST("Checking/PrintPalletLabel")
    suspend fun printPalletLabel(@Body body: Map<String, Any?>): ResultMessageModel

    @GET("Checking/GetWasteTypes")
    suspend fun getWasteTypes(): WasteTypeModel

    @GET("Checking/GetPalletStatusList")
    suspend fun getPalletStatusList(): PalletStatusModel

    @GET("Checking/GetPalletTypeList")
    suspend fun getPalletTypeList(): PalletTypeModel

    @GET("Checking/GetPalletInfo")
    suspend fun getPalletInfo(@Query("PalletBarcode") palletBarcode: String): PalletInfoModel

    @GET("Checking/GetPalletMask")
    suspend fun getPalletMask(@Query("WarehouseID") warehouseId: Long): PalletMaskModel
}
