/*
 * The transfer screen's contract. State is one immutable snapshot that TransferViewModel replaces
 * with a copy on each change. Event lists what the screen sends into the view model's onEvent, and
 * Effect carries the one-time step of leaving the screen. Data goes one way: the screen sends
 * events, and the view model answers only with a new State or the NavBack effect.
 */
package com.zalvovel.presentation.transfer.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.transfer.models.ProductStatusRow
import com.zalvovel.data.transfer.models.TransferRow
import com.zalvovel.data.transfer.models.WarehouseLocationRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * The outer class has no members of its own; the view model imports the nested types directly.
 */
class TransferContract {

    /**
     * transferList holds the rows of the selected tab: the stock on the inventory tab, the changes
     * made on the transfer tab. A selected inventory row opens the change sheet: the new status,
     * the quantity and, optionally, another location. confirmMessage, while set, asks before the
     * change is sent.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val errorMessage: String = "",
        val successMessage: String = "",
        val confirmMessage: String? = null,
        val isChangeStatusLoading: Boolean = false,
        val hasNextPage: Boolean = false,
        val selectedTab: TransferTab = TransferTab.Inventory,
        val transferList: List<TransferRow> = emptyList(),
        val inventoryTotal: Int = 0,
        val transferTotal: Int = 0,
        val page: Int = 1,
        val keyword: TextFieldValue = TextFieldValue(),
        val locationFilter: TextFieldValue = TextFieldValue(),
        val transferKeyword: TextFieldValue = TextFieldValue(),
        val date: String = "",
        val dateText: String = "",
        val showDatePicker: Boolean = false,
        val sortList: List<SortItem> = listOf(
            SortItem("Product Code A-Z", "ProductCode", Order.Asc),
            SortItem("Product Code Z-A", "ProductCode", Order.Desc),
            SortItem("Location A-Z", "LocationCode", Order.Asc),
            SortItem("Location Z-A", "LocationCode", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        val selectedRow: TransferRow? = null,
        val showSheet: Boolean = false,
        val quantity: TextFieldValue = TextFieldValue(),
        val toLocation: TextFieldValue = TextFieldValue(),
        val referenceNumber: TextFieldValue = TextFieldValue(),
        val description: TextFieldValue = TextFieldValue(),
        val productStatuses: List<ProductStatusRow> = emptyList(),
        val selectedStatus: ProductStatusRow? = null,
        val showStatusList: Boolean = false,
        val locations: List<WarehouseLocationRow> = emptyList(),
        val showLocationList: Boolean = false,
        val lockKeyboard: Boolean = false,
        val warehouse: WarehouseModel? = null
    ) : UiState

    sealed class Event : UiEvent {
        /**
         * Loads the selected tab from page one, and also fetches the product statuses if none are
         * held yet.
         */
        data object FetchData : Event()
        /**
         * Does the same reload as FetchData, but the list shows as refreshing rather than loading.
         */
        data object OnRefresh : Event()
        /**
         * Does nothing unless another page exists and nothing is loading; otherwise the next page
         * is appended to the rows already shown.
         */
        data object OnReachEnd : Event()
        /**
         * Choosing the tab already shown does nothing; choosing another tab drops the selected
         * row, closes the sheet and reloads.
         */
        data class OnSelectTab(val tab: TransferTab) : Event()
        /**
         * Reloads the inventory only when the text differs, so cursor or selection moves alone do
         * not refetch.
         */
        data class OnKeywordChange(val keyword: TextFieldValue) : Event()
        data class OnLocationFilterChange(val location: TextFieldValue) : Event()
        /**
         * Filters only the transfer tab; the inventory keyword and location filter are separate
         * fields.
         */
        data class OnTransferKeywordChange(val keyword: TextFieldValue) : Event()
        /**
         * dateText is what the screen shows and date is what the transfer query sends; either way
         * the transfer list reloads from page one.
         */
        data class OnDateChange(val dateText: String, val date: String) : Event()
        data object OnShowDatePicker : Event()
        data object OnDismissDatePicker : Event()
        data object OnShowSortList : Event()
        data object OnDismissSortList : Event()
        /**
         * Closes the sort list and reloads the selected tab in the new order.
         */
        data class OnSortChange(val sort: SortItem) : Event()

        /** null closes the change sheet. */
        data class OnSelectRow(val row: TransferRow?) : Event()
        data class OnQuantityChange(val quantity: TextFieldValue) : Event()
        data class OnToLocationChange(val location: TextFieldValue) : Event()
        data class OnReferenceNumberChange(val referenceNumber: TextFieldValue) : Event()
        data class OnDescriptionChange(val description: TextFieldValue) : Event()
        data object OnShowStatusList : Event()
        data object OnDismissStatusList : Event()
        data class OnSelectStatus(val status: ProductStatusRow) : Event()
        data object OnShowLocationList : Event()
        data object OnDismissLocationList : Event()
        /**
         * Fills toLocation with the location's code; a null code leaves the field empty, and an
         * empty field keeps the stock where it is.
         */
        data class OnSelectLocation(val location: WarehouseLocationRow) : Event()

        /** Checks the change and asks to confirm it; the sheet makes way for the question. */
        data object OnChangeStatus : Event()
        /** Back to the sheet. */
        data object OnDismissConfirm : Event()
        /**
         * Sends the checked change; while one request is pending, further confirms are ignored.
         */
        data object OnConfirmChange : Event()

        data object CloseError : Event()
        data object CloseSuccess : Event()
        /**
         * Answered with the NavBack effect, not with a state change.
         */
        data object OnNavBack : Event()
    }

    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
    }

    /**
     * Decides which query, filters and total apply to transferList.
     */
    enum class TransferTab { Inventory, Transfer }
}
