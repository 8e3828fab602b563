/*
 * Contract of the screen that spreads one purchase-order line over shipping orders. State keeps
 * the order, the line, the paged and sorted list, the modify and waste sheets, and the finish
 * dialog. Events cover list actions, sheet input, the modify and waste commands, and finishing the
 * line. The only Effect goes back.
 */
package com.zalvovel.presentation.picking.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.checking.models.WasteTypeRow
import com.zalvovel.data.picking.models.PickingListBDRow
import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDRow
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * Namespace for the nested types.
 */
class PickingListBDContract {
    /**
     * The shipping orders that take a purchase-order line. selectedItem opens the modify sheet,
     * wasteItem the waste sheet; secondaryLoading is the finishing of the line.
     */
    data class State(
        val purchase: PurchaseOrderListBDRow? = null,
        val purchaseDetail: PurchaseOrderDetailListBDRow? = null,
        val warehouse: WarehouseModel? = null,
        val lockKeyboard: Boolean = false,
        val list: List<PickingListBDRow> = emptyList(),
        val total: Int = 0,
        val page: Int = 1,
        val keyword: String = "",
        val sortList: List<SortItem> = listOf(
            SortItem("Reference A-Z", "ReferenceNumber", Order.Asc),
            SortItem("Reference Z-A", "ReferenceNumber", Order.Desc),
            SortItem("Store Name A-Z", "CustomerName", Order.Asc),
            SortItem("Store Name Z-A", "CustomerName", Order.Desc),
        ),
        val sort: SortItem? = null,
        val showSortList: Boolean = false,
        val loadingState: Loading = Loading.NONE,
        val secondaryLoading: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val selectedItem: PickingListBDRow? = null,
        val wasteItem: PickingListBDRow? = null,
        val quantity: TextFieldValue = TextFieldValue(),
        val wasteQuantity: TextFieldValue = TextFieldValue(),
        val wasteTypes: List<WasteTypeRow> = emptyList(),
        val wasteType: WasteTypeRow? = null,
        val showWasteTypes: Boolean = false,
        val showFinishDialog: Boolean = false,
        val isConfirming: Boolean = false,
    ) : UiState

    /**
     * Mirrors the store picking contract without the pick sheet: rows are opened only for modify
     * or waste, and finishing is a separate step with its own dialog.
     */
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object OnRefresh : Event()
        data object OnReachedEnd : Event()
        data class OnSearch(val keyword: String) : Event()
        data class OnChangeSort(val sort: SortItem) : Event()
        data class OnShowSortList(val show: Boolean) : Event()
        /**
         * Nullable rows, so these events can also carry no row.
         */
        data class OnSelectModify(val item: PickingListBDRow?) : Event()
        data class OnSelectWaste(val item: PickingListBDRow?) : Event()
        /**
         * TextFieldValue keeps the cursor and selection with the text across state updates.
         */
        data class OnChangeQuantity(val quantity: TextFieldValue) : Event()
        data class OnChangeWasteQuantity(val quantity: TextFieldValue) : Event()
        data class OnShowWasteTypes(val show: Boolean) : Event()
        data class OnSelectWasteType(val wasteType: WasteTypeRow) : Event()
        /**
         * Carries the wanted value of showFinishDialog.
         */
        data class OnShowFinishDialog(val show: Boolean) : Event()
        data class OnModifyPicking(val item: PickingListBDRow) : Event()
        data class OnWasteOfPicking(val item: PickingListBDRow) : Event()
        /**
         * Carries no data, unlike the row commands above it.
         */
        data object OnFinish : Event()
        data object ClearError : Event()
        data object ClearToast : Event()
        data object OnBackPressed : Event()
    }

    /**
     * Only NavBack; unlike the store picking contract, there is no dashboard effect.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
    }
}
