/*
 * Declares the State, Events and Effects of the list of a customer's POD invoices. The list is
 * split into a POD tab and an Archive tab, with search, sort and paging. Each SortItem pairs a
 * label with a field name and an order, and sort defaults to the first item, "Newest" by
 * CreatedOnDate descending. OnNavToDetail and the NavToDetail effect carry the same pair of
 * invoice and archive flag.
 */
package com.zalvovel.presentation.rs.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.rs.models.PODInvoiceByCustomerRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class PODInvoiceCustomerContract {

    /**
     * list holds the POD tab's invoices and archiveList the Archive tab's; page and rowCount belong
     * to the tab on screen.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val warehouse: WarehouseModel? = null,
        val selectedTab: ClaimTab = ClaimTab.POD,
        val keyword: String = "",
        val lockKeyboard: Boolean = false,
        val page: Int = 1,
        val list: List<PODInvoiceByCustomerRow> = listOf(),
        val archiveList: List<PODInvoiceByCustomerRow> = listOf(),
        val rowCount: Int = 0,
        val showSortList: Boolean = false,
        val sortList: List<SortItem> = listOf(
            SortItem("Newest", "CreatedOnDate", Order.Desc),
            SortItem("Oldest", "CreatedOnDate", Order.Asc),
            SortItem("Invoice Number A-Z", "PODInvoiceNumber", Order.Asc),
            SortItem("Invoice Number Z-A", "PODInvoiceNumber", Order.Desc),
        ),
        val sort: SortItem = sortList.first()
    ) : UiState

    // The tabs are shown by name.
    enum class ClaimTab { POD, Archive }

    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
        data object OnRefresh : Event()
        data object OnNavBack : Event()
        data object OnReachEnd : Event()
        /**
         * list and archiveList are held apart, so switching tabs does not discard the other tab's
         * rows.
         */
        data class OnSelectTab(val tab: ClaimTab) : Event()
        data class OnSearch(val keyword: String) : Event()
        data class OnShowSortList(val show: Boolean) : Event()
        /**
         * isArchive travels with the invoice, so the detail screen can be told which tab the
         * invoice came from.
         */
        data class OnNavToDetail(val invoice: PODInvoiceByCustomerRow, val isArchive: Boolean) : Event()
        data class ChangeSort(val sort: SortItem) : Event()
    }

    /**
     * Navigation lives here as one-shot effects, not in State, so it is not repeated when the
     * screen redraws.
     */
    sealed class Effect : UiSideEffect {
        data class NavToDetail(val invoice: PODInvoiceByCustomerRow, val isArchive: Boolean) : Effect()
        data object NavBack : Effect()
    }
}
