/*
 * Drives a stock-counting screen that lists receipts either by purchase order or by sender,
 * loading pages of 10 from ReceivingRepository on the IO dispatcher. onEvent is the single entry
 * point: each event first folds a change into the immutable State through setState(reduce(...)),
 * then, for list events, starts a fetch. Each fetch cancels the earlier job of the same kind, and
 * its results are again folded into State with setSuspendedState. Prefs is shared with other
 * screens: the warehouse and settings are read from it, and a chosen counting type, or a
 * purchase-order sort, is written back. The companion holds the named state changes and effects.
 */
package com.zalvovel.presentation.counting.viewmodels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.receiving.model.ReceivingByPartnerModel
import com.zalvovel.data.receiving.model.ReceivingModel
import com.zalvovel.data.receiving.repository.ReceivingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.counting.contracts.CountingContract
import com.zalvovel.presentation.counting.contracts.CountingContract.Event
import com.zalvovel.presentation.counting.contracts.CountingContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Takes the repository for remote lists and Prefs for persisted settings; state, setState,
 * setSuspendedState and setEffect are not declared here and come from BaseViewModel.
 */
class CountingViewModel(
    private val repository: ReceivingRepository,
    private val prefs: Prefs
): BaseViewModel<CountingContract.Event,CountingContract.State, CountingContract.Effect>() {
    /**
     * Runs once at construction, in this order: restore the saved sort, copy settings from Prefs
     * into State, then start mirroring the keyboard lock.
     */
    init {
        //set state prefs sort and order to state
        state.sortList.find {
            // A saved sort is applied only when both its field and its order match an entry of
            // sortList; with no match, State keeps its default sort.
            it.sort == prefs.countingSort
                    && it.order == Order.getFromValue(prefs.countingOrder)
        }?.let {
            setState(reduce(SortItemStateFunction(it, 1)))
        }
        // The view model itself is handed over, so the change can read prefs at the moment it is
        // applied.
        setState(reduce(ViewModelStateMapper(this, 4)))
        viewModelScope.launch(Dispatchers.IO) {
            // This coroutine keeps collecting until the flow completes or viewModelScope is
            // cancelled; it uses the suspending setter because it runs inside a coroutine.
            prefs.lockKeyboard.collect {
                setSuspendedState(reduce(FlagStateMapper(5, it)))
            }
        }
    }
    /**
     * The running receipts fetch, kept so that a new request can cancel it and only the latest
     * request writes rows.
     */
    private var listJob: Job? = null

    /**
     * The running sender fetch, with the same role as listJob.
     */
    private var partnerJob: Job? = null

    /**
     * Loads one page of 10 receipts for the stored warehouse, or for id 0 when none is stored; the
     * size matches the page * 10 check in OnListEndReached.
     */
    private fun getCountingList(
        keyword:String = "",
        page:Int = 1,
        sort:SortItem
    ){
        // Without this cancel, a slower earlier response could append its rows after the list was
        // reset for a new search or sort.
        listJob?.cancel()
        listJob = viewModelScope.launch(Dispatchers.IO) {
            repository
                .getReceivingList(
                    keyword = keyword,
                    warehouseId = prefs.warehouse?.id ?: 0L,
                    page = page,
                    size = 10,
                    order = sort.order.value,
                    sortBy = sort.sort
                ).catch {
                    // A thrown error ends the flow here, so the collect block below does not run
                    // for that failure.
                    setSuspendedState(reduce(ThrowableStateMapper(it, 19)))
                }.collect { response ->
                    setSuspendedState(reduce(IndexedStateMapper(23)))
                    // Only Error and Success change State further; any other result leaves it as
                    // the step above set it.
                    when (response) {
                        is BaseResult.Error -> {
                            setSuspendedState(reduce(ErrorStateMapper(response, 19)))
                        }

                        is BaseResult.Success -> {
                            setSuspendedState(reduce(SuccessStateMapper(response, 23)))
                        }

                        else -> Unit
                    }
                }
        }
    }
    /**
     * The request reads keyword, supplierPage and supplierSort from State when it runs, so callers
     * must update those before calling.
     */
    fun getCountingByPartner(
        loading: Loading = Loading.LOADING,
        isNextPage: Boolean = false
    ){
        // A next page waits for the running partner request; any other call replaces it.
        if(!isNextPage || state.loadingState == Loading.NONE){
            // The loading flag is set before the request, and the guard above tests it on the next
            // call.
            setState(reduce(LoadingStateMapper(loading, 5)))
            if(isNextPage)
                // The fetch below reads supplierPage, so this page change must come before the
                // launch.
                setState(reduce(InceptionSerialCountingSelector(29)))
            else setState(reduce(CountingStateSelector(0)))
            // Cancelling the old job keeps a stale sender page from being appended after a fresh
            // start.
            partnerJob?.cancel()
            partnerJob = viewModelScope.launch (Dispatchers.IO) {
                repository
                    .getReceivingByPartner(
                        warehouseId = prefs.warehouse?.id ?: 0L,
                        keyword = state.keyword,
                        page = state.supplierPage,
                        sort = state.supplierSort.sort,
                        order = state.supplierSort.order.value
                    ).catch {
                        // Failures thrown by the flow are folded into State instead of reaching
                        // the coroutine scope.
                        setSuspendedState(reduce(ThrowableStateMapper(it, 18)))
                    }.collect{ response ->
                        setSuspendedState(reduce(IndexedStateMapper(22)))
                        when(response){
                            is BaseResult.Error -> {
                                setSuspendedState(reduce(ErrorStateMapper(response, 18)))
                            }
                            is BaseResult.Success -> {
                                setSuspendedState(reduce(SuccessStateMapper(response, 22)))
                            }
                            // Unauthorized results change nothing beyond the step before the when.
                            BaseResult.UnAuthorized -> Unit
                        }
                    }
            }
        }
    }
    /**
     * Each branch updates State first, because the fetches that follow read keyword, page and sort
     * from State.
     */
    override fun onEvent(event: CountingContract.Event) {
        when(event){
            is CountingContract.Event.OnNavToReceivingDetail -> {
                setEffect(effect(CountingEventAction(event, 0)))
            }
            CountingContract.Event.ClearError -> {
                setState(reduce(InceptionSerialCountingSelector(25)))
            }
            is CountingContract.Event.OnSelectSort -> {
                // Only a purchase-order sort is stored in prefs; a sender sort lives only in
                // State.
                if(state.type == CountingContract.CountingType.PO){
                    prefs.countingSort = event.sort.sort
                    prefs.countingOrder = event.sort.order.value
                    setState(reduce(CountingEventReducer(event, 0)))
                    getCountingList(
                        keyword = state.keyword,
                        page = state.page,
                        sort = event.sort
                    )
                }else{
                    setState(reduce(CountingEventReducer(event, 1)))
                    getCountingByPartner()
                }
            }
            is CountingContract.Event.OnShowSortList -> {
                setState(reduce(CountingEventReducer(event, 2)))
            }
            CountingContract.Event.OnListEndReached -> {
                if(state.type == CountingContract.CountingType.PO){
                    // A full last page suggests more rows: on page 2 with 20 rows, 20 <= 20 loads
                    // more; with 17 rows, 20 <= 17 is false and no request is made.
                    if(state.page * 10 <= state.countingList.size){
                        setState(reduce(InceptionSerialCountingSelector(26)))
                        getCountingList(
                            keyword = state.keyword,
                            page = state.page,
                            sort = state.sort
                        )
                    }
                }else{
                    // The same test for senders: supplierPage 1 with 10 rows requests the next
                    // page, and with 6 rows it does not.
                    if(state.supplierPage * 10 <= state.countingByPartnerList.size){
                        getCountingByPartner(isNextPage = true)
                    }
                }
            }
            CountingContract.Event.OnRefresh -> {
                // A refresh for purchase orders changes State before reloading; for senders the
                // loading flag is REFRESHING.
                if(state.type == CountingContract.CountingType.PO){
                    setState(reduce(InceptionSerialCountingSelector(27)))
                    getCountingList(
                        keyword = state.keyword,
                        page = state.page,
                        sort = state.sort
                    )
                }else{
                    getCountingByPartner(
                        loading = Loading.REFRESHING
                    )
                }
            }
            is CountingContract.Event.OnSearch -> {
                // A purchase-order search goes through a change that also sets State before the
                // fetch; a sender search passes SEARCHING as its loading flag.
                if(state.type == CountingContract.CountingType.PO){
                    setState(reduce(CountingEventReducer(event, 3)))
                    getCountingList(
                        keyword = state.keyword,
                        page = state.page,
                        sort = state.sort
                    )
                }else{
                    setState(reduce(CountingEventReducer(event, 4)))
                    getCountingByPartner(
                        loading = Loading.SEARCHING
                    )
                }
            }
            CountingContract.Event.FetchData -> {
                // Both branches of FetchData reload the list for the current type, using the
                // current keyword and sort.
                if(state.type == CountingContract.CountingType.PO){
                    setState(reduce(CountingStateSelector(1)))
                    getCountingList(
                        keyword = state.keyword,
                        page = state.page,
                        sort = state.sort
                    )
                }else{
                    getCountingByPartner()
                }
            }
            CountingContract.Event.OnBackPressed -> {
                // Back navigation is sent as a one-off effect, not as a State change.
                setEffect(effect(IndexedActionProvider(10)))
            }
            is CountingContract.Event.OnSelectType -> {
                // The type is set first, so the test below already sees the new type; prefs keeps
                // it for the next start.
                setState(reduce(CountingEventReducer(event, 5)))
                prefs.countingType = event.type
                if(state.type == CountingContract.CountingType.PO){
                    setState(reduce(CountingStateSelector(1)))
                    getCountingList(
                        keyword = state.keyword,
                        page = state.page,
                        sort = state.sort
                    )
                }else{
                    getCountingByPartner()
                }
            }
            is CountingContract.Event.OnNavToCountingPartnerDetail -> {
                setEffect(effect(CountingEventAction(event, 1)))
            }
        }
    }

    /**
     * The cast is unchecked, so a function of another shape fails only when setState applies it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Function1<*, *>) = reducer as State.() -> State

    /**
     * Unchecked like reduce: a builder of the wrong type fails only when the effect is built.
     */
    @Suppress("UNCHECKED_CAST")
    private fun effect(builder: Function0<*>) = builder as () -> CountingContract.Effect

    // The state changes above, by name; the reducer classes of this package route to them.
    companion object {
        @JvmStatic
        fun `applyInitialSort$lambda$6`(sort: SortItem, state: State) = state.copy(sort = sort)

        /**
         * The type is forced when only one mode is enabled: sender on and purchase off gives
         * Sender, the reverse gives PO, and both on or both off keep the saved countingType.
         */
        @JvmStatic
        fun applyModel(viewModel: CountingViewModel, state: State): State {
            val prefs = viewModel.prefs
            return state.copy(
                warehouse = prefs.warehouse,
                type = if (prefs.countBySender && !prefs.countByPurchase) CountingContract.CountingType.Sender
                else if (!prefs.countBySender && prefs.countByPurchase) CountingContract.CountingType.PO
                else prefs.countingType,
                hasCountBySender = prefs.countBySender,
                hasCountByPurchase = prefs.countByPurchase
            )
        }

        @JvmStatic
        fun applyLoading(loading: Loading, state: State) = state.copy(loadingState = loading)

        /** The sender list starts over from its first page. */
        @JvmStatic
        fun `resetSupplierPage$lambda$18`(state: State) =
            state.copy(supplierPage = 1, countingByPartnerList = emptyList())

        /** The receipts list starts over from its first page, unfiltered. */
        @JvmStatic
        fun `resetKeywordAndLoading$lambda$20`(state: State) =
            state.copy(countingList = emptyList(), keyword = "", loadingState = Loading.LOADING, page = 1)

        /**
         * A new purchase-order sort empties the list and returns to page 1, so the next fetch
         * starts from the top.
         */
        @JvmStatic
        fun `selectSortWithLoading$lambda$29`(event: Event, state: State) = state.copy(
            sort = (event as Event.OnSelectSort).sort,
            countingList = emptyList(),
            page = 1,
            loadingState = Loading.LOADING
        )

        /**
         * Stores only the sender sort; resetting the page and list is left to
         * getCountingByPartner.
         */
        @JvmStatic
        fun `applySelectedSort$lambda$33`(event: Event, state: State) = state.copy(supplierSort = (event as Event.OnSelectSort).sort)

        @JvmStatic
        fun `showSortList$lambda$31`(event: Event, state: State) = state.copy(showSortList = (event as Event.OnShowSortList).show)

        /**
         * A new keyword starts the receipts list over from page 1 with an empty list.
         */
        @JvmStatic
        fun `searchingStateWithKeyword$lambda$15`(event: Event, state: State) = state.copy(
            keyword = (event as Event.OnSearch).keyword,
            page = 1,
            countingList = emptyList(),
            loadingState = Loading.SEARCHING
        )

        /**
         * Sets only the keyword, because the sender fetch manages its own page and list.
         */
        @JvmStatic
        fun `setSearchKeyword$lambda$49`(event: Event, state: State) = state.copy(keyword = (event as Event.OnSearch).keyword)

        @JvmStatic
        fun `selectCountingType$lambda$26`(event: Event, state: State) = state.copy(type = (event as Event.OnSelectType).type)

        /**
         * The back effect has no data, so it needs no event.
         */
        @JvmStatic
        fun provideEffect(): CountingContract.Effect = CountingContract.Effect.NavBack

        /**
         * An empty string stands for no error.
         */
        @JvmStatic
        fun `clearErrorMessage$lambda$9`(state: State) = state.copy(error = "")

        /**
         * The list and page are reset, so a refresh reloads from page 1.
         */
        @JvmStatic
        fun `refreshingState$lambda$11`(state: State) =
            state.copy(countingList = emptyList(), page = 1, loadingState = Loading.REFRESHING)

        /**
         * The page is raised before the fetch reads it: after page 2 the request asks for page 3.
         */
        @JvmStatic
        fun `loadingNextPage$lambda$13`(state: State) = state.copy(loadingState = Loading.LOADING, page = state.page + 1)

        /** No caller in this view model: a search's loading flag is cleared. */
        @JvmStatic
        fun `resetSearchLoading$lambda$16`(state: State) = state.copy(loadingState = Loading.NONE)

        /**
         * Adds one to supplierPage: page 1 becomes 2.
         */
        @JvmStatic
        fun `nextSupplierPage$lambda$23`(state: State) = state.copy(supplierPage = state.supplierPage.plus(1))

        /**
         * The event is cast to OnNavToReceivingDetail, so any other event type throws
         * ClassCastException.
         */
        @JvmStatic
        fun `navToReceivingDetailEffect$lambda$43`(event: Event): CountingContract.Effect =
            CountingContract.Effect.NavToReceivingDetail((event as Event.OnNavToReceivingDetail).receivingRow)

        /**
         * As above, the event must be OnNavToCountingPartnerDetail, or the cast throws.
         */
        @JvmStatic
        fun `navToPartnerDetailEffect$lambda$50`(event: Event): CountingContract.Effect =
            CountingContract.Effect.NavToCountingPartnerDetail((event as Event.OnNavToCountingPartnerDetail).row)

        /**
         * Mirrors the lockKeyboard value from Prefs into State.
         */
        @JvmStatic
        fun applyFlag(lock: Boolean, state: State) = state.copy(lockKeyboard = lock)

        /**
         * A throwable with no message is stored as an empty error, and loading returns to NONE.
         */
        @JvmStatic
        fun getCountingListApplyThrowable(throwable: Throwable, state: State) =
            state.copy(error = throwable.message ?: "", loadingState = Loading.NONE)

        @JvmStatic
        fun getCountingListUpdateState(state: State) = state.copy(loadingState = Loading.NONE)

        /**
         * Only the error text is set; the loading flag is left as the step before the when set it.
         */
        @JvmStatic
        fun getCountingListApplyError(error: BaseResult.Error, state: State) = state.copy(error = error.message)

        /** Pages are appended: callers clear the list and set page 1 before a first page. */
        @JvmStatic
        fun getCountingListApplySuccess(success: BaseResult.Success<ReceivingModel>, state: State) = state.copy(
            receivingModel = success.data,
            countingList = state.countingList + (success.data?.rows ?: emptyList()),
            rowCount = success.data?.total ?: 0
        )
    }

    override fun setInitState() = CountingContract.State()
}

/**
 * Groups the state changes of the sender fetch; its failure reuses the receipts-list change.
 */
object `CountingViewModel$getCountingByPartner$4$1` {
    // Loading must return to NONE here, or the guard in getCountingByPartner would block every
    // later partner request.
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State) =
        CountingViewModel.getCountingListApplyThrowable(throwable, state)
}

/**
 * The sender fetch's loading reset and error reuse the receipts-list changes; only success
 * differs.
 */
object `CountingViewModel$getCountingByPartner$4$2` {
    @JvmStatic
    fun updateState(state: State) = CountingViewModel.getCountingListUpdateState(state)

    @JvmStatic
    fun applyError(error: BaseResult.Error, state: State) = CountingViewModel.getCountingListApplyError(error, state)

    /**
     * Senders are appended with no model stored, and rowCount is the same field the receipts list
     * uses, so it holds the total of whichever fetch finished last.
     */
    @JvmStatic
    fun applySuccess(success: BaseResult.Success<ReceivingByPartnerModel>, state: State) = state.copy(
        countingByPartnerList = state.countingByPartnerList + (success.data?.rows ?: emptyList()),
        rowCount = success.data?.total ?: 0
    )
}
