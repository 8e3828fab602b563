/*
 * Describes the pallet products screen as data for PalletProductViewModel. The screen sends Event
 * objects, and the view model answers with a new immutable State copy and, for one-off actions, an
 * Effect. The paging, search and sort fields drive the product list. The two barcode fields, the
 * sheet flag and the busy flags drive confirming the pallet and adding boxes.
 */
package com.zalvovel.presentation.pallet.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.pallet.model.PalletConfirmRow
import com.zalvovel.data.pallet.model.PalletManifestProductRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * The products on one pallet: scanning a product puts one more box of it on the pallet, and the
 * pallet can be confirmed from here once its barcode is scanned.
 */
class PalletProductContract {

    /**
     * Every field has a default, so State() is the screen before anything loads. Page counts from
     * 1, and sort defaults to the first entry of sortList, "Product Name A-Z". Passing an empty
     * sortList without also passing a sort makes construction throw, because first() has nothing
     * to return.
     */
    data class State(
        val pallet: PalletConfirmRow? = null,
        val loadingState: Loading = Loading.NONE,
        val list: List<PalletManifestProductRow> = listOf(),
        val total: Int = 0,
        val page: Int = 1,
        val keyword: String = "",
        val sortList: List<SortItem> = listOf(
            SortItem("Product Name A-Z", "ProductName", Order.Asc),
            SortItem("Product Name Z-A", "ProductName", Order.Desc),
            SortItem("Quantity 9-0", "Quantity", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        val palletBarcode: TextFieldValue = TextFieldValue(),
        val productBarcode: TextFieldValue = TextFieldValue(),
        val showConfirmSheet: Boolean = false,
        val isConfirming: Boolean = false,
        val isSavingBox: Boolean = false,
        val error: String = "",
        val toast: String = "",
        val lockKeyboard: Boolean = false,
        val warehouse: WarehouseModel? = null
    ) : UiState

    /**
     * OnConfirm and OnManifestBox carry no data. The view model reads the barcodes already put
     * into State through OnPalletChange and OnProductChange.
     */
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data class OnSearch(val keyword: String) : Event()
        data object OnRefresh : Event()
        data object OnReachEnd : Event()
        data class OnSortChange(val sort: SortItem) : Event()
        data class OnShowSortList(val show: Boolean) : Event()
        data class OnPalletChange(val pallet: TextFieldValue) : Event()
        data class OnProductChange(val product: TextFieldValue) : Event()
        data class OnShowConfirmSheet(val show: Boolean) : Event()
        data object OnConfirm : Event()
        data object OnManifestBox : Event()
        data class OnError(val message: String) : Event()
        data object OnNavBack : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
    }

    /**
     * Effects go out through setEffect instead of being kept in State. PalletProductViewModel
     * sends NavBack after a confirmed pallet or a back press, and FocusProduct after a box is
     * added.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        data object FocusProduct : Effect()
    }
}
