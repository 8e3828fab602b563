/*
 * Defines the vocabulary of the shipping screen: its tabs, its bottom sheets and the shipping
 * commands that need confirming, plus the events the UI sends, the state it draws and the one-off
 * effects it reacts to. Event values carry user input and requests, either with no payload or with
 * the row or text they refer to. State is an immutable snapshot in which every field has a
 * default, so a bare State() is the empty screen; its sort starts as the first entry of sortList,
 * newest created first. Effect carries navigation, which is meant to happen once rather than stay
 * in state.
 */
package com.zalvovel.presentation.shipping.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.checking.models.PalletStatusRow
import com.zalvovel.data.shipping.models.CustomerPalletIsNotInShippingRow
import com.zalvovel.data.shipping.models.DriverModel
import com.zalvovel.data.shipping.models.PalletInShippingRow
import com.zalvovel.data.shipping.models.PalletTypeRow
import com.zalvovel.data.shipping.models.ShippingCustomerRow
import com.zalvovel.data.shipping.models.ShippingDetailListOfPalletRow
import com.zalvovel.data.shipping.models.ShippingPalletManifestRow
import com.zalvovel.data.shipping.models.ShippingRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * A plain class used only as a namespace for the nested types; it holds no state of its own.
 */
class ShippingContract {

    /** The list of shippings, or the pallets of the chosen one. */
    enum class ShippingTab { Shipping, Pallet }

    /** The bottom sheets: a new shipping, pallets to hand over, one pallet's type and condition, a loaded pallet's products. */
    enum class ShippingSheet { Create, AddPallet, EditPallet, PalletInfo }

    /** The commands on one shipping, each asked for in a dialog first. */
    enum class ShippingAction(val title: String) {
        /**
         * The title is the text shown for the command and differs from the enum name for two
         * entries; for example, Invoice shows as "Create Invoice". State.pendingAction holds the
         * one awaiting confirmation.
         */
        Confirm("Confirm"), Rollback("Rollback"), Invoice("Create Invoice"), RSInterface("Send to RS")
    }

    /**
     * Sealed, so a when over Event can list every case and the compiler flags any that is missed.
     * Data objects carry nothing; data classes name the row, text or flag the input is about.
     */
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object OnRefresh : Event()
        data object OnReachEnd : Event()
        data object OnNavBack : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
        data object OnSearch : Event()
        data object OnClearSearch : Event()
        data object OnDismissDialog : Event()
        /**
         * Carries no payload; State holds the command awaiting confirmation and its shipping in
         * pendingAction and actionShipping.
         */
        data object OnConfirmAction : Event()
        data object OnDismissSheet : Event()
        data object OnShowCreate : Event()
        data object OnShowAddPallet : Event()
        data object OnCreateShipping : Event()
        data object OnAddPallets : Event()
        data object OnCreatePallet : Event()
        data object OnScanDriver : Event()
        data object OnAddBarcode : Event()
        data object OnPrintInvoice : Event()
        data object OnBackToList : Event()
        data object OnClearBarcode : Event()
        data object OnClearDriver : Event()
        data object OnRemoveEditedPallet : Event()
        data object OnShowDriverScanner : Event()
        /**
         * Carries the whole TextFieldValue, so selection and composition travel with the typed
         * text, not only the string; State keeps it in search, apart from the plain keyword
         * string.
         */
        data class OnSearchChange(val search: TextFieldValue) : Event()
        data class OnSelectTab(val tab: ShippingTab) : Event()
        data class OnShippingClick(val shipping: ShippingRow) : Event()
        data class OnNavToDetail(val shipping: ShippingRow) : Event()
        /**
         * These four requests match the four ShippingAction entries one to one, and each names the
         * shipping it targets.
         */
        data class OnConfirmShipping(val shipping: ShippingRow) : Event()
        data class OnRollbackShipping(val shipping: ShippingRow) : Event()
        data class OnCreateInvoice(val shipping: ShippingRow) : Event()
        data class OnCreateRSInterface(val shipping: ShippingRow) : Event()
        data class OnLoadPallets(val shipping: ShippingRow) : Event()
        data class OnSelectCustomer(val customer: ShippingCustomerRow) : Event()
        data class OnDriverCodeChange(val driverCode: TextFieldValue) : Event()
        data class OnCarNumberChange(val carNumber: TextFieldValue) : Event()
        data class OnBarcodeChange(val barcode: TextFieldValue) : Event()
        /**
         * The scanned text arrives as a plain String, unlike typed input, which comes as a
         * TextFieldValue.
         */
        data class OnScanResult(val barcode: String) : Event()
        data class OnSelectPalletType(val palletType: PalletTypeRow) : Event()
        data class OnSelectPalletStatus(val palletStatus: PalletStatusRow) : Event()
        /**
         * Toggles one pallet among those not yet in the shipping; State lists these in
         * customerPallets and the chosen ones in selectedPallets.
         */
        data class OnTogglePallet(val pallet: CustomerPalletIsNotInShippingRow) : Event()
        /**
         * One event serves both directions: true asks to select all pallets and false asks to
         * clear the selection.
         */
        data class OnSelectAllPallets(val select: Boolean) : Event()
        data class OnPalletClick(val pallet: PalletInShippingRow) : Event()
        data class OnUpdatePallet(val pallet: PalletInShippingRow) : Event()
        /**
         * Carries the same row type as OnDeletePallet; State.removePallet holds a single such row,
         * and State.removeManifest does the same for manifest rows.
         */
        data class OnRemovePallet(val pallet: PalletInShippingRow) : Event()
        data class OnDeletePallet(val pallet: PalletInShippingRow) : Event()
        data class OnManifestClick(val manifest: ShippingPalletManifestRow) : Event()
        data class OnRemoveManifest(val manifest: ShippingPalletManifestRow) : Event()
        data class OnDeleteManifest(val manifest: ShippingPalletManifestRow) : Event()
        /**
         * Each OnShow… event uses one Boolean to both open and close its list, matching a flag in
         * State such as showSortList or showScanner.
         */
        data class OnShowSortList(val show: Boolean) : Event()
        data class OnChangeSort(val sort: SortItem) : Event()
        data class OnShowScanner(val show: Boolean) : Event()
        data class OnShowCustomerList(val show: Boolean) : Event()
        data class OnShowPalletTypeList(val show: Boolean) : Event()
        data class OnShowPalletStatusList(val show: Boolean) : Event()
        /**
         * Carries a message as text; State keeps its error as a String whose default is empty, and
         * CloseError is the matching event to dismiss it.
         */
        data class OnError(val message: String) : Event()
    }

    /**
     * The shippings of the warehouse (searched, sorted, paged), the chosen shipping's loaded pallets
     * (manifest) and handed-over pallets, and what the sheets and dialogs are editing.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val warehouse: WarehouseModel? = null,
        val lockKeyboard: Boolean = false,
        val tab: ShippingTab = ShippingTab.Shipping,
        val search: TextFieldValue = TextFieldValue(),
        val keyword: String = "",
        val page: Int = 1,
        val list: List<ShippingRow> = emptyList(),
        val rowCount: Int = 0,
        val sortList: List<SortItem> = listOf(
            SortItem("Created", "CreatedOn", Order.Desc),
            SortItem("Created", "CreatedOn", Order.Asc),
            SortItem("Shipping Number", "ShippingNumber", Order.Asc),
            SortItem("Customer", "CustomerName", Order.Asc)
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        val selectedShipping: ShippingRow? = null,
        val manifestList: List<ShippingPalletManifestRow> = emptyList(),
        val palletList: List<PalletInShippingRow> = emptyList(),
        val barcode: TextFieldValue = TextFieldValue(),
        val showScanner: Boolean = false,
        val scanForDriver: Boolean = false,
        val pendingAction: ShippingAction? = null,
        val actionShipping: ShippingRow? = null,
        val removePallet: PalletInShippingRow? = null,
        val removeManifest: ShippingPalletManifestRow? = null,
        val isActing: Boolean = false,
        val sheet: ShippingSheet? = null,
        val isSaving: Boolean = false,
        val customers: List<ShippingCustomerRow> = emptyList(),
        val showCustomerList: Boolean = false,
        val selectedCustomer: ShippingCustomerRow? = null,
        val driverCode: TextFieldValue = TextFieldValue(),
        val driver: DriverModel? = null,
        val carNumber: TextFieldValue = TextFieldValue(),
        val customerPallets: List<CustomerPalletIsNotInShippingRow> = emptyList(),
        val selectedPallets: List<CustomerPalletIsNotInShippingRow> = emptyList(),
        val palletTypes: List<PalletTypeRow> = emptyList(),
        val showPalletTypeList: Boolean = false,
        val selectedPalletType: PalletTypeRow? = null,
        val palletStatuses: List<PalletStatusRow> = emptyList(),
        val showPalletStatusList: Boolean = false,
        val selectedPalletStatus: PalletStatusRow? = null,
        val editPallet: PalletInShippingRow? = null,
        val selectedManifest: ShippingPalletManifestRow? = null,
        val palletProducts: List<ShippingDetailListOfPalletRow> = emptyList()
    ) : UiState

    /**
     * Navigation is modelled as effects instead of State fields, so it is not part of the snapshot
     * that is drawn again on every change.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        /**
         * Carries the same ShippingRow type as the OnNavToDetail event, so the chosen shipping can
         * pass straight from the event into the effect.
         */
        data class NavToDetail(val shipping: ShippingRow) : Effect()
    }
}
