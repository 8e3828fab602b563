/*
 * Drives the detail screen for one invoice passed in at construction, whose ID keys every line
 * request. load cancels any running fetch, resets page and list, and getList appends the fetched
 * page; FetchData also loads the claim reasons into reasonList. Saving chains two requests.
 * saveClaim parses the quantity, sends the claim, patches the shown line and, only when the server
 * reports isSucceed, calls uploadFile with the files chosen in state. The objects after the class
 * hold the State copies these flows apply on exceptions, on each emission and on results.
 */
package com.zalvovel.presentation.rs.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.rs.RSRepository
import com.zalvovel.data.rs.models.ClaimReasonModel
import com.zalvovel.data.rs.models.PODInvoiceByCustomerRow
import com.zalvovel.data.rs.models.PODInvoiceDetailModel
import com.zalvovel.data.rs.models.PODInvoiceDetailRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract.Effect
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract.Event
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract.State
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract.StatusFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The lines of one POD invoice, searched, sorted, paged and filtered by claim status. A line
 * without a claim gets one through the claim sheet: the claim is saved, then its files are
 * uploaded. isClaimPending is the Archive flag: archived invoices take no new claims.
 */
@Suppress("UNCHECKED_CAST")
class PODInvoiceDetailViewModel(
    private val repository: RSRepository,
    private val prefs: Prefs,
    private val podInvoiceToDetail: PODInvoiceByCustomerRow,
    private val isClaimPending: Boolean
) : BaseViewModel<Event, State, Effect>() {

    /**
     * The factory result is cast to State; a different type throws ClassCastException here.
     */
    override fun setInitState(): State = ViewModelFactory(2).invoke() as State

    init {
        // Applied once before any event. The lockKeyboard collection then runs in viewModelScope
        // until the view model is cleared.
        setState(ObjectStateReducer(3, this) as State.() -> State)
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateReducer(1, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    /**
     * Only the line list's collection is tracked; reasons, save and upload collections run on
     * their own.
     */
    private var listJob: Job? = null

    /**
     * Cancelling before the reset keeps an old page from appending after the list has been
     * emptied.
     */
    private fun load(loading: Loading) {
        listJob?.cancel()
        setState(LoadingStateReducer(loading, 3) as State.() -> State)
        getList()
    }

    // Appends the state's page to the list.
    private fun getList() {
        // A null or None filter sends an empty string; any other filter sends its enum name, for
        // example Accept sends "Accept".
        val status = state.selectedStatus?.takeIf { it != StatusFilter.None }?.name.orEmpty()
        // The invoice ID from the constructor never changes, so every page and filter stays within
        // that invoice.
        listJob = repository.getPODInvoiceDetail(
            podInvoiceToDetail.pODInvoiceID, status, state.keyword, state.page, state.sort.sort, state.sort.order.value
        ).catch {
            setSuspendedState(ErrorStateReducer(it, 6) as State.() -> State)
        }.onEach { result ->
            setSuspendedState(StateReducerDispatcher(5) as State.() -> State)
            // As in the list flow, UnAuthorized leaves state unchanged.
            when (result) {
                is BaseResult.Success -> setSuspendedState(SuccessStateReducer(result, 7) as State.() -> State)
                is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 6) as State.() -> State)
                BaseResult.UnAuthorized -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The fetched reasons replace reasonList rather than appending to it, so calling this again
     * does not duplicate entries.
     */
    private fun getReasonList() {
        repository.getReasonList()
            .catch { setSuspendedState(ErrorStateReducer(it, 7) as State.() -> State) }
            .onEach { result ->
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(result, 8) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 7) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    // The claim first; its files follow once it is saved.
    private fun saveClaim(row: PODInvoiceDetailRow) {
        // Text that does not parse becomes 0.0 and is still sent. For example "2.5" gives 2.5,
        // while "" or "abc" gives 0.0.
        val quantity = state.quantity.text.toDoubleOrNull() ?: 0.0
        setState(StateTransformer(3) as State.() -> State)
        // Reason and description are read from state now. A claim with no chosen reason sends a
        // null reason ID.
        repository.saveClaim(row.pODInvoiceDetailID, quantity, state.selectedReason?.claimReasonID, state.description.text)
            .catch { setSuspendedState(ErrorStateReducer(it, 8) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateReducerDispatcher(6) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> if (result.data?.isSucceed == true) {
                        setSuspendedState(SuccessStateReducer(result, 9) as State.() -> State)
                        setSuspendedState(StateTransformer(5) as State.() -> State)
                        // The patch is applied inside the suspended update to whatever list is
                        // current then, not to the list captured when saving began.
                        val patch = DetailListLoadHandler(this, row, quantity, 1)
                        setSuspendedState { copy(list = patch.invoke(list) as List<PODInvoiceDetailRow>) }
                        // Files go up only after the claim exists, keyed by the same line ID, and
                        // are read from selectedFiles at that moment.
                        uploadFile(row)
                    } else {
                        setSuspendedState(SuccessStateReducer(result, 10) as State.() -> State)
                    }
                    is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 8) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    private fun uploadFile(row: PODInvoiceDetailRow) {
        setState(StateReducerDispatcher(28) as State.() -> State)
        // The upload sends selectedFiles as they stand when it starts; choices made during the
        // upload are not included.
        repository.uploadFile(row.pODInvoiceDetailID, state.selectedFiles)
            .catch { setSuspendedState(ErrorStateReducer(it, 9) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateReducerDispatcher(7) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> {
                        setSuspendedState(SuccessStateReducer(result, 11) as State.() -> State)
                        // Files are cleared only when the server reports success, so after a
                        // refusal the same selection can be sent again.
                        if (result.data?.isSucceed == true) {
                            setSuspendedState(StateReducerDispatcher(29) as State.() -> State)
                            setSuspendedState(StateTransformer(4) as State.() -> State)
                        }
                    }
                    is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 9) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    override fun onEvent(event: Event) {
        when (event) {
            // Reasons are requested only here, alongside the first page of lines.
            Event.FetchData -> {
                load(Loading.LOADING)
                getReasonList()
            }
            Event.OnRefresh -> load(Loading.REFRESHING)
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                if (state.loadingState == Loading.NONE && state.page * RSRepository.PAGE_SIZE <= state.list.size) {
                    setState(StateTransformer(2) as State.() -> State)
                    getList()
                }
            }
            is Event.OnSearch -> {
                setState(PODInvoiceDetailEventReducer(event, 0) as State.() -> State)
                load(Loading.SEARCHING)
            }
            is Event.OnShowSortList -> setState(PODInvoiceDetailEventReducer(event, 1) as State.() -> State)
            is Event.ChangeSort -> {
                setState(PODInvoiceDetailEventReducer(event, 4) as State.() -> State)
                load(Loading.LOADING)
            }
            is Event.OnSelectFilter -> {
                // Tapping the status already chosen shows every line again.
                if (event.status == state.selectedStatus) {
                    setState(StateTransformer(6) as State.() -> State)
                } else {
                    setState(PODInvoiceDetailEventReducer(event, 2) as State.() -> State)
                }
                // Any filter change restarts from page 1, because the request sends the filter and
                // the lines already shown were filtered the old way.
                load(Loading.LOADING)
            }
            is Event.OnSelect -> setState(PODInvoiceDetailEventReducer(event, 3) as State.() -> State)
            is Event.OnChangeQuantity -> setState(PODInvoiceDetailEventReducer(event, 5) as State.() -> State)
            is Event.OnShowReasonList -> setState(PODInvoiceDetailEventReducer(event, 6) as State.() -> State)
            is Event.OnDescriptionChange -> setState(PODInvoiceDetailEventReducer(event, 7) as State.() -> State)
            is Event.OnSelectFiles -> setState(PODInvoiceDetailEventReducer(event, 8) as State.() -> State)
            is Event.OnSelectReason -> setState(PODInvoiceDetailEventReducer(event, 9) as State.() -> State)
            is Event.OnSave -> saveClaim(event.row)
            Event.CloseError -> setState(StateTransformer(0) as State.() -> State)
            Event.CloseToast -> setState(StateTransformer(1) as State.() -> State)
            // Back and claim-detail navigation leave as one-shot effects.
            Event.OnNavBack, is Event.OnNavToClaimDetail -> setEffect(UiEventHandler(event, 1) as () -> Effect)
        }
    }

    companion object {

        /**
         * Builds a State with all defaults.
         */
        @JvmStatic
        fun `_get_viewModelFactory_$lambda$7`(): Any = State()

        /**
         * Copies the constructor's invoice and Archive flag, and the current warehouse from prefs,
         * into state so the screen can read them.
         */
        @JvmStatic
        fun q(viewModel: PODInvoiceDetailViewModel, state: State) = state.copy(
            warehouse = viewModel.prefs.warehouse,
            PODInvoice = viewModel.podInvoiceToDetail,
            isArchive = viewModel.isClaimPending
        )

        @JvmStatic
        fun `getList$lambda$4$lambda$3`(loading: Loading, state: State) =
            state.copy(loadingState = loading, page = 1, list = listOf())

        @JvmStatic
        fun h(event: Event, state: State) = state.copy(keyword = (event as Event.OnSearch).keyword)

        @JvmStatic
        fun f(event: Event, state: State) = state.copy(showSortList = (event as Event.OnShowSortList).show)

        /**
         * Stores the chosen status filter, which getList then turns into the request's status
         * string.
         */
        @JvmStatic
        fun o(event: Event, state: State) = state.copy(selectedStatus = (event as Event.OnSelectFilter).status)

        // Each opened sheet starts with an empty claim.
        @JvmStatic
        fun m(event: Event, state: State) = state.copy(
            selected = (event as Event.OnSelect).row,
            quantity = TextFieldValue(""),
            selectedReason = null,
            description = TextFieldValue(""),
            selectedFiles = listOf(),
            showReasonList = false
        )

        /**
         * Picking a sort also closes the sort list.
         */
        @JvmStatic
        fun v(event: Event, state: State) = state.copy(sort = (event as Event.ChangeSort).sort, showSortList = false)

        @JvmStatic
        fun l(event: Event, state: State) = state.copy(quantity = (event as Event.OnChangeQuantity).quantity)

        @JvmStatic
        fun g(event: Event, state: State) = state.copy(showReasonList = (event as Event.OnShowReasonList).show)

        @JvmStatic
        fun e(event: Event, state: State) = state.copy(description = (event as Event.OnDescriptionChange).description)

        @JvmStatic
        fun i(event: Event, state: State) = state.copy(selectedFiles = (event as Event.OnSelectFiles).files)

        /**
         * Picking a reason also closes the reason list.
         */
        @JvmStatic
        fun j(event: Event, state: State) = state.copy(selectedReason = (event as Event.OnSelectReason).reason, showReasonList = false)

        @JvmStatic
        fun d(state: State) = state.copy(error = "")

        @JvmStatic
        fun w(state: State) = state.copy(toast = "")

        /**
         * LOADING here makes OnReachEnd's check fail until a fetch callback sets NONE.
         */
        @JvmStatic
        fun x(state: State) = state.copy(loadingState = Loading.LOADING, page = state.page + 1)

        /**
         * Marks a request as in progress; the save and upload callbacks set isSaving back to
         * false.
         */
        @JvmStatic
        fun u(state: State) = state.copy(isSaving = true)

        // Closes the claim sheet.
        @JvmStatic
        fun p(state: State) = state.copy(selected = null, showReasonList = false)

        // The header counts the new claim, which starts as Initial.
        @JvmStatic
        fun n(state: State) = state.copy(
            PODInvoice = state.PODInvoice?.copy(
                claimCount = (state.PODInvoice.claimCount ?: 0.0) + 1,
                initialCount = (state.PODInvoice.initialCount ?: 0.0) + 1
            )
        )

        /**
         * None, not null, is the cleared filter; getList treats both as no status.
         */
        @JvmStatic
        fun c(state: State) = state.copy(selectedStatus = StatusFilter.None)

        @JvmStatic
        fun `uploadFile$lambda$13$lambda$12$lambda$11`(state: State) = state.copy(isSaving = true)

        /**
         * Empties the chosen files.
         */
        @JvmStatic
        fun `uploadFile$lambda$13$lambda$12$lambda$10`(state: State) = state.copy(selectedFiles = listOf())

        /**
         * The list with the claim of [row] in place: a new claim is Initial, so under the Accept or
         * Reject filter the line leaves the list.
         */
        @JvmStatic
        fun `getList_delegate$lambda$3`(
            viewModel: PODInvoiceDetailViewModel,
            row: PODInvoiceDetailRow,
            quantity: Double,
            list: List<PODInvoiceDetailRow>
        ): Any {
            // The filter is read from the view model's state when the patch runs, not when the
            // claim was sent.
            val filter = viewModel.state.selectedStatus
            if (filter == StatusFilter.Accept || filter == StatusFilter.Reject) {
                // The line is dropped because the new claim's Initial status does not match the
                // Accept or Reject filter. With lines A, B and C under Accept, saving on B leaves
                // A and C.
                return list.filter { it.pODInvoiceDetailID != row.pODInvoiceDetailID }
            }
            // Under any other filter, the line stays and shows its claim. Only the line with a
            // matching ID is copied, and the others are returned as they are.
            return list.map {
                if (it.pODInvoiceDetailID == row.pODInvoiceDetailID) {
                    it.copy(hasClaim = true, claimQuantity = quantity, claimStatusTitle = StatusFilter.Initial.name)
                } else it
            }
        }

        /**
         * Any event other than OnNavToClaimDetail becomes NavBack.
         */
        @JvmStatic
        fun y(event: Event): Effect = when (event) {
            is Event.OnNavToClaimDetail -> Effect.NavToClaimDetail(event.row)
            else -> Effect.NavBack
        }
    }
}

/**
 * Copies each lockKeyboard value from prefs into state.
 */
object `PODInvoiceDetailViewModel$2$1` {
    @JvmStatic
    fun a(lockKeyboard: Boolean, state: State) = state.copy(lockKeyboard = lockKeyboard)
}

/**
 * Line-list exception path: loading stops and the message is shown, or an empty error if there is
 * none.
 */
object `PODInvoiceDetailViewModel$getList$4$1` {
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

/**
 * Ends loading for every line-list emission.
 */
object `PODInvoiceDetailViewModel$getList$4$2` {
    @JvmStatic
    fun `emit$lambda$1`(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * Appends the page; null data adds no lines and sets rowCount to 0.
     */
    @JvmStatic
    fun b(result: BaseResult.Success<PODInvoiceDetailModel>, state: State) = state.copy(
        list = state.list + result.data?.rows.orEmpty(),
        rowCount = result.data?.total ?: 0
    )

    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

/**
 * A failed reason fetch shows its message without touching loadingState.
 */
object `PODInvoiceDetailViewModel$getReasonList$1$1` {
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) = state.copy(error = throwable.message ?: "")
}

object `PODInvoiceDetailViewModel$getReasonList$1$2` {
    @JvmStatic
    fun a(result: BaseResult.Success<ClaimReasonModel>, state: State) =
        state.copy(reasonList = result.data?.rows.orEmpty())

    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

/**
 * A thrown save error also clears isSaving, so the sheet can be used again.
 */
object `PODInvoiceDetailViewModel$saveClaim$1$1` {
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) =
        state.copy(isSaving = false, error = throwable.message ?: "")
}

object `PODInvoiceDetailViewModel$saveClaim$1$2` {
    /**
     * Clears isSaving for every save emission before its outcome is applied.
     */
    @JvmStatic
    fun `emit$lambda$1`(state: State) = state.copy(isSaving = false)

    /**
     * The server's messages become one toast, one message per line; null data gives an empty
     * toast.
     */
    @JvmStatic
    fun a(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = result.data?.messages.orEmpty().joinToString("\n"))

    // The server refused the claim.
    @JvmStatic
    fun b(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(error = result.data?.messages.orEmpty().joinToString("\n"))

    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

/**
 * A thrown upload error clears isSaving and shows its message.
 */
object `PODInvoiceDetailViewModel$uploadFile$1$1$1` {
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) =
        state.copy(isSaving = false, error = throwable.message ?: "")
}

object `PODInvoiceDetailViewModel$uploadFile$1$1$2` {
    /**
     * Clears isSaving for every upload emission.
     */
    @JvmStatic
    fun `emit$lambda$1`(state: State) = state.copy(isSaving = false)

    @JvmStatic
    fun a(result: BaseResult.Success<ResultMessageModel>, state: State): State {
        val messages = result.data?.messages.orEmpty().joinToString("\n")
        // The same joined messages go to toast on success or to error otherwise. For example,
        // messages "a" and "b" give "a\nb".
        return if (result.data?.isSucceed == true) state.copy(toast = messages) else state.copy(error = messages)
    }

    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}
