/*
 * Declares the State, Events and Effects of the list of one invoice's lines, where each line can
 * get a claim. The list has its own search, sort by product name or code, paging, and a filter by
 * claim status. Opening a line's claim sheet is OnSelect with that line. The sheet's quantity,
 * reason, description and files live in State beside the list, and NavToClaimDetail carries a line
 * to the claim's own screen.
 */
package com.zalvovel.presentation.rs.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.rs.models.ClaimReasonRow
import com.zalvovel.data.rs.models.PODInvoiceByCustomerRow
import com.zalvovel.data.rs.models.PODInvoiceDetailRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState
import java.io.File

class PODInvoiceDetailContract {

    /**
     * The lines of one invoice; selected is the line whose claim sheet is open, and the claim
     * fields below it belong to that sheet.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val isArchive: Boolean = false,
        val warehouse: WarehouseModel? = null,
        val keyword: String = "",
        val lockKeyboard: Boolean = false,
        val PODInvoice: PODInvoiceByCustomerRow? = null,
        val selectedStatus: StatusFilter? = StatusFilter.None,
        val page: Int = 1,
        val list: List<PODInvoiceDetailRow> = listOf(),
        val rowCount: Int = 0,
        val showSortList: Boolean = false,
        val sortList: List<SortItem> = listOf(
            SortItem("Product Name A-Z", "ProductName", Order.Asc),
            SortItem("Product Name Z-A", "ProductName", Order.Desc),
            SortItem("Product Code A-Z", "ProductCode", Order.Asc),
            SortItem("Product Code Z-A", "ProductCode", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val selected: PODInvoiceDetailRow? = null,
        val quantity: TextFieldValue = TextFieldValue(""),
        val selectedReason: ClaimReasonRow? = null,
        val description: TextFieldValue = TextFieldValue(""),
        val selectedFiles: List<File> = listOf(),
        val isSaving: Boolean = false,
        val showReasonList: Boolean = false,
        val reasonList: List<ClaimReasonRow> = listOf()
    ) : UiState

    // Claim status a line list is filtered by; None shows every line.
    enum class StatusFilter { None, Initial, Accept, Reject }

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
        data class OnSelectFilter(val status: StatusFilter) : Event()
        /**
         * null closes the claim sheet, since selected names the line whose sheet is open.
         */
        data class OnSelect(val row: PODInvoiceDetailRow?) : Event()
        data class OnNavToClaimDetail(val row: PODInvoiceDetailRow) : Event()
        /**
         * Takes a TextFieldValue, not a String, so the cursor and selection survive each change.
         */
        data class OnChangeQuantity(val quantity: TextFieldValue) : Event()
        data class OnShowReasonList(val show: Boolean) : Event()
        data class OnSelectReason(val reason: ClaimReasonRow) : Event()
        data class OnDescriptionChange(val description: TextFieldValue) : Event()
        /**
         * Carries the whole list of chosen files at once.
         */
        data class OnSelectFiles(val files: List<File>) : Event()
        /**
         * Only the row travels with the event; the quantity, reason, description and files stay in
         * State.
         */
        data class OnSave(val row: PODInvoiceDetailRow) : Event()
    }

    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        /**
         * Carries the line whose claim screen opens.
         */
        data class NavToClaimDetail(val invoice: PODInvoiceDetailRow) : Effect()
    }
}
