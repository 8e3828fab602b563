/*
 * Holds the shipping-order rows a purchase-order detail line is picked into, identified by the two
 * rows it is created with, and the sheets to modify a picked quantity, record waste or finish the
 * line. onEvent stores input through reducers, or starts the paged getShippingOrderList,
 * modifyPicking, wasteOfPicking or finishPurchaseOrderDetail. The two row commands validate typed
 * fields, return while isConfirming is set, and on success go through commandResult, which applies
 * two reducers and reloads the list. Finishing has its own guard on secondaryLoading and sends an
 * effect after success. listJob is shared by all list loads, so a fresh load cancels the one
 * before it.
 */
package com.zalvovel.presentation.picking.viewModels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.checking.models.WasteTypeModel
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.common.utils.withEnglishDigits
import com.zalvovel.data.picking.PickingRepository
import com.zalvovel.data.picking.models.PickingListBDRow
import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDRow
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.picking.contracts.PickingListBDContract.Effect
import com.zalvovel.presentation.picking.contracts.PickingListBDContract.Event
import com.zalvovel.presentation.picking.contracts.PickingListBDContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The shipping orders a purchase-order line is picked into: set the quantity picked for one,
 * record waste, and finish the line when it is done.
 */
class PickingListBDViewModel(
    private val repository: PickingRepository,
    private val prefs: Prefs,
    private val pickingToDetail: PurchaseOrderListBDRow,
    private val pickingDetailToDetail: PurchaseOrderDetailListBDRow
) : BaseViewModel<Event, State, Effect>() {

    init {
        setState(reduce(ViewModelStateReducer(this, 2)))
        // sortList.first() throws NoSuchElementException on an empty list, so State's defaults
        // must offer at least one sort.
        setState(reduce(SortItemStateReducer(state.sortList.first(), 1)))
        viewModelScope.launch(Dispatchers.IO) {
            // Collected for the life of viewModelScope, so each later change of lockKeyboard
            // reaches the state.
            prefs.lockKeyboard.collect { lock ->
                setSuspendedState(reduce(BooleanStateReducer(3, lock)))
            }
        }
    }

    override fun setInitState() = State()

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> getShippingOrderList()
            Event.OnRefresh -> getShippingOrderList(Loading.REFRESHING)
            // A next page is asked for only when the loaded rows fill every page so far: if
            // PAGE_SIZE is 10, page 1 with 10 rows asks for page 2, while 7 rows means the end was
            // reached.
            Event.OnReachedEnd -> if (state.page * PickingRepository.PAGE_SIZE <= state.list.size) getShippingOrderList(nextPage = true)
            is Event.OnSearch -> {
                setState(reduce(PickingListBDStateReducer(event, 0)))
                getShippingOrderList(Loading.SEARCHING)
            }

            is Event.OnChangeSort -> {
                // Applied before the load because the request reads state.sort and state.keyword
                // only when its coroutine runs.
                setState(reduce(PickingListBDStateReducer(event, 1)))
                getShippingOrderList()
            }

            is Event.OnShowSortList -> setState(reduce(PickingListBDStateReducer(event, 2)))
            is Event.OnSelectModify -> setState(reduce(PickingListBDStateReducer(event, 3)))
            is Event.OnChangeQuantity -> setState(reduce(PickingListBDStateReducer(event, 4)))
            is Event.OnShowFinishDialog -> setState(reduce(PickingListBDStateReducer(event, 5)))
            is Event.OnSelectWaste -> {
                setState(reduce(PickingListBDStateReducer(event, 6)))
                // Closing passes a null item and never fetches; a failed fetch leaves wasteTypes
                // empty, so the next opening tries again.
                if (event.item != null && state.wasteTypes.isEmpty()) getWasteTypes()
            }

            is Event.OnChangeWasteQuantity -> setState(reduce(PickingListBDStateReducer(event, 7)))
            is Event.OnShowWasteTypes -> setState(reduce(PickingListBDStateReducer(event, 8)))
            is Event.OnSelectWasteType -> setState(reduce(PickingListBDStateReducer(event, 9)))
            is Event.OnModifyPicking -> modifyPicking(event.item)
            is Event.OnWasteOfPicking -> wasteOfPicking(event.item)
            // Sends the finish request at once; the confirmation dialog is shown and hidden
            // through OnShowFinishDialog.
            Event.OnFinish -> finishPurchaseOrderDetail()
            Event.ClearError -> setState(reduce(StateSelector(22)))
            Event.ClearToast -> setState(reduce(StateSelector(21)))
            Event.OnBackPressed -> setEffect(effect(DefaultStateFactory(6)))
        }
    }

    /**
     * The coroutine of the latest list load, cancelled by the next fresh load or refresh.
     */
    private var listJob: Job? = null

    /**
     * Page, keyword and sort are read inside the coroutine, after the two reducers below have run.
     */
    private fun getShippingOrderList(loading: Loading = Loading.LOADING, nextPage: Boolean = false) {
        // A next page waits for the running request; a fresh load replaces it, empties the list
        // and starts at page 1.
        if (nextPage && state.loadingState != Loading.NONE) return
        setState(reduce(LoadingReducer(loading, 3)))
        // The selector is chosen by nextPage and applied before launch, so the request reads the
        // page it leaves.
        setState(reduce(StateSelector(if (nextPage) 19 else 18)))
        listJob?.cancel()
        listJob = viewModelScope.launch(Dispatchers.IO) {
            // Falls back to the first sort option when none has been chosen.
            val sort = state.sort ?: state.sortList.first()
            // Filtered by the purchase-order detail line only; no warehouse is sent.
            repository.getShippingOrderList(
                pickingDetailToDetail.purchaseOrderDetailID, state.keyword, state.page, sort.sort, sort.order.value
            ).catch {
                setSuspendedState(reduce(ThrowableStateReducer(it, 12)))
            }.collect { result ->
                setSuspendedState(reduce(StateMapper(11)))
                when (result) {
                    is BaseResult.Error -> setSuspendedState(reduce(ErrorResultReducer(result, 12)))
                    BaseResult.UnAuthorized -> Unit
                    is BaseResult.Success -> setSuspendedState {
                        copy(list = list + result.data?.rows.orEmpty(), total = result.data?.total ?: 0)
                    }
                }
            }
        }
    }

    /**
     * Not stored in listJob, so a list reload does not cancel it.
     */
    private fun getWasteTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getWasteTypes().catch {
                setSuspendedState(reduce(ThrowableStateReducer(it, 13)))
            }.collect { result ->
                when (result) {
                    is BaseResult.Error -> setSuspendedState(reduce(ErrorResultReducer(result, 13)))
                    BaseResult.UnAuthorized -> Unit
                    is BaseResult.Success -> setSuspendedState(reduce(SuccessResultReducer(result, 18)))
                }
            }
        }
    }

    /**
     * Sends the purchase-order detail ID along with the row's picking ID; zero passes, while an
     * empty, negative or unparsable quantity stops with an error reducer.
     */
    private fun modifyPicking(item: PickingListBDRow) {
        // The quantity picked for this shipping order becomes the typed one; zero undoes it.
        if (state.quantity.text.isEmpty()) return setState(reduce(StateSelector(23)))
        val quantity = state.quantity.text.withEnglishDigits().toDoubleOrNull()
        // A null means the text did not parse; e.g. "2.5" passes, while "-1" and "x" both stop
        // here.
        if (quantity == null || quantity < 0.0) return setState(reduce(StateSelector(24)))
        // Placed after validation, so input errors are still reported while a request is in
        // flight, but no second request is sent.
        if (state.isConfirming) return
        setState(reduce(StateSelector(27)))
        viewModelScope.launch(Dispatchers.IO) {
            repository.modifyPickQuantityBD(item.pickingID, pickingDetailToDetail.purchaseOrderDetailID, quantity).catch {
                setSuspendedState(reduce(ThrowableStateReducer(it, 14)))
            }.collect { result ->
                setSuspendedState(reduce(StateMapper(12)))
                commandResult(result, 14, 19)
            }
        }
    }

    /**
     * Needs a waste type, a non-empty waste quantity and a value above zero, in that order; it
     * reads wasteQuantity, not the modify sheet's quantity.
     */
    private fun wasteOfPicking(item: PickingListBDRow) {
        val wasteType = state.wasteType ?: return setState(reduce(StateSelector(26)))
        if (state.wasteQuantity.text.isEmpty()) return setState(reduce(StateSelector(28)))
        // Text that does not parse counts as 0 and is rejected by the next check.
        val quantity = state.wasteQuantity.text.withEnglishDigits().toDoubleOrNull() ?: 0.0
        if (quantity <= 0.0) return setState(reduce(StateSelector(25)))
        if (state.isConfirming) return
        setState(reduce(StateSelector(27)))
        viewModelScope.launch(Dispatchers.IO) {
            repository.wasteOfPicking(item.pickingID, wasteType.wasteTypeID, quantity).catch {
                setSuspendedState(reduce(ThrowableStateReducer(it, 15)))
            }.collect { result ->
                setSuspendedState(reduce(StateMapper(13)))
                commandResult(result, 15, 21)
            }
        }
    }

    /**
     * Guarded by secondaryLoading rather than isConfirming or loadingState, so it can run while
     * the list loads; the finish handlers below reset secondaryLoading to NONE on a thrown error
     * and when clearing loading.
     */
    private fun finishPurchaseOrderDetail() {
        if (state.secondaryLoading != Loading.NONE) return
        setState(reduce(LoadingReducer(Loading.LOADING, 4)))
        viewModelScope.launch(Dispatchers.IO) {
            repository.finishPurchaseOrderDetail(pickingDetailToDetail.purchaseOrderDetailID).catch {
                setSuspendedState(reduce(ThrowableStateReducer(it, 11)))
            }.collect { result ->
                setSuspendedState(reduce(StateMapper(10)))
                when (result) {
                    is BaseResult.Error -> setSuspendedState(reduce(ErrorResultReducer(result, 11)))
                    BaseResult.UnAuthorized -> Unit
                    is BaseResult.Success -> {
                        setSuspendedState(reduce(SuccessResultReducer(result, 17)))
                        // Sent only after the success reducer, so the toast is already in state
                        // when the screen reacts.
                        setEffect(effect(DefaultStateFactory(1)))
                    }
                }
            }
        }
    }

    // A command's answer: its error, or its message with the sheets closed and the rows reloaded.
    private suspend fun commandResult(result: BaseResult<ResultMessageModel>, errorCase: Int, successCase: Int) {
        // UnAuthorized applies no reducer and starts no reload.
        when (result) {
            is BaseResult.Error -> setSuspendedState(reduce(ErrorResultReducer(result, errorCase)))
            BaseResult.UnAuthorized -> Unit
            is BaseResult.Success -> {
                // The two success reducers run in order, so successCase and successCase + 1 must
                // name adjacent reducers for the calling command.
                setSuspendedState(reduce(SuccessResultReducer(result, successCase)))
                setSuspendedState(reduce(SuccessResultReducer(result, successCase + 1)))
                // Called from the command's IO coroutine; it cancels listJob, not this coroutine,
                // and starts a fresh load rather than a next page.
                getShippingOrderList(Loading.REFRESHING)
            }
        }
    }

    /**
     * Unchecked cast: a reducer that does not take and return State fails only when setState
     * invokes it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Function1<*, *>) = reducer as State.() -> State

    @Suppress("UNCHECKED_CAST")
    private fun effect(builder: Function0<*>) = builder as () -> Effect

    // The state changes above, by name; the reducer classes of this package route to them.
    companion object {
        /**
         * Copies the two rows and the stored warehouse once at creation; later preference changes
         * do not reach this state.
         */
        @JvmStatic
        fun withViewModel(viewModel: PickingListBDViewModel, state: State) = state.copy(
            purchase = viewModel.pickingToDetail,
            purchaseDetail = viewModel.pickingDetailToDetail,
            warehouse = viewModel.prefs.warehouse
        )

        @JvmStatic
        fun withSort(sort: SortItem, state: State) = state.copy(sort = sort)

        @JvmStatic
        fun setLoading(loading: Loading, state: State) = state.copy(loadingState = loading)

        @JvmStatic
        fun setSecondaryLoading(loading: Loading, state: State) = state.copy(secondaryLoading = loading)

        @JvmStatic
        fun navBackEffect(): Effect = Effect.NavBack

        /**
         * The cast assumes the event is OnSearch; any other event throws ClassCastException, and
         * the same holds for each event-taking function below.
         */
        @JvmStatic
        fun withKeyword(event: Event, state: State) = state.copy(keyword = (event as Event.OnSearch).keyword)

        @JvmStatic
        fun withSortChange(event: Event, state: State) = state.copy(sort = (event as Event.OnChangeSort).sort)

        @JvmStatic
        fun withShowSortList(event: Event, state: State) = state.copy(showSortList = (event as Event.OnShowSortList).show)

        // The modify sheet starts with what was picked for the shipping order.
        @JvmStatic
        fun withSelectedItem(event: Event, state: State): State {
            val item = (event as Event.OnSelectModify).item
            // A null item, or a null pickedQuantity, leaves the quantity text empty.
            return state.copy(selectedItem = item, quantity = TextFieldValue(item?.pickedQuantity?.removeZeroDecimal() ?: ""))
        }

        @JvmStatic
        fun withQuantity(event: Event, state: State) = state.copy(quantity = (event as Event.OnChangeQuantity).quantity)

        @JvmStatic
        fun withDialogShown(event: Event, state: State) = state.copy(showFinishDialog = (event as Event.OnShowFinishDialog).show)

        /**
         * Opening or closing the waste sheet drops any chosen type and typed waste quantity, so
         * each sheet starts empty.
         */
        @JvmStatic
        fun withDialogHidden(event: Event, state: State) = state.copy(
            wasteItem = (event as Event.OnSelectWaste).item, wasteType = null, wasteQuantity = TextFieldValue()
        )

        /**
         * Stores the typed waste quantity from OnChangeWasteQuantity.
         */
        @JvmStatic
        fun withScanResult(event: Event, state: State) = state.copy(wasteQuantity = (event as Event.OnChangeWasteQuantity).quantity)

        /**
         * Shows or hides the list of waste types from OnShowWasteTypes.
         */
        @JvmStatic
        fun withLocation(event: Event, state: State) = state.copy(showWasteTypes = (event as Event.OnShowWasteTypes).show)

        @JvmStatic
        fun withChecked(event: Event, state: State) =
            state.copy(wasteType = (event as Event.OnSelectWasteType).wasteType, showWasteTypes = false)

        /**
         * Page 1 with no rows, the starting point of a fresh load.
         */
        @JvmStatic
        fun selectorState18(state: State) = state.copy(list = emptyList(), page = 1)

        /**
         * Advances the page by one, e.g. 2 becomes 3.
         */
        @JvmStatic
        fun selectorState19(state: State) = state.copy(page = state.page + 1)

        /**
         * Clears the chosen rows and typed fields; the command handlers below reuse it as their
         * second success step.
         */
        @JvmStatic
        fun selectorState20(state: State) = state.copy(
            selectedItem = null, wasteItem = null, quantity = TextFieldValue(), wasteQuantity = TextFieldValue(), wasteType = null
        )

        @JvmStatic
        fun selectorState21(state: State) = state.copy(toast = "")

        @JvmStatic
        fun selectorState22(state: State) = state.copy(error = "")

        @JvmStatic
        fun selectorState23(state: State) = state.copy(error = "Please fill quantity")

        @JvmStatic
        fun selectorState24(state: State) = state.copy(error = "Modified quantity can't be less than zero")

        @JvmStatic
        fun selectorState25(state: State) = state.copy(error = "Quantity must be greater than zero")

        @JvmStatic
        fun selectorState26(state: State) = state.copy(error = "Please select the waste type")

        /**
         * Sets isConfirming, the flag both row commands check before sending.
         */
        @JvmStatic
        fun selectorState27(state: State) = state.copy(isConfirming = true)

        @JvmStatic
        fun selectorState28(state: State) = state.copy(error = "Please fill the waste quantity")
    }
}

/**
 * Copies each lockKeyboard value from the preference flow into the state.
 */
object `PickingListBDViewModel$3$1` {
    @JvmStatic
    fun setFlagState(lock: Boolean, state: State) = state.copy(lockKeyboard = lock)
}

object `PickingListBDViewModel$getShippingOrderList$3$1` {
    /**
     * Ends loading and shows the throwable's message, or an empty string when it has none.
     */
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `PickingListBDViewModel$getShippingOrderList$3$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)
}

object PickingListBDViewModel_getWasteTypes_1_1 {
    /**
     * Sets only the error; waste types have no loading flag to clear.
     */
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) = state.copy(error = throwable.message ?: "")
}

object PickingListBDViewModel_getWasteTypes_1_2 {
    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    /**
     * Replaces the held types; null data or rows leave an empty list.
     */
    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<WasteTypeModel>, state: State) =
        state.copy(wasteTypes = success.data?.rows.orEmpty())
}

object `PickingListBDViewModel$finishPurchaseOrderDetail$2$1` {
    /**
     * Resets secondaryLoading so the finish guard lets a later attempt through.
     */
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) =
        state.copy(secondaryLoading = Loading.NONE, error = throwable.message ?: "")
}

object `PickingListBDViewModel$finishPurchaseOrderDetail$2$2` {
    /**
     * Also hides the finish dialog, so it closes whether the answer is an error or a success.
     */
    @JvmStatic
    fun clearLoading(state: State) = state.copy(secondaryLoading = Loading.NONE, showFinishDialog = false)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = success.data?.messages?.firstOrNull() ?: "Purchase order line finished")

    @JvmStatic
    fun buildEffect(): Effect = Effect.NavBack
}

object `PickingListBDViewModel$modifyPicking$4$1` {
    /**
     * Clears isConfirming with the error so the change can be sent again.
     */
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) = state.copy(isConfirming = false, error = throwable.message ?: "")
}

/**
 * Handlers for modifyPicking: the toast takes the first server message or a fallback text, and
 * setSecondarySuccessState ignores its result and clears the sheets through selectorState20.
 */
object `PickingListBDViewModel$modifyPicking$4$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(isConfirming = false)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = success.data?.messages?.firstOrNull() ?: "Picking modified successfully")

    @JvmStatic
    fun setSecondarySuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        PickingListBDViewModel.selectorState20(state)
}

/**
 * Clears isConfirming with the error so the waste can be sent again.
 */
object `PickingListBDViewModel$wasteOfPicking$6$1` {
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) = state.copy(isConfirming = false, error = throwable.message ?: "")
}

/**
 * Handlers for wasteOfPicking: same steps as for modifyPicking, with their own fallback toast
 * text.
 */
object `PickingListBDViewModel$wasteOfPicking$6$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(isConfirming = false)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = success.data?.messages?.firstOrNull() ?: "Waste recorded successfully")

    @JvmStatic
    fun setSecondarySuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        PickingListBDViewModel.selectorState20(state)
}
