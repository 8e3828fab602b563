/*
 * Shows the paged history for one pallet inventory row, filtered by that row's pallet type and
 * status, the warehouse in Prefs, a keyword and a sort. onEvent changes the state first and then
 * calls loadList, which reads keyword, page and sort from state and keeps at most one request
 * alive through loadJob. Each collected page is appended to the list. OnReachEnd asks for another
 * page only while the pages loaded so far are full.
 */
package com.zalvovel.presentation.pallet.viewmodels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.pallet.PalletRepository
import com.zalvovel.data.pallet.model.PalletInventoryHistoryModel
import com.zalvovel.data.pallet.model.PalletInventoryRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract.Effect
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract.Event
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Lets a reducer class stand in for a State-receiver lambda. The cast is unchecked, so a reducer
 * over another type fails only when setState calls it.
 */
@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.reducer() = this as State.() -> State

/**
 * palletToDetail fixes which pallet type and status the history is for, and stateForViewModel
 * copies it into State.
 */
class PalletInventoryHistoryViewModel(
    private val repository: PalletRepository,
    private val prefs: Prefs,
    private val palletToDetail: PalletInventoryRow
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Every loadList cancels it, next-page loads included, so only the latest request can change
     * the list.
     */
    private var loadJob: Job? = null

    override fun setInitState(): State = State()

    private fun loadList() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            repository.getPalletInventoryHistory(
                palletTypeId = palletToDetail.palletTypeID,
                palletStatusId = palletToDetail.palletStatusID,
                keyword = state.keyword,
                warehouseId = prefs.warehouse?.id ?: 0,
                page = state.page,
                sort = state.sort.sort,
                order = state.sort.order.value
            ).catch {
                // Only exceptions thrown by the request flow reach here; the result reducers below
                // then do not run.
                setSuspendedState(ThrowableStateReducer(it, 3).reducer())
            }.collect {
                setSuspendedState(StateOnlyReducer(3).reducer())
                when (it) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(it, 5).reducer())
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(it, 3).reducer())
                    // UnAuthorized changes nothing beyond the reducer above.
                    BaseResult.UnAuthorized -> Unit
                }
            }
        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                setState(StateOnlyReducer(19).reducer())
                loadList()
            }
            Event.Refresh -> {
                setState(StateOnlyReducer(17).reducer())
                loadList()
            }
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only fetch more while the loaded pages are full
                if (state.page * 10 <= state.list.size) {
                    // Example: page 2 with 20 rows fetches page 3, while page 2 with 17 rows means
                    // the last page was short and nothing more is asked for. Page and loading are
                    // set before loadList reads them.
                    setState(StateOnlyReducer(18).reducer())
                    setState(LoadingStateReducer(Loading.LOADING, 0).reducer())
                    loadList()
                }
            }
            is Event.OnSearch -> {
                setState(InventoryHistoryEventReducer(event, 0).reducer())
                loadList()
            }
            is Event.OnSortChange -> {
                setState(InventoryHistoryEventReducer(event, 1).reducer())
                loadList()
            }
            is Event.OnShowSortList -> setState(InventoryHistoryEventReducer(event, 2).reducer())
            Event.OnNavBack -> setEffect(PalletDefaultSupplier(3) as () -> Effect)
            Event.CloseError -> setState { copy(error = "") }
        }
    }

    /**
     * The first reducer is given this view model, the only way the statics can reach
     * palletToDetail and prefs. lockKeyboard is then collected on Dispatchers.IO for as long as
     * viewModelScope is active.
     */
    init {
        setState(PalletViewModelStateReducer(2, this).reducer())
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect {
                setSuspendedState(BooleanStateReducer(1, it).reducer())
            }
        }
    }

    companion object {
        /**
         * Sets only the loading kind; the paging fields stay.
         */
        @JvmStatic
        fun applyLoading(loading: Loading, state: State): State = state.copy(loadingState = loading)

        @JvmStatic
        fun createDefault(): Effect = Effect.NavBack

        /**
         * Puts the constructor's pallet row and the current Prefs warehouse into State.
         */
        @JvmStatic
        fun stateForViewModel(viewModel: PalletInventoryHistoryViewModel, state: State): State =
            state.copy(palletInventory = viewModel.palletToDetail, warehouse = viewModel.prefs.warehouse)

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
         * A search starts over: keyword set, page 1, an empty list, and SEARCHING rather than
         * LOADING as the loading kind.
         */
        @JvmStatic
        fun reduceEvent(event: Event, state: State): State = state.copy(
            keyword = (event as Event.OnSearch).keyword,
            loadingState = Loading.SEARCHING,
            page = 1,
            list = listOf()
        )

        /**
         * Reuses nextState, so a sort change reloads from page 1 with LOADING and closes the menu.
         */
        @JvmStatic
        fun applyEvent(event: Event, state: State): State =
            nextState(state).copy(sort = (event as Event.OnSortChange).sort, showSortList = false)

        @JvmStatic
        fun updateForEvent(event: Event, state: State): State =
            state.copy(showSortList = (event as Event.OnShowSortList).show)
    }
}

object `PalletInventoryHistoryViewModel$2$1` {
    @JvmStatic
    fun applyFlag(flag: Boolean, state: State): State = state.copy(lockKeyboard = flag)
}

object `PalletInventoryHistoryViewModel$getList$4$1` {
    /**
     * A throwable without a message leaves error as an empty string.
     */
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State): State =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `PalletInventoryHistoryViewModel$getList$4$2` {
    @JvmStatic
    fun updateState(state: State): State = state.copy(loadingState = Loading.NONE)

    /**
     * Appends the page and replaces rowCount with the server's total. A null body adds no rows and
     * sets rowCount to 0.
     */
    @JvmStatic
    fun applySuccess(result: BaseResult.Success<PalletInventoryHistoryModel>, state: State): State = state.copy(
        list = state.list + (result.data?.rows ?: listOf()),
        rowCount = result.data?.total ?: 0
    )

    @JvmStatic
    fun applyError(result: BaseResult.Error, state: State): State = state.copy(error = result.message)
}
