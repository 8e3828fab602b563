/*
 * Holds the state of a screen listing customer POD invoices in two tabs, each with its own list
 * but sharing keyword, sort, page and rowCount. onEvent applies a State-to-State change with
 * setState, then usually calls load. load resets the page for the selected tab, then getList or
 * getArchiveList fetches a page and appends it. Paging advances page before each fetch, because
 * the fetch reads state.page. The companion and top-level objects hold the State copies that these
 * steps, the fetch callbacks and the lockKeyboard collector apply.
 */
package com.zalvovel.presentation.rs.viewmodels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.rs.RSRepository
import com.zalvovel.data.rs.models.PODInvoiceByCustomerModel
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract.ClaimTab
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract.Effect
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract.Event
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The customers' POD invoices in two tabs, POD and Archive, each searched, sorted and paged; a
 * tapped invoice opens its lines.
 */
@Suppress("UNCHECKED_CAST")
class PODInvoiceCustomerViewModel(
    private val repository: RSRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    /**
     * The factory result is cast to State with a checked cast, so a factory that builds another
     * type fails here with ClassCastException.
     */
    override fun setInitState(): State = ViewModelFactory(1).invoke() as State

    init {
        // Runs once per instance, before any event. lockKeyboard is collected in viewModelScope,
        // so every value it emits is copied into state until the view model is cleared.
        setState(ObjectStateReducer(2, this) as State.() -> State)
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateReducer(0, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    // The shown tab's list starts over from page 1.
    private fun load(loading: Loading) {
        // The tab choice comes from state, so OnSelectTab must store the new tab before calling
        // load. The reset runs before the fetch because both fetch functions read page, keyword
        // and sort from state when they start.
        if (state.selectedTab == ClaimTab.POD) {
            setState(LoadingStateReducer(loading, 2) as State.() -> State)
            getList()
        } else {
            setState(LoadingStateReducer(loading, 1) as State.() -> State)
            getArchiveList()
        }
    }

    /**
     * The POD tab's running collection is kept here so that a newer getList can stop it before a
     * stale page appends rows.
     */
    private var listJob: Job? = null

    // Appends the state's page to the POD tab's list.
    private fun getList() {
        // Without this cancel, a refresh fired during a slow fetch could leave two collections
        // appending to the same list.
        listJob?.cancel()
        // The only difference between this request and getArchiveList's is the first argument,
        // false here and true there; the other arguments are read once, at call time.
        listJob = repository.getPODInvoiceByCustomer(false, state.keyword, state.page, state.sort.sort, state.sort.order.value)
            .catch { setSuspendedState(ErrorStateReducer(it, 5) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateReducerDispatcher(4) as State.() -> State)
                // After the state change above, the outcome is applied. Error puts its message
                // into state, and UnAuthorized leaves the state as it is.
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(result, 6) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 5) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    // Appends the state's page to the Archive tab's list.
    private fun getArchiveList() {
        // Same request as getList with the first argument true, so rows append to archiveList
        // instead of list.
        repository.getPODInvoiceByCustomer(true, state.keyword, state.page, state.sort.sort, state.sort.order.value)
            .catch { setSuspendedState(ErrorStateReducer(it, 4) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateReducerDispatcher(3) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(result, 5) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 4) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Each event becomes state through setState, a fetch through load or paging, or a one-shot
     * Effect.
     */
    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> load(Loading.LOADING)
            Event.OnRefresh -> load(Loading.REFRESHING)
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                val shown = if (state.selectedTab == ClaimTab.POD) state.list else state.archiveList
                // Paging is skipped while any load is running, and also when the last page was
                // short. Example with a page size of 10: page 2 with 20 rows shown gives 2*10 <=
                // 20, so page 3 is asked for; with 17 rows, 20 > 17 and nothing loads.
                if (state.loadingState == Loading.NONE && state.page * RSRepository.PAGE_SIZE <= shown.size) {
                    if (state.selectedTab == ClaimTab.POD) {
                        setState(StateReducerDispatcher(23) as State.() -> State)
                        getList()
                    } else {
                        setState(StateReducerDispatcher(27) as State.() -> State)
                        getArchiveList()
                    }
                }
            }
            is Event.OnSelectTab -> {
                // The tab is stored first because load reads selectedTab to choose which list and
                // request to use.
                setState(PODInvoiceCustomerEventReducer(event, 0) as State.() -> State)
                // The tab being opened picks which change is applied.
                setState(StateReducerDispatcher(if (event.tab == ClaimTab.POD) 26 else 25) as State.() -> State)
                load(Loading.LOADING)
            }
            is Event.OnSearch -> {
                // The keyword is stored before load so that the fetch sends it; load then resets
                // the page.
                setState(PODInvoiceCustomerEventReducer(event, 1) as State.() -> State)
                load(Loading.SEARCHING)
            }
            is Event.OnShowSortList -> setState(PODInvoiceCustomerEventReducer(event, 2) as State.() -> State)
            is Event.ChangeSort -> {
                // A new sort restarts the current tab from page 1, since rows already appended
                // were ordered the old way.
                setState(PODInvoiceCustomerEventReducer(event, 3) as State.() -> State)
                load(Loading.LOADING)
            }
            Event.CloseError -> setState(StateReducerDispatcher(22) as State.() -> State)
            Event.CloseToast -> setState(StateReducerDispatcher(24) as State.() -> State)
            // Navigation is sent as a one-shot effect rather than kept in state, so it is not
            // repeated when state is collected again.
            Event.OnNavBack, is Event.OnNavToDetail -> setEffect(UiEventHandler(event, 0) as () -> Effect)
        }
    }

    companion object {

        /**
         * Builds a State with all defaults.
         */
        @JvmStatic
        fun `_get_viewModelFactory_$lambda$2`(): Any = State()

        /**
         * Copies the warehouse from prefs as it is when this runs; later changes to prefs are not
         * followed.
         */
        @JvmStatic
        fun p(viewModel: PODInvoiceCustomerViewModel, state: State) = state.copy(warehouse = viewModel.prefs.warehouse)

        @JvmStatic
        fun f(event: Event, state: State) = state.copy(selectedTab = (event as Event.OnSelectTab).tab)

        @JvmStatic
        fun g(event: Event, state: State) = state.copy(keyword = (event as Event.OnSearch).keyword)

        @JvmStatic
        fun h(event: Event, state: State) = state.copy(showSortList = (event as Event.OnShowSortList).show)

        /**
         * Picking a sort also closes the sort list.
         */
        @JvmStatic
        fun c(event: Event, state: State) = state.copy(sort = (event as Event.ChangeSort).sort, showSortList = false)

        // The POD tab from page 1.
        @JvmStatic
        fun `getList$lambda$4$lambda$3`(loading: Loading, state: State) =
            state.copy(loadingState = loading, page = 1, list = listOf())

        // The Archive tab from page 1.
        @JvmStatic
        fun `getListArchive$lambda$4$lambda$3`(loading: Loading, state: State) =
            state.copy(loadingState = loading, page = 1, archiveList = listOf())

        /**
         * Sets LOADING, so OnReachEnd's NONE check fails until the fetch callbacks clear it; this
         * keeps one page request at a time.
         */
        @JvmStatic
        fun `getList$lambda$3$lambda$2$lambda$1`(state: State) = state.copy(loadingState = Loading.LOADING, page = state.page + 1)

        /**
         * Archive counterpart of the page step above: page + 1 and LOADING.
         */
        @JvmStatic
        fun `getListArchive$lambda$3$lambda$2`(state: State) = state.copy(loadingState = Loading.LOADING, page = state.page + 1)

        /**
         * An empty error string is what clears the error.
         */
        @JvmStatic
        fun `_get_viewModelFactory_$lambda$2$lambda$1$lambda$0`(state: State) = state.copy(error = "")

        /**
         * Clears the toast the same way, with an empty string.
         */
        @JvmStatic
        fun `getList$lambda$3$lambda$2$lambda$0`(state: State) = state.copy(toast = "")

        // A tab switch shows the other tab's list, so neither keeps the one it left.
        @JvmStatic
        fun `getListArchive$lambda$3$lambda$2$lambda$1`(state: State) = state.copy(list = listOf())

        @JvmStatic
        fun `getListArchive$lambda$3$lambda$2$lambda$0`(state: State) = state.copy(archiveList = listOf())

        @JvmStatic
        fun o(event: Event): Effect = when (event) {
            is Event.OnNavToDetail -> Effect.NavToDetail(event.invoice, event.isArchive)
            else -> Effect.NavBack
        }
    }
}

/**
 * Copies each lockKeyboard value from prefs into state.
 */
object `PODInvoiceCustomerViewModel$2$1` {
    @JvmStatic
    fun a(lockKeyboard: Boolean, state: State) = state.copy(lockKeyboard = lockKeyboard)
}

/**
 * When the POD flow throws, loading stops so paging can resume, and the message is shown. A
 * throwable with no message gives an empty error.
 */
object `PODInvoiceCustomerViewModel$getList$4$1` {
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

/**
 * Ends loading before the result is applied, whatever that result is.
 */
object `PODInvoiceCustomerViewModel$getList$4$2` {
    @JvmStatic
    fun `emit$lambda$1`(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * Appends rather than replaces, which is why load empties the list first. Example: 10 rows
     * shown plus 10 fetched gives 20; null data adds nothing and sets rowCount to 0.
     */
    @JvmStatic
    fun a(result: BaseResult.Success<PODInvoiceByCustomerModel>, state: State) = state.copy(
        list = state.list + result.data?.rows.orEmpty(),
        rowCount = result.data?.total ?: 0
    )

    /**
     * Shows the message carried by the Error result.
     */
    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

/**
 * Archive flow's exception path: loading stops and the message is shown, or an empty error if the
 * throwable has none.
 */
object `PODInvoiceCustomerViewModel$getArchiveList$4$1` {
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

/**
 * Ends loading for the Archive flow's emissions.
 */
object `PODInvoiceCustomerViewModel$getArchiveList$4$2` {
    @JvmStatic
    fun `emit$lambda$1`(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * Appends to archiveList only; rowCount is shared with the POD tab and takes the latest total.
     */
    @JvmStatic
    fun a(result: BaseResult.Success<PODInvoiceByCustomerModel>, state: State) = state.copy(
        archiveList = state.archiveList + result.data?.rows.orEmpty(),
        rowCount = result.data?.total ?: 0
    )

    /**
     * Shows the message carried by the Archive flow's Error result.
     */
    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}
