/*
 * Defines the state, events and effects of the lines screen for one shipping order, where each
 * line can be checked onto a pallet, wasted or sent back to picking. State holds the paged lines
 * with their search and sort, the selected line with its open Sheet and typed quantity, and the
 * pallet, pallet type, pallet status and waste type those sheets need. Events fall into list
 * events, the three actions that open a sheet, field and picker edits, and the confirm events that
 * send a command. The two Effects leave the screen.
 */
package com.zalvovel.presentation.checking.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.checking.models.CheckingListGroupedRow
import com.zalvovel.data.checking.models.CheckingListRow
import com.zalvovel.data.checking.models.PalletStatusRow
import com.zalvovel.data.checking.models.WasteTypeRow
import com.zalvovel.data.shipping.models.PalletTypeRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class CheckingDetailContract {

    /** The sheet open for the selected line: check it onto a pallet, waste it or cancel its picking. */
    enum class Sheet { None, Check, Waste, Cancel }

    /**
     * Every field has a default, so State() is the initial state. page starts at 1, checkingList
     * grows by each loaded page and total is the server's count.
     */
    data class State(
        val checkingRow: CheckingListGroupedRow? = null,
        val warehouse: WarehouseModel? = null,
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val page: Int = 1,
        val keyword: String = "",
        val checkingList: List<CheckingListRow> = listOf(),
        val total: Int = 0,
        val sortList: List<SortItem> = listOf(
            SortItem("Product Name A-Z", "ProductName", Order.Asc),
            SortItem("Product Name Z-A", "ProductName", Order.Desc),
            SortItem("Location A-Z", "LocationCode", Order.Asc),
            SortItem("Location Z-A", "LocationCode", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        val lockKeyboard: Boolean = false,
        val selectedItem: CheckingListRow? = null,
        val sheet: Sheet = Sheet.None,
        val quantity: TextFieldValue = TextFieldValue(),
        val isSaving: Boolean = false,
        // The pallet the checked quantity goes onto; a known pallet keeps its type and status
        val palletBarcode: TextFieldValue = TextFieldValue(),
        val palletMask: String = "",
        val isPalletLoading: Boolean = false,
        val isPalletKnown: Boolean = false,
        val palletTypes: List<PalletTypeRow> = listOf(),
        val palletType: PalletTypeRow? = null,
        val showPalletTypes: Boolean = false,
        val palletStatuses: List<PalletStatusRow> = listOf(),
        val palletStatus: PalletStatusRow? = null,
        val showPalletStatuses: Boolean = false,
        val showScanner: Boolean = false,
        val wasteTypes: List<WasteTypeRow> = listOf(),
        val wasteType: WasteTypeRow? = null,
        val showWasteTypes: Boolean = false
    ) : UiState

    sealed class Event : UiEvent {
        /**
         * Loads the first page and, while no pallet mask is known yet, asks for the mask too.
         */
        data object FetchData : Event()
        data object Refresh : Event()
        /**
         * Asks for the next page. The view model ignores it while a load is running or after a
         * short page.
         */
        data object OnReachEnd : Event()
        data class OnSearch(val keyword: String) : Event()
        data class OnSortChange(val sort: SortItem) : Event()
        data class OnShowSortList(val show: Boolean) : Event()
        data object OnNavBack : Event()
        data object CloseError : Event()
        data object CloseToast : Event()

        data class OnSelectItem(val item: CheckingListRow) : Event()

        // The three actions of a line
        data class OnCheckItem(val item: CheckingListRow) : Event()
        /**
         * Opens the waste sheet with an empty quantity and no waste type chosen.
         */
        data class OnWasteItem(val item: CheckingListRow) : Event()
        /**
         * Opens the cancel sheet with the line's remaining quantity filled in.
         */
        data class OnCancelItem(val item: CheckingListRow) : Event()
        /**
         * Closes the sheet and every picker while keeping the selected line and the pallet fields.
         */
        data object HideSheet : Event()

        data class OnQuantityChange(val quantity: TextFieldValue) : Event()
        /**
         * Any edit marks the pallet as unknown until it is looked up again.
         */
        data class OnPalletChange(val barcode: TextFieldValue) : Event()
        /**
         * Looks up the typed pallet, but only once it passes the empty check and the mask check.
         */
        data object OnPalletSubmit : Event()
        data object ClearPallet : Event()
        /**
         * While the pallet field is blank this sets an error instead of printing.
         */
        data object PrintPallet : Event()
        data class OnShowScanner(val show: Boolean) : Event()
        /**
         * Replaces the field with the scanned code, closes the scanner and then validates and
         * looks it up, as a submit does.
         */
        data class OnPalletScanned(val barcode: String) : Event()
        data class OnShowPalletTypes(val show: Boolean) : Event()
        data class OnPalletTypeSelect(val type: PalletTypeRow) : Event()
        data class OnShowPalletStatuses(val show: Boolean) : Event()
        data class OnPalletStatusSelect(val status: PalletStatusRow) : Event()
        data class OnShowWasteTypes(val show: Boolean) : Event()
        data class OnWasteTypeSelect(val type: WasteTypeRow) : Event()

        /**
         * Quantity, pallet, pallet type and pallet status are checked, in that order, before the
         * command is sent.
         */
        data class OnConfirmChecking(val item: CheckingListRow) : Event()
        data class OnConfirmWaste(val item: CheckingListRow) : Event()
        data class OnConfirmCancel(val item: CheckingListRow) : Event()
    }

    /**
     * NavToDashboard is sent when a list loaded without a keyword comes back empty.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        data object NavToDashboard : Effect()
    }
}
