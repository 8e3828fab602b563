package com.zalvovel.presentation.manual_putaway.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.putaway.model.PutawayListGroupedRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class PutawayContract {

    /**
     * Every field has a default, so State() is the initial state; paging starts at page 1. type
     * decides which screen a tapped receipt opens.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val list: List<PutawayListGroupedRow> = emptyList(),
        val rowCount: Int = 0,
        val page: Int = 1,
        val search: TextFieldValue = TextFieldValue(),
        val keyword: String = "",
        val type: PutawayType = PutawayType.Putaway,
        val sortList: List<SortItem> = listOf(
            SortItem("Receiving Date Z-A", "ReceivingDate", Order.Desc),
            SortItem("Receiving Date A-Z", "ReceivingDate", Order.Asc),
            SortItem("Reference No A-Z", "ReferenceNumber", Order.Asc),
            SortItem("Reference No Z-A", "ReferenceNumber", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        val error: String = "",
        val lockKeyboard: Boolean = false,
        val warehouse: WarehouseModel? = null
    ) : UiState

    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object OnRefresh : Event()
        data object OnReachEnd : Event()

        /** The search field's text as typed; the list reloads only on OnSearch. */
        data class OnSearchChange(val search: TextFieldValue) : Event()
        data class OnSearch(val keyword: String) : Event()
        data class OnSelectType(val type: PutawayType) : Event()
        data object OnShowSortList : Event()
        data object OnDismissSortList : Event()
        data class OnSortChange(val sort: SortItem) : Event()
        data object CloseError : Event()
        data object OnNavBack : Event()
        data class OnNavToDetail(val row: PutawayListGroupedRow) : Event()
    }

    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        data class NavToDetail(val row: PutawayListGroupedRow) : Effect()
    }

    /** Putaway scans each line to a location on one screen; Manual goes line by line. */
    enum class PutawayType { Putaway, Manual }
}
