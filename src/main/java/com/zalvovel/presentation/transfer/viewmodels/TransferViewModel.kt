/*
 * Drives the transfer screen. onEvent turns each screen event into a State copy and, where data is
 * needed, launches a repository flow in viewModelScope whose results are copied back into State.
 * Both paged lists share transferList and page, and listJob lets only one list load run at a time,
 * so a new query cancels the old one before its rows can append. A stock change takes three steps:
 * OnSelectRow fills the sheet, checkChange validates it and swaps the sheet for a confirm
 * question, and changeStatus sends it. Product statuses and warehouse locations are fetched only
 * while their lists are empty.
 */
package com.zalvovel.presentation.transfer.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.common.utils.withEnglishDigits
import com.zalvovel.data.transfer.TransferRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.transfer.contracts.TransferContract.Effect
import com.zalvovel.presentation.transfer.contracts.TransferContract.Event
import com.zalvovel.presentation.transfer.contracts.TransferContract.State
import com.zalvovel.presentation.transfer.contracts.TransferContract.TransferTab
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The warehouse's stock by location and product status, and the changes made to it: a stock row
 * can move, whole or in part, to another status and, optionally, another location.
 */
class TransferViewModel(
    private val repository: TransferRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Every field starts at its default; init then fills in the warehouse and the keyboard lock.
     */
    override fun setInitState(): State = State()

    init {
        // The warehouse is copied once, but lockKeyboard is followed for the life of the view
        // model, so later changes reach the screen.
        setState { copy(warehouse = prefs.warehouse) }
        prefs.lockKeyboard
            .onEach { setSuspendedState { copy(lockKeyboard = it) } }
            .launchIn(viewModelScope)
    }

    /**
     * Read on each use, so it follows state.warehouse; with no warehouse, the queries get 0L.
     */
    private val warehouseId get() = state.warehouse?.id ?: 0L

    /**
     * Holds the list load in flight; it is cancelled before each new load, so rows from an older
     * query or page never land in the new list.
     */
    private var listJob: Job? = null

    /** The inventory tab from its first page. */
    fun getInventoryList() {
        // Resets to page one with an empty list, so the load appends to nothing.
        setState { copy(loadingState = Loading.LOADING, page = 1, transferList = emptyList()) }
        loadInventoryPage()
    }

    /** The transfer tab from its first page. */
    fun getTransferList() {
        setState { copy(loadingState = Loading.LOADING, page = 1, transferList = emptyList()) }
        loadTransferPage()
    }

    // Appends the state's page; then tells whether there is another.
    private fun loadInventoryPage() {
        listJob?.cancel()
        listJob = viewModelScope.launch {
            repository.getInventoryList(
                warehouseId, state.keyword.text.trim(), state.locationFilter.text.trim(), state.page,
                state.sort.sort, state.sort.order.value
            ).catch { InventoryListErrorHandler(this@TransferViewModel)(it) }
                .collect(InventoryListResultCollector(this@TransferViewModel))
            // Runs only after the list flow completes, because both are collected in turn in this
            // coroutine, so it compares the grown list with the total just received; for example,
            // 40 rows held of 55 gives true. A cancelled job never reaches this line.
            flowOf(state.transferList.size < state.inventoryTotal).collect(BooleanStateCollector(this@TransferViewModel))
        }
    }

    private fun loadTransferPage() {
        listJob?.cancel()
        listJob = viewModelScope.launch {
            repository.getTransferList(
                warehouseId, state.transferKeyword.text.trim(), state.date, state.page,
                state.sort.sort, state.sort.order.value
            ).catch { InventoryListErrorHandler(this@TransferViewModel)(it) }
                .collect { result ->
                    setSuspendedState { copy(loadingState = Loading.NONE) }
                    // Loading ends on every result, errors included, because OnReachEnd only pages
                    // while loading is NONE.
                    when (result) {
                        is BaseResult.Error -> setSuspendedState { copy(errorMessage = result.message) }
                        is BaseResult.Success -> setSuspendedState {
                            // Appends the rows to the earlier pages; a missing body adds nothing
                            // and sets the total to 0, which ends paging.
                            copy(transferList = transferList + result.data?.rows.orEmpty(), transferTotal = result.data?.total ?: 0)
                        }
                        BaseResult.UnAuthorized -> Unit
                    }
                }
            // Runs the same next-page check as the inventory tab, against transferTotal.
            flowOf(state.transferList.size < state.transferTotal).collect(BooleanStateCollector(this@TransferViewModel))
        }
    }

    /**
     * Restarts the selected tab at page one with the current filters and sort.
     */
    private fun reload() = if (state.selectedTab == TransferTab.Inventory) getInventoryList() else getTransferList()

    /**
     * An error or an empty answer leaves productStatuses empty, so the next FetchData or opening
     * of the status list asks again.
     */
    private fun getProductStatuses() {
        viewModelScope.launch {
            repository.getProductStatuses()
                .catch { ProductStatusesErrorHandler(this@TransferViewModel)(it) }
                .collect { result ->
                    when (result) {
                        is BaseResult.Error -> setSuspendedState { copy(errorMessage = result.message) }
                        is BaseResult.Success -> setSuspendedState { copy(productStatuses = result.data?.rows.orEmpty()) }
                        BaseResult.UnAuthorized -> Unit
                    }
                }
        }
    }

    /**
     * An error or an empty answer leaves locations empty, so the next opening of the location list
     * asks again.
     */
    private fun getWarehouseLocations() {
        viewModelScope.launch {
            repository.getWarehouseLocations(warehouseId, "")
                .catch { setSuspendedState { copy(errorMessage = it.message.orEmpty()) } }
                .collect { result ->
                    when (result) {
                        is BaseResult.Error -> setSuspendedState { copy(errorMessage = result.message) }
                        is BaseResult.Success -> setSuspendedState { copy(locations = result.data?.rows.orEmpty()) }
                        BaseResult.UnAuthorized -> Unit
                    }
                }
        }
    }

    /** The question before a change, or why the change cannot be made. */
    private fun checkChange() {
        // With no selected row there is nothing to check and no message is shown.
        val row = state.selectedRow ?: return
        val status = state.selectedStatus
        // Text that does not parse, an empty field included, becomes null and fails the quantity
        // check.
        val quantity = state.quantity.text.withEnglishDigits().toDoubleOrNull()
        val toLocation = state.toLocation.text.trim()
        // The checks run in order and the first failure wins; for example, a row holding 12 with
        // 15 entered fails the stock check even when the status and location are unchanged.
        val problem = when {
            status == null -> "Select the new product status"
            quantity == null || quantity <= 0 -> "The quantity must be more than zero"
            quantity > row.quantity -> "At most ${row.quantity.removeZeroDecimal()} is in stock"
            // A change must alter something: the same status with no location, or with the row's
            // own location, is rejected, while the same status with a new location is a plain
            // move.
            status.quiddityTypeID == row.quiddityTypeID && (toLocation.isEmpty() || toLocation == row.locationCode) ->
                "Select another status or location"
            else -> null
        }
        // On a problem only the error is set, so the sheet stays open behind it.
        if (problem != null) return setState { copy(errorMessage = problem) }
        // Naming the row's own location counts as no move, matching the check above.
        val place = if (toLocation.isEmpty() || toLocation == row.locationCode) "" else " at $toLocation"
        setState {
            copy(
                showSheet = false,
                confirmMessage = "Change ${quantity!!.removeZeroDecimal()} of ${row.productName ?: row.productCode ?: ""} " +
                        "from ${row.quiddityTypeTitle ?: ""} to ${status!!.quiddityTypeTitle ?: ""}$place?"
            )
        }
    }

    private fun changeStatus() {
        val row = state.selectedRow ?: return
        val status = state.selectedStatus ?: return
        // The flag is set before the launch, so a quick second confirm sees it and returns.
        if (state.isChangeStatusLoading) return
        setState { copy(isChangeStatusLoading = true) }
        viewModelScope.launch {
            repository.changeStatus(
                id = row.id,
                quiddityTypeId = status.quiddityTypeID,
                quantity = state.quantity.text.withEnglishDigits().toDouble(),
                toLocationCode = state.toLocation.text.trim(),
                description = listOf(state.referenceNumber.text.trim(), state.description.text.trim())
                    .filter { it.isNotEmpty() }.joinToString(" - ")
            ).catch { ChangeStatusErrorHandler(this@TransferViewModel)(it) }
                .collect(ChangeStatusResultCollector(this@TransferViewModel))
        }
    }

    /**
     * Maps each event to a State copy, a load, a change step or the NavBack effect.
     */
    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                reload()
                // Statuses are requested only while none are held, so later fetches reuse them.
                if (state.productStatuses.isEmpty()) getProductStatuses()
            }
            Event.OnRefresh -> {
                reload()
                // Set after reload so that REFRESHING replaces the LOADING which reload sets; in
                // the other order the list would show as loading instead.
                setState { copy(loadingState = Loading.REFRESHING) }
            }
            Event.OnReachEnd -> if (state.hasNextPage && state.loadingState == Loading.NONE) {
                // hasNextPage is cleared until the load reports again, so repeated end events
                // cannot ask for the same page twice; for example, page 2 becomes 3 and only page
                // 3 is requested.
                setState { copy(loadingState = Loading.LOADING, page = page + 1, hasNextPage = false) }
                // Calls the page loaders directly, skipping the reset in getInventoryList and
                // getTransferList, so the rows already held stay.
                if (state.selectedTab == TransferTab.Inventory) loadInventoryPage() else loadTransferPage()
            }
            is Event.OnSelectTab -> if (event.tab != state.selectedTab) {
                // The sheet belongs to a row of the old list, so it closes on any tab switch.
                setState { copy(selectedTab = event.tab, selectedRow = null, showSheet = false) }
                reload()
            }
            is Event.OnKeywordChange -> {
                val changed = event.keyword.text != state.keyword.text
                setState { copy(keyword = event.keyword) }
                if (changed) getInventoryList()
            }
            is Event.OnLocationFilterChange -> {
                val changed = event.location.text != state.locationFilter.text
                setState { copy(locationFilter = event.location) }
                if (changed) getInventoryList()
            }
            is Event.OnTransferKeywordChange -> {
                val changed = event.keyword.text != state.transferKeyword.text
                setState { copy(transferKeyword = event.keyword) }
                if (changed) getTransferList()
            }
            is Event.OnDateChange -> {
                setState { copy(dateText = event.dateText, date = event.date, showDatePicker = false) }
                // A date change always reloads, even when the same date is picked again.
                getTransferList()
            }
            Event.OnShowDatePicker -> setState { copy(showDatePicker = true) }
            Event.OnDismissDatePicker -> setState { copy(showDatePicker = false) }
            Event.OnShowSortList -> setState { copy(showSortList = true) }
            Event.OnDismissSortList -> setState { copy(showSortList = false) }
            is Event.OnSortChange -> {
                setState { copy(sort = event.sort, showSortList = false) }
                reload()
            }
            // A row opens the sheet with its whole quantity and nothing chosen yet.
            is Event.OnSelectRow -> setState {
                copy(
                    selectedRow = event.row,
                    showSheet = event.row != null,
                    quantity = TextFieldValue(event.row?.quantity?.removeZeroDecimal() ?: ""),
                    toLocation = TextFieldValue(),
                    referenceNumber = TextFieldValue(),
                    description = TextFieldValue(),
                    selectedStatus = null
                )
            }
            is Event.OnQuantityChange -> setState { copy(quantity = event.quantity) }
            is Event.OnToLocationChange -> setState { copy(toLocation = event.location) }
            is Event.OnReferenceNumberChange -> setState { copy(referenceNumber = event.referenceNumber) }
            is Event.OnDescriptionChange -> setState { copy(description = event.description) }
            Event.OnShowStatusList -> {
                setState { copy(showStatusList = true) }
                // Fetched here as well in case the request from FetchData failed or returned
                // nothing.
                if (state.productStatuses.isEmpty()) getProductStatuses()
            }
            Event.OnDismissStatusList -> setState { copy(showStatusList = false) }
            is Event.OnSelectStatus -> setState { copy(selectedStatus = event.status, showStatusList = false) }
            Event.OnShowLocationList -> {
                setState { copy(showLocationList = true) }
                if (state.locations.isEmpty()) getWarehouseLocations()
            }
            Event.OnDismissLocationList -> setState { copy(showLocationList = false) }
            is Event.OnSelectLocation -> setState {
                copy(toLocation = TextFieldValue(event.location.locationCode ?: ""), showLocationList = false)
            }
            Event.OnChangeStatus -> checkChange()
            // The sheet comes back only if a row is still selected, with its entries kept.
            Event.OnDismissConfirm -> setState { copy(confirmMessage = null, showSheet = selectedRow != null) }
            Event.OnConfirmChange -> changeStatus()
            Event.CloseError -> setState { copy(errorMessage = "") }
            Event.CloseSuccess -> setState { copy(successMessage = "") }
            Event.OnNavBack -> setEffect { Effect.NavBack }
        }
    }
}
