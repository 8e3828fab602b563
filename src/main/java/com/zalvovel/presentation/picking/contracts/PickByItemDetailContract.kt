/*
 * Defines the contract for a screen that lists one product's picking rows, with an immutable State
 * snapshot, the Events the screen can send, and one-shot Effects. State implements UiState, Event
 * implements UiEvent and Effect implements UiSideEffect, so all three fit the shared presentation
 * types. State keeps separate nullable slots for the row or detail chosen for confirm, modify and
 * reset, so each action tracks its own choice. Most actions come in pairs: a Select event with a
 * nullable argument, then an On event with a non-null one.
 */
package com.zalvovel.presentation.picking.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.picking.models.PickByItemRow
import com.zalvovel.data.picking.models.PickingItemByProductDetail
import com.zalvovel.data.picking.models.PickingItemByProductRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class PickByItemDetailContract {
    /**
     * Every field has a default, so State() is the starting screen. It opens on page 1 with an
     * empty list and keyword, no sort chosen and no error or toast. It also holds four preset sort
     * options: PartnerName and PartnerCode, each in ascending and descending order.
     */
    data class State(
        val list: List<PickingItemByProductRow> = emptyList(),
        val keyword: String = "",
        val loadingState: Loading = Loading.NONE,
        val page: Int = 1,
        val sortList: List<SortItem> = listOf(
            SortItem(title = "Orderer Name A-Z", sort = "PartnerName", order = Order.Asc),
            SortItem(title = "Orderer Name Z-A", sort = "PartnerName", order = Order.Desc),
            SortItem(title = "Orderer Code A-Z", sort = "PartnerCode", order = Order.Asc),
            SortItem(title = "Orderer Code Z-A", sort = "PartnerCode", order = Order.Desc),
        ),
        val sort: SortItem? = null,
        val error: String = "",
        val toast: String = "",
        val isConfirming: Boolean = false,
        val showSortList: Boolean = false,

        val lockKeyboard: Boolean = false,

        val warehouse: WarehouseModel? = null,

        val selectedDetailForConfirm: PickingItemByProductDetail? = null,
        val selectedDetailForModify: PickingItemByProductDetail? = null,
        val selectedItemForConfirm: PickingItemByProductRow? = null,
        val selectedItemForModify: PickingItemByProductRow? = null,
        val selectedItemForReset: PickingItemByProductRow? = null,

        val rowCount: Int = 0,
        val master: PickByItemRow? = null,
        val quantity: TextFieldValue = TextFieldValue(),
        val isPickByQuantity: Boolean = false,
        val isModifying: Boolean = false,
        val haveModify: Boolean = false,
        val hasPickAppending: Boolean = false,
    ) : UiState

    /**
     * Select events take nullable arguments, while the On events that act on a chosen row or
     * detail take non-null ones.
     */
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data class OnSearch(val keyword: String) : Event()
        /**
         * Carries a whole SortItem, which bundles the title, the sort field and the Order.
         */
        data class OnSortChange(val sort: SortItem) : Event()
        data class ShowSortList(val show: Boolean) : Event()
        data object Refresh : Event()
        data object ReachEnd : Event()
        data object OnNavBack : Event()
        data object CloseError : Event()
        data object CloseToast : Event()

        data class SelectItemForConfirm(val item: PickingItemByProductRow?) : Event()
        data class SelectDetailForConfirm(val item: PickingItemByProductDetail?) : Event()
        data class OnConfirmDetail(val item: PickingItemByProductDetail) : Event()
        data class OnConfirmItem(val item: PickingItemByProductRow) : Event()

        data class SelectItemForReset(val item: PickingItemByProductRow?) : Event()

        data class SelectItemForModify(val item: PickingItemByProductRow?) : Event()
        data class SelectDetailForModify(val detail: PickingItemByProductDetail?) : Event()
        /**
         * The isReset flag travels with the row, so one event type serves both modifying and
         * resetting.
         */
        data class OnModifyItem(val item: PickingItemByProductRow, val isReset: Boolean) : Event()
        data class OnModifyDetail(val item: PickingItemByProductDetail) : Event()

        /**
         * Uses a TextFieldValue rather than a String, so the cursor and selection travel with the
         * typed quantity.
         */
        data class ChangeQuantity(val quantity: TextFieldValue) : Event()
    }


    /**
     * Both effects are singletons with no data, used as one-time signals rather than as lasting
     * state.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        data object ScrollTop : Effect()
    }
}
