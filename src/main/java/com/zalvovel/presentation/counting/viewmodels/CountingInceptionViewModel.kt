/*
 * Counts one receipt line. On start it loads the failure reasons and the first page of the line's
 * counts. After that it validates and sends a new count by quantity or by weight, deletes a chosen
 * count and finishes the line's worker task. Every state change is a reducer object from this
 * package, cast by reduce to State.() -> State; the companion functions and the objects after the
 * class hold their bodies. Requests run on Dispatchers.IO and write back with setSuspendedState.
 * Each kind of request has its own busy guard, checked before it starts so a repeated tap sends
 * nothing twice: loadingState for pages, isLoading for adds, isDeleting and isCompleting.
 */
package com.zalvovel.presentation.counting.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.receiving.model.FailureReasonModel
import com.zalvovel.data.receiving.model.ReceivingDetailCountModel
import com.zalvovel.data.receiving.model.ReceivingDetailGetItemsModel
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.data.receiving.repository.ReceivingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract.Effect
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract.Event
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Counting one receipt line: its counts so far, adding a count by quantity or by weight (with
 * pcb, batch, expiry and failure reason), deleting a count and finishing the line's task.
 */
class CountingInceptionViewModel(
    private val receivingRepository: ReceivingRepository,
    private val prefs: Prefs,
    private val detailToCount: ReceivingDetailRow,
    private val receiptId: Long
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState() = State()

    /**
     * The running page load. Only a REFRESHING call cancels it; a call of any other kind is
     * dropped while a load is marked busy.
     */
    private var itemsJob: Job? = null

    /**
     * Three jobs start at creation and run side by side: the keyboard-lock follower, the reason
     * list and the first page of counts, each with its own error handling.
     */
    init {
        setState(reduce(ViewModelStateMapper(this, 2)))
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect { setSuspendedState(reduce(FlagStateMapper(3, it))) }
        }
        getReasonList()
        getItems()
    }

    /** Appends the next page of counts; the insert collectors reset page and list before calling it. */
    fun getItems(loading: Loading = Loading.LOADING) {
        // REFRESHING always goes ahead and cancels the page still loading; LOADING or any other
        // kind is dropped while a load is marked busy.
        if (loading == Loading.REFRESHING) itemsJob?.cancel()
        else if (state.loadingState != Loading.NONE) return
        // Marked busy before the launch, so a call right after this one is already dropped by the
        // check above.
        setState(reduce(LoadingStateMapper(loading, 3)))
        itemsJob = viewModelScope.launch(Dispatchers.IO) {
            // state.page is read as the request is built, after the caller's reset or page step
            // has been applied.
            receivingRepository.getReceivingDetailCountGetItems(detailToCount.receivingWorkerTaskID, state.page)
                .catch { setSuspendedState(reduce(ThrowableStateMapper(it, 10))) }
                .collect { result ->
                    setSuspendedState(reduce(IndexedStateMapper(13)))
                    when (result) {
                        is BaseResult.Error -> setSuspendedState(reduce(ErrorStateMapper(result, 10)))
                        BaseResult.UnAuthorized -> Unit
                        is BaseResult.Success -> {
                            // A page with null data appends nothing; the combined list is built
                            // here and handed to the reducer whole.
                            val items = ArrayList(state.items + result.data?.rows.orEmpty())
                            setSuspendedState(reduce(ResultItemsMapper(2, result, items)))
                        }
                    }
                }
        }
    }

    /**
     * No busy flag and no job are kept, so a second call would load the reasons again; OnRetry
     * calls it only while none have arrived.
     */
    private fun getReasonList() {
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.getFailureReasonList()
                .catch { setSuspendedState(reduce(ThrowableStateMapper(it, 11))) }
                .collect { result ->
                    when (result) {
                        is BaseResult.Error -> setSuspendedState(reduce(ErrorStateMapper(result, 11)))
                        BaseResult.UnAuthorized -> Unit
                        is BaseResult.Success -> setSuspendedState(reduce(SuccessStateMapper(result, 13)))
                    }
                }
        }
    }

    /**
     * The checks run in order: both fields filled, quantity not negative, pcb at least 1, then
     * quantity a whole number of packets. The first check that fails sets its message and stops.
     */
    private fun insert() {
        // Parsed before the empty check and used after it; text that is not a number becomes 0 and
        // is refused as a pcb below 1.
        val quantityInPacket = state.quantityInPacket.text.toDoubleOrNull() ?: 0.0
        if (state.quantityInput.text.isEmpty() || state.quantityInPacket.text.isEmpty()) {
            setState(reduce(StateDispatchFunction(22)))
            return
        }
        val quantity = state.quantityInput.text.toDoubleOrNull() ?: 0.0
        // Zero passes every check, since 0 % pcb is 0.
        if (quantity < 0.0) {
            setState(reduce(StateDispatchFunction(23)))
            return
        } else if (quantityInPacket < 1.0) {
            setState(reduce(StateDispatchFunction(24)))
            return
        } else if (quantity % quantityInPacket != 0.0) {
            setState(reduce(StateDispatchFunction(25)))
            return
        }
        // Checked after validation: a tap while the previous add is still sending passes the
        // checks and stops here, so no count is sent twice.
        if (state.isLoading) return
        setState(reduce(StateDispatchFunction(26)))
        // Each reply passes clearIdentification before the collector, so the identifying inputs
        // are emptied before the reply's own state changes. The expiry is sent only while its
        // field shows a date: a cleared field sends an empty string even if selectedDate still
        // holds one.
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.receivingWorkerTaskCountInsert(
                receivingWorkerTaskID = detailToCount.receivingWorkerTaskID,
                quantity = quantity,
                quantityInPacket = quantityInPacket,
                expireDate = if (state.descriptionInput.text.isEmpty()) "" else state.selectedDate.trim(),
                lotNumber = state.itemCodeInput.text.trim(),
                failureReasonID = state.failureReason?.failureReasonID
            ).catch { setSuspendedState(reduce(ThrowableStateMapper(it, 12))) }
                .onEach(::clearIdentification)
                .collect(InsertResultCollector(this@CountingInceptionViewModel))
        }
    }

    /** A weight needs only a value and a pcb of at least 1; an unparseable pcb is taken as 1. */
    private fun insertWeight() {
        // Example: a weight of 2.35 with pcb 1 is sent, where insert would refuse it because 2.35
        // % 1 is 0.35; no multiple of the pcb is required here.
        if (state.quantityInput.text.isEmpty()) {
            setState(reduce(StateDispatchFunction(27)))
            return
        }
        val quantity = state.quantityInput.text.toDoubleOrNull() ?: 0.0
        val quantityInPacket = state.quantityInPacket.text.toDoubleOrNull() ?: 1.0
        if (quantityInPacket < 1.0) {
            setState(reduce(InceptionSerialCountingSelector(15)))
            return
        }
        // Same guard as insert: a second tap while an add is sending does nothing.
        if (state.isLoading) return
        setState(reduce(InceptionSerialCountingSelector(16)))
        // The handler is invoked from catch with the flow's collector and the thrown failure.
        val errorHandler = InsertWeightErrorHandler(this)
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.receivingWorkerTaskCountInsert(
                receivingWorkerTaskID = detailToCount.receivingWorkerTaskID,
                quantity = quantity,
                quantityInPacket = quantityInPacket,
                expireDate = if (state.descriptionInput.text.isEmpty()) "" else state.selectedDate.trim(),
                lotNumber = state.itemCodeInput.text.trim(),
                failureReasonID = state.failureReason?.failureReasonID
            ).catch { errorHandler(this, it) }
                .onEach(::clearIdentification)
                .collect(InsertWeightResultCollector(this@CountingInceptionViewModel))
        }
    }

    /**
     * Sends the count's id as text; isDeleting blocks another delete until this one is answered.
     */
    private fun delete(countID: Long) {
        if (state.isDeleting) return
        setState(reduce(StateDispatchFunction(28)))
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.receivingWorkerTaskCountDelete(countID.toString(), isOrder = true)
                .catch { setSuspendedState(reduce(ThrowableStateMapper(it, 8))) }
                .collect { result ->
                    setSuspendedState(reduce(IndexedStateMapper(11)))
                    // Only a delete that was carried out reloads the counts. REFRESHING makes the
                    // reload cancel a page load that is still running instead of being dropped by
                    // it.
                    if (succeeded(result, 8, 9)) getItems(Loading.REFRESHING)
                }
        }
    }

    /**
     * Finishes the line's worker task; isCompleting blocks a second submit until the reply, and
     * done does not look at showConfirm.
     */
    private fun done() {
        if (state.isCompleting) return
        setState(reduce(StateDispatchFunction(29)))
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.receivingWorkerTaskDone(detailToCount.receivingWorkerTaskID)
                .catch { setSuspendedState(reduce(ThrowableStateMapper(it, 9))) }
                .collect { result ->
                    setSuspendedState(reduce(IndexedStateMapper(12)))
                    // The finished line leaves the receipt's list: back to it
                    if (succeeded(result, 9, 11)) setEffect(effect(IndexedActionProvider(3)))
                }
        }
    }

    /**
     * A command's reply: true when it was carried out. error numbers the command's error state
     * change; SuccessStateMapper numbers its refusal (refused) and, next, its success.
     */
    private suspend fun succeeded(result: BaseResult<ResultMessageModel>, error: Int, refused: Int): Boolean = when (result) {
        is BaseResult.Error -> {
            // The caller's error reducer records the failure, and the caller goes no further.
            setSuspendedState(reduce(ErrorStateMapper(result, error)))
            false
        }
        // Not carried out, and no state changes here.
        BaseResult.UnAuthorized -> false
        is BaseResult.Success -> {
            // A missing data or isSucceed counts as refused. For delete, called with 8 and 9, a
            // refusal applies 9 and a success applies 10.
            val done = result.data?.isSucceed == true
            setSuspendedState(reduce(SuccessStateMapper(result, if (done) refused + 1 else refused)))
            done
        }
    }

    /**
     * A product or reference that is given must be the line's: the product by its barcode or code,
     * the reference by the receipt's. A wrong one is emptied with an error.
     */
    private fun identified(): Boolean {
        // Both inputs are trimmed, so a value with surrounding spaces still matches.
        val product = state.productInput.text.trim()
        val reference = state.referenceInput.text.trim()
        // Either the barcode or the product code may match; an empty input skips the check, so a
        // count needs no product at all.
        if (product.isNotEmpty() && product != detailToCount.barcode && product != detailToCount.productCode) {
            setState(reduce(InceptionSerialCountingSelector(9)))
            return false
        }
        if (reference.isNotEmpty() && reference != detailToCount.referenceNumber) {
            setState(reduce(InceptionSerialCountingSelector(10)))
            return false
        }
        return true
    }

    /** A count that is added leaves the identifying inputs empty for the next one. */
    private suspend fun clearIdentification(result: BaseResult<ResultMessageModel>) {
        // Errors and refusals keep every input, so what was entered is still there to correct and
        // send again.
        if ((result as? BaseResult.Success)?.data?.isSucceed == true) setSuspendedState(reduce(InceptionSerialCountingSelector(17)))
    }

    /**
     * The shown date, the date sent and the closed picker change in one copy.
     */
    private fun datePicked(event: Event.OnDatePicked) = setState {
        copy(descriptionInput = TextFieldValue(event.displayDate), selectedDate = event.backendDate, showDatePicker = false)
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.OnBack -> setEffect(effect(IndexedActionProvider(8)))
            Event.OnRefresh -> {
                setState(reduce(StateDispatchFunction(20)))
                getItems(Loading.REFRESHING)
            }
            Event.OnRetry -> {
                // Reasons load again only if none arrived. The counts always load again, and
                // REFRESHING lets them cancel a page still loading.
                if (state.reasons.isEmpty()) getReasonList()
                setState(reduce(InceptionSerialCountingSelector(13)))
                getItems(Loading.REFRESHING)
            }
            Event.OnReachEnd -> {
                // Example: page 1 with 10 counts shown gives 10 <= 10 and asks for more; 7 counts
                // means the last page was short and nothing loads.
                if (state.page * 10 <= state.items.size) {
                    setState(reduce(StateDispatchFunction(21)))
                    getItems()
                }
            }
            Event.OnSubmit -> done()
            is Event.OnShowConfirmDialog -> setState(reduce(InceptionSerialCountingSelector(if (event.show) 0 else 1)))
            is Event.OnChangeQuantity -> {
                // Packs count whole packets only: 25 pieces by a pcb of 12 make 2
                val quantity = event.value.text.toIntOrNull() ?: 0
                // A blank or non-whole pcb counts as 1 here, so a quantity typed before the pcb
                // still gives packs; a decimal quantity counts as 0.
                val quantityInPacket = state.quantityInPacket.text.toIntOrNull() ?: 1
                setState(reduce(InceptionRangeReducer(event, quantity, quantityInPacket, 0)))
            }
            is Event.OnChangeQuantityInPacket -> {
                // The quantity comes from the current field and the pcb from the new value: 24
                // with a new pcb of 5 gives 4 packs.
                val quantity = state.quantityInput.text.toIntOrNull() ?: 0
                val quantityInPacket = event.value.text.toIntOrNull() ?: 1
                setState(reduce(InceptionRangeReducer(event, quantity, quantityInPacket, 1)))
            }
            is Event.OnChangePallet -> setState(reduce(InceptionEventReducer(event, 0)))
            is Event.OnChangeLocation -> setState(reduce(InceptionEventReducer(event, 1)))
            is Event.OnChangeProduct -> setState(reduce(InceptionEventReducer(event, 2)))
            is Event.OnChangeSerial -> setState(reduce(InceptionEventReducer(event, 3)))
            is Event.OnChangeBatchNumber -> setState(reduce(InceptionEventReducer(event, 4)))
            is Event.OnChangeReference -> setState(reduce(InceptionEventReducer(event, 5)))
            is Event.OnChangeQualifier -> setState(reduce(InceptionEventReducer(event, 6)))
            is Event.OnSelectReason -> setState(reduce(InceptionEventReducer(event, 7)))
            is Event.OnSelectedItem ->
                setState(reduce(if (event.item == null) InceptionSerialCountingSelector(14) else InceptionEventReducer(event, 8)))
            is Event.OnShowDatePicker -> setState(reduce(InceptionSerialCountingSelector(if (event.show) 2 else 3)))
            is Event.OnDatePicked -> datePicked(event)
            Event.OnClearExpireDate -> setState(reduce(InceptionSerialCountingSelector(4)))
            Event.OnClearPallet -> setState(reduce(InceptionSerialCountingSelector(7)))
            Event.OnClearSerial -> setState(reduce(InceptionSerialCountingSelector(8)))
            is Event.OnShowScanner -> setState(reduce(InceptionSerialCountingSelector(if (event.show) 11 else 12)))
            // A scanned barcode fills the product
            is Event.OnScan -> {
                // A scan goes through the same reducer as typing into the product field; it is
                // checked against the line only on OnSave, by identified.
                setState(reduce(InceptionEventReducer(Event.OnChangeProduct(TextFieldValue(event.barcode)), 2)))
                setState(reduce(InceptionSerialCountingSelector(12)))
            }
            // Nothing happens while no count is chosen.
            Event.OnDeleteSelected -> state.selectedItem?.let { delete(it.receivingWorkerTaskCountID) }
            // The product and reference are checked before either add; isWeight must be exactly
            // true, so a null value takes the quantity path.
            Event.OnSave -> if (identified()) {
                if (detailToCount.isWeight == true) insertWeight() else insert()
            }
            Event.HideToast -> setState(reduce(InceptionSerialCountingSelector(5)))
            Event.CloseError -> setState(reduce(InceptionSerialCountingSelector(6)))
        }
    }

    /**
     * Unchecked cast: a reducer of the wrong type passes here and fails only when it is applied.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Function1<*, *>) = reducer as State.() -> State

    @Suppress("UNCHECKED_CAST")
    private fun effect(builder: Function0<*>) = builder as () -> Effect

    // The state changes above, by name; the reducer classes of this package route to them.
    companion object {
        @JvmStatic
        fun `onEvent$lambda$0`(event: Event, state: State) = state.copy(palletInput = (event as Event.OnChangePallet).value)

        @JvmStatic
        fun `onEvent$lambda$1`(event: Event, state: State) = state.copy(locationInput = (event as Event.OnChangeLocation).value)

        @JvmStatic
        fun `onEvent$lambda$2`(event: Event, state: State) = state.copy(productInput = (event as Event.OnChangeProduct).value)

        @JvmStatic
        fun `onEvent$lambda$3`(event: Event, state: State) = state.copy(serialInput = (event as Event.OnChangeSerial).value)

        @JvmStatic
        fun `onEvent$lambda$4`(event: Event, state: State) = state.copy(itemCodeInput = (event as Event.OnChangeBatchNumber).value)

        @JvmStatic
        fun `onEvent$lambda$5`(event: Event, state: State) = state.copy(referenceInput = (event as Event.OnChangeReference).value)

        @JvmStatic
        fun `onEvent$lambda$6`(event: Event, state: State) = state.copy(qualifierInput = (event as Event.OnChangeQualifier).value)

        /** Choosing the chosen reason again clears it. */
        @JvmStatic
        fun `onEvent$lambda$7`(event: Event, state: State): State {
            // A null reason always clears the choice: it either equals the current null or
            // replaces the current reason.
            val reason = (event as Event.OnSelectReason).reason
            return state.copy(failureReason = if (reason == state.failureReason) null else reason)
        }

        @JvmStatic
        fun `onEvent$lambda$8`(event: Event, state: State) = state.copy(selectedItem = (event as Event.OnSelectedItem).item)

        /**
         * coerceAtLeast(1) keeps the divisor positive, so a pcb of 0 counts as 1, and Int division
         * drops any remainder.
         */
        @JvmStatic
        fun `onEvent$lambda$9`(event: Event, quantity: Int, quantityInPacket: Int, state: State) =
            state.copy(quantityInput = (event as Event.OnChangeQuantity).value, packs = quantity / quantityInPacket.coerceAtLeast(1))

        @JvmStatic
        fun `onEvent$lambda$10`(event: Event, quantity: Int, quantityInPacket: Int, state: State) =
            state.copy(quantityInPacket = (event as Event.OnChangeQuantityInPacket).value, packs = quantity / quantityInPacket.coerceAtLeast(1))

        @JvmStatic
        fun `updateState$lambda$0`(state: State) = state.copy(page = 1, items = emptyList())

        @JvmStatic
        fun `updateState$lambda$1`(state: State) = state.copy(page = state.page + 1)

        @JvmStatic
        fun `updateState$lambda$2`(state: State) = state.copy(errorMessage = "Please fill all fields")

        @JvmStatic
        fun `updateState$lambda$3`(state: State) = state.copy(errorMessage = "Quantity must be equal to 0 or greater than 0")

        @JvmStatic
        fun `updateState$lambda$4`(state: State) = state.copy(errorMessage = "Pcb must be greater then 0")

        @JvmStatic
        fun `updateState$lambda$5`(state: State) = state.copy(errorMessage = "Quantity has wrong value")

        @JvmStatic
        fun `updateState$lambda$6`(state: State) = state.copy(isLoading = true)

        @JvmStatic
        fun `updateState$lambda$7`(state: State) = state.copy(errorMessage = "Weight is required.")

        @JvmStatic
        fun `updateState$lambda$8`(state: State) = state.copy(isDeleting = true)

        @JvmStatic
        fun `updateState$lambda$9`(state: State) = state.copy(isCompleting = true)

        @JvmStatic
        fun `updateState$lambda$10`(state: State) = state.copy(showConfirm = true)

        @JvmStatic
        fun `updateState$lambda$11`(state: State) = state.copy(showConfirm = false)

        @JvmStatic
        fun `updateState$lambda$12`(state: State) = state.copy(showDatePicker = true)

        @JvmStatic
        fun `updateState$lambda$13`(state: State) = state.copy(showDatePicker = false)

        /**
         * Both the shown date and the date sent are emptied, so the next add sends no expiry.
         */
        @JvmStatic
        fun `updateState$lambda$14`(state: State) = state.copy(descriptionInput = TextFieldValue(), selectedDate = "")

        @JvmStatic
        fun `updateState$lambda$15`(state: State) = state.copy(resultMessage = "")

        @JvmStatic
        fun `updateState$lambda$16`(state: State) = state.copy(errorMessage = "")

        @JvmStatic
        fun `updateState$lambda$17`(state: State) = state.copy(palletInput = TextFieldValue())

        @JvmStatic
        fun `updateState$lambda$18`(state: State) = state.copy(serialInput = TextFieldValue())

        /**
         * The wrong product is emptied along with the message, so a second OnSave passes the
         * product check unless a new one is entered.
         */
        @JvmStatic
        fun `updateState$lambda$19`(state: State) = state.copy(errorMessage = "This product is not the line's", productInput = TextFieldValue())

        @JvmStatic
        fun `updateState$lambda$20`(state: State) =
            state.copy(errorMessage = "This reference is not the receipt's", referenceInput = TextFieldValue())

        @JvmStatic
        fun `updateState$lambda$21`(state: State) = state.copy(showScanner = true)

        @JvmStatic
        fun `updateState$lambda$22`(state: State) = state.copy(showScanner = false)

        /** A retry loads the counts again from page 1, without the last error. */
        @JvmStatic
        fun `updateState$lambda$23`(state: State) = `updateState$lambda$16`(`updateState$lambda$0`(state))

        @JvmStatic
        fun `updateState$lambda$24`(state: State) = state.copy(selectedItem = null)

        // A weight's own checks, with the quantity's messages
        @JvmStatic
        fun `updateState$lambda$25`(state: State) = `updateState$lambda$4`(state)

        @JvmStatic
        fun `updateState$lambda$26`(state: State) = `updateState$lambda$6`(state)

        /**
         * Only the six identifying inputs are emptied; quantity, pcb, batch, expiry and reason
         * stay for the next count.
         */
        @JvmStatic
        fun `updateState$lambda$27`(state: State) = state.copy(
            palletInput = TextFieldValue(),
            locationInput = TextFieldValue(),
            productInput = TextFieldValue(),
            serialInput = TextFieldValue(),
            referenceInput = TextFieldValue(),
            qualifierInput = TextFieldValue()
        )

        /**
         * The warehouse is read from prefs when this runs, and the value is kept as it was then.
         */
        @JvmStatic
        fun applyModel(viewModel: CountingInceptionViewModel, state: State) = state.copy(
            detail = viewModel.detailToCount,
            receivingId = viewModel.receiptId,
            warehouse = viewModel.prefs.warehouse
        )

        @JvmStatic
        fun applyLoading(loading: Loading, state: State) = state.copy(loadingState = loading)

        @JvmStatic
        fun provideEffect(): Effect = Effect.NavBack

        /**
         * Unlike the page failures, this leaves loadingState alone, since the reason load never
         * sets it.
         */
        @JvmStatic
        fun getReasonListApplyThrowable(throwable: Throwable, state: State) = state.copy(errorMessage = throwable.message ?: "")

        @JvmStatic
        fun getReasonListApplyError(error: BaseResult.Error, state: State) = state.copy(errorMessage = error.message)

        @JvmStatic
        fun getReasonListApplySuccess(success: BaseResult.Success<FailureReasonModel>, state: State) = state.copy(reasons = success.data?.rows.orEmpty())

        /**
         * A throw never reaches collect, so this must clear isDeleting itself, or every later
         * delete would return at once.
         */
        @JvmStatic
        fun deleteApplyThrowable(throwable: Throwable, state: State) = state.copy(errorMessage = throwable.message ?: "", isDeleting = false)

        @JvmStatic
        fun deleteUpdateState(state: State) = state.copy(isDeleting = false, selectedItem = null)

        @JvmStatic
        fun deleteApplyError(error: BaseResult.Error, state: State) = state.copy(errorMessage = error.message)

        /** A refused command: the server's first message, or "Failed". */
        @JvmStatic
        fun deleteApplySuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            state.copy(errorMessage = success.data?.messages?.firstOrNull() ?: "Failed")

        /** The counts load again from page 1. */
        @JvmStatic
        fun deleteFinishSuccess(success: BaseResult.Success<ResultMessageModel>, state: State) = state.copy(page = 1, items = emptyList())

        /**
         * Likewise clears isCompleting, so the line can be submitted again after a thrown failure.
         */
        @JvmStatic
        fun doneApplyThrowable(throwable: Throwable, state: State) = state.copy(errorMessage = throwable.message ?: "", isCompleting = false)

        @JvmStatic
        fun doneUpdateState(state: State) = state.copy(isCompleting = false, showConfirm = false)

        @JvmStatic
        fun doneApplyError(error: BaseResult.Error, state: State) = state.copy(errorMessage = error.message)

        @JvmStatic
        fun doneApplySuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            deleteApplySuccess(success, state)

        /**
         * A finish that was carried out shows the server's first message; with no message it stays
         * empty.
         */
        @JvmStatic
        fun doneFinishSuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            state.copy(resultMessage = success.data?.messages?.firstOrNull() ?: "")

        @JvmStatic
        fun doneCreateEffect(): Effect = Effect.NavBack
    }
}

object `CountingInceptionViewModel$2$1` {
    @JvmStatic
    fun applyFlag(lock: Boolean, state: State) = state.copy(lockKeyboard = lock)
}

object `CountingInceptionViewModel$getItems$2$1` {
    /**
     * A throw skips collect, so loadingState is set back to NONE here, or getItems would drop
     * every later load that is not a refresh.
     */
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State) = state.copy(errorMessage = throwable.message ?: "", loadingState = Loading.NONE)
}

object `CountingInceptionViewModel$getItems$2$2` {
    @JvmStatic
    fun updateState(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * Only the message changes; the counts and page loaded so far stay.
     */
    @JvmStatic
    fun applyError(error: BaseResult.Error, state: State) = state.copy(errorMessage = error.message)

    /** items are the counts loaded so far with this page appended. */
    @JvmStatic
    fun `invokeSuspend$lambda$1`(success: BaseResult.Success<ReceivingDetailGetItemsModel>, items: ArrayList<ReceivingDetailCountModel>, state: State): State {
        // A null payload leaves detail, usePcb and the pcb field as they were and sets rowCount to
        // 0.
        val data = success.data
        return state.copy(
            items = items,
            rowCount = data?.total ?: 0,
            // The line comes back with its new counted quantity
            detail = data?.receivingDetailRow ?: state.detail,
            usePcb = data?.pcb?.usePcb ?: state.usePcb,
            // A pcb the worker may not change is the product's own
            quantityInPacket = if (data?.pcb?.usePcb == false) {
                // The == false test above makes data and pcb non-null here; a null pcb value fills
                // the field with "1".
                TextFieldValue(data.pcb.quantityInPacket?.removeZeroDecimal() ?: "1")
            } else state.quantityInPacket
        )
    }
}

// The two adds' state changes: the bodies are the collectors' (InsertResultCollector,
// InsertWeightResultCollector, InsertWeightErrorHandler).
object `CountingInceptionViewModel$insert$16$1` {
    /**
     * A thrown failure of the quantity add uses the weight add's handler, so both adds report
     * throws the same way.
     */
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State) = InsertWeightErrorHandler.withErrorMessage(throwable, state)
}

object `CountingInceptionViewModel$insert$16$2` {
    @JvmStatic
    fun updateState(state: State) = InsertResultCollector.resetState(state)

    @JvmStatic
    fun applyError(error: BaseResult.Error, state: State) = InsertResultCollector.withErrorMessage(error, state)

    @JvmStatic
    fun applySuccess(success: BaseResult.Success<ResultMessageModel>, state: State) = InsertResultCollector.withResultMessage(success, state)

    @JvmStatic
    fun resetState(state: State) = InsertResultCollector.withItemAddedMessage(state)
}

object `CountingInceptionViewModel$insertWeight$14$1` {
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State) = InsertWeightErrorHandler.withErrorMessage(throwable, state)
}

object `CountingInceptionViewModel$insertWeight$14$2` {
    @JvmStatic
    fun updateState(state: State) = InsertWeightResultCollector.resetState(state)

    @JvmStatic
    fun applyError(error: BaseResult.Error, state: State) = InsertWeightResultCollector.withErrorMessage(error, state)

    @JvmStatic
    fun applySuccess(success: BaseResult.Success<ResultMessageModel>, state: State) = InsertWeightResultCollector.withResultMessage(success, state)

    @JvmStatic
    fun resetState(state: State) = InsertWeightResultCollector.withItemAddedMessage(state)
}

