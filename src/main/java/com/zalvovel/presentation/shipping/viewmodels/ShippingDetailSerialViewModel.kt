/*
 * Drives the list of product lines for one serial shipping. getList fetches one page for the
 * keyword and page held in state and appends it to detailList. OnSearch, refreshes and reaching
 * the end change keyword or page first and then call getList, and each result is folded into State
 * by the companion's reducers and the objects after the class. The keyboard-lock preference is
 * mirrored into state for the view model's lifetime, and going back or opening a line's serials
 * goes out as an Effect.
 */
package com.zalvovel.presentation.shipping.viewmodels

import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.shipping.ShippingRepository
import com.zalvovel.data.shipping.models.ShippingDetailSerialModel
import com.zalvovel.data.shipping.models.ShippingSerialRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract.Effect
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract.Event
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The product lines of one serial shipping, searched and paged; a tapped line opens its serials.
 */
@Suppress("UNCHECKED_CAST")
class ShippingDetailSerialViewModel(
    private val shippingRowToDetail: ShippingSerialRow,
    private val shippingRepository: ShippingRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = InitialStateProvider(2).invoke() as State

    /**
     * The keyboard-lock preference is collected in viewModelScope, so lockKeyboard follows each
     * value it emits until the view model is cleared.
     */
    init {
        setState(ContextEventReducer(3, this) as State.() -> State)
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateFunction1(1, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    /**
     * The page request being collected; it is kept so that a newer request can cancel it.
     */
    private var listJob: Job? = null

    // Appends the state's page to the list.
    private fun getList() {
        // Cancelling the running request keeps a page for an earlier keyword from being appended
        // after a new search has cleared the list.
        listJob?.cancel()
        // Both keyword and page are read from state at call time.
        listJob = shippingRepository.getShippingDetailSerialList(shippingRowToDetail.shippingID, state.keyword, state.page)
            .catch { setSuspendedState(ThrowableStateFunction1(it, 3) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(ShippingStateMapFunction1(3) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(result, 5) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(result, 3) as State.() -> State)
                    // An unauthorized result adds no further state change here.
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    private fun reload(loading: Loading) {
        setState(ShippingStateFunction1(3) as State.() -> State)
        setState(LoadingStateFunction1(loading, 1) as State.() -> State)
        getList()
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> reload(Loading.LOADING)
            Event.OnRefresh -> reload(Loading.REFRESHING)
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                if (state.loadingState == Loading.NONE && state.page * ShippingRepository.PAGE_SIZE <= state.detailList.size) {
                    // Reached when, for example, page 1 holds exactly 10 rows, so page 2 is
                    // requested; 9 rows means the end was reached.
                    setState(ShippingStateFunction1(1) as State.() -> State)
                    getList()
                }
            }
            is Event.OnSearch -> {
                // A search skips the loading check; the new request cancels any page still
                // loading.
                setState(ContextEventReducer(4, event) as State.() -> State)
                getList()
            }
            Event.CloseError -> setState(ShippingStateFunction1(2) as State.() -> State)
            Event.OnNavBack, is Event.OnShippingDetailClick -> setEffect(UiEventThunk(event, 0) as () -> Effect)
        }
    }

    companion object {
        @JvmStatic
        fun provideValue(): Any = State()

        @JvmStatic
        fun reduceWithViewModel(viewModel: ShippingDetailSerialViewModel, state: State): Any =
            state.copy(shipping = viewModel.shippingRowToDetail, warehouse = viewModel.prefs.warehouse)

        /**
         * A new keyword restarts paging at page 1 with an empty list and Loading.SEARCHING, so the
         * next getList fills the list from scratch.
         */
        @JvmStatic
        fun reduceEvent(event: Event, state: State): Any = state.copy(
            keyword = (event as Event.OnSearch).keyword,
            page = 1,
            detailList = emptyList(),
            loadingState = Loading.SEARCHING
        )

        @JvmStatic
        fun loadingReducer(loading: Loading, state: State): Any = state.copy(loadingState = loading)

        /**
         * Next page with loading set; OnReachEnd's Loading.NONE check then blocks a second request
         * until this one ends.
         */
        @JvmStatic
        fun stateReducer0(state: State): Any = state.copy(page = state.page + 1, loadingState = Loading.LOADING)

        @JvmStatic
        fun stateReducer1(state: State): Any = state.copy(error = "")

        /**
         * Back to page 1 with nothing loaded, which getList needs before a fresh fetch because it
         * appends.
         */
        @JvmStatic
        fun stateReducer2(state: State): Any = state.copy(page = 1, detailList = emptyList())

        /**
         * A tapped line navigates to its serials; any other event passed in becomes NavBack.
         */
        @JvmStatic
        fun fromEvent(event: Event): Any = when (event) {
            is Event.OnShippingDetailClick -> Effect.NavToSerials(event.shippingDetail)
            else -> Effect.NavBack
        }
    }
}

/**
 * Mirrors each keyboard-lock value into state.
 */
object `ShippingDetailSerialViewModel$2$1` {
    @JvmStatic
    fun flagReducer(lockKeyboard: Boolean, state: State): Any = state.copy(lockKeyboard = lockKeyboard)
}

/**
 * A thrown failure ends loading and shows the exception's message, or an empty string when it has
 * none.
 */
object `ShippingDetailSerialViewModel$getList$4$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `ShippingDetailSerialViewModel$getList$4$2` {
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(loadingState = Loading.NONE)

    /**
     * Appends the page's rows; null data adds none, so the next end-of-list size check fails.
     */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ShippingDetailSerialModel>, state: State): Any =
        state.copy(detailList = state.detailList + result.data?.rows.orEmpty())

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.copy(error = result.message)
}
