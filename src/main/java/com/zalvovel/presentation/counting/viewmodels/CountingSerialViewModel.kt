package com.zalvovel.presentation.counting.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.data.receiving.repository.ReceivingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.counting.contracts.CountingSerialContract.Effect
import com.zalvovel.presentation.counting.contracts.CountingSerialContract.Event
import com.zalvovel.presentation.counting.contracts.CountingSerialContract.State
import kotlinx.coroutines.Dispatchers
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
        setState { copy(detail = detailToCount, warehouse = prefs.warehouse) }
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect { setSuspendedState { copy(lockKeyboard = it) } }
        }
    }

    /** Appends the next page; callers start over by setting page 1 and clearing the list first. */
    private fun getList(loading: Loading = Loading.LOADING) {
        if (state.loadingState != Loading.NONE) return
        setState { copy(loadingState = loading) }
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.getReceivingSerials(detailToCount.receivingWorkerTaskID, state.page)
                .catch { setSuspendedState { copy(error = it.message ?: "", loadingState = Loading.NONE) } }
                .collect { result ->
                    setSuspendedState { copy(loadingState = Loading.NONE) }
                    when (result) {
                        is BaseResult.Error -> setSuspendedState { copy(error = result.message) }
                        BaseResult.UnAuthorized -> Unit
                        is BaseResult.Success -> setSuspendedState {
                            copy(serialList = serialList + result.data?.rows.orEmpty())
                        }
                    }
                }
        }
    }

    private fun scanSerial() {
        val serial = state.serialNumber.text.trim()
        if (serial.isEmpty() || state.isScanning) return
        setState { copy(isScanning = true) }
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.receivingSerialInsert(detailToCount.receivingWorkerTaskID, serial)
                .catch { setSuspendedState { copy(error = it.message ?: "", isScanning = false) } }
                .collect { result ->
                    // The field is emptied either way, ready for the next scan.
                    setSuspendedState { copy(isScanning = false, serialNumber = TextFieldValue()) }
                    if (succeeded(result)) reload()
                }
        }
    }

    private fun deleteSerial(serialID: Long) {
        if (state.isDeleting) return
        setState { copy(isDeleting = true) }
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.receivingSerialDelete(serialID)
                .catch { setSuspendedState { copy(error = it.message ?: "", isDeleting = false) } }
                .collect { result ->
                    setSuspendedState { copy(isDeleting = false, selectedForDelete = null) }
                    if (succeeded(result)) reload()
                }
        }
    }

    private fun confirm() {
        if (state.isConfirming) return
        setState { copy(isConfirming = true) }
        viewModelScope.launch(Dispatchers.IO) {
            receivingRepository.receivingSerialConfirm(detailToCount.receivingWorkerTaskID)
                .catch { setSuspendedState { copy(error = it.message ?: "", isConfirming = false) } }
                .collect { result ->
                    setSuspendedState { copy(isConfirming = false, showConfirm = false) }
                    // The line is counted: back to the receipt's lines
                    if (succeeded(result)) setEffect { Effect.NavBack }
                }
        }
    }

    private fun reload() {
        setState { copy(page = 1, serialList = emptyList()) }
        getList(Loading.REFRESHING)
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
            } else {
                setSuspendedState { copy(toast = result.data.messages?.firstOrNull() ?: "") }
            }
            result.data?.isSucceed == true
        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                setState { copy(page = 1, serialList = emptyList()) }
                getList()
            }
            Event.OnRefresh -> reload()
            Event.OnReachEnd -> {
                if (state.page * 10 <= state.serialList.size) {
                    setState { copy(page = page + 1) }
                    getList()
                }
            }
            Event.ScanSerial -> scanSerial()
            is Event.ChangeSerial -> setState { copy(serialNumber = event.serial) }
            is Event.SelectForDelete -> setState { copy(selectedForDelete = event.serial) }
            is Event.DeleteSerial -> deleteSerial(event.serial.receivingSerialID)
            is Event.OnShowConfirm -> setState { copy(showConfirm = event.show) }
            Event.Confirm -> confirm()
            Event.CloseToast -> setState { copy(toast = "") }
            Event.CloseError -> setState { copy(error = "") }
            Event.OnNavBack -> setEffect { Effect.NavBack }
        }
    }
}
