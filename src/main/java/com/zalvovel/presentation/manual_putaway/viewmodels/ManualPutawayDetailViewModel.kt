/*
 * Drives the detail screen of one manual putaway line. It loads the line's puts page by page,
 * checks and sends a new put, removes a put, marks the line done and finishes the receipt, each
 * through a ManualPutawayRepository flow whose results are folded into State. State changes go
 * through reducer functions passed to setState or setSuspendedState; the companion and the objects
 * at the end hold such reducers as static functions that take the state last and return a copy.
 * Each write command first sets a busy flag (isSaving, isRemoving or isCompleting) that blocks
 * repeats until the flag is cleared. A save or remove the server carries out reloads the list, and
 * a line marked done navigates back.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.common.utils.withEnglishDigits
import com.zalvovel.data.manual_putaway.ManualPutawayRepository
import com.zalvovel.data.putaway.PutawayRepository
import com.zalvovel.data.manual_putaway.models.ManualPutawayDetailModel
import com.zalvovel.data.manual_putaway.models.ManualPutawayRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract.Effect
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract.Event
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * One product line of a manual putaway: its puts, scanning a new put (barcode, location,
 * quantity), removing one, marking the line done and finishing the receipt.
 */
@Suppress("UNCHECKED_CAST")
class ManualPutawayDetailViewModel(
    private val manualPutawayRepository: ManualPutawayRepository,
    private val prefs: Prefs,
    private val putawayToDetail: ManualPutawayRow
) : BaseViewModel<Event, State, Effect>() {

    /**
     * The supplier's result is cast to State, so a supplier that returns another type fails with a
     * ClassCastException when the view model is created.
     */
    override fun setInitState(): State = ManualPutawayViewModelSupplier(1).invoke() as State

    /**
     * The first reducer runs on the initial state. After that, every value of prefs.lockKeyboard
     * is copied into state for as long as viewModelScope lives.
     */
    init {
        setState(ViewModelStateReducer(this, 0) as State.() -> State)
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateReducer(0, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    /**
     * Only the list fetch is tracked; the write commands are launched without keeping a handle.
     */
    private var fetchJob: Job? = null

    // Appends the state's page of puts; the line comes back with its new put quantity.
    private fun getManualPutawayDetails() {
        // Cancelling first means that a search or sort started while an older page is loading
        // drops the older reply, so its rows are never appended to the list that was just reset.
        fetchJob?.cancel()
        // Keyword, page and sort are read from state at this moment, so any reducer that changes
        // them must run before this call.
        fetchJob = manualPutawayRepository.getManualPutawayDetails(
            putawayId = putawayToDetail.putawayID,
            keyword = state.keyword,
            page = state.page,
            sort = state.sort.sort,
            order = state.sort.order.value
        ).catch {
            // catch sees only failures of the repository flow. After it runs the flow completes,
            // so no later results arrive for this fetch.
            setSuspendedState(ThrowableStateReducer(it, 1) as State.() -> State)
        }.onEach { result ->
            setSuspendedState(StateGetterRouter(2) as State.() -> State)
            when (result) {
                is BaseResult.Success -> setSuspendedState(BaseResultSuccessReducer(result, 1) as State.() -> State)
                is BaseResult.Error -> setSuspendedState(BaseResultErrorReducer(result, 1) as State.() -> State)
                // Only the list fetch changes state on UnAuthorized; command and finish ignore it.
                BaseResult.UnAuthorized -> setSuspendedState(StateGetterRouter(9) as State.() -> State)
            }
        }.launchIn(viewModelScope)
    }

    private fun scanManualPutaway() {
        // Trimming both codes means spaces around a scanned value cannot make the barcode check
        // fail.
        val barcode = state.barcode.text.trim()
        val location = state.location.text.trim()
        // This is null when the text is not a number.
        val quantity = state.quantity.text.withEnglishDigits().toDoubleOrNull()
        // The checks run in order. A blank quantity counts as missing, so "  " gives the first
        // message, while "0", "-2" or "abc" (null) give the second. The barcode check runs only
        // when the line has a barcode.
        when {
            barcode.isEmpty() || location.isEmpty() || state.quantity.text.isBlank() ->
                return onEvent(Event.OnShowMessage("Enter the barcode, the location and the quantity"))
            quantity == null || quantity <= 0 -> return onEvent(Event.OnShowMessage("The quantity must be more than zero"))
            // The line's own product only; a wrong scan is caught before it reaches the server.
            putawayToDetail.barcode != null && barcode != putawayToDetail.barcode ->
                return onEvent(Event.OnShowMessage("This barcode is not the line's product"))
        }
        // The busy check comes after validation, so a wrong input still shows its message while a
        // save is running.
        if (state.isSaving) return
        // Set at once, so a second OnSave arriving before the reply returns at the check above.
        setState { copy(isSaving = true) }
        // quantity is non-null here, because the null case returned above. For this command the
        // indices are fail 4, loading 5, success 6 and refusal 7.
        command(manualPutawayRepository.scanManualPutaway(putawayToDetail.putawayID, barcode, location, quantity!!), 4, 5, 6, ::reload)
    }

    private fun removeManualPutaway(putId: Long) {
        // The guard drops repeated removals while one is running; isRemoving stays set until a
        // reducer clears it.
        if (state.isRemoving) return
        setState { copy(isRemoving = true) }
        command(manualPutawayRepository.removeManualPutaway(putId), 3, 4, 4, ::reload)
    }

    private fun manualPutawayDone() {
        // Done and finish share isCompleting, so neither can start while the other is running.
        if (state.isCompleting) return
        setState { copy(isCompleting = true) }
        // A done line is left: back to the receipt's lines.
        command(manualPutawayRepository.manualPutawayDone(putawayToDetail.putawayID), 2, 3, 2) { setEffect { Effect.NavBack } }
    }

    /**
     * A command's reply, through the reducers of its operation: the throwable and error ones at
     * failIndex, loading at loadingIndex, and at successIndex onSuccess (carried out) or, one
     * further, onSuccessMessage (refused, with the server's messages). A carried-out command then
     * runs next.
     */
    private fun command(
        flow: Flow<BaseResult<ResultMessageModel>>,
        failIndex: Int,
        loadingIndex: Int,
        successIndex: Int,
        next: () -> Unit
    ) {
        flow.catch {
            // An exception goes to the failIndex reducer and ends the flow without calling next.
            setSuspendedState(ThrowableStateReducer(it, failIndex) as State.() -> State)
        }.onEach { result ->
            setSuspendedState(StateGetterRouter(loadingIndex) as State.() -> State)
            // Only Success with isSucceed true counts as carried out. isSucceed false, or data
            // missing, uses the reducer one index further, so with successIndex 6 a refusal uses
            // 7.
            when (result) {
                is BaseResult.Success -> if (result.data?.isSucceed == true) {
                    setSuspendedState(BaseResultSuccessReducer(result, successIndex) as State.() -> State)
                    // next runs after the success reducer, so a reload starts from the already
                    // updated state.
                    next()
                } else {
                    setSuspendedState(BaseResultSuccessReducer(result, successIndex + 1) as State.() -> State)
                }
                is BaseResult.Error -> setSuspendedState(BaseResultErrorReducer(result, failIndex) as State.() -> State)
                // UnAuthorized leaves state and the busy flag as they were.
                BaseResult.UnAuthorized -> Unit
            }
        }.launchIn(viewModelScope)
    }

    private fun finishManualPutaway() {
        if (state.isCompleting) return
        setState { copy(isCompleting = true) }
        // Finish is keyed by the receipt's receivingID, not by this line's putawayID.
        manualPutawayRepository.finishManualPutaway(putawayToDetail.receivingID).catch {
            setSuspendedState(ThrowableStateReducer(it, 0) as State.() -> State)
        }.onEach { result ->
            setSuspendedState(StateGetterRouter(0) as State.() -> State)
            when (result) {
                is BaseResult.Success -> if (result.data?.isSucceed == true) {
                    setSuspendedState(StateGetterRouter(1) as State.() -> State)
                    // The effect is sent only after the success state has been applied.
                    setEffect(ManualPutawayViewModelSupplier(0) as () -> Effect)
                } else {
                    setSuspendedState(BaseResultSuccessReducer(result, 0) as State.() -> State)
                }
                is BaseResult.Error -> setSuspendedState(BaseResultErrorReducer(result, 0) as State.() -> State)
                BaseResult.UnAuthorized -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The reducer runs before the fetch because the fetch reads page, keyword and sort from state.
     */
    private fun reload() {
        setState(StateGetterRouter(8) as State.() -> State)
        getManualPutawayDetails()
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> reload()
            // Refresh resets paging itself and sets REFRESHING rather than LOADING before it
            // fetches again.
            Event.OnRefresh -> {
                setState { copy(loadingState = Loading.REFRESHING, page = 1, list = emptyList()) }
                getManualPutawayDetails()
            }
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                if (state.loadingState == Loading.NONE && state.page * PutawayRepository.PAGE_SIZE <= state.list.size) {
                    // page is raised before the fetch, since the fetch reads state.page.
                    setState { copy(loadingState = Loading.LOADING, page = page + 1) }
                    getManualPutawayDetails()
                }
            }
            is Event.OnSearch -> {
                // The search reducer runs before the fetch, which then reads the new keyword.
                setState(ManualPutawayDetailEventReducer(event, 3) as State.() -> State)
                getManualPutawayDetails()
            }
            Event.OnShowSortList -> setState(StateGetterRouter(10) as State.() -> State)
            Event.OnDismissSortList -> setState(StateGetterRouter(11) as State.() -> State)
            is Event.OnSortChange -> {
                // The new sort is stored first, so the fetch uses it.
                setState(SortItemStateReducer(event.sort, 0) as State.() -> State)
                getManualPutawayDetails()
            }
            is Event.OnToggleSheet -> setState(ManualPutawayDetailEventReducer(event, 8) as State.() -> State)
            is Event.OnBarcodeChange -> setState(ManualPutawayDetailEventReducer(event, 0) as State.() -> State)
            is Event.OnLocationChange -> setState(ManualPutawayDetailEventReducer(event, 1) as State.() -> State)
            is Event.OnQuantityChange -> setState(ManualPutawayDetailEventReducer(event, 2) as State.() -> State)
            Event.OnClearBarcode -> setState(StateGetterRouter(16) as State.() -> State)
            Event.OnClearLocation -> setState(StateGetterRouter(17) as State.() -> State)
            Event.OnClearQuantity -> setState(StateGetterRouter(18) as State.() -> State)
            Event.OnResetInputs -> setState(StateGetterRouter(21) as State.() -> State)
            is Event.OnScanResult -> setState(ManualPutawayDetailEventReducer(event, 6) as State.() -> State)
            Event.OnSave -> scanManualPutaway()
            is Event.OnSelectItem -> setState(ManualPutawayDetailEventReducer(event, 4) as State.() -> State)
            is Event.OnRemoveRequest -> setState(ManualPutawayDetailEventReducer(event, 5) as State.() -> State)
            Event.OnShowRemoveDialog -> setState(StateGetterRouter(14) as State.() -> State)
            Event.OnHideRemoveDialog -> setState(StateGetterRouter(15) as State.() -> State)
            is Event.OnRemove -> removeManualPutaway(event.item.putID)
            Event.OnShowConfirmDialog -> setState(StateGetterRouter(12) as State.() -> State)
            Event.OnHideConfirmDialog -> setState(StateGetterRouter(13) as State.() -> State)
            Event.OnDone -> manualPutawayDone()
            Event.OnShowFinishDialog -> setState(StateGetterRouter(22) as State.() -> State)
            Event.OnHideFinishDialog -> setState(StateGetterRouter(23) as State.() -> State)
            Event.OnFinish -> finishManualPutaway()
            is Event.OnShowMessage -> setState(ManualPutawayDetailEventReducer(event, 7) as State.() -> State)
            Event.CloseToast -> setState(StateGetterRouter(19) as State.() -> State)
            Event.CloseError -> setState(StateGetterRouter(20) as State.() -> State)
            // Sent straight away; nothing needs to finish first.
            Event.OnNavBack -> setEffect { Effect.NavBack }
        }
    }

    /**
     * Static reducers, each returning a changed copy of the state passed in.
     */
    companion object {

        @JvmStatic
        fun initialState() = State()

        /**
         * Sets the line passed at creation and the warehouse as stored in prefs now.
         */
        @JvmStatic
        fun refreshState(viewModel: ManualPutawayDetailViewModel, state: State) =
            state.copy(putaway = viewModel.putawayToDetail, warehouse = viewModel.prefs.warehouse)

        /**
         * Each event reducer casts the event to its own type, so passing it another Event throws a
         * ClassCastException.
         */
        @JvmStatic
        fun onBarcodeChanged(event: Event, state: State) = state.copy(barcode = (event as Event.OnBarcodeChange).barcode)

        @JvmStatic
        fun onLocationChanged(event: Event, state: State) = state.copy(location = (event as Event.OnLocationChange).location)

        @JvmStatic
        fun onQuantityChanged(event: Event, state: State) = state.copy(quantity = (event as Event.OnQuantityChange).quantity)

        /**
         * A new keyword starts over: page 1, an empty list, and SEARCHING as the loading state.
         */
        @JvmStatic
        fun onSearchChanged(event: Event, state: State) = state.copy(
            keyword = (event as Event.OnSearch).keyword,
            page = 1,
            list = emptyList(),
            loadingState = Loading.SEARCHING
        )

        @JvmStatic
        fun onItemSelected(event: Event, state: State) = state.copy(selectedItem = (event as Event.OnSelectItem).item)

        @JvmStatic
        fun onItemRemoveRequested(event: Event, state: State) =
            state.copy(selectedItem = (event as Event.OnRemoveRequest).item, showRemoveDialog = true)

        /**
         * The first scan fills the empty barcode, and every later scan overwrites the location.
         * With the barcode "A" already in, scanning "L1" and then "L2" leaves the location at
         * "L2".
         */
        @JvmStatic
        fun onScanResult(event: Event, state: State): State {
            val code = TextFieldValue((event as Event.OnScanResult).code)
            return if (state.barcode.text.isEmpty()) state.copy(barcode = code) else state.copy(location = code)
        }

        /**
         * The message is shown through the error field, not through the toast.
         */
        @JvmStatic
        fun onMessageShown(event: Event, state: State) = state.copy(error = (event as Event.OnShowMessage).message)

        @JvmStatic
        fun onDialogToggled(event: Event, state: State) = state.copy(showSheet = (event as Event.OnToggleSheet).show)

        /**
         * Picking a sort closes the sheet and restarts paging from page 1 with an empty list.
         */
        @JvmStatic
        fun onSortSelected(sort: SortItem, state: State) = state.copy(
            sort = sort,
            showSortList = false,
            page = 1,
            list = emptyList(),
            loadingState = Loading.LOADING
        )

        /** The list starts over from page 1. */
        @JvmStatic
        fun showLoading(state: State) = state.copy(loadingState = Loading.LOADING, page = 1, list = emptyList())

        /**
         * Sets the loading state only, leaving the list and page as they are.
         */
        @JvmStatic
        fun hideLoading(state: State) = state.copy(loadingState = Loading.NONE)

        @JvmStatic
        fun showSortSheet(state: State) = state.copy(showSortList = true)

        @JvmStatic
        fun hideSortSheet(state: State) = state.copy(showSortList = false)

        @JvmStatic
        fun showConfirmDialog(state: State) = state.copy(showConfirmDialog = true)

        @JvmStatic
        fun hideConfirmDialog(state: State) = state.copy(showConfirmDialog = false)

        /**
         * Opens only while a put is selected; with selectedItem null it stays closed.
         */
        @JvmStatic
        fun showRemoveDialog(state: State) = state.copy(showRemoveDialog = state.selectedItem != null)

        /**
         * Clearing the selection as well means a later show does not reopen the dialog for an old
         * put.
         */
        @JvmStatic
        fun hideRemoveDialog(state: State) = state.copy(showRemoveDialog = false, selectedItem = null)

        @JvmStatic
        fun clearBarcode(state: State) = state.copy(barcode = TextFieldValue())

        @JvmStatic
        fun clearLocation(state: State) = state.copy(location = TextFieldValue())

        @JvmStatic
        fun clearQuantity(state: State) = state.copy(quantity = TextFieldValue())

        /**
         * Empties the toast only; an error text stays.
         */
        @JvmStatic
        fun clearMessage(state: State) = state.copy(toast = "")

        @JvmStatic
        fun clearError(state: State) = state.copy(error = "")

        /** Empties the three inputs and closes the sheet. */
        @JvmStatic
        fun resetInputs(state: State) = state.copy(
            barcode = TextFieldValue(),
            location = TextFieldValue(),
            quantity = TextFieldValue(),
            showSheet = false
        )

        @JvmStatic
        fun showFinishDialog(state: State) = state.copy(showFinishDialog = true)

        @JvmStatic
        fun hideFinishDialog(state: State) = state.copy(showFinishDialog = false)
    }
}

/**
 * applyLoading copies the lockKeyboard flag into state and changes nothing else.
 */
object `ManualPutawayDetailViewModel$3$1` {
    @JvmStatic
    fun applyLoading(lockKeyboard: Boolean, state: State) = state.copy(lockKeyboard = lockKeyboard)
}

object `ManualPutawayDetailViewModel$getManualPutawayDetails$1$1` {
    /**
     * Stops loading and shows the exception's message, or an empty text when the exception has
     * none.
     */
    @JvmStatic
    fun onException(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `ManualPutawayDetailViewModel$getManualPutawayDetails$1$2` {
    /**
     * Sets the loading state to NONE for each reply.
     */
    @JvmStatic
    fun onLoading(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * Rows are appended, never replaced, so a reset to page 1 must empty the list first. With 10
     * rows loaded and a reply of 10 rows with total 37, the list grows to 20 and rowCount becomes
     * 37. putaway is replaced only when the reply carries a master.
     */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ManualPutawayDetailModel>, state: State) = state.copy(
        list = state.list + result.data?.rows.orEmpty(),
        rowCount = result.data?.total ?: 0,
        putaway = result.data?.master ?: state.putaway
    )

    /**
     * The error text comes from BaseResult.Error's message.
     */
    @JvmStatic
    fun onError(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

object `ManualPutawayDetailViewModel$scanManualPutaway$8$1` {
    /**
     * A thrown save clears isSaving, so the user can try again.
     */
    @JvmStatic
    fun onException(throwable: Throwable, state: State) = state.copy(isSaving = false, error = throwable.message ?: "")
}

object `ManualPutawayDetailViewModel$scanManualPutaway$8$2` {
    /**
     * Clears isSaving on each reply, whatever its outcome.
     */
    @JvmStatic
    fun onLoading(state: State) = state.copy(isSaving = false)

    /** The put is recorded: the inputs empty for the next one and the sheet closes. */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State) =
        ManualPutawayDetailViewModel.resetInputs(state).copy(toast = result.data?.messages?.firstOrNull() ?: "Saved")

    /**
     * Refused: the first server message, or "Failed". The inputs are kept so they can be
     * corrected.
     */
    @JvmStatic
    fun onSuccessMessage(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(error = result.data?.messages?.firstOrNull() ?: "Failed")

    /**
     * The inputs are kept here too.
     */
    @JvmStatic
    fun onError(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

object `ManualPutawayDetailViewModel$removeManualPutaway$2$1` {
    /**
     * A thrown removal clears isRemoving.
     */
    @JvmStatic
    fun onException(throwable: Throwable, state: State) = state.copy(isRemoving = false, error = throwable.message ?: "")
}

object `ManualPutawayDetailViewModel$removeManualPutaway$2$2` {
    /**
     * Clears isRemoving on each reply.
     */
    @JvmStatic
    fun onLoading(state: State) = state.copy(isRemoving = false)

    /**
     * Closes the dialog and clears the selection; the toast shows the first server message, or
     * "Removed".
     */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State) = state.copy(
        showRemoveDialog = false,
        selectedItem = null,
        toast = result.data?.messages?.firstOrNull() ?: "Removed"
    )

    /**
     * The refusal reducer leaves the dialog and the selection as they are.
     */
    @JvmStatic
    fun onSuccessMessage(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(error = result.data?.messages?.firstOrNull() ?: "Failed")

    /**
     * The error reducer also leaves the dialog open.
     */
    @JvmStatic
    fun onError(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

object `ManualPutawayDetailViewModel$manualPutawayDone$2$1` {
    /**
     * A thrown request clears isCompleting, so Done or Finish can be tried again.
     */
    @JvmStatic
    fun onException(throwable: Throwable, state: State) = state.copy(isCompleting = false, error = throwable.message ?: "")
}

object `ManualPutawayDetailViewModel$manualPutawayDone$2$2` {
    /**
     * Clears isCompleting on each reply.
     */
    @JvmStatic
    fun onLoading(state: State) = state.copy(isCompleting = false)

    /**
     * Closes the confirm dialog; the toast shows the first server message, or "Done".
     */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State) = state.copy(
        showConfirmDialog = false,
        toast = result.data?.messages?.firstOrNull() ?: "Done"
    )

    /**
     * A refusal closes the dialog too, and shows the first server message, or "Failed".
     */
    @JvmStatic
    fun onSuccessMessage(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(showConfirmDialog = false, error = result.data?.messages?.firstOrNull() ?: "Failed")

    /**
     * An error closes the dialog as well.
     */
    @JvmStatic
    fun onError(result: BaseResult.Error, state: State) = state.copy(showConfirmDialog = false, error = result.message)
}

object `ManualPutawayDetailViewModel$finishManualPutaway$4$1` {
    /**
     * A thrown request clears isCompleting here too.
     */
    @JvmStatic
    fun onException(throwable: Throwable, state: State) = state.copy(isCompleting = false, error = throwable.message ?: "")
}

object `ManualPutawayDetailViewModel$finishManualPutaway$4$2` {
    /**
     * Clears isCompleting on each reply here too.
     */
    @JvmStatic
    fun onLoading(state: State) = state.copy(isCompleting = false)

    /**
     * Only closes the finish dialog.
     */
    @JvmStatic
    fun onFinished(state: State) = state.copy(showFinishDialog = false)

    /** Refused: the server says why (lines still to put away). */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(showFinishDialog = false, error = result.data?.messages?.firstOrNull() ?: "Failed")

    /**
     * An error closes the finish dialog and shows the error's message.
     */
    @JvmStatic
    fun onError(result: BaseResult.Error, state: State) = state.copy(showFinishDialog = false, error = result.message)

    /**
     * The effect that returns to the putaway list.
     */
    @JvmStatic
    fun onComplete(): Effect = Effect.NavToPutawayList
}
