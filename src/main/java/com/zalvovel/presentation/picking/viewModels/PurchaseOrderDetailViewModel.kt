/*
 * Loads the open lines of one purchase order page by page from the picking repository, filtered by
 * keyword and sort, and turns taps into navigation effects. Events come in through onEvent, which
 * changes state through reducer objects and then calls getPurchaseOrderDetailList. That method
 * keeps one request job at a time on the IO dispatcher and folds each flow result into state.
 * Every reducer object is cast by reduce or effect to a state or effect function. The companion
 * and the objects at the end hold the plain copy functions that build each new State.
 */
package com.zalvovel.presentation.picking.viewModels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.picking.PickingRepository
import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDModel
import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDRow
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract.Effect
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract.Event
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The open lines of a purchase order, in pages of 10; a line opens the shipping orders it is
 * picked into.
 */
class PurchaseOrderDetailViewModel(
    private val repository: PickingRepository,
    private val prefs: Prefs,
    private val purchaseOrderToDetail: PurchaseOrderListBDRow
) : BaseViewModel<Event, State, Effect>() {

    init {
        // Runs once on creation. The second step reads state.sortList.first(), so the sort list
        // must not be empty, or construction throws NoSuchElementException.
        setState(reduce(PurchaseOrderDetailStateMapper(this, 1)))
        setState(reduce(SortItemStateReducer(state.sortList.first(), 3)))
        // Collects the keyboard-lock setting for as long as viewModelScope lives, and each emitted
        // value goes into state from the IO thread through setSuspendedState.
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect { lock ->
                setSuspendedState(reduce(BooleanStateReducer(5, lock)))
            }
        }
    }

    override fun setInitState() = State()

    override fun onEvent(event: Event) {
        when (event) {
            Event.ReloadScreen -> {
                setState(reduce(PickingStateSelector(5)))
                getPurchaseOrderDetailList()
            }

            Event.OnRefresh -> getPurchaseOrderDetailList(Loading.REFRESHING)
            // Loads more only when the last page came back full. With a page size of 10: on page 2
            // with 20 lines, 20 <= 20 asks for page 3; with 17 lines, 20 <= 17 fails and nothing
            // more is loaded.
            Event.OnReachedEnd -> if (state.page * PickingRepository.PAGE_SIZE <= state.details.size) getPurchaseOrderDetailList(nextPage = true)
            is Event.OnSearch -> {
                // The keyword goes into state first, because the request reads state.keyword when
                // it starts.
                setState(reduce(PurchaseOrderDetailStateReducer(event, 1)))
                getPurchaseOrderDetailList(Loading.SEARCHING)
            }

            is Event.OnChangeSort -> {
                // Same order for the sort: it is stored first, and the fresh load then reads it
                // from state.
                setState(reduce(PurchaseOrderDetailStateReducer(event, 0)))
                getPurchaseOrderDetailList()
            }

            is Event.OnShowSortList -> setState(reduce(PurchaseOrderDetailStateReducer(event, 2)))
            is Event.OnDetailClick -> setEffect(effect(UiEventDispatcher(event, 1)))
            Event.ClearError -> setState { copy(error = "") }
            Event.OnBackPressed -> setEffect(effect(DefaultStateFactory(8)))
        }
    }

    /**
     * Holds the request in flight, if any. A new request cancels it, so only one job writes the
     * list.
     */
    private var listJob: Job? = null

    private fun getPurchaseOrderDetailList(loading: Loading = Loading.LOADING, nextPage: Boolean = false) {
        // A next page waits for the running request; a fresh load replaces it, empties the list
        // and starts at page 1.
        if (nextPage && state.loadingState != Loading.NONE) return
        if (nextPage) {
            setState(reduce(LoadingReducer(loading, 6)))
            setState(reduce(PurchaseOrderDetailStateMapper(this, 0)))
        } else {
            setState(reduce(LoadingReducer(loading, 7)))
        }
        // Cancelling before launching keeps an older, slower response from joining its rows to the
        // new list.
        listJob?.cancel()
        listJob = viewModelScope.launch(Dispatchers.IO) {
            // With no sort chosen, the first entry of sortList is used. The request sends its sort
            // field and the value of its order.
            val sort = state.sort ?: state.sortList.first()
            repository.getPurchaseOrderDetailList(
                purchaseOrderToDetail.purchaseOrderID, state.keyword, state.page, sort.sort, sort.order.value
            ).catch {
                setSuspendedState(reduce(ThrowableStateReducer(it, 18)))
            }.collect { result ->
                setSuspendedState(reduce(StateMapper(16)))
                when (result) {
                    is BaseResult.Error -> setSuspendedState(reduce(ErrorResultReducer(result, 18)))
                    // An unauthorized result changes nothing on this screen.
                    BaseResult.UnAuthorized -> Unit
                    is BaseResult.Success -> {
                        // Appends the page to the lines already held, and null data or rows add
                        // nothing. Example: 10 held plus 7 returned gives 17. The list is copied
                        // into an ArrayList, the type withRows takes.
                        val details = ArrayList(state.details + result.data?.rows.orEmpty())
                        // The empty check below reads the local list. It also needs an empty
                        // keyword, so a search with no matches keeps the screen open.
                        setSuspendedState(reduce(SuccessListStateReducer(1, result, details)))
                        // Every line is picked and finished: the order has nothing left here.
                        if (details.isEmpty() && state.keyword.isEmpty()) setEffect(effect(DefaultStateFactory(2)))
                    }
                }
            }
        }
    }

    /**
     * Only the Function1 part of the cast is checked. A reducer with other parameter types passes
     * here and fails with ClassCastException when it is applied.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Function1<*, *>) = reducer as State.() -> State

    /**
     * The same unchecked cast for effect builders. A builder that returns something other than an
     * Effect fails only where the effect is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun effect(builder: Function0<*>) = builder as () -> Effect

    // The state changes above, by name; the reducer classes of this package route to them.
    companion object {
        /**
         * Fills the warehouse from prefs and the order from the constructor argument.
         */
        @JvmStatic
        fun initPrefsState(viewModel: PurchaseOrderDetailViewModel, state: State) =
            state.copy(warehouse = viewModel.prefs.warehouse, purchase = viewModel.purchaseOrderToDetail)

        @JvmStatic
        fun withSort(sort: SortItem, state: State) = state.copy(sort = sort)

        @JvmStatic
        fun clearKeyword(state: State) = state.copy(keyword = "")

        @JvmStatic
        fun setLoading(loading: Loading, state: State) = state.copy(loadingState = loading)

        /**
         * Restarts the list: it empties the lines and sets page 1 along with the loading state.
         */
        @JvmStatic
        fun setSecondaryLoading(loading: Loading, state: State) =
            state.copy(loadingState = loading, details = emptyList(), page = 1)

        /**
         * Counts from the page in the view model's current state, not from the state argument.
         */
        @JvmStatic
        fun nextPageLoading(viewModel: PurchaseOrderDetailViewModel, state: State) =
            state.copy(page = viewModel.state.page + 1)

        /**
         * Each of these three casts the event, and called with any other event type it throws
         * ClassCastException.
         */
        @JvmStatic
        fun withSortChange(event: Event, state: State) = state.copy(sort = (event as Event.OnChangeSort).sort)

        @JvmStatic
        fun withKeyword(event: Event, state: State) = state.copy(keyword = (event as Event.OnSearch).keyword)

        @JvmStatic
        fun withShowSortList(event: Event, state: State) = state.copy(showSortList = (event as Event.OnShowSortList).show)

        @JvmStatic
        fun navBackEffect(): Effect = Effect.NavBack

        @JvmStatic
        fun toEffect(event: Event): Effect = Effect.NavToPickingListBD((event as Event.OnDetailClick).detail)
    }
}

/**
 * Holds the copy that sets the keyboard-lock flag.
 */
object `PurchaseOrderDetailViewModel$4$1` {
    @JvmStatic
    fun setFlagState(lock: Boolean, state: State) = state.copy(lockKeyboard = lock)
}

object `PurchaseOrderDetailViewModel$getPurchaseOrderDetailList$3$1` {
    /**
     * Ends loading and takes the throwable's message, or "" when it has none.
     */
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `PurchaseOrderDetailViewModel$getPurchaseOrderDetailList$3$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * Sets only the error; loadingState is left as it is.
     */
    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    /**
     * The total falls back to 0 when the result has no data.
     */
    @JvmStatic
    fun withRows(
        list: ArrayList<PurchaseOrderDetailListBDRow>, success: BaseResult.Success<PurchaseOrderDetailListBDModel>, state: State
    ) = state.copy(details = list, total = success.data?.total ?: 0)

    @JvmStatic
    fun buildEffect(): Effect = Effect.NavBack
}
