/*
 * Lists pallet inventory rows for the warehouse in Prefs, with search, sort and paging. A row
 * opens its history through a NavToHistory effect that carries the row. onEvent sets the state a
 * request needs before loadList reads keyword, page and sort from it, and loadJob makes each new
 * load cancel the previous one. Results are appended page by page. OnReachEnd fetches more only
 * while every loaded page is full at 10 rows.
 */
package com.zalvovel.presentation.pallet.viewmodels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.pallet.PalletRepository
import com.zalvovel.data.pallet.model.PalletInventoryModel
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract.Effect
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract.Event
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.reducer() = this as State.() -> State

/**
 * prefs supplies the warehouse id for each request and the keyboard lock flag.
 */
class PalletInventoryViewModel(
    private val repository: PalletRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = State()

    /**
     * A next-page load also cancels an unfinished earlier one, so only the newest request can add
     * rows.
     */
    private var loadJob: Job? = null

    private fun loadList() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // With no warehouse in Prefs, the request is sent with id 0.
            repository.getPalletInventoryList(
                keyword = state.keyword,
                warehouseId = prefs.warehouse?.id ?: 0,
                page = state.page,
                sort = state.sort.sort,
                order = state.sort.order.value
            ).catch {
                setSuspendedState(ThrowableStateReducer(it, 4).reducer())
            }.collect {
                setSuspendedState(StateOnlyReducer(4).reducer())
                when (it) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(it, 6).reducer())
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(it, 4).reducer())
                    // UnAuthorized changes nothing after the shared reducer above.
                    BaseResult.UnAuthorized -> Unit
                }
            }
        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                setState(StateOnlyReducer(22).reducer())
                loadList()
            }
            Event.Refresh -> {
                setState(StateOnlyReducer(20).reducer())
                loadList()
            }
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only fetch more while the loaded pages are full
                if (state.page * 10 <= state.list.size) {
                    // Example: page 1 with 10 rows goes on to page 2, while page 3 with 24 rows
                    // has a short last page and stops. Page and loading are set before loadList
                    // runs.
                    setState(StateOnlyReducer(21).reducer())
                    setState(LoadingStateReducer(Loading.LOADING, 1).reducer())
                    loadList()
                }
            }
            is Event.OnSearch -> {
                setState(InventoryEventReducer(event, 0).reducer())
                loadList()
            }
            is Event.OnSortChange -> {
                setState(InventoryEventReducer(event, 1).reducer())
                loadList()
            }
            is Event.OnShowSortList -> setState(InventoryEventReducer(event, 2).reducer())
            is Event.OnNavToHistory -> setEffect(UiEventAction(event, 1) as () -> Effect)
            Event.OnNavBack -> setEffect(PalletDefaultSupplier(4) as () -> Effect)
            Event.CloseError -> setState { copy(error = "") }
        }
    }

    init {
        // The reducer given this view model is the only way for the statics to read prefs. The
        // keyboard lock is then collected on Dispatchers.IO.
        setState(PalletViewModelStateReducer(3, this).reducer())
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect {
                setSuspendedState(BooleanStateReducer(2, it).reducer())
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyLoading(loading: Loading, state: State): State = state.copy(loadingState = loading)

        @JvmStatic
        fun createDefault(): Effect = Effect.NavBack

        @JvmStatic
        fun stateForViewModel(viewModel: PalletInventoryViewModel, state: State): State =
            state.copy(warehouse = viewModel.prefs.warehouse)

        // Refresh
        @JvmStatic
        fun updateState(state: State): State = state.copy(loadingState = Loading.REFRESHING, page = 1, list = listOf())

        // Next page
        @JvmStatic
        fun copyState(state: State): State = state.copy(page = state.page + 1)

        // First page
        @JvmStatic
        fun nextState(state: State): State = state.copy(loadingState = Loading.LOADING, page = 1, list = listOf())

        /**
         * Throws ClassCastException for any event other than OnNavToHistory.
         */
        @JvmStatic
        fun actionForEvent(event: Event): Effect = Effect.NavToHistory((event as Event.OnNavToHistory).row)

        @JvmStatic
        fun reduceEvent(event: Event, state: State): State = state.copy(
            keyword = (event as Event.OnSearch).keyword,
            loadingState = Loading.SEARCHING,
            page = 1,
            list = listOf()
        )

        /**
         * Goes through nextState, so a sort change restarts at page 1 with LOADING and closes the
         * menu.
         */
        @JvmStatic
        fun applyEvent(event: Event, state: State): State =
            nextState(state).copy(sort = (event as Event.OnSortChange).sort, showSortList = false)

        @JvmStatic
        fun updateForEvent(event: Event, state: State): State =
            state.copy(showSortList = (event as Event.OnShowSortList).show)
    }
}

object `PalletInventoryViewModel$2$1` {
    @JvmStatic
    fun applyFlag(flag: Boolean, state: State): State = state.copy(lockKeyboard = flag)
}

object `PalletInventoryViewModel$getList$4$1` {
    /**
     * Stops loading and shows the message, or an empty string when the throwable has none.
     */
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State): State =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `PalletInventoryViewModel$getList$4$2` {
    @JvmStatic
    fun updateState(state: State): State = state.copy(loadingState = Loading.NONE)

    /**
     * Appends the page and replaces rowCount with the server's total. Null data adds nothing and
     * sets rowCount to 0.
     */
    @JvmStatic
    fun applySuccess(result: BaseResult.Success<PalletInventoryModel>, state: State): State = state.copy(
        list = state.list + (result.data?.rows ?: listOf()),
        rowCount = result.data?.total ?: 0
    )

    @JvmStatic
    fun applyError(result: BaseResult.Error, state: State): State = state.copy(error = result.message)
}
