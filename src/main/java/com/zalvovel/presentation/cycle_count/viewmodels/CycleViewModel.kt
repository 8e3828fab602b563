/*
 * Runs the list of cycle counts for the warehouse stored in prefs. Pages of rows are fetched by
 * keyword and sort and appended as the user scrolls, and a tapped row becomes a navigation effect
 * carrying that row. It follows the shape of the detail view model, except that the query's catch
 * and collect lambdas are written inline and change the state through handler objects and static
 * reducers.
 */
package com.zalvovel.presentation.cycle_count.viewmodels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.cycle_count.CycleRepository
import com.zalvovel.data.cycle_count.models.CycleModel
import com.zalvovel.data.cycle_count.models.CycleRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract.Effect
import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract.Event
import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The cast is unchecked: a function built for some other receiver passes it and fails only when
 * setState runs it.
 */
@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.listReducer() = this as State.() -> State

class CycleViewModel(
    private val repository: CycleRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = InitialStateProvider(2).invoke() as State

    /**
     * The query in flight; the next loadCycleList cancels it, so an older page or keyword can't
     * land after a newer one.
     */
    private var listJob: Job? = null

    private fun loadCycleList() {
        listJob?.cancel()
        listJob = viewModelScope.launch {
            // warehouseId is 0 when prefs holds no warehouse. Keyword, page and sort come from the
            // state as it stands when the coroutine starts.
            repository.getCycleList(
                keyword = state.keyword,
                warehouseId = prefs.warehouse?.id ?: 0,
                page = state.page,
                sort = state.sort.sort,
                order = state.sort.order.value
            ).catch {
                setSuspendedState(ThrowableStateHandler(it, 5).listReducer())
            }.collect {
                // Runs on every emission, before its result is looked at.
                setSuspendedState(StateSelector(6).listReducer())
                // A page's rows are appended to those already held: with 10 loaded and a page of
                // 10 more, the state gets 20, and a null data leaves the list as it was.
                // onCycleRefresh, onCycleSearch and resetCycles empty the list, so a page 1 after
                // them stands alone.
                when (it) {
                    is BaseResult.Success -> setSuspendedState(
                        ResultListStateHandler(it, state.cycles + (it.data?.rows ?: listOf())).listReducer()
                    )
                    is BaseResult.Error -> setSuspendedState(BaseResultErrorHandler(it, 5).listReducer())
                    // An unauthorized result changes nothing here.
                    BaseResult.UnAuthorized -> Unit
                }
            }
        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                setState(StateSelector(14).listReducer())
                loadCycleList()
            }
            Event.OnRefresh -> {
                setState(CycleCountEventHandler(event, 1).listReducer())
                loadCycleList()
            }
            // Page 1 with 10 rows asks for page 2. Page 3 with 25 rows gives 30 > 25, so the last
            // page was short and nothing more is fetched.
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only fetch more while the loaded pages are full
                if (state.page * 10 <= state.cycles.size) {
                    setState(StateSelector(15).listReducer())
                    loadCycleList()
                }
            }
            is Event.OnSearch -> {
                setState(CycleCountEventHandler(event, 2).listReducer())
                loadCycleList()
            }
            is Event.OnSortChange -> {
                setState(SortItemStateHandler(event.sort, 1).listReducer())
                loadCycleList()
            }
            is Event.OnShowSortList -> setState(CycleCountEventHandler(event, 0).listReducer())
            is Event.OnNavToDetail -> setEffect { Effect.NavToDetail(event.row) }
            Event.OnNavBack -> setEffect { Effect.NavBack }
            Event.CloseError -> setState(StateSelector(16).listReducer())
            // Clears only the toast text.
            Event.CloseToast -> setState { copy(toast = "") }
        }
    }

    init {
        setState(CycleViewModelStateHandler(this, 0).listReducer())
        // Collected on Dispatchers.IO for as long as viewModelScope lives.
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect {
                setSuspendedState(BooleanStateHandler(1, it).listReducer())
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateCycles(viewModel: CycleViewModel, state: State): State = state.copy(warehouse = viewModel.prefs.warehouse)

        // The total as the rows loaded so far
        @JvmStatic
        fun updateCycleCount(viewModel: CycleViewModel, state: State): State = state.copy(total = state.cycles.size)

        @JvmStatic
        fun createInitialState(): State = State()

        @JvmStatic
        fun onCycleSelect(event: Event, state: State): State =
            state.copy(showSortList = (event as Event.OnShowSortList).show)

        /**
         * The event is not read: a refresh always means page 1, no rows and the REFRESHING state.
         */
        @JvmStatic
        fun onCycleRefresh(event: Event, state: State): State =
            state.copy(loading = Loading.REFRESHING, page = 1, cycles = listOf())

        @JvmStatic
        fun onCycleSearch(event: Event, state: State): State = state.copy(
            keyword = (event as Event.OnSearch).keyword,
            loading = Loading.SEARCHING,
            page = 1,
            cycles = listOf()
        )

        // First page
        @JvmStatic
        fun resetCycles(state: State): State = state.copy(loading = Loading.LOADING, page = 1, cycles = listOf())

        // Next page
        @JvmStatic
        fun resetList(state: State): State = state.copy(loading = Loading.LOADING, page = state.page + 1)

        @JvmStatic
        fun resetView(state: State): State = state.copy(error = "")

        /**
         * Goes through resetCycles, so a new sort also starts from page 1 with an empty list, and
         * it closes the sort list.
         */
        @JvmStatic
        fun applySortList(sort: SortItem, state: State): State =
            resetCycles(state).copy(sort = sort, showSortList = false)
    }
}

object `CycleViewModel$3$1` {
    /**
     * Stores the flag as lockKeyboard.
     */
    @JvmStatic
    fun setLoadingFlag(flag: Boolean, state: State): State = state.copy(lockKeyboard = flag)
}

object `CycleViewModel$getCycleList$1$1` {
    /**
     * A throwable without a message leaves an empty error text; loading ends in both cases.
     */
    @JvmStatic
    fun applyCycleListError(cause: Throwable, state: State): State =
        state.copy(loading = Loading.NONE, error = cause.message ?: "")
}

object `CycleViewModel$getCycleList$1$2` {
    @JvmStatic
    fun clearCycleList(state: State): State = state.copy(loading = Loading.NONE)

    /**
     * Sets only the error text; loading is left as it is.
     */
    @JvmStatic
    fun showCycleListError(error: BaseResult.Error, state: State): State = state.copy(error = error.message)

    /**
     * total comes from the response, or is 0 when data is null; the rows are whatever list the
     * caller built.
     */
    @JvmStatic
    fun applyCycleList(result: BaseResult.Success<CycleModel>, cycles: List<CycleRow>, state: State): State =
        state.copy(cycles = cycles, total = result.data?.total ?: 0)
}
