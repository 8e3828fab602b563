package com.zalvovel.data.product_lot

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.NoJsonException
import com.zalvovel.data.transfer.models.ProductStatusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Product lots: the statuses (quiddity types) a lot can be counted in.
 */
class ProductLotRepository(private val api: ProductLotApi) {

    fun getStatusList(): Flow<BaseResult<ProductStatusModel>> = flow {
        try {
            emit(BaseResult.Success(api.getStatusList()))
        } catch (e: NoJsonException) {
            emit(BaseResult.UnAuthorized)
        } catch (e: HttpException) {
            emit(BaseResult.Error(e.message()))
        }
    }
}
