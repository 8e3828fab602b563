package com.zalvovel.presentation.counting.viewmodels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.receiving.repository.ReceivingRepository
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.counting.contracts.CountingContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CountingViewModel(
    private val repository: ReceivingRepository,
    private val prefs: Prefs
): BaseViewModel<CountingContract.Event,CountingContract.State, CountingContract.Effect>() {
    /**
     * Restores the saved PO sort only when a matching entry exists in sortList; otherwise the
     * default sort from the initial state stays.
     */
    init {
        //set state prefs sort and order to state
        state.sortList.find {
            it.sort == prefs.countingSort
                    && it.order == Order.getFromValue(prefs.countingOrder)
        }?.let {
            setState(SortItemStateFunction(it, 1) as CountingContract.State.() -> CountingContract.State)
        }
        // When exactly one of countBySender and countByPurchase is on, that mode is forced. When
        // both or neither are on, the last type the user picked is used.
        setState {
            copy(
                warehouse = prefs.warehouse,
                type = if (prefs.countBySender && !prefs.countByPurchase) CountingContract.CountingType.Sender
                else if (!prefs.countBySender && prefs.countByPurchase) CountingContract.CountingType.PO
                else prefs.countingType,
                hasCountBySender = prefs.countBySender,
                hasCountByPurchase = prefs.countByPurchase
            )
        }
        // Collects for the whole life of viewModelScope, so the lockKeyboard state follows every
        // change in prefs.
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect {
                setSuspendedState {
                    copy(
                        lockKeyboard = it
                    )
                }
            }
        }
    }
    /**
     * Appends rows to countingList rather than replacing them, so callers clear the list and set
     * page 1 before fetching a first page.
     */
    private fun getCountingList(
        keyword:String = "",
        page:Int = 1,
        sort:SortItem
    ){
        viewModelScope.launch(Dispatchers.IO) {
            repository
                .getReceivingList(
                    keyword = keyword,
                    warehouseId = prefs.warehouse?.id ?: 0L,
                    page = page,
                    size = 10,
                    order = sort.order.value,
                    sortBy = sort.sort
                ).catch {
                    // Clears loading on failure so the spinner does not stay on.
                    setSuspendedState { copy(error = it.message ?: "", loadingState = Loading.NONE) }
                }.collect { response ->
                    setSuspendedState { copy(loadingState = Loading.NONE) }
                    when (response) {
                        is BaseResult.Error -> {
                            setSuspendedState {
                                copy(error = response.message)
                            }
                        }

                        is BaseResult.Success -> {
                            setSuspendedState {
                                copy(
                                    receivingModel = response.data,
                                    countingList = countingList + (response.data?.rows ?: emptyList()),
                                    rowCount = response.data?.total ?: 0
                                )
                            }
                        }

                        else -> Unit
                    }
                }
        }
    }
    fun getCountingByPartner(
        loading: Loading = Loading.LOADING,
        isNextPage: Boolean = false
    ){
        // Only one partner request runs at a time. Calls made while any load is in progress are
        // dropped, not queued.
        if(state.loadingState == Loading.NONE){
            setState { copy(loadingState = loading) }
            // A next page increments supplierPage and keeps the list. Any other call restarts at
            // page 1 with an empty list, because results are appended.
            if(isNextPage)
                setState {
                    copy(supplierPage = this.supplierPage.plus(1))
                }
            else setState(CountingStateSelector(0) as CountingContract.State.() -> CountingContract.State)
            viewModelScope.launch (Dispatchers.IO) {
                repository
                    .getReceivingByPartner(
                        warehouseId = prefs.warehouse?.id ?: 0L,
                        keyword = state.keyword,
                        page = state.supplierPage,
                        sort = state.supplierSort.sort,
                        order = state.supplierSort.order.value
                    ).catch {
                        // Loading must return to NONE here, or the guard above would block every
                        // later partner request.
                        setSuspendedState { copy(error = it.message ?: "", loadingState = Loading.NONE) }
                    }.collect{ response ->
                        setSuspendedState { copy(loadingState = Loading.NONE) }
                        when(response){
                            is BaseResult.Error -> {
                                setSuspendedState {
                                    copy(error = response.message)
                                }
                            }
                            is BaseResult.Success -> {
                                setSuspendedState {
                                    copy(
                                        countingByPartnerList = countingByPartnerList + (response.data?.rows ?: emptyList()),
                                        rowCount = response.data?.total ?: 0
                                    )
                                }
                            }
                            // Loading was already reset above, so an unauthorized reply only stops
                            // the spinner.
                            BaseResult.UnAuthorized -> Unit
                        }
                    }
            }
        }
    }
    override fun onEvent(event: CountingContract.Event) {
        when(event){
            is CountingContract.Event.OnNavToReceivingDetail -> {
                setEffect(CountingEventAction(event, 0) as () -> CountingContract.Effect)
            }
            CountingContract.Event.ClearError -> {
                setState {
                    copy(error = "")
                }
            }
            is CountingContract.Event.OnSelectSort -> {
                // Only the PO sort is written to prefs, so only it is restored by init.
                if(state.type == CountingContract.CountingType.PO){
                    prefs.countingSort = event.sort.sort
                    prefs.countingOrder = event.sort.order.value
                    setState {
                        copy(
                            sort = event.sort,
                            countingList = emptyList(),
                            page = 1,
                            loadingState = Loading.LOADING
                        )
                    }
                    getCountingList(
                        keyword = state.keyword,
                        page = state.page,
                        sort = event.sort
                    )
                }else{
                    setState { copy(
                        supplierSort = event.sort
                    ) }
                    // Called with default arguments, so it reloads from page 1.
                    getCountingByPartner()
                }
            }
            is CountingContract.Event.OnShowSortList -> {
                setState { copy(showSortList = event.show) }
            }
            CountingContract.Event.OnListEndReached -> {
                if(state.type == CountingContract.CountingType.PO){
                    // More pages are assumed while every requested page came back full (size 10).
                    // For example, page 2 with 20 rows loads page 3, but page 2 with 15 rows
                    // stops.
                    if(state.page * 10 <= state.countingList.size){
                        setState {
                            copy(
                                loadingState = Loading.LOADING,
                                page = page + 1
                            )
                        }
                        getCountingList(
                            keyword = state.keyword,
                            page = state.page,
                            sort = state.sort
                        )
                    }
                }else{
                    // Same full-page rule as PO. getCountingByPartner increments supplierPage
                    // itself.
                    if(state.supplierPage * 10 <= state.countingByPartnerList.size){
                        getCountingByPartner(isNextPage = true)
                    }
                }
            }
            CountingContract.Event.OnRefresh -> {
                if(state.type == CountingContract.CountingType.PO){
                    setState {
                        copy(
                            countingList = emptyList(),
                            page = 1,
                            loadingState = Loading.REFRESHING
                        )
                    }
                    getCountingList(
                        keyword = state.keyword,
                        page = state.page,
                        sort = state.sort
                    )
                }else{
                    // Without isNextPage this resets to page 1 and clears the partner list before
                    // reloading.
                    getCountingByPartner(
                        loading = Loading.REFRESHING
                    )
                }
            }
            is CountingContract.Event.OnSearch -> {
                if(state.type == CountingContract.CountingType.PO){
                    setState {
                        copy(
                            keyword = event.keyword,
                            page = 1,
                            countingList = emptyList(),
                            loadingState = Loading.SEARCHING
                        )
                    }
                    getCountingList(
                        keyword = state.keyword,
                        page = state.page,
                        sort = state.sort
                    )
                }else{
                    // The keyword is stored first because getCountingByPartner reads it from state
                    // rather than taking it as an argument.
                    setState {
                        copy(
                            keyword = event.keyword
                        )
                    }
                    getCountingByPartner(
                        loading = Loading.SEARCHING
                    )
                }
            }
            CountingContract.Event.FetchData -> {
                if(state.type == CountingContract.CountingType.PO){
                    // FetchData also clears any search keyword, so a fresh load shows the
                    // unfiltered list.
                    setState(CountingStateSelector(1) as CountingContract.State.() -> CountingContract.State)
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
                setEffect { CountingContract.Effect.NavBack }
            }
            is CountingContract.Event.OnSelectType -> {
                // The type is set before the branch below, so the branch fetches for the newly
                // selected type.
                setState {
                    copy(type = event.type)
                }
                // Saved so init can fall back to it when the sender and purchase flags do not
                // force a type.
                prefs.countingType = event.type
                if(state.type == CountingContract.CountingType.PO){
                    setState(CountingStateSelector(1) as CountingContract.State.() -> CountingContract.State)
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
                setEffect(CountingEventAction(event, 1) as () -> CountingContract.Effect)
            }
        }
    }

    companion object {
        @JvmStatic
        fun `applyInitialSort$lambda$6`(sort: SortItem, state: CountingContract.State) = state.copy(sort = sort)

        /** The sender list starts over from its first page. */
        @JvmStatic
        fun `resetSupplierPage$lambda$18`(state: CountingContract.State) =
            state.copy(supplierPage = 1, countingByPartnerList = emptyList())

        /** The receipts list starts over from its first page, unfiltered. */
        @JvmStatic
        fun `resetKeywordAndLoading$lambda$20`(state: CountingContract.State) =
            state.copy(countingList = emptyList(), keyword = "", loadingState = Loading.LOADING, page = 1)

        @JvmStatic
        fun `navToReceivingDetailEffect$lambda$43`(event: CountingContract.Event): CountingContract.Effect =
            CountingContract.Effect.NavToReceivingDetail((event as CountingContract.Event.OnNavToReceivingDetail).receivingRow)

        @JvmStatic
        fun `navToPartnerDetailEffect$lambda$50`(event: CountingContract.Event): CountingContract.Effect =
            CountingContract.Effect.NavToCountingPartnerDetail((event as CountingContract.Event.OnNavToCountingPartnerDetail).row)
    }

    override fun setInitState() = CountingContract.State()
}
