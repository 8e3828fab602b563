/*
 * Turns each picking, pick-by-item and purchase-order (BD) server call into a cold flow that emits
 * one BaseResult. Read calls go through request, which maps a NoJsonException to UnAuthorized.
 * Write calls go through command, which runs request and then turns a Success whose body reports
 * isSucceed false into an Error. Nothing runs until the flow is collected, and each collection
 * makes the call again. Every list call except getPickingListGrouped sends PAGE_SIZE as the page
 * size.
 */
package com.zalvovel.data.picking

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.NoJsonException
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.picking.models.PickingItemByProductDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Picking, pick by item and purchase-order (BD) calls. Lists come in pages of [PAGE_SIZE] rows.
 */
class PickingRepository(private val api: PickingApi) {

    /**
     * This is the only list call whose page size comes from the caller instead of PAGE_SIZE.
     */
    fun getPickingListGrouped(keyword: String, warehouseId: Long, page: Int, pageSize: Int, sort: String, order: String) =
        request { api.getPickingListGrouped(keyword, warehouseId, page, pageSize, sort, order) }

    fun getPickings(customerId: Long, warehouseId: Long, keyword: String, page: Int, sort: String, order: String) =
        request { api.getPickings(customerId, warehouseId, keyword, page, PAGE_SIZE, sort, order) }

    fun pickingListByProduct(keyword: String, page: Int, sort: String, order: String) =
        request { api.pickingListByProduct(keyword, page, PAGE_SIZE, sort, order) }

    fun getPickingItemsByProductCode(keyword: String, productCode: String, page: Int, sort: String, order: String) =
        request { api.getPickingItemsByProductCode(keyword, productCode, page, PAGE_SIZE, sort, order) }

    fun getWasteTypes() = request { api.getWasteTypes() }

    /**
     * The map keys are the server's field names. pickingId is a String here, while the other
     * picking commands take it as a Long.
     */
    fun completePicking(pickingId: String, warehouseId: Long, shippingOrderId: Long, quantity: Double) = command {
        api.completePicking(
            mapOf("PickingID" to pickingId, "WarehouseID" to warehouseId, "ShippingOrderID" to shippingOrderId, "Quantity" to quantity)
        )
    }

    fun modifyPicking(pickingId: Long, quantity: Double) = command {
        api.modifyPicking(mapOf("PickingID" to pickingId, "Quantity" to quantity))
    }

    fun wasteOfPicking(pickingId: Long, wasteTypeId: Long, quantity: Double) = command {
        api.wasteOfPicking(mapOf("PickingID" to pickingId, "WasteTypeID" to wasteTypeId, "Quantity" to quantity))
    }

    /**
     * Details holds the reference rows list as passed, and the overall quantity travels beside it
     * in the same map.
     */
    fun pickingCompletePartner(
        shippingOrderId: Long, productId: Long, partnerId: Long, quantity: Double, details: List<PickingItemByProductDetail>
    ) = command {
        api.pickingCompletePartner(
            mapOf(
                "ShippingOrderID" to shippingOrderId, "ProductID" to productId, "PartnerID" to partnerId,
                "Quantity" to quantity, "Details" to details
            )
        )
    }

    fun modifyPickQuantityBD(pickingId: Long, purchaseOrderDetailId: Long, quantity: Double) = command {
        api.modifyPickQuantityBD(
            mapOf("PickingID" to pickingId, "PurchaseOrderDetailID" to purchaseOrderDetailId, "Quantity" to quantity)
        )
    }

    /**
     * Reset is only passed through in the body; the repository itself does nothing with it.
     */
    fun modifyPickingQuantityBDByPartner(
        productId: Long, partnerId: Long, details: List<PickingItemByProductDetail>, quantity: Double, reset: Boolean
    ) = command {
        api.modifyPickingQuantityBDByPartner(
            mapOf(
                "ProductID" to productId, "PartnerID" to partnerId, "Details" to details,
                "Quantity" to quantity, "Reset" to reset
            )
        )
    }

    fun getPurchaseOrderListBD(keyword: String, warehouseId: Long, page: Int, sort: String, order: String) =
        request { api.getPurchaseOrderListBD(keyword, warehouseId, page, PAGE_SIZE, sort, order) }

    fun getPurchaseOrderDetailList(purchaseOrderId: Long, keyword: String, page: Int, sort: String, order: String) =
        request { api.getPurchaseOrderDetailList(purchaseOrderId, keyword, page, PAGE_SIZE, sort, order) }

    fun getShippingOrderList(purchaseOrderDetailId: Long, keyword: String, page: Int, sort: String, order: String) =
        request { api.getShippingOrderList(purchaseOrderDetailId, keyword, page, PAGE_SIZE, sort, order) }

    fun finishPurchaseOrderDetail(purchaseOrderDetailId: Long) = command {
        api.finishPurchaseOrderDetail(mapOf("PurchaseOrderDetailID" to purchaseOrderDetailId))
    }

    // A lost session (HTML instead of JSON) is UnAuthorized; other failures reach the caller's catch.
    private fun <T> request(call: suspend () -> T): Flow<BaseResult<T>> = flow {
        // Only NoJsonException is caught. Unlike resultFlow in the putaway package, an
        // HttpException is not turned into Error here.
        val result = try {
            BaseResult.Success(call())
        } catch (e: NoJsonException) {
            BaseResult.UnAuthorized
        }
        // Emitting after the try, not inside it, keeps exceptions thrown downstream by the
        // collector from being caught and mislabelled as UnAuthorized, which flow exception
        // transparency forbids.
        emit(result)
    }

    // A command the server refuses comes back as an error with its messages.
    private fun command(call: suspend () -> ResultMessageModel): Flow<BaseResult<ResultMessageModel>> =
        request(call).map { result ->
            if (result is BaseResult.Success && result.data?.isSucceed == false) {
                // Several messages become one text, one per line: "No stock" and "Retry" give
                // those two words on separate lines. Null messages give an empty error text.
                BaseResult.Error(result.data.messages?.joinToString("\n").orEmpty())
            } else {
                // UnAuthorized passes through unchanged. So does a Success whose data is null or
                // whose isSucceed is not false.
                result
            }
        }

    companion object {
        const val PAGE_SIZE = 10
    }
}
