/*
 * Drives the putaway detail screen. onEvent turns each Event into a state change, and the
 * repository calls for listing, putting, undoing and finishing run as flows launched in
 * viewModelScope; their results are folded back into State with setSuspendedState. The list is
 * paged: reload resets to page 1 with an empty list before getPutaways appends the requested page,
 * and a further page is asked for only while nothing is loading. put and removePut reload the
 * whole list after a success, while finishPutaway ends with NavToPutawayList instead. A busy flag
 * stops each write from being sent a second time while it is still running.
 */
package com.zalvovel.presentation.putaway.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.common.utils.withEnglishDigits
import com.zalvovel.data.putaway.PutawayRepository
import com.zalvovel.data.putaway.model.PutawayListGroupedRow
import com.zalvovel.data.putaway.model.PutawayListModel
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract.Effect
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract.Event
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Putting one receipt away: its lines, a put of a line's quantity at a location, undoing a line's
 * puts, and finishing the receipt once every line is put away.
 */
@Suppress("UNCHECKED_CAST")
class PutawayDetailViewModel(
    private val putawayRepository: PutawayRepository,
    private val prefs: Prefs,
    private val putawayToDetail: PutawayListGroupedRow
) : BaseViewModel<Event, State, Effect>() {

    /**
     * The provider is cast to State without a check, so a provider that yields anything else fails
     * here at run time with a ClassCastException, not at compile time.
     */
    override fun setInitState(): State = PutawayInitialStateProvider().invoke() as State

    /**
     * The lockKeyboard preference is collected for the view model's whole lifetime, so every later
     * change of it reaches State, not just the value at creation.
     */
    init {
        setState(PutawayStateReducer(1, this) as State.() -> State)
        prefs.lockKeyboard
            .onEach { setSuspendedState { copy(lockKeyboard = it) } }
            .launchIn(viewModelScope)
    }

    /**
     * The list request in flight. Keeping it lets a new request cancel the old one, so a slow
     * earlier page can't append its rows after a newer search or sort has already reset the list.
     */
    private var putawaysJob: Job? = null

    // Appends the state's page of lines.
    private fun getPutaways() {
        putawaysJob?.cancel()
        // Every query argument is read from the current state at call time, so callers must set
        // keyword, page and sort before calling, as reload, OnSearch and OnSortChange do.
        putawaysJob = putawayRepository.getPutaways(
            receivingId = putawayToDetail.receivingID,
            keyword = state.keyword,
            page = state.page,
            sort = state.sort.sort,
            order = state.sort.order.value
        ).catch {
            // catch only sees exceptions thrown upstream by the repository flow; an exception
            // thrown while applying a result in the onEach below is not handled here.
            setSuspendedState(PutawayErrorReducer(it, 1) as State.() -> State)
        }.onEach { result ->
            setSuspendedState(PutawayStateMapper(1) as State.() -> State)
            when (result) {
                is BaseResult.Success -> setSuspendedState(PutawaySuccessReducer(result, 2) as State.() -> State)
                is BaseResult.Error -> setSuspendedState(PutawayFailureReducer(result, 1) as State.() -> State)
                // An unauthorized result adds nothing to State here.
                BaseResult.UnAuthorized -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Validates the put sheet and sends one put for the selected line only if every check passes;
     * with no line selected nothing happens. Example: a line with quantity 10 and putQuantity 4
     * has 6 remaining. Typing 7 gives the at-most error, 6 or less passes, and 0 or text that does
     * not parse gives the more-than-zero error.
     */
    private fun put() {
        val row = state.selectedRow ?: return
        val location = state.location.text.trim()
        val quantity = state.quantity.text.withEnglishDigits().toDoubleOrNull()
        val remaining = row.quantity - row.putQuantity
        // The first failing check wins, in this order: location, then whether the quantity is a
        // positive number, then the remaining limit.
        val problem = when {
            location.isEmpty() -> "Enter the location"
            quantity == null || quantity <= 0 -> "The quantity must be more than zero"
            quantity > remaining -> "At most ${remaining.removeZeroDecimal()} is left to put away"
            else -> null
        }
        // Validation runs before the busy check, so a second tap during a put still shows an input
        // error but never sends a second request.
        if (problem != null) return setState { copy(error = problem) }
        if (state.isPutting) return
        setState { copy(isPutting = true) }
        // The barcode typed in the field is used only when the row has none. quantity is non-null
        // here because validation already returned when it was null.
        putawayRepository.put(putawayToDetail.receivingID, row.barcode ?: state.barcode.text.trim(), location, quantity!!)
            .catch { setSuspendedState { copy(isPutting = false, error = it.message ?: "") } }
            .onEach { result ->
                setSuspendedState { copy(isPutting = false) }
                // isPutting is cleared before the result is read, so it is also false after a
                // refused or failed put.
                when (result) {
                    is BaseResult.Success -> if (result.data?.isSucceed == true) {
                        // returnValue may be null, and the toast then falls back to the typed
                        // quantity.
                        val put = result.data.returnValue
                        setSuspendedState(PutawayStateMapper(7) as State.() -> State)
                        setSuspendedState { copy(toast = "Put ${put?.quantity ?: quantity.removeZeroDecimal()} at $location") }
                        // The list is reloaded instead of patching the row, so putQuantity and the
                        // remaining amount come from the server.
                        reload()
                    } else {
                        // A success whose body reports failure shows the server's first message,
                        // or Failed when there is none.
                        setSuspendedState { copy(error = result.data?.messages?.firstOrNull() ?: "Failed") }
                    }
                    is BaseResult.Error -> setSuspendedState { copy(error = result.message) }
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    // Undoes the puts of the line asked about.
    private fun removePut() {
        // Uses the row saved by OnDelete, not the selected line; with no pending row the confirm
        // does nothing.
        val row = state.rowToDelete ?: return
        if (state.isDeleting) return
        setState { copy(isDeleting = true) }
        putawayRepository.removePut(row.putawayID)
            .catch { setSuspendedState { copy(isDeleting = false, error = it.message ?: "") } }
            .onEach { result ->
                setSuspendedState { copy(isDeleting = false, rowToDelete = null) }
                // rowToDelete is cleared on any result, so the confirm dialog closes whether or
                // not the undo succeeded. A thrown error (the catch above) leaves rowToDelete set,
                // so the dialog stays open.
                when (result) {
                    is BaseResult.Success -> if (result.data?.isSucceed == true) {
                        setSuspendedState(PutawayStateMapper(7) as State.() -> State)
                        setSuspendedState { copy(toast = result.data.message) }
                        reload()
                    } else {
                        setSuspendedState { copy(error = result.data?.message ?: "Failed") }
                    }
                    is BaseResult.Error -> setSuspendedState { copy(error = result.message) }
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Asks the server to close the receipt, and on success leaves the screen through
     * NavToPutawayList. isFinishing makes a second tap during a running finish return at once.
     */
    private fun finishPutaway() {
        if (state.isFinishing) return
        setState { copy(isFinishing = true) }
        putawayRepository.finishPutaway(putawayToDetail.receivingID).catch {
            setSuspendedState(PutawayErrorReducer(it, 0) as State.() -> State)
        }.onEach { result ->
            setSuspendedState(PutawayStateMapper(0) as State.() -> State)
            when (result) {
                is BaseResult.Success -> if (result.data?.isSucceed == true) {
                    setSuspendedState(PutawaySuccessReducer(result, 1) as State.() -> State)
                    setSuspendedState(PutawaySuccessReducer(result, 0) as State.() -> State)
                    setEffect { Effect.NavToPutawayList }
                } else {
                    // A refusal inside a success body is wrapped as an Error, so it goes through
                    // the same failure step as a transport error, carrying the server's first
                    // message or Failed.
                    val refused = BaseResult.Error(result.data?.messages?.firstOrNull() ?: "Failed")
                    setSuspendedState(PutawayFailureReducer(refused, 0) as State.() -> State)
                }
                is BaseResult.Error -> setSuspendedState(PutawayFailureReducer(result, 0) as State.() -> State)
                BaseResult.UnAuthorized -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Starts the list over from page 1 with an empty list. Because loadingState is not NONE until
     * a result arrives, OnReachEnd asks for no further page in the meantime.
     */
    private fun reload() {
        setState { copy(loadingState = Loading.LOADING, page = 1, list = emptyList()) }
        getPutaways()
    }

    /**
     * Each list-changing event updates the state first and then calls getPutaways, which reads
     * that updated state.
     */
    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> reload()
            Event.OnRefresh -> {
                setState(PutawayStateMapper(6) as State.() -> State)
                getPutaways()
            }
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                if (state.loadingState == Loading.NONE && state.page * PutawayRepository.PAGE_SIZE <= state.list.size) {
                    setState { copy(loadingState = Loading.LOADING, page = page + 1) }
                    getPutaways()
                }
            }
            is Event.OnSearch -> {
                setState(PutawayEventReducer(event, 3) as State.() -> State)
                getPutaways()
            }
            Event.OnShowSortList -> setState(PutawayStateMapper(4) as State.() -> State)
            Event.OnHideSortList -> setState(PutawayStateMapper(5) as State.() -> State)
            is Event.OnSortChange -> {
                setState(PutawayStateReducer(0, event.sort) as State.() -> State)
                getPutaways()
            }
            is Event.OnBarcodeChange -> setState(PutawayEventReducer(event, 0) as State.() -> State)
            is Event.OnLocationChange -> setState(PutawayEventReducer(event, 1) as State.() -> State)
            is Event.OnQuantityChange -> setState(PutawayEventReducer(event, 2) as State.() -> State)
            // Matches the trimmed barcode only against rows already loaded, and the first match
            // wins when rows share a barcode. A line on a page not yet fetched is reported as
            // absent, and an empty scan does nothing.
            Event.OnScanBarcode -> {
                val barcode = state.barcode.text.trim()
                val row = state.list.firstOrNull { it.barcode == barcode }
                // Re-sends the match as OnSelect, so a scan fills the put sheet exactly as a tap
                // does.
                if (row != null) onEvent(Event.OnSelect(row))
                else if (barcode.isNotEmpty()) setState { copy(error = "No line of this receipt has the barcode $barcode") }
            }
            is Event.OnSelect -> setState(PutawayEventReducer(event, 4) as State.() -> State)
            Event.OnClearSelection -> setState(PutawayStateMapper(7) as State.() -> State)
            Event.OnPut -> put()
            is Event.OnDelete -> setState(PutawayEventReducer(event, 5) as State.() -> State)
            Event.OnConfirmDelete -> removePut()
            Event.OnShowFinishDialog -> setState(PutawayStateMapper(8) as State.() -> State)
            Event.OnHideFinishDialog -> setState { copy(showFinishDialog = false) }
            Event.OnFinish -> finishPutaway()
            Event.CloseError -> setState(PutawayStateMapper(2) as State.() -> State)
            Event.CloseToast -> setState(PutawayStateMapper(3) as State.() -> State)
            Event.OnNavBack -> setEffect { Effect.NavBack }
        }
    }

    /**
     * Pure State-to-State steps: each returns a copy and leaves the given state unchanged. The
     * ones taking an Event cast it to the single type they expect, so passing any other Event
     * throws a ClassCastException.
     */
    companion object {

        @JvmStatic
        fun initialState() = State()

        /**
         * Fills master from the receipt the view model was built for, and warehouse from prefs.
         */
        @JvmStatic
        fun updateFromViewModel(viewModel: PutawayDetailViewModel, state: State) =
            state.copy(master = viewModel.putawayToDetail, warehouse = viewModel.prefs.warehouse)

        @JvmStatic
        fun reduceBarcode(event: Event, state: State) = state.copy(barcode = (event as Event.OnBarcodeChange).barcode)

        @JvmStatic
        fun reduceLocation(event: Event, state: State) = state.copy(location = (event as Event.OnLocationChange).location)

        @JvmStatic
        fun reduceQuantity(event: Event, state: State) = state.copy(quantity = (event as Event.OnQuantityChange).quantity)

        /**
         * A new keyword starts over from page 1 with an empty list, marked SEARCHING rather than
         * LOADING.
         */
        @JvmStatic
        fun reduceSearch(event: Event, state: State) = state.copy(
            keyword = (event as Event.OnSearch).keyword,
            page = 1,
            list = emptyList(),
            loadingState = Loading.SEARCHING
        )

        /** A selected line fills the put sheet: its barcode, last location and what is left. */
        @JvmStatic
        fun reduceSelection(event: Event, state: State): State {
            // A null row falls back to clearSelection. The remaining quantity is never negative:
            // 10 ordered with 12 already put gives -2, which coerceAtLeast raises to 0.0 before it
            // is formatted.
            val row = (event as Event.OnSelect).row ?: return clearSelection(state)
            return state.copy(
                selectedRow = row,
                barcode = TextFieldValue(row.barcode ?: ""),
                location = TextFieldValue(row.locationCode ?: ""),
                quantity = TextFieldValue((row.quantity - row.putQuantity).coerceAtLeast(0.0).removeZeroDecimal())
            )
        }

        @JvmStatic
        fun reduceDelete(event: Event, state: State) = state.copy(rowToDelete = (event as Event.OnDelete).row)

        /**
         * Choosing a sort also closes the sort sheet and restarts paging from page 1, because rows
         * fetched in one order can't be appended to rows fetched in another.
         */
        @JvmStatic
        fun applySort(sort: SortItem, state: State) = state.copy(
            sort = sort,
            showSortList = false,
            page = 1,
            list = emptyList(),
            loadingState = Loading.LOADING
        )

        @JvmStatic
        fun closeError(state: State) = state.copy(error = "")

        @JvmStatic
        fun closeToast(state: State) = state.copy(toast = "")

        @JvmStatic
        fun showSortList(state: State) = state.copy(showSortList = true)

        @JvmStatic
        fun hideSortList(state: State) = state.copy(showSortList = false)

        /**
         * Resets paging like reload, but with REFRESHING as the loading state.
         */
        @JvmStatic
        fun startRefresh(state: State) = state.copy(loadingState = Loading.REFRESHING, page = 1, list = emptyList())

        /** Closes the put sheet and empties its inputs. */
        @JvmStatic
        fun clearSelection(state: State) = state.copy(
            selectedRow = null,
            barcode = TextFieldValue(),
            location = TextFieldValue(),
            quantity = TextFieldValue()
        )

        @JvmStatic
        fun showFinishDialog(state: State) = state.copy(showFinishDialog = true)
    }
}

/**
 * Handles a thrown list error: loading ends, and the message shows, empty when the throwable has
 * none.
 */
object `PutawayDetailViewModel$getPutaways$1$1` {
    @JvmStatic
    fun withError(throwable: Throwable, state: State) = state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

/**
 * Steps for a list result. withLoading ends loading, withData appends the page's rows and takes
 * total as rowCount (0 when the body is null), and withFailure shows the error. Example: a list of
 * 10 rows plus a page of 10 gives 20 rows.
 */
object `PutawayDetailViewModel$getPutaways$1$2` {
    @JvmStatic
    fun withLoading(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * Rows are appended, so the caller must have emptied the list before asking for page 1, or the
     * first page would appear twice.
     */
    @JvmStatic
    fun withData(result: BaseResult.Success<PutawayListModel>, state: State) = state.copy(
        list = state.list + result.data?.rows.orEmpty(),
        rowCount = result.data?.total ?: 0
    )

    @JvmStatic
    fun withFailure(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

/**
 * A thrown finish error clears the busy flag and shows the message, while showFinishDialog keeps
 * its value.
 */
object `PutawayDetailViewModel$finishPutaway$4$1` {
    @JvmStatic
    fun withError(throwable: Throwable, state: State) = state.copy(isFinishing = false, error = throwable.message ?: "")
}

/**
 * withLoading clears the busy flag for any result. withFinished closes the dialog, and withMessage
 * toasts the server's first message or a default. withFailure closes the dialog and shows the
 * error.
 */
object `PutawayDetailViewModel$finishPutaway$4$2` {
    @JvmStatic
    fun withLoading(state: State) = state.copy(isFinishing = false)

    @JvmStatic
    fun withFinished(result: BaseResult.Success<ResultMessageModel>, state: State) = state.copy(showFinishDialog = false)

    @JvmStatic
    fun withMessage(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = result.data?.messages?.firstOrNull() ?: "Putaway finished")

    @JvmStatic
    fun withFailure(result: BaseResult.Error, state: State) = state.copy(showFinishDialog = false, error = result.message)
}
