/*
 * Wraps every CycleApi call with resultFlow, the same wrapper the loading, pallet and manual
 * putaway repositories use, so cycle count screens get BaseResult flows of one shape. The list
 * reads supply the Rows value themselves, and the commands pass their arguments through unchanged.
 */
package com.zalvovel.data.cycle_count

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.cycle_count.models.CycleDetailModel
import com.zalvovel.data.cycle_count.models.CycleModel
import com.zalvovel.data.putaway.resultFlow
import kotlinx.coroutines.flow.Flow

/**
 * Cycle counts and their lines. Lists come 10 rows a page.
 */
class CycleRepository(private val api: CycleApi) {

    /**
     * The caller supplies only the page number. With Rows fixed at 10, page 2 asks the server for
     * the second block of ten counts.
     */
    fun getCycleList(keyword: String, warehouseId: Long, page: Int, sort: String, order: String): Flow<BaseResult<CycleModel>> =
        result { api.getCycleList(keyword, warehouseId, page, 10, sort, order) }

    /**
     * Same paging as the count list, scoped to one count's lines.
     */
    fun getDetails(cycleCountId: Long, keyword: String, page: Int, sort: String, order: String): Flow<BaseResult<CycleDetailModel>> =
        result { api.getDetails(cycleCountId, keyword, page, 10, sort, order) }

    /**
     * Arguments keep CycleApi.add's order. Because quiddityTypeId may be null, a line can be added
     * without a status.
     */
    fun add(
        cycleCountId: Long,
        locationCode: String,
        productCode: String,
        batchNumber: String,
        expireDate: String,
        quiddityTypeId: Long?,
        quantityCounted: Double
    ): Flow<BaseResult<ResultMessageModel>> =
        result { api.add(cycleCountId, locationCode, productCode, batchNumber, expireDate, quiddityTypeId, quantityCounted) }

    /**
     * Changes one line by its detail id. The expire date and status are sent again with the new
     * quantity.
     */
    fun updateQuantity(
        cycleCountDetailId: Long,
        quantityCounted: Double,
        expireDate: String,
        quiddityTypeId: Long?,
        justification: String
    ): Flow<BaseResult<ResultMessageModel>> =
        result { api.updateQuantity(cycleCountDetailId, quantityCounted, expireDate, quiddityTypeId, justification) }

    /**
     * Sends only the count's id, as a single form field.
     */
    fun finishCycleCount(cycleCountId: Long): Flow<BaseResult<ResultMessageModel>> =
        result { api.finishCycleCount(cycleCountId) }

    /**
     * All five public methods go through this one helper, so swapping the wrapper here changes
     * them all at once.
     */
    private fun <T> result(call: suspend () -> T): Flow<BaseResult<T>> = resultFlow(call)
}
