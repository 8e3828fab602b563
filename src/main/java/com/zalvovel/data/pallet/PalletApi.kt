/*
 * Declares the pallet endpoints. There are paged reads of the pallet confirm list, one manifest's
 * products, the warehouse's pallet inventory and its history, plus two form-encoded commands. The
 * reads chain by id: a PalletConfirmRow's PalletManifestID opens getPalletProducts, and a
 * PalletInventoryRow's type and status ids open getPalletInventoryHistory. Both commands address a
 * pallet by its barcode rather than by an id.
 */
package com.zalvovel.data.pallet

import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.pallet.model.PalletConfirmModel
import com.zalvovel.data.pallet.model.PalletInventoryHistoryModel
import com.zalvovel.data.pallet.model.PalletInventoryModel
import com.zalvovel.data.pallet.model.PalletManifestProductModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PalletApi {

    /**
     * Returns PalletConfirmModel, the same type that the loading details read returns, so both
     * lists share one row shape.
     */
    @GET("Pallet/GetPalletConfirmList")
    suspend fun getPalletList(
        @Query("Keyword") keyword: String,
        @Query("WarehouseID") warehouseId: Long,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PalletConfirmModel

    /**
     * Pairs a scanned pallet barcode with a location code. Both go as plain form fields.
     */
    @FormUrlEncoded
    @POST("Pallet/ConfirmPallet")
    suspend fun confirmPallet(
        @Field("PalletBarcode") palletBarcode: String,
        @Field("LocationCode") locationCode: String
    ): ResultMessageModel

    /**
     * Quantity goes as the Double's text, so 12.0 is sent as "12.0".
     */
    @FormUrlEncoded
    @POST("Pallet/PalletManifestBox")
    suspend fun palletManifestBox(
        @Field("PalletBarcode") palletBarcode: String,
        @Field("ProductBarcode") productBarcode: String,
        @Field("Quantity") quantity: Double
    ): ResultMessageModel

    /**
     * PalletManifestID selects the manifest, and Keyword filters its products.
     */
    @GET("Pallet/GetPalletManifestProducts")
    suspend fun getPalletProducts(
        @Query("PalletManifestID") palletManifestId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PalletManifestProductModel

    @GET("Pallet/GetPalletInventoryList")
    suspend fun getPalletInventoryList(
        @Query("Keyword") keyword: String,
        @Query("WarehouseID") warehouseId: Long,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PalletInventoryModel

    /**
     * Both ids come from one PalletInventoryRow. WarehouseID is sent again alongside them.
     */
    @GET("Pallet/GetPalletInventoryHistory")
    suspend fun getPalletInventoryHistory(
        @Query("PalletTypeID") palletTypeId: Long,
        @Query("PalletStatusID") palletStatusId: Long,
        @Query("Keyword") keyword: String,
        @Query("WarehouseID") warehouseId: Long,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PalletInventoryHistoryModel
}
