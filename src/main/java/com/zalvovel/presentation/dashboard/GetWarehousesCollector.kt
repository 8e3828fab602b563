@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that collects the result of a getWarehouses operation.
 *
 * - On success: The warehouse list is stored in the state (an empty list if there is no data).
 * - On failure or an unauthorized result: The state is left unchanged.
 */
internal class `DashboardViewModel$getWarehouses$1$2`(private val model: DashboardViewModel) : FlowCollector<BaseResult<List<WarehouseModel>>> {

    override suspend fun emit(value: BaseResult<List<WarehouseModel>>) {
        when (value) {
            is BaseResult.Success -> {
                model.setSuspendedState(DashboardSuccessReducer(value, 2) as State.() -> State)
            }

            is BaseResult.Error -> {
            }

            // UnAuthorized is a single object, so it is matched by equality rather than by type.
            BaseResult.UnAuthorized -> {
            }
        }
    }

    companion object {
        @JvmStatic
        fun withWarehouses(result: BaseResult.Success<List<WarehouseModel>>, state: State): State {
            // Null data becomes an empty list, so a success never leaves warehousesList null.
            return state.copy(warehousesList = result.data ?: listOf())
        }
    }
}
