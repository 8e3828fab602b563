/*
 * Retrofit interface of the transfer endpoints, all suspend calls: two paged, sortable lists
 * (stock rows and transfers already made), two lookups (product statuses and warehouse locations)
 * and one command that moves a quantity to another status and location. The lists share the same
 * paging and sort parameters and differ only in filtering by location code or by date.
 */
package com.zalvovel.data.transfer

import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.transfer.models.ProductStatusModel
import com.zalvovel.data.transfer.models.TransferModel
import com.zalvovel.data.transfer.models.WarehouseLocationModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TransferApi {

    /**
     * Every argument becomes a query value, empty strings included, so an empty keyword is still
     * sent as "Keyword=".
     */
    @GET("Transfer/GetInventoryList")
    suspend fun getInventoryList(
        @Query("WarehouseID") warehouseId: Long,
        @Query("Keyword") keyword: String,
        @Query("LocationCode") locationCode: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): TransferModel

    /**
     * Date goes as plain text in whatever format the caller builds.
     */
    @GET("Transfer/GetTransferList")
    suspend fun getTransferList(
        @Query("WarehouseID") warehouseId: Long,
        @Query("Keyword") keyword: String,
        @Query("Date") date: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): TransferModel

    /**
     * No parameters; the status list comes back whole.
     */
    @GET("Transfer/GetProductStatuses")
    suspend fun getProductStatuses(): ProductStatusModel

    /**
     * Locations of one warehouse filtered by keyword, with no paging.
     */
    @GET("Transfer/GetWarehouseLocations")
    suspend fun getWarehouseLocations(
        @Query("WarehouseID") warehouseId: Long,
        @Query("Keyword") keyword: String
    ): WarehouseLocationModel

    // Body keys: ID (the inventory row), QuiddityTypeID, Quantity, ToLocationCode, Description
    @POST("Transfer/ChangeStatus")
    suspend fun changeStatus(@Body body: Map<String, String>): ResultMessageModel
}
