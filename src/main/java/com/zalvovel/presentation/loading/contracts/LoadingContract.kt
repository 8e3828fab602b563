/*
 * Declares the contract of the loading list screen: the immutable State it draws, the Events it
 * sends to the view model and the one-shot Effects sent back for navigation. The screen only reads
 * State and emits Event through onEvent. Effect values are collected once per screen and turned
 * into navigator calls.
 */
package com.zalvovel.presentation.loading.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.loading.models.LoadingListGroupedRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class LoadingContract {

    /**
     * Every field has a default, so State() is the empty first screen: page 1, no rows, no error,
     * no keyword, sorted by the first sortList entry. sort is derived from sortList when the state
     * is built, so a sortList passed in must not be empty, since first() throws on an empty list.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val page: Int = 1,
        val keyword: String = "",
        val loadingList: List<LoadingListGroupedRow> = listOf(),
        val total: Int = 0,
        val sortList: List<SortItem> = listOf(
            SortItem("Shipping No A-Z", "ShippingNumber", Order.Asc),
            SortItem("Shipping No Z-A", "ShippingNumber", Order.Desc),
            SortItem("Driver A-Z", "DriverName", Order.Asc),
            SortItem("Driver Z-A", "DriverName", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        // Only the shippings whose loading has started
        val onlyStarted: Boolean = false,
        // The shipping opened last, shown under the title when the list shows again
        val selected: LoadingListGroupedRow? = null,
        val lockKeyboard: Boolean = false,
        val warehouse: WarehouseModel? = null
    ) : UiState

    /**
     * Events without data are data objects. Events that carry a search text, a sort or a row are
     * data classes, so equal payloads compare equal.
     */
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object Refresh : Event()
        data object OnReachEnd : Event()
        data class OnSearch(val keyword: String) : Event()
        data object OnClearSearch : Event()
        data object ShowSortList : Event()
        data object HideSortList : Event()
        data class OnSortChange(val sort: SortItem) : Event()
        data object ToggleFilter : Event()
        data object OnNavBack : Event()
        data object CloseError : Event()
        data class OnNavToDetail(val row: LoadingListGroupedRow) : Event()
    }

    /**
     * Effects are navigation requests. LoadingScreen maps NavToDetail to the detail destination
     * with its row, and NavBack to navigateUp.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        data class NavToDetail(val row: LoadingListGroupedRow) : Effect()
    }
}
