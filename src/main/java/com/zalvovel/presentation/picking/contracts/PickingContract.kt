/*
 * Contract of the picking screen with a store tab and a product tab. State is the snapshot the
 * screen draws, Event is what the UI sends to the view model, and Effect is a one-shot navigation
 * request coming back.
 */
package com.zalvovel.presentation.picking.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.picking.models.PickByItemRow
import com.zalvovel.data.picking.models.PickingListGroupedRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * Holds only nested types and serves as their namespace.
 */
class PickingContract {
    /**
     * The store tab pages through pickings with page and sort; the product tab through
     * pickingsByProduct with productPage and productSort. total is the last list's server total.
     */
    data class State(
        val sortList: List<SortItem> = listOf(
            SortItem("Store Name A-Z", "CustomerName", Order.Asc),
            SortItem("Store Name Z-A", "CustomerName", Order.Desc),
            SortItem("Store Code A-Z", "CustomerCode", Order.Asc),
            SortItem("Store Code Z-A", "CustomerCode", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val productSortList: List<SortItem> = listOf(
            SortItem("Product Name A-Z", "ProductName", Order.Asc),
            SortItem("Product Name Z-A", "ProductName", Order.Desc),
            SortItem("Product Code A-Z", "ProductCode", Order.Asc),
            SortItem("Product Code Z-A", "ProductCode", Order.Desc),
        ),
        val warehouse: WarehouseModel? = null,
        val type: PickingType = PickingType.Store,
        val pickByItem: Boolean = false,
        val pickByStore: Boolean = false,
        val lockKeyboard: Boolean = false,
        val pickings: List<PickingListGroupedRow> = emptyList(),
        val pickingsByProduct: List<PickByItemRow> = emptyList(),
        val total: Int = 0,
        val loadingState: Loading = Loading.NONE,
        val errorMessage: String = "",
        val keyword: String = "",
        val page: Int = 1,
        val productPage: Int = 1,
        val productSort: SortItem? = null,
        val showSortList: Boolean = false,
    ) : UiState

    /**
     * Object events carry nothing; class events carry the row, sort, keyword or tab they act on.
     */
    sealed class Event : UiEvent {
        /**
         * Store-tab row; its product-tab counterpart is OnNavToProductPickingDetail.
         */
        data class OnNavToPickingDetail(val pick: PickingListGroupedRow) : Event()
        data object ClearError : Event()
        data class OnChangeSort(val sort: SortItem) : Event()
        /**
         * Carries the wanted value of showSortList.
         */
        data class OnShowSortList(val showSortList: Boolean) : Event()
        data object ReloadScreen : Event()
        data object OnReachedEnd : Event()
        data class OnSearch(val keyword: String) : Event()
        data object OnRefresh : Event()
        data object OnBackPressed : Event()
        /**
         * Switches between the two tabs; State starts on Store.
         */
        data class OnSelectPickingType(val type: PickingType) : Event()
        data class OnNavToProductPickingDetail(val pick: PickByItemRow) : Event()
    }

    /**
     * One-shot navigation requests, as opposed to State, which is drawn again on every change.
     */
    sealed class Effect : UiSideEffect {
        data class NavToPickingDetail(val pick: PickingListGroupedRow) : Effect()
        data object NavBack : Effect()
        /**
         * Carries a product-tab row, whereas NavToPickingDetail carries a store row.
         */
        data class NavToPickProductDetail(val pick: PickByItemRow) : Effect()
    }

    /** The two tabs: pick a store's order, or pick one product for all its orderers. */
    enum class PickingType {
        Store,
        Product
    }
}
