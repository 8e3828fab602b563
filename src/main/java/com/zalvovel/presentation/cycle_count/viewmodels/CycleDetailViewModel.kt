/*
 * Runs the detail screen of one cycle count: it pages through the counted lines of the CycleRow it
 * was built with, adds a line, changes the quantity of a picked line and finishes the count. Each
 * request is launched in viewModelScope, and its flow's errors and results go to handler and
 * collector objects that hold this view model and change the state through it. State changes from
 * onEvent are reducers: companion functions of the event and the state, or of the state alone,
 * wrapped in selector and handler objects. Only one detail query runs at a time, since getDetails
 * cancels the one before it.
 */
package com.zalvovel.presentation.cycle_count.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.common.utils.withEnglishDigits
import com.zalvovel.data.cycle_count.CycleRepository
import com.zalvovel.data.cycle_count.models.CycleDetailModel
import com.zalvovel.data.cycle_count.models.CycleDetailRow
import com.zalvovel.data.cycle_count.models.CycleRow
import com.zalvovel.data.product_lot.ProductLotRepository
import com.zalvovel.data.transfer.models.ProductStatusModel
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract.Effect
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract.Event
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

// The Java state handlers of this package, as the reducers that setState takes.
@Suppress("UNCHECKED_CAST")
internal fun Function1<*, *>.reducer() = this as State.() -> State

/**
 * The requests are collected by the catch handlers and collectors of this package; they call back
 * into setState, setSuspendedState, setEffect and getDetails.
 */
class CycleDetailViewModel(
    private val repository: CycleRepository,
    private val productLotRepository: ProductLotRepository,
    private val prefs: Prefs,
    private val cycleToDetail: CycleRow
) : BaseViewModel<Event, State, Effect>() {

    /**
     * The provider's result is cast to State as it stands, so any other type would fail with a
     * ClassCastException when the initial state is built.
     */
    override fun setInitState(): State = InitialStateProvider(1).invoke() as State

    /**
     * The detail query now in flight, if any; it is kept only so that the next getDetails can
     * cancel it.
     */
    private var listJob: Job? = null

    /**
     * Keyword, page and sort are read from the state when the coroutine starts, so each caller in
     * onEvent reduces the state first and calls this after. Errors of the repository's flow go to
     * GetDetailsCatchHandler and its results to DetailsFlowCollector, both given this view model.
     */
    fun getDetails() {
        // Cancelling first means a slower, older query, such as page 1 of an old keyword, can't
        // deliver its rows after a newer one has started.
        listJob?.cancel()
        listJob = viewModelScope.launch {
            repository.getDetails(
                cycleCountId = cycleToDetail.cycleCountID,
                keyword = state.keyword,
                page = state.page,
                sort = state.sort.sort,
                order = state.sort.order.value
            ).catch(GetDetailsCatchHandler(this@CycleDetailViewModel))
                .collect(DetailsFlowCollector(this@CycleDetailViewModel))
        }
    }

    /**
     * Started once from init; no job is kept, so nothing here cancels it.
     */
    private fun getStatusList() {
        viewModelScope.launch {
            productLotRepository.getStatusList()
                .catch(StatusListErrorAction(this@CycleDetailViewModel))
                .collect(StatusListResultCollector(this@CycleDetailViewModel))
        }
    }

    /**
     * Checks the input before any request. Location and product must not be blank, and the
     * quantity, after withEnglishDigits, must parse as a Double. For example "12.5" gives 12.5,
     * while "" or "abc" give null, so only the error text is set and isAdding is left as it was.
     */
    private fun add() {
        val quantity = state.quantity.text.withEnglishDigits().toDoubleOrNull()
        if (state.location.text.isBlank() || state.productCode.text.isBlank() || quantity == null) {
            setState { copy(error = "Enter the location, the product and the counted quantity") }
            return
        }
        // isAdding is switched on before the request starts; nothing in this method turns it off
        // again.
        setState { copy(isAdding = true) }
        viewModelScope.launch {
            // Location and product codes are trimmed and passed through withEnglishDigits. The
            // batch number is only trimmed, and quiddityTypeId is null when no status has been
            // picked. All values are read from the state inside the coroutine.
            repository.add(
                cycleCountId = cycleToDetail.cycleCountID,
                locationCode = state.location.text.trim().withEnglishDigits(),
                productCode = state.productCode.text.trim().withEnglishDigits(),
                batchNumber = state.batchNumber.text.trim(),
                expireDate = state.expireDate,
                quiddityTypeId = state.selectedStatus?.quiddityTypeID,
                quantityCounted = quantity
            ).catch(AddCatchHandler(this@CycleDetailViewModel))
                .collect(AddResultCollector(this@CycleDetailViewModel))
        }
    }

    /**
     * Needs a picked row: with selectedRow null it returns without any message. The quantity must
     * parse as in add. The request sends the row's cycleCountDetailID with the sheet's expiry
     * date, status and trimmed justification.
     */
    private fun updateQuantity() {
        val row = state.selectedRow ?: return
        val quantity = state.quantity.text.withEnglishDigits().toDoubleOrNull()
        if (quantity == null) {
            setState { copy(error = "Enter the counted quantity") }
            return
        }
        // showProductQuantity is set to true before the request; this method never sets it back.
        setState { copy(showProductQuantity = true) }
        viewModelScope.launch {
            repository.updateQuantity(
                cycleCountDetailId = row.cycleCountDetailID,
                quantityCounted = quantity,
                expireDate = state.expireDate,
                quiddityTypeId = state.selectedStatus?.quiddityTypeID,
                justification = state.justification.text.trim()
            ).catch(UpdateQuantityErrorAction(this@CycleDetailViewModel))
                .collect(UpdateQuantityResultCollector(this@CycleDetailViewModel))
        }
    }

    /**
     * No check comes before finishing: isFinishing is set and the whole count is sent by its
     * cycleCountID.
     */
    private fun finishCycleCount() {
        setState { copy(isFinishing = true) }
        viewModelScope.launch {
            repository.finishCycleCount(cycleToDetail.cycleCountID)
                .catch(FinishCycleCountCatchHandler(this@CycleDetailViewModel))
                .collect(FinishCycleCountResultCollector(this@CycleDetailViewModel))
        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            // Each branch that changes the list reduces the state first and only then calls
            // getDetails, which reads keyword, page and sort from that new state.
            Event.FetchData -> {
                setState(StateSelector(10).reducer())
                getDetails()
            }
            Event.OnRefresh -> {
                setState(StateSelector(11).reducer())
                getDetails()
            }
            // With page 2 and 20 rows loaded, 2 * 10 <= 20, so page 3 is asked for. With 17 rows
            // the last page came back short, and nothing is fetched.
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only fetch more while the loaded pages are full
                if (state.page * 10 <= state.details.size) {
                    setState(StateSelector(13).reducer())
                    getDetails()
                }
            }
            is Event.OnSearch -> {
                setState(CycleDetailEventHandler(event, 9).reducer())
                getDetails()
            }
            Event.OnClearSearch -> {
                setState(StateSelector(7).reducer())
                getDetails()
            }
            is Event.OnSortChange -> {
                setState(SortItemStateHandler(event.sort, 0).reducer())
                getDetails()
            }
            is Event.OnShowSortList -> setState { copy(showSortList = event.show) }
            is Event.OnSelectRow -> setState(CycleDetailEventHandler(event, 1).reducer())
            Event.OnDeselectItem -> setState(StateSelector(12).reducer())
            is Event.OnQuantityChange -> setState(CycleDetailEventHandler(event, 4).reducer())
            is Event.OnJustificationChange -> setState(CycleDetailEventHandler(event, 13).reducer())
            is Event.OnExpireDateChange -> setState(CycleDetailEventHandler(event, 8).reducer())
            is Event.OnShowDatePicker -> setState(CycleDetailEventHandler(event, 11).reducer())
            is Event.OnShowStatusList -> setState(CycleDetailEventHandler(event, 3).reducer())
            is Event.OnSelectStatus -> setState(CycleDetailEventHandler(event, 12).reducer())
            is Event.OnShowScanner -> setState(CycleDetailEventHandler(event, 5).reducer())
            // OnUpdateQuantity, OnAdd and OnFinish call straight into the request methods, which
            // do their own input checks and set their own flags.
            Event.OnUpdateQuantity -> updateQuantity()
            is Event.OnShowAddDialog -> setState(CycleDetailEventHandler(event, 0).reducer())
            is Event.OnLocationChange -> setState(CycleDetailEventHandler(event, 10).reducer())
            is Event.OnProductChange -> setState(CycleDetailEventHandler(event, 6).reducer())
            is Event.OnBatchNumberChange -> setState(CycleDetailEventHandler(event, 7).reducer())
            Event.OnAdd -> add()
            is Event.OnShowFinishDialog -> setState(CycleDetailEventHandler(event, 2).reducer())
            Event.OnFinish -> finishCycleCount()
            is Event.OnError -> setState { copy(error = event.message) }
            Event.OnNavBack -> setEffect(InitialStateProvider(0) as () -> Effect)
            Event.CloseError -> setState(StateSelector(8).reducer())
            Event.CloseToast -> setState(StateSelector(9).reducer())
        }
    }

    /**
     * Runs at construction. Two state handlers given this view model run first, then
     * prefs.lockKeyboard is collected, and last the status list is requested.
     */
    init {
        setState(CycleDetailViewModelStateHandler(0, this).reducer())
        setState(CycleDetailViewModelStateHandler(1, this).reducer())
        // Collected on Dispatchers.IO; the collection ends only when viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect(SuspendedFlagCollector(this@CycleDetailViewModel))
        }
        getStatusList()
    }

    /**
     * Each reducer here that takes an event casts it to one Event subtype, so it must only get
     * that subtype; any other event throws ClassCastException. Each returns a copy and leaves the
     * State it was given as it was.
     */
    companion object {
        @JvmStatic
        fun createInitialState(): State = State()

        /**
         * The cleared fields are the four of clearInputs plus location, product and batch number;
         * selectedRow is not touched.
         */
        @JvmStatic
        fun applyAddEvent(event: Event, state: State): State {
            val show = (event as Event.OnShowAddDialog).show
            // The add sheet starts empty; closing it keeps nothing either.
            return clearInputs(state).copy(
                showAddDialog = show,
                location = TextFieldValue(),
                productCode = TextFieldValue(),
                batchNumber = TextFieldValue()
            )
        }

        // A picked line fills the count sheet with what was counted so far.
        @JvmStatic
        fun applyGetDetailsEvent(event: Event, state: State): State {
            // A null quantityCounted or justification gives an empty field, and a null expireDate
            // an empty string. The status is looked up in the loaded statusRows by quiddityTypeID.
            // With no such row, or before any rows are loaded, selectedStatus becomes null.
            val row = (event as Event.OnSelectRow).row
            return state.copy(
                selectedRow = row,
                quantity = TextFieldValue(row.quantityCounted?.removeZeroDecimal() ?: ""),
                justification = TextFieldValue(row.justification ?: ""),
                expireDate = row.expireDate ?: "",
                selectedStatus = state.statusRows.find { it.quiddityTypeID == row.quiddityTypeID }
            )
        }

        @JvmStatic
        fun applyFinishEvent(event: Event, state: State): State =
            state.copy(showFinishDialog = (event as Event.OnShowFinishDialog).show)

        @JvmStatic
        fun applyStatusListEvent(event: Event, state: State): State =
            state.copy(showStatusList = (event as Event.OnShowStatusList).show)

        @JvmStatic
        fun applyUpdateEvent(event: Event, state: State): State =
            state.copy(quantity = (event as Event.OnQuantityChange).quantity)

        @JvmStatic
        fun applyScanEvent(event: Event, state: State): State =
            state.copy(showScanner = (event as Event.OnShowScanner).show)

        @JvmStatic
        fun applyProductEvent(event: Event, state: State): State =
            state.copy(productCode = (event as Event.OnProductChange).product)

        @JvmStatic
        fun applyDeleteEvent(event: Event, state: State): State =
            state.copy(batchNumber = (event as Event.OnBatchNumberChange).batchNumber)

        /**
         * Storing the picked date also closes the date picker.
         */
        @JvmStatic
        fun applyRefreshEvent(event: Event, state: State): State =
            state.copy(expireDate = (event as Event.OnExpireDateChange).date, showDatePicker = false)

        // A search that finds a single line selects it (DetailsFlowCollector).
        @JvmStatic
        fun applySearchEvent(event: Event, state: State): State {
            // isSearching follows the keyword: "" or "  " is stored as the keyword but gives
            // false. Either way the scanner closes and the list starts again at page 1, empty, in
            // the SEARCHING state.
            val keyword = (event as Event.OnSearch).keyword
            return state.copy(
                keyword = keyword,
                isSearching = keyword.isNotBlank(),
                showScanner = false,
                loading = Loading.SEARCHING,
                page = 1,
                details = listOf()
            )
        }

        @JvmStatic
        fun applyFilterEvent(event: Event, state: State): State =
            state.copy(location = (event as Event.OnLocationChange).location)

        @JvmStatic
        fun applyCloseEvent(event: Event, state: State): State =
            state.copy(showDatePicker = (event as Event.OnShowDatePicker).show)

        /**
         * Choosing a status also closes the status list.
         */
        @JvmStatic
        fun applyStatusEvent(event: Event, state: State): State =
            state.copy(selectedStatus = (event as Event.OnSelectStatus).status, showStatusList = false)

        @JvmStatic
        fun applyDefaultEvent(event: Event, state: State): State =
            state.copy(justification = (event as Event.OnJustificationChange).justification)

        /**
         * Acts like a search with an empty keyword: search mode off, page 1, no rows, SEARCHING
         * state.
         */
        @JvmStatic
        fun resetSearch(state: State): State =
            state.copy(keyword = "", isSearching = false, loading = Loading.SEARCHING, page = 1, details = listOf())

        /**
         * Clears only the error text.
         */
        @JvmStatic
        fun resetFilter(state: State): State = state.copy(error = "")

        /**
         * Clears only the success message.
         */
        @JvmStatic
        fun resetSort(state: State): State = state.copy(successMessage = "")

        // First page
        @JvmStatic
        fun resetPage(state: State): State = state.copy(loading = Loading.LOADING, page = 1, details = listOf())

        // Refresh
        @JvmStatic
        fun resetScan(state: State): State = state.copy(loading = Loading.REFRESHING, page = 1, details = listOf())

        /**
         * Drops the picked row together with the sheet's quantity, justification, expiry date and
         * status.
         */
        @JvmStatic
        fun resetSelection(state: State): State = clearInputs(state).copy(selectedRow = null)

        // Next page
        @JvmStatic
        fun resetProduct(state: State): State = state.copy(loading = Loading.LOADING, page = state.page + 1)

        /**
         * The cycle shown is the CycleRow given to the constructor, which never changes for the
         * life of the view model.
         */
        @JvmStatic
        fun reduceDetails(viewModel: CycleDetailViewModel, state: State): State = state.copy(cycle = viewModel.cycleToDetail)

        /**
         * Copies prefs.warehouse as it is when this runs; later changes to the pref don't reach
         * the state through this reducer.
         */
        @JvmStatic
        fun reduceStatusList(viewModel: CycleDetailViewModel, state: State): State =
            state.copy(warehouse = viewModel.prefs.warehouse)

        /**
         * Goes through resetPage, so a new sort also returns to page 1 with no rows in the LOADING
         * state, and it closes the sort list.
         */
        @JvmStatic
        fun applySort(sort: SortItem, state: State): State =
            resetPage(state).copy(sort = sort, showSortList = false)

        /**
         * Shared by the add sheet and by deselection; location, product, batch and selectedRow are
         * left to the callers.
         */
        private fun clearInputs(state: State): State = state.copy(
            quantity = TextFieldValue(),
            justification = TextFieldValue(),
            expireDate = "",
            selectedStatus = null
        )
    }
}

// The static halves of the request collectors: each routes to the collector's own reducer.

object `CycleDetailViewModel$3$1` {
    @JvmStatic
    fun setSuspendedFlag(flag: Boolean, state: State): State = SuspendedFlagCollector.setSuspendedFlag(flag, state)
}

object `CycleDetailViewModel$getDetails$1$1` {
    @JvmStatic
    fun withErrorMessage(cause: Throwable, state: State): State = GetDetailsCatchHandler.withErrorMessage(cause, state)
}

/**
 * Unlike the objects around it, this one holds its reducers itself instead of passing them on.
 */
object `CycleDetailViewModel$getDetails$1$2` {
    /**
     * Ends the loading state, whatever kind it was.
     */
    @JvmStatic
    fun resetLoading(state: State): State = state.copy(loading = Loading.NONE)

    /**
     * A failed query also ends search mode, together with setting the error text.
     */
    @JvmStatic
    fun showError(error: BaseResult.Error, state: State): State = state.copy(error = error.message, isSearching = false)

    /**
     * Replaces the rows with the given list; total is the response's total, or 0 when data is
     * null.
     */
    @JvmStatic
    fun applyDetails(details: List<CycleDetailRow>, result: BaseResult.Success<CycleDetailModel>, state: State): State =
        state.copy(details = details, total = result.data?.total ?: 0)

    /**
     * Needs a non-empty list, because first() throws on an empty one. The first row is picked just
     * as a tap on it would pick it, and search mode is turned off.
     */
    @JvmStatic
    fun applyDetailList(details: List<CycleDetailRow>, state: State): State =
        CycleDetailViewModel.applyGetDetailsEvent(Event.OnSelectRow(details.first()), state).copy(isSearching = false)
}

/**
 * Passes on to the package-level function of the same name.
 */
object `CycleDetailViewModel$getStatusList$1$1` {
    @JvmStatic
    fun applyErrorMessage(cause: Throwable, state: State): State = com.zalvovel.presentation.cycle_count.viewmodels.applyErrorMessage(cause, state)
}

object `CycleDetailViewModel$getStatusList$1$2` {
    @JvmStatic
    fun applyStatusRows(result: BaseResult.Success<ProductStatusModel>, state: State): State = com.zalvovel.presentation.cycle_count.viewmodels.applyStatusRows(result, state)

    @JvmStatic
    fun showError(error: BaseResult.Error, state: State): State = com.zalvovel.presentation.cycle_count.viewmodels.showError(error, state)
}

object `CycleDetailViewModel$add$2$1` {
    @JvmStatic
    fun withErrorMessage(cause: Throwable, state: State): State = AddCatchHandler.withErrorMessage(cause, state)
}

object `CycleDetailViewModel$add$2$2` {
    @JvmStatic
    fun withSuccessMessage(result: BaseResult.Success<ResultMessageModel>, state: State): State =
        AddResultCollector.withSuccessMessage(result, state)

    @JvmStatic
    fun resetState(state: State): State = AddResultCollector.resetState(state)

    @JvmStatic
    fun withLoading(state: State): State = AddResultCollector.withLoading(state)

    @JvmStatic
    fun withError(error: BaseResult.Error, state: State): State = AddResultCollector.withError(error, state)
}

object `CycleDetailViewModel$updateQuantity$2$1` {
    /**
     * Goes to applyQuantityErrorMessage, not to the applyErrorMessage used for status list errors.
     */
    @JvmStatic
    fun applyErrorMessage(cause: Throwable, state: State): State = com.zalvovel.presentation.cycle_count.viewmodels.applyQuantityErrorMessage(cause, state)
}

object `CycleDetailViewModel$updateQuantity$2$2` {
    @JvmStatic
    fun showSuccessMessage(result: BaseResult.Success<ResultMessageModel>, state: State): State =
        com.zalvovel.presentation.cycle_count.viewmodels.showSuccessMessage(result, state)

    @JvmStatic
    fun showFailureMessage(result: BaseResult.Success<ResultMessageModel>, state: State): State =
        com.zalvovel.presentation.cycle_count.viewmodels.showFailureMessage(result, state)

    @JvmStatic
    fun resetState(state: State): State = com.zalvovel.presentation.cycle_count.viewmodels.resetState(state)

    @JvmStatic
    fun showError(error: BaseResult.Error, state: State): State = com.zalvovel.presentation.cycle_count.viewmodels.showError(error, state)
}

object `CycleDetailViewModel$finishCycleCount$2$1` {
    @JvmStatic
    fun withErrorMessage(cause: Throwable, state: State): State = FinishCycleCountCatchHandler.withErrorMessage(cause, state)
}

object `CycleDetailViewModel$finishCycleCount$2$2` {
    @JvmStatic
    fun withSuccessMessage(result: BaseResult.Success<ResultMessageModel>, state: State): State =
        FinishCycleCountResultCollector.withSuccessMessage(result, state)

    /**
     * Builds the effect from no state at all.
     */
    @JvmStatic
    fun navBackEffect(): Effect = FinishCycleCountResultCollector.navBackEffect()

    @JvmStatic
    fun resetState(state: State): State = FinishCycleCountResultCollector.resetState(state)

    @JvmStatic
    fun clearState(state: State): State = FinishCycleCountResultCollector.clearState(state)

    @JvmStatic
    fun withError(error: BaseResult.Error, state: State): State = FinishCycleCountResultCollector.withError(error, state)
}
