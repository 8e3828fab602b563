package com.zalvovel.presentation.counting.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow
import com.zalvovel.data.receiving.model.ReceivingDetailCountModel
import com.zalvovel.data.receiving.model.ReceivingWorkerTask
import com.zalvovel.data.receiving.repository.ReceivingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Drives counting of one partner receiving detail: pages its existing counts, adds counts by
 * quantity or by weight, deletes counts and completes the tasks. Each network action is guarded by
 * its own flag so that repeated taps send one request.
 */
class CountingInceptionByPartnerViewModel(
    private val repository: ReceivingRepository,
    prefs: Prefs,
    private val detail: ReceivingDetailByPartnerRow,
    private val supplier: String
) :
    BaseViewModel<CountingInceptionByPartnerContract.Event, CountingInceptionByPartnerContract.State, CountingInceptionByPartnerContract.Effect>() {
    override fun setInitState() = CountingInceptionByPartnerContract.State()

    /**
     * The quantity per packet starts at "1", so a plain count passes the box-quantity checks in
     * insert without extra input.
     */
    init {
        setState {
            copy(
                countingDetailRow = detail,
                supplier = supplier,
                quantityInPacket = TextFieldValue("1"),
                warehouse = prefs.warehouse
            )
        }
        // The first page loads here only if the initial State has loadingState NONE, because
        // getItems ignores calls otherwise.
        getItems()
    }

    private fun getItems(loading: Loading = Loading.LOADING) {
        // Only one page load runs at a time. A call made while loadingState is not NONE is
        // dropped; every outcome sets it back to NONE so the next call can run.
        if (state.loadingState == Loading.NONE) {
            setState { copy(loadingState = loading) }
            viewModelScope.launch(Dispatchers.IO) {
                repository.getReceivingDetailCountGetItemsByPartner(
                    receivingWorkerTasks = detail.receivingWorkerTasks,
                    page = state.page
                ).catch {
                    setSuspendedState { copy(loadingState = Loading.NONE, error = it.message ?: "") }
                }.collect { result ->
                    setSuspendedState { copy(loadingState = Loading.NONE) }
                    when (result) {
                        is BaseResult.Error -> setSuspendedState { copy(error = result.message) }
                        BaseResult.UnAuthorized -> Unit
                        is BaseResult.Success -> {
                            val data = result.data
                            // The tasks come back with their new counted quantities, so the
                            // header shows the counts as the server has them. The total stays
                            // null until some task has been counted.
                            val tasks = data?.tasks?.map {
                                ReceivingWorkerTask(
                                    it.receivingWorkerTaskID, it.receivingDetailID, it.referenceNumber,
                                    it.quantity, it.countQuantity
                                )
                            } ?: detail.receivingWorkerTasks
                            setSuspendedState {
                                copy(
                                    details = details + data?.rows.orEmpty(),
                                    rowCount = data?.total ?: 0,
                                    count = data?.rows?.maxOfOrNull { it.count } ?: count,
                                    usePcb = data?.usePcb ?: usePcb,
                                    countingDetailRow = countingDetailRow?.copy(receivingWorkerTasks = tasks),
                                    countQuantity = if (tasks.all { it.countQuantity == null }) null
                                    else tasks.sumOf { it.countQuantity ?: 0.0 }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun delete(item: ReceivingDetailCountModel) {
        // Deletes are serialized through isDeleting, and the flag is cleared on every outcome.
        if (!state.isDeleting) {
            setState { copy(isDeleting = true) }
            viewModelScope.launch(Dispatchers.IO) {
                repository.receivingWorkerTaskCountDelete(
                    item.receivingWorkerTaskCountID.toString(),
                    isOrder = false
                ).catch {
                    setSuspendedState { copy(isDeleting = false, error = it.message ?: "") }
                }.collect { result ->
                    setSuspendedState { copy(isDeleting = false, selectedItem = null) }
                    if (succeeded(result)) {
                        // Reload the counts after a successful delete, from page 1 since the
                        // list appends.
                        setSuspendedState { copy(page = 1, details = listOf()) }
                        getItems(Loading.REFRESHING)
                    }
                }
            }
        }
    }

    fun done() {
        // isCompleting keeps a second completion request from starting while one is pending.
        if (!state.isCompleting) {
            setState { copy(isCompleting = true) }
            viewModelScope.launch(Dispatchers.IO) {
                repository.receivingWorkerTaskByPartnerDone(detail.receivingWorkerTasks)
                    .catch {
                        setSuspendedState { copy(isCompleting = false, error = it.message ?: "") }
                    }.collect { result ->
                        setSuspendedState { copy(isCompleting = false, showConfirm = false) }
                        // The finished tasks leave the sender's list, so the screen goes back to it.
                        if (succeeded(result)) setEffect { CountingInceptionByPartnerContract.Effect.NavBack }
                    }
            }
        }
    }

    fun insert() {
        // A packet size that does not parse counts as 0.0, which then fails the check requiring at
        // least 1.
        val quantityInPacket = state.quantityInPacket.text.toDoubleOrNull() ?: 0.0
        // A box quantity is required only when a packet holds more than one unit.
        if (state.quantity.text.isEmpty() || state.quantityInPacket.text.isEmpty()
            || (quantityInPacket > 1.0 && state.boxQuantity.text.isEmpty())
        ) {
            setState { copy(error = "Please fill all fields") }
            return
        }
        // A non-empty quantity that does not parse is treated as 0.0 and passes as a zero count.
        val quantity = state.quantity.text.toDoubleOrNull() ?: 0.0
        if (quantity < 0.0) {
            setState { copy(error = "Quantity must be equal to 0 or greater than 0") }
            return
        } else if (quantityInPacket < 1.0) {
            setState { copy(error = "Pcb must be greater then 0") }
            return
        } else if (quantity % quantityInPacket != 0.0) {
            setState { copy(error = "Quantity has wrong value") }
            return
        } else if ((state.boxQuantity.text.toDoubleOrNull() ?: 0.0) < 1.0 && quantityInPacket > 1.0 && quantity > 0.0) {
            setState { copy(error = "Box Quantity must be greater then 0") }
            return
        }
        add(quantity, quantityInPacket)
    }

    /**
     * A weight entry needs only a non-empty quantity. There is no multiple or box check, and an
     * unparseable packet size defaults to 1.0, where insert uses 0.0.
     */
    fun insertWeight() {
        if (state.quantity.text.isEmpty()) {
            setState { copy(error = "Weight is required.") }
            return
        }
        val quantity = state.quantity.text.toDoubleOrNull() ?: 0.0
        val quantityInPacket = state.quantityInPacket.text.toDoubleOrNull() ?: 1.0
        if (quantityInPacket < 1.0) {
            setState { copy(error = "Pcb must be greater then 0") }
            return
        }
        add(quantity, quantityInPacket)
    }

    private fun add(quantity: Double, quantityInPacket: Double) {
        // Validation runs on every tap, but while an insert is in flight no second request is
        // sent.
        if (!state.isAdding) {
            setState { copy(isAdding = true) }
            viewModelScope.launch(Dispatchers.IO) {
                repository.receivingWorkerTaskCountInsertByPartner(
                    receivingWorkerTasks = detail.receivingWorkerTasks,
                    quantity = quantity,
                    expireDate = state.selectedDate.trim(),
                    lotNumber = state.batchNumber.text.trim(),
                    quantityInPacket = quantityInPacket
                ).catch {
                    setSuspendedState { copy(isAdding = false, error = it.message ?: "") }
                }.collect { result ->
                    setSuspendedState { copy(isAdding = false) }
                    // The new count is read back with the others, so the list and the tasks'
                    // counted quantities come from the server.
                    if (succeeded(result)) {
                        setSuspendedState {
                            copy(toast = "Item added successfully", quantity = TextFieldValue(), page = 1, details = listOf())
                        }
                        getItems(Loading.REFRESHING)
                    }
                }
            }
        }
    }

    /** A command's reply: true when it was carried out, else its first message goes to error. */
    private suspend fun succeeded(result: BaseResult<ResultMessageModel>): Boolean = when (result) {
        is BaseResult.Error -> {
            setSuspendedState { copy(error = result.message) }
            false
        }
        BaseResult.UnAuthorized -> false
        is BaseResult.Success -> {
            if (result.data?.isSucceed != true) {
                setSuspendedState { copy(error = result.data?.messages?.firstOrNull() ?: "Failed") }
            }
            result.data?.isSucceed == true
        }
    }

    override fun onEvent(event: CountingInceptionByPartnerContract.Event) {
        when (event) {
            CountingInceptionByPartnerContract.Event.OnBack -> {
                setEffect { CountingInceptionByPartnerContract.Effect.NavBack }
            }

            CountingInceptionByPartnerContract.Event.CloseError -> setState { copy(error = "") }

            CountingInceptionByPartnerContract.Event.HideToast -> setState { copy(toast = "") }

            is CountingInceptionByPartnerContract.Event.OnChangeBatchNumber -> {
                setState { copy(batchNumber = event.value) }
            }

            is CountingInceptionByPartnerContract.Event.OnChangeExpireDate -> {
                setState { copy(expireDate = event.value) }
            }

            is CountingInceptionByPartnerContract.Event.OnChangeQuantity -> {
                setState { copy(quantity = event.value) }
            }

            is CountingInceptionByPartnerContract.Event.OnChangeQuantityInPacket -> {
                setState { copy(quantityInPacket = event.value) }
            }

            CountingInceptionByPartnerContract.Event.OnSubmit -> done()

            is CountingInceptionByPartnerContract.Event.OnChangeBoxQuantity -> {
                setState { copy(boxQuantity = event.value) }
            }

            is CountingInceptionByPartnerContract.Event.OnSelectedDateChange -> {
                setState { copy(selectedDate = event.date) }
            }

            is CountingInceptionByPartnerContract.Event.OnDeleteCount -> delete(item = event.model)

            is CountingInceptionByPartnerContract.Event.OnSelectedItem -> {
                setState { copy(selectedItem = event.item) }
            }

            is CountingInceptionByPartnerContract.Event.OnShowConfirmDialog -> {
                setState { copy(showConfirm = event.show) }
            }

            is CountingInceptionByPartnerContract.Event.OnShowDatePicker -> {
                setState { copy(showDatePicker = event.value) }
            }

            CountingInceptionByPartnerContract.Event.OnAddClick -> insert()

            CountingInceptionByPartnerContract.Event.OnReachEnd -> {
                // Pages are taken as 10 rows. Another page is requested only while details holds
                // at least page × 10 rows. For example, page 2 with 20 rows loads page 3, while
                // page 2 with 17 rows stops. The page is raised before getItems reads it.
                if (state.page * 10 <= state.details.size) {
                    setState { copy(page = page.inc()) }
                    getItems()
                }
            }

            CountingInceptionByPartnerContract.Event.OnAddWeight -> insertWeight()

            // A refresh resets to page 1 with an empty list, then reloads with the REFRESHING
            // state.
            CountingInceptionByPartnerContract.Event.OnRefresh -> {
                setState { copy(page = 1, details = listOf()) }
                getItems(Loading.REFRESHING)
            }
        }
    }
}
