/*
 * Declares the state, events and effects that CountingDetailByPartnerViewModel works with for one
 * sender's delivered products. State holds a list that grows page by page, with rowCount as the
 * server's total, plus the keyword and one of four sort choices. Event covers search, sort,
 * paging, refresh, closing messages and navigation, and Effect carries the navigation out.
 */
package com.zalvovel.presentation.counting.contracts

import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.receiving.model.ReceivingByPartnerRow
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class CountingPartnerDetailContract {

    /**
     * The products a sender delivered, each with its worker tasks. master is the sender's row of
     * the counting list.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val master: ReceivingByPartnerRow? = null,
        val warehouse: WarehouseModel? = null,
        val keyword: String = "",
        val lockKeyboard: Boolean = false,
        val list: List<ReceivingDetailByPartnerRow> = emptyList(),
        val rowCount: Int = 0,
        val page: Int = 1,
        val showSortList: Boolean = false,
        val sortList: List<SortItem> = listOf(
            SortItem("Product Name A-Z", "ProductName", Order.Asc),
            SortItem("Product Name Z-A", "ProductName", Order.Desc),
            SortItem("Product Code A-Z", "ProductCode", Order.Asc),
            SortItem("Product Code Z-A", "ProductCode", Order.Desc)
        ),
        val sort: SortItem = sortList.first()
    ) : UiState

    /**
     * OnSearch and OnSortChange make the list start over from page 1, while OnReachEnd asks for
     * one more page only after a full page of 10.
     */
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data class OnSearch(val keyword: String) : Event()
        data class OnShowSortList(val show: Boolean) : Event()
        data class OnSortChange(val sort: SortItem) : Event()
        data object OnReachEnd : Event()
        data object OnRefresh : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
        data object OnNavBack : Event()
        data class OnNavToProductCount(val receiving: ReceivingDetailByPartnerRow) : Event()
        data class OnNavDetailCount(val receiving: ReceivingDetailRow) : Event()
    }

    /**
     * Each navigation event becomes the Effect with the same row, so the product or task row
     * chosen in the list is handed on unchanged.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        data class NavToDetailCount(val receiving: ReceivingDetailRow) : Effect()
        data class NavToProductCount(val receiving: ReceivingDetailByPartnerRow) : Effect()
    }
}
