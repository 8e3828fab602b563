/*
 * Declares the POD invoice claim and RS endpoints for Retrofit. Claim calls sit under PODInvoice
 * and are keyed by PODInvoiceDetailID, while invoice, driver and waybill calls sit under RS. Lists
 * are GETs paged by Page and Rows with Sort and Order. Writes POST a Map<String, String>, except
 * the claim file upload, which is multipart. In that upload the detail ID goes as a named text
 * part, and each file goes as a prebuilt part that carries its own name.
 */
package com.zalvovel.data.rs

import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.rs.models.ClaimModel
import com.zalvovel.data.rs.models.ClaimReasonModel
import com.zalvovel.data.rs.models.PODInvoiceByCustomerModel
import com.zalvovel.data.rs.models.PODInvoiceDetailModel
import com.zalvovel.data.rs.models.PODInvoiceModel
import com.zalvovel.data.rs.models.WaybillInfoModel
import com.zalvovel.data.shipping.models.DriverModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface RSApi {

    /**
     * Answers the warehouse's POD invoices by customer, with their claim counts. IsArchive is sent
     * as true or false next to the keyword.
     */
    @GET("PODInvoice/GetPODInvoiceByCustomer")
    suspend fun getPODInvoiceByCustomer(
        @Query("WarehouseID") warehouseId: Long,
        @Query("IsArchive") isArchive: Boolean,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PODInvoiceByCustomerModel

    // Status is the claim status to keep (Initial, Accept, Reject); empty keeps every line.
    @GET("PODInvoice/GetPODInvoiceDetail")
    suspend fun getPODInvoiceDetail(
        @Query("PODInvoiceID") podInvoiceId: Long,
        @Query("Status") status: String,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PODInvoiceDetailModel

    /**
     * Takes no arguments. The reasons supply the ClaimReasonID that SaveClaim and EditClaim send.
     */
    @GET("PODInvoice/GetClaimReasonList")
    suspend fun getClaimReasonList(): ClaimReasonModel

    // Body keys: PODInvoiceDetailID, Quantity, ClaimReasonID, Description
    @POST("PODInvoice/SaveClaim")
    suspend fun saveClaim(@Body body: Map<String, String>): ResultMessageModel

    // The files of the claim on one invoice line.
    @Multipart
    @POST("PODInvoice/UploadClaimFile")
    suspend fun uploadClaimFile(
        @Part("PODInvoiceDetailID") podInvoiceDetailId: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): ResultMessageModel

    /**
     * Reads the claim saved on one invoice line, by the same ID that SaveClaim and UploadClaimFile
     * take.
     */
    @GET("PODInvoice/GetClaim")
    suspend fun getClaim(@Query("PODInvoiceDetailID") podInvoiceDetailId: Long): ClaimModel

    // Body keys: PODInvoiceDetailID, Quantity, ClaimReasonID, Description, RemovedDocumentInfoIDs
    // (comma-separated)
    @POST("PODInvoice/EditClaim")
    suspend fun editClaim(@Body body: Map<String, String>): ResultMessageModel

    /**
     * Lists invoices under the RS prefix, apart from the PODInvoice customer list above. Each row
     * carries the driver's personal number when it is known.
     */
    @GET("RS/GetPODInvoiceList")
    suspend fun getPODInvoiceList(
        @Query("WarehouseID") warehouseId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PODInvoiceModel

    /**
     * Returns DriverModel directly, while ShippingApi.scanDriverId wraps the same model in
     * ReturnValueModel.
     */
    @GET("RS/GetDriverInfo")
    suspend fun getDriverInfo(@Query("DriverCode") driverCode: String): DriverModel

    // Body keys: PODInvoiceID, DriverCode, DriverName, CarNumber, Phone
    @POST("RS/UpdateDriver")
    suspend fun updateDriver(@Body body: Map<String, String>): ResultMessageModel

    /**
     * Waybill rows carry IsIntegrated and, when set, the number RS gave the waybill.
     */
    @GET("RS/GetWaybillList")
    suspend fun getWaybills(
        @Query("WarehouseID") warehouseId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): WaybillInfoModel

    // Body keys: WaybillID
    @POST("RS/IntegrateWaybill")
    suspend fun integrateWithRS(@Body body: Map<String, String>): ResultMessageModel
}
