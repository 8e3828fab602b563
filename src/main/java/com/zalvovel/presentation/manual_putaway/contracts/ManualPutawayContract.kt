/*
 * Holds the MVI contract for the screen that lists the product lines of one receipt in manual
 * putaway. State holds the receipt, one page after another of lines, the search text and keyword,
 * the remainingOnly filter, the sort and the open sheets. Event names each user action the screen
 * can send, and Effect carries the two one-off navigations the screen must act on exactly once.
 */
package com.zalvovel.presentation.manual_putaway.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.manual_putaway.models.ManualPutawayRow
import com.zalvovel.data.putaway.model.PutawayListGroupedRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * Only a namespace for State, Event and Effect; it has no members of its own.
 */
class ManualPutawayContract {

    /**
     * The product lines of one receipt (putaway). remainingOnly hides the lines that are fully put
     * away or marked done; selected is the line last opened.
     */
    data class State(
        val putaway: PutawayListGroupedRow? = null,
        val loadingState: Loading = Loading.NONE,
        val list: List<ManualPutawayRow> = emptyList(),
        val rowCount: Int = 0,
        val page: Int = 1,
        val search: TextFieldValue = TextFieldValue(),
        val keyword: String = "",
        val remainingOnly: Boolean = false,
        val selected: ManualPutawayRow? = null,
        val sortList: List<SortItem> = listOf(
            SortItem("Product Code A-Z", "ProductCode", Order.Asc),
            SortItem("Product Code Z-A", "ProductCode", Order.Desc),
            SortItem("Product Name A-Z", "ProductName", Order.Asc),
            SortItem("Product Name Z-A", "ProductName", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        val showScanner: Boolean = false,
        val error: String = "",
        val lockKeyboard: Boolean = false,
        val warehouse: WarehouseModel? = null
    ) : UiState

    /**
     * Every user action on the lines screen, sent to the view model as one of these.
     */
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object OnRefresh : Event()
        /**
         * Reports that the list was scrolled to its end.
         */
        data object OnReachEnd : Event()

        /** A changed text searches again at once. */
        data class OnSearchChange(val search: TextFieldValue) : Event()
        /**
         * Empties the search, as opposed to OnSearchChange, which carries new text.
         */
        data object OnClearSearch : Event()
        /**
         * Carries the new value for State.remainingOnly.
         */
        data class OnFilterChange(val remainingOnly: Boolean) : Event()
        /**
         * show opens or closes the scanner, matching State.showScanner.
         */
        data class OnShowScanner(val show: Boolean) : Event()
        data object OnShowSortList : Event()
        data object OnDismissSortList : Event()
        data class OnSortChange(val sort: SortItem) : Event()
        data object CloseError : Event()
        data object OnNavBack : Event()
        /**
         * Carries the tapped line.
         */
        data class OnRowClick(val row: ManualPutawayRow) : Event()
    }

    /**
     * One-off navigation requests. Unlike State, these are meant to be acted on once and not
     * redrawn.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        /**
         * Carries the line whose detail should open.
         */
        data class NavToDetail(val row: ManualPutawayRow) : Effect()
    }
}
