/*
 * Declares the State, Events and Effect that WaybillScreen renders and sends. selected drives the
 * screen's confirm dialog: the dialog is shown for a selected waybill that is not yet integrated,
 * and isIntegrating is its loading flag.
 */
package com.zalvovel.presentation.rs.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.rs.models.WaybillInfoRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class WaybillContract {

    /**
     * The warehouse's waybills; selected is the waybill whose sending to RS awaits confirmation.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val warehouse: WarehouseModel? = null,
        val keyword: String = "",
        val lockKeyboard: Boolean = false,
        val page: Int = 1,
        val list: List<WaybillInfoRow> = listOf(),
        val rowCount: Int = 0,
        val showSortList: Boolean = false,
        val sortList: List<SortItem> = listOf(
            SortItem("Newest", "CreatedOnDate", Order.Desc),
            SortItem("Oldest", "CreatedOnDate", Order.Asc),
            SortItem("Waybill Number A-Z", "WaybillNumber", Order.Asc),
            SortItem("Waybill Number Z-A", "WaybillNumber", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val selected: WaybillInfoRow? = null,
        val isIntegrating: Boolean = false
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
         * Nullable, so one event both picks a waybill and clears the pick.
         */
        data class OnSelect(val waybill: WaybillInfoRow?) : Event()
        /**
         * Not nullable: sending needs a waybill, and onWaybillStateChange on WaybillScreen sends
         * nothing while none is selected.
         */
        data class OnIntegrate(val waybill: WaybillInfoRow) : Event()
    }

    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
    }
}
