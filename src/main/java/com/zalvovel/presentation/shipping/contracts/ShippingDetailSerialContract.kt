/*
 * Declares the event, state and side-effect types for a screen showing the serial detail rows of
 * one shipping. Events cover navigation back, refresh, search, fetching, reaching the list end,
 * closing an error and row clicks; State holds the shipping, a paged detail list, keyword, loading
 * and error; Effect carries navigation.
 */
package com.zalvovel.presentation.shipping.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.shipping.models.ShippingDetailSerialRow
import com.zalvovel.data.shipping.models.ShippingSerialRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class ShippingDetailSerialContract {
    sealed class Event: UiEvent {
        data object OnNavBack: Event()
        data object OnRefresh: Event()
        /**
         * Carries the selected row itself; Effect.NavToSerials takes the same row type.
         */
        data class OnShippingDetailClick(
            val shippingDetail: ShippingDetailSerialRow
        ): Event()
        data class OnSearch(val keyword: String): Event()
        data object CloseError: Event()
        data object OnReachEnd: Event()
        data object FetchData: Event()
    }

    /**
     * Defaults give the empty starting screen: no shipping or warehouse, an empty list, page 1,
     * Loading.NONE, and an empty keyword and error.
     */
    data class State(
        val shipping: ShippingSerialRow? = null,
        val detailList: List<ShippingDetailSerialRow> = emptyList(),
        val page: Int = 1,
        val loadingState: Loading = Loading.NONE,
        val keyword: String = "",
        val error: String = "",
        val lockKeyboard: Boolean = false,
        val warehouse: WarehouseModel? = null
    ): UiState

    sealed class Effect: UiSideEffect {
        data object NavBack: Effect()
        data class NavToSerials(
            val detail: ShippingDetailSerialRow
        ): Effect()
    }
}
