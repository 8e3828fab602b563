package com.zalvovel.data.product_lot

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.putaway.resultFlow
import com.zalvovel.data.transfer.models.ProductStatusModel
import kotlinx.coroutines.flow.Flow

/**
 * Product lots: the statuses (quiddity types) a lot can be counted in.
 */
class ProductLotRepository(private val api: ProductLotApi) {

    fun getStatusList(): Flow<BaseResult<ProductStatusModel>> = resultFlow { api.getStatusList() }
}
