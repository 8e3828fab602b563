/*
 * Contract of the screen that picks one store's rows. Its State holds the list, paging, sort, and
 * the open pick, modify or waste sheet with its inputs. Its Events are list actions, sheet inputs
 * and the three commands on a row. Its Effects go back or to the dashboard.
 */
package com.zalvovel.presentation.picking.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.checking.models.WasteTypeRow
import com.zalvovel.data.picking.models.PickingListGroupedRow
import com.zalvovel.data.picking.models.PickingListRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * Namespace for the nested State, Event and Effect types.
 */
class PickingDetailContract {
    /**
     * One store's rows to pick. selectedItem, modifyItem and wasteItem open the pick, modify and
     * waste sheets; quantity is shared by the pick and modify sheets, location and barcode are
     * what was scanned in the pick sheet.
     */
    data class State(
        val pickRow: PickingListGroupedRow? = null,
        val warehouse: WarehouseModel? = null,
        val lockKeyboard: Boolean = false,
        val isPickByQuantity: Boolean = false,
        val hasModify: Boolean = false,
        val pickings: List<PickingListRow> = emptyList(),
        val total: Int = 0,
        val page: Int = 1,
        val keyword: String = "",
        val sortList: List<SortItem> = listOf(
            SortItem("Location A-Z", "LocationCode", Order.Asc),
            SortItem("Location Z-A", "LocationCode", Order.Desc),
            SortItem("Product Name A-Z", "ProductName", Order.Asc),
            SortItem("Product Name Z-A", "ProductName", Order.Desc),
        ),
        val sort: SortItem? = null,
        val showSortList: Boolean = false,
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val selectedItem: PickingListRow? = null,
        val modifyItem: PickingListRow? = null,
        val wasteItem: PickingListRow? = null,
        val quantity: TextFieldValue = TextFieldValue(),
        val location: TextFieldValue = TextFieldValue(),
        val barcode: TextFieldValue = TextFieldValue(),
        val wasteQuantity: TextFieldValue = TextFieldValue(),
        val wasteTypes: List<WasteTypeRow> = emptyList(),
        val wasteType: WasteTypeRow? = null,
        val showWasteTypes: Boolean = false,
        val isConfirming: Boolean = false,
    ) : UiState

    /**
     * Sheet events fall into three groups: selecting a row, typing into a sheet field, and sending
     * a command together with the row it acts on.
     */
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object OnRefresh : Event()
        data object OnReachedEnd : Event()
        data class OnSearch(val keyword: String) : Event()
        data class OnChangeSort(val sort: SortItem) : Event()
        data class OnShowSortList(val show: Boolean) : Event()
        /**
         * The row is nullable, so a select event can also carry no row at all.
         */
        data class OnSelectPick(val item: PickingListRow?) : Event()
        data class OnSelectModify(val item: PickingListRow?) : Event()
        data class OnSelectWaste(val item: PickingListRow?) : Event()
        /**
         * Fields travel as TextFieldValue, which keeps the cursor and selection along with the
         * text, so a round trip through State does not move the cursor.
         */
        data class OnChangeQuantity(val quantity: TextFieldValue) : Event()
        data class OnChangeLocation(val location: TextFieldValue) : Event()
        data class OnChangeBarcode(val barcode: TextFieldValue) : Event()
        data class OnChangeWasteQuantity(val quantity: TextFieldValue) : Event()
        /**
         * Carries the wanted value of showWasteTypes.
         */
        data class OnShowWasteTypes(val show: Boolean) : Event()
        data class OnSelectWasteType(val wasteType: WasteTypeRow) : Event()
        /**
         * Each command names its row in the event itself.
         */
        data class OnCompletePicking(val item: PickingListRow) : Event()
        data class OnModifyPicking(val item: PickingListRow) : Event()
        data class OnWasteOfPicking(val item: PickingListRow) : Event()
        /**
         * ClearError and ClearToast each concern one of the two message strings in State: error
         * and toast.
         */
        data object ClearError : Event()
        data object ClearToast : Event()
        data object OnBackPressed : Event()
    }

    /**
     * One-shot navigation requests emitted by the view model.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()

        /** Every row of the store is picked. */
        data object NavToDashboard : Effect()
    }
}
