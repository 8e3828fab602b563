/*
 * Defines the contract of the cycle count detail screen: one State holding the list, the inputs of
 * the count and add sheets and the dialog flags, the Events its screen sends, and a single NavBack
 * Effect. Input events each carry one changed value. The save, add and finish events carry none,
 * so the values they act on can only come from State.
 */
package com.zalvovel.presentation.cycle_count.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.cycle_count.models.CycleDetailRow
import com.zalvovel.data.cycle_count.models.CycleRow
import com.zalvovel.data.transfer.models.ProductStatusRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * The lines of one cycle count: a line is picked (or found by a search that hits one line) and its
 * counted quantity saved; a line the count lacks is added; the count is finished at the end.
 */
class CycleDetailContract {

    /**
     * sort defaults to Location A-Z, the first entry of sortList, so a passed sortList must not be
     * empty.
     */
    data class State(
        val cycle: CycleRow? = null,
        val loading: Loading = Loading.NONE,
        val details: List<CycleDetailRow> = listOf(),
        val total: Int = 0,
        val page: Int = 1,
        val keyword: String = "",
        val isSearching: Boolean = false,
        val sortList: List<SortItem> = listOf(
            SortItem("Location A-Z", "LocationCode", Order.Asc),
            SortItem("Location Z-A", "LocationCode", Order.Desc),
            SortItem("Product Name A-Z", "ProductName", Order.Asc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        // The counted line and the inputs of the count sheet (also used by the add sheet)
        val selectedRow: CycleDetailRow? = null,
        val quantity: TextFieldValue = TextFieldValue(),
        val justification: TextFieldValue = TextFieldValue(),
        val expireDate: String = "",
        val selectedStatus: ProductStatusRow? = null,
        val statusRows: List<ProductStatusRow> = listOf(),
        val showStatusList: Boolean = false,
        val showDatePicker: Boolean = false,
        val showScanner: Boolean = false,
        // True while a counted quantity is being saved
        val showProductQuantity: Boolean = false,
        val popBack: Int = 0,
        // The add sheet's own inputs
        val showAddDialog: Boolean = false,
        val isAdding: Boolean = false,
        val location: TextFieldValue = TextFieldValue(),
        val productCode: TextFieldValue = TextFieldValue(),
        val batchNumber: TextFieldValue = TextFieldValue(),
        val showFinishDialog: Boolean = false,
        val isFinishing: Boolean = false,
        val error: String = "",
        val successMessage: String = "",
        val isSuspended: Boolean = false,
        val warehouse: WarehouseModel? = null
    ) : UiState

    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object OnRefresh : Event()
        data object OnReachEnd : Event()
        data class OnSearch(val keyword: String) : Event()
        /**
         * Clearing has its own event here, unlike the list screen, which searches with an empty
         * keyword.
         */
        data object OnClearSearch : Event()
        data class OnSortChange(val sort: SortItem) : Event()
        data class OnShowSortList(val show: Boolean) : Event()
        /**
         * OnSelectRow carries the row to count. OnDeselectItem carries nothing, since it applies
         * to whichever row is selected.
         */
        data class OnSelectRow(val row: CycleDetailRow) : Event()
        data object OnDeselectItem : Event()
        /**
         * Text inputs carry the whole TextFieldValue, keeping cursor and selection, while the
         * expire date travels as a String.
         */
        data class OnQuantityChange(val quantity: TextFieldValue) : Event()
        data class OnJustificationChange(val justification: TextFieldValue) : Event()
        data class OnExpireDateChange(val date: String) : Event()
        /**
         * Each sheet or picker has its own show event: true opens it and false closes it.
         */
        data class OnShowDatePicker(val show: Boolean) : Event()
        data class OnShowStatusList(val show: Boolean) : Event()
        data class OnSelectStatus(val status: ProductStatusRow) : Event()
        data class OnShowScanner(val show: Boolean) : Event()
        /**
         * Carries no values, so what it saves must already be in State.
         */
        data object OnUpdateQuantity : Event()
        data class OnShowAddDialog(val show: Boolean) : Event()
        data class OnLocationChange(val location: TextFieldValue) : Event()
        data class OnProductChange(val product: TextFieldValue) : Event()
        data class OnBatchNumberChange(val batchNumber: TextFieldValue) : Event()
        /**
         * Like OnUpdateQuantity, it carries nothing; location, product code and batch number
         * arrive first through their change events.
         */
        data object OnAdd : Event()
        data class OnShowFinishDialog(val show: Boolean) : Event()
        data object OnFinish : Event()
        /**
         * Lets the screen report an error message as an event.
         */
        data class OnError(val message: String) : Event()
        data object OnNavBack : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
    }

    /**
     * Only NavBack; this screen opens no other destination through effects.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
    }
}
