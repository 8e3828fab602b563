/*
 * Runs the waybill screen on an event-to-reducer pattern: events set State through State.() ->
 * State functions, and two repository flows, the paged waybill list and the RS send, map their
 * results into State. Full reloads go through load, which cancels the tracked page request,
 * updates loading state and fetches. The next-page path instead calls getWaybills directly after
 * advancing the page. A send that RS accepts triggers a full reload, while a refusal keeps the
 * list. State must hold the wanted keyword, page and sort before getWaybills runs, because it
 * reads them then.
 */
package com.zalvovel.presentation.rs.viewmodels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.rs.RSRepository
import com.zalvovel.data.rs.models.WaybillInfoModel
import com.zalvovel.data.rs.models.WaybillInfoRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.rs.contracts.WaybillContract.Effect
import com.zalvovel.presentation.rs.contracts.WaybillContract.Event
import com.zalvovel.presentation.rs.contracts.WaybillContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The warehouse's waybills, searched, sorted and paged; a confirmed waybill is sent to RS and the
 * list loads again with its RS number.
 */
@Suppress("UNCHECKED_CAST")
class WaybillViewModel(
    private val repository: RSRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = ViewModelFactory(4).invoke() as State

    /**
     * Holds the latest list request. load cancels it, while getWaybills replaces it without
     * cancelling.
     */
    private var pageJob: Job? = null

    /**
     * Runs once. The preference collection lasts as long as viewModelScope, so later lockKeyboard
     * changes keep reaching State.
     */
    init {
        setState(ObjectStateReducer(4, this) as State.() -> State)
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateReducer(3, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    /**
     * Cancelling before the state change keeps an older page response from landing after the list
     * is reset for the new load.
     */
    private fun load(loading: Loading) {
        pageJob?.cancel()
        setState(LoadingStateReducer(loading, 5) as State.() -> State)
        getWaybills()
    }

    // Appends the state's page to the list.
    private fun getWaybills() {
        // There is no cancel here; the next-page path relies on OnReachEnd's NONE check to avoid
        // two list requests at once.
        pageJob = repository.getWaybills(state.keyword, state.page, state.sort.sort, state.sort.order.value)
            .catch { setSuspendedState(ErrorStateReducer(it, 13) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateReducerDispatcher(12) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(result, 14) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 13) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Sends one waybill by its waybillID; this flow is not kept in a Job, so each send runs on its
     * own.
     */
    private fun integrateWithRS(waybill: WaybillInfoRow) {
        repository.integrateWithRS(waybill.waybillID)
            .catch { setSuspendedState(ErrorStateReducer(it, 14) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateReducerDispatcher(13) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> if (result.data?.isSucceed == true) {
                        setSuspendedState(SuccessStateReducer(result, 15) as State.() -> State)
                        load(Loading.LOADING)
                    } else {
                        setSuspendedState(SuccessStateReducer(result, 16) as State.() -> State)
                    }
                    is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 14) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Loading events change state before fetching, because getWaybills reads keyword, page and
     * sort from State.
     */
    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> load(Loading.LOADING)
            Event.OnRefresh -> load(Loading.REFRESHING)
            // Worked example with a page size of 10: page 1 holding 10 rows passes 1 * 10 <= 10
            // and page 2 is fetched, while 7 rows mean the last page was short. Loading is set
            // before the page moves, so the NONE check keeps a second scroll to the end from
            // fetching the same page twice.
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                if (state.loadingState == Loading.NONE && state.page * RSRepository.PAGE_SIZE <= state.list.size) {
                    setState(LoadingStateReducer(Loading.LOADING, 4) as State.() -> State)
                    setState(StateTransformer(13) as State.() -> State)
                    getWaybills()
                }
            }
            is Event.OnSearch -> {
                // The reducer runs before load, so the fetch that load starts already uses the new
                // keyword.
                setState(WaybillEventReducer(event, 0) as State.() -> State)
                load(Loading.SEARCHING)
            }
            is Event.OnShowSortList -> setState(WaybillEventReducer(event, 1) as State.() -> State)
            is Event.ChangeSort -> {
                // The sort is stored first, and load then refetches with it.
                setState(SortItemReducer(event.sort, 1) as State.() -> State)
                load(Loading.LOADING)
            }
            is Event.OnSelect -> setState(WaybillEventReducer(event, 2) as State.() -> State)
            is Event.OnIntegrate -> {
                // State is updated for this waybill before the send starts.
                setState(WaybillEventReducer(event, 3) as State.() -> State)
                integrateWithRS(event.waybill)
            }
            Event.CloseError -> setState(StateTransformer(11) as State.() -> State)
            Event.CloseToast -> setState(StateTransformer(12) as State.() -> State)
            Event.OnNavBack -> setEffect { Effect.NavBack }
        }
    }

    companion object {

        /**
         * Returns a new default State each time it is called.
         */
        @JvmStatic
        fun `_get_viewModelFactory_$lambda$4`(): Any = State()

        /**
         * Copies the current warehouse from prefs and leaves every other field.
         */
        @JvmStatic
        fun h(viewModel: WaybillViewModel, state: State) = state.copy(warehouse = viewModel.prefs.warehouse)

        // The list from page 1.
        @JvmStatic
        fun `getWaybills$lambda$3$lambda$2`(loading: Loading, state: State) =
            state.copy(loadingState = loading, page = 1, list = listOf())

        /**
         * Changes only the loading kind; page and list stay, as needed when a next page is
         * fetched.
         */
        @JvmStatic
        fun `showLoading$lambda$14$lambda$13`(loading: Loading, state: State) = state.copy(loadingState = loading)

        /**
         * Stores the keyword alone; page and list are left for the reload to reset.
         */
        @JvmStatic
        fun e(event: Event, state: State) = state.copy(keyword = (event as Event.OnSearch).keyword)

        @JvmStatic
        fun k(event: Event, state: State) = state.copy(showSortList = (event as Event.OnShowSortList).show)

        @JvmStatic
        fun b(event: Event, state: State) = state.copy(selected = (event as Event.OnSelect).waybill)

        /**
         * Selecting for sending also raises isIntegrating, which the integrate-with-RS reducers
         * lower on a throw or on any result.
         */
        @JvmStatic
        fun f(event: Event, state: State) = state.copy(selected = (event as Event.OnIntegrate).waybill, isIntegrating = true)

        /**
         * Sets the sort and closes the sheet, nothing else.
         */
        @JvmStatic
        fun i(sort: SortItem, state: State) = state.copy(sort = sort, showSortList = false)

        @JvmStatic
        fun j(state: State) = state.copy(error = "")

        @JvmStatic
        fun g(state: State) = state.copy(toast = "")

        /**
         * Advances the page by one, for example 2 to 3; the rows loaded so far stay.
         */
        @JvmStatic
        fun m(state: State) = state.copy(page = state.page + 1)
    }
}

/**
 * Copies the keyboard preference into State unchanged.
 */
object `WaybillViewModel$3$1` {
    @JvmStatic
    fun a(lockKeyboard: Boolean, state: State) = state.copy(lockKeyboard = lockKeyboard)
}

/**
 * A thrown error ends whatever loading was shown and stores the message, or an empty string if it
 * has none.
 */
object `WaybillViewModel$getWaybills$3$1` {
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `WaybillViewModel$getWaybills$3$2` {
    @JvmStatic
    fun `emit$lambda$1`(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * Each page's rows go after the rows already listed; a null body adds nothing and sets
     * rowCount to 0.
     */
    @JvmStatic
    fun e(result: BaseResult.Success<WaybillInfoModel>, state: State) = state.copy(
        list = state.list + result.data?.rows.orEmpty(),
        rowCount = result.data?.total ?: 0
    )

    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

/**
 * A thrown send clears the integrating flag and keeps the waybill selected.
 */
object `WaybillViewModel$integrateWithRS$2$1` {
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) =
        state.copy(isIntegrating = false, error = throwable.message ?: "")
}

object `WaybillViewModel$integrateWithRS$2$2` {
    @JvmStatic
    fun `emit$lambda$1`(state: State) = state.copy(isIntegrating = false)

    /**
     * Messages are joined one per line, so ["Sent", "Saved"] gives "Sent\nSaved", and the
     * selection is cleared.
     */
    @JvmStatic
    fun e(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = result.data?.messages.orEmpty().joinToString("\n"), selected = null)

    // RS refused the waybill.
    @JvmStatic
    fun b(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(error = result.data?.messages.orEmpty().joinToString("\n"))

    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}
