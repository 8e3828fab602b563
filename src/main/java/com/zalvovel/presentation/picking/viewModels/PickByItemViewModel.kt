/*
 * Keeps the state of a paged product list for picking. onEvent stores the keyword, sort or
 * sort-sheet flag through reducers and starts getList, which loads one page from PickingRepository
 * on the IO dispatcher and appends its rows. Every state change goes through reduce, which casts a
 * reducer object to a State extension function before setState applies it; effects go through
 * effect the same way. The companion and the top-level objects hold the copy functions that build
 * each new State. listJob is shared by all loads, so a fresh load cancels the one before it.
 */
package com.zalvovel.presentation.picking.viewModels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.picking.PickingRepository
import com.zalvovel.data.picking.models.PickByItemModel
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.picking.contracts.PickByItemContract.Effect
import com.zalvovel.presentation.picking.contracts.PickByItemContract.Event
import com.zalvovel.presentation.picking.contracts.PickByItemContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The products that still have rows to pick, in pages of 10; a product opens its orderers.
 */
class PickByItemViewModel(
    private val repository: PickingRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    init {
        setState(reduce(ViewModelStateReducer(this, 1)))
        // The preference flow is collected for as long as viewModelScope lives, so each later
        // change of lockKeyboard reaches the state, not only the value present at creation.
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect { lock ->
                setSuspendedState(reduce(BooleanStateReducer(1, lock)))
            }
        }
    }

    override fun setInitState() = State()

    override fun onEvent(event: Event) {
        when (event) {
            Event.OnNavBack -> setEffect(effect(DefaultStateFactory(4)))
            Event.FetchData -> getList()
            is Event.ShowSortList -> setState(reduce(PickByItemStateReducer(event, 2)))
            is Event.OnChangeSort -> {
                // Applied before getList because the request reads state.sort and state.keyword
                // only when its coroutine runs; reversed, the fetch would still use the old sort.
                setState(reduce(PickByItemStateReducer(event, 1)))
                getList()
            }

            is Event.OnNavToDetail -> setEffect(effect(UiEventDispatcher(event, 0)))
            is Event.OnSearch -> {
                setState(reduce(PickByItemStateReducer(event, 0)))
                // Search uses its own loading kind so the screen can tell it apart from a first
                // load or a pull refresh; otherwise it is a fresh load like FetchData.
                getList(Loading.SEARCHING)
            }

            Event.Refresh -> getList(Loading.REFRESHING)
            // Pages hold 10 rows; a short page means the end was reached.
            Event.ReachEnd -> if (state.page * PickingRepository.PAGE_SIZE <= state.list.size) getList(nextPage = true)
            Event.CloseError -> setState(reduce(StateSelector(5)))
        }
    }

    /**
     * The coroutine of the latest list request, kept so the next fresh load can cancel it; it is
     * reassigned on every call that passes the next-page guard.
     */
    private var listJob: Job? = null

    /**
     * onEvent asks for a next page only when the loaded rows fill every page so far: if PAGE_SIZE
     * is 10, page 3 with 30 rows loaded asks for page 4, while 27 rows means the last page came
     * back short and nothing is requested.
     */
    private fun getList(loading: Loading = Loading.LOADING, nextPage: Boolean = false) {
        // A next page waits for the running request; a fresh load replaces it, empties the list
        // and starts at page 1.
        if (nextPage && state.loadingState != Loading.NONE) return
        setState(reduce(LoadingReducer(loading, 1)))
        // Which selector runs depends on nextPage, and it is applied before launch, so the page
        // read inside the coroutine is the one it leaves.
        setState(reduce(StateSelector(if (nextPage) 4 else 3)))
        // Cancelling first keeps an earlier, slower request from appending its rows after the new
        // request has started.
        listJob?.cancel()
        listJob = viewModelScope.launch(Dispatchers.IO) {
            // Without a chosen sort the request is ordered by ProductName ascending, matching the
            // first entry of sortList.
            repository.pickingListByProduct(
                state.keyword, state.page, state.sort?.sort ?: "ProductName", state.sort?.order?.value ?: "asc"
            ).catch {
                // Only exceptions from the repository flow arrive here; one thrown inside the
                // collect block below is not caught by this operator.
                setSuspendedState(reduce(ThrowableStateReducer(it, 5)))
            }.collect { result ->
                setSuspendedState(reduce(StateMapper(5)))
                // Each emitted result first gets StateMapper(5), whatever its kind, then at most
                // one reducer chosen by kind; UnAuthorized adds nothing.
                when (result) {
                    is BaseResult.Error -> setSuspendedState(reduce(ErrorResultReducer(result, 5)))
                    BaseResult.UnAuthorized -> Unit
                    is BaseResult.Success -> setSuspendedState(reduce(SuccessResultReducer(result, 9)))
                }
            }
        }
    }

    /**
     * The cast is unchecked: it compiles for any Function1, and a reducer that does not take and
     * return State fails only when setState invokes it, with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Function1<*, *>) = reducer as State.() -> State

    /**
     * Same unchecked cast for effects: a builder that returns something other than an Effect fails
     * when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun effect(builder: Function0<*>) = builder as () -> Effect

    // The state changes above, by name; the reducer classes of this package route to them.
    companion object {
        /**
         * Four options: product name and product code, each ascending and descending.
         */
        private val sortList = listOf(
            SortItem("Product Name A-Z", "ProductName", Order.Asc),
            SortItem("Product Name Z-A", "ProductName", Order.Desc),
            SortItem("Product Code A-Z", "ProductCode", Order.Asc),
            SortItem("Product Code Z-A", "ProductCode", Order.Desc),
        )

        /**
         * Reads prefs.warehouse once; a later change of that preference is not seen by this state.
         */
        @JvmStatic
        fun withViewModel(viewModel: PickByItemViewModel, state: State) =
            state.copy(warehouse = viewModel.prefs.warehouse, sortList = sortList)

        @JvmStatic
        fun setLoading(loading: Loading, state: State) = state.copy(loadingState = loading)

        /**
         * Page 1 with an empty list, the starting point of a fresh load.
         */
        @JvmStatic
        fun selectorState3(state: State) = state.copy(list = emptyList(), page = 1)

        /**
         * Advances the page by one, e.g. 2 becomes 3, which the request in getList then reads.
         */
        @JvmStatic
        fun selectorState4(state: State) = state.copy(page = state.page + 1)

        @JvmStatic
        fun selectorState5(state: State) = state.copy(error = "")

        /**
         * The cast assumes the event is OnSearch; any other event throws ClassCastException, and
         * the same holds for each event-taking function below.
         */
        @JvmStatic
        fun withKeyword(event: Event, state: State) = state.copy(keyword = (event as Event.OnSearch).keyword)

        @JvmStatic
        fun withSortChange(event: Event, state: State) = state.copy(sort = (event as Event.OnChangeSort).sort)

        @JvmStatic
        fun withShowSortList(event: Event, state: State) = state.copy(showSortList = (event as Event.ShowSortList).show)

        @JvmStatic
        fun navBackEffect(): Effect = Effect.NavBack

        @JvmStatic
        fun toEffect(event: Event): Effect = Effect.NavToDetail((event as Event.OnNavToDetail).item)
    }
}

/**
 * Copies each lockKeyboard value from the preference flow into the state.
 */
object `PickByItemViewModel$2$1` {
    @JvmStatic
    fun setFlagState(lock: Boolean, state: State) = state.copy(lockKeyboard = lock)
}

object `PickByItemViewModel$getList$4$1` {
    /**
     * Ends loading and shows the throwable's message, or an empty string when it has none.
     */
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

/**
 * Handlers for a list response: clearLoading ends loading without touching the list, and
 * setSuccessState appends the page's rows (none when data or rows are null) and sets rowCount, 0
 * without data; e.g. 10 rows held plus a page of 4 gives 14.
 */
object `PickByItemViewModel$getList$4$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    // Pages are appended; rowCount is the server's total.
    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<PickByItemModel>, state: State) = state.copy(
        list = state.list + success.data?.rows.orEmpty(), rowCount = success.data?.total ?: 0
    )
}
