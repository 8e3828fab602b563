/*
 * Contract of one purchase order's lines. State holds the order, the paged line list, the keyword
 * and the sort. Events cover loading, search, sort, paging and tapping a line. Effects go back or
 * to the shipping orders for a line.
 */
package com.zalvovel.presentation.picking.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDRow
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class PurchaseOrderDetailContract {
    /**
     * Unlike the order list, sort defaults to null rather than to the first entry of sortList.
     * purchase stays null until it is filled in, and the screen shows empty titles meanwhile.
     */
    data class State(
        val purchase: PurchaseOrderListBDRow? = null,
        val warehouse: WarehouseModel? = null,
        val lockKeyboard: Boolean = false,
        val details: List<PurchaseOrderDetailListBDRow> = emptyList(),
        val total: Int = 0,
        val page: Int = 1,
        val keyword: String = "",
        val sortList: List<SortItem> = listOf(
            SortItem("Product Name A-Z", "ProductName", Order.Asc),
            SortItem("Product Name Z-A", "ProductName", Order.Desc),
            SortItem("Product Code A-Z", "ProductCode", Order.Asc),
            SortItem("Product Code Z-A", "ProductCode", Order.Desc),
        ),
        val sort: SortItem? = null,
        val showSortList: Boolean = false,
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
    ) : UiState

    sealed class Event : UiEvent {
        data object ReloadScreen : Event()
        data object OnRefresh : Event()
        data object OnReachedEnd : Event()
        data class OnSearch(val keyword: String) : Event()
        data class OnChangeSort(val sort: SortItem) : Event()
        data class OnShowSortList(val show: Boolean) : Event()
        /**
         * Carries the tapped line; NavToPickingListBD carries a line of the same type.
         */
        data class OnDetailClick(val detail: PurchaseOrderDetailListBDRow) : Event()
        data object ClearError : Event()
        data object OnBackPressed : Event()
    }

    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        /**
         * Holds only the line; the screen adds the order from its own argument when navigating.
         */
        data class NavToPickingListBD(val detail: PurchaseOrderDetailListBDRow) : Effect()
    }
}
