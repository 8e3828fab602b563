/*
 * Loads the product lines of one receipt from the manual putaway repository, one page at a time,
 * and keeps them in the screen state. onEvent first changes the state. Events that change what is
 * listed reset page to 1 and empty the list. onEvent then calls getPutaways, which reads keyword,
 * filter, page and sort from that updated state, so the state change must come first. Only one
 * load runs at a time, tracked in putawaysJob. The companion and the objects after the class hold
 * pure functions that return a changed copy of State.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.manual_putaway.ManualPutawayRepository
import com.zalvovel.data.putaway.PutawayRepository
import com.zalvovel.data.manual_putaway.models.ManualPutawayModel
import com.zalvovel.data.putaway.model.PutawayListGroupedRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract.Effect
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract.Event
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The product lines of one receipt for manual putaway, searched, filtered, sorted and paged; a
 * tapped line opens its detail.
 */
@Suppress("UNCHECKED_CAST")
class ManualPutawayViewModel(
    private val manualPutawayRepository: ManualPutawayRepository,
    private val putawayToDetail: PutawayListGroupedRow,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = ManualPutawayViewModelSupplier(2).invoke() as State

    /**
     * Runs after setInitState. The lockKeyboard collection is launched in viewModelScope, so it
     * ends when the view model is cleared.
     */
    init {
        setState(ViewModelStateReducer(this, 1) as State.() -> State)
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateReducer(1, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    /**
     * The load currently running, if any. It is kept so the next request can cancel it.
     */
    private var putawaysJob: Job? = null

    // Appends the state's page to the list.
    private fun getPutaways() {
        // Cancelling first stops an older page or search from appending its rows after a newer
        // request has started. With fast typing, the list then shows one keyword's results, not a
        // mix of two.
        putawaysJob?.cancel()
        // All request parameters are taken from state at call time, so callers must update them
        // before calling.
        putawaysJob = manualPutawayRepository.getPutaways(
            receivingId = putawayToDetail.receivingID,
            keyword = state.keyword,
            remainingOnly = state.remainingOnly,
            page = state.page,
            sort = state.sort.sort,
            order = state.sort.order.value
        ).catch {
            // catch only handles failures thrown upstream by the repository flow. After a failure
            // the flow completes and emits nothing more.
            setSuspendedState(ThrowableStateReducer(it, 5) as State.() -> State)
        }.onEach { result ->
            setSuspendedState(StateGetterRouter(6) as State.() -> State)
            // The when covers all three result kinds. An UnAuthorized result leaves the list and
            // error untouched here.
            when (result) {
                is BaseResult.Success -> setSuspendedState(BaseResultSuccessReducer(result, 8) as State.() -> State)
                is BaseResult.Error -> setSuspendedState(BaseResultErrorReducer(result, 5) as State.() -> State)
                BaseResult.UnAuthorized -> Unit
            }
        }.launchIn(viewModelScope)
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                // The page is reset to 1 and the list emptied because onSuccess appends. Without
                // the reset, old rows would stay ahead of the new ones.
                setState { copy(loadingState = Loading.LOADING, page = 1, list = emptyList()) }
                getPutaways()
            }
            Event.OnRefresh -> {
                // The same reset as FetchData, but with REFRESHING as the loading state.
                setState { copy(loadingState = Loading.REFRESHING, page = 1, list = emptyList()) }
                getPutaways()
            }
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                if (state.loadingState == Loading.NONE && state.page * PutawayRepository.PAGE_SIZE <= state.list.size) {
                    setState { copy(loadingState = Loading.LOADING, page = page + 1) }
                    getPutaways()
                }
            }
            is Event.OnSearchChange -> {
                // This is computed before setState, because the update may replace the keyword.
                val changed = event.search.text != state.keyword
                setState(ManualPutawayEventReducer(event, 0) as State.() -> State)
                // Only a new keyword starts a load. A cursor or selection change in the field only
                // updates search.
                if (changed) getPutaways()
            }
            Event.OnClearSearch -> {
                setState(StateGetterRouter(26) as State.() -> State)
                // Always reloads, even if the keyword was already empty.
                getPutaways()
            }
            is Event.OnFilterChange -> {
                setState(ManualPutawayEventReducer(event, 1) as State.() -> State)
                getPutaways()
            }
            is Event.OnShowScanner -> setState { copy(showScanner = event.show) }
            Event.OnShowSortList -> setState(StateGetterRouter(24) as State.() -> State)
            Event.OnDismissSortList -> setState(StateGetterRouter(25) as State.() -> State)
            is Event.OnSortChange -> {
                setState(SortItemStateReducer(event.sort, 1) as State.() -> State)
                getPutaways()
            }
            Event.CloseError -> setState(StateGetterRouter(27) as State.() -> State)
            Event.OnNavBack -> setEffect(UiEventSupplier(event, 0) as () -> Effect)
            is Event.OnRowClick -> {
                // The row is stored as selected, then sent on in the NavToDetail effect.
                setState(ManualPutawayEventReducer(event, 2) as State.() -> State)
                setEffect(UiEventSupplier(event, 0) as () -> Effect)
            }
        }
    }

    companion object {

        @JvmStatic
        fun initialState() = State()

        /**
         * Adds the receipt being detailed and the current warehouse from prefs.
         */
        @JvmStatic
        fun refreshState(viewModel: ManualPutawayViewModel, state: State) =
            state.copy(putaway = viewModel.putawayToDetail, warehouse = viewModel.prefs.warehouse)

        // The keyword follows the field; a changed one starts the list over.
        @JvmStatic
        fun onSearchChanged(event: Event, state: State): State {
            val search = (event as Event.OnSearchChange).search
            // Example: with keyword "ab", a field of "ab" with the cursor moved only replaces
            // search. "abc" sets keyword "abc", page 1, an empty list and SEARCHING.
            return if (search.text == state.keyword) state.copy(search = search)
            else state.copy(search = search, keyword = search.text, page = 1, list = emptyList(), loadingState = Loading.SEARCHING)
        }

        @JvmStatic
        fun onFilterChanged(event: Event, state: State) = state.copy(
            remainingOnly = (event as Event.OnFilterChange).remainingOnly,
            page = 1,
            list = emptyList(),
            loadingState = Loading.LOADING
        )

        @JvmStatic
        fun onRowSelected(event: Event, state: State) = state.copy(selected = (event as Event.OnRowClick).row)

        /**
         * Choosing a sort also closes the sort sheet and starts over from page 1.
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
        fun hideSortSheet(state: State) = state.copy(showSortList = false)

        /**
         * Empties both the text field value and the keyword, and restarts paging.
         */
        @JvmStatic
        fun clearSearch(state: State) = state.copy(
            search = TextFieldValue(),
            keyword = "",
            page = 1,
            list = emptyList(),
            loadingState = Loading.SEARCHING
        )

        @JvmStatic
        fun clearError(state: State) = state.copy(error = "")

        /**
         * Every event other than OnRowClick maps to NavBack.
         */
        @JvmStatic
        fun emitEvent(event: Event): Effect = when (event) {
            is Event.OnRowClick -> Effect.NavToDetail(event.row)
            else -> Effect.NavBack
        }
    }
}

object `ManualPutawayViewModel$3$1` {
    @JvmStatic
    fun applyLoading(lockKeyboard: Boolean, state: State) = state.copy(lockKeyboard = lockKeyboard)
}

object `ManualPutawayViewModel$getPutaways$1$1` {
    @JvmStatic
    fun onException(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `ManualPutawayViewModel$getPutaways$1$2` {
    /**
     * Clears the loading flag whether the result is a success or an error.
     */
    @JvmStatic
    fun onLoading(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * Appends rather than replaces. Ten rows plus a page of ten gives twenty. Null data adds
     * nothing and sets rowCount to 0.
     */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ManualPutawayModel>, state: State) = state.copy(
        list = state.list + result.data?.rows.orEmpty(),
        rowCount = result.data?.total ?: 0
    )

    /**
     * Keeps the rows already loaded and only records the message.
     */
    @JvmStatic
    fun onError(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}
