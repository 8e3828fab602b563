/*
 * Runs the screen for the lines of one return: onEvent turns each UI Event into a state change
 * and, where needed, a repository request whose Flow is collected in viewModelScope. Every change
 * is a reducer of type State.() -> State, and the companion and the backtick-named objects hold
 * plain copy functions for them. The return comes in through the constructor and is passed to the
 * list and add requests, while prefs supplies the warehouse and a lockKeyboard flow mirrored into
 * State. Replies are appended to list, so starting over needs page 1 and an empty list first, as
 * r, n, b and t in the companion set.
 */
package com.zalvovel.presentation.return_receiving.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.common.utils.withEnglishDigits
import com.zalvovel.data.return_receiving.ReturnRepository
import com.zalvovel.data.return_receiving.models.ProductModel
import com.zalvovel.data.return_receiving.models.ReturnDetailModel
import com.zalvovel.data.return_receiving.models.ReturnRow
import com.zalvovel.data.transfer.models.ProductStatusRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract.Effect
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract.Event
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract.State
import com.zalvovel.presentation.return_receiving.viewmodels.ReturnViewModel.Companion.refused
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The lines of one return: the list, adding a line (barcode → product, quantity, status, expiry)
 * and deleting one.
 */
@Suppress("UNCHECKED_CAST")
class ReturnDetailViewModel(
    private val returnToDetail: ReturnRow,
    private val prefs: Prefs,
    private val repository: ReturnRepository
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = InitialStateSupplier(0).invoke() as State

    /**
     * The collection of the current list request, kept so the next getList can cancel it; without
     * that, a slower reply for an old keyword, sort or page could still append its rows to the new
     * list.
     */
    private var listJob: Job? = null

    /**
     * Sets the state once from this view model at creation, then mirrors each lockKeyboard value
     * from prefs into State for as long as viewModelScope lives.
     */
    init {
        setState(ViewModelReducer(1, this) as State.() -> State)
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateReducer(0, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    /**
     * Requests the current page with the keyword and sort in State and adds the reply to the list.
     * It reads state when it is called, so callers change page, keyword or sort first and call it
     * after. A thrown error and an Error result go into error; UnAuthorized changes nothing here.
     */
    private fun getList() {
        listJob?.cancel()
        listJob = repository.getList(returnToDetail, state.keyword, state.page, state.sortItem.sort, state.sortItem.order.value)
            .catch { setSuspendedState(ThrowableErrorReducer(it, 2) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateTransformer(2) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> setSuspendedState { `ReturnDetailViewModel$getList$4$2`.c(result, this) }
                    is BaseResult.Error -> setSuspendedState(ErrorResultReducer(result, 2) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Loads the statuses for the status picker; only FetchData starts it, not refresh or search.
     */
    private fun getStatusList() {
        repository.getStatusList()
            .catch { setSuspendedState(ThrowableErrorReducer(it, 3) as State.() -> State) }
            .onEach { result ->
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessResultReducer(result, 5) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ErrorResultReducer(result, 3) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    // The products of the typed barcode: one is chosen at once, several open the product list.
    private fun getProductList() {
        // A barcode of only spaces trims to empty and sends no request.
        val barcode = state.barcode.text.trim()
        if (barcode.isEmpty()) return
        repository.getProductList(barcode)
            .catch { setSuspendedState { copy(error = it.message ?: "") } }
            .onEach { result ->
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessResultReducer(result, 4) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState { copy(error = result.message) }
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Checks the form, then sends one line. The order matters: a missing status returns with no
     * message, and a bad quantity or a missing expiry date shows an error even while a save runs.
     * Only after those checks does isSaving drop a second tap.
     */
    private fun add() {
        val status = state.productStatus ?: return
        val quantity = state.quantity.text.withEnglishDigits().toDoubleOrNull()
        if (quantity == null || quantity <= 0) return setState { copy(error = "The quantity must be more than zero") }
        // The expiry date is required only when the chosen product has expired set to true; with
        // no product chosen the check is skipped.
        if (state.selectedProduct?.expired == true && state.selectedExpireDate.isEmpty()) {
            return setState { copy(error = "Select the expiry date") }
        }
        if (state.isSaving) return
        setState(StateTransformer(11) as State.() -> State)
        // The product ID is null when no product was chosen; the trimmed barcode and batch are
        // sent either way.
        repository.add(
            returnToDetail, state.barcode.text.trim(), state.selectedProduct?.productID, quantity,
            status.quiddityTypeID, state.selectedExpireDate, state.batch.text.trim()
        ).catch { setSuspendedState(ThrowableErrorReducer(it, 0) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateTransformer(0) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> if (result.data?.isSucceed == true) {
                        setSuspendedState(SuccessResultReducer(result, 0) as State.() -> State)
                        setSuspendedState(SuccessResultReducer(result, 1) as State.() -> State)
                        reload()
                    } else {
                        setSuspendedState(ErrorResultReducer(refused(result.data), 0) as State.() -> State)
                    }
                    is BaseResult.Error -> setSuspendedState(ErrorResultReducer(result, 0) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Deletes the row chosen by OnSelectForDelete; with no row chosen it does nothing, and while
     * isDeleting is set a second confirmation is dropped.
     */
    private fun delete() {
        val row = state.selectedForDelete ?: return
        if (state.isDeleting) return
        setState(StateTransformer(12) as State.() -> State)
        repository.delete(row)
            .catch { setSuspendedState(ThrowableErrorReducer(it, 1) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateTransformer(1) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> if (result.data?.isSucceed == true) {
                        setSuspendedState(SuccessResultReducer(result, 2) as State.() -> State)
                        setSuspendedState(SuccessResultReducer(result, 3) as State.() -> State)
                        reload()
                    } else {
                        setSuspendedState(ErrorResultReducer(refused(result.data), 1) as State.() -> State)
                    }
                    is BaseResult.Error -> setSuspendedState(ErrorResultReducer(result, 1) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Applies one state change and fetches the list; FetchData and a successful add or delete use
     * it.
     */
    private fun reload() {
        setState(StateTransformer(10) as State.() -> State)
        getList()
    }

    /**
     * Maps each Event to a state change, a request or both; events that only edit the form or open
     * and close a sheet change State and send nothing.
     */
    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                reload()
                getStatusList()
            }
            Event.CloseError -> setState(StateTransformer(6) as State.() -> State)
            Event.CloseToast -> setState(StateTransformer(7) as State.() -> State)
            Event.OnRefresh -> {
                setState(StateTransformer(8) as State.() -> State)
                getList()
            }
            Event.OnNavBack -> setEffect { Effect.NavBack }
            is Event.OnSearch -> {
                setState(ReturnDetailEventReducer(event, 0) as State.() -> State)
                getList()
            }
            is Event.ShowSortList -> setState(ReturnDetailEventReducer(event, 1) as State.() -> State)
            is Event.OnSelectForDelete -> setState(ReturnDetailEventReducer(event, 2) as State.() -> State)
            // Nothing may be loading, so a fast scroll cannot start two pages. With a page size of
            // 10, page 2 and 20 rows give 20 <= 20 and load page 3, while page 2 and 17 rows give
            // 20 > 17 and stop.
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                if (state.loadingState == Loading.NONE && state.page * ReturnRepository.PAGE_SIZE <= state.list.size) {
                    setState(StateTransformer(9) as State.() -> State)
                    getList()
                }
            }
            is Event.ShowAdd -> setState(ReturnDetailEventReducer(event, 3) as State.() -> State)
            Event.OnConfirmDelete -> delete()
            is Event.OnSortChange -> {
                setState(SortItemReducer(event.sort, 0) as State.() -> State)
                getList()
            }
            is Event.ChangeBarcode -> setState(ReturnDetailEventReducer(event, 4) as State.() -> State)
            // The barcode lookup runs only on this event; ChangeBarcode just stores the text and
            // drops the old product.
            Event.OnScanBarcode -> {
                setState(StateTransformer(14) as State.() -> State)
                getProductList()
            }
            is Event.ChangeQuantity -> setState(ReturnDetailEventReducer(event, 5) as State.() -> State)
            is Event.ChangeBatch -> setState(ReturnDetailEventReducer(event, 12) as State.() -> State)
            is Event.OnShowStatusList -> setState(ReturnDetailEventReducer(event, 6) as State.() -> State)
            is Event.ShowDatePicker -> setState(ReturnDetailEventReducer(event, 7) as State.() -> State)
            is Event.OnSelectExpireDate -> setState(ReturnDetailEventReducer(event, 8) as State.() -> State)
            Event.OnAdd -> add()
            is Event.OnSelectStatus -> setState(ReturnDetailEventReducer(event, 9) as State.() -> State)
            is Event.OnShowProductList -> setState(ReturnDetailEventReducer(event, 10) as State.() -> State)
            is Event.OnSelectProduct -> setState(ReturnDetailEventReducer(event, 11) as State.() -> State)
        }
    }

    /**
     * Plain State copies used as reducers; each one that takes an Event casts it to a single
     * subtype and throws ClassCastException if it is given another.
     */
    companion object {

        @JvmStatic
        fun h() = State()

        /**
         * Puts the return from the constructor into master and the warehouse from prefs into
         * State.
         */
        @JvmStatic
        fun d(viewModel: ReturnDetailViewModel, state: State) =
            state.copy(master = viewModel.returnToDetail, warehouse = viewModel.prefs.warehouse)

        @JvmStatic
        fun q(loading: Loading, state: State) = state.copy(loadingState = loading)

        /**
         * A new sort starts over: the sort list closes and page 1 is loaded into an empty list.
         */
        @JvmStatic
        fun t(sort: SortItem, state: State) =
            state.copy(sortItem = sort, showSortList = false, page = 1, list = emptyList(), loadingState = Loading.LOADING)

        /** OnSearch: a new keyword starts again from page 1. */
        @JvmStatic
        fun b(event: Event, state: State) = state.copy(
            keyword = (event as Event.OnSearch).keyword, page = 1, list = emptyList(), loadingState = Loading.SEARCHING
        )

        @JvmStatic
        fun i(event: Event, state: State) = state.copy(showSortList = (event as Event.ShowSortList).show)

        /**
         * Stores the row to delete; a null row clears it.
         */
        @JvmStatic
        fun p(event: Event, state: State) = state.copy(selectedForDelete = (event as Event.OnSelectForDelete).row)

        /** Opening the add sheet starts an empty form. */
        @JvmStatic
        fun f(event: Event, state: State) =
            if ((event as Event.ShowAdd).show) j(state).copy(showAdd = true) else state.copy(showAdd = false)

        /** A changed barcode drops the product found for the old one. */
        @JvmStatic
        fun m(event: Event, state: State) =
            state.copy(barcode = (event as Event.ChangeBarcode).barcode, selectedProduct = null, selectedExpireDate = "", showExpireDate = "")

        @JvmStatic
        fun u(event: Event, state: State) = state.copy(quantity = (event as Event.ChangeQuantity).quantity)

        @JvmStatic
        fun v(event: Event, state: State) = state.copy(batch = (event as Event.ChangeBatch).batch)

        @JvmStatic
        fun x(event: Event, state: State) = state.copy(showProductStatusList = (event as Event.OnShowStatusList).show)

        @JvmStatic
        fun B(event: Event, state: State) = state.copy(showDatePicker = (event as Event.ShowDatePicker).show)

        @JvmStatic
        fun c(event: Event, state: State): State {
            val picked = event as Event.OnSelectExpireDate
            return state.copy(selectedExpireDate = picked.date, showExpireDate = picked.showDate, showDatePicker = false)
        }

        /**
         * Picking a status closes its list; j never clears productStatus, so the status carries
         * over to the next line.
         */
        @JvmStatic
        fun A(event: Event, state: State) =
            state.copy(productStatus = (event as Event.OnSelectStatus).status, showProductStatusList = false)

        @JvmStatic
        fun k(event: Event, state: State) = state.copy(showProductList = (event as Event.OnShowProductList).show)

        /**
         * Picking from the list closes it but keeps productList; the expiry check in add() then
         * reads this product.
         */
        @JvmStatic
        fun s(event: Event, state: State) =
            state.copy(selectedProduct = (event as Event.OnSelectProduct).product, showProductList = false)

        @JvmStatic
        fun z(state: State) = state.copy(error = "")

        @JvmStatic
        fun l(state: State) = state.copy(toast = "")

        /**
         * Starts again from page 1 with an empty list and marks the load as REFRESHING.
         */
        @JvmStatic
        fun r(state: State) = state.copy(loadingState = Loading.REFRESHING, page = 1, list = emptyList())

        /**
         * Moves to the next page but keeps list, so the rows of the new page are appended; page 3
         * follows page 2.
         */
        @JvmStatic
        fun e(state: State) = state.copy(loadingState = Loading.LOADING, page = state.page + 1)

        @JvmStatic
        fun n(state: State) = state.copy(loadingState = Loading.LOADING, page = 1, list = emptyList())

        /**
         * g and y set isSaving and isDeleting, the flags that add() and delete() check before
         * sending.
         */
        @JvmStatic
        fun g(state: State) = state.copy(isSaving = true)

        @JvmStatic
        fun y(state: State) = state.copy(isDeleting = true)

        /** The add form emptied; the chosen status stays for the next line. */
        @JvmStatic
        fun j(state: State) = state.copy(
            barcode = TextFieldValue(), quantity = TextFieldValue(), batch = TextFieldValue(), selectedProduct = null,
            productList = emptyList(), selectedExpireDate = "", showExpireDate = ""
        )

        /** A new barcode lookup forgets the products of the last one. */
        @JvmStatic
        fun w(state: State) = state.copy(selectedProduct = null, productList = emptyList())

        @JvmStatic
        fun o(state: State) = state.copy(selectedForDelete = null)
    }
}

/**
 * Copies each lockKeyboard value from prefs into State.
 */
object `ReturnDetailViewModel$3$1` {
    @JvmStatic
    fun a(lockKeyboard: Boolean, state: State) = state.copy(lockKeyboard = lockKeyboard)
}

/**
 * A thrown error ends loading and shows its message, or an empty string when the throwable has
 * none.
 */
object `ReturnDetailViewModel$getList$4$1` {
    @JvmStatic
    fun a(throwable: Throwable, state: State) = state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

/**
 * Steps for one reply of getList: b ends loading and a copies the message of an Error into error.
 */
object `ReturnDetailViewModel$getList$4$2` {
    @JvmStatic
    fun b(state: State) = state.copy(loadingState = Loading.NONE)

    fun c(result: BaseResult.Success<ReturnDetailModel>, state: State) =
        state.copy(list = state.list + result.data?.rows.orEmpty(), rowCount = result.data?.total ?: 0)

    @JvmStatic
    fun a(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

object `ReturnDetailViewModel$getStatusList$1$1` {
    @JvmStatic
    fun a(throwable: Throwable, state: State) = state.copy(error = throwable.message ?: "")
}

/**
 * A Success with null data leaves an empty status list.
 */
object `ReturnDetailViewModel$getStatusList$1$2` {
    @JvmStatic
    fun b(result: BaseResult.Success<List<ProductStatusRow>>, state: State) = state.copy(productStatusList = result.data.orEmpty())

    @JvmStatic
    fun a(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

object `ReturnDetailViewModel$getProductList$1$2` {
    /** One product is chosen at once; several open the list to choose from; none is an error. */
    @JvmStatic
    fun a(result: BaseResult.Success<ProductModel>, state: State): State {
        val products = result.data?.products.orEmpty()
        return when (products.size) {
            // The message names the barcode as it was sent, trimmed; "  123 " gives "No product
            // has the barcode 123".
            0 -> state.copy(error = "No product has the barcode ${state.barcode.text.trim()}")
            // A single match is chosen at once without opening the list.
            1 -> state.copy(productList = products, selectedProduct = products.first())
            else -> state.copy(productList = products, showProductList = true)
        }
    }
}

/**
 * A thrown error during the save clears isSaving, so the form can be sent again.
 */
object `ReturnDetailViewModel$add$5$1` {
    @JvmStatic
    fun a(throwable: Throwable, state: State) = state.copy(isSaving = false, error = throwable.message ?: "")
}

object `ReturnDetailViewModel$add$5$2` {
    @JvmStatic
    fun b(state: State) = state.copy(isSaving = false)

    /**
     * After a save, j empties the form and the sheet closes; the chosen status stays.
     */
    @JvmStatic
    fun f(result: BaseResult.Success<ResultMessageModel>, state: State) = ReturnDetailViewModel.j(state).copy(showAdd = false)

    /**
     * Shows the first message from the server, or "Line added" when there is none.
     */
    @JvmStatic
    fun e(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = result.data?.messages?.firstOrNull() ?: "Line added")

    @JvmStatic
    fun a(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

/**
 * A thrown error clears isDeleting but keeps selectedForDelete.
 */
object `ReturnDetailViewModel$delete$2$1` {
    @JvmStatic
    fun a(throwable: Throwable, state: State) = state.copy(isDeleting = false, error = throwable.message ?: "")
}

object `ReturnDetailViewModel$delete$2$2` {
    /**
     * Clears isDeleting. The next step removes the row equal to selectedForDelete and lowers
     * rowCount by one, so 25 becomes 24 before reload() asks for the list again.
     */
    @JvmStatic
    fun f(state: State) = state.copy(isDeleting = false)

    /** The deleted line leaves the list at once. */
    @JvmStatic
    fun a(result: BaseResult.Success<ResultMessageModel>, state: State) = state.copy(
        list = state.list.filterNot { it == state.selectedForDelete }, rowCount = state.rowCount - 1, selectedForDelete = null
    )

    @JvmStatic
    fun e(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = result.data?.messages?.firstOrNull() ?: "Line deleted")

    /**
     * An Error drops the chosen row as well as showing the message, unlike the thrown case, which
     * keeps it.
     */
    @JvmStatic
    fun b(result: BaseResult.Error, state: State) = state.copy(selectedForDelete = null, error = result.message)
}
