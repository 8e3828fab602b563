/*
 * Drives the checking list screen. Each UI event goes through onEvent, which updates state through
 * the update objects and companion bodies, saves sort choices to Prefs, emits navigation effects,
 * or starts a paged fetch from CheckingRepository. Only one fetch runs at a time, and each emitted
 * result is folded into state, with later pages appended to the rows already loaded. The init
 * block restores the saved sort and warehouse and keeps isLockKeyboard in step with Prefs for the
 * ViewModel's lifetime. Fetch arguments are read from state, so an event's state update comes
 * before its fetch.
 */
package com.zalvovel.presentation.checking.viewModels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.checking.CheckingRepository
import com.zalvovel.data.checking.models.CheckingListGroupedModel
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.presentation.checking.contracts.CheckingContract
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

// The state updates are the classes of this package (CheckingStateMapper, EventStateMapper ...);
// each routes to one body in the companion below, by its number.
private typealias CheckingUpdate = CheckingContract.State.() -> CheckingContract.State

/**
 * The unchecked casts below turn the update objects into state or effect functions, and this
 * suppression silences the warnings those casts raise.
 */
@Suppress("UNCHECKED_CAST")
class CheckingViewModel(
    private val repository: CheckingRepository,
    private val prefs: Prefs
) : BaseViewModel<CheckingContract.Event, CheckingContract.State, CheckingContract.Effect>() {

    override fun setInitState(): CheckingContract.State = CheckingContract.State()

    /**
     * Holds the one fetch in flight. Starting a new fetch cancels it, so results for an older
     * keyword, sort or page cannot land after newer ones.
     */
    private var checkingListJob: Job? = null

    private fun getCheckingList(keyword: String, page: Int = 1, sort: SortItem) {
        checkingListJob?.cancel()
        checkingListJob = viewModelScope.launch {
            // An exception thrown by the flow goes to the error update. Each emitted result first
            // gets a common update, then one chosen by its type. UnAuthorized leaves state
            // unchanged here.
            repository.getCheckingListGroupedModel(
                keyword = keyword,
                warehouseId = prefs.warehouse!!.id,
                page = page,
                sort = sort.sort,
                order = sort.order.value
            ).catch { r ->
                setSuspendedState(CheckingErrorStateReducer(r, 7) as CheckingUpdate)
            }.collect { r ->
                setSuspendedState(CheckingStateMapper(6) as CheckingUpdate)
                when (r) {
                    is BaseResult.Success -> setSuspendedState(CheckingSuccessResultReducer(r, 9) as CheckingUpdate)
                    is BaseResult.UnAuthorized -> Unit
                    is BaseResult.Error -> setSuspendedState(ErrorStateMapper(r, 7) as CheckingUpdate)
                }

            }
        }
    }

    override fun onEvent(event: CheckingContract.Event) {
        when (event) {
            is CheckingContract.Event.OnBackPressed -> setEffect(StateSupplier(2) as () -> CheckingContract.Effect)
            is CheckingContract.Event.ClearError -> setState(CheckingStateMapper(23) as CheckingUpdate)
            is CheckingContract.Event.ReloadScreen -> {
                setState(CheckingStateMapper(24) as CheckingUpdate)
                // The fetch reads keyword, page and sort back from state after the update has been
                // applied.
                getCheckingList(keyword = state.keyword, page = state.page, sort = state.sort)
            }
            is CheckingContract.Event.OnChangeSort -> {
                // Saved so that the init block can restore this sort the next time the screen
                // opens.
                prefs.checkingSort = event.sort.sort
                prefs.checkingOrder = event.sort.order.value

                setState(EventStateMapper(event, 0) as CheckingUpdate)
                // The new sort is passed straight from the event rather than read back from state.
                getCheckingList(keyword = state.keyword, page = state.page, sort = event.sort)
            }
            is CheckingContract.Event.OnShowSortList -> setState(EventStateMapper(event, 1) as CheckingUpdate)
            is CheckingContract.Event.OnReachedEnd -> {
                // Pages hold 10 rows; only fetch more while the loaded pages are full
                if (state.page * 10 <= state.checkingList.size) {
                    // For example, page 2 with 20 rows passes (20 <= 20) and moves on to page 3
                    // through nextPage. With 15 rows, 20 > 15 and nothing is fetched, so a short
                    // last page ends paging.
                    setState(ViewModelStateMapper(this, 1) as CheckingUpdate)
                    getCheckingList(keyword = state.keyword, page = state.page, sort = state.sort)
                }
            }
            is CheckingContract.Event.OnSearch -> {
                setState(EventStateMapper(event, 2) as CheckingUpdate)
                // applySearch has already set the new keyword and page 1, so the fetch reads them
                // from state.
                getCheckingList(keyword = state.keyword, page = state.page, sort = state.sort)
            }
            is CheckingContract.Event.OnRefresh -> {
                setState(CheckingStateMapper(25) as CheckingUpdate)
                getCheckingList(keyword = state.keyword, page = state.page, sort = state.sort)
            }
            is CheckingContract.Event.OnNavToCheckingDetail -> setEffect {
                CheckingContract.Effect.NavToCheckingDetail(event.item)
            }
        }
    }

    init {
        // A saved sort is applied only when one entry matches both the saved sort key and the
        // saved order. With no match, the default sort from State() stays.
        state.sortList.find { it.sort == prefs.checkingSort && it.order == Order.getFromValue(prefs.checkingOrder) }?.let { initialSort ->
            setState(CheckingSortItemReducer(initialSort, 1) as CheckingUpdate)
        }
        setState(ViewModelStateMapper(this, 0) as CheckingUpdate)
        // Collected on the IO dispatcher inside viewModelScope, so the flag follows every value
        // Prefs emits until the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect {
                setSuspendedState(CheckingFlagStateReducer(1, it) as CheckingUpdate)
            }
        }
    }

    companion object {

        @JvmStatic
        fun withError(r: Throwable, s: CheckingContract.State): CheckingContract.State =
            s.copy(loading = Loading.NONE, error = r.message ?: "")

        @JvmStatic
        fun withLoading(s: CheckingContract.State): CheckingContract.State = s.copy(loading = Loading.NONE)

        @JvmStatic
        fun withSuccess(r: BaseResult.Success<CheckingListGroupedModel>, s: CheckingContract.State): CheckingContract.State =
            s.copy(
                loading = Loading.NONE,
                checkingList = s.checkingList + (r.data?.rows ?: emptyList()),
                total = r.data?.total ?: 0
            )

        @JvmStatic
        fun applyError(r: BaseResult.Error, s: CheckingContract.State): CheckingContract.State = s.copy(error = r.message)

        @JvmStatic
        fun navBack(): CheckingContract.Effect = CheckingContract.Effect.NavBack

        @JvmStatic
        fun `updateState$lambda$0`(s: CheckingContract.State): CheckingContract.State = s.copy(error = "")

        /**
         * Like the next body, this resets to page 1 with an empty list. This one also clears the
         * keyword and uses LOADING, while the next keeps the keyword and uses REFRESHING.
         */
        @JvmStatic
        fun `updateState$lambda$1`(s: CheckingContract.State): CheckingContract.State =
            s.copy(loading = Loading.LOADING, page = 1, keyword = "", checkingList = listOf())

        @JvmStatic
        fun `updateState$lambda$2`(s: CheckingContract.State): CheckingContract.State =
            s.copy(loading = Loading.REFRESHING, page = 1, checkingList = listOf())

        @JvmStatic
        fun applyChangeSort(e: CheckingContract.Event, s: CheckingContract.State): CheckingContract.State =
            s.copy(
                sort = (e as CheckingContract.Event.OnChangeSort).sort,
                loading = Loading.LOADING,
                page = 1,
                checkingList = listOf()
            )

        @JvmStatic
        fun applyShowSortList(e: CheckingContract.Event, s: CheckingContract.State): CheckingContract.State =
            s.copy(showSortList = (e as CheckingContract.Event.OnShowSortList).showSortList)

        @JvmStatic
        fun applySearch(e: CheckingContract.Event, s: CheckingContract.State): CheckingContract.State =
            s.copy(
                loading = Loading.SEARCHING,
                page = 1,
                keyword = (e as CheckingContract.Event.OnSearch).keyword,
                checkingList = listOf()
            )

        @JvmStatic
        fun withSortItem(sort: SortItem, s: CheckingContract.State): CheckingContract.State = s.copy(sort = sort)

        @JvmStatic
        fun applyWarehouse(vm: CheckingViewModel, s: CheckingContract.State): CheckingContract.State =
            s.copy(warehouse = vm.prefs.warehouse)

        @JvmStatic
        fun withFlag(flag: Boolean, s: CheckingContract.State): CheckingContract.State = s.copy(isLockKeyboard = flag)

        @JvmStatic
        fun nextPage(vm: CheckingViewModel, s: CheckingContract.State): CheckingContract.State =
            s.copy(loading = Loading.LOADING, page = vm.state.page + 1)
    }
}
