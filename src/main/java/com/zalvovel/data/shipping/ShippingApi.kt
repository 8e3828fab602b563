/*
 * Declares the shipping endpoints for Retrofit. They cover the shipping list and creating a
 * shipping, commands on one shipping, the pallet manifest, pallets placed in a shipping, and
 * serial scanning. Unlike ReturnApi and RSApi, POST bodies here are Map<String, Any?>, so values
 * keep their JSON types: numbers stay numbers and PalletIDs can be a list. scanDriverId and
 * addPalletBarcode answer a ReturnValueModel that wraps the driver or the new manifest row, while
 * the plain commands answer ResultMessageModel.
 */
package com.zalvovel.data.shipping

import com.zalvovel.data.checking.models.PalletStatusModel
import com.zalvovel.data.checking.models.PalletTypeModel
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.shipping.models.CustomerPalletIsNotInShippingModel
import com.zalvovel.data.shipping.models.DriverModel
import com.zalvovel.data.shipping.models.PalletInShippingModel
import com.zalvovel.data.shipping.models.PalletManifestModel
import com.zalvovel.data.shipping.models.ReturnValueModel
import com.zalvovel.data.shipping.models.ShippingCustomerModel
import com.zalvovel.data.shipping.models.ShippingDetailListOfPalletModel
import com.zalvovel.data.shipping.models.ShippingDetailSerialItemModel
import com.zalvovel.data.shipping.models.ShippingDetailSerialModel
import com.zalvovel.data.shipping.models.ShippingModel
import com.zalvovel.data.shipping.models.ShippingPalletManifestModel
import com.zalvovel.data.shipping.models.ShippingPalletManifestRow
import com.zalvovel.data.shipping.models.ShippingSerialModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// Map<String, Any?> bodies keep Any (Retrofit refuses the wildcard Kotlin would write for Any?).
@JvmSuppressWildcards
interface ShippingApi {

    /**
     * Reads one page of a warehouse's shippings, filtered by keyword and sorted by Sort and Order.
     */
    @GET("Shipping/GetShippingList")
    suspend fun getShippingList(
        @Query("WarehouseID") warehouseId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): ShippingModel

    /**
     * Reads all customers of one warehouse in one call, with no keyword or paging.
     */
    @GET("Shipping/GetCustomers")
    suspend fun getCustomers(@Query("WarehouseID") warehouseId: Long): ShippingCustomerModel

    /**
     * Answers the driver wrapped in ReturnValueModel, while RSApi.getDriverInfo returns the same
     * DriverModel bare.
     */
    @GET("Shipping/ScanDriverID")
    suspend fun scanDriverId(@Query("DriverCode") driverCode: String): ReturnValueModel<DriverModel>

    // Body keys: WarehouseID, CustomerID, DriverID, CarNumber
    @POST("Shipping/CreateShipping")
    suspend fun createShipping(@Body body: Map<String, Any?>): ResultMessageModel

    // Body keys of the four commands on one shipping: ShippingID
    @POST("Shipping/ConfirmShipping")
    suspend fun confirmShipping(@Body body: Map<String, Any?>): ResultMessageModel

    @POST("Shipping/RollbackShipping")
    suspend fun rollbackShipping(@Body body: Map<String, Any?>): ResultMessageModel

    @POST("Shipping/CreateInvoice")
    suspend fun createInvoice(@Body body: Map<String, Any?>): ResultMessageModel

    @POST("Shipping/CreateRSInterface")
    suspend fun createRSInterface(@Body body: Map<String, Any?>): ResultMessageModel

    /**
     * Hits the same endpoint as getPallets but parses the response as ShippingPalletManifestModel.
     * Any change to that response must therefore fit both models.
     */
    @GET("Shipping/GetShippingPalletManifestList")
    suspend fun getShippingPalletManifestList(@Query("ShippingID") shippingId: Long): ShippingPalletManifestModel

    // The detail reads the same list, as pallets to group by customer.
    @GET("Shipping/GetShippingPalletManifestList")
    suspend fun getPallets(@Query("ShippingID") shippingId: Long): PalletManifestModel

    // Body keys: ShippingID, PalletBarcode, PalletTypeID (none from the dispatch list)
    @POST("Shipping/AddPalletBarcode")
    suspend fun addPalletBarcode(@Body body: Map<String, Any?>): ReturnValueModel<ShippingPalletManifestRow>

    // Body keys: PalletManifestID
    @POST("Shipping/DeletePalletManifest")
    suspend fun deletePallet(@Body body: Map<String, Any?>): ResultMessageModel

    /**
     * Lists the products on one pallet, keyed by the same PalletManifestID that deletePallet
     * sends.
     */
    @GET("Shipping/GetPalletProducts")
    suspend fun getPalletProducts(@Query("PalletManifestID") palletManifestId: Long): ShippingDetailListOfPalletModel

    /**
     * Lists the pallets placed in one shipping. The update and delete calls below name one such
     * pallet by ShippingPalletID.
     */
    @GET("Shipping/GetPalletList")
    suspend fun getPalletList(@Query("ShippingID") shippingId: Long): PalletInShippingModel

    /**
     * Lists, for one shipping, the customer pallets the server reports as not in it.
     * addShippingPallet then adds pallets by their PalletIDs in one request.
     */
    @GET("Shipping/GetCustomerPalletIsNotInShipping")
    suspend fun getCustomerPalletIsNotInShipping(@Query("ShippingID") shippingId: Long): CustomerPalletIsNotInShippingModel

    // Body keys: ShippingID, PalletIDs
    @POST("Shipping/AddShippingPallet")
    suspend fun addShippingPallet(@Body body: Map<String, Any?>): ResultMessageModel

    // Body keys: ShippingPalletID, PalletTypeID, PalletStatusID
    @POST("Shipping/UpdateShippingPallet")
    suspend fun updateShippingPallet(@Body body: Map<String, Any?>): ResultMessageModel

    // Body keys: ShippingPalletID
    @POST("Shipping/DeleteShippingPallet")
    suspend fun deleteShippingPallet(@Body body: Map<String, Any?>): ResultMessageModel

    // Body keys: ShippingID, PalletTypeID, PalletStatusID
    @POST("Shipping/CreatePallet")
    suspend fun createPallet(@Body body: Map<String, Any?>): ResultMessageModel

    // The pallet types and conditions are the ones checking offers.
    @GET("Checking/GetPalletTypeList")
    suspend fun getPalletTypes(): PalletTypeModel

    /**
     * Read from the Checking prefix, like getPalletTypes. Its IDs fill PalletStatusID in
     * updateShippingPallet and createPallet.
     */
    @GET("Checking/GetPalletStatusList")
    suspend fun getPalletStatuses(): PalletStatusModel

    /**
     * Paged by Page and Rows, with no sort or order arguments.
     */
    @GET("Shipping/GetShippingSerialList")
    suspend fun getShippingSerialList(
        @Query("WarehouseID") warehouseId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int
    ): ShippingSerialModel

    /**
     * Lists the lines of one shipping by keyword and page. getShippingDetailSerialItems and
     * ScanSerial name a line by ShippingDetailID.
     */
    @GET("Shipping/GetShippingDetailSerialList")
    suspend fun getShippingDetailSerialList(
        @Query("ShippingID") shippingId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int
    ): ShippingDetailSerialModel

    /**
     * Pages the serials of one shipping line, with no keyword filter.
     */
    @GET("Shipping/GetShippingDetailSerialItems")
    suspend fun getShippingDetailSerialItems(
        @Query("ShippingDetailID") shippingDetailId: Long,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int
    ): ShippingDetailSerialItemModel

    // Body keys: ShippingID, ShippingDetailID, SerialNo
    @POST("Shipping/ScanSerial")
    suspend fun scanSerial(@Body body: Map<String, Any?>): ResultMessageModel

    // Body keys: ShippingDetailSerialID
    @POST("Shipping/DeleteSerial")
    suspend fun deleteSerial(@Body body: Map<String, Any?>): ResultMessageModel
}
