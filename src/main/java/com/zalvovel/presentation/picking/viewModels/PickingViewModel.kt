package com.zalvovel.presentation.picking.viewModels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.picking.PickingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.picking.contracts.PickingContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PickingViewModel(
    private val repository: PickingRepository, private val prefs: Prefs
) : BaseViewModel<PickingContract.Event, PickingContract.State, PickingContract.Effect>() {

    init {
        // Restore the customer sort saved in preferences, if it is one of the offered sort items
        val sortItem = state.sortList.find { it.sort == prefs.pickingCustomerSort && it.order == Order.getFromValue(prefs.pickingCustomerOrder) }
        if (sortItem != null) {
            setState { copy(sort = sortItem) }
        }

        setState {
            copy(
                warehouse = prefs.warehouse,
                type = if (prefs.pickByItem && !prefs.pickByStore) PickingContract.PickingType.Product else if (prefs.pickByStore && !prefs.pickByItem) PickingContract.PickingType.Store else prefs.pickingType,
                pickByItem = prefs.pickByItem,
                pickByStore = prefs.pickByStore
            )
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Collects for the lifetime of viewModelScope and mirrors each emitted value into
            // flag.
            prefs.lockKeyboard.collect {
                setSuspendedState { copy(flag = it) }
            }
        }
    }

    private fun getPickings(keyword: String, page: Int = 1, sort: SortItem) {
        viewModelScope.launch {
            repository.getPickingListGrouped(
                keyword, prefs.warehouse!!.id, page, 10, sort.sort, sort.order.value
            ).catch {
                setSuspendedState { copy(loadingState = Loading.NONE, errorMessage = it.message ?: "") }
            }.collect {
                // Loading is reset on every emission, including Error and UnAuthorized, so later
                // loads are not blocked.
                setSuspendedState { copy(loadingState = Loading.NONE) }
                when (it) {
                    is BaseResult.Error -> setSuspendedState { copy(errorMessage = it.message) }
                    BaseResult.UnAuthorized -> Unit
                    is BaseResult.Success -> setSuspendedState {
                        // Rows are appended to the existing list and total is replaced. Callers
                        // that start a new query clear pickings and set page to 1 first.
                        copy(
                            pickings = pickings + (it.data?.rows ?: emptyList()), total = it.data?.total ?: 0
                        )
                    }
                }
            }
        }
    }

    private fun getProductList(loading: Loading = Loading.LOADING, withPage: Boolean = false) {
        // Skips the request while any load is in progress, since loadingState stays non-NONE until
        // the flow emits or fails. Loading.NONE is the only state that lets a product load start.
        if (state.loadingState != Loading.NONE) return

        setState { copy(loadingState = loading) }
        if (withPage) {
            setState { copy(productPage = productPage + 1) }
        } else {
            // Results are appended to pickingsByProduct, so a fresh query must clear it and
            // restart at page 1.
            setState { copy(productPage = 1, pickingsByProduct = emptyList()) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            repository.pickingListByProduct(
                state.keyword, state.productPage, state.productSort?.sort ?: "ProductName", state.productSort?.order?.value ?: "asc"
            ).catch {
                setSuspendedState { copy(loadingState = Loading.NONE, errorMessage = it.message ?: "") }
            }.collect {
                setSuspendedState { copy(loadingState = Loading.NONE) }
                when (it) {
                    is BaseResult.Error -> setSuspendedState { copy(errorMessage = it.message) }
                    BaseResult.UnAuthorized -> Unit
                    is BaseResult.Success -> setSuspendedState {
                        copy(
                            pickingsByProduct = pickingsByProduct + (it.data?.rows ?: emptyList()), total = it.data?.total ?: 0
                        )
                    }
                }
            }
        }
    }

    override fun setInitState(): PickingContract.State {
        return PickingContract.State()
    }

    override fun onEvent(event: PickingContract.Event) {
        when (event) {
            is PickingContract.Event.OnNavToPickingDetail -> {
                setEffect { PickingContract.Effect.NavToPickingDetail(event.pick) }
            }

            PickingContract.Event.ClearError -> {
                setState { copy(errorMessage = "") }
            }

            is PickingContract.Event.OnChangeSort -> {
                if (state.type == PickingContract.PickingType.Store) {
                    // Only the Store sort is saved; init restores it from these two prefs.
                    prefs.pickingCustomerSort = event.sort.sort
                    prefs.pickingCustomerOrder = event.sort.order.value
                    setState { copy(pickings = emptyList(), loadingState = Loading.LOADING, sort = event.sort, page = 1) }
                    getPickings(state.keyword, state.page, event.sort)
                } else {
                    setState { copy(productSort = event.sort) }
                    getProductList()
                }
            }

            is PickingContract.Event.OnShowSortList -> {
                setState { copy(showSortList = event.showSortList) }
            }

            PickingContract.Event.ReloadScreen -> {
                if (state.type == PickingContract.PickingType.Store) {
                    // A reload also drops the search keyword.
                    setState { copy(pickings = emptyList(), keyword = "", loadingState = Loading.LOADING, page = 1) }
                    getPickings(state.keyword, state.page, state.sort)
                } else {
                    getProductList()
                }
            }

            PickingContract.Event.OnReachedEnd -> {
                // The next page is requested only when every loaded page came back full at 10
                // rows. For example, page 2 with 20 rows loads page 3, but 17 rows means the end
                // was reached.
                if (state.page * 10 <= state.pickings.size) {
                    if (state.type == PickingContract.PickingType.Store) {
                        setState { copy(loadingState = Loading.LOADING, page = state.page + 1) }
                        getPickings(state.keyword, state.page, state.sort)
                    } else {
                        getProductList(withPage = true)
                    }
                }
            }

            is PickingContract.Event.OnSearch -> {
                if (state.type == PickingContract.PickingType.Store) {
                    setState { copy(pickings = emptyList(), keyword = event.keyword, loadingState = Loading.SEARCHING, page = 1) }
                    getPickings(state.keyword, state.page, state.sort)
                } else {
                    setState { copy(keyword = event.keyword) }
                    getProductList(loading = Loading.SEARCHING)
                }
            }

            PickingContract.Event.OnRefresh -> {
                if (state.type == PickingContract.PickingType.Store) {
                    setState { copy(pickings = emptyList(), loadingState = Loading.REFRESHING, page = 1) }
                    getPickings(state.keyword, state.page, state.sort)
                } else {
                    getProductList(loading = Loading.REFRESHING)
                }
            }

            PickingContract.Event.OnBackPressed -> {
                setEffect { PickingContract.Effect.NavBack }
            }

            is PickingContract.Event.OnSelectPickingType -> {
                // Saving the type matters because init uses it whenever both or neither pick flags
                // are set.
                prefs.pickingType = event.type

                setState { copy(type = event.type) }

                if (event.type == PickingContract.PickingType.Store) {
                    setState { copy(pickings = emptyList(), loadingState = Loading.LOADING, page = 1) }
                    getPickings(state.keyword, state.page, state.sort)
                } else {
                    getProductList()
                }
            }

            is PickingContract.Event.OnNavToProductPickingDetail -> {
                setEffect { PickingContract.Effect.NavToPickProductDetail(event.pick) }
            }
        }
    }
}
