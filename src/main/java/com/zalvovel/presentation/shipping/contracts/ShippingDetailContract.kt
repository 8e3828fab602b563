/*
 * Declares the pallet screen's contract: the events the view sends, the state it draws and the one
 * effect it reacts to. ShippingDetailViewModel takes each Event in onEvent, replaces State with
 * copy-based reducers and emits Effect.NavBack to leave the screen. Besides the pallet groups, the
 * state holds the pending barcode, the chosen sort, the tapped pallet's products and the pallet
 * marked for deletion.
 */
package com.zalvovel.presentation.shipping.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.shipping.models.PalletManifest
import com.zalvovel.data.shipping.models.ShippingDetailListOfPalletRow
import com.zalvovel.data.shipping.models.ShippingRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class ShippingDetailContract {
    /**
     * ShippingDetailViewModel.onEvent handles these; FetchData and OnRefresh both reload the
     * pallets and differ only in the Loading value they set.
     */
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object OnRefresh : Event()
        data object OnNavBack : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
        data object OnAddPallet : Event()
        data object OnDismissProducts : Event()
        /**
         * Carries the whole TextFieldValue, so the selection travels with the text into state.
         */
        data class OnBarcodeChange(val barcode: TextFieldValue) : Event()
        data class OnPalletClick(val pallet: PalletManifest) : Event()
        data object OnClearBarcode : Event()
        data object OnDismissDelete : Event()
        /**
         * OnSelectForDelete only marks a pallet; OnDeletePallet sends the removal and is dropped
         * while another removal is still running.
         */
        data class OnSelectForDelete(val pallet: PalletManifest) : Event()
        data class OnDeletePallet(val pallet: PalletManifest) : Event()
        /**
         * OnChangeSort re-sorts the groups already loaded and closes the list, with no new
         * request.
         */
        data class OnShowSortList(val show: Boolean) : Event()
        data class OnChangeSort(val sort: SortItem) : Event()
    }

    /**
     * One shipping's loaded pallets, grouped by the customer whose goods they carry; a scanned barcode loads
     * one more pallet, a tapped pallet shows its products.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val warehouse: WarehouseModel? = null,
        val lockKeyboard: Boolean = false,
        val shipping: ShippingRow? = null,
        val groups: List<PalletCustomerGroup> = emptyList(),
        val palletCount: Int = 0,
        val sortList: List<SortItem> = listOf(
            SortItem("Barcode", "PalletBarcode", Order.Asc),
            SortItem("Barcode", "PalletBarcode", Order.Desc),
            SortItem("Quantity", "Quantity", Order.Asc),
            SortItem("Quantity", "Quantity", Order.Desc)
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        val barcode: TextFieldValue = TextFieldValue(),
        val isSaving: Boolean = false,
        val selectedPallet: PalletManifest? = null,
        val palletProducts: List<ShippingDetailListOfPalletRow> = emptyList(),
        val selectedForDelete: PalletManifest? = null,
        val isDeleting: Boolean = false
    ) : UiState

    /**
     * NavBack is the only effect, emitted straight from OnNavBack.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
    }
}
