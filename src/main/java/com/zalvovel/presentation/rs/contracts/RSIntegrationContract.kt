/*
 * Declares the State, Events and Effect of the list of POD invoices waiting for RS. The list has
 * search, sort, paging, and a sheet for an invoice's driver and car. Selecting an invoice opens
 * the sheet, where the driver code, name, car number and phone are typed. OnFindDriver and
 * OnConfirm carry no payload, so whatever handles them reads the selected invoice and the four
 * fields from State; isFindingDriver and isSaving flag those two steps.
 */
package com.zalvovel.presentation.rs.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.rs.models.PODInvoiceRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class RSIntegrationContract {

    /**
     * The POD invoices waiting for RS; selected is the invoice whose driver sheet is open, and the
     * driver fields belong to that sheet.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val warehouse: WarehouseModel? = null,
        val keyword: String = "",
        val lockKeyboard: Boolean = false,
        val page: Int = 1,
        val list: List<PODInvoiceRow> = listOf(),
        val rowCount: Int = 0,
        val showSortList: Boolean = false,
        val sortList: List<SortItem> = listOf(
            SortItem("Newest", "CreatedOnDate", Order.Desc),
            SortItem("Oldest", "CreatedOnDate", Order.Asc),
            SortItem("Customer Name A-Z", "CustomerName", Order.Asc),
            SortItem("Customer Name Z-A", "CustomerName", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val selected: PODInvoiceRow? = null,
        val driverCode: TextFieldValue = TextFieldValue(""),
        val driverName: TextFieldValue = TextFieldValue(""),
        val carNumber: TextFieldValue = TextFieldValue(""),
        val phone: TextFieldValue = TextFieldValue(""),
        val isFindingDriver: Boolean = false,
        val isSaving: Boolean = false
    ) : UiState

    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
        data object OnRefresh : Event()
        data object OnNavBack : Event()
        data object OnReachEnd : Event()
        data class OnSearch(val keyword: String) : Event()
        data class OnShowSortList(val show: Boolean) : Event()
        data class ChangeSort(val sort: SortItem) : Event()
        /**
         * null closes the driver sheet, since selected names the invoice whose sheet is open.
         */
        data class OnSelect(val invoice: PODInvoiceRow?) : Event()
        /**
         * The four field events carry TextFieldValue, so the cursor and selection are kept while
         * typing.
         */
        data class OnDriverCodeChange(val value: TextFieldValue) : Event()
        data class OnDriverNameChange(val value: TextFieldValue) : Event()
        data class OnCarNumberChange(val value: TextFieldValue) : Event()
        data class OnPhoneChange(val value: TextFieldValue) : Event()
        data object OnFindDriver : Event()
        /**
         * Takes nothing; the invoice and the driver fields are all in State.
         */
        data object OnConfirm : Event()
    }

    /**
     * NavBack is the only one-shot effect; everything else is shown through State.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
    }
}
