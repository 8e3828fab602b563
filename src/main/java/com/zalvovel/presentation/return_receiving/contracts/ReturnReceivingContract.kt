/*
 * Describes the screen that lists the returns of a warehouse and creates new ones, as an immutable
 * State, the Event values the UI sends and the Effect values sent back once. The list pages with a
 * keyword and one of four sorts. The add form picks a customer and an owner from two lists that
 * page on their own, and takes a reference, an invoice and a date. Opening a row ends in
 * NavToDetail, which carries that row.
 */
package com.zalvovel.presentation.return_receiving.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.return_receiving.models.CustomerRow
import com.zalvovel.data.return_receiving.models.OwnerInfoRow
import com.zalvovel.data.return_receiving.models.ReturnRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * Only groups State, Event and Effect. In State, sort defaults to the first of sortList, Newest,
 * which orders by ReceivingID descending. customerPage and ownerPage count the pages of the two
 * pickers apart from page, which belongs to the main list.
 */
class ReturnReceivingContract {

    /**
     * The returns of the warehouse. The add sheet creates one for a customer and an owner;
     * selectedForDelete asks before a return is deleted.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val warehouse: WarehouseModel? = null,
        val lockKeyboard: Boolean = false,
        val keyword: String = "",
        val page: Int = 1,
        val list: List<ReturnRow> = emptyList(),
        val rowCount: Int = 0,
        val sortList: List<SortItem> = listOf(
            SortItem("Newest", "ReceivingID", Order.Desc),
            SortItem("Oldest", "ReceivingID", Order.Asc),
            SortItem("Customer A-Z", "PartnerName", Order.Asc),
            SortItem("Customer Z-A", "PartnerName", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        val selectedForDelete: ReturnRow? = null,
        val isDeleting: Boolean = false,
        val showAdd: Boolean = false,
        val customerList: List<CustomerRow> = emptyList(),
        val customerPage: Int = 1,
        val showCustomerList: Boolean = false,
        val selectedCustomer: CustomerRow? = null,
        val ownerList: List<OwnerInfoRow> = emptyList(),
        val ownerPage: Int = 1,
        val showOwnerList: Boolean = false,
        val selectedOwner: OwnerInfoRow? = null,
        val reference: TextFieldValue = TextFieldValue(),
        val invoice: TextFieldValue = TextFieldValue(),
        val showDatePicker: Boolean = false,
        // The date as the server takes it, and as it is shown.
        val selectedDate: String = "",
        val showDate: String = "",
        val isSaving: Boolean = false,
    ) : UiState

    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object OnRefresh : Event()
        data object OnReachEnd : Event()
        data object OnNavBack : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
        data class OnSearch(val keyword: String) : Event()
        data class ShowSortList(val show: Boolean) : Event()
        data class OnSortChange(val sort: SortItem) : Event()
        data class OnOpen(val row: ReturnRow) : Event()
        /**
         * The row is nullable, so the same event can also carry no row at all.
         */
        data class OnSelectForDelete(val row: ReturnRow?) : Event()
        data object OnConfirmDelete : Event()
        data class ShowAdd(val show: Boolean) : Event()
        data class ShowCustomerList(val show: Boolean) : Event()
        data class OnSelectCustomer(val customer: CustomerRow) : Event()
        /**
         * The paging event of the customer picker, matching customerPage; OnReachEndOwners pairs
         * with ownerPage in the same way.
         */
        data object OnReachEndCustomers : Event()
        data class ShowOwnerList(val show: Boolean) : Event()
        data class OnSelectOwner(val owner: OwnerInfoRow) : Event()
        data object OnReachEndOwners : Event()
        data class ChangeReference(val reference: TextFieldValue) : Event()
        data class ChangeInvoice(val invoice: TextFieldValue) : Event()
        data class ShowDatePicker(val show: Boolean) : Event()
        /**
         * Carries both forms of the date, matching selectedDate and showDate in State.
         */
        data class OnSelectDate(val date: String, val showDate: String) : Event()
        data object OnAdd : Event()
    }

    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        /**
         * Carries the opened ReturnRow, the same type ReturnDetailViewModel takes as the return
         * whose lines it shows.
         */
        data class NavToDetail(val row: ReturnRow) : Effect()
    }
}
