/*
 * Runs the screen where one partner's receiving worker tasks are counted. It loads their counted
 * entries page by page, checks and sends new counts or weights, deletes counts and marks the tasks
 * done. Each repository call returns a flow that is collected on the IO dispatcher, and every
 * state change passes through reduce as a numbered reducer object. The companion functions and the
 * objects at the end of the file are the state transforms those reducers route to. The flags
 * loadingState, isAdding, isDeleting and isCompleting keep a second call of the same kind from
 * starting while one is running, and a successful add or delete reloads the list from page 1.
 */
package com.zalvovel.presentation.counting.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow
import com.zalvovel.data.receiving.model.ReceivingDetailCountByPartnerModel
import com.zalvovel.data.receiving.model.ReceivingDetailCountModel
import com.zalvovel.data.receiving.model.ReceivingWorkerTask
import com.zalvovel.data.receiving.repository.ReceivingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract.Event
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * detail supplies the worker tasks that every repository call sends, and supplier is only copied
 * into the initial state. prefs is used once, in init, and is not kept.
 */
class CountingInceptionByPartnerViewModel(
    private val repository: ReceivingRepository,
    prefs: Prefs,
    private val detail: ReceivingDetailByPartnerRow,
    private val supplier: String
) :
    BaseViewModel<CountingInceptionByPartnerContract.Event, CountingInceptionByPartnerContract.State, CountingInceptionByPartnerContract.Effect>() {
    override fun setInitState() = CountingInceptionByPartnerContract.State()

    init {
        // The initial state has to be in place before getItems runs, because getItems reads
        // loadingState and page from it.
        setState(reduce(ListStateMapper(this, 1, prefs)))
        getItems()
    }

    /**
     * loading picks how the load shows. The first load and a next page use LOADING, and reloads
     * after a refresh, add or delete use REFRESHING.
     */
    private fun getItems(loading: Loading = Loading.LOADING) {
        // Only one page load runs at a time. A call made while loadingState is not NONE is
        // dropped; every outcome sets it back to NONE so the next call can run.
        if (state.loadingState == Loading.NONE) {
            setState(reduce(LoadingStateMapper(loading, 2)))
            viewModelScope.launch(Dispatchers.IO) {
                // state.page is read inside the coroutine, so the page requested is the one in
                // state when the coroutine starts, after any reset or increment made just before
                // the call.
                repository.getReceivingDetailCountGetItemsByPartner(
                    receivingWorkerTasks = detail.receivingWorkerTasks,
                    page = state.page
                ).catch {
                    // A failure thrown by the flow ends collection here. It gets its own state
                    // change, separate from a BaseResult.Error.
                    setSuspendedState(reduce(ThrowableStateMapper(it, 5)))
                }.collect { result ->
                    setSuspendedState(reduce(IndexedStateMapper(6)))
                    when (result) {
                        is BaseResult.Error -> setSuspendedState(reduce(ErrorStateMapper(result, 5)))
                        // An unauthorized reply changes nothing beyond the state change made above
                        // for every result.
                        BaseResult.UnAuthorized -> Unit
                        is BaseResult.Success -> {
                            // The tasks come back with their new counted quantities, so the
                            // header shows the counts as the server has them.
                            val tasks = result.data?.tasks?.map {
                                // Only the five listed fields are copied into each
                                // ReceivingWorkerTask. If the reply has no tasks, the
                                // constructor's list is used unchanged.
                                ReceivingWorkerTask(
                                    it.receivingWorkerTaskID, it.receivingDetailID, it.referenceNumber,
                                    it.quantity, it.countQuantity
                                )
                            } ?: detail.receivingWorkerTasks
                            // The list is copied into an ArrayList because the success reducer
                            // takes that type.
                            setSuspendedState(reduce(ResultItemsMapper(1, result, ArrayList(tasks))))
                        }
                    }
                }
            }
        }
    }

    /**
     * The count is deleted by its receivingWorkerTaskCountID as a string, with isOrder false.
     */
    fun delete(item: ReceivingDetailCountModel) {
        // Deletes are serialized through isDeleting, and the flag is cleared on every outcome.
        if (!state.isDeleting) {
            setState(reduce(StateDispatchFunction(16)))
            viewModelScope.launch(Dispatchers.IO) {
                repository.receivingWorkerTaskCountDelete(
                    item.receivingWorkerTaskCountID.toString(),
                    isOrder = false
                ).catch {
                    // A thrown failure and a BaseResult.Error both use error number 3, which
                    // matches the first argument to succeeded below.
                    setSuspendedState(reduce(ThrowableStateMapper(it, 3)))
                }.collect { result ->
                    setSuspendedState(reduce(IndexedStateMapper(4)))
                    // Reload the counts after a successful delete, from page 1 since the list
                    // appends.
                    if (succeeded(result, 3, 3)) getItems(Loading.REFRESHING)
                }
            }
        }
    }

    /**
     * Sends the constructor's task list, not the tasks refreshed into state.countingDetailRow by
     * getItems.
     */
    fun done() {
        if (!state.isCompleting) {
            setState(reduce(StateDispatchFunction(15)))
            viewModelScope.launch(Dispatchers.IO) {
                repository.receivingWorkerTaskByPartnerDone(detail.receivingWorkerTasks)
                    .catch {
                        setSuspendedState(reduce(ThrowableStateMapper(it, 4)))
                    }.collect { result ->
                        setSuspendedState(reduce(IndexedStateMapper(5)))
                        // The finished tasks leave the sender's list, so the screen goes back to it.
                        if (succeeded(result, 4, 5)) setEffect(effect(IndexedActionProvider(2)))
                    }
            }
        }
    }

    /**
     * Checks the typed fields in a fixed order, stopping at the first failure. Example: quantity
     * "12", packet "4", boxes "3" passes every check, but quantity "10" with packet "4" stops at
     * the remainder check because 10 % 4 = 2.0.
     */
    fun insert() {
        // Text that will not parse counts as 0.0, so a packet value of "abc" gets past the empty
        // check and is then rejected by the check that it is at least 1.
        val quantityInPacket = state.quantityInPacket.text.toDoubleOrNull() ?: 0.0
        // The box quantity is only required when a packet holds more than one. The packet field
        // starts as "1", so at first it is not required.
        if (state.quantity.text.isEmpty() || state.quantityInPacket.text.isEmpty()
            || (quantityInPacket > 1.0 && state.boxQuantity.text.isEmpty())
        ) {
            setState(reduce(StateDispatchFunction(8)))
            return
        }
        // A non-empty quantity that does not parse gets the wrong-value error.
        val quantity = state.quantity.text.toDoubleOrNull() ?: run {
            setState(reduce(StateDispatchFunction(12)))
            return
        }
        // A quantity of zero is allowed here and is sent like any other value.
        if (quantity < 0.0) {
            setState(reduce(StateDispatchFunction(9)))
            return
        } else if (quantityInPacket < 1.0) {
            setState(reduce(StateDispatchFunction(11)))
            return
        } else if (quantity % quantityInPacket != 0.0) {
            setState(reduce(StateDispatchFunction(12)))
            return
        } else if ((state.boxQuantity.text.toDoubleOrNull() ?: 0.0) < 1.0 && quantityInPacket > 1.0 && quantity > 0.0) {
            setState(reduce(StateDispatchFunction(13)))
            return
        }
        add(quantity, quantityInPacket, weight = false)
    }

    /**
     * Unlike insert, this path checks only that the quantity is not empty. It does not check that
     * it is a multiple of the packet size or that a box quantity is given.
     */
    fun insertWeight() {
        if (state.quantity.text.isEmpty()) {
            setState(reduce(StateDispatchFunction(5)))
            return
        }
        // Weight text that will not parse is sent as 0.0 instead of being rejected.
        val quantity = state.quantity.text.toDoubleOrNull() ?: 0.0
        // An empty packet field counts as 1, so a weight can be added without it.
        val quantityInPacket = state.quantityInPacket.text.toDoubleOrNull() ?: 1.0
        if (quantityInPacket < 1.0) {
            setState(reduce(StateDispatchFunction(10)))
            return
        }
        add(quantity, quantityInPacket, weight = true)
    }

    /** A weight's state changes are numbered apart from a count's, one after it. */
    private fun add(quantity: Double, quantityInPacket: Double, weight: Boolean) {
        // w shifts the numbering. A count uses throwable 6, result 7, success 8 and refusal 7,
        // while a weight uses 7, 9, 10 and 8.
        val w = if (weight) 1 else 0
        // A count and a weight both set the same isAdding flag, so while either is running, a
        // second add of any kind is dropped.
        if (!state.isAdding) {
            setState(reduce(StateDispatchFunction(if (weight) 17 else 14)))
            viewModelScope.launch(Dispatchers.IO) {
                // The expiry date and lot number are trimmed of surrounding spaces before they are
                // sent.
                repository.receivingWorkerTaskCountInsertByPartner(
                    receivingWorkerTasks = detail.receivingWorkerTasks,
                    quantity = quantity,
                    expireDate = state.selectedDate.trim(),
                    lotNumber = state.batchNumber.text.trim(),
                    quantityInPacket = quantityInPacket
                ).catch {
                    setSuspendedState(reduce(ThrowableStateMapper(it, 6 + w)))
                }.collect { result ->
                    setSuspendedState(reduce(IndexedStateMapper(7 + 2 * w)))
                    when (result) {
                        is BaseResult.Error -> setSuspendedState(reduce(ErrorStateMapper(result, 6 + w)))
                        BaseResult.UnAuthorized -> Unit
                        // The new count is read back with the others, so the list and the tasks'
                        // counted quantities come from the server.
                        is BaseResult.Success -> if (result.data?.isSucceed == true) {
                            // The reload below is dropped if a page load is already running,
                            // because getItems only starts when loadingState is NONE.
                            setSuspendedState(reduce(IndexedStateMapper(8 + 2 * w)))
                            getItems(Loading.REFRESHING)
                        } else setSuspendedState(reduce(SuccessStateMapper(result, 7 + w)))
                    }
                }
            }
        }
    }

    /**
     * A command's reply: true when it was carried out. error numbers the command's error state
     * change; SuccessStateMapper numbers its refusal (refused) and, next, its success.
     */
    private suspend fun succeeded(result: BaseResult<ResultMessageModel>, error: Int, refused: Int): Boolean = when (result) {
        is BaseResult.Error -> {
            // The command's error state is set and the caller gets false.
            setSuspendedState(reduce(ErrorStateMapper(result, error)))
            false
        }
        BaseResult.UnAuthorized -> false
        is BaseResult.Success -> {
            // A Success whose data is null, or whose isSucceed is false, counts as refused.
            val done = result.data?.isSucceed == true
            // Example: delete passes 3 and 3, so a refusal uses 3 and a success uses 4.
            setSuspendedState(reduce(SuccessStateMapper(result, if (done) refused + 1 else refused)))
            done
        }
    }

    /**
     * Each event maps to one state change or one command. Field edits go through
     * InceptionByPartnerEventReducer with a slot number, and the two quantity fields go through
     * InceptionByPartnerRangeReducer.
     */
    override fun onEvent(event: CountingInceptionByPartnerContract.Event) {
        when (event) {
            CountingInceptionByPartnerContract.Event.OnBack -> {
                setEffect(effect(IndexedActionProvider(7)))
            }

            CountingInceptionByPartnerContract.Event.CloseError -> setState(reduce(StateDispatchFunction(6)))

            CountingInceptionByPartnerContract.Event.HideToast -> setState(reduce(StateDispatchFunction(7)))

            is CountingInceptionByPartnerContract.Event.OnChangeBatchNumber -> {
                setState(reduce(InceptionByPartnerEventReducer(event, 6)))
            }

            is CountingInceptionByPartnerContract.Event.OnChangeExpireDate -> {
                setState(reduce(InceptionByPartnerEventReducer(event, 0)))
            }

            is CountingInceptionByPartnerContract.Event.OnChangeQuantity -> {
                // Text that is not a whole number counts as 0 for the total. For example, "2.5"
                // gives 0, and so does an empty field.
                val quantity = event.value.text.toIntOrNull() ?: 0
                val quantityInPacket = state.quantityInPacket.text.toIntOrNull() ?: 1
                // The total is computed from the new quantity and the packet count already in
                // state. For example, 5 and 12 give 60.
                setState(reduce(InceptionByPartnerRangeReducer(event, quantity, quantityInPacket, 0)))
            }

            is CountingInceptionByPartnerContract.Event.OnChangeQuantityInPacket -> {
                // Here the other way round: the quantity comes from state and the packet count
                // from the event, where text that is not a whole number counts as 1.
                val quantity = state.quantity.text.toIntOrNull() ?: 0
                val quantityInPacket = event.value.text.toIntOrNull() ?: 1
                setState(reduce(InceptionByPartnerRangeReducer(event, quantity, quantityInPacket, 1)))
            }

            CountingInceptionByPartnerContract.Event.OnSubmit -> done()

            is CountingInceptionByPartnerContract.Event.OnChangeBoxQuantity -> {
                setState(reduce(InceptionByPartnerEventReducer(event, 4)))
            }

            is CountingInceptionByPartnerContract.Event.OnSelectedDateChange -> {
                setState(reduce(InceptionByPartnerEventReducer(event, 5)))
            }

            is CountingInceptionByPartnerContract.Event.OnDeleteCount -> delete(item = event.model)

            is CountingInceptionByPartnerContract.Event.OnSelectedItem -> {
                setState(reduce(InceptionByPartnerEventReducer(event, 2)))
            }

            is CountingInceptionByPartnerContract.Event.OnShowConfirmDialog -> {
                setState(reduce(InceptionByPartnerEventReducer(event, 3)))
            }

            is CountingInceptionByPartnerContract.Event.OnShowDatePicker -> {
                setState(reduce(InceptionByPartnerEventReducer(event, 1)))
            }

            CountingInceptionByPartnerContract.Event.OnAddClick -> insert()

            CountingInceptionByPartnerContract.Event.OnReachEnd -> {
                // This treats each full page as 10 rows. On page 2 with 20 rows, it moves to page
                // 3 and loads it; with 15 rows, the last page came back short, so nothing more is
                // loaded.
                if (state.page * 10 <= state.details.size) {
                    setState(reduce(StateDispatchFunction(18)))
                    getItems()
                }
            }

            CountingInceptionByPartnerContract.Event.OnAddWeight -> insertWeight()

            CountingInceptionByPartnerContract.Event.OnRefresh -> {
                // This state change is applied even if a page load is running, but the reload
                // below is then dropped.
                setState(reduce(StateDispatchFunction(19)))
                getItems(Loading.REFRESHING)
            }
        }
    }

    /**
     * The cast is only checked against Function1 when it runs. A reducer whose function takes a
     * different type fails only when it is applied to the state.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Function1<*, *>) = reducer as State.() -> State

    /**
     * As with reduce, the effect's real type is only checked when the builder is called.
     */
    @Suppress("UNCHECKED_CAST")
    private fun effect(builder: Function0<*>) = builder as () -> CountingInceptionByPartnerContract.Effect

    // The state changes above, by name; the reducer classes of this package route to them.
    companion object {
        /** prefs is not kept by the view model, so it comes in on its own. */
        @JvmStatic
        fun `applyInitialState$lambda$1`(viewModel: CountingInceptionByPartnerViewModel, prefs: Prefs, state: State) =
            state.copy(
                countingDetailRow = viewModel.detail,
                supplier = viewModel.supplier,
                quantityInPacket = TextFieldValue("1"),
                warehouse = prefs.warehouse
            )

        /**
         * Replaces only loadingState and keeps every other field.
         */
        @JvmStatic
        fun applyLoading(loading: Loading, state: State) = state.copy(loadingState = loading)

        @JvmStatic
        fun `setExpireDate$lambda$22`(event: Event, state: State) = state.copy(expireDate = (event as Event.OnChangeExpireDate).value)

        @JvmStatic
        fun `showDatePicker$lambda$20`(event: Event, state: State) = state.copy(showDatePicker = (event as Event.OnShowDatePicker).value)

        @JvmStatic
        fun `selectItem$lambda$41`(event: Event, state: State) = state.copy(selectedItem = (event as Event.OnSelectedItem).item)

        @JvmStatic
        fun `setConfirmDialog$lambda$83`(event: Event, state: State) = state.copy(showConfirm = (event as Event.OnShowConfirmDialog).show)

        @JvmStatic
        fun `setBoxQuantity$lambda$35`(event: Event, state: State) = state.copy(boxQuantity = (event as Event.OnChangeBoxQuantity).value)

        @JvmStatic
        fun `setSelectedDate$lambda$33`(event: Event, state: State) = state.copy(selectedDate = (event as Event.OnSelectedDateChange).date)

        @JvmStatic
        fun `setBatchNumber$lambda$10`(event: Event, state: State) = state.copy(batchNumber = (event as Event.OnChangeBatchNumber).value)

        /**
         * The product is an Int, so totals above Int.MAX_VALUE wrap around.
         */
        @JvmStatic
        fun `updateQuantity$lambda$24`(event: Event, quantity: Int, quantityInPacket: Int, state: State) =
            state.copy(quantity = (event as Event.OnChangeQuantity).value, totalQuantity = quantity * quantityInPacket)

        @JvmStatic
        fun `updateQuantityInPacket$lambda$27`(event: Event, quantity: Int, quantityInPacket: Int, state: State) =
            state.copy(quantityInPacket = (event as Event.OnChangeQuantityInPacket).value, totalQuantity = quantity * quantityInPacket)

        @JvmStatic
        fun provideEffect(): CountingInceptionByPartnerContract.Effect = CountingInceptionByPartnerContract.Effect.NavBack

        @JvmStatic
        fun `clearErrorMessage$lambda$8`(state: State) = state.copy(error = "")

        @JvmStatic
        fun `clearWarningMessage$lambda$43`(state: State) = state.copy(toast = "")

        @JvmStatic
        fun `showFillAllFieldsError$lambda$53`(state: State) = state.copy(error = "Please fill all fields")

        @JvmStatic
        fun `showQuantityNegativeError$lambda$55`(state: State) = state.copy(error = "Quantity must be equal to 0 or greater than 0")

        @JvmStatic
        fun `showPcbError$lambda$88`(state: State) = state.copy(error = "Pcb must be greater then 0")

        @JvmStatic
        fun `showInvalidQuantityError$lambda$58`(state: State) = state.copy(error = "Quantity has wrong value")

        @JvmStatic
        fun `showBoxQuantityError$lambda$60`(state: State) = state.copy(error = "Box Quantity must be greater then 0")

        @JvmStatic
        fun `showWeightRequiredError$lambda$95`(state: State) = state.copy(error = "Weight is required.")

        /**
         * A weight with a bad packet value shows the same text as a count does.
         */
        @JvmStatic
        fun `showWeightPcbError$lambda$93`(state: State) = `showPcbError$lambda$88`(state)

        @JvmStatic
        fun `startAdding$lambda$71`(state: State) = state.copy(isAdding = true)

        /**
         * Sets the same isAdding flag as a count, which is why count and weight adds block each
         * other.
         */
        @JvmStatic
        fun `startAddingWeight$lambda$74`(state: State) = `startAdding$lambda$71`(state)

        @JvmStatic
        fun `setDeleting$lambda$76`(state: State) = state.copy(isDeleting = true)

        @JvmStatic
        fun `setCompleting$lambda$80`(state: State) = state.copy(isCompleting = true)

        @JvmStatic
        fun `incrementPage$lambda$17`(state: State) = state.copy(page = state.page.inc())

        /** The list starts over from page 1, empty. */
        @JvmStatic
        fun `resetPage$lambda$8`(state: State) = state.copy(page = 1, details = listOf())

        /**
         * When the throwable has no message, the error is set to an empty string. The selected
         * item stays as it is, unlike after a normal result.
         */
        @JvmStatic
        fun deleteApplyThrowable(throwable: Throwable, state: State) = state.copy(isDeleting = false, error = throwable.message ?: "")

        /**
         * Clears the selection and the deleting flag so that a new delete can start.
         */
        @JvmStatic
        fun deleteUpdateState(state: State) = state.copy(isDeleting = false, selectedItem = null)

        @JvmStatic
        fun deleteApplyError(error: BaseResult.Error, state: State) = state.copy(error = error.message)

        /** A refused command: the server's first message, or "Failed". */
        @JvmStatic
        fun deleteApplySuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            state.copy(error = success.data?.messages?.firstOrNull() ?: "Failed")

        /** The counts load again from page 1. */
        @JvmStatic
        fun deleteFinishSuccess(success: BaseResult.Success<ResultMessageModel>, state: State) = state.copy(page = 1, details = listOf())

        @JvmStatic
        fun doneApplyThrowable(throwable: Throwable, state: State) = state.copy(isCompleting = false, error = throwable.message ?: "")

        /**
         * Closes the confirm dialog as well as clearing the completing flag.
         */
        @JvmStatic
        fun doneUpdateState(state: State) = state.copy(isCompleting = false, showConfirm = false)

        @JvmStatic
        fun doneApplyError(error: BaseResult.Error, state: State) = state.copy(error = error.message)

        /**
         * A refused done shows the same text as a refused delete.
         */
        @JvmStatic
        fun doneApplySuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            CountingInceptionByPartnerViewModel.deleteApplySuccess(success, state)

        /**
         * When the server sends no message, the toast is set to an empty string.
         */
        @JvmStatic
        fun doneFinishSuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
            state.copy(toast = success.data?.messages?.firstOrNull() ?: "")

        @JvmStatic
        fun doneCreateEffect(): CountingInceptionByPartnerContract.Effect = CountingInceptionByPartnerContract.Effect.NavBack
    }
}

/**
 * Sets hideKeyboard to the flag it is given.
 */
object `CountingInceptionByPartnerViewModel$2$1` {
    @JvmStatic
    fun applyFlag(lock: Boolean, state: State) = state.copy(hideKeyboard = lock)
}

/**
 * Puts loadingState back to NONE on a thrown failure, so that the next getItems call can run.
 */
object `CountingInceptionByPartnerViewModel$getItems$2$1` {
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State) = state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

/**
 * The transforms for a page result that arrived. updateState puts loadingState back to NONE for
 * every result.
 */
object `CountingInceptionByPartnerViewModel$getItems$2$2` {
    @JvmStatic
    fun updateState(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * The error message is set, while loadingState is left to updateState.
     */
    @JvmStatic
    fun applyError(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    /** The page's counts, appended, and the tasks as counted now; the total stays null until some task is counted. */
    @JvmStatic
    fun `invokeSuspend$lambda$1`(success: BaseResult.Success<ReceivingDetailCountByPartnerModel>, tasks: ArrayList<ReceivingWorkerTask>, state: State): State {
        // Example: task counts of null, 3.0 and 2.5 give a countQuantity of 5.5. If all are null,
        // or there are no tasks, countQuantity is null. count takes the largest row count on this
        // page, and keeps the old value when the page has no rows.
        val data = success.data
        return state.copy(
            details = state.details + data?.rows.orEmpty(),
            rowCount = data?.total ?: 0,
            count = data?.rows?.maxOfOrNull { it.count } ?: state.count,
            usePcb = data?.usePcb ?: state.usePcb,
            countingDetailRow = state.countingDetailRow?.copy(receivingWorkerTasks = tasks),
            countQuantity = if (tasks.all { it.countQuantity == null }) null
            else tasks.sumOf { it.countQuantity ?: 0.0 }
        )
    }
}

/**
 * Clears isAdding on a thrown failure, for counts and for weights alike.
 */
object `CountingInceptionByPartnerViewModel$insert$7$1` {
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State) = state.copy(isAdding = false, error = throwable.message ?: "")
}

/**
 * The outcomes of an add. The success path also empties the quantity field and resets the page, so
 * the reload that follows starts the list over.
 */
object `CountingInceptionByPartnerViewModel$insert$7$2` {
    @JvmStatic
    fun updateState(state: State) = state.copy(isAdding = false)

    @JvmStatic
    fun applyError(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    @JvmStatic
    fun applySuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
        CountingInceptionByPartnerViewModel.deleteApplySuccess(success, state)

    /** Added: the quantity field empties and the counts load again from page 1. */
    @JvmStatic
    fun resetState(state: State) =
        state.copy(toast = "Item added successfully", quantity = TextFieldValue(), page = 1, details = listOf())
}

/**
 * A weight's thrown failure is handled exactly like a count's.
 */
object `CountingInceptionByPartnerViewModel$insertWeight$4$1` {
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State) = `CountingInceptionByPartnerViewModel$insert$7$1`.applyThrowable(throwable, state)
}

/**
 * Every outcome of a weight add delegates to the count versions, so the two leave the state the
 * same way.
 */
object `CountingInceptionByPartnerViewModel$insertWeight$4$2` {
    @JvmStatic
    fun updateState(state: State) = `CountingInceptionByPartnerViewModel$insert$7$2`.updateState(state)

    @JvmStatic
    fun applyError(error: BaseResult.Error, state: State) = `CountingInceptionByPartnerViewModel$insert$7$2`.applyError(error, state)

    @JvmStatic
    fun applySuccess(success: BaseResult.Success<ResultMessageModel>, state: State) =
        `CountingInceptionByPartnerViewModel$insert$7$2`.applySuccess(success, state)

    @JvmStatic
    fun resetState(state: State) = `CountingInceptionByPartnerViewModel$insert$7$2`.resetState(state)
}
