/*
 * Declares the state, input events and one-shot navigation effects of a screen listing
 * PickByItemRow items with keyword search, paging, selectable sorting and an error message.
 */
package com.zalvovel.presentation.picking.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.picking.models.PickByItemRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class PickByItemContract {
    /**
     * Defaults describe an empty screen: no rows, page 1, no chosen sort, no warehouse, an empty
     * error string and Loading.NONE.
     */
    data class State(
        val list: List<PickByItemRow> = emptyList(),
        val rowCount: Int = 0,
        val loadingState: Loading = Loading.NONE,
        val keyword: String = "",
        val page: Int = 1,
        val sortList : List<SortItem> = emptyList(),
        val sort : SortItem? = null,
        val showSortList : Boolean = false,
        val error : String = "",
        val warehouse : WarehouseModel? = null,
        val lockKeyboard : Boolean = false
    ) : UiState

    /**
     * Data objects carry no payload, while data classes carry the flag, sort, row or keyword they
     * act on.
     */
    sealed class Event : UiEvent {
        data object OnNavBack : Event()
        data object FetchData : Event()
        data class ShowSortList(val show : Boolean) : Event()
        data class OnChangeSort(val sort : SortItem) : Event()
        data class OnNavToDetail(val item : PickByItemRow) : Event()
        data class OnSearch(val keyword: String) : Event()
        data object Refresh : Event()
        data object ReachEnd : Event()
        data object CloseError : Event()
    }

    sealed class Effect : UiSideEffect {
        /**
         * Carries the same PickByItemRow type as the OnNavToDetail event.
         */
        data class NavToDetail(val item: PickByItemRow) : Effect()
        data object NavBack : Effect()
    }
}
