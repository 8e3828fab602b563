package com.zalvovel.presentation.picking.viewModels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.picking.PickingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PurchaseOrderViewModel(
    private val repository: PickingRepository,
    private val prefs: Prefs
) : BaseViewModel<PurchaseOrderContract.Event, PurchaseOrderContract.State, PurchaseOrderContract.Effect>() {

    override fun setInitState(): PurchaseOrderContract.State = PurchaseOrderContract.State()

    init {
        // The saved sort is applied only if it matches an entry in sortList; otherwise the default
        // sort stays.
        state.sortList.find { sort ->
            sort.sort == prefs.purchaseOrderSort &&
                    sort.order == Order.getFromValue(prefs.purchaseOrderOrder)
        }?.let { sort -> setState { copy(sort = sort) } }
        setState { copy(warehouse = prefs.warehouse) }
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect { lock ->
                setSuspendedState { copy(allowKeyboard = lock) }
            }
        }
    }

    override fun onEvent(event: PurchaseOrderContract.Event) {
        when (event) {
            is PurchaseOrderContract.Event.OnShowSortList ->
                setState { copy(showSortList = event.showSortList) }

            is PurchaseOrderContract.Event.OnChangeSort -> {
                // Saved so that the next init restores this sort.
                prefs.purchaseOrderSort = event.sort.sort
                prefs.purchaseOrderOrder = event.sort.order.value
                setState { copy(sort = event.sort) }
                getPurchaseOrderList()
            }

            PurchaseOrderContract.Event.OnReachedEnd -> {
                // Assumes pages of 10 rows. At page 2 with 20 rows, page 3 is requested; with 15
                // rows the last page was short, so no more pages are fetched.
                if (state.page * 10 <= state.purchaseOrderList.size)
                    getPurchaseOrderList(isRefresh = false)
            }

            PurchaseOrderContract.Event.OnBackPressed -> setEffect { PurchaseOrderContract.Effect.NavBack }
            PurchaseOrderContract.Event.OnRefresh -> getPurchaseOrderList(Loading.REFRESHING)
            PurchaseOrderContract.Event.ClearError -> setState { copy(error = "") }
            PurchaseOrderContract.Event.ReloadScreen -> getPurchaseOrderList()
            is PurchaseOrderContract.Event.OnSearch -> {
                setState { copy(keyword = event.keyword) }
                getPurchaseOrderList(Loading.SEARCHING)
            }

            is PurchaseOrderContract.Event.OnPurchaseClick -> {
                setEffect { PurchaseOrderContract.Effect.NavToPurchaseOrderDetail(event.purchase) }
            }
        }
    }

    private fun getPurchaseOrderList(loading: Loading = Loading.LOADING, isRefresh: Boolean = true) {
        // Only one request runs at a time. A sort change, search or refresh made while loading
        // updates state but fetches nothing.
        if (state.loadingState != Loading.NONE) return

        // A refresh starts again from the first page; otherwise the next page is loaded
        if (isRefresh) setState { copy(purchaseOrderList = emptyList(), loadingState = loading, page = 1) }
        else setState { copy(loadingState = loading, page = page + 1) }

        viewModelScope.launch(Dispatchers.IO) {
            // Reads the page number after the setState above has set or incremented it. Throws if
            // no warehouse is stored in prefs.
            repository.getPurchaseOrderListBD(
                state.keyword, prefs.warehouse!!.id,
                state.page, state.sort.sort, state.sort.order.value
            )
                .catch { throwable ->
                    setSuspendedState { copy(loadingState = Loading.NONE, error = throwable.message ?: "") }
                }
                .collect { result ->
                    setSuspendedState { copy(loadingState = Loading.NONE) }
                    // Loading is cleared before the result is handled, so any outcome, including
                    // UnAuthorized, allows the next request.
                    when (result) {
                        is BaseResult.Error -> setSuspendedState { copy(error = result.message) }
                        BaseResult.UnAuthorized -> Unit
                        is BaseResult.Success -> {
                            // Rows are appended to the current list. A refresh empties the list
                            // first, so page 1 is not added twice.
                            val purchaseOrderList = state.purchaseOrderList + (result.data?.rows
                                ?: emptyList())
                            setSuspendedState {
                                copy(
                                    purchaseOrderList = purchaseOrderList,
                                    total = result.data?.total ?: 0
                                )
                            }
                        }
                    }

                }
        }
    }
}
