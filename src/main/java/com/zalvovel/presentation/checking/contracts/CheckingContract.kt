/*
 * Defines the contract between the shipping-order list screen and its view model: the immutable
 * screen State, the Events the screen sends and the one-off Effects that navigate. The screen
 * receives State fields as parameters and sends Events through onEvent. CheckingScreen collects
 * the Effects to go back or to open an order's lines.
 */
package com.zalvovel.presentation.checking.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.checking.models.CheckingListGroupedRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * Serves only as a namespace for the three nested types and holds no state itself.
 */
class CheckingContract {

    /**
     * Every field has a default, so State() is a valid initial state, with paging starting at page
     * 1 rather than 0.
     */
    data class State(
        val loading: Loading = Loading.NONE,
        val error: String = "",
        val page: Int = 1,
        val keyword: String = "",
        val checkingList: List<CheckingListGroupedRow> = listOf(),
        val total: Int = 0,
        val sortList: List<SortItem> = listOf(
            SortItem("Reference No A-Z", "ReferenceNumber", Order.Asc),
            SortItem("Reference No Z-A", "ReferenceNumber", Order.Desc),
            SortItem("Customer Name A-Z", "CustomerName", Order.Asc),
            SortItem("Customer Name Z-A", "CustomerName", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        val warehouse: WarehouseModel? = null,
        val isLockKeyboard: Boolean = false
    ) : UiState

    sealed class Event : UiEvent {
        data object OnBackPressed : Event()
        data object ClearError : Event()
        /**
         * Sent once each time the list content enters composition.
         */
        data object ReloadScreen : Event()
        data class OnChangeSort(val sort: SortItem) : Event()
        /**
         * true opens the sort sheet and false dismisses it.
         */
        data class OnShowSortList(val showSortList: Boolean) : Event()
        data object OnReachedEnd : Event()
        /**
         * An empty keyword arrives here when the search field is cleared.
         */
        data class OnSearch(val keyword: String) : Event()
        data object OnRefresh : Event()
        /**
         * Carries the whole row so the detail screen can be opened with it.
         */
        data class OnNavToCheckingDetail(val item: CheckingListGroupedRow) : Event()
    }

    /**
     * Collected by CheckingScreen, which either navigates up or opens CheckingDetailScreen with
     * the item.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        data class NavToCheckingDetail(val item: CheckingListGroupedRow) : Effect()
    }
}
