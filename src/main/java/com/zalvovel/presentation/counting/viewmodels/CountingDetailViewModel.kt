/*
 * Keeps the screen state for counting the detail lines of one receiving, and turns screen events
 * into paged loads, sort changes, finishing a worker task and navigation effects. Every state
 * change goes through setState or setSuspendedState with a reducer cast by reduce. Every one-off
 * navigation goes through setEffect with a builder cast by effect. Paging, search, sort and order
 * share page, keyword and countingDetailRow in State, and rows arrive ten at a time, appended to
 * those already loaded. The sort and order saved in Prefs are read at start and written back when
 * the user changes them.
 */
package com.zalvovel.presentation.counting.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.receiving.model.ReceivingDetailModel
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
import com.zalvovel.presentation.counting.contracts.CountingDetailContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CountingDetailViewModel(
    private val repository: ReceivingRepository,
    private val prefs: Prefs,
    private val receivingRow: ReceivingRow
) : BaseViewModel<CountingDetailContract.Event, CountingDetailContract.State, CountingDetailContract.Effect>() {
    override fun setInitState(): CountingDetailContract.State = CountingDetailContract.State()

    /**
     * Runs once per view model. It restores the saved sort, copies the receiving row and warehouse
     * into state, then starts following the keyboard lock setting.
     */
    init {
        val sort = state.sortList.firstOrNull {
            // Only a list entry whose column and order both match the saved values is used. With
            // no match, the sort from the initial State stays.
            it.sort == prefs.countingDetailSort && it.order == Order.getFromValue(prefs.countingDetailOrder)
        }
        sort?.let { sort ->
            setState(reduce(SortItemStateFunction(sort, 0)))
        }

        setState(reduce(ViewModelStateMapper(this, 1)))

        // The collection runs for the whole viewModelScope, so each later change of the lock
        // setting reaches the state too.
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect { lock ->
                setSuspendedState(reduce(FlagStateMapper(1, lock)))
            }
        }
    }

    /**
     * Holds the running list load so that a start-over can cancel it.
     */
    private var listJob: Job? = null

    private fun getReceivingDetailList(loading: Loading = Loading.LOADING, isInStart : Boolean = false) {
        // A next page waits for the running load; a start-over from page 1 replaces it.
        if (state.loadingState == Loading.NONE || state.page == 1) {
            setState(reduce(LoadingStateMapper(loading, 1)))
            // Cancelling first stops an older request from appending its rows after the list has
            // been reset to page 1.
            listJob?.cancel()
            listJob = viewModelScope.launch(Dispatchers.IO) {
                // The page size of 10 here must stay equal to the 10 in the OnReachedEnd check, or
                // paging stops early or asks for pages that don't exist.
                repository.getReceivingDetails(
                    receivingID = receivingRow.receivingID,
                    catchNo = state.keyword,
                    page = state.page,
                    per = 10,
                    col = state.sort.sort,
                    sort = state.sort.order.value
                )
                    .catch { e ->
                        setSuspendedState(reduce(ThrowableStateMapper(e, 2)))
                    }.collect { result ->
                        setSuspendedState(reduce(IndexedStateMapper(2)))
                        when (result) {
                            is BaseResult.Error -> setSuspendedState(reduce(ErrorStateMapper(result, 2)))
                            BaseResult.UnAuthorized -> return@collect
                            is BaseResult.Success -> {
                                // The new page is appended to the rows already held. For example,
                                // 10 loaded rows plus a page of 10 give 20.
                                val lstDetail = ArrayList(state.countingDetailRow + (result.data?.rows.orEmpty()))
                                setSuspendedState(reduce(ResultItemsMapper(0, result, lstDetail)))
                                // The receiving has no details at all, so there is nothing to count here
                                if (result.data?.dataCountWithoutSearch == 0) {
                                    setEffect(effect(IndexedActionProvider(1)))
                                }

                                // On the first load a leftover keyword matched nothing: drop it and load again
                                if (isInStart && lstDetail.isEmpty() && state.keyword.isNotEmpty()) {
                                    setSuspendedState(reduce(IndexedStateMapper(3)))
                                    // isInStart defaults to false here, so this reload can't start
                                    // another retry.
                                    getReceivingDetailList()
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Asks the server to finish the worker task of one detail line and reloads the list when the
     * server reports success.
     */
    fun done(detail: ReceivingDetailRow) {
        // The isCompleting flag blocks a second tap while a request is running.
        if (!state.isCompleting) {
            setState(reduce(StateDispatchFunction(1)))
            viewModelScope.launch(Dispatchers.IO) {
                repository.receivingWorkerTaskDone(detail.receivingWorkerTaskID)
                    .catch { e ->
                        setSuspendedState(reduce(ThrowableStateMapper(e, 1)))
                    }.collect { result ->
                        setSuspendedState(reduce(IndexedStateMapper(1)))
                        when (result) {
                            is BaseResult.Error -> {
                                setSuspendedState(reduce(ErrorStateMapper(result, 1)))
                            }

                            BaseResult.UnAuthorized -> {}
                            is BaseResult.Success -> {
                                val data = result.data
                                // A Success whose data is null or not marked isSucceed is handled
                                // as a refusal, and the list is not reloaded.
                                if (data?.isSucceed != true) {
                                    return@collect setSuspendedState(reduce(SuccessStateMapper(result, 1)))
                                }
                                setSuspendedState(reduce(SuccessStateMapper(result, 2)))
                                getReceivingDetailList()
                            }
                        }
                    }
            }

        }
    }

    /**
     * Events that change a filter or paging start a load, events that change only the view just
     * reduce state, and navigation events emit an effect.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is Event.OnSearch -> {
                setState(reduce(DetailEventStateMapper(event, 0)))
                getReceivingDetailList(loading = Loading.SEARCHING)
            }

            // Reloads from the current keyword and sort with the REFRESHING loading state, so the
            // screen can show a refresh rather than a full load.
            Event.OnRefresh -> {
                setState(reduce(StateDispatchFunction(3)))
                getReceivingDetailList(loading = Loading.REFRESHING)
            }

            Event.OnReachedEnd -> {
                // A full last page means more may follow. With page 2 and 20 rows held, 20 <= 20
                // and page 3 is requested. With 15 rows, 20 <= 15 is false and nothing is loaded.
                if (state.page * 10 <= state.countingDetailRow.size) {
                    setState(reduce(StateDispatchFunction(0)))
                    getReceivingDetailList()
                }
            }

            is Event.OnShowSortList -> setState(reduce(DetailEventStateMapper(event, 1)))
            is Event.OnSelectSort -> {
                // Saving both values lets init restore this sort the next time the screen opens.
                prefs.countingDetailSort = event.sort.sort
                prefs.countingDetailOrder = event.sort.order.value
                setState(reduce(DetailEventStateMapper(event, 2)))
                getReceivingDetailList()
            }

            is Event.OnSelectOrder -> {
                // Only the order is saved here, and the saved sort column stays as it was.
                prefs.countingDetailOrder = event.order
                setState(reduce(DetailEventStateMapper(event, 3)))
                getReceivingDetailList()
            }

            Event.HideToast -> {
                setState(reduce(IndexedStateMapper(28)))
            }

            is Event.OnSelectDetail -> {
                setState(reduce(DetailEventStateMapper(event, 4)))
            }

            Event.OnClearBarcode -> {
                setState(reduce(IndexedStateMapper(29)))
            }

            Event.CloseError -> {
                setState(reduce(StateDispatchFunction(4)))
            }

            Event.OnNavBack -> {
                setEffect(effect(IndexedActionProvider(6)))
            }

            is Event.OnDetailClick -> {
                setEffect(effect(DetailEventAction(event, 0)))
            }

            is Event.OnConfirm -> {
                done(event.detail)
            }

            is Event.OnNavToSerialScan -> {
                setEffect(effect(DetailEventAction(event, 1)))
            }

            // isInStart is true only for this first load, which enables the retry that drops an
            // unmatched keyword.
            Event.FetchData -> {
                setState(reduce(StateDispatchFunction(2)))
                getReceivingDetailList(isInStart = true)
            }
        }
    }

    /**
     * At runtime only the function arity is checked, so a reducer built for another receiver type
     * fails only when it is applied.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Function1<*, *>) = reducer as State.() -> State

    /**
     * As with reduce, the cast checks only that the builder takes no arguments.
     */
    @Suppress("UNCHECKED_CAST")
    private fun effect(builder: Function0<*>) = builder as () -> Effect

    // The state changes above, by name; the reducer classes of this package route to them.
    companion object {
        @JvmStatic
        fun `setInitialSort$lambda$3`(sort: SortItem, state: State) = state.copy(sort = sort)

        /**
         * The row comes from the constructor and the warehouse from Prefs, so the screen shows
         * both before any load.
         */
        @JvmStatic
        fun applyModel(viewModel: CountingDetailViewModel, state: State) =
            state.copy(receivingRow = viewModel.receivingRow, warehouse = viewModel.prefs.warehouse)

        @JvmStatic
        fun applyLoading(loading: Loading, state: State) = state.copy(loadingState = loading)

        @JvmStatic
        fun updateState(state: State) = state.copy(toastMessage = "")

        /**
         * Empties the barcode field and hides its error together.
         */
        @JvmStatic
        fun resetState(state: State) = state.copy(barcodeCatchNo = TextFieldValue(), showBarcodeError = false)

        @JvmStatic
        fun provideEffect(): Effect = Effect.NavBack

        @JvmStatic
        fun `markDone$lambda$1`(state: State) = state.copy(isCompleting = true)

        @JvmStatic
        fun `nextPage$lambda$2`(state: State) = state.copy(page = state.page + 1)

        /** Closes the error message. */
        @JvmStatic
        fun `clearKeyword$lambda$4`(state: State) = state.copy(error = "")

        /** The list starts over from page 1, empty. */
        @JvmStatic
        fun `resetPaging$lambda$5`(state: State) = state.copy(page = 1, countingDetailRow = listOf())

        /**
         * Gives the same start-over as resetPaging.
         */
        @JvmStatic
        fun `resetCountingList$lambda$6`(state: State) = `resetPaging$lambda$5`(state)

        /** A search starts over from page 1. */
        @JvmStatic
        fun applyEvent(event: Event, state: State) =
            state.copy(keyword = (event as Event.OnSearch).keyword, page = 1, countingDetailRow = listOf())

        @JvmStatic
        fun updateForEvent(event: Event, state: State) =
            state.copy(isShowSortList = (event as Event.OnShowSortList).show)

        /** A new sort starts over from page 1. */
        @JvmStatic
        fun reduceEvent(event: Event, state: State) =
            state.copy(page = 1, countingDetailRow = listOf(), sort = (event as Event.OnSelectSort).sort)

        /** A new order starts over from page 1. */
        @JvmStatic
        fun mergeEvent(event: Event, state: State) =
            state.copy(page = 1, countingDetailRow = listOf(), order = (event as Event.OnSelectOrder).order)

        @JvmStatic
        fun resolveEvent(event: Event, state: State) =
            state.copy(selectedDetail = (event as Event.OnSelectDetail).detail)

        /**
         * Each of these builders casts the event, so passing any other event type throws
         * ClassCastException.
         */
        @JvmStatic
        fun `navToInception$lambda$13`(event: Event): Effect = Effect.OnNavToInception((event as Event.OnDetailClick).detail)

        @JvmStatic
        fun `navToSerialScan$lambda$11`(event: Event): Effect = Effect.NavToSerial((event as Event.OnNavToSerialScan).detail)

        /**
         * A null message becomes an empty string. isCompleting and selectedDetail are cleared so
         * that another line can be confirmed.
         */
        @JvmStatic
        fun doneApplyThrowable(throwable: Throwable, state: State) =
            state.copy(error = throwable.message ?: "", isCompleting = false, selectedDetail = null)

        @JvmStatic
        fun doneUpdateState(state: State) = state.copy(isCompleting = false, selectedDetail = null)

        @JvmStatic
        fun doneApplyError(error: BaseResult.Error, state: State) = state.copy(error = error.message)

        /** A refused finish: the server's first message, or "Failed". */
        @JvmStatic
        fun doneApplySuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            state.copy(error = success.data?.messages?.firstOrNull() ?: "Failed")

        /**
         * Besides the toast, it resets page and rows, so the reload after a finish starts from an
         * empty list.
         */
        @JvmStatic
        fun doneFinishSuccess(success: BaseResult.Success<ResultMessageModel>, state: State) = state.copy(
            toastMessage = success.data?.messages?.firstOrNull() ?: "Finished successfully",
            page = 1,
            countingDetailRow = listOf()
        )
    }
}

/**
 * Writes each emitted keyboard lock value into state.
 */
object `CountingDetailViewModel$3$1` {
    @JvmStatic
    fun applyFlag(lock: Boolean, state: State) = state.copy(lockKeyboard = lock)
}

/**
 * A failed list load records the error and sets loading back to NONE. That reopens the load
 * condition in getReceivingDetailList for later pages.
 */
object `CountingDetailViewModel$getReceivingDetailList$2$1` {
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State) =
        state.copy(error = throwable.message ?: "", loadingState = Loading.NONE)
}

object `CountingDetailViewModel$getReceivingDetailList$2$2` {
    @JvmStatic
    fun updateState(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * Only the error text is set. The loading state is left as it is.
     */
    @JvmStatic
    fun applyError(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    /**
     * rows are the lines loaded so far with this page appended. When the server sends no
     * receiving totals, they are summed from the loaded rows, with a null countQuantity counted as
     * 0. For example, rows counting 2.0, null and 3.0 give 5.0.
     */
    @JvmStatic
    fun `invokeSuspend$lambda$1`(success: BaseResult.Success<ReceivingDetailModel>, rows: ArrayList<ReceivingDetailRow>, state: State) =
        state.copy(
            countingDetail = success.data,
            countingDetailRow = rows,
            totalItem = success.data?.total ?: 0,
            receivingCount = success.data?.receiving?.count ?: rows.sumOf { it.countQuantity ?: 0.0 },
            receivingTotal = success.data?.receiving?.total ?: rows.sumOf { it.quantity }
        )

    /** A leftover keyword matched nothing on the first load: it is dropped. */
    @JvmStatic
    fun resetState(state: State) = state.copy(keyword = "")

    /**
     * Builds the NavBack effect, the same value as provideEffect in the companion.
     */
    @JvmStatic
    fun createEffect(): Effect = Effect.NavBack
}

