/*
 * Defines the list screen's contract: the State that CycleContent draws, the Events it sends
 * through onEvent, and the Effects that CycleScreen collects to navigate.
 */
package com.zalvovel.presentation.cycle_count.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.cycle_count.models.CycleRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class CycleCountContract {

    /**
     * sort defaults to the first entry of sortList, which is Created On Z-A unless another list is
     * passed. A passed list must then not be empty, since first() throws on an empty list.
     */
    data class State(
        val loading: Loading = Loading.NONE,
        val cycles: List<CycleRow> = listOf(),
        val total: Int = 0,
        val page: Int = 1,
        val keyword: String = "",
        val sortList: List<SortItem> = listOf(
            SortItem("Created On Z-A", "CreatedOn", Order.Desc),
            SortItem("Created On A-Z", "CreatedOn", Order.Asc),
            SortItem("Reference Number A-Z", "ReferenceNumber", Order.Asc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        val error: String = "",
        val toast: String = "",
        val lockKeyboard: Boolean = false,
        val warehouse: WarehouseModel? = null
    ) : UiState

    sealed class Event : UiEvent {
        data object FetchData : Event()
        /**
         * Carries only the text, never the field's selection.
         */
        data class OnSearch(val keyword: String) : Event()
        data object OnRefresh : Event()
        data object OnReachEnd : Event()
        data class OnSortChange(val sort: SortItem) : Event()
        /**
         * One event both opens and closes the sort sheet.
         */
        data class OnShowSortList(val show: Boolean) : Event()
        data class OnNavToDetail(val row: CycleRow) : Event()
        data object OnNavBack : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
    }

    /**
     * One-shot navigation, each handled once by CycleScreen's collector rather than kept in State.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        data class NavToDetail(val row: CycleRow) : Effect()
    }
}
