/*
 * Drives the pallet confirmation screen. It has a paged, searchable and sortable list of pallets
 * for the warehouse in Prefs, a sheet that edits one pallet's barcode, location and box count, and
 * a dialog that confirms it. onEvent first applies a state change and then, for list changes,
 * calls loadPalletList, so the loader always reads the new keyword, page and sort from state.
 * Confirming and saving boxes each call the repository and, on success, load the list again.
 * listJob is the only state the class keeps outside State.
 */
package com.zalvovel.presentation.pallet.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.common.utils.withEnglishDigits
import com.zalvovel.data.pallet.PalletRepository
import com.zalvovel.data.pallet.model.PalletConfirmModel
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract.Effect
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract.Event
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

// The state changes are the Java reducer classes of this package; each routes to a static below
// or on the request objects at the end of this file.
@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.reducer() = this as State.() -> State

/**
 * Prefs is read for the warehouse id on every list request and for the keyboard lock flag
 * collected in init. The repository supplies the list, confirm and box requests as flows.
 */
class PalletConfirmViewModel(
    private val repository: PalletRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Starts from the contract's defaults; init then applies its own reducers on top.
     */
    override fun setInitState(): State = State()

    /**
     * Holds the list request in flight. Only a first-page load cancels it; a next-page load
     * replaces the reference and lets the earlier job run on.
     */
    private var listJob: Job? = null

    private fun loadPalletList() {
        // A new first page replaces whatever was still loading. For example, typing a second
        // keyword quickly cancels the first keyword's request, so its rows are never appended to
        // the emptied list.
        if (state.page == 1) listJob?.cancel()
        listJob = viewModelScope.launch {
            // A missing warehouse in Prefs is sent as id 0. Sort and order come from the chosen
            // SortItem.
            repository.getPalletList(
                keyword = state.keyword,
                warehouseId = prefs.warehouse?.id ?: 0,
                page = state.page,
                sort = state.sort.sort,
                order = state.sort.order.value
            ).catch {
                // catch only sees exceptions thrown by the flow. After it runs, no result is
                // collected, so this reducer is the request's only state change.
                setSuspendedState(ThrowableStateReducer(it, 1).reducer())
            }.collect {
                // Runs for every emitted result, before the reducer chosen by result type below.
                setSuspendedState(StateOnlyReducer(1).reducer())
                when (it) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(it, 2).reducer())
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(it, 1).reducer())
                    // UnAuthorized gets no reducer of its own, so the state stays as the line
                    // above left it.
                    BaseResult.UnAuthorized -> Unit
                }
            }
        }
    }

    /**
     * Launched without a stored job, so no list load ever cancels it. Both codes pass through
     * withEnglishDigits before they are sent.
     */
    private fun sendConfirm(pallet: String, location: String) {
        viewModelScope.launch {
            repository.confirmPallet(pallet.withEnglishDigits(), location.withEnglishDigits()).catch {
                setSuspendedState(ThrowableStateReducer(it, 0).reducer())
            }.collect {
                setSuspendedState(StateOnlyReducer(0).reducer())
                when (it) {
                    is BaseResult.Success -> if (it.data?.isSucceed == true) {
                        // A confirmed pallet leaves the list, so the list loads again from page 1.
                        setSuspendedState(SuccessStateReducer(it, 0).reducer())
                        // Runs after the reducer so the reload reads the reset page from state.
                        // Because the page is 1, it also cancels any list load still running.
                        loadPalletList()
                    } else {
                        // Reached when the call succeeded but isSucceed is false or the body is
                        // null.
                        setSuspendedState(SuccessStateReducer(it, 1).reducer())
                    }
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(it, 0).reducer())
                    BaseResult.UnAuthorized -> Unit
                }
            }
        }
    }

    /**
     * Works on the sheet's fields in State, not on event data.
     */
    private fun sendManifestBox() {
        // The text must parse as a Double after digit normalisation. "12" gives 12.0 and "2.5"
        // gives 2.5, while "" or "12 boxes" give null and stop the request below.
        val quantity = state.quantity.text.withEnglishDigits().toDoubleOrNull()
        // The blank check uses the raw text but the request trims it, so " P1 " is sent as "P1".
        if (state.pallet.text.isBlank() || quantity == null) {
            setState { copy(error = "Enter the pallet and the box quantity") }
            return
        }
        // Set before launching so the busy state shows at once. The palletManifestBox objects at
        // the end of the file are the ones that set it back to false.
        setState { copy(isSavingBox = true) }
        viewModelScope.launch {
            // The product barcode is sent empty and the quantity comes from the sheet, so this
            // books a box count against the pallet alone.
            repository.palletManifestBox(state.pallet.text.trim().withEnglishDigits(), "", quantity).catch {
                setSuspendedState(ThrowableStateReducer(it, 2).reducer())
            }.collect {
                setSuspendedState(StateOnlyReducer(2).reducer())
                when (it) {
                    is BaseResult.Success -> if (it.data?.isSucceed == true) {
                        setSuspendedState(SuccessStateReducer(it, 3).reducer())
                        // Runs after the reducer so the reload reads the state that reducer left.
                        loadPalletList()
                    } else {
                        setSuspendedState(SuccessStateReducer(it, 4).reducer())
                    }
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(it, 2).reducer())
                    BaseResult.UnAuthorized -> Unit
                }
            }
        }
    }

    /**
     * Events that change what the list shows first reduce the state and then call loadPalletList.
     * Reversing that order would load with the old keyword, page or sort.
     */
    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                setState(StateOnlyReducer(13).reducer())
                loadPalletList()
            }
            Event.OnRefresh -> {
                setState(StateOnlyReducer(8).reducer())
                loadPalletList()
            }
            Event.OnReachEnd -> {
                // Only fetch more while fewer rows are loaded than the list holds in total
                if (state.list.size < state.total) {
                    // Example: 20 rows loaded of a total of 35 passes the check and asks for the
                    // next page; at 35 of 35 nothing happens.
                    setState(StateOnlyReducer(9).reducer())
                    loadPalletList()
                }
            }
            is Event.OnSearch -> {
                setState(PalletConfirmEventReducer(event, 0).reducer())
                loadPalletList()
            }
            is Event.OnSortChange -> {
                setState(PalletViewModelStateReducer(1, event.sort).reducer())
                loadPalletList()
            }
            is Event.OnShowSortList -> setState { copy(showSortList = event.show) }
            is Event.OnPalletChange -> setState(PalletConfirmEventReducer(event, 1).reducer())
            is Event.OnLocationChange -> setState(PalletConfirmEventReducer(event, 2).reducer())
            is Event.OnQuantityChange -> setState(PalletConfirmEventReducer(event, 3).reducer())
            is Event.OnSelectPallet -> setState(PalletConfirmEventReducer(event, 4).reducer())
            is Event.OnRemovePallet -> setState(PalletConfirmEventReducer(event, 5).reducer())
            Event.OnShowSheet -> setState(StateOnlyReducer(14).reducer())
            Event.OnDismissSheet -> setState(StateOnlyReducer(12).reducer())
            Event.OnShowConfirmDialog -> setState(StateOnlyReducer(15).reducer())
            Event.OnDismissDialog -> setState(StateOnlyReducer(16).reducer())
            is Event.OnConfirm -> {
                // Checks the pallet and location carried by the event, not the sheet's fields.
                // Either one empty or only spaces gives the error and sends no request, and the
                // dialog closes on both paths.
                if (event.pallet.isBlank() || event.location.isBlank()) {
                    setState { copy(showConfirmDialog = false, error = "Enter the pallet and the location") }
                } else {
                    setState { copy(showConfirmDialog = false, isConfirming = true) }
                    sendConfirm(event.pallet, event.location)
                }
            }
            // Validation and the busy flag are both handled inside sendManifestBox.
            Event.OnManifestBox -> sendManifestBox()
            is Event.OnNavToProduct -> {
                // The sheet is let go, so it is not open again on the way back.
                setState(StateOnlyReducer(12).reducer())
                // UiEventAction is used as a supplier: the cast to () -> Effect lets setEffect
                // build the effect from this event.
                setEffect(UiEventAction(event, 0) as () -> Effect)
            }
            Event.OnNavBack -> setEffect(PalletDefaultSupplier(2) as () -> Effect)
            is Event.OnError -> setState { copy(error = event.message) }
            Event.CloseError -> setState(StateOnlyReducer(10).reducer())
            Event.CloseToast -> setState(StateOnlyReducer(11).reducer())
        }
    }

    /**
     * Runs after listJob is initialised, because it comes later in the class body. The
     * lockKeyboard flow is collected on Dispatchers.IO, so its reducer is applied off the main
     * thread through setSuspendedState.
     */
    init {
        setState(PalletViewModelStateReducer(0, this).reducer())
        // Keeps collecting lockKeyboard for as long as viewModelScope is active.
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect {
                setSuspendedState(BooleanStateReducer(0, it).reducer())
            }
        }
    }

    companion object {
        /**
         * Always the NavBack object.
         */
        @JvmStatic
        fun createDefault(): Effect = Effect.NavBack

        /**
         * Copies the warehouse once; a later change in Prefs does not reach State through this
         * function.
         */
        @JvmStatic
        fun stateForViewModel(viewModel: PalletConfirmViewModel, state: State): State =
            state.copy(warehouse = viewModel.prefs.warehouse)

        /**
         * Closes the sort menu and resets to page 1 with an empty list, so the loader cancels any
         * running request and starts over in the new order.
         */
        @JvmStatic
        fun applySort(sort: SortItem, state: State): State =
            state.copy(sort = sort, showSortList = false, loadingState = Loading.LOADING, page = 1, list = listOf())

        // Refresh
        @JvmStatic
        fun updateState(state: State): State =
            state.copy(loadingState = Loading.REFRESHING, page = 1, list = listOf())

        // Next page
        @JvmStatic
        fun copyState(state: State): State = state.copy(loadingState = Loading.LOADING, page = state.page + 1)

        /**
         * Clears the error once it has been shown.
         */
        @JvmStatic
        fun nextState(state: State): State = state.copy(error = "")

        @JvmStatic
        fun modifyState(state: State): State = state.copy(toast = "")

        // The sheet closes and the pallet it was opened for is let go.
        @JvmStatic
        fun transformState(state: State): State = state.copy(
            showSheet = false,
            selectedPallet = null,
            pallet = TextFieldValue(),
            location = TextFieldValue(),
            quantity = TextFieldValue()
        )

        // First page
        @JvmStatic
        fun adjustState(state: State): State = state.copy(loadingState = Loading.LOADING, page = 1, list = listOf())

        // An empty sheet, for a pallet that is scanned rather than picked from the list
        @JvmStatic
        fun changeState(state: State): State = transformState(state).copy(showSheet = true)

        /**
         * Moves from the sheet to the confirm dialog. Unlike transformState, it keeps the pallet,
         * location and quantity fields.
         */
        @JvmStatic
        fun reviseState(state: State): State = state.copy(showConfirmDialog = true, showSheet = false)

        /**
         * Closes only the dialog; the fields typed into the sheet stay in State.
         */
        @JvmStatic
        fun alterState(state: State): State = state.copy(showConfirmDialog = false)

        /**
         * The cast throws ClassCastException for any event other than OnNavToProduct, so only that
         * event may be passed.
         */
        @JvmStatic
        fun actionForEvent(event: Event): Effect = Effect.NavToProduct((event as Event.OnNavToProduct).row)

        // Search
        @JvmStatic
        fun reduceEvent(event: Event, state: State): State = state.copy(
            keyword = (event as Event.OnSearch).keyword,
            loadingState = Loading.SEARCHING,
            page = 1,
            list = listOf()
        )

        /**
         * Stores the whole TextFieldValue, so cursor and selection carry over between keystrokes;
         * the two functions below do the same for location and quantity.
         */
        @JvmStatic
        fun applyEvent(event: Event, state: State): State = state.copy(pallet = (event as Event.OnPalletChange).pallet)

        @JvmStatic
        fun updateForEvent(event: Event, state: State): State =
            state.copy(location = (event as Event.OnLocationChange).location)

        @JvmStatic
        fun mergeEvent(event: Event, state: State): State =
            state.copy(quantity = (event as Event.OnQuantityChange).quantity)

        // A picked pallet fills the sheet with its barcode, location and box count.
        @JvmStatic
        fun copyWithEvent(event: Event, state: State): State {
            // Only OnSelectPallet may be passed; any other event fails this cast.
            val row = (event as Event.OnSelectPallet).row
            // A null barcode or location becomes an empty field, and a null box count becomes an
            // empty quantity field. A present box count is formatted by removeZeroDecimal.
            return state.copy(
                selectedPallet = row,
                pallet = TextFieldValue(row.palletBarcode ?: ""),
                location = TextFieldValue(row.locationCode ?: ""),
                quantity = TextFieldValue(row.boxQuantity?.removeZeroDecimal() ?: ""),
                showSheet = true
            )
        }

        // A pallet removed from the list (not here to confirm) stays off it until the list loads
        // again; if it was in the sheet, the sheet is let go too.
        @JvmStatic
        fun stateForEvent(event: Event, state: State): State {
            val row = (event as Event.OnRemovePallet).row
            // List minus drops only the first row equal to the given one. Total drops by one but
            // never below zero: 10 loaded of 25 becomes 9 of 24, so OnReachEnd still asks for the
            // remaining pages.
            val rest = state.copy(list = state.list - row, total = (state.total - 1).coerceAtLeast(0))
            // Equality decides whether the removed row is the one in the sheet; if it is, the
            // sheet closes and its fields are cleared.
            return if (state.selectedPallet == row) transformState(rest) else rest
        }
    }
}

/**
 * Copies the lockKeyboard flag from Prefs into State.
 */
object `PalletConfirmViewModel$3$1` {
    @JvmStatic
    fun applyFlag(flag: Boolean, state: State): State = state.copy(lockKeyboard = flag)
}

/**
 * Stops loading and shows the message; a throwable without one leaves error as an empty string.
 */
object `PalletConfirmViewModel$getPalletList$1$1` {
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State): State =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

/**
 * State changes for each collected list result.
 */
object `PalletConfirmViewModel$getPalletList$1$2` {
    /**
     * Ends the loading state, whatever loading kind was set.
     */
    @JvmStatic
    fun updateState(state: State): State = state.copy(loadingState = Loading.NONE)

    /**
     * Appends the page to the rows already loaded and replaces total with the server's count. A
     * null body adds nothing and sets total to 0, which stops further OnReachEnd loads because the
     * list size can never be below 0.
     */
    @JvmStatic
    fun applySuccess(result: BaseResult.Success<PalletConfirmModel>, state: State): State = state.copy(
        list = state.list + (result.data?.rows ?: listOf()),
        total = result.data?.total ?: 0
    )

    /**
     * Shows the message and leaves the rows already loaded.
     */
    @JvmStatic
    fun applyError(result: BaseResult.Error, state: State): State = state.copy(error = result.message)
}

object `PalletConfirmViewModel$confirmPallet$2$1` {
    /**
     * Clears isConfirming together with showing the message, since a thrown exception means no
     * result follows.
     */
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State): State =
        state.copy(isConfirming = false, error = throwable.message ?: "")
}

object `PalletConfirmViewModel$confirmPallet$2$2` {
    /**
     * Clears isConfirming.
     */
    @JvmStatic
    fun updateState(state: State): State = state.copy(isConfirming = false)

    // Confirmed: the sheet closes and the list starts over.
    @JvmStatic
    fun applySuccess(result: BaseResult.Success<ResultMessageModel>, state: State): State =
        PalletConfirmViewModel.adjustState(PalletConfirmViewModel.transformState(state))
            .copy(toast = result.data?.messages?.firstOrNull() ?: "Pallet confirmed")

    // Refused: the server's first message, the sheet stays as it was.
    @JvmStatic
    fun completeSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): State =
        state.copy(error = result.data?.messages?.firstOrNull() ?: "Failed")

    @JvmStatic
    fun applyError(result: BaseResult.Error, state: State): State = state.copy(error = result.message)
}

object `PalletConfirmViewModel$palletManifestBox$4$1` {
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State): State =
        state.copy(isSavingBox = false, error = throwable.message ?: "")
}

object `PalletConfirmViewModel$palletManifestBox$4$2` {
    @JvmStatic
    fun updateState(state: State): State = state.copy(isSavingBox = false)

    // The box count is kept on the pallet, so the list shows it after loading again.
    @JvmStatic
    fun applySuccess(result: BaseResult.Success<ResultMessageModel>, state: State): State =
        PalletConfirmViewModel.adjustState(state).copy(toast = result.data?.messages?.firstOrNull() ?: "Boxes saved")

    /**
     * Shows the server's first message, or "Failed" when the body or its message list is null or
     * empty.
     */
    @JvmStatic
    fun completeSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): State =
        state.copy(error = result.data?.messages?.firstOrNull() ?: "Failed")

    @JvmStatic
    fun applyError(result: BaseResult.Error, state: State): State = state.copy(error = result.message)
}
