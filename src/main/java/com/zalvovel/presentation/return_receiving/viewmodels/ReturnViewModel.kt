/*
 * Runs the returns screen for the warehouse held in Prefs. onEvent turns each UI event into State
 * changes through setState and starts ReturnRepository flows for the paged return list, the
 * customer and owner pick lists, and add or delete requests. Each flow is collected in
 * viewModelScope, and every emitted result, as well as any error caught by catch, is folded into
 * State with setSuspendedState. A successful add or delete ends in reload. Paged lists grow by
 * appending each new page, and the State copies that set page 1 also empty the list, so a new
 * first page never joins old rows. The companion and the objects after the class hold the State
 * copies these steps apply.
 */
package com.zalvovel.presentation.return_receiving.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.return_receiving.ReturnRepository
import com.zalvovel.data.return_receiving.models.CustomerModel
import com.zalvovel.data.return_receiving.models.OwnerInfoModel
import com.zalvovel.data.return_receiving.models.ReturnListModel
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract.Effect
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract.Event
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The warehouse's returns: the list, creating a return for a customer and an owner, and deleting
 * one.
 */
@Suppress("UNCHECKED_CAST")
class ReturnViewModel(
    private val prefs: Prefs,
    private val repository: ReturnRepository
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = InitialStateSupplier(1).invoke() as State

    init {
        setState(ViewModelReducer(2, this) as State.() -> State)
        // The keyboard-lock preference is collected for the view model's whole lifetime, and each
        // value it emits is written into State through setSuspendedState.
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateReducer(1, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    /**
     * The running list request, kept so that the next getList can cancel it; it stays null until
     * the first request.
     */
    private var listJob: Job? = null

    /**
     * Loads one page of returns for the warehouse, keyword, page and sort that State holds when
     * the call is made, so callers must change those fields before calling this.
     */
    private fun getList() {
        // Without a warehouse no request is made: the error is shown and loadingState goes back to
        // NONE so that no spinner stays up.
        val warehouseId = state.warehouse?.id
            ?: return setState { copy(error = "Select a warehouse first", loadingState = Loading.NONE) }
        // Cancelling the previous collection stops an older, slower page from appending its rows
        // after a newer search, sort or refresh has already emptied the list.
        listJob?.cancel()
        listJob = repository.getList(warehouseId, state.keyword, state.page, state.sort.sort, state.sort.order.value)
            .catch { setSuspendedState(ThrowableErrorReducer(it, 7) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateTransformer(5) as State.() -> State)
                // The kind of result picks the reducer; UnAuthorized gets no State change of its
                // own here.
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessResultReducer(result, 11) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ErrorResultReducer(result, 7) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Loads the customer pick-list page held in customerPage with an empty keyword, so the whole
     * list is paged rather than filtered.
     */
    private fun getCustomerList() {
        repository.getCustomerList("", state.customerPage)
            .catch { setSuspendedState(ThrowableErrorReducer(it, 6) as State.() -> State) }
            .onEach { result ->
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessResultReducer(result, 10) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ErrorResultReducer(result, 6) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Works like getCustomerList but for owners, paged by ownerPage, with one more step after each
     * result.
     */
    private fun getOwnerInfoList() {
        repository.getOwnerInfoList("", state.ownerPage)
            .catch { setSuspendedState(ThrowableErrorReducer(it, 8) as State.() -> State) }
            .onEach { result ->
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessResultReducer(result, 12) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ErrorResultReducer(result, 8) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
                // This step runs after every result, whatever its kind, including Error and
                // UnAuthorized, and after the list update above.
                setSuspendedState(ViewModelReducer(0, result) as State.() -> State)
            }.launchIn(viewModelScope)
    }

    /**
     * Creates a return from the add form. The checks run in the order customer, owner, warehouse
     * and then isSaving, and the first one that fails ends the call.
     */
    private fun add() {
        val customer = state.selectedCustomer ?: return setState { copy(error = "Select the customer") }
        val owner = state.selectedOwner ?: return setState { copy(error = "Select the owner") }
        // A missing warehouse ends the call without any message.
        val warehouseId = state.warehouse?.id ?: return
        // While a save is marked as running, further taps start no second request.
        if (state.isSaving) return
        setState(StateTransformer(21) as State.() -> State)
        // Reference and invoice are trimmed, so "  A12 " is sent as "A12"; selectedDate is sent
        // exactly as held, which s sets to "" when the sheet opens.
        repository.add(
            warehouseId, customer.partnerID, owner.ownerInfoID,
            state.reference.text.trim(), state.invoice.text.trim(), state.selectedDate
        ).catch { setSuspendedState(ThrowableErrorReducer(it, 4) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateTransformer(3) as State.() -> State)
                // A Success counts only when isSucceed is true. A Success with false or with no
                // data is turned into an Error by refused, so its message takes the same error
                // path as a transport error.
                when (result) {
                    is BaseResult.Success -> if (result.data?.isSucceed == true) {
                        setSuspendedState(SuccessResultReducer(result, 6) as State.() -> State)
                        setSuspendedState(SuccessResultReducer(result, 7) as State.() -> State)
                        // The list is loaded again so that the new return shows up.
                        reload()
                    } else {
                        setSuspendedState(ErrorResultReducer(refused(result.data), 4) as State.() -> State)
                    }
                    is BaseResult.Error -> setSuspendedState(ErrorResultReducer(result, 4) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Deletes the row chosen earlier through OnSelectForDelete. Nothing happens when no row was
     * chosen or while a delete is marked as running.
     */
    private fun delete() {
        val row = state.selectedForDelete ?: return
        if (state.isDeleting) return
        setState(StateTransformer(22) as State.() -> State)
        repository.delete(row)
            .catch { setSuspendedState(ThrowableErrorReducer(it, 5) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateTransformer(4) as State.() -> State)
                // Handled as in add: isSucceed false or missing data goes through refused into the
                // error path.
                when (result) {
                    is BaseResult.Success -> if (result.data?.isSucceed == true) {
                        setSuspendedState(SuccessResultReducer(result, 8) as State.() -> State)
                        setSuspendedState(SuccessResultReducer(result, 9) as State.() -> State)
                        // The list is fetched again after the deleted row has been handled.
                        reload()
                    } else {
                        setSuspendedState(ErrorResultReducer(refused(result.data), 5) as State.() -> State)
                    }
                    is BaseResult.Error -> setSuspendedState(ErrorResultReducer(result, 5) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The setState must come before getList, because getList reads keyword, page and sort from
     * State when it is called.
     */
    private fun reload() {
        setState(StateTransformer(20) as State.() -> State)
        getList()
    }

    override fun onEvent(event: Event) {
        when (event) {
            // Opening the screen loads the return list, and both pick lists restart at page 1
            // before their first request, so their results replace old rows instead of extending
            // them.
            Event.FetchData -> {
                reload()
                setState { copy(customerPage = 1, ownerPage = 1) }
                getCustomerList()
                getOwnerInfoList()
            }
            Event.OnRefresh -> {
                setState(StateTransformer(18) as State.() -> State)
                getList()
            }
            // The Loading.NONE check asks for no next page while any load is running, so reaching
            // the end once asks only once. If PAGE_SIZE is 10, page 2 with 20 rows gives 20 <= 20
            // and loads page 3, while 17 rows gives 20 > 17, so the end has been reached.
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                if (state.loadingState == Loading.NONE && state.page * ReturnRepository.PAGE_SIZE <= state.list.size) {
                    setState(StateTransformer(19) as State.() -> State)
                    getList()
                }
            }
            Event.OnNavBack -> setEffect { Effect.NavBack }
            Event.CloseError -> setState(StateTransformer(16) as State.() -> State)
            Event.CloseToast -> setState(StateTransformer(17) as State.() -> State)
            is Event.OnSearch -> {
                // The keyword must be stored before getList reads it from State.
                setState(ReturnEventReducer(event, 0) as State.() -> State)
                getList()
            }
            is Event.ShowSortList -> setState(ReturnEventReducer(event, 1) as State.() -> State)
            is Event.OnSortChange -> {
                // The new sort must be stored before getList reads it from State.
                setState(SortItemReducer(event.sort, 1) as State.() -> State)
                getList()
            }
            is Event.OnOpen -> setEffect { Effect.NavToDetail(event.row) }
            is Event.OnSelectForDelete -> setState(ReturnEventReducer(event, 2) as State.() -> State)
            // delete reads the row from selectedForDelete, so OnSelectForDelete must come first.
            Event.OnConfirmDelete -> delete()
            is Event.ShowAdd -> setState(ReturnEventReducer(event, 3) as State.() -> State)
            is Event.ShowCustomerList -> setState(ReturnEventReducer(event, 4) as State.() -> State)
            is Event.OnSelectCustomer -> setState(ReturnEventReducer(event, 5) as State.() -> State)
            // The lists come 10 rows a page; only a full last page can have a next one.
            Event.OnReachEndCustomers -> if (state.customerPage * ReturnRepository.PAGE_SIZE <= state.customerList.size) {
                // The page is advanced before the fetch because getCustomerList reads customerPage
                // from State. If PAGE_SIZE is 10, page 1 holding 10 customers gives 10 <= 10, so
                // page 2 is requested.
                setState { copy(customerPage = customerPage + 1) }
                getCustomerList()
            }
            is Event.ShowOwnerList -> setState(ReturnEventReducer(event, 6) as State.() -> State)
            is Event.OnSelectOwner -> setState(ReturnEventReducer(event, 7) as State.() -> State)
            Event.OnReachEndOwners -> if (state.ownerPage * ReturnRepository.PAGE_SIZE <= state.ownerList.size) {
                // Same rule for owners, which are read from ownerPage.
                setState { copy(ownerPage = ownerPage + 1) }
                getOwnerInfoList()
            }
            is Event.ChangeReference -> setState(ReturnEventReducer(event, 8) as State.() -> State)
            is Event.ChangeInvoice -> setState(ReturnEventReducer(event, 9) as State.() -> State)
            is Event.ShowDatePicker -> setState(ReturnEventReducer(event, 10) as State.() -> State)
            is Event.OnSelectDate -> setState(ReturnEventReducer(event, 11) as State.() -> State)
            // add reads the whole form from State, so the change and select events must have
            // filled it first.
            Event.OnAdd -> add()
        }
    }

    /**
     * Each function takes the current State as its last argument and returns a changed copy of it;
     * none of them touches the repository.
     */
    companion object {

        /** A refusal of the server as an error, with its first message. */
        internal fun refused(data: ResultMessageModel?) =
            BaseResult.Error(data?.messages?.firstOrNull() ?: data?.message ?: "Failed")

        /**
         * A fresh State with all default values.
         */
        @JvmStatic
        fun e() = State()

        /**
         * Copies the warehouse from Prefs into State; without it, getList shows an error and add
         * stops silently.
         */
        @JvmStatic
        fun w(viewModel: ReturnViewModel, state: State) = state.copy(warehouse = viewModel.prefs.warehouse)

        @JvmStatic
        fun j(loading: Loading, state: State) = state.copy(loadingState = loading)

        /**
         * A new sort closes the sort sheet and starts the list over at page 1 with no rows, marked
         * as LOADING.
         */
        @JvmStatic
        fun y(sort: SortItem, state: State) =
            state.copy(sort = sort, showSortList = false, page = 1, list = emptyList(), loadingState = Loading.LOADING)

        /** OnSearch: a new keyword starts again from page 1. */
        @JvmStatic
        fun k(event: Event, state: State) = state.copy(
            keyword = (event as Event.OnSearch).keyword, page = 1, list = emptyList(), loadingState = Loading.SEARCHING
        )

        @JvmStatic
        fun b(event: Event, state: State) = state.copy(showSortList = (event as Event.ShowSortList).show)

        @JvmStatic
        fun h(event: Event, state: State) = state.copy(selectedForDelete = (event as Event.OnSelectForDelete).row)

        /** Opening the add sheet starts an empty form. */
        @JvmStatic
        fun s(event: Event, state: State): State {
            val show = (event as Event.ShowAdd).show
            // selectedOwner is not reset here, so an owner chosen earlier stays selected; the
            // customer, reference, invoice and both date fields are cleared.
            return if (show) state.copy(
                showAdd = true, selectedCustomer = null,
                reference = TextFieldValue(), invoice = TextFieldValue(), selectedDate = "", showDate = ""
            ) else state.copy(showAdd = false)
        }

        @JvmStatic
        fun n(event: Event, state: State) = state.copy(showCustomerList = (event as Event.ShowCustomerList).show)

        /**
         * Picking a customer also closes the customer list.
         */
        @JvmStatic
        fun p(event: Event, state: State) =
            state.copy(selectedCustomer = (event as Event.OnSelectCustomer).customer, showCustomerList = false)

        @JvmStatic
        fun u(event: Event, state: State) = state.copy(showOwnerList = (event as Event.ShowOwnerList).show)

        /**
         * Picking an owner also closes the owner list.
         */
        @JvmStatic
        fun t(event: Event, state: State) = state.copy(selectedOwner = (event as Event.OnSelectOwner).owner, showOwnerList = false)

        @JvmStatic
        fun l(event: Event, state: State) = state.copy(reference = (event as Event.ChangeReference).reference)

        @JvmStatic
        fun m(event: Event, state: State) = state.copy(invoice = (event as Event.ChangeInvoice).invoice)

        @JvmStatic
        fun o(event: Event, state: State) = state.copy(showDatePicker = (event as Event.ShowDatePicker).show)

        @JvmStatic
        fun d(event: Event, state: State): State {
            val picked = event as Event.OnSelectDate
            // selectedDate is the value add sends and showDate is the text shown on screen;
            // choosing a date also closes the picker.
            return state.copy(selectedDate = picked.date, showDate = picked.showDate, showDatePicker = false)
        }

        @JvmStatic
        fun v(state: State) = state.copy(error = "")

        @JvmStatic
        fun i(state: State) = state.copy(toast = "")

        /**
         * A restart: page 1, no rows, marked REFRESHING.
         */
        @JvmStatic
        fun c(state: State) = state.copy(loadingState = Loading.REFRESHING, page = 1, list = emptyList())

        /**
         * Moves to the next page and keeps the rows, so the next result is appended to them.
         */
        @JvmStatic
        fun z(state: State) = state.copy(loadingState = Loading.LOADING, page = state.page + 1)

        /**
         * The same restart as c, but marked LOADING.
         */
        @JvmStatic
        fun q(state: State) = state.copy(loadingState = Loading.LOADING, page = 1, list = emptyList())

        @JvmStatic
        fun x(state: State) = state.copy(isSaving = true)

        @JvmStatic
        fun g(state: State) = state.copy(isDeleting = true)

        /**
         * Drops the delete choice without touching the list.
         */
        @JvmStatic
        fun r(state: State) = state.copy(selectedForDelete = null)
    }
}

/**
 * Writes the keyboard-lock value into State.
 */
object `ReturnViewModel$3$1` {
    @JvmStatic
    fun a(lockKeyboard: Boolean, state: State) = state.copy(lockKeyboard = lockKeyboard)
}

object `ReturnViewModel$getList$4$1` {
    /**
     * A thrown list error also ends loading; a throwable without a message leaves error as an
     * empty string.
     */
    @JvmStatic
    fun a(throwable: Throwable, state: State) = state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `ReturnViewModel$getList$4$2` {
    @JvmStatic
    fun b(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * Appends the page's rows to those already held, so 10 held plus 10 new gives 20. rowCount
     * takes the server total, or 0 when the data or the total is null.
     */
    @JvmStatic
    fun a(result: BaseResult.Success<ReturnListModel>, state: State) =
        state.copy(list = state.list + result.data?.rows.orEmpty(), rowCount = result.data?.total ?: 0)

    @JvmStatic
    fun e(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

object `ReturnViewModel$getCustomerList$1$1` {
    /**
     * Unlike the list error, this leaves loadingState unchanged.
     */
    @JvmStatic
    fun a(throwable: Throwable, state: State) = state.copy(error = throwable.message ?: "")
}

object `ReturnViewModel$getCustomerList$1$2` {
    /**
     * Page 1 replaces the customer list and later pages extend it: page 1 with 10 rows gives 10,
     * then page 2 with 10 gives 20.
     */
    @JvmStatic
    fun b(result: BaseResult.Success<CustomerModel>, state: State) =
        state.copy(customerList = (if (state.customerPage == 1) emptyList() else state.customerList) + result.data?.rows.orEmpty())

    @JvmStatic
    fun a(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

object `ReturnViewModel$getOwnerInfoList$1$1` {
    @JvmStatic
    fun a(throwable: Throwable, state: State) = state.copy(error = throwable.message ?: "")
}

/**
 * Owner results. a keeps an owner that was already chosen; otherwise it takes the only owner, or
 * null when the list holds zero owners or several.
 */
object `ReturnViewModel$getOwnerInfoList$1$2` {
    @JvmStatic
    fun b(result: BaseResult.Success<OwnerInfoModel>, state: State) =
        state.copy(ownerList = (if (state.ownerPage == 1) emptyList() else state.ownerList) + result.data?.rows.orEmpty())

    @JvmStatic
    fun e(result: BaseResult.Error, state: State) = state.copy(error = result.message)

    /** A warehouse with a single owner has it chosen already. */
    @JvmStatic
    fun a(result: BaseResult<*>, state: State) =
        if (state.selectedOwner == null) state.copy(selectedOwner = state.ownerList.singleOrNull()) else state
}

object `ReturnViewModel$add$4$1` {
    /**
     * Clears isSaving as well, so the form can be sent again.
     */
    @JvmStatic
    fun a(throwable: Throwable, state: State) = state.copy(isSaving = false, error = throwable.message ?: "")
}

object `ReturnViewModel$add$4$2` {
    @JvmStatic
    fun f(state: State) = state.copy(isSaving = false)

    /**
     * Closes the add sheet.
     */
    @JvmStatic
    fun a(result: BaseResult.Success<ResultMessageModel>, state: State) = state.copy(showAdd = false)

    /**
     * The toast shows the server's first message, or "Return created" when there is none.
     */
    @JvmStatic
    fun b(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = result.data?.messages?.firstOrNull() ?: "Return created")

    @JvmStatic
    fun e(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

object `ReturnViewModel$delete$2$1` {
    /**
     * Clears isDeleting as well, so a delete can be asked for again.
     */
    @JvmStatic
    fun a(throwable: Throwable, state: State) = state.copy(isDeleting = false, error = throwable.message ?: "")
}

object `ReturnViewModel$delete$2$2` {
    @JvmStatic
    fun f(state: State) = state.copy(isDeleting = false)

    /** The deleted return leaves the list at once. */
    @JvmStatic
    fun b(result: BaseResult.Success<ResultMessageModel>, state: State) = state.copy(
        list = state.list.filterNot { it == state.selectedForDelete }, rowCount = state.rowCount - 1, selectedForDelete = null
    )

    /**
     * The toast shows the server's first message, or "Return deleted" when there is none.
     */
    @JvmStatic
    fun e(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = result.data?.messages?.firstOrNull() ?: "Return deleted")

    /**
     * An error also drops the delete choice.
     */
    @JvmStatic
    fun a(result: BaseResult.Error, state: State) = state.copy(selectedForDelete = null, error = result.message)
}
