/*
 * Drives the serial-counting screen for one receiving line. Screen events enter through onEvent,
 * which either applies a state change at once or starts one of four repository calls on the IO
 * dispatcher: a page of serials, an insert, a delete or a confirm. Each command is skipped while
 * its busy flag is set and reports its reply through succeeded. An insert or delete that is
 * carried out reloads the list from page 1 by way of reload, which cancels the running page
 * request so that getList's loading guard lets the refresh through. The keyboard lock preference
 * is mirrored into state for as long as the ViewModel lives.
 */
package com.zalvovel.presentation.counting.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.data.receiving.model.ReceivingSerialModel
import com.zalvovel.data.receiving.repository.ReceivingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.counting.contracts.CountingSerialContract.Effect
import com.zalvovel.presentation.counting.contracts.CountingSerialContract.Event
import com.zalvovel.presentation.counting.contracts.CountingSerialContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Counting a line by its serial numbers: each scan adds one serial, and confirming counts the
 * line as the number of serials scanned.
 */
class CountingSerialViewModel(
    private val detailToCount: ReceivingDetailRow,
    private val receivingRepository: ReceivingRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState() = State()

    init {
        // Runs once per instance, before any event. The collection is launched on IO inside
        // viewModelScope, so it keeps running and turns every value the lockKeyboard flow emits
        // into a state change until the ViewModel is cleared.
        setState(reduce(ViewModelStateMapper(this, 3)))
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect { setSuspendedState(reduce(FlagStateMapper(4, it))) }
        }
    }

    /**
     * Holds only the page request, so that reload can cancel it. The insert, delete and confirm
     * coroutines are not kept and always run to their end.
     */
    private var listJob: Job? = null

    /** Appends the next page; callers start over by setting page 1 and clearing the list first. */
    private fun getList(loading: Loading = Loading.LOADING) {
        // Only one page request runs at a time. Any loading kind other than NONE, REFRESHING
        // included, makes a second call return without fetching.
        if (state.loadingState != Loading.NONE) return
        setState(reduce(LoadingStateMapper(loading, 4)))
        listJob = viewModelScope.launch(Dispatchers.IO) {
            // state.page is read when the coroutine runs, so the page advanced just before getList
            // is the one requested.
            receivingRepository.getReceivingSerials(detailToCount.receivingWorkerTaskID, state.page)
                .catch { setSuspendedState(reduce(ThrowableStateMapper(it, 16))) }
                .collect { result ->
                    setSuspendedState(reduce(IndexedStateMapper(20)))
                    // UnAuthorized changes nothing beyond the state change applied just above, and
                    // no rows are added.
                    when (result) {
                        is BaseResult.Error -> setSuspendedState(reduce(ErrorStateMapper(result, 16)))
                        BaseResult.UnAuthorized -> Unit
                        is BaseResult.Success -> setSuspendedState(reduce(ListStateMapper(result, 0, this@CountingSerialViewModel)))
                    }
                }
        }
    }

    private fun scanSerial() {
        // The text is trimmed first, so a field holding only spaces counts as empty and sends
        // nothing.
        val serial = state.serialNumber.text.trim()
        // A scan that arrives while the previous insert is still out is dropped, not queued.
        if (serial.isEmpty() || state.isScanning) return
        setState(reduce(InceptionSerialCountingSelector(18)))
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.receivingSerialInsert(detailToCount.receivingWorkerTaskID, serial)
                .catch { setSuspendedState(reduce(ThrowableStateMapper(it, 17))) }
                .collect { result ->
                    // The field is emptied either way, ready for the next scan.
                    setSuspendedState(reduce(IndexedStateMapper(21)))
                    // Only an insert that is carried out reloads. With error 17 and refused 20, an
                    // Error applies 17, a refusal applies 20 and a success applies 21 before the
                    // reload. In every other case the list stays as it was.
                    if (succeeded(result, 17, 20)) reload()
                }
        }
    }

    private fun deleteSerial(serialID: Long) {
        if (state.isDeleting) return
        setState(reduce(InceptionSerialCountingSelector(19)))
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.receivingSerialDelete(serialID)
                .catch { setSuspendedState(reduce(ThrowableStateMapper(it, 15))) }
                .collect { result ->
                    setSuspendedState(reduce(IndexedStateMapper(19)))
                    // This follows the same pattern as scanSerial with error 15 and refused 18, so
                    // a success applies 19. A serial that is really deleted reloads the list from
                    // page 1.
                    if (succeeded(result, 15, 18)) reload()
                }
        }
    }

    private fun confirm() {
        if (state.isConfirming) return
        setState(reduce(InceptionSerialCountingSelector(20)))
        viewModelScope.launch(Dispatchers.IO) {
            // The confirmation names only the worker task and no single serial.
            receivingRepository.receivingSerialConfirm(detailToCount.receivingWorkerTaskID)
                .catch { setSuspendedState(reduce(ThrowableStateMapper(it, 14))) }
                .collect { result ->
                    setSuspendedState(reduce(IndexedStateMapper(18)))
                    // The line is counted: back to the receipt's lines
                    if (succeeded(result, 14, 16)) setEffect(effect(IndexedActionProvider(4)))
                }
        }
    }

    /**
     * The order matters. Cancelling first stops an older page from appending after the reset. The
     * Loading.NONE change lets getList's guard pass, so the refresh is not dropped while a load is
     * already running.
     */
    private fun reload() {
        listJob?.cancel()
        setState(reduce(LoadingStateMapper(Loading.NONE, 4)))
        setState(reduce(InceptionSerialCountingSelector(21)))
        getList(Loading.REFRESHING)
    }

    /**
     * A command's reply: true when it was carried out. error numbers the command's error state
     * change; SuccessStateMapper numbers its refusal (refused) and, next, its success.
     */
    private suspend fun succeeded(result: BaseResult<ResultMessageModel>, error: Int, refused: Int): Boolean = when (result) {
        is BaseResult.Error -> {
            // The caller supplies the error number, so each command has its own error state
            // change.
            setSuspendedState(reduce(ErrorStateMapper(result, error)))
            false
        }
        BaseResult.UnAuthorized -> false
        is BaseResult.Success -> {
            // A Success with null data or with isSucceed false is treated as a refusal, not a
            // success.
            val done = result.data?.isSucceed == true
            // Worked example with refused 18: a reply that is carried out applies 19, and a
            // refused reply applies 18.
            setSuspendedState(reduce(SuccessStateMapper(result, if (done) refused + 1 else refused)))
            done
        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                setState(reduce(InceptionSerialCountingSelector(21)))
                getList()
            }
            // Pull-to-refresh goes through reload. It therefore cancels any running page request
            // instead of being turned away by getList's guard.
            Event.OnRefresh -> reload()
            Event.OnReachEnd -> {
                // A page is taken as full at 10 rows. For example, page 1 with 10 serials gives 10
                // <= 10, so the next page is fetched. With 7 serials, 10 <= 7 is false and nothing
                // more is requested.
                if (state.page * 10 <= state.serialList.size) {
                    setState(reduce(InceptionSerialCountingSelector(22)))
                    getList()
                }
            }
            // The serial is read from state, so ChangeSerial must have stored it before ScanSerial
            // arrives.
            Event.ScanSerial -> scanSerial()
            is Event.ChangeSerial -> setState(reduce(SerialEventReducer(event, 0)))
            is Event.SelectForDelete -> setState(reduce(SerialEventReducer(event, 1)))
            is Event.DeleteSerial -> deleteSerial(event.serial.receivingSerialID)
            is Event.OnShowConfirm -> setState(reduce(SerialEventReducer(event, 2)))
            Event.Confirm -> confirm()
            Event.CloseToast -> setState(reduce(InceptionSerialCountingSelector(23)))
            Event.CloseError -> setState(reduce(InceptionSerialCountingSelector(24)))
            Event.OnNavBack -> setEffect(effect(IndexedActionProvider(9)))
        }
    }

    /**
     * The cast only checks that the object is a one-argument function, because the State receiver
     * and the result type are erased. Every reducer passed here must therefore really take and
     * return a State.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Function1<*, *>) = reducer as State.() -> State

    /**
     * Every builder passed here must likewise return an Effect.
     */
    @Suppress("UNCHECKED_CAST")
    private fun effect(builder: Function0<*>) = builder as () -> Effect

    // The state changes above, by name; the reducer classes of this package route to them.
    companion object {
        /**
         * Copies the line being counted and the warehouse as prefs hold it at the moment of the
         * call. Later changes to prefs.warehouse do not reach this copy.
         */
        @JvmStatic
        fun applyModel(viewModel: CountingSerialViewModel, state: State) =
            state.copy(detail = viewModel.detailToCount, warehouse = viewModel.prefs.warehouse)

        @JvmStatic
        fun applyLoading(loading: Loading, state: State) = state.copy(loadingState = loading)

        /**
         * The event must be a ChangeSerial; any other subtype makes this cast throw.
         */
        @JvmStatic
        fun `onEvent$lambda$0`(event: Event, state: State) = state.copy(serialNumber = (event as Event.ChangeSerial).serial)

        @JvmStatic
        fun `onEvent$lambda$1`(event: Event, state: State) = state.copy(selectedForDelete = (event as Event.SelectForDelete).serial)

        @JvmStatic
        fun `onEvent$lambda$2`(event: Event, state: State) = state.copy(showConfirm = (event as Event.OnShowConfirm).show)

        @JvmStatic
        fun provideEffect(): Effect = Effect.NavBack

        /**
         * These busy flags are the ones read by the guards in scanSerial, deleteSerial and
         * confirm.
         */
        @JvmStatic
        fun `updateState$lambda$0`(state: State) = state.copy(isScanning = true)

        @JvmStatic
        fun `updateState$lambda$1`(state: State) = state.copy(isDeleting = true)

        @JvmStatic
        fun `updateState$lambda$2`(state: State) = state.copy(isConfirming = true)

        /** The list starts over from page 1, empty. */
        @JvmStatic
        fun `updateState$lambda$3`(state: State) = state.copy(page = 1, serialList = emptyList())

        /**
         * Advances one page. getList then requests state.page, and the new rows are appended to
         * the list, not swapped in.
         */
        @JvmStatic
        fun `updateState$lambda$4`(state: State) = state.copy(page = state.page + 1)

        @JvmStatic
        fun `updateState$lambda$5`(state: State) = state.copy(toast = "")

        @JvmStatic
        fun `updateState$lambda$6`(state: State) = state.copy(error = "")

        /**
         * The throwable's message becomes the error, or an empty string when it has none.
         * isScanning is released so the user can scan again.
         */
        @JvmStatic
        fun scanSerialApplyThrowable(throwable: Throwable, state: State) = state.copy(error = throwable.message ?: "", isScanning = false)

        /** The field is emptied whatever the answer, ready for the next scan. */
        @JvmStatic
        fun scanSerialUpdateState(state: State) = state.copy(isScanning = false, serialNumber = TextFieldValue())

        /**
         * Scan and delete reuse confirm's error and reply handling, so all three commands show
         * errors and server messages the same way.
         */
        @JvmStatic
        fun scanSerialApplyError(error: BaseResult.Error, state: State) = confirmApplyError(error, state)

        @JvmStatic
        fun scanSerialApplySuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            confirmApplySuccess(success, state)

        @JvmStatic
        fun scanSerialFinishSuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            confirmFinishSuccess(success, state)

        @JvmStatic
        fun deleteSerialApplyThrowable(throwable: Throwable, state: State) = state.copy(error = throwable.message ?: "", isDeleting = false)

        /**
         * Clears the selection whatever the answer, so no serial stays selected after the reply.
         */
        @JvmStatic
        fun deleteSerialUpdateState(state: State) = state.copy(isDeleting = false, selectedForDelete = null)

        @JvmStatic
        fun deleteSerialApplyError(error: BaseResult.Error, state: State) = confirmApplyError(error, state)

        @JvmStatic
        fun deleteSerialApplySuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            confirmApplySuccess(success, state)

        @JvmStatic
        fun deleteSerialFinishSuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            confirmFinishSuccess(success, state)

        @JvmStatic
        fun confirmApplyThrowable(throwable: Throwable, state: State) = state.copy(error = throwable.message ?: "", isConfirming = false)

        /**
         * Releases the busy flag and hides the confirmation, whatever the answer.
         */
        @JvmStatic
        fun confirmUpdateState(state: State) = state.copy(isConfirming = false, showConfirm = false)

        /**
         * Sets only error, taken from the result's message; no flag is touched here.
         */
        @JvmStatic
        fun confirmApplyError(error: BaseResult.Error, state: State) = state.copy(error = error.message)

        /** A refused command: the server's first message, or "Failed". */
        @JvmStatic
        fun confirmApplySuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            state.copy(error = success.data?.messages?.firstOrNull() ?: "Failed")

        /**
         * A command that is carried out shows the server's first message as a toast. The toast is
         * empty when the message list is null or empty.
         */
        @JvmStatic
        fun confirmFinishSuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            state.copy(toast = success.data?.messages?.firstOrNull() ?: "")

        @JvmStatic
        fun confirmCreateEffect(): Effect = Effect.NavBack
    }
}

object `CountingSerialViewModel$2$1` {
    @JvmStatic
    fun applyFlag(lock: Boolean, state: State) = state.copy(lockKeyboard = lock)
}

/**
 * Resets loadingState to NONE along with setting the error. getList's guard needs this before any
 * later page or refresh can start.
 */
object `CountingSerialViewModel$getList$4$1` {
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State) = state.copy(error = throwable.message ?: "", loadingState = Loading.NONE)
}

object `CountingSerialViewModel$getList$4$2` {
    /**
     * Ends the loading state, after which getList accepts a new request.
     */
    @JvmStatic
    fun updateState(state: State) = state.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun applyError(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    /** The page's serials, appended. */
    @JvmStatic
    fun `invokeSuspend$lambda$4`(success: BaseResult.Success<ReceivingSerialModel>, viewModel: CountingSerialViewModel, state: State) =
        state.copy(serialList = state.serialList + success.data?.rows.orEmpty())
}

