/*
 * Declares the return receiving endpoints for Retrofit, which builds the implementation. Lists are
 * read with GET and paged by Page and Rows. Writes are POSTs whose body is a Map<String, String>,
 * so callers must turn every number into text first. A return is named by ReceivingID and each of
 * its lines by ReceivingDetailID.
 */
package com.zalvovel.data.return_receiving

import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.return_receiving.models.CustomerModel
import com.zalvovel.data.return_receiving.models.OwnerInfoModel
import com.zalvovel.data.return_receiving.models.ProductModel
import com.zalvovel.data.return_receiving.models.ReturnDetailModel
import com.zalvovel.data.return_receiving.models.ReturnListModel
import com.zalvovel.data.transfer.models.ProductStatusRow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ReturnApi {

    /**
     * Answers one page as ReturnListModel, which holds the rows and the server's total.
     */
    @GET("Return/GetReturnList")
    suspend fun getList(
        @Query("WarehouseID") warehouseId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): ReturnListModel

    @GET("Return/GetCustomerList")
    suspend fun getCustomerList(@Query("Keyword") keyword: String, @Query("Page") page: Int, @Query("Rows") rows: Int): CustomerModel

    @GET("Return/GetOwnerInfoList")
    suspend fun getOwnerInfoList(@Query("Keyword") keyword: String, @Query("Page") page: Int, @Query("Rows") rows: Int): OwnerInfoModel

    // Body keys: WarehouseID, PartnerID, OwnerInfoID, ReferenceNumber, InvoiceNumber, ReturnDate
    @POST("Return/AddReturn")
    suspend fun add(@Body body: Map<String, String>): ResultMessageModel

    // Body keys: ReceivingID
    @POST("Return/DeleteReturn")
    suspend fun delete(@Body body: Map<String, String>): ResultMessageModel

    /**
     * Reads the lines of one return. They are keyed by the same ReceivingID that DeleteReturn and
     * AddReturnDetail take.
     */
    @GET("Return/GetReturnDetailList")
    suspend fun getDetailList(
        @Query("ReceivingID") receivingId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): ReturnDetailModel

    /**
     * Returns a bare list rather than a rows-and-total model, so it takes no paging arguments.
     */
    @GET("Return/GetProductStatusList")
    suspend fun getStatusList(): List<ProductStatusRow>

    /**
     * Looks products up by barcode text and answers them as a ProductModel.
     */
    @GET("Return/GetProductList")
    suspend fun getProductList(@Query("Barcode") barcode: String): ProductModel

    // Body keys: ReceivingID, Barcode, ProductID, Quantity, QuiddityTypeID, ExpireDate, BatchNumber
    @POST("Return/AddReturnDetail")
    suspend fun addDetail(@Body body: Map<String, String>): ResultMessageModel

    // Body keys: ReceivingDetailID
    @POST("Return/DeleteReturnDetail")
    suspend fun deleteDetail(@Body body: Map<String, String>): ResultMessageModel
}
