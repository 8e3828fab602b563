package com.zalvovel.presentation.counting.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.data.receiving.model.ReceivingRow
import com.zalvovel.data.receiving.repository.ReceivingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.counting.contracts.CountingDetailContract
import com.zalvovel.presentation.counting.contracts.CountingDetailContract.Effect
import com.zalvovel.presentation.counting.contracts.CountingDetailContract.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CountingDetailViewModel(
    private val repository: ReceivingRepository,
    private val prefs: Prefs,
    private val receivingRow: ReceivingRow
) : BaseViewModel<CountingDetailContract.Event, CountingDetailContract.State, CountingDetailContract.Effect>() {
    override fun setInitState(): CountingDetailContract.State = CountingDetailContract.State()

    init {
        // The saved sort is restored only if it matches an entry in sortList; otherwise the
        // default sort stays.
        val sort = state.sortList.firstOrNull {
            it.sort == prefs.countingDetailSort && it.order == Order.getFromValue(prefs.countingDetailOrder)
        }
        sort?.let { sort ->
            setState(SortItemStateFunction(sort, 0) as CountingDetailContract.State.() -> CountingDetailContract.State)
        }

        setState {
            copy(
                receivingRow = receivingRow,
                warehouse = prefs.warehouse,
            )
        }

        // Keeps lockKeyboard in sync for as long as viewModelScope lives.
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect { lock ->
                setSuspendedState { copy(lockKeyboard = lock) }
            }
        }
    }

    private fun getReceivingDetailList(loading: Loading = Loading.LOADING, isInStart : Boolean = false) {
        // Only one load runs at a time: a call made while loadingState is not NONE is dropped, not
        // queued.
        if (state.loadingState == Loading.NONE) {
            setState { copy(loadingState = loading) }
            viewModelScope.launch(Dispatchers.IO) {
                repository.getReceivingDetails(
                    receivingID = receivingRow.receivingID,
                    catchNo = state.keyword,
                    page = state.page,
                    per = 10,
                    col = state.sort.sort,
                    sort = state.sort.order.value
                )
                    .catch { e ->
                        setSuspendedState { copy(error = e.message ?: "", loadingState = Loading.NONE) }
                    }.collect { result ->
                        setSuspendedState { copy(loadingState = Loading.NONE) }
                        when (result) {
                            is BaseResult.Error -> setSuspendedState { copy(error = result.message) }
                            // Only the loading flag is cleared; no error is shown.
                            BaseResult.UnAuthorized -> return@collect
                            is BaseResult.Success -> {
                                // New rows are appended to those already loaded, so anyone
                                // starting over must reset page to 1 and clear countingDetailRow
                                // first.
                                val lstDetail = state.countingDetailRow + (result.data?.rows.orEmpty())
                                // When the server sends no receiving totals, they are summed from
                                // the loaded rows, with a null countQuantity counted as 0. For
                                // example, rows counting 2.0, null and 3.0 give 5.0.
                                setSuspendedState {
                                    copy(
                                        countingDetail = result.data,
                                        countingDetailRow = lstDetail,
                                        totalItem = result.data?.total ?: 0,
                                        receivingCount = result.data?.receiving?.count ?: lstDetail.sumOf { it.countQuantity ?: 0.0 },
                                        receivingTotal = result.data?.receiving?.total ?: lstDetail.sumOf { it.quantity }
                                    )
                                }
                                // The receiving has no details at all, so there is nothing to count here
                                if (result.data?.dataCountWithoutSearch == 0) {
                                    setEffect { Effect.NavBack }
                                }

                                // On the first load a leftover keyword matched nothing: drop it and load again
                                if (isInStart && lstDetail.isEmpty() && state.keyword.isNotEmpty()) {
                                    setSuspendedState {
                                        copy(keyword = "",)
                                    }
                                    // This nested load is not dropped by the guard because
                                    // loadingState was already set back to NONE. Since isInStart
                                    // is false here, the retry happens at most once.
                                    getReceivingDetailList()
                                }
                            }
                        }
                    }
            }
        }
    }

    fun done(detail: ReceivingDetailRow) {
        // Blocks a second submit while one is in flight. isCompleting is cleared on both the
        // failure and the result path.
        if (!state.isCompleting) {
            setState { copy(isCompleting = true) }
            viewModelScope.launch(Dispatchers.IO) {
                repository.receivingWorkerTaskDone(detail.receivingWorkerTaskID)
                    .catch { e ->
                        setSuspendedState { copy(error = e.message ?: "", isCompleting = false, selectedDetail = null) }
                    }.collect { result ->
                        setSuspendedState { copy(isCompleting = false, selectedDetail = null) }
                        when (result) {
                            is BaseResult.Error -> {
                                setSuspendedState { copy(error = result.message) }
                            }

                            BaseResult.UnAuthorized -> {}
                            is BaseResult.Success -> {
                                val data = result.data
                                // A null result or a null isSucceed counts as failure, just like
                                // false.
                                if (data?.isSucceed != true) {
                                    return@collect setSuspendedState { copy(error = data?.messages?.firstOrNull() ?: "Failed") }
                                }
                                // The list appends, so it is reset to page 1 and emptied before
                                // reloading to avoid duplicate rows.
                                setSuspendedState { copy(toastMessage = data.messages?.firstOrNull() ?: "Finished successfully", page = 1, countingDetailRow = listOf()) }
                                getReceivingDetailList()
                            }
                        }
                    }
            }


        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            is Event.OnSearch -> {
                setState(DetailEventStateMapper(event, 0) as CountingDetailContract.State.() -> CountingDetailContract.State)
                getReceivingDetailList(loading = Loading.SEARCHING)
            }

            Event.OnRefresh -> {
                setState { copy(page = 1, countingDetailRow = listOf()) }
                getReceivingDetailList(loading = Loading.REFRESHING)
            }

            Event.OnReachedEnd -> {
                // Asks for the next page only when every loaded page came back full (10 per page,
                // matching per = 10). For example, page 2 with 20 rows moves to page 3, but page 2
                // with 15 rows stops.
                if (state.page * 10 <= state.countingDetailRow.size) {
                    setState { copy(page = page + 1) }
                    getReceivingDetailList()
                }
            }

            is Event.OnShowSortList -> setState(DetailEventStateMapper(event, 1) as CountingDetailContract.State.() -> CountingDetailContract.State)
            is Event.OnSelectSort -> {
                // Saved here so that init restores the same sort next time.
                prefs.countingDetailSort = event.sort.sort
                prefs.countingDetailOrder = event.sort.order.value
                setState(DetailEventStateMapper(event, 2) as CountingDetailContract.State.() -> CountingDetailContract.State)
                getReceivingDetailList()
            }

            is Event.OnSelectOrder -> {
                prefs.countingDetailOrder = event.order
                setState(DetailEventStateMapper(event, 3) as CountingDetailContract.State.() -> CountingDetailContract.State)
                getReceivingDetailList()
            }

            Event.HideToast -> {
                setState { copy(toastMessage = "") }
            }

            is Event.OnSelectDetail -> {
                setState(DetailEventStateMapper(event, 4) as CountingDetailContract.State.() -> CountingDetailContract.State)
            }

            Event.OnClearBarcode -> {
                setState { copy(barcodeCatchNo = TextFieldValue(), showBarcodeError = false) }
            }

            Event.CloseError -> {
                setState {
                    copy(
                        error = "",
                    )
                }
            }

            Event.OnNavBack -> {
                setEffect { Effect.NavBack }
            }

            is Event.OnDetailClick -> {
                setEffect(DetailEventAction(event, 0) as () -> Effect)
            }

            is Event.OnConfirm -> {
                done(event.detail)
            }

            is Event.OnNavToSerialScan -> {
                setEffect(DetailEventAction(event, 1) as () -> Effect)
            }

            Event.FetchData -> {
                setState {
                    copy(
                        countingDetailRow = listOf(),
                        page = 1
                    )
                }
                // Only the initial fetch passes isInStart, which enables the one-time retry
                // without a keyword.
                getReceivingDetailList(isInStart = true)
            }
        }
    }

    companion object {
        @JvmStatic
        fun `setInitialSort$lambda$3`(sort: SortItem, state: CountingDetailContract.State) = state.copy(sort = sort)

        /** A search starts over from page 1. */
        @JvmStatic
        fun applyEvent(event: Event, state: CountingDetailContract.State) =
            state.copy(keyword = (event as Event.OnSearch).keyword, page = 1, countingDetailRow = listOf())

        @JvmStatic
        fun updateForEvent(event: Event, state: CountingDetailContract.State) =
            state.copy(isShowSortList = (event as Event.OnShowSortList).show)

        /** A new sort starts over from page 1. */
        @JvmStatic
        fun reduceEvent(event: Event, state: CountingDetailContract.State) =
            state.copy(page = 1, countingDetailRow = listOf(), sort = (event as Event.OnSelectSort).sort)

        /** A new order starts over from page 1. */
        @JvmStatic
        fun mergeEvent(event: Event, state: CountingDetailContract.State) =
            state.copy(page = 1, countingDetailRow = listOf(), order = (event as Event.OnSelectOrder).order)

        @JvmStatic
        fun resolveEvent(event: Event, state: CountingDetailContract.State) =
            state.copy(selectedDetail = (event as Event.OnSelectDetail).detail)

        @JvmStatic
        fun `navToInception$lambda$13`(event: Event): Effect = Effect.OnNavToInception((event as Event.OnDetailClick).detail)

        @JvmStatic
        fun `navToSerialScan$lambda$11`(event: Event): Effect = Effect.NavToSerial((event as Event.OnNavToSerialScan).detail)
    }
}
