/*
 * Describes a paged, searchable, sortable list of pallet inventory rows as data types. State holds
 * the list, paging, sort and loading values; Event covers search, refresh, paging, sort and
 * navigation input; Effect carries back and history navigation.
 */
package com.zalvovel.presentation.pallet.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.pallet.model.PalletInventoryRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class PalletInventoryContract {

    data class State(
        val loadingState : Loading = Loading.NONE,
        val list : List<PalletInventoryRow> = listOf(),
        val error : String = "",
        val page : Int = 1,
        val sortList : List<SortItem> = listOf(
            SortItem("Pallet Type A-Z", "PalletTypeTitle", Order.Asc),
            SortItem("Pallet Type Z-A ", "PalletTypeTitle", Order.Desc),
        ),
        val sort : SortItem = sortList.first(),
        val keyword : String = "",
        val showSortList : Boolean = false,
        val rowCount : Int = 0,
        val lockKeyboard : Boolean = false,
        val warehouse : WarehouseModel? = null
    ) : UiState

    sealed class Event : UiEvent{

        data class OnSearch(val keyword : String) : Event()

        data object Refresh : Event()

        data object OnNavBack : Event()

        data class OnNavToHistory(val row: PalletInventoryRow) : Event()

        data object FetchData : Event()

        data object OnReachEnd : Event()

        data class OnSortChange(val sort : SortItem) : Event()

        data class OnShowSortList(val show : Boolean) : Event()

        data object CloseError : Event()
    }

    /**
     * Each navigation Event has an Effect of the same shape, and NavToHistory carries a full
     * PalletInventoryRow.
     */
    sealed class Effect : UiSideEffect{
        data object NavBack : Effect()

        data class NavToHistory(val row: PalletInventoryRow) : Effect()

    }
}
