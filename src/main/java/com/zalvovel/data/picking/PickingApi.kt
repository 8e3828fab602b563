/*
 * Declares the picking endpoints. Reads are paged GETs, and commands are POSTs with map bodies
 * whose keys the comments above each one list. The BD reads chain by id: purchase orders, then the
 * details of one PurchaseOrderID, then the shipping orders of one PurchaseOrderDetailID. That
 * detail id is the same one ModifyPickQuantityBD and FinishPurchaseOrderDetail take. The
 * by-product reads go from a product list to the items of one ProductCode. getWasteTypes is the
 * only read here that lists waste types, and WasteOfPicking takes a WasteTypeID.
 */
package com.zalvovel.data.picking

import com.zalvovel.data.checking.models.WasteTypeModel
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.picking.models.PickByItemModel
import com.zalvovel.data.picking.models.PickingItemByProductModel
import com.zalvovel.data.picking.models.PickingListBDModel
import com.zalvovel.data.picking.models.PickingListGroupedModel
import com.zalvovel.data.picking.models.PickingListModel
import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDModel
import com.zalvovel.data.picking.models.PurchaseOrderListBDModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PickingApi {

    /**
     * WarehouseID limits the grouped list to one warehouse. Rows is chosen by the caller, not
     * fixed in this interface.
     */
    @GET("Picking/GetPickingListGrouped")
    suspend fun getPickingListGrouped(
        @Query("Keyword") keyword: String,
        @Query("WarehouseID") warehouseId: Long,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PickingListGroupedModel

    /**
     * Lists the pickings for one CustomerID within one warehouse, filtered by Keyword.
     */
    @GET("Picking/GetPickingList")
    suspend fun getPickings(
        @Query("CustomerID") customerId: Long,
        @Query("WarehouseID") warehouseId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PickingListModel

    /**
     * Takes no WarehouseID, so only Keyword and the paging parameters shape the reply.
     */
    @GET("Picking/GetPickingListByProduct")
    suspend fun pickingListByProduct(
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PickByItemModel

    /**
     * Keyword filters within the single ProductCode given.
     */
    @GET("Picking/GetPickingItemsByProductCode")
    suspend fun getPickingItemsByProductCode(
        @Query("Keyword") keyword: String,
        @Query("ProductCode") productCode: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PickingItemByProductModel

    /**
     * Takes no parameters, and its reply type lives in the checking models package.
     */
    @GET("Picking/GetWasteTypes")
    suspend fun getWasteTypes(): WasteTypeModel

    // Body keys: PickingID, WarehouseID, ShippingOrderID, Quantity
    @POST("Picking/CompletePicking")
    suspend fun completePicking(@Body body: Map<String, @JvmSuppressWildcards Any>): ResultMessageModel

    // Body keys: PickingID, Quantity (the picked quantity it becomes)
    @POST("Picking/ModifyPicking")
    suspend fun modifyPicking(@Body body: Map<String, @JvmSuppressWildcards Any>): ResultMessageModel

    // Body keys: PickingID, WasteTypeID, Quantity
    @POST("Picking/WasteOfPicking")
    suspend fun wasteOfPicking(@Body body: Map<String, @JvmSuppressWildcards Any>): ResultMessageModel

    // Body keys: ShippingOrderID, ProductID, PartnerID, Quantity, Details
    @POST("Picking/PickingCompletePartner")
    suspend fun pickingCompletePartner(@Body body: Map<String, @JvmSuppressWildcards Any>): ResultMessageModel

    // Body keys: PickingID, PurchaseOrderDetailID, Quantity
    @POST("Picking/ModifyPickQuantityBD")
    suspend fun modifyPickQuantityBD(@Body body: Map<String, @JvmSuppressWildcards Any>): ResultMessageModel

    // Body keys: ProductID, PartnerID, Details, Quantity, Reset
    @POST("Picking/ModifyPickingQuantityBDByPartner")
    suspend fun modifyPickingQuantityBDByPartner(@Body body: Map<String, @JvmSuppressWildcards Any>): ResultMessageModel

    /**
     * First step of the BD path: the purchase orders of one warehouse.
     */
    @GET("Picking/GetPurchaseOrderListBD")
    suspend fun getPurchaseOrderListBD(
        @Query("Keyword") keyword: String,
        @Query("WarehouseID") warehouseId: Long,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PurchaseOrderListBDModel

    /**
     * Second step: the detail lines of the purchase order whose id is given.
     */
    @GET("Picking/GetPurchaseOrderDetailListBD")
    suspend fun getPurchaseOrderDetailList(
        @Query("PurchaseOrderID") purchaseOrderId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PurchaseOrderDetailListBDModel

    /**
     * Third step: the shipping orders of one purchase order detail, returned as
     * PickingListBDModel.
     */
    @GET("Picking/GetShippingOrderListBD")
    suspend fun getShippingOrderList(
        @Query("PurchaseOrderDetailID") purchaseOrderDetailId: Long,
        @Query("Keyword") keyword: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): PickingListBDModel

    // Body keys: PurchaseOrderDetailID
    @POST("Picking/FinishPurchaseOrderDetail")
    suspend fun finishPurchaseOrderDetail(@Body body: Map<String, @JvmSuppressWildcards Any>): ResultMessageModel
}
