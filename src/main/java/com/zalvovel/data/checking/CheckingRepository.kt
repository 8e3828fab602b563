package com.zalvovel.data.checking

import com.zalvovel.data.checking.models.CheckingListGroupedModel
import com.zalvovel.data.checking.models.CheckingListModel
import com.zalvovel.data.checking.models.PalletInfoModel
import com.zalvovel.data.checking.models.PalletMaskModel
import com.zalvovel.data.checking.models.PalletStatusModel
import com.zalvovel.data.checking.models.PalletTypeModel
import com.zalvovel.data.checking.models.WasteTypeModel
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.putaway.resultFlow
import kotlinx.coroutines.flow.Flow

/**
 * Each call is one request as a Flow of one result. A lost session (an HTML body) gives
 * UnAuthorized, an error status the server's message; a failed connection is thrown to the
 * collector's catch.
 */
class CheckingRepository(private val api: CheckingApi) {

    fun getCheckingListGroupedModel(keyword: String, warehouseId: Long, page: Int, sort: String, order: String):
            Flow<BaseResult<CheckingListGroupedModel>> =
        request { api.getCheckingListGrouped(keyword, warehouseId, page, sort, order) }

    fun getCheckings(shippingOrderId: Long, keyword: String, page: Int, sort: String, order: String):
            Flow<BaseResult<CheckingListModel>> =
        request { api.getCheckings(shippingOrderId, keyword, page, sort, order) }

    fun completeChecking(
        pickingId: Long,
        quantity: Double,
        palletBarcode: String,
        palletTypeId: Long,
        palletStatusId: Long
    ): Flow<BaseResult<ResultMessageModel>> = request {
        api.completeChecking(
            mapOf(
                "PickingID" to pickingId,
                "Quantity" to quantity,
                "PalletBarcode" to palletBarcode,
                "PalletTypeID" to palletTypeId,
                "PalletStatusID" to palletStatusId
            )
        )
    }

    fun cancelPicking(pickingId: Long, quantity: Double): Flow<BaseResult<ResultMessageModel>> =
        request { api.cancelPicking(mapOf("PickingID" to pickingId, "Quantity" to quantity)) }

    fun wasteOnChecking(pickingId: Long, wasteTypeId: Long, quantity: Double): Flow<BaseResult<ResultMessageModel>> =
        request { api.wasteOnChecking(mapOf("PickingID" to pickingId, "WasteTypeID" to wasteTypeId, "Quantity" to quantity)) }

    fun printPalletLabel(palletBarcode: String): Flow<BaseResult<ResultMessageModel>> =
        request { api.printPalletLabel(mapOf("PalletBarcode" to palletBarcode)) }

    fun getWasteTypes(): Flow<BaseResult<WasteTypeModel>> = request { api.getWasteTypes() }

    fun getPalletStatusList(): Flow<BaseResult<PalletStatusModel>> = request { api.getPalletStatusList() }

    fun getPalletTypeList(): Flow<BaseResult<PalletTypeModel>> = request { api.getPalletTypeList() }

    fun getPalletInfo(palletBarcode: String): Flow<BaseResult<PalletInfoModel>> =
        request { api.getPalletInfo(palletBarcode) }

    fun getPalletMask(warehouseId: Long): Flow<BaseResult<PalletMaskModel>> = request { api.getPalletMask(warehouseId) }

    private fun <T> request(call: suspend () -> T): Flow<BaseResult<T>> = resultFlow(call)
}
