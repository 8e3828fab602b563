/*
 * Backs the purchase-order list screen: it turns UI events into state changes, one-off navigation
 * effects and paged list requests to PickingRepository. The init block restores the saved sort,
 * applies startup state and mirrors the keyboard-lock preference into state. getPurchaseOrderList
 * sets the loading state and page first, then collects repository results on the IO dispatcher.
 * Results are folded into State through reducer objects cast to State.() -> State. The companion
 * and the small objects below hold the pure State-copying functions those changes are made of.
 */
package com.zalvovel.presentation.picking.viewModels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.picking.PickingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.data.picking.models.PurchaseOrderListBDModel
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract.Effect
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract.Event
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PurchaseOrderViewModel(
    private val repository: PickingRepository,
    private val prefs: Prefs
) : BaseViewModel<PurchaseOrderContract.Event, PurchaseOrderContract.State, PurchaseOrderContract.Effect>() {

    override fun setInitState(): PurchaseOrderContract.State = PurchaseOrderContract.State()

    init {
        // A saved sort is applied only if it equals an entry of sortList in both field and order;
        // otherwise the default sort of State stays.
        state.sortList.find { sort ->
            sort.sort == prefs.purchaseOrderSort &&
                    sort.order == Order.getFromValue(prefs.purchaseOrderOrder)
        }?.let { sort -> setState(reduce(SortItemStateReducer(sort, 4))) }
        setState(reduce(ViewModelStateReducer(this, 3)))
        // Runs for the life of viewModelScope, so each later lockKeyboard value also reaches
        // state.
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect { lock ->
                setSuspendedState(reduce(BooleanStateReducer(6, lock)))
            }
        }
    }

    override fun onEvent(event: PurchaseOrderContract.Event) {
        when (event) {
            is PurchaseOrderContract.Event.OnShowSortList ->
                setState(reduce(PurchaseOrderStateReducer(event, 2)))

            is PurchaseOrderContract.Event.OnChangeSort -> {
                // Stored in prefs so the init block restores this sort the next time the screen
                // opens.
                prefs.purchaseOrderSort = event.sort.sort
                prefs.purchaseOrderOrder = event.sort.order.value
                setState(reduce(PurchaseOrderStateReducer(event, 0)))
                getPurchaseOrderList()
            }

            PurchaseOrderContract.Event.OnReachedEnd -> {
                // Pages only when the last page came back full. If PAGE_SIZE is 20 and page is 2,
                // the list must hold at least 40 rows; a short final page leaves it smaller, so
                // scrolling stops requesting.
                if (state.page * PickingRepository.PAGE_SIZE <= state.purchaseOrderList.size)
                    getPurchaseOrderList(isRefresh = false)
            }

            PurchaseOrderContract.Event.OnBackPressed -> setEffect(effect(DefaultStateFactory(9)))
            PurchaseOrderContract.Event.OnRefresh -> getPurchaseOrderList(Loading.REFRESHING)
            PurchaseOrderContract.Event.ClearError -> setState { copy(error = "") }
            PurchaseOrderContract.Event.ReloadScreen -> getPurchaseOrderList()
            is PurchaseOrderContract.Event.OnSearch -> {
                setState(reduce(PurchaseOrderStateReducer(event, 1)))
                // The keyword is stored first, because the request reads state.keyword.
                getPurchaseOrderList(Loading.SEARCHING)
            }

            is PurchaseOrderContract.Event.OnPurchaseClick -> {
                setEffect(effect(UiEventDispatcher(event, 2)))
            }
        }
    }

    private var listJob: Job? = null

    private fun getPurchaseOrderList(loading: Loading = Loading.LOADING, isRefresh: Boolean = true) {
        // A next page waits for the running request; a sort change, search or refresh replaces it.
        if (!isRefresh && state.loadingState != Loading.NONE) return

        // A refresh starts again from the first page; otherwise the next page is loaded
        if (isRefresh) setState(reduce(LoadingReducer(loading, 8)))
        else setState(reduce(LoadingReducer(loading, 9)))

        // Cancelling the older request keeps its rows from being appended after a new sort, search
        // or refresh.
        listJob?.cancel()
        listJob = viewModelScope.launch(Dispatchers.IO) {
            // Runs after the loading reducer above, so it reads the already updated page and
            // keyword. A null warehouse in prefs throws here.
            repository.getPurchaseOrderListBD(
                state.keyword, prefs.warehouse!!.id,
                state.page, state.sort.sort, state.sort.order.value
            )
                .catch { throwable ->
                    setSuspendedState(reduce(ThrowableStateReducer(throwable, 19)))
                }
                .collect { result ->
                    setSuspendedState(reduce(StateMapper(17)))
                    // UnAuthorized leaves the state as set by the reducer just before.
                    when (result) {
                        is BaseResult.Error -> setSuspendedState(reduce(ErrorResultReducer(result, 19)))
                        BaseResult.UnAuthorized -> Unit
                        is BaseResult.Success -> {
                            // New rows are appended after the ones already shown; null data adds
                            // nothing.
                            val purchaseOrderList = state.purchaseOrderList + (result.data?.rows
                                ?: emptyList())
                            setSuspendedState(reduce(SuccessListStateReducer(2, result, ArrayList(purchaseOrderList))))
                        }
                    }

                }
        }
    }

    /**
     * The cast checks only that the object is a Function1. A reducer of other argument or result
     * types fails later, when it runs or its result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Function1<*, *>) = reducer as State.() -> State

    @Suppress("UNCHECKED_CAST")
    private fun effect(builder: Function0<*>) = builder as () -> Effect

    // The state changes above, by name; the reducer classes of this package route to them.
    companion object {
        @JvmStatic
        fun withSort(sort: SortItem, state: State) = state.copy(sort = sort)

        @JvmStatic
        fun withWarehouse(viewModel: PurchaseOrderViewModel, state: State) = state.copy(warehouse = viewModel.prefs.warehouse)

        @JvmStatic
        fun withShowSortList(event: Event, state: State) = state.copy(showSortList = (event as Event.OnShowSortList).showSortList)

        @JvmStatic
        fun withSortChange(event: Event, state: State) = state.copy(sort = (event as Event.OnChangeSort).sort)

        @JvmStatic
        fun withKeyword(event: Event, state: State) = state.copy(keyword = (event as Event.OnSearch).keyword)

        @JvmStatic
        fun clearKeyword(state: State) = state.copy(keyword = "")

        @JvmStatic
        fun navBackEffect(): Effect = Effect.NavBack

        @JvmStatic
        fun toEffect(event: Event): Effect = Effect.NavToPurchaseOrderDetail((event as Event.OnPurchaseClick).purchase)

        /**
         * Empties the list and goes back to page 1 before the new first-page request.
         */
        @JvmStatic
        fun resetPageWithLoading(loading: Loading, state: State) =
            state.copy(purchaseOrderList = emptyList(), loadingState = loading, page = 1)

        /**
         * Increments the page before the request, so page 2 becomes 3 and page 3 is fetched.
         */
        @JvmStatic
        fun withLoading(loading: Loading, state: State) = state.copy(loadingState = loading, page = state.page + 1)
    }
}

object PurchaseOrderViewModel_3_1 {
    /**
     * Copies one keyboard-lock value into state.
     */
    @JvmStatic
    fun withSuspendedFlag(lock: Boolean, state: State) = state.copy(lockKeyboard = lock)
}

object `PurchaseOrderViewModel$getPurchaseOrderList$3$1` {
    /**
     * Ends loading and shows the throwable's message, or an empty string when it has none.
     */
    @JvmStatic
    fun withError(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `PurchaseOrderViewModel$getPurchaseOrderList$3$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun withErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    /**
     * The total falls back to 0 when the result carries no data.
     */
    @JvmStatic
    fun withRows(list: ArrayList<PurchaseOrderListBDRow>, success: BaseResult.Success<PurchaseOrderListBDModel>, state: State) =
        state.copy(purchaseOrderList = list, total = success.data?.total ?: 0)
}
