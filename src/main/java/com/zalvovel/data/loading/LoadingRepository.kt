package com.zalvovel.data.loading

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.loading.models.LoadingListGroupedModel
import com.zalvovel.data.pallet.model.PalletConfirmModel
import com.zalvovel.data.putaway.resultFlow
import kotlinx.coroutines.flow.Flow

/**
 * Each call is one request as a Flow of one result. A lost session (an HTML body) gives
 * UnAuthorized, an error status the server's message; a failed connection is thrown to the
 * collector's catch.
 */
class LoadingRepository(private val api: LoadingApi) {

    // started keeps only the shippings that have some pallet loaded already
    fun getLoadingList(keyword: String, warehouseId: Long, page: Int, sort: String, order: String, started: Boolean):
            Flow<BaseResult<LoadingListGroupedModel>> =
        request { api.getLoadingList(keyword, warehouseId, page, sort, order, started) }

    fun getDetails(shippingId: Long, keyword: String, page: Int, sort: String, order: String):
            Flow<BaseResult<PalletConfirmModel>> =
        request { api.getDetails(shippingId, keyword, page, sort, order) }

    // Loads one pallet onto the shipping's vehicle (the server's name for it is CompleteLoading)
    fun completeChecking(shippingId: Long, palletBarcode: String): Flow<BaseResult<ResultMessageModel>> =
        request { api.completeChecking(mapOf("ShippingID" to shippingId, "PalletBarcode" to palletBarcode)) }

    private fun <T> request(call: suspend () -> T): Flow<BaseResult<T>> = resultFlow(call)
}
