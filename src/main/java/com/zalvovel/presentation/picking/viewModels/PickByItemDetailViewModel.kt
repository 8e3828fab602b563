/*
 * Drives a detail screen for one product's picking rows: it loads the rows page by page and lets
 * the user select a detail or partner row, enter a quantity, and confirm, modify or reset the
 * picking through the repository. onEvent either applies a state change or starts a command. Each
 * command checks the quantity text, refuses to start while its in-progress flag is set, and calls
 * the repository on the IO dispatcher. On success it applies its success reducers and then reloads
 * the list through commandResult and getList. Every state change is a function object cast by
 * reduce, and getList only runs while loadingState is NONE.
 */
package com.zalvovel.presentation.picking.viewModels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.common.utils.withEnglishDigits
import com.zalvovel.data.picking.PickingRepository
import com.zalvovel.data.picking.models.PickByItemRow
import com.zalvovel.data.picking.models.PickingItemByProductModel
import com.zalvovel.data.picking.models.PickingItemByProductDetail
import com.zalvovel.data.picking.models.PickingItemByProductRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract.Effect
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract.Event
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PickByItemDetailViewModel (private val prefs: Prefs, private val repository: PickingRepository, private val pickRow: PickByItemRow): BaseViewModel<Event, State, Effect>() {

    init {
        // This first reduction runs before the keyboard-lock collector is launched, so later lock
        // updates are applied on top of it.
        setState(reduce(ViewModelStateReducer(this, 0)))

        viewModelScope.launch {
            // collect suspends for as long as viewModelScope lives, so every later lockKeyboard
            // value is reduced into state until the view model is cleared.
            prefs.lockKeyboard.collect { lock ->
                setState(reduce(BooleanStateReducer(0, lock)))
            }
        }
    }

    override fun setInitState() = State()

    override fun onEvent(event: Event) {
        when (event) {
            // Closing a message only clears its text and leaves loading and in-progress flags
            // untouched.
            Event.CloseError -> setState {copy(error = "")}
            Event.CloseToast -> setState {copy(toast = "")}

            is Event.OnSortChange -> {
                // The sort is written into state before getList reads state.sort for the request.
                setState(reduce(PickByItemDetailEventReducer(event, 1)))
                getList(Loading.LOADING)
            }

            is Event.OnSearch -> {
                // The keyword is stored first because getList sends state.keyword.
                setState(reduce(PickByItemDetailEventReducer(event, 0)))
                getList(Loading.SEARCHING)
            }

            // The next page is requested only when the loaded rows fill every page so far. With
            // page 2, that takes at least 2 * PAGE_SIZE rows. A shorter list means the last page
            // came back short, so nothing more is fetched.
            Event.ReachEnd -> if (state.page * PickingRepository.PAGE_SIZE <= state.list.size) getList(nextPage = true)
            Event.Refresh -> getList(Loading.REFRESHING)
            is Event.ShowSortList -> setState(reduce(PickByItemDetailEventReducer(event, 2)))
            Event.FetchData -> getList(Loading.LOADING)
            is Event.OnConfirmDetail -> completePickingDetail(event.item)
            is Event.OnConfirmItem -> completePickingItem(event.item)
            // The navigation goes out as a one-shot effect rather than a state field.
            Event.OnNavBack -> setEffect(effect(DefaultStateFactory(3)))

            is Event.SelectDetailForConfirm -> setState(reduce(PickByItemDetailEventReducer(event, 3)))
            is Event.SelectItemForConfirm -> setState(reduce(PickByItemDetailEventReducer(event, 4)))

            is Event.ChangeQuantity -> setState(reduce(PickByItemDetailEventReducer(event, 5)))
            is Event.SelectDetailForModify -> setState(reduce(PickByItemDetailEventReducer(event, 6)))
            is Event.SelectItemForModify -> setState(reduce(PickByItemDetailEventReducer(event, 7)))
            is Event.OnModifyDetail -> modifyPicking(event.item)
            is Event.OnModifyItem -> {
                // A reset ignores the typed text and sends 0.0 with reset set to true.
                if (event.isReset) modifyPickingByPartner(event.item, 0.0, true)
                else {
                    // Empty text and non-positive text take different reducers. Text such as "abc"
                    // parses to null, becomes 0.0, and so falls into the non-positive branch.
                    if (state.quantity.text.isEmpty()) {
                        setState(reduce(StateMapper(19)))
                    } else {
                        val quantity = state.quantity.text.withEnglishDigits().toDoubleOrNull() ?: 0.0
                        if (quantity <= 0.0) setState(reduce(StateMapper(18)))
                        else modifyPickingByPartner(event.item, quantity, false)
                    }
                }
            }

            is Event.SelectItemForReset -> setState(reduce(PickByItemDetailEventReducer(event, 8)))
        }
    }

    /**
     * The quantity is parsed up front, but it is checked and sent only when pick-by-quantity is
     * enabled; otherwise the detail's own quantity is sent.
     */
    private fun completePickingDetail(detail: PickingItemByProductDetail){
        // Digits are converted before parsing, as for the other quantities.
        val quantityDouble = state.quantity.text.withEnglishDigits().toDoubleOrNull() ?: 0.0
        // With pick-by-quantity off, empty or zero text is never rejected here, because that text
        // is not used.
        if (prefs.enablePickByQuantity) {
            if (state.quantity.text.isEmpty()) {
                setState(reduce(StateMapper(26)))
                return
            } else {
                if (quantityDouble <= 0.0) {
                    setState(reduce(StateMapper(27)))
                    return
                }
            }
        }

        // A second confirm while one is still in progress is dropped without any message.
        if (!state.isConfirming) {
            setState(reduce(StateMapper(28)))
            viewModelScope.launch(Dispatchers.IO) {
                // A missing warehouse sends id 0L, and a null detail quantity sends 0.0. The elvis
                // applies only inside the else branch.
                repository.completePicking(
                    detail.pickingID.toString(),
                    prefs.warehouse?.id ?: 0L,
                    detail.shippingOrderID,
                    if (prefs.enablePickByQuantity) quantityDouble else detail.quantity ?: 0.0
                )
                    .catch { setState(reduce(ThrowableStateReducer(it, 0))) }
                    .onEach { pickResult ->
                        setState(reduce(StateMapper(0)))
                        // The message shows and the sheet closes before the refresh.
                        if (pickResult is BaseResult.Success) {
                            setState(reduce(SuccessResultReducer(pickResult, 0)))
                            setState(reduce(SuccessResultReducer(pickResult, 1)))
                        }
                    }
                    .collect { emit -> commandResult(emit, 0) }
            }
        }
    }

    /**
     * Only empty text is rejected here, and that error is set directly. row.pickingItemDetails
     * must not be empty, because first() throws NoSuchElementException on an empty list.
     */
    private fun completePickingItem(row: PickingItemByProductRow){
        val quantityDouble = state.quantity.text.withEnglishDigits().toDoubleOrNull() ?: 0.0
        if (state.quantity.text.isEmpty()) {
            setState { copy(error = "Quantity can't be empty") }
            return
        }

        // This uses the same isConfirming flag as completePickingDetail, so only one confirm of
        // either kind runs at a time.
        if (!state.isConfirming) {
            setState(reduce(StateMapper(22)))
            viewModelScope.launch(Dispatchers.IO) {
                repository.pickingCompletePartner(
                    row.pickingItemDetails.first().shippingOrderID,
                    pickRow.productID,
                    row.partnerID,
                    quantityDouble,
                    row.pickingItemDetails
                )
                    .catch { setState(reduce(ThrowableStateReducer(it, 1))) }
                    .onEach { pickResult ->
                        setState(reduce(StateMapper(1)))
                        if (pickResult is BaseResult.Success) {
                            setState(reduce(SuccessResultReducer(pickResult, 2)))
                            setState(reduce(SuccessResultReducer(pickResult, 3)))
                        }
                    }
                    .collect { emit -> commandResult(emit, 1) }
            }
        }
    }

    /**
     * This is shared by search, sort, refresh, paging and the reload after each command. It reads
     * the page, keyword and sort from the current state when the request is built.
     */
    private fun getList(loading: Loading = Loading.LOADING, nextPage: Boolean = false) {
        // A call made while any load is running is ignored, so a refresh requested after a command
        // is skipped if a load is still in progress.
        if (state.loadingState == Loading.NONE) {
            setState(reduce(LoadingReducer(loading, 0)))
            // Paging and a fresh load apply different reducers before the request, so state.page
            // below already reflects the choice.
            if (nextPage) setState(reduce(StateMapper(24)))
            else setState(reduce(StateMapper(25)))
            viewModelScope.launch(Dispatchers.IO) {
                // A missing product code sends an empty string, and a missing sort falls back to
                // "StoreName" descending. The catch placed before onEach handles only exceptions
                // from the repository flow, not from the steps after it.
                repository.getPickingItemsByProductCode(
                    state.keyword,
                    pickRow.productCode ?: "",
                    state.page,
                    state.sort?.sort ?: "StoreName",
                    state.sort?.order?.value ?: "desc",
                )
                    .catch { setState(reduce(ThrowableStateReducer(it, 2))) }
                    .onEach {
                        // onEach runs for each emission before collect, so this reduction is
                        // applied before the result is inspected.
                        setState(reduce(StateMapper(2)))
                    }
                    .collect { emit ->
                        when (emit) {
                            is BaseResult.Success -> {
                                // An empty result changes state only on page 1. An empty later
                                // page leaves the list as it is.
                                if (emit.data?.rows.isNullOrEmpty()) {
                                    if (state.page == 1) {
                                        setState { copy(list = emptyList()) }
                                        // An empty first page with no keyword leaves the screen.
                                        // With a keyword, the user stays on an empty list.
                                        if (state.keyword.isEmpty()) setEffect { Effect.NavBack }
                                    }
                                } else {
                                    // A non-empty page is added through the success reducer, and
                                    // only the first page scrolls the list to the top.
                                    setState(reduce(SuccessResultReducer(emit, 4)))
                                    if (state.page == 1) setEffect { Effect.ScrollTop }
                                }
                            }
                            is BaseResult.Error -> setState(reduce(ErrorResultReducer(emit, 2)))
                            // An unauthorized result causes no state change here.
                            BaseResult.UnAuthorized -> Unit
                        }
                    }
            }

        }
    }

    /**
     * Unlike the other quantity checks, zero is accepted here: "" and "abc" give null, "-1" is
     * rejected, and "0" is sent.
     */
    private fun modifyPicking(item: PickingItemByProductDetail){
        val quantityDouble = state.quantity.text.withEnglishDigits().toDoubleOrNull()

        if (quantityDouble == null) {
            setState(reduce(StateMapper(20)))
            return
        } else if (quantityDouble < 0.0) {
            setState(reduce(StateMapper(21)))
            return
        }

        // The request starts only when no modify is in progress; another modify is dropped.
        if (!state.isModifying) {
            setState(reduce(StateMapper(23)))

            viewModelScope.launch(Dispatchers.IO) {
                repository.modifyPickQuantityBD(
                    item.pickingID,
                    item.purchaseOrderDetailID,
                    quantityDouble
                )
                    .catch { setState(reduce(ThrowableStateReducer(it, 3))) }
                    .onEach { pickResult ->
                        setState(reduce(StateMapper(3)))
                        if (pickResult is BaseResult.Success) {
                            setState(reduce(SuccessResultReducer(pickResult, 5)))
                            setState(reduce(SuccessResultReducer(pickResult, 6)))
                        }
                    }
                    .collect { emit -> commandResult(emit, 3) }
            }
        }
    }

    /**
     * The caller has already checked the quantity. This shares isModifying with modifyPicking, so
     * only one modify of either kind runs at a time.
     */
    private fun modifyPickingByPartner(item: PickingItemByProductRow, quantity: Double, reset: Boolean){

        if (!state.isModifying) {
            setState(reduce(StateMapper(29)))

            viewModelScope.launch(Dispatchers.IO) {
                repository.modifyPickingQuantityBDByPartner(
                    pickRow.productID,
                    item.partnerID,
                    item.pickingItemDetails,
                    quantity,
                    reset
                )
                    .catch { setState(reduce(ThrowableStateReducer(it, 4))) }
                    .onEach { pickResult ->
                        setState(reduce(StateMapper(4)))
                        // A reset sets a fixed toast in place of the first success reducer, and
                        // both paths then apply the second one.
                        if (pickResult is BaseResult.Success) {
                            if (reset) setState { copy(toast = "Picking reset successfully") }
                            else setState(reduce(SuccessResultReducer(pickResult, 7)))
                            setState(reduce(SuccessResultReducer(pickResult, 8)))
                        }
                    }
                    .collect { emit -> commandResult(emit, 4) }
            }
        }
    }

    // After a command: a success reloads the list, an error is shown.
    private fun commandResult(result: BaseResult<ResultMessageModel>, errorCase: Int) {
        // A success reloads through getList with REFRESHING and is subject to its loading guard.
        // errorCase is passed through to ErrorResultReducer so each command has its own error
        // reduction.
        when (result) {
            is BaseResult.Success -> getList(Loading.REFRESHING)
            is BaseResult.Error -> setState(reduce(ErrorResultReducer(result, errorCase)))
            BaseResult.UnAuthorized -> Unit
        }
    }

    /**
     * Each reducer passed in must be a Function1 from State to State. The cast is not checked
     * here, so a mismatch only shows when setState invokes it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Function1<*, *>) = reducer as State.() -> State

    /**
     * The builder must return an Effect; as with reduce, the cast is not checked until it is
     * invoked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun effect(builder: Function0<*>) = builder as () -> Effect

    // The state changes above, by name; the reducer classes of this package route to them.
    companion object {
        /**
         * Copies the warehouse and the pick flags from prefs, and sets master to the row this
         * screen was opened for.
         */
        @JvmStatic
        fun `initialState$lambda$2`(viewModel: PickByItemDetailViewModel, state: State): State {
            val prefs = viewModel.prefs
            return state.copy(
                warehouse = prefs.warehouse,
                master = viewModel.pickRow,
                isPickByQuantity = prefs.enablePickByQuantity,
                haveModify = prefs.hasModifyPick,
                hasPickAppending = prefs.pickAppending
            )
        }

        @JvmStatic
        fun navBackEffect(): Effect = Effect.NavBack

        @JvmStatic
        fun `loadingState$lambda$24`(loading: Loading, state: State) = state.copy(loadingState = loading)

        /**
         * Moves to the next page without touching the list, so the loaded rows are kept and the
         * next page is added to them.
         */
        @JvmStatic
        fun `nextPageState$lambda$27`(state: State) = state.copy(page = state.page + 1)

        /**
         * Starts over at page 1 with an empty list, so a fresh load does not add its rows to old
         * ones.
         */
        @JvmStatic
        fun `resetListState$lambda$29`(state: State) = state.copy(list = emptyList(), page = 1)

        @JvmStatic
        fun `clearKeywordState$lambda$22`(state: State) = state.copy(keyword = "")

        /**
         * Clears the keyword, the list and the page together, so the next load starts unfiltered
         * from page 1.
         */
        @JvmStatic
        fun `clearSearchState$lambda$26`(state: State) = state.copy(keyword = "", list = emptyList(), page = 1)

        /**
         * These error functions set only the error text; loading and in-progress flags are left as
         * they are.
         */
        @JvmStatic
        fun `zeroQuantityErrorState$lambda$19`(state: State) = state.copy(error = "Quantity must be greater then zero")

        @JvmStatic
        fun `zeroQuantityErrorState$lambda$21`(state: State) = state.copy(error = "Quantity must be greater then zero")

        @JvmStatic
        fun `fillQuantityErrorState$lambda$20`(state: State) = state.copy(error = "Please fill quantity")

        @JvmStatic
        fun `fillModifyErrorState$lambda$25`(state: State) = state.copy(error = "Please fill quantity")

        @JvmStatic
        fun `modifyNegativeErrorState$lambda$18`(state: State) = state.copy(error = "modified quantity can't be less then zero")

        @JvmStatic
        fun `fillDetailQuantityErrorState$lambda$14`(state: State) = state.copy(error = "Please fill the quantity")

        @JvmStatic
        fun `greaterThanZeroErrorState$lambda$16`(state: State) = state.copy(error = "Quantity must be greater then zero")

        /**
         * These set the in-progress flags that the command methods check; the clearLoading and
         * setErrorState objects below set them back to false.
         */
        @JvmStatic
        fun `confirmingDetailState$lambda$10`(state: State) = state.copy(isConfirming = true)

        @JvmStatic
        fun `confirmingItemState$lambda$12`(state: State) = state.copy(isConfirming = true)

        @JvmStatic
        fun `modifyingState$lambda$32`(state: State) = state.copy(isModifying = true)

        @JvmStatic
        fun `modifyingByPartnerState$lambda$34`(state: State) = state.copy(isModifying = true)

        /**
         * Each event function casts to one Event subtype and throws ClassCastException if it is
         * given any other event.
         */
        @JvmStatic
        fun `searchState$lambda$7`(event: Event, state: State) = state.copy(keyword = (event as Event.OnSearch).keyword)

        @JvmStatic
        fun `sortChangeState$lambda$3`(event: Event, state: State) = state.copy(sort = (event as Event.OnSortChange).sort)

        @JvmStatic
        fun `showSortListState$lambda$1`(event: Event, state: State) = state.copy(showSortList = (event as Event.ShowSortList).show)

        @JvmStatic
        fun `selectDetailConfirmState$lambda$15`(event: Event, state: State): State {
            val item = (event as Event.SelectDetailForConfirm).item
            // The quantity field is prefilled from the detail's quantity after removeZeroDecimal,
            // and is empty when no detail is selected.
            return state.copy(selectedDetailForConfirm = item, quantity = TextFieldValue(item?.quantity?.removeZeroDecimal() ?: ""))
        }

        @JvmStatic
        fun `selectItemConfirmState$lambda$11`(event: Event, state: State): State {
            val item = (event as Event.SelectItemForConfirm).item
            // For a partner row, the prefill comes from sumQuantity rather than from a single
            // detail.
            return state.copy(selectedItemForConfirm = item, quantity = TextFieldValue(item?.sumQuantity?.removeZeroDecimal() ?: ""))
        }

        @JvmStatic
        fun `changeQuantityState$lambda$13`(event: Event, state: State) = state.copy(quantity = (event as Event.ChangeQuantity).quantity)

        /**
         * Selecting for modify clears the quantity field, unlike confirm selection, which prefills
         * it.
         */
        @JvmStatic
        fun `selectDetailModifyState$lambda$17`(event: Event, state: State) =
            state.copy(selectedDetailForModify = (event as Event.SelectDetailForModify).detail, quantity = TextFieldValue(""))

        @JvmStatic
        fun `selectItemModifyState$lambda$9`(event: Event, state: State) =
            state.copy(selectedItemForModify = (event as Event.SelectItemForModify).item, quantity = TextFieldValue(""))

        /**
         * Selecting for reset leaves the quantity field unchanged, since a reset does not read it.
         */
        @JvmStatic
        fun `selectItemResetState$lambda$5`(event: Event, state: State) =
            state.copy(selectedItemForReset = (event as Event.SelectItemForReset).item)

        /** What a finished command leaves: no selection and an empty quantity. */
        fun clearSelection(state: State) = state.copy(
            selectedDetailForConfirm = null, selectedItemForConfirm = null, selectedDetailForModify = null,
            selectedItemForModify = null, selectedItemForReset = null, quantity = TextFieldValue("")
        )
    }
}

/**
 * Stores each value collected from prefs.lockKeyboard.
 */
object `PickByItemDetailViewModel$2$1` {
    @JvmStatic
    fun setFlagState(lock: Boolean, state: State) = state.copy(lockKeyboard = lock)
}

/**
 * An exception from the list request sets loadingState back to NONE so that getList can run again.
 * A null message gives "".
 */
object `PickByItemDetailViewModel$getList$4$1` {
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

/**
 * Without clearLoading, getList's guard would block every later load. For example, with 20 rows
 * loaded and 15 arriving, setSuccessState leaves 35 rows, and rowCount becomes the server total,
 * or 0 when data is null.
 */
object `PickByItemDetailViewModel$getList$4$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    // Pages are appended; rowCount is the server's total.
    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<PickingItemByProductModel>, state: State) =
        state.copy(list = state.list + success.data?.rows.orEmpty(), rowCount = success.data?.total ?: 0)
}

/**
 * An exception sets isConfirming back to false, so the user can confirm again.
 */
object `PickByItemDetailViewModel$completePickingDetail$4$1` {
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) = state.copy(isConfirming = false, error = throwable.message ?: "")
}

/**
 * The toast uses the server's first message and falls back to fixed text when the message list is
 * null or empty. clearSelection then empties every selection and the quantity.
 */
object `PickByItemDetailViewModel$completePickingDetail$4$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(isConfirming = false)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = success.data?.messages?.firstOrNull() ?: "Picking item completed successfully")

    @JvmStatic
    fun setSecondarySuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        PickByItemDetailViewModel.clearSelection(state)
}

/**
 * The same as the detail case: isConfirming is released and the exception's message is shown.
 */
object `PickByItemDetailViewModel$completePickingItem$3$1` {
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) = state.copy(isConfirming = false, error = throwable.message ?: "")
}

/**
 * Releases isConfirming, shows the server's first message or the fallback text, and then clears
 * the selection.
 */
object `PickByItemDetailViewModel$completePickingItem$3$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(isConfirming = false)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = success.data?.messages?.firstOrNull() ?: "Picking completed successfully")

    @JvmStatic
    fun setSecondarySuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        PickByItemDetailViewModel.clearSelection(state)
}

/**
 * An exception sets isModifying back to false, so another modify can start.
 */
object `PickByItemDetailViewModel$modifyPicking$4$1` {
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) = state.copy(isModifying = false, error = throwable.message ?: "")
}

/**
 * Releases isModifying, shows the server's first message or the fallback text, and then clears the
 * selection.
 */
object `PickByItemDetailViewModel$modifyPicking$4$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(isModifying = false)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = success.data?.messages?.firstOrNull() ?: "Picking modified successfully")

    @JvmStatic
    fun setSecondarySuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        PickByItemDetailViewModel.clearSelection(state)
}

/**
 * An exception during a partner modify or reset releases isModifying and shows its message.
 */
object `PickByItemDetailViewModel$modifyPickingByPartner$2$1` {
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) = state.copy(isModifying = false, error = throwable.message ?: "")
}

/**
 * On a reset, setSuccessState is not used, because modifyPickingByPartner sets its own toast;
 * setSecondarySuccessState still clears the selection.
 */
object `PickByItemDetailViewModel$modifyPickingByPartner$2$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(isModifying = false)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = success.data?.messages?.firstOrNull() ?: "Picking modified successfully")

    @JvmStatic
    fun setSecondarySuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        PickByItemDetailViewModel.clearSelection(state)
}
