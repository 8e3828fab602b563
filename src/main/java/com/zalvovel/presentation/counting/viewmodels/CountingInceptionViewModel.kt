package com.zalvovel.presentation.counting.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.common.utils.removeZeroDecimal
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
        setState { copy(detail = detailToCount, receivingId = receiptId, warehouse = prefs.warehouse) }
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect { setSuspendedState { copy(lockKeyboard = it) } }
        }
        getReasonList()
        getItems()
    }

    /** Appends the next page of counts; the insert collectors reset page and list before calling it. */
    fun getItems(loading: Loading = Loading.LOADING) {
        if (state.loadingState != Loading.NONE) return
        setState { copy(loadingState = loading) }
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.getReceivingDetailCountGetItems(detailToCount.receivingWorkerTaskID, state.page)
                .catch { setSuspendedState { copy(errorMessage = it.message ?: "", loadingState = Loading.NONE) } }
                .collect { result ->
                    setSuspendedState { copy(loadingState = Loading.NONE) }
                    when (result) {
                        is BaseResult.Error -> setSuspendedState { copy(errorMessage = result.message) }
                        BaseResult.UnAuthorized -> Unit
                        is BaseResult.Success -> {
                            val data = result.data
                            setSuspendedState {
                                copy(
                                    items = items + data?.rows.orEmpty(),
                                    rowCount = data?.total ?: 0,
                                    // The line comes back with its new counted quantity
                                    detail = data?.receivingDetailRow ?: detail,
                                    usePcb = data?.pcb?.usePcb ?: usePcb,
                                    // A pcb the worker may not change is the product's own
                                    quantityInPacket = if (data?.pcb?.usePcb == false) {
                                        TextFieldValue(data.pcb.quantityInPacket?.removeZeroDecimal() ?: "1")
                                    } else quantityInPacket
                                )
                            }
                        }
                    }
                }
        }
    }

    private fun getReasonList() {
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.getFailureReasonList()
                .catch { setSuspendedState { copy(errorMessage = it.message ?: "") } }
                .collect { result ->
                    when (result) {
                        is BaseResult.Error -> setSuspendedState { copy(errorMessage = result.message) }
                        BaseResult.UnAuthorized -> Unit
                        is BaseResult.Success -> setSuspendedState { copy(reasons = result.data?.rows.orEmpty()) }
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
            ).catch { setSuspendedState { copy(errorMessage = it.message ?: "", isLoading = false) } }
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
                .catch { setSuspendedState { copy(errorMessage = it.message ?: "", isDeleting = false) } }
                .collect { result ->
                    setSuspendedState { copy(isDeleting = false, selectedItem = null) }
                    if (succeeded(result)) {
                        setSuspendedState { copy(page = 1, items = emptyList()) }
                        getItems(Loading.REFRESHING)
                    }
                }
        }
    }

    private fun done() {
        if (state.isCompleting) return
        setState { copy(isCompleting = true) }
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.receivingWorkerTaskDone(detailToCount.receivingWorkerTaskID)
                .catch { setSuspendedState { copy(errorMessage = it.message ?: "", isCompleting = false) } }
                .collect { result ->
                    setSuspendedState { copy(isCompleting = false, showConfirm = false) }
                    // The finished line leaves the receipt's list: back to it
                    if (succeeded(result)) setEffect { Effect.NavBack }
                }
        }
    }

    /** A command's reply: true when it was carried out, else its first message goes to errorMessage. */
    private suspend fun succeeded(result: BaseResult<ResultMessageModel>): Boolean = when (result) {
        is BaseResult.Error -> {
            setSuspendedState { copy(errorMessage = result.message) }
            false
        }
        BaseResult.UnAuthorized -> false
        is BaseResult.Success -> {
            if (result.data?.isSucceed != true) {
                setSuspendedState { copy(errorMessage = result.data?.messages?.firstOrNull() ?: "Failed") }
            }
            result.data?.isSucceed == true
        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.OnBack -> setEffect { Effect.NavBack }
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
}
