/*
 * Shows the products one sender delivered across the receipts held in receiptToDetail, with
 * search, sort, paging and refresh, and turns row taps into navigation effects. Every state change
 * is a reducer object from this package; reduce casts it to State.() -> State, and it is passed to
 * setState, or to setSuspendedState from the IO coroutines. The companion functions and the
 * objects after the class hold the reducer bodies. getList only appends a page, so a start-over
 * must set page 1 and clear the list before calling it, and listJob lets a start-over cancel the
 * load still running.
 */
package com.zalvovel.presentation.counting.viewmodels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.receiving.model.ReceivingByPartnerRow
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerModel
import com.zalvovel.data.receiving.repository.ReceivingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract.Effect
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract.Event
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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

    /**
     * The page load now running, kept so a start-over can cancel it; null until the first load.
     */
    private var listJob: Job? = null

    init {
        setState(reduce(ViewModelStateMapper(this, 0)))
        // Follows the keyboard-lock preference for as long as viewModelScope lives; every value
        // the flow emits is reduced into the state.
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect { setSuspendedState(reduce(FlagStateMapper(0, it))) }
        }
    }

    /** Appends the next page; callers start over by setting page 1 and clearing the list first. */
    private fun getList(loading: Loading = Loading.LOADING) {
        // One load at a time: a next-page call while another runs is dropped; a start-over replaces it.
        if (state.loadingState != Loading.NONE) {
            // While a load runs, a call with page 3 returns at once; a call made after page was
            // set back to 1 cancels the running job and carries on.
            if (state.page != 1) return
            listJob?.cancel()
        }
        // The load is marked busy before the launch, so a next-page call that follows at once is
        // already dropped by the check above.
        setState(reduce(LoadingStateMapper(loading, 0)))
        listJob = viewModelScope.launch(Dispatchers.IO) {
            // keyword, page and sort are read from state here, so the caller's reset or page step
            // must already be applied.
            repository.getReceivingDetailByPartner(
                receivingIDs = receiptToDetail.receivingIDs,
                partnerID = receiptToDetail.partnerID,
                keyword = state.keyword,
                page = state.page,
                sort = state.sort.sort,
                order = state.sort.order.value
            ).catch {
                // catch sits before collect, so it handles failures of the repository flow; a
                // failure there never reaches the result handling below.
                setSuspendedState(reduce(ThrowableStateMapper(it, 0)))
            }.collect { result ->
                setSuspendedState(reduce(IndexedStateMapper(0)))
                when (result) {
                    is BaseResult.Error -> setSuspendedState(reduce(ErrorStateMapper(result, 0)))
                    BaseResult.UnAuthorized -> Unit
                    is BaseResult.Success -> {
                        // The effect below depends on dataCountWithoutSearch, not on how many rows
                        // this page brought, and a null data gives null, which never equals 0.
                        setSuspendedState(reduce(SuccessStateMapper(result, 0)))
                        // Every product of the sender is counted and finished: nothing is left here
                        if (result.data?.dataCountWithoutSearch == 0) setEffect(effect(IndexedActionProvider(0)))
                    }
                }
            }
        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                setState(reduce(IndexedStateMapper(25)))
                getList()
            }

            is Event.OnSearch -> {
                setState(reduce(PartnerEventStateMapper(event, 0)))
                getList(Loading.SEARCHING)
            }

            is Event.OnShowSortList -> setState(reduce(PartnerEventStateMapper(event, 1)))

            is Event.OnSortChange -> {
                setState(reduce(PartnerEventStateMapper(event, 2)))
                getList()
            }

            // Example: on page 2 with 20 rows, 20 <= 20, so one more page is asked for; with 17
            // rows the last page was short and nothing loads. rowCount is not consulted.
            Event.OnReachEnd -> {
                // Same full-page rule as the other lists: 10 rows a page.
                if (state.page * 10 <= state.list.size) {
                    setState(reduce(IndexedStateMapper(24)))
                    getList()
                }
            }

            Event.OnRefresh -> {
                setState(reduce(IndexedStateMapper(27)))
                getList(Loading.REFRESHING)
            }

            Event.CloseError -> setState(reduce(IndexedStateMapper(26)))
            Event.CloseToast -> setState { copy(toast = "") }
            Event.OnNavBack -> setEffect(effect(IndexedActionProvider(5)))
            is Event.OnNavToProductCount -> setEffect(effect(PartnerEventActionProvider(event, 0)))
            is Event.OnNavDetailCount -> setEffect(effect(PartnerEventActionProvider(event, 1)))
        }
    }

    /**
     * The cast is unchecked: a reducer of the wrong type passes here and fails only when setState
     * calls it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Function1<*, *>) = reducer as State.() -> State

    @Suppress("UNCHECKED_CAST")
    private fun effect(builder: Function0<*>) = builder as () -> Effect

    // The state changes above, by name; the reducer classes of this package route to them.
    companion object {
        @JvmStatic
        fun applyModel(viewModel: CountingDetailByPartnerViewModel, state: State) =
            state.copy(master = viewModel.receiptToDetail, warehouse = viewModel.prefs.warehouse)

        @JvmStatic
        fun applyLoading(loading: Loading, state: State) = state.copy(loadingState = loading)

        /** The next page of products. */
        @JvmStatic
        fun updateState(state: State) = state.copy(page = state.page + 1)

        /** The list starts over from page 1. */
        @JvmStatic
        fun resetState(state: State) = state.copy(page = 1, list = emptyList())

        @JvmStatic
        fun clearState(state: State) = state.copy(error = "")

        @JvmStatic
        fun refreshState(state: State) = resetState(state)

        @JvmStatic
        fun provideEffect(): Effect = Effect.NavBack

        /** The two navigation events' effects: counting a whole product, or one of its tasks. */
        @JvmStatic
        fun createEffect(event: Event): Effect = Effect.NavToProductCount((event as Event.OnNavToProductCount).receiving)

        /**
         * The cast throws ClassCastException for any other event, so only OnNavDetailCount may
         * reach this function; the same holds for createEffect and the event reducers below.
         */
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

object `CountingDetailByPartnerViewModel$2$1` {
    @JvmStatic
    fun applyFlag(lock: Boolean, state: State) = state.copy(lockKeyboard = lock)
}

object `CountingDetailByPartnerViewModel$getList$4$1` {
    /**
     * A thrown failure skips collect, so this must also set loadingState back to NONE, or getList
     * would drop every later next-page load.
     */
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State) =
        state.copy(error = throwable.message ?: "", loadingState = Loading.NONE)
}

object `CountingDetailByPartnerViewModel$getList$4$2` {
    @JvmStatic
    fun updateState(state: State) = state.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun applyError(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    /**
     * Appends and never replaces: page 2's 10 rows after page 1's 10 give 20. rowCount takes the
     * server's total, or 0 when data is null.
     */
    @JvmStatic
    fun applySuccess(success: BaseResult.Success<ReceivingDetailByPartnerModel>, state: State) =
        state.copy(list = state.list + success.data?.rows.orEmpty(), rowCount = success.data?.total ?: 0)

    @JvmStatic
    fun createEffect(): Effect = Effect.NavBack
}
