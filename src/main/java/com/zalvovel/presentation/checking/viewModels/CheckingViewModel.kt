package com.zalvovel.presentation.checking.viewModels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.checking.CheckingRepository
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.presentation.checking.contracts.CheckingContract
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CheckingViewModel(
    private val repository: CheckingRepository,
    private val prefs: Prefs
) : BaseViewModel<CheckingContract.Event, CheckingContract.State, CheckingContract.Effect>() {

    override fun setInitState(): CheckingContract.State = CheckingContract.State()

    private fun getCheckingList(keyword: String, page: Int = 1, sort: SortItem) {
        viewModelScope.launch {
            repository.getCheckingListGroupedModel(
                keyword = keyword,
                warehouseId = prefs.warehouse!!.id,
                page = page,
                sort = sort.sort,
                order = sort.order.value
            ).catch { r ->
                setSuspendedState {
                    // A throwable with no message yields an empty error, and an empty error is
                    // also what ClearError sets for "no error".
                    copy(loading = Loading.NONE, error = r.message ?: "")
                }
            }.collect { r ->
                setSuspendedState {
                    // Loading is cleared on every emission, including UnAuthorized, which
                    // otherwise leaves the state unchanged.
                    copy(loading = Loading.NONE)
                }
                when (r) {
                    is BaseResult.Success -> setSuspendedState {
                        copy(
                            loading = Loading.NONE,
                            checkingList = checkingList + (r.data?.rows ?: emptyList()),
                            total = r.data?.total ?: 0
                        )
                    }
                    is BaseResult.UnAuthorized -> Unit
                    is BaseResult.Error -> setSuspendedState {
                        copy(
                            error = r.message
                        )
                    }
                }

            }
        }
    }

    override fun onEvent(event: CheckingContract.Event) {
        when (event) {
            is CheckingContract.Event.OnBackPressed -> setEffect { CheckingContract.Effect.NavBack }
            is CheckingContract.Event.ClearError -> setState { copy(error = "") }
            is CheckingContract.Event.ReloadScreen -> {
                setState { copy(loading = Loading.LOADING, page = 1, keyword = "", checkingList = listOf()) }
                getCheckingList(keyword = state.keyword, page = state.page, sort = state.sort)
            }
            is CheckingContract.Event.OnChangeSort -> {
                // The chosen sort is saved so that init can restore it when the view model is
                // created again.
                prefs.checkingSort = event.sort.sort
                prefs.checkingOrder = event.sort.order.value

                setState {
                    copy(
                        sort = event.sort,
                        loading = Loading.LOADING,
                        page = 1,
                        checkingList = listOf()
                    )
                }
                getCheckingList(keyword = state.keyword, page = state.page, sort = event.sort)
            }
            is CheckingContract.Event.OnShowSortList -> setState {
                copy(
                    showSortList = event.showSortList
                )
            }
            is CheckingContract.Event.OnReachedEnd -> {
                // Pages hold 10 rows; only fetch more while the loaded pages are full
                if (state.page * 10 <= state.checkingList.size) {
                    // For example, page 2 with 20 rows asks for page 3; with 17 rows the last page
                    // came back short, so nothing more is fetched.
                    setState { copy(loading = Loading.LOADING, page = state.page + 1) }
                    getCheckingList(keyword = state.keyword, page = state.page, sort = state.sort)
                }
            }
            is CheckingContract.Event.OnSearch -> {
                setState {
                    copy(
                        loading = Loading.SEARCHING,
                        page = 1,
                        keyword = event.keyword,
                        checkingList = listOf()
                    )
                }
                getCheckingList(keyword = state.keyword, page = state.page, sort = state.sort)
            }
            is CheckingContract.Event.OnRefresh -> {
                setState {
                    copy(loading = Loading.REFRESHING, page = 1, checkingList = listOf())
                }
                getCheckingList(keyword = state.keyword, page = state.page, sort = state.sort)
            }
            is CheckingContract.Event.OnNavToCheckingDetail -> setEffect {
                CheckingContract.Effect.NavToCheckingDetail(event.item)
            }
        }
    }

    init {
        // The saved sort is used only if an entry in sortList has the same field and order;
        // otherwise the default from State() stays.
        state.sortList.find { it.sort == prefs.checkingSort && it.order == Order.getFromValue(prefs.checkingOrder) }?.let { initialSort ->
            setState { copy(sort = initialSort) }
        }
        setState {
            copy(
                warehouse = prefs.warehouse
            )
        }
        // Keeps collecting lockKeyboard for as long as viewModelScope is active.
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect {
                setSuspendedState { copy(isLockKeyboard = it) }
            }
        }
    }
}
