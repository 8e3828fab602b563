/*
 * Drives a paged list screen from UI events and keeps the list in one immutable State. onEvent
 * updates State through small reducers, and many events then call getLoadingList. getLoadingList
 * cancels any request still running and builds a new one from keyword, page, sort, the
 * started-only filter and the stored warehouse. It then folds each reply into State on
 * viewModelScope. Replies are appended to the rows already held, so every restart must set page to
 * 1 and empty the list first. A separate preference flow copies the keyboard lock into State for
 * as long as the view model lives.
 */
package com.zalvovel.presentation.loading.viewmodels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.loading.LoadingRepository
import com.zalvovel.data.loading.models.LoadingListGroupedModel
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.loading.contracts.LoadingContract.Effect
import com.zalvovel.presentation.loading.contracts.LoadingContract.Event
import com.zalvovel.presentation.loading.contracts.LoadingContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// The state updates are the classes of this package (LoadingEventReducer, StateFunctionDispatcher
// ...); each routes to one body below, by its number.
private typealias LoadingUpdate = State.() -> State

/**
 * Holds the paging cursor in State.page and keeps at most one list request alive through loadJob;
 * list-changing events reset or advance State before getLoadingList reads it.
 */
@Suppress("UNCHECKED_CAST")
class LoadingViewModel(
    private val repository: LoadingRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = (StateSupplier(2) as () -> State)()

    /**
     * The running list request; replaced on each getLoadingList call, after the old one is
     * cancelled.
     */
    private var loadJob: Job? = null

    init {
        // Keeps collecting lockKeyboard for as long as viewModelScope is active.
        prefs.lockKeyboard.onEach {
            setSuspendedState(BooleanStateReducer(1, it) as LoadingUpdate)
        }.launchIn(viewModelScope)
    }

    override fun onEvent(event: Event) {
        when (event) {
            is Event.FetchData -> {
                // State is updated before the fetch, because getLoadingList reads keyword, page,
                // sort and onlyStarted from State when it builds the request.
                setState(LoadingModelReducer(this, 1) as LoadingUpdate)
                getLoadingList()
            }
            is Event.Refresh -> {
                // Back to page 1 with an empty list, so the reply replaces the rows instead of
                // being appended to the old ones.
                setState { copy(loadingState = Loading.REFRESHING, page = 1, loadingList = listOf()) }
                getLoadingList()
            }
            is Event.OnReachEnd -> {
                // Pages hold 10 rows; only fetch more while the loaded pages are full
                if (state.loadingState == Loading.NONE && state.page * 10 <= state.loadingList.size) {
                    // For example, page 2 with 20 rows loaded gives 20 <= 20, so the next page is
                    // requested; with 17 rows the last page was short and nothing happens; a load
                    // already running (loadingState not NONE) also blocks it.
                    setState(LoadingModelReducer(this, 0) as LoadingUpdate)
                    getLoadingList()
                }
            }
            is Event.OnSearch -> {
                setState(LoadingEventReducer(event, 0) as LoadingUpdate)
                getLoadingList()
            }
            is Event.OnClearSearch -> {
                setState(StateFunctionDispatcher(9) as LoadingUpdate)
                getLoadingList()
            }
            is Event.ShowSortList -> setState(StateFunctionDispatcher(7) as LoadingUpdate)
            is Event.HideSortList -> setState(StateFunctionDispatcher(8) as LoadingUpdate)
            is Event.OnSortChange -> {
                setState(SortItemStateReducer(1, event.sort) as LoadingUpdate)
                getLoadingList()
            }
            is Event.ToggleFilter -> {
                setState(LoadingEventReducer(event, 1) as LoadingUpdate)
                getLoadingList()
            }
            is Event.OnNavBack -> setEffect { Effect.NavBack }
            is Event.CloseError -> setState { copy(error = "") }
            is Event.OnNavToDetail -> {
                setState(LoadingEventReducer(event, 2) as LoadingUpdate)
                // The selection is stored in State before the effect carries the same row to the
                // navigation layer.
                setEffect { Effect.NavToDetail(event.row) }
            }
        }
    }

    private fun getLoadingList() {
        // Cancelling first keeps an older, slower reply from appending its rows after a newer
        // query has reset the list; the cancellation does not reach the catch below, since
        // Flow.catch lets cancellation pass through.
        loadJob?.cancel()
        // A missing warehouse is sent as id 0; sort and order both come from the current SortItem.
        loadJob = repository.getLoadingList(
            keyword = state.keyword,
            warehouseId = prefs.warehouse?.id ?: 0L,
            page = state.page,
            sort = state.sort.sort,
            order = state.sort.order.value,
            started = state.onlyStarted
        ).onEach { r ->
            setSuspendedState(StateFunctionDispatcher(2) as LoadingUpdate)
            // UnAuthorized makes no change of its own.
            when (r) {
                is BaseResult.Success -> setSuspendedState(SuccessStateReducer(r, 2) as LoadingUpdate)
                is BaseResult.Error -> setSuspendedState(ErrorStateReducer(r, 2) as LoadingUpdate)
                is BaseResult.UnAuthorized -> Unit
            }
        }.catch { e ->
            setSuspendedState(ThrowableStateReducer(e, 2) as LoadingUpdate)
        }.launchIn(viewModelScope)
    }

    companion object {

        @JvmStatic
        fun initialState(): State = State()

        /**
         * Picking a sort closes the sort sheet and restarts from page 1 with an empty list.
         */
        @JvmStatic
        fun applySortItem(sort: SortItem, s: State): State =
            s.copy(sort = sort, showSortList = false, page = 1, loadingList = listOf(), loadingState = Loading.LOADING)

        // The next page
        @JvmStatic
        fun refreshState(vm: LoadingViewModel, s: State): State =
            s.copy(loadingState = Loading.LOADING, page = vm.state.page + 1)

        // The first page again, for the warehouse chosen at sign-in
        @JvmStatic
        fun resetState(vm: LoadingViewModel, s: State): State =
            s.copy(warehouse = vm.prefs.warehouse, loadingState = Loading.LOADING, page = 1, loadingList = listOf())

        /**
         * Casts to OnSearch, so it must only receive that event; a new keyword restarts at page 1
         * and shows the searching state rather than the general loading one.
         */
        @JvmStatic
        fun applySearchEvent(e: Event, s: State): State =
            s.copy(keyword = (e as Event.OnSearch).keyword, page = 1, loadingList = listOf(), loadingState = Loading.SEARCHING)

        // The filter turns on and off (ToggleFilter)
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun applyFilterEvent(e: Event, s: State): State =
            s.copy(onlyStarted = !s.onlyStarted, page = 1, loadingList = listOf(), loadingState = Loading.LOADING)

        @JvmStatic
        fun applySelectEvent(e: Event, s: State): State = s.copy(selected = (e as Event.OnNavToDetail).row)

        @JvmStatic
        fun showSortDialog(s: State): State = s.copy(showSortList = true)

        @JvmStatic
        fun hideSortDialog(s: State): State = s.copy(showSortList = false)

        /**
         * Empties the keyword and restarts at page 1, shown as searching like a new search.
         */
        @JvmStatic
        fun clearSearch(s: State): State =
            s.copy(keyword = "", page = 1, loadingList = listOf(), loadingState = Loading.SEARCHING)
    }
}

internal object `LoadingViewModel$getLoadingList$1$2` {
    // Loading is cleared on every reply, including UnAuthorized
    @JvmStatic
    fun onLoading(s: State): State = s.copy(loadingState = Loading.NONE)

    /**
     * Appends the page's rows to those already held, so page 1 must start from an empty list; for
     * example, 10 held plus 10 returned gives 20. Null data appends nothing and sets total to 0.
     */
    @JvmStatic
    fun onSuccess(r: BaseResult.Success<LoadingListGroupedModel>, s: State): State =
        s.copy(loadingList = s.loadingList + (r.data?.rows ?: emptyList()), total = r.data?.total ?: 0)

    /**
     * Only the message is set; loadingState is left as it was.
     */
    @JvmStatic
    fun onError(r: BaseResult.Error, s: State): State = s.copy(error = r.message)
}

internal object `LoadingViewModel$getLoadingList$1$1` {
    /**
     * Applied to exceptions thrown by the flow: it clears loading as well, and a null message
     * becomes an empty string.
     */
    @JvmStatic
    fun setError(e: Throwable, s: State): State = s.copy(loadingState = Loading.NONE, error = e.message ?: "")
}

internal object `LoadingViewModel$3$1` {
    /**
     * Copies the flag into State.lockKeyboard and changes nothing else.
     */
    @JvmStatic
    fun setLoading(flag: Boolean, s: State): State = s.copy(lockKeyboard = flag)
}
