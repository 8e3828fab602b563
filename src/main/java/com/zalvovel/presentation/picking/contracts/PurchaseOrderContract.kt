/*
 * Contract of the purchase-order list. State holds paging, keyword, sort and the loaded orders.
 * Events cover search, sort, paging, refresh and opening an order. Effects go back or to the
 * order's detail screen.
 */
package com.zalvovel.presentation.picking.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class PurchaseOrderContract {
    /**
     * The default sort is the first entry, "Date Newest" on PurchaseOrderDate descending, so a
     * fresh state lists the latest orders first. page starts at 1 and total at 0.
     */
    data class State(
        val sortList: List<SortItem> = listOf(
            SortItem("Date Newest", "PurchaseOrderDate", Order.Desc),
            SortItem("Date Oldest", "PurchaseOrderDate", Order.Asc),
            SortItem("Reference A-Z", "ReferenceNumber", Order.Asc),
            SortItem("Reference Z-A", "ReferenceNumber", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val warehouse: WarehouseModel? = null,
        val lockKeyboard: Boolean = false,
        val showSortList: Boolean = false,
        val page: Int = 1,
        val purchaseOrderList: List<PurchaseOrderListBDRow> = emptyList(),
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val keyword: String = "",
        val total: Int = 0,
    ) : UiState

    sealed class Event : UiEvent {
        data class OnShowSortList(val showSortList: Boolean) : Event()
        data class OnChangeSort(val sort: SortItem) : Event()
        data object OnReachedEnd : Event()
        data object OnBackPressed : Event()
        data object OnRefresh : Event()
        data object ClearError : Event()
        data object ReloadScreen : Event()
        data class OnSearch(val keyword: String) : Event()
        /**
         * Carries the tapped order; NavToPurchaseOrderDetail carries an order of the same type.
         */
        data class OnPurchaseClick(val purchase: PurchaseOrderListBDRow) : Event()
    }

    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        data class NavToPurchaseOrderDetail(val purchase: PurchaseOrderListBDRow) : Effect()
    }
}
