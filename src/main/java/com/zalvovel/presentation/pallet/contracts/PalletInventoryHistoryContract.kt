/*
 * Models one screen's pallet inventory history list as events sent in, one-off effects sent out
 * and an immutable state snapshot. The state combines a list of rows with paging, keyword search
 * and a choice between two sort orders.
 */
package com.zalvovel.presentation.pallet.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.pallet.model.PalletInventoryHistoryRow
import com.zalvovel.data.pallet.model.PalletInventoryRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class PalletInventoryHistoryContract {
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data class OnShowSortList(val show: Boolean) : Event()
        data class OnSortChange(val sort: SortItem) : Event()
        data class OnSearch(val keyword: String) : Event()
        data object OnNavBack : Event()
        data object OnReachEnd : Event()
        data object Refresh : Event()
        data object CloseError : Event()
    }

    /**
     * NavBack is the only effect, and it is kept apart from State.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
    }

    /**
     * The default sort is read from the first entry of sortList, so a caller who supplies its own
     * sortList gets that list's first item as the default. With the built-in list, the default is
     * OperationName ascending. page starts at 1 and rowCount at 0.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val list: List<PalletInventoryHistoryRow> = emptyList(),
        val palletInventory: PalletInventoryRow? = null,
        val error: String = "",
        val page: Int = 1,

        val sortList: List<SortItem> = listOf(
            SortItem("Operation Name A-Z", "OperationName", Order.Asc),
            SortItem("Operation Name Z-A ", "OperationName", Order.Desc)
        ),
        val sort: SortItem = sortList.first(),
        val keyword: String = "",
        val showSortList: Boolean = false,
        val rowCount: Int = 0,
        val lockKeyboard: Boolean = false,
        val warehouse: WarehouseModel? = null
    ) : UiState
}
