/*
 * Runs the RS integration screen as a reducer-style view model: each event either updates State
 * through setState with a State.() -> State function or, for back navigation, emits an effect. The
 * invoice list, the driver lookup and the driver update are three repository flows collected in
 * viewModelScope. Each one catches thrown errors and maps BaseResult.Success and Error into state,
 * while UnAuthorized changes nothing in the when. Only the list request is kept in a Job and
 * cancelled when another starts. Paging fields must be set before getPODInvoice runs, because it
 * reads keyword, page and sort from the current state.
 */
package com.zalvovel.presentation.rs.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.rs.RSRepository
import com.zalvovel.data.rs.models.PODInvoiceModel
import com.zalvovel.data.shipping.models.DriverModel
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract.Effect
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract.Event
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The POD invoices waiting for RS, searched, sorted and paged. A tapped invoice opens its driver
 * sheet: a driver code fills the driver's name and car from the server, and the confirmed driver
 * registers the invoice with RS, which takes it off the list.
 */
@Suppress("UNCHECKED_CAST")
class RSIntegrationViewModel(
    private val repository: RSRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    /**
     * The starting State comes from ViewModelFactory, and init adjusts it before any event
     * arrives.
     */
    override fun setInitState(): State = ViewModelFactory(3).invoke() as State

    /**
     * Runs once per view model. The lockKeyboard collection lives in viewModelScope, so every
     * later change of the preference reaches State until the view model is cleared.
     */
    init {
        setState(RSIntegrationModelReducer(this, 0) as State.() -> State)
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateReducer(2, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    /**
     * Only getPODInvoice assigns this, so at most one tracked list request exists; the driver
     * lookup and update flows are not kept here.
     */
    private var podInvoiceJob: Job? = null

    // Appends the state's page to the list.
    private fun getPODInvoice() {
        // A search, sort or refresh empties the list before calling here. Without this cancel, a
        // slow response for the old query could still append its rows to the new list.
        podInvoiceJob?.cancel()
        // Keyword, page and sort are read at call time, so callers change them first;
        // sort.order.value is what the repository gets as the order.
        podInvoiceJob = repository.getPODInvoice(state.keyword, state.page, state.sort.sort, state.sort.order.value)
            .catch { setSuspendedState(ErrorStateReducer(it, 11) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateReducerDispatcher(9) as State.() -> State)
                // Each emission first passes through the step above, and then a Success or Error
                // result is written into state.
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(result, 12) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 11) as State.() -> State)
                    // UnAuthorized leaves state as the step above set it; this view model does
                    // nothing else with it.
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The code is trimmed, so spaces typed or scanned around it do not reach the server; no check
     * is made here for an empty code.
     */
    private fun getDriverInfo() {
        repository.getDriverInfo(state.driverCode.text.trim())
            .catch { setSuspendedState(ErrorStateReducer(it, 10) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateReducerDispatcher(8) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> setSuspendedState(ObjectStateReducer(0, result.data) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 10) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Registers the selected invoice's driver. All four text fields are trimmed before sending, so
     * " AB 123 " goes out as "AB 123".
     */
    private fun updateDriver() {
        // Without a selected invoice the confirm does nothing, and isSaving is not touched.
        val invoice = state.selected ?: return
        // isSaving is raised before the request starts; lowering it is left to the reducers that
        // run on a throw or on a result.
        setState { copy(isSaving = true) }
        repository.updateDriver(
            invoice.pODInvoiceID, state.driverCode.text.trim(), state.driverName.text.trim(),
            state.carNumber.text.trim(), state.phone.text.trim()
        ).catch {
            setSuspendedState(ErrorStateReducer(it, 12) as State.() -> State)
        }.onEach { result ->
            setSuspendedState(StateReducerDispatcher(10) as State.() -> State)
            when (result) {
                is BaseResult.Success -> {
                    setSuspendedState(SuccessStateReducer(result, 13) as State.() -> State)
                    // Only a result whose data says isSucceed true leads to the reset and reload.
                    // A false or missing flag leaves the selection and the list as they are.
                    if (result.data?.isSucceed == true) {
                        setSuspendedState(StateReducerDispatcher(11) as State.() -> State)
                        // The reset above must run first, because getPODInvoice reads page and
                        // keyword from state at call time; it also cancels any list request still
                        // running.
                        getPODInvoice()
                    }
                }
                is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 12) as State.() -> State)
                BaseResult.UnAuthorized -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Events that start loading update state first and only then call the repository, since the
     * fetch functions read their arguments from state.
     */
    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                setState(RSIntegrationModelReducer(this, 1) as State.() -> State)
                getPODInvoice()
            }
            Event.OnRefresh -> {
                setState(StateTransformer(9) as State.() -> State)
                getPODInvoice()
            }
            // Worked example with a page size of 10: on page 2 with 20 rows loaded, 2 * 10 <= 20
            // passes and page 3 is requested; with 17 rows the last page was short, so nothing
            // more is fetched. The NONE check blocks this while any other load is shown.
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                if (state.loadingState == Loading.NONE && state.page * RSRepository.PAGE_SIZE <= state.list.size) {
                    setState(StateTransformer(10) as State.() -> State)
                    getPODInvoice()
                }
            }
            is Event.OnSearch -> {
                setState(RSIntegrationEventReducer(event, 0) as State.() -> State)
                getPODInvoice()
            }
            is Event.OnShowSortList -> setState(RSIntegrationEventReducer(event, 1) as State.() -> State)
            is Event.ChangeSort -> {
                setState(SortItemReducer(event.sort, 0) as State.() -> State)
                getPODInvoice()
            }
            is Event.OnSelect -> setState(RSIntegrationEventReducer(event, 2) as State.() -> State)
            is Event.OnDriverCodeChange -> setState(RSIntegrationEventReducer(event, 3) as State.() -> State)
            is Event.OnDriverNameChange -> setState(RSIntegrationEventReducer(event, 4) as State.() -> State)
            is Event.OnCarNumberChange -> setState(RSIntegrationEventReducer(event, 5) as State.() -> State)
            is Event.OnPhoneChange -> setState(RSIntegrationEventReducer(event, 6) as State.() -> State)
            // The flag is set before the lookup starts. getDriverInfo's flow is not kept in a Job,
            // so each tap starts its own lookup.
            Event.OnFindDriver -> {
                setState(RSIntegrationEventReducer(event, 7) as State.() -> State)
                getDriverInfo()
            }
            Event.OnConfirm -> updateDriver()
            Event.CloseError -> setState(StateTransformer(7) as State.() -> State)
            Event.CloseToast -> setState(StateTransformer(8) as State.() -> State)
            Event.OnNavBack -> setEffect { Effect.NavBack }
        }
    }

    companion object {

        /**
         * Returns a brand new default State each time it is called.
         */
        @JvmStatic
        fun `_get_viewModelFactory_$lambda$5`(): Any = State()

        /**
         * Copies only the current warehouse from prefs; every other field is kept.
         */
        @JvmStatic
        fun l(viewModel: RSIntegrationViewModel, state: State) = state.copy(warehouse = viewModel.prefs.warehouse)

        // The first load starts over; the warehouse is read again, as it may have been switched.
        @JvmStatic
        fun b(viewModel: RSIntegrationViewModel, state: State) = state.copy(
            loadingState = Loading.LOADING,
            page = 1,
            list = listOf(),
            warehouse = viewModel.prefs.warehouse
        )

        /**
         * A search starts over: the keyword is stored, loadingState becomes SEARCHING, and page
         * and list reset so rows for the old keyword are not mixed in.
         */
        @JvmStatic
        fun h(event: Event, state: State) = state.copy(
            keyword = (event as Event.OnSearch).keyword,
            loadingState = Loading.SEARCHING,
            page = 1,
            list = listOf()
        )

        @JvmStatic
        fun p(event: Event, state: State) = state.copy(showSortList = (event as Event.OnShowSortList).show)

        // The sheet opens with the driver the invoice already names, if any.
        @JvmStatic
        fun f(event: Event, state: State): State {
            val invoice = (event as Event.OnSelect).invoice
            return state.copy(
                selected = invoice,
                driverCode = TextFieldValue(invoice?.driverPersonalNumber.orEmpty()),
                driverName = TextFieldValue(""),
                carNumber = TextFieldValue(""),
                phone = TextFieldValue("")
            )
        }

        /**
         * The field handlers keep the whole TextFieldValue, so cursor and selection survive;
         * trimming happens only when the values are sent.
         */
        @JvmStatic
        fun j(event: Event, state: State) = state.copy(driverCode = (event as Event.OnDriverCodeChange).value)

        @JvmStatic
        fun n(event: Event, state: State) = state.copy(driverName = (event as Event.OnDriverNameChange).value)

        @JvmStatic
        fun e(event: Event, state: State) = state.copy(carNumber = (event as Event.OnCarNumberChange).value)

        @JvmStatic
        fun q(event: Event, state: State) = state.copy(phone = (event as Event.OnPhoneChange).value)

        /**
         * True only for OnFindDriver itself; any other event passed here clears the flag.
         */
        @JvmStatic
        fun c(event: Event, state: State) = state.copy(isFindingDriver = event == Event.OnFindDriver)

        /**
         * A new sort closes the sort sheet and starts the list over at page 1, so rows sorted the
         * old way are not merged with new ones.
         */
        @JvmStatic
        fun o(sort: SortItem, state: State) = state.copy(
            sort = sort,
            showSortList = false,
            loadingState = Loading.LOADING,
            page = 1,
            list = listOf()
        )

        @JvmStatic
        fun g(state: State) = state.copy(error = "")

        @JvmStatic
        fun i(state: State) = state.copy(toast = "")

        /**
         * Refresh resets paging like a search but keeps keyword and sort; for example, page 3 with
         * 30 rows becomes page 1 with none.
         */
        @JvmStatic
        fun k(state: State) = state.copy(loadingState = Loading.REFRESHING, page = 1, list = listOf())

        /**
         * Moves to the next page, for example 2 to 3, and sets LOADING. The rows stay, since the
         * next page is appended to them.
         */
        @JvmStatic
        fun d(state: State) = state.copy(loadingState = Loading.LOADING, page = state.page + 1)
    }
}

/**
 * Mirrors the keyboard preference into state unchanged.
 */
object `RSIntegrationViewModel$3$1` {
    @JvmStatic
    fun a(lockKeyboard: Boolean, state: State) = state.copy(lockKeyboard = lockKeyboard)
}

/**
 * A thrown error ends any kind of loading and stores its message, or an empty string when the
 * throwable has none.
 */
object `RSIntegrationViewModel$getPODInvoice$1$1` {
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

/**
 * Clears the loading kind, whatever it was: LOADING, SEARCHING or REFRESHING.
 */
object `RSIntegrationViewModel$getPODInvoice$1$2` {
    @JvmStatic
    fun `emit$lambda$1`(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * New rows go after those already shown. A null body adds none and sets rowCount to 0;
     * otherwise rowCount is the server's total, not list.size.
     */
    @JvmStatic
    fun e(result: BaseResult.Success<PODInvoiceModel>, state: State) = state.copy(
        list = state.list + result.data?.rows.orEmpty(),
        rowCount = result.data?.total ?: 0
    )

    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

/**
 * A thrown lookup clears the finding flag and keeps the fields as typed.
 */
object `RSIntegrationViewModel$getDriverInfo$1$1` {
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) =
        state.copy(isFindingDriver = false, error = throwable.message ?: "")
}

object `RSIntegrationViewModel$getDriverInfo$1$2` {
    @JvmStatic
    fun `emit$lambda$1`(state: State) = state.copy(isFindingDriver = false)

    // The found driver's name and car; what the server does not know stays as typed.
    @JvmStatic
    fun a(driver: DriverModel?, state: State) = state.copy(
        driverName = driver?.driverName?.let { TextFieldValue(it) } ?: state.driverName,
        carNumber = driver?.carNumber?.let { TextFieldValue(it) } ?: state.carNumber
    )

    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

/**
 * A thrown update ends saving and stores the message; selected stays set, so the same invoice can
 * be confirmed again.
 */
object `RSIntegrationViewModel$updateDriver$2$1` {
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) =
        state.copy(isSaving = false, error = throwable.message ?: "")
}

object `RSIntegrationViewModel$updateDriver$2$2` {
    @JvmStatic
    fun `emit$lambda$1`(state: State) = state.copy(isSaving = false)

    /**
     * RS's messages are joined one per line, so ["Saved", "Sent"] becomes "Saved\nSent". That text
     * is a toast when isSucceed is true and an error otherwise, including when data is null, where
     * it is empty.
     */
    @JvmStatic
    fun b(result: BaseResult.Success<ResultMessageModel>, state: State): State {
        val messages = result.data?.messages.orEmpty().joinToString("\n")
        return if (result.data?.isSucceed == true) state.copy(toast = messages) else state.copy(error = messages)
    }

    // The registered invoice leaves the list, which loads again from page 1.
    @JvmStatic
    fun `emit$lambda$2`(state: State) = state.copy(
        selected = null,
        loadingState = Loading.LOADING,
        page = 1,
        list = listOf()
    )

    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}
