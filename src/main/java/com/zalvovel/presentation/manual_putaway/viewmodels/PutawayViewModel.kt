/*
 * Loads the receipts waiting for putaway in the current warehouse from the putaway repository, one
 * page at a time. onEvent first changes the state and then, for events that change what is listed,
 * calls getPutawayList, which reads warehouse, keyword, page and sort from that state. Typing only
 * updates the search field; the list reloads on an explicit search event. The chosen type is kept
 * in state. Navigation leaves as one-off effects, and the companion and the objects after the
 * class hold the pure functions that return a changed copy of State.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.putaway.PutawayRepository
import com.zalvovel.data.putaway.model.PutawayListGroupedModel
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract.Effect
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract.Event
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The receipts waiting for putaway, searched, sorted and paged; a tapped receipt opens the
 * putaway detail or the manual putaway screen, by the chosen type.
 */
@Suppress("UNCHECKED_CAST")
class PutawayViewModel(
    private val putawayRepository: PutawayRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = ManualPutawayViewModelSupplier(3).invoke() as State

    /**
     * Runs after setInitState. The lockKeyboard collection lives in viewModelScope.
     */
    init {
        setState(PutawayViewModelStateReducer(this, 0) as State.() -> State)
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateReducer(2, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    /**
     * The running list load, kept so a newer request can cancel it.
     */
    private var listJob: Job? = null

    // Appends the state's page to the list.
    private fun getPutawayList() {
        // Cancelling first keeps a superseded page or search from appending its rows to the new
        // list.
        listJob?.cancel()
        listJob = putawayRepository.getPutawayList(
            warehouseId = state.warehouse?.id ?: 0L,
            keyword = state.keyword,
            page = state.page,
            sort = state.sort.sort,
            order = state.sort.order.value
        ).catch {
            // Only failures thrown by the upstream flow reach here, and the flow then ends.
            setSuspendedState(ThrowableStateReducer(it, 6) as State.() -> State)
        }.onEach { result ->
            setSuspendedState(StateGetterRouter(7) as State.() -> State)
            // An UnAuthorized result changes nothing here.
            when (result) {
                is BaseResult.Success -> setSuspendedState(BaseResultSuccessReducer(result, 9) as State.() -> State)
                is BaseResult.Error -> setSuspendedState(BaseResultErrorReducer(result, 6) as State.() -> State)
                BaseResult.UnAuthorized -> Unit
            }
        }.launchIn(viewModelScope)
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                setState(PutawayViewModelStateReducer(this, 1) as State.() -> State)
                getPutawayList()
            }
            Event.OnRefresh -> {
                setState(PutawayStateMapper(1) as State.() -> State)
                getPutawayList()
            }
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                if (state.loadingState == Loading.NONE && state.page * PutawayRepository.PAGE_SIZE <= state.list.size) {
                    setState { copy(loadingState = Loading.LOADING, page = page + 1) }
                    getPutawayList()
                }
            }
            is Event.OnSearchChange -> setState(PutawayEventReducer(event, 0) as State.() -> State)
            is Event.OnSearch -> {
                // The keyword comes from the event, not from the field, and paging restarts.
                setState(PutawayEventReducer(event, 2) as State.() -> State)
                getPutawayList()
            }
            is Event.OnSelectType -> setState(PutawayEventReducer(event, 1) as State.() -> State)
            Event.OnShowSortList -> setState(StateGetterRouter(28) as State.() -> State)
            Event.OnDismissSortList -> setState(PutawayStateMapper(0) as State.() -> State)
            is Event.OnSortChange -> {
                setState(SortItemStateReducer(event.sort, 2) as State.() -> State)
                getPutawayList()
            }
            Event.CloseError -> setState { copy(error = "") }
            // Both events become a one-off effect rather than state.
            Event.OnNavBack, is Event.OnNavToDetail -> setEffect(UiEventSupplier(event, 1) as () -> Effect)
        }
    }

    companion object {

        @JvmStatic
        fun initialState() = State()

        @JvmStatic
        fun reduceEventState(event: Event, state: State) = state.copy(search = (event as Event.OnSearchChange).search)

        @JvmStatic
        fun applyEventToState(event: Event, state: State) = state.copy(type = (event as Event.OnSelectType).type)

        /**
         * SEARCHING with page 1 and an empty list, so onSuccess appends to nothing.
         */
        @JvmStatic
        fun updateStateWithEvent(event: Event, state: State) = state.copy(
            keyword = (event as Event.OnSearch).keyword,
            page = 1,
            list = emptyList(),
            loadingState = Loading.SEARCHING
        )

        /**
         * Choosing a sort closes the sheet and restarts paging.
         */
        @JvmStatic
        fun onSortSelected(sort: SortItem, state: State) = state.copy(
            sort = sort,
            showSortList = false,
            page = 1,
            list = emptyList(),
            loadingState = Loading.LOADING
        )

        @JvmStatic
        fun showSortSheet(state: State) = state.copy(showSortList = true)

        @JvmStatic
        fun mapState(state: State) = state.copy(showSortList = false)

        /**
         * The same reset as a first load, but marked REFRESHING, and the warehouse is not read
         * again.
         */
        @JvmStatic
        fun transformState(state: State) = state.copy(loadingState = Loading.REFRESHING, page = 1, list = emptyList())

        /**
         * Reads the current warehouse from prefs.
         */
        @JvmStatic
        fun refreshState(viewModel: PutawayViewModel, state: State) = state.copy(warehouse = viewModel.prefs.warehouse)

        // The first load starts over; the warehouse is read again, as it may have been switched.
        @JvmStatic
        fun refreshList(viewModel: PutawayViewModel, state: State) = state.copy(
            loadingState = Loading.LOADING,
            page = 1,
            list = emptyList(),
            warehouse = viewModel.prefs.warehouse
        )

        /**
         * Any event other than OnNavToDetail maps to NavBack.
         */
        @JvmStatic
        fun emitEvent(event: Event): Effect = when (event) {
            is Event.OnNavToDetail -> Effect.NavToDetail(event.row)
            else -> Effect.NavBack
        }
    }
}

object `PutawayViewModel$3$1` {
    @JvmStatic
    fun applyLoading(lockKeyboard: Boolean, state: State) = state.copy(lockKeyboard = lockKeyboard)
}

object `PutawayViewModel$getPutawayList$1$1` {
    @JvmStatic
    fun onException(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `PutawayViewModel$getPutawayList$1$2` {
    /**
     * Clears the loading flag, whatever the result.
     */
    @JvmStatic
    fun onLoading(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * Appends the page to the rows already shown. Null data adds nothing and sets rowCount to 0.
     */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<PutawayListGroupedModel>, state: State) = state.copy(
        list = state.list + result.data?.rows.orEmpty(),
        rowCount = result.data?.total ?: 0
    )

    /**
     * Leaves the loaded rows in place.
     */
    @JvmStatic
    fun onError(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}
