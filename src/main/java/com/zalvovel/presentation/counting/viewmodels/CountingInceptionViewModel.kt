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
import kotlinx.coroutines.flow.catch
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
        if (state.loadingState != Loading.NONE) return
        setState(reduce(LoadingStateMapper(loading, 3)))
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.getReceivingDetailCountGetItems(detailToCount.receivingWorkerTaskID, state.page)
                .catch { setSuspendedState(reduce(ThrowableStateMapper(it, 10))) }
                .collect { result ->
                    setSuspendedState(reduce(IndexedStateMapper(13)))
                    when (result) {
                        is BaseResult.Error -> setSuspendedState(reduce(ErrorStateMapper(result, 10)))
                        BaseResult.UnAuthorized -> Unit
                        is BaseResult.Success -> {
                            val items = ArrayList(state.items + result.data?.rows.orEmpty())
                            setSuspendedState(reduce(ResultItemsMapper(2, result, items)))
                        }
                    }
                }
        }
    }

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

    private fun insert() {
        val quantityInPacket = state.quantityInPacket.text.toDoubleOrNull() ?: 0.0
        if (state.quantityInput.text.isEmpty() || state.quantityInPacket.text.isEmpty()) {
            setState { copy(errorMessage = "Please fill all fields") }
            return
        }
        val quantity = state.quantityInput.text.toDoubleOrNull() ?: 0.0
        if (quantity < 0.0) {
            setState { copy(errorMessage = "Quantity must be equal to 0 or greater than 0") }
            return
        } else if (quantityInPacket < 1.0) {
            setState { copy(errorMessage = "Pcb must be greater then 0") }
            return
        } else if (quantity % quantityInPacket != 0.0) {
            setState { copy(errorMessage = "Quantity has wrong value") }
            return
        }
        if (state.isLoading) return
        setState { copy(isLoading = true) }
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.receivingWorkerTaskCountInsert(
                receivingWorkerTaskID = detailToCount.receivingWorkerTaskID,
                quantity = quantity,
                quantityInPacket = quantityInPacket,
                expireDate = if (state.descriptionInput.text.isEmpty()) "" else state.selectedDate.trim(),
                lotNumber = state.itemCodeInput.text.trim(),
                failureReasonID = state.failureReason?.failureReasonID
            ).catch { setSuspendedState(reduce(ThrowableStateMapper(it, 12))) }
                .collect(InsertResultCollector(this@CountingInceptionViewModel))
        }
    }

    /** A weight needs only a value and a pcb of at least 1; an unparseable pcb is taken as 1. */
    private fun insertWeight() {
        if (state.quantityInput.text.isEmpty()) {
            setState { copy(errorMessage = "Weight is required.") }
            return
        }
        val quantity = state.quantityInput.text.toDoubleOrNull() ?: 0.0
        val quantityInPacket = state.quantityInPacket.text.toDoubleOrNull() ?: 1.0
        if (quantityInPacket < 1.0) {
            setState { copy(errorMessage = "Pcb must be greater then 0") }
            return
        }
        if (state.isLoading) return
        setState { copy(isLoading = true) }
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
                .collect(InsertWeightResultCollector(this@CountingInceptionViewModel))
        }
    }

    private fun delete(countID: Long) {
        if (state.isDeleting) return
        setState { copy(isDeleting = true) }
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.receivingWorkerTaskCountDelete(countID.toString(), isOrder = true)
                .catch { setSuspendedState(reduce(ThrowableStateMapper(it, 8))) }
                .collect { result ->
                    setSuspendedState(reduce(IndexedStateMapper(11)))
                    if (succeeded(result, 8, 9)) getItems(Loading.REFRESHING)
                }
        }
    }

    private fun done() {
        if (state.isCompleting) return
        setState { copy(isCompleting = true) }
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
            setSuspendedState(reduce(ErrorStateMapper(result, error)))
            false
        }
        BaseResult.UnAuthorized -> false
        is BaseResult.Success -> {
            val done = result.data?.isSucceed == true
            setSuspendedState(reduce(SuccessStateMapper(result, if (done) refused + 1 else refused)))
            done
        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.OnBack -> setEffect(effect(IndexedActionProvider(8)))
            Event.OnRefresh -> {
                setState { copy(page = 1, items = emptyList()) }
                getItems(Loading.REFRESHING)
            }
            Event.OnReachEnd -> {
                if (state.page * 10 <= state.items.size) {
                    setState { copy(page = page + 1) }
                    getItems()
                }
            }
            Event.OnSubmit -> done()
            is Event.OnShowConfirmDialog -> setState { copy(showConfirm = event.show) }
            is Event.OnChangeQuantity -> setState { copy(quantityInput = event.value) }
            is Event.OnChangeQuantityInPacket -> setState { copy(quantityInPacket = event.value) }
            is Event.OnChangeBatchNumber -> setState { copy(itemCodeInput = event.value) }
            is Event.OnShowDatePicker -> setState { copy(showDatePicker = event.show) }
            is Event.OnDatePicked -> setState {
                copy(descriptionInput = TextFieldValue(event.displayDate), selectedDate = event.backendDate, showDatePicker = false)
            }
            Event.OnClearExpireDate -> setState { copy(descriptionInput = TextFieldValue(), selectedDate = "") }
            is Event.OnSelectReason -> setState { copy(failureReason = event.reason) }
            is Event.OnSelectedItem -> setState { copy(selectedItem = event.item) }
            is Event.OnDeleteCount -> delete(event.model.receivingWorkerTaskCountID)
            Event.OnAddClick -> insert()
            Event.OnAddWeight -> insertWeight()
            Event.HideToast -> setState { copy(resultMessage = "") }
            Event.CloseError -> setState { copy(errorMessage = "") }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Function1<*, *>) = reducer as State.() -> State

    @Suppress("UNCHECKED_CAST")
    private fun effect(builder: Function0<*>) = builder as () -> Effect

    // The state changes above, by name; the reducer classes of this package route to them.
    companion object {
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

        @JvmStatic
        fun getReasonListApplyThrowable(throwable: Throwable, state: State) = state.copy(errorMessage = throwable.message ?: "")

        @JvmStatic
        fun getReasonListApplyError(error: BaseResult.Error, state: State) = state.copy(errorMessage = error.message)

        @JvmStatic
        fun getReasonListApplySuccess(success: BaseResult.Success<FailureReasonModel>, state: State) = state.copy(reasons = success.data?.rows.orEmpty())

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

        @JvmStatic
        fun doneApplyThrowable(throwable: Throwable, state: State) = state.copy(errorMessage = throwable.message ?: "", isCompleting = false)

        @JvmStatic
        fun doneUpdateState(state: State) = state.copy(isCompleting = false, showConfirm = false)

        @JvmStatic
        fun doneApplyError(error: BaseResult.Error, state: State) = state.copy(errorMessage = error.message)

        @JvmStatic
        fun doneApplySuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            deleteApplySuccess(success, state)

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
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State) = state.copy(errorMessage = throwable.message ?: "", loadingState = Loading.NONE)
}

object `CountingInceptionViewModel$getItems$2$2` {
    @JvmStatic
    fun updateState(state: State) = state.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun applyError(error: BaseResult.Error, state: State) = state.copy(errorMessage = error.message)

    /** items are the counts loaded so far with this page appended. */
    @JvmStatic
    fun `invokeSuspend$lambda$1`(success: BaseResult.Success<ReceivingDetailGetItemsModel>, items: ArrayList<ReceivingDetailCountModel>, state: State): State {
        val data = success.data
        return state.copy(
            items = items,
            rowCount = data?.total ?: 0,
            // The line comes back with its new counted quantity
            detail = data?.receivingDetailRow ?: state.detail,
            usePcb = data?.pcb?.usePcb ?: state.usePcb,
            // A pcb the worker may not change is the product's own
            quantityInPacket = if (data?.pcb?.usePcb == false) {
                TextFieldValue(data.pcb.quantityInPacket?.removeZeroDecimal() ?: "1")
            } else state.quantityInPacket
        )
    }
}

// The two adds' state changes: the bodies are the collectors' (InsertResultCollector,
// InsertWeightResultCollector, InsertWeightErrorHandler).
object `CountingInceptionViewModel$insert$16$1` {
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

