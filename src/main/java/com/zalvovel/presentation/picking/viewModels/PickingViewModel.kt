/*
 * Drives a picking screen with two modes, a store-grouped list and a by-product list, chosen by
 * state.type. onEvent turns each UI event into state changes through reduce, which casts reducer
 * objects to State transforms, and then starts a repository load or emits a navigation effect
 * through effect. Loads run as coroutines that feed each emitted result, or a thrown error, into
 * further reducers. Prefs supply the warehouse, the allowed modes, the saved customer sort and the
 * keyboard lock, and receive the chosen mode and customer sort back. The companion and trailing
 * objects hold the pure State copies that those reducers use.
 */
package com.zalvovel.presentation.picking.viewModels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.picking.PickingRepository
import com.zalvovel.data.picking.models.PickByItemModel
import com.zalvovel.data.picking.models.PickingListGroupedModel
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.picking.contracts.PickingContract
import com.zalvovel.presentation.picking.contracts.PickingContract.Effect
import com.zalvovel.presentation.picking.contracts.PickingContract.Event
import com.zalvovel.presentation.picking.contracts.PickingContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PickingViewModel(
    private val repository: PickingRepository, private val prefs: Prefs
) : BaseViewModel<PickingContract.Event, PickingContract.State, PickingContract.Effect>() {

    /**
     * Holds the running product-list load so the next product query can cancel it; loads launched
     * by getPickings are not kept here.
     */
    private var productJob: Job? = null

    /**
     * The saved sort is matched against state.sortList by both field and order, so a saved pair
     * that is not offered there is ignored and the default sort stays.
     */
    init {
        // Restore the customer sort saved in preferences, if it is one of the offered sort items
        val sortItem = state.sortList.find { it.sort == prefs.pickingCustomerSort && it.order == Order.getFromValue(prefs.pickingCustomerOrder) }
        if (sortItem != null) {
            setState(reduce(SortItemStateReducer(sortItem, 2)))
        }

        setState(reduce(PickingStateMapper(this, 1)))

        viewModelScope.launch(Dispatchers.IO) {
            // Collects for the lifetime of viewModelScope and mirrors each emitted value into
            // lockKeyboard.
            prefs.lockKeyboard.collect {
                setSuspendedState(reduce(BooleanStateReducer(4, it)))
            }
        }
    }

    /**
     * Requests one page of grouped pickings for the current warehouse, with a page size of 10 and
     * the sort's field and order value. Unlike getProductList it runs on viewModelScope's default
     * dispatcher, and a later call does not cancel an earlier one.
     */
    private fun getPickings(keyword: String, page: Int = 1, sort: SortItem) {
        viewModelScope.launch {
            repository.getPickingListGrouped(
                keyword, prefs.warehouse!!.id, page, 10, sort.sort, sort.order.value
            ).catch {
                // catch only intercepts exceptions thrown upstream by the repository flow; the
                // error is reduced into state and collection ends.
                setSuspendedState(reduce(ThrowableStateReducer(it, 16)))
            }.collect {
                // Every emission gets this common update before its type is checked, so an
                // UnAuthorized result still passes through it.
                setSuspendedState(reduce(StateMapper(14)))
                when (it) {
                    is BaseResult.Error -> setSuspendedState(reduce(ErrorResultReducer(it, 16)))
                    // An unauthorized result changes nothing beyond the update above.
                    BaseResult.UnAuthorized -> Unit
                    is BaseResult.Success -> setSuspendedState(reduce(SuccessResultReducer(it, 23)))
                }
            }
        }
    }

    /**
     * keyword, productPage and productSort are read from state inside the coroutine, so the
     * reducers below must run before the launch. A null productSort falls back to ProductName
     * ascending.
     */
    private fun getProductList(loading: Loading = Loading.LOADING, withPage: Boolean = false) {
        // Skips a next-page request while any load is in progress, since loadingState stays non-NONE
        // until the flow emits or fails. A fresh query replaces any product load still running.
        if (withPage && state.loadingState != Loading.NONE) return

        setState(reduce(LoadingReducer(loading, 5)))
        // A next-page request and a fresh query apply different page selectors before loading.
        if (withPage) {
            setState(reduce(PickingStateSelector(1)))
        } else {
            setState(reduce(PickingStateSelector(2)))
        }
        // The older product load is cancelled before the new one is assigned, so only the newest
        // query stays tracked.
        productJob?.cancel()
        productJob = viewModelScope.launch(Dispatchers.IO) {
            repository.pickingListByProduct(
                state.keyword, state.productPage, state.productSort?.sort ?: "ProductName", state.productSort?.order?.value ?: "asc"
            ).catch {
                setSuspendedState(reduce(ThrowableStateReducer(it, 17)))
            }.collect {
                setSuspendedState(reduce(StateMapper(15)))
                when (it) {
                    is BaseResult.Error -> setSuspendedState(reduce(ErrorResultReducer(it, 17)))
                    BaseResult.UnAuthorized -> Unit
                    is BaseResult.Success -> setSuspendedState(reduce(SuccessResultReducer(it, 24)))
                }
            }
        }
    }

    override fun setInitState(): PickingContract.State {
        return PickingContract.State()
    }

    /**
     * Events that depend on the mode check state.type: Store loads through getPickings with the
     * keyword, page and sort kept in state, and any other type loads through getProductList.
     */
    override fun onEvent(event: PickingContract.Event) {
        when (event) {
            is PickingContract.Event.OnNavToPickingDetail -> {
                setEffect(effect(PickingEventThunk(event, 0)))
            }

            PickingContract.Event.ClearError -> {
                // The empty string is the no-error value; a throwable without a message produces
                // the same value.
                setState { copy(errorMessage = "") }
            }

            is PickingContract.Event.OnChangeSort -> {
                // Only the store-mode sort is written to prefs, where init reads it back; the
                // product sort lives only in state.
                if (state.type == PickingContract.PickingType.Store) {
                    prefs.pickingCustomerSort = event.sort.sort
                    prefs.pickingCustomerOrder = event.sort.order.value
                    setState(reduce(PickingStateReducer(event, 3)))
                    getPickings(state.keyword, state.page, event.sort)
                } else {
                    setState(reduce(PickingStateReducer(event, 4)))
                    getProductList()
                }
            }

            is PickingContract.Event.OnShowSortList -> {
                setState(reduce(PickingStateReducer(event, 0)))
            }

            PickingContract.Event.ReloadScreen -> {
                if (state.type == PickingContract.PickingType.Store) {
                    setState(reduce(PickingStateSelector(4)))
                    getPickings(state.keyword, state.page, state.sort)
                } else {
                    getProductList()
                }
            }

            PickingContract.Event.OnReachedEnd -> {
                // The next page is requested only when every loaded page of the shown tab came
                // back full at 10 rows. For example, page 2 with 20 rows loads page 3, but 17
                // rows means the end was reached.
                if (state.type == PickingContract.PickingType.Store) {
                    if (state.page * PickingRepository.PAGE_SIZE <= state.pickings.size) {
                        setState(reduce(PickingStateMapper(this, 0)))
                        getPickings(state.keyword, state.page, state.sort)
                    }
                } else if (state.productPage * PickingRepository.PAGE_SIZE <= state.pickingsByProduct.size) {
                    // withPage makes getProductList ignore this call while any load is still
                    // running.
                    getProductList(withPage = true)
                }
            }

            is PickingContract.Event.OnSearch -> {
                if (state.type == PickingContract.PickingType.Store) {
                    setState(reduce(PickingStateReducer(event, 1)))
                    getPickings(state.keyword, state.page, state.sort)
                } else {
                    // Product search writes only the keyword here; getProductList receives
                    // SEARCHING as its loading value and starts the query.
                    setState { copy(keyword = event.keyword) }
                    getProductList(loading = Loading.SEARCHING)
                }
            }

            PickingContract.Event.OnRefresh -> {
                if (state.type == PickingContract.PickingType.Store) {
                    setState(reduce(PickingStateSelector(0)))
                    getPickings(state.keyword, state.page, state.sort)
                } else {
                    getProductList(loading = Loading.REFRESHING)
                }
            }

            PickingContract.Event.OnBackPressed -> {
                setEffect(effect(DefaultStateFactory(7)))
            }

            is PickingContract.Event.OnSelectPickingType -> {
                // Saved to prefs; initPrefsState uses this saved type only when pickByItem and
                // pickByStore are both true or both false.
                prefs.pickingType = event.type

                setState(reduce(PickingStateReducer(event, 2)))

                if (event.type == PickingContract.PickingType.Store) {
                    setState(reduce(PickingStateSelector(3)))
                    getPickings(state.keyword, state.page, state.sort)
                } else {
                    getProductList()
                }
            }

            is PickingContract.Event.OnNavToProductPickingDetail -> {
                setEffect(effect(PickingEventThunk(event, 1)))
            }
        }
    }

    /**
     * The cast is unchecked: Function1 type arguments are erased, so a reducer with other
     * parameter types fails only when it is applied, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Function1<*, *>) = reducer as State.() -> State

    @Suppress("UNCHECKED_CAST")
    private fun effect(builder: Function0<*>) = builder as () -> Effect

    // The state changes above, by name; the reducer classes of this package route to them.
    companion object {
        @JvmStatic
        fun initSort(sort: SortItem, state: State) = state.copy(sort = sort)

        @JvmStatic
        fun initPrefsState(viewModel: PickingViewModel, state: State): State {
            val prefs = viewModel.prefs
            return state.copy(
                warehouse = prefs.warehouse,
                type = if (prefs.pickByItem && !prefs.pickByStore) PickingContract.PickingType.Product else if (prefs.pickByStore && !prefs.pickByItem) PickingContract.PickingType.Store else prefs.pickingType,
                pickByItem = prefs.pickByItem,
                pickByStore = prefs.pickByStore
            )
        }

        /**
         * The new page is one past the view model's current page, read from viewModel.state rather
         * than from the state argument.
         */
        @JvmStatic
        fun nextPageLoading(viewModel: PickingViewModel, state: State) =
            state.copy(loadingState = Loading.LOADING, page = viewModel.state.page + 1)

        @JvmStatic
        fun setLoading(loading: Loading, state: State) = state.copy(loadingState = loading)

        /**
         * Clearing the rows and returning to page 1 makes the next store load start a new list
         * instead of appending.
         */
        @JvmStatic
        fun markRefreshing(state: State) = state.copy(pickings = emptyList(), loadingState = Loading.REFRESHING, page = 1)

        @JvmStatic
        fun nextProductPage(state: State) = state.copy(productPage = state.productPage + 1)

        /**
         * Restarts product paging from page 1 with an empty list, so loaded product rows are not
         * appended to old ones.
         */
        @JvmStatic
        fun resetProductPage(state: State) = state.copy(productPage = 1, pickingsByProduct = emptyList())

        @JvmStatic
        fun resetForLoading(state: State) = state.copy(pickings = emptyList(), loadingState = Loading.LOADING, page = 1)

        /**
         * Besides resetting the store list, this drops the search keyword.
         */
        @JvmStatic
        fun clearKeyword(state: State) =
            state.copy(pickings = emptyList(), keyword = "", loadingState = Loading.LOADING, page = 1)

        @JvmStatic
        fun startSearchLoading(state: State) = state.copy(loadingState = Loading.SEARCHING)

        @JvmStatic
        fun navBackEffect(): Effect = Effect.NavBack

        /**
         * The event is cast, so passing any other Event type throws ClassCastException.
         */
        @JvmStatic
        fun navToPickingDetailEffect(event: Event): Effect = Effect.NavToPickingDetail((event as Event.OnNavToPickingDetail).pick)

        @JvmStatic
        fun navToProductDetailEffect(event: Event): Effect =
            Effect.NavToPickProductDetail((event as Event.OnNavToProductPickingDetail).pick)

        @JvmStatic
        fun showSortListState(event: Event, state: State) =
            state.copy(showSortList = (event as Event.OnShowSortList).showSortList)

        @JvmStatic
        fun applySearch(event: Event, state: State) = state.copy(
            pickings = emptyList(), keyword = (event as Event.OnSearch).keyword, loadingState = Loading.SEARCHING, page = 1
        )

        @JvmStatic
        fun setPickingType(event: Event, state: State) = state.copy(type = (event as Event.OnSelectPickingType).type)

        @JvmStatic
        fun applySort(event: Event, state: State) = state.copy(
            pickings = emptyList(), loadingState = Loading.LOADING, sort = (event as Event.OnChangeSort).sort, page = 1
        )

        @JvmStatic
        fun setSort(event: Event, state: State) = state.copy(productSort = (event as Event.OnChangeSort).sort)
    }
}

object `PickingViewModel$3$1` {
    @JvmStatic
    fun setFlagState(lock: Boolean, state: State) = state.copy(lockKeyboard = lock)
}

object PickingViewModel_getPickings_1_1 {
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, errorMessage = throwable.message ?: "")
}

object PickingViewModel_getPickings_1_2 {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(errorMessage = error.message)

    @JvmStatic
    fun setSuccessPickings(success: BaseResult.Success<PickingListGroupedModel>, state: State) = state.copy(
        pickings = state.pickings + (success.data?.rows ?: emptyList()), total = success.data?.total ?: 0
    )
}

object `PickingViewModel$getProductList$4$1` {
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, errorMessage = throwable.message ?: "")
}

object `PickingViewModel$getProductList$4$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(errorMessage = error.message)

    /**
     * Mirrors the store version for product rows, and writes the same total field the store list
     * uses.
     */
    @JvmStatic
    fun setSuccessProducts(success: BaseResult.Success<PickByItemModel>, state: State) = state.copy(
        pickingsByProduct = state.pickingsByProduct + (success.data?.rows ?: emptyList()), total = success.data?.total ?: 0
    )
}
