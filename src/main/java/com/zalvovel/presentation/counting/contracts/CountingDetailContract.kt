/*
 * Declares what the screen for one receipt's lines keeps, hears and emits. State is a snapshot
 * that is replaced by copies rather than changed. Events are what user actions become. Effects
 * happen once: going back, or moving on with a picked line. The State's defaults give four sort
 * choices, by product name or product code in either direction, with the first one selected.
 */
package com.zalvovel.presentation.counting.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.receiving.model.ReceivingDetailModel
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.data.receiving.model.ReceivingRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * It has no members of its own; it only groups the three types, so each counting contract can
 * reuse the names State, Event and Effect.
 */
class CountingDetailContract {

    /**
     * The lines of one receipt. receivingCount and receivingTotal are the counted and expected
     * quantities of the whole receipt, shown above the list.
     */
    data class State(
        val sortList: List<SortItem> = listOf(
            SortItem("Product Name A-Z", "ProductName", Order.Asc),
            SortItem("Product Name Z-A", "ProductName", Order.Desc),
            SortItem("Product Code A-Z", "ProductCode", Order.Asc),
            SortItem("Product Code Z-A", "ProductCode", Order.Desc)
        ),
        val sort: SortItem = sortList.first(),
        val receivingRow: ReceivingRow? = null,
        val warehouse: WarehouseModel? = null,
        val lockKeyboard: Boolean = false,
        val loadingState: Loading = Loading.NONE,
        val keyword: String = "",
        val page: Int = 1,
        val error: String = "",
        val countingDetail: ReceivingDetailModel? = null,
        val countingDetailRow: List<ReceivingDetailRow> = emptyList(),
        val totalItem: Int = 0,
        val receivingCount: Double = 0.0,
        val receivingTotal: Double = 0.0,
        val isCompleting: Boolean = false,
        val selectedDetail: ReceivingDetailRow? = null,
        val toastMessage: String = "",
        val isShowSortList: Boolean = false,
        val order: String = "",
        val barcodeCatchNo: TextFieldValue = TextFieldValue(),
        val showBarcodeError: Boolean = false
    ) : UiState

    /**
     * Data objects are actions with no payload; data classes carry the value the action needs,
     * such as the typed keyword or the picked line.
     */
    sealed class Event : UiEvent {
        data class OnSearch(val keyword: String) : Event()
        data object OnRefresh : Event()
        data object OnReachedEnd : Event()
        data class OnShowSortList(val show: Boolean) : Event()
        data class OnSelectSort(val sort: SortItem) : Event()
        data class OnSelectOrder(val order: String) : Event()
        data object HideToast : Event()
        /** A line picked for finishing its task; null closes the confirmation. */
        data class OnSelectDetail(val detail: ReceivingDetailRow?) : Event()
        data object OnClearBarcode : Event()
        data object CloseError : Event()
        data object OnNavBack : Event()
        data class OnDetailClick(val detail: ReceivingDetailRow) : Event()
        data class OnConfirm(val detail: ReceivingDetailRow) : Event()
        data class OnNavToSerialScan(val detail: ReceivingDetailRow) : Event()
        data object FetchData : Event()
    }

    /**
     * Both navigation effects carry the whole ReceivingDetailRow, so the next step receives the
     * row itself rather than an id.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        data class OnNavToInception(val detail: ReceivingDetailRow) : Effect()
        data class NavToSerial(val detail: ReceivingDetailRow) : Effect()
    }
}
