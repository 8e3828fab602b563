/*
 * Keeps a searchable, paged list of shippings for the warehouse held in prefs, loaded through
 * ShippingRepository.getShippingSerialList. Every load goes through getList, which cancels the
 * request before it and appends the page's rows to state.list, so callers must put page and
 * keyword into state first. The companion's reducers either start the list over at page 1 with an
 * empty list (stateReducer2, or reduceEvent for a search) or move to the next page. Navigation
 * leaves as one-shot effects, and the keyboard-lock preference is copied into state for the
 * screen's lifetime.
 */
package com.zalvovel.presentation.shipping.viewmodels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.shipping.ShippingRepository
import com.zalvovel.data.shipping.models.ShippingSerialModel
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract.Effect
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract.Event
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The shippings whose products are dispatched by serial number, searched and paged; a tapped one opens
 * its lines.
 */
@Suppress("UNCHECKED_CAST")
class ShippingSerialViewModel(
    private val repository: ShippingRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = InitialStateProvider(4).invoke() as State

    init {
        setState(ContextEventReducer(7, this) as State.() -> State)
        // Collected until viewModelScope ends, and each emitted value goes into state, so a later
        // change of the preference reaches an open screen.
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateFunction1(3, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    /**
     * The one page request in flight, kept so that the next getList can cancel it.
     */
    private var listJob: Job? = null

    // Appends the state's page to the list.
    private fun getList() {
        // Cancelling first keeps an older page, such as one for the previous keyword, from being
        // appended after the list was emptied.
        listJob?.cancel()
        // A missing warehouse sends id 0. The catch sits before onEach, so it covers failures of
        // the repository flow but not exceptions thrown by the reducers below it.
        listJob = repository.getShippingSerialList(state.warehouse?.id ?: 0, state.keyword, state.page)
            .catch { setSuspendedState(ThrowableStateFunction1(it, 8) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(ShippingStateMapFunction1(8) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(result, 11) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(result, 8) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    private fun reload(loading: Loading) {
        // Both updates happen before getList, which reads page and keyword from state when it
        // builds the request.
        setState(ShippingStateFunction1(13) as State.() -> State)
        setState(LoadingStateFunction1(loading, 4) as State.() -> State)
        getList()
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> reload(Loading.LOADING)
            Event.OnRefresh -> reload(Loading.REFRESHING)
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                if (state.loadingState == Loading.NONE && state.page * ShippingRepository.PAGE_SIZE <= state.list.size) {
                    setState(ShippingStateFunction1(11) as State.() -> State)
                    getList()
                }
            }
            is Event.OnSearch -> {
                // The search goes into state before getList reads it, and getList cancels the
                // request still running.
                setState(ContextEventReducer(6, event) as State.() -> State)
                getList()
            }
            Event.CloseError -> setState(ShippingStateFunction1(12) as State.() -> State)
            // Both leave the screen through a one-shot effect instead of a state change.
            Event.OnNavBack, is Event.OnShippingClick -> setEffect(UiEventThunk(event, 1) as () -> Effect)
        }
    }

    companion object {
        @JvmStatic
        fun provideValue(): Any = State()

        @JvmStatic
        fun reduceWithViewModel(viewModel: ShippingSerialViewModel, state: State): Any =
            state.copy(warehouse = viewModel.prefs.warehouse)

        @JvmStatic
        fun reduceEvent(event: Event, state: State): Any = state.copy(
            keyword = (event as Event.OnSearch).keyword,
            page = 1,
            list = emptyList(),
            loadingState = Loading.SEARCHING
        )

        @JvmStatic
        fun loadingReducer(loading: Loading, state: State): Any = state.copy(loadingState = loading)

        @JvmStatic
        fun stateReducer0(state: State): Any = state.copy(page = state.page + 1, loadingState = Loading.LOADING)

        @JvmStatic
        fun stateReducer1(state: State): Any = state.copy(error = "")

        @JvmStatic
        fun stateReducer2(state: State): Any = state.copy(page = 1, list = emptyList())

        @JvmStatic
        fun fromEvent(event: Event): Any = when (event) {
            is Event.OnShippingClick -> Effect.NavToDetail(event.shipping)
            else -> Effect.NavBack
        }
    }
}

object `ShippingSerialViewModel$2$1` {
    @JvmStatic
    fun flagReducer(lockKeyboard: Boolean, state: State): Any = state.copy(lockKeyboard = lockKeyboard)
}

object `ShippingSerialViewModel$getList$4$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `ShippingSerialViewModel$getList$4$2` {
    /**
     * Ends loading, which lets OnReachEnd ask for the next page again.
     */
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ShippingSerialModel>, state: State): Any =
        state.copy(list = state.list + result.data?.rows.orEmpty())

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.copy(error = result.message)
}
