/*
 * Defines the input, state and output types of a screen that lists shipping serial rows: events
 * carry user actions such as searching, refreshing, reaching the end or clicking a row, state
 * holds what is rendered, and effects ask for one-time navigation.
 */
package com.zalvovel.presentation.shipping.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.shipping.models.ShippingSerialRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class ShippingSerialContract {
    sealed class Event : UiEvent {
        data object CloseError : Event()
        data object FetchData : Event()
        data object OnNavBack : Event()
        data object OnReachEnd : Event()
        data object OnRefresh : Event()
        data class OnSearch(val keyword: String) : Event()
        data class OnShippingClick(val shipping: ShippingSerialRow) : Event()
    }

    /**
     * Defaults start paging at 1, with no loading, an empty list and a null warehouse.
     */
    data class State(
        val keyword: String = "",
        val page: Int = 1,
        val loadingState: Loading = Loading.NONE,
        val list: List<ShippingSerialRow> = emptyList(),
        val error: String = "",
        val lockKeyboard: Boolean = false,
        val warehouse: WarehouseModel? = null
    ) : UiState

    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        /**
         * Carries the clicked row so the detail target receives it.
         */
        data class NavToDetail(val shipping: ShippingSerialRow) : Effect()
    }
}
