package com.zalvovel.presentation.counting.viewmodels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.receiving.model.ReceivingByPartnerRow
import com.zalvovel.data.receiving.repository.ReceivingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract.Effect
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract.Event
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The products of one sender's receipts, each with the worker tasks that count it.
 */
class CountingDetailByPartnerViewModel(
    private val repository: ReceivingRepository,
    private val prefs: Prefs,
    private val receiptToDetail: ReceivingByPartnerRow
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState() = State()

    init {
        setState { copy(master = receiptToDetail, warehouse = prefs.warehouse) }
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect { setSuspendedState { copy(lockKeyboard = it) } }
        }
    }

    /** Appends the next page; callers start over by setting page 1 and clearing the list first. */
    private fun getList(loading: Loading = Loading.LOADING) {
        // One load at a time: a call while another runs is dropped.
        if (state.loadingState != Loading.NONE) return
        setState { copy(loadingState = loading) }
        viewModelScope.launch(Dispatchers.IO) {
            repository.getReceivingDetailByPartner(
                receivingIDs = receiptToDetail.receivingIDs,
                partnerID = receiptToDetail.partnerID,
                keyword = state.keyword,
                page = state.page,
                sort = state.sort.sort,
                order = state.sort.order.value
            ).catch {
                setSuspendedState { copy(error = it.message ?: "", loadingState = Loading.NONE) }
            }.collect { result ->
                setSuspendedState { copy(loadingState = Loading.NONE) }
                when (result) {
                    is BaseResult.Error -> setSuspendedState { copy(error = result.message) }
                    BaseResult.UnAuthorized -> Unit
                    is BaseResult.Success -> {
                        setSuspendedState {
                            copy(list = list + result.data?.rows.orEmpty(), rowCount = result.data?.total ?: 0)
                        }
                        // Every product of the sender is counted and finished: nothing is left here
                        if (result.data?.dataCountWithoutSearch == 0) setEffect { Effect.NavBack }
                    }
                }
            }
        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                setState { copy(page = 1, list = emptyList()) }
                getList()
            }

            is Event.OnSearch -> {
                setState(PartnerEventStateMapper(event, 0) as State.() -> State)
                getList(Loading.SEARCHING)
            }

            is Event.OnShowSortList -> setState(PartnerEventStateMapper(event, 1) as State.() -> State)

            is Event.OnSortChange -> {
                setState(PartnerEventStateMapper(event, 2) as State.() -> State)
                getList()
            }

            Event.OnReachEnd -> {
                // Same full-page rule as the other lists: 10 rows a page.
                if (state.page * 10 <= state.list.size) {
                    setState { copy(page = page + 1) }
                    getList()
                }
            }

            Event.OnRefresh -> {
                setState { copy(page = 1, list = emptyList()) }
                getList(Loading.REFRESHING)
            }

            Event.CloseError -> setState { copy(error = "") }
            Event.CloseToast -> setState { copy(toast = "") }
            Event.OnNavBack -> setEffect { Effect.NavBack }
            is Event.OnNavToProductCount -> setEffect(PartnerEventActionProvider(event, 0) as () -> Effect)
            is Event.OnNavDetailCount -> setEffect(PartnerEventActionProvider(event, 1) as () -> Effect)
        }
    }

    companion object {
        /** The two navigation events' effects: counting a whole product, or one of its tasks. */
        @JvmStatic
        fun createEffect(event: Event): Effect = Effect.NavToProductCount((event as Event.OnNavToProductCount).receiving)

        @JvmStatic
        fun buildEffect(event: Event): Effect = Effect.NavToDetailCount((event as Event.OnNavDetailCount).receiving)

        /** A search starts over from page 1. */
        @JvmStatic
        fun applyEvent(event: Event, state: State): State =
            state.copy(keyword = (event as Event.OnSearch).keyword, page = 1, list = emptyList())

        @JvmStatic
        fun updateForEvent(event: Event, state: State): State = state.copy(showSortList = (event as Event.OnShowSortList).show)

        /** A new sort closes the sheet and starts over from page 1. */
        @JvmStatic
        fun reduceEvent(event: Event, state: State): State =
            state.copy(sort = (event as Event.OnSortChange).sort, showSortList = false, page = 1, list = emptyList())
    }
}
