/*
 * Drives the serial scan screen for one shipping line. onEvent turns events into state changes and
 * repository calls: getList appends one page of serials, while scanSerial and deleteSerial each
 * send one change and, when the server reports success, call getList again after resetting the
 * list. Each request is a Flow collected in viewModelScope, and its results are folded into State
 * by the companion's reducers and the objects after the class. The keyboard-lock preference is
 * collected for the view model's lifetime and mirrored into state.
 */
package com.zalvovel.presentation.shipping.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.shipping.ShippingRepository
import com.zalvovel.data.shipping.models.ShippingDetailSerialItemModel
import com.zalvovel.data.shipping.models.ShippingDetailSerialRow
import com.zalvovel.data.shipping.models.ShippingSerialRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract.Effect
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract.Event
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The serials of one shipping line: a scanned serial is added to the line, a selected one removed, and
 * the list reloads after either.
 */
@Suppress("UNCHECKED_CAST")
class ShippingDetailSerialScanViewModel(
    private val shippingRowNavigation: ShippingSerialRow,
    private val shippingRowDetailNavigation: ShippingDetailSerialRow,
    private val shippingRepository: ShippingRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = InitialStateProvider(1).invoke() as State

    /**
     * The keyboard-lock preference is collected in viewModelScope, so lockKeyboard follows each
     * value it emits until the view model is cleared.
     */
    init {
        setState(ContextEventReducer(2, this) as State.() -> State)
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateFunction1(0, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    /**
     * The list request being collected; it is kept so that a newer page request can cancel it.
     */
    private var listJob: Job? = null

    // Appends the state's page of serials to the list.
    private fun getList() {
        // Cancelling first means a list that was just reset cannot be refilled by an older page
        // that arrives late.
        listJob?.cancel()
        // Requests the page number held in state at call time, so callers set page before they
        // call.
        listJob = shippingRepository.getShippingDetailSerialItems(shippingRowDetailNavigation.shippingDetailID, state.page)
            .catch { setSuspendedState(ThrowableStateFunction1(it, 1) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(ShippingStateMapFunction1(1) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(result, 2) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(result, 1) as State.() -> State)
                    // An unauthorized result adds no further state change here.
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    private fun scanSerial() {
        // Trimmed once and kept, so the field can later be compared with exactly what was sent.
        val serial = state.serialNumber.text.trim()
        shippingRepository.scanSerial(
            shippingRowNavigation.shippingID,
            shippingRowDetailNavigation.shippingDetailID,
            serial
        ).catch { setSuspendedState(ThrowableStateFunction1(it, 2) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(ShippingStateMapFunction1(2) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> {
                        setSuspendedState(SuccessStateReducer(result, 3) as State.() -> State)
                        // Null data or a false isSucceed counts as a refusal: no count change and
                        // no reload.
                        if (result.data?.isSucceed == true) {
                            setSuspendedState(SuccessStateReducer(result, 4) as State.() -> State)
                            // A serial typed or scanned meanwhile stays in the field for the user to send
                            setSuspendedState { if (serialNumber.text.trim() == serial) copy(serialNumber = TextFieldValue()) else this }
                            // getList cancels any page request still running before it fetches.
                            getList()
                        }
                    }
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(result, 2) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Takes only the serial's id; the line's serial count is lowered locally by the delete
     * follow-up reducer, not fetched again.
     */
    private fun deleteSerial(serialId: Long) {
        shippingRepository.deleteSerial(serialId)
            .catch { setSuspendedState(ThrowableStateFunction1(it, 0) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(ShippingStateMapFunction1(0) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> {
                        setSuspendedState(SuccessStateReducer(result, 0) as State.() -> State)
                        // As with scans, a refused deletion leaves the list as it is.
                        if (result.data?.isSucceed == true) {
                            setSuspendedState(SuccessStateReducer(result, 1) as State.() -> State)
                            getList()
                        }
                    }
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(result, 0) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * FetchData and OnRefresh differ only in the Loading value put into state before the first
     * page is fetched.
     */
    private fun reload(loading: Loading) {
        setState(ShippingStateMapFunction1(29) as State.() -> State)
        setState(LoadingStateFunction1(loading, 0) as State.() -> State)
        getList()
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> reload(Loading.LOADING)
            Event.OnRefresh -> reload(Loading.REFRESHING)
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                if (state.loadingState == Loading.NONE && state.page * ShippingRepository.PAGE_SIZE <= state.serialList.size) {
                    // Reached when, for example, page 2 has 20 rows loaded (2 × 10 ≤ 20), so page
                    // 3 is requested; with 17 rows the second page was short and nothing is
                    // fetched.
                    setState(ShippingStateMapFunction1(28) as State.() -> State)
                    getList()
                }
            }
            Event.CloseError -> setState(ShippingStateFunction1(0) as State.() -> State)
            Event.CloseToast -> setState(ShippingStateMapFunction1(25) as State.() -> State)
            is Event.ChangeSerial -> setState(EventStateFunction1(event, 0) as State.() -> State)
            is Event.SelectForDelete -> setState(EventStateFunction1(event, 1) as State.() -> State)
            // A scan is sent only while isScanning is false; stateReducer2 raises the flag, and
            // the scan's error and state reducers lower it.
            Event.ScanSerial -> if (!state.isScanning) {
                setState(ShippingStateMapFunction1(26) as State.() -> State)
                scanSerial()
            }
            is Event.DeleteSerial -> if (!state.isDeleting) {
                // Only reached when isDeleting is false; stateReducer3 raises that flag and
                // deleteSerial's reducers lower it.
                setState(ShippingStateMapFunction1(27) as State.() -> State)
                deleteSerial(event.serial.shippingDetailSerialID)
            }
            Event.OnNavBack -> setEffect { Effect.NavBack }
        }
    }

    /**
     * Static reducers, each building a new State with copy and returning it typed as Any; none
     * changes the state passed in.
     */
    companion object {
        @JvmStatic
        fun provideValue(): Any = State()

        /**
         * Puts both navigation rows and the warehouse saved in prefs into state.
         */
        @JvmStatic
        fun reduceWithViewModel(viewModel: ShippingDetailSerialScanViewModel, state: State): Any = state.copy(
            shipping = viewModel.shippingRowNavigation,
            detail = viewModel.shippingRowDetailNavigation,
            warehouse = viewModel.prefs.warehouse
        )

        @JvmStatic
        fun eventReducer0(event: Event, state: State): Any =
            state.copy(serialNumber = (event as Event.ChangeSerial).serial)

        @JvmStatic
        fun eventReducer1(event: Event, state: State): Any =
            state.copy(selectedForDelete = (event as Event.SelectForDelete).serial)

        @JvmStatic
        fun loadingReducer(loading: Loading, state: State): Any = state.copy(loadingState = loading)

        @JvmStatic
        fun stateReducer0(state: State): Any = state.copy(error = "")

        @JvmStatic
        fun stateReducer1(state: State): Any = state.copy(toast = "")

        @JvmStatic
        fun stateReducer2(state: State): Any = state.copy(isScanning = true)

        @JvmStatic
        fun stateReducer3(state: State): Any = state.copy(isDeleting = true)

        /**
         * Moves to the next page and marks loading; because OnReachEnd requires Loading.NONE,
         * further end-of-list events are ignored until this page lands.
         */
        @JvmStatic
        fun stateReducer4(state: State): Any = state.copy(page = state.page + 1, loadingState = Loading.LOADING)

        /**
         * Starts over at page 1 with an empty list, which getList needs before a fresh fetch
         * because it appends rather than replaces.
         */
        @JvmStatic
        fun stateReducer5(state: State): Any = state.copy(page = 1, serialList = emptyList())
    }
}

/**
 * Mirrors each keyboard-lock value into state.
 */
object `ShippingDetailSerialScanViewModel$2$1` {
    @JvmStatic
    fun flagReducer(lockKeyboard: Boolean, state: State): Any = state.copy(lockKeyboard = lockKeyboard)
}

/**
 * A thrown failure ends loading and shows the exception's message, or an empty string when it has
 * none.
 */
object `ShippingDetailSerialScanViewModel$getList$4$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `ShippingDetailSerialScanViewModel$getList$4$2` {
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(loadingState = Loading.NONE)

    /**
     * Appends the page's rows; null data or null rows add nothing. The page number was already
     * advanced, so OnReachEnd's size check then fails: page 3 requested over 20 rows gives 30 > 20
     * and loading stops.
     */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ShippingDetailSerialItemModel>, state: State): Any =
        state.copy(serialList = state.serialList + result.data?.rows.orEmpty())

    /**
     * Shows the error result's message and keeps the rows already loaded.
     */
    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.copy(error = result.message)
}

/**
 * Lowers isScanning so the next ScanSerial is accepted again, and shows the exception's message.
 */
object `ShippingDetailSerialScanViewModel$scanSerial$2$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any =
        state.copy(isScanning = false, error = throwable.message ?: "")
}

object `ShippingDetailSerialScanViewModel$scanSerial$2$2` {
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(isScanning = false)

    // A refused serial keeps the field for correcting; scanSerial clears an accepted one for the next scan.
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): Any =
        if (result.data?.isSucceed == true) {
            // Only the first server message is shown; an absent or empty message list gives an
            // empty string.
            state.copy(toast = result.data.messages?.firstOrNull() ?: "")
        } else {
            state.copy(error = result.data?.messages?.firstOrNull() ?: "")
        }

    // The line counts one serial more, and the list starts over to show it.
    @JvmStatic
    fun onSuccessFollowUp(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.copy(
        detail = state.detail?.copy(serialCount = (state.detail.serialCount ?: 0) + 1),
        page = 1,
        serialList = emptyList(),
        loadingState = Loading.LOADING
    )

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.copy(error = result.message)
}

/**
 * A thrown failure lowers isDeleting so that another deletion can be sent.
 */
object `ShippingDetailSerialScanViewModel$deleteSerial$2$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any =
        state.copy(isDeleting = false, error = throwable.message ?: "")
}

object `ShippingDetailSerialScanViewModel$deleteSerial$2$2` {
    /**
     * Ends the deletion and drops the pending selection together.
     */
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(isDeleting = false, selectedForDelete = null)

    /**
     * A refused deletion shows the server's first message as an error, and the serial stays in the
     * list.
     */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): Any =
        if (result.data?.isSucceed == true) state.copy(toast = result.data.messages?.firstOrNull() ?: "")
        else state.copy(error = result.data?.messages?.firstOrNull() ?: "")

    /**
     * The line's count drops by one but never below zero: 3 becomes 2, and a missing count becomes
     * 0 rather than -1. The list then restarts at page 1 with loading set.
     */
    @JvmStatic
    fun onSuccessFollowUp(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.copy(
        detail = state.detail?.copy(serialCount = ((state.detail.serialCount ?: 0) - 1).coerceAtLeast(0)),
        page = 1,
        serialList = emptyList(),
        loadingState = Loading.LOADING
    )

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.copy(error = result.message)
}
