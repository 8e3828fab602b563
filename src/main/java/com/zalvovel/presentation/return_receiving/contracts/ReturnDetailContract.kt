/*
 * Describes the screen for the lines of one return as three types shared by the view model and the
 * UI: an immutable State, the Event values the UI sends and the Effect values sent back once.
 * ReturnDetailViewModel handles each Event in onEvent, builds the next State with copy and emits
 * NavBack as its only Effect. The list part pages through rows with a keyword and a sort. The add
 * part holds a small form whose product is looked up from the barcode before the line is saved.
 */
package com.zalvovel.presentation.return_receiving.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.return_receiving.models.Product
import com.zalvovel.data.return_receiving.models.ReturnDetailRow
import com.zalvovel.data.return_receiving.models.ReturnRow
import com.zalvovel.data.transfer.models.ProductStatusRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * Holds no members of its own and only groups State, Event and Effect under one name. In State,
 * sortItem defaults to the first entry of sortList, Product Code A-Z, and each SortItem pairs a
 * label with the field and order passed to the list request. The expiry date is kept twice:
 * selectedExpireDate is sent with the line and showExpireDate is shown in the form.
 */
class ReturnDetailContract {

    /**
     * The lines of one return. The add sheet takes a barcode (a product found by it), a quantity,
     * the status the goods came back in and, for products that expire, the expiry date.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val master: ReturnRow? = null,
        val warehouse: WarehouseModel? = null,
        val keyword: String = "",
        val lockKeyboard: Boolean = false,
        val page: Int = 1,
        val list: List<ReturnDetailRow> = emptyList(),
        val rowCount: Int = 0,
        val selectedForDelete: ReturnDetailRow? = null,
        val isDeleting: Boolean = false,
        val showSortList: Boolean = false,
        val sortList: List<SortItem> = listOf(
            SortItem("Product Code A-Z", "ProductCode", Order.Asc),
            SortItem("Product Code Z-A", "ProductCode", Order.Desc),
            SortItem("Product Name A-Z", "ProductName", Order.Asc),
            SortItem("Product Name Z-A", "ProductName", Order.Desc),
        ),
        val sortItem: SortItem = sortList.first(),
        val showAdd: Boolean = false,
        val barcode: TextFieldValue = TextFieldValue(),
        val quantity: TextFieldValue = TextFieldValue(),
        val batch: TextFieldValue = TextFieldValue(),
        val productStatus: ProductStatusRow? = null,
        val selectedProduct: Product? = null,
        val showExpireDate: String = "",
        val isSaving: Boolean = false,
        val showDatePicker: Boolean = false,
        val selectedExpireDate: String = "",
        val showProductStatusList: Boolean = false,
        val productStatusList: List<ProductStatusRow> = emptyList(),
        val showProductList: Boolean = false,
        val productList: List<Product> = emptyList(),
    ) : UiState

    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
        data object OnRefresh : Event()
        data object OnNavBack : Event()
        data class OnSearch(val keyword: String) : Event()
        data class ShowSortList(val show: Boolean) : Event()
        /**
         * A null row clears the selection and so closes the delete question; a row only marks it,
         * and OnConfirmDelete does the delete.
         */
        data class OnSelectForDelete(val row: ReturnDetailRow?) : Event()
        data object OnReachEnd : Event()
        data class ShowAdd(val show: Boolean) : Event()
        data object OnConfirmDelete : Event()
        data class OnSortChange(val sort: SortItem) : Event()
        data class ChangeBarcode(val barcode: TextFieldValue) : Event()
        /**
         * Looks up the products of the typed barcode; changing the barcode alone sends no request.
         */
        data object OnScanBarcode : Event()
        data class ChangeQuantity(val quantity: TextFieldValue) : Event()
        data class ChangeBatch(val batch: TextFieldValue) : Event()
        data class OnShowStatusList(val show: Boolean) : Event()
        data class ShowDatePicker(val show: Boolean) : Event()
        /**
         * Carries the date twice: date is what add() sends and showDate is what the form shows.
         */
        data class OnSelectExpireDate(val date: String, val showDate: String) : Event()
        data object OnAdd : Event()
        data class OnSelectStatus(val status: ProductStatusRow) : Event()
        data class OnShowProductList(val show: Boolean) : Event()
        data class OnSelectProduct(val product: Product) : Event()
    }

    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
    }
}
