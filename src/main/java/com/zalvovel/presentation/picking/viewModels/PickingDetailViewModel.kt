/*
 * Holds the picking rows of one customer's order, from the PickingListGroupedRow it is created
 * with, and the sheets to pick, modify or waste a row. onEvent stores input through reducers and
 * starts either the paged getPickings load or one of three commands. Each command validates the
 * typed fields, returns while state.isConfirming is set, and sends its request; commandResult then
 * applies two success reducers and reloads the list as a refresh. Waste types are fetched when a
 * waste sheet opens and none are held yet. listJob is shared by all list loads, so a fresh load
 * cancels the one before it.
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
import com.zalvovel.data.picking.models.PickingListGroupedRow
import com.zalvovel.data.picking.models.PickingListModel
import com.zalvovel.data.picking.models.PickingListRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.picking.contracts.PickingDetailContract.Effect
import com.zalvovel.presentation.picking.contracts.PickingDetailContract.Event
import com.zalvovel.presentation.picking.contracts.PickingDetailContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The rows of one store's order: pick a row (all that is left, or a typed quantity when picking
 * by quantity), change what was picked, or record waste. When nothing is left the picking is done
 * and the screen goes to the dashboard.
 */
class PickingDetailViewModel(
    private val repository: PickingRepository,
    private val prefs: Prefs,
    private val pickingToDetail: PickingListGroupedRow
) : BaseViewModel<Event, State, Effect>() {

    init {
        setState(reduce(PickingDetailStateMapper(this, 1)))
        // sortList.first() throws NoSuchElementException on an empty list, so State's defaults
        // must offer at least one sort.
        setState(reduce(SortItemStateReducer(state.sortList.first(), 0)))
        viewModelScope.launch(Dispatchers.IO) {
            // Collected for the life of viewModelScope, so each later change of lockKeyboard
            // reaches the state.
            prefs.lockKeyboard.collect { lock ->
                setSuspendedState(reduce(BooleanStateReducer(2, lock)))
            }
        }
    }

    override fun setInitState() = State()

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> getPickings()
            Event.OnRefresh -> getPickings(Loading.REFRESHING)
            // A next page is asked for only when the loaded rows fill every page so far: if
            // PAGE_SIZE is 10, page 2 with 20 rows asks for page 3, while 17 rows means the end
            // was reached.
            Event.OnReachedEnd -> if (state.page * PickingRepository.PAGE_SIZE <= state.pickings.size) getPickings(nextPage = true)
            is Event.OnSearch -> {
                setState(reduce(PickingDetailStateReducer(event, 0)))
                getPickings(Loading.SEARCHING)
            }

            is Event.OnChangeSort -> {
                // Applied before getPickings because the request reads state.sort and
                // state.keyword only when its coroutine runs.
                setState(reduce(PickingDetailStateReducer(event, 1)))
                getPickings()
            }

            is Event.OnShowSortList -> setState(reduce(PickingDetailStateReducer(event, 2)))
            is Event.OnSelectPick -> setState(reduce(PickingDetailStateReducer(event, 3)))
            is Event.OnChangeQuantity -> setState(reduce(PickingDetailStateReducer(event, 4)))
            is Event.OnSelectModify -> setState(reduce(PickingDetailStateReducer(event, 5)))
            is Event.OnSelectWaste -> {
                setState(reduce(PickingDetailStateReducer(event, 6)))
                // Closing the sheet passes a null item, which never fetches; a failed fetch leaves
                // wasteTypes empty, so the next opening tries again.
                if (event.item != null && state.wasteTypes.isEmpty()) getWasteTypes()
            }

            is Event.OnChangeBarcode -> setState(reduce(PickingDetailStateReducer(event, 7)))
            is Event.OnChangeLocation -> setState(reduce(PickingDetailStateReducer(event, 8)))
            is Event.OnShowWasteTypes -> setState(reduce(PickingDetailStateReducer(event, 9)))
            is Event.OnSelectWasteType -> setState(reduce(PickingDetailStateReducer(event, 10)))
            is Event.OnChangeWasteQuantity -> setState(reduce(PickingDetailStateReducer(event, 11)))
            is Event.OnCompletePicking -> completePicking(event.item)
            is Event.OnModifyPicking -> modifyPicking(event.item)
            is Event.OnWasteOfPicking -> wasteOfPicking(event.item)
            Event.ClearError -> setState(reduce(StateSelector(17)))
            Event.ClearToast -> setState(reduce(StateSelector(8)))
            Event.OnBackPressed -> setEffect(effect(DefaultStateFactory(5)))
        }
    }

    /**
     * The coroutine of the latest list load, cancelled by the next fresh load or refresh.
     */
    private var listJob: Job? = null

    /**
     * Filters by the customer of pickingToDetail and the stored warehouse, sending 0 when none is
     * stored; page, keyword and sort are read inside the coroutine, after the reducers below have
     * run.
     */
    private fun getPickings(loading: Loading = Loading.LOADING, nextPage: Boolean = false) {
        // A next page waits for the running request; a fresh load replaces it, empties the list
        // and starts at page 1.
        if (nextPage && state.loadingState != Loading.NONE) return
        setState(reduce(LoadingReducer(loading, 2)))
        // For a next page the reducer is PickingDetailStateMapper rather than a selector; the page
        // it leaves is the one the request reads.
        setState(reduce(if (nextPage) PickingDetailStateMapper(this, 0) else StateSelector(6)))
        listJob?.cancel()
        listJob = viewModelScope.launch(Dispatchers.IO) {
            // Falls back to the first sort option when none has been chosen.
            val sort = state.sort ?: state.sortList.first()
            repository.getPickings(
                pickingToDetail.customerID, prefs.warehouse?.id ?: 0L, state.keyword, state.page, sort.sort, sort.order.value
            ).catch {
                // Only exceptions from the repository flow arrive here, not ones thrown inside
                // collect.
                setSuspendedState(reduce(ThrowableStateReducer(it, 7)))
            }.collect { result ->
                setSuspendedState(reduce(StateMapper(7)))
                when (result) {
                    is BaseResult.Error -> setSuspendedState(reduce(ErrorResultReducer(result, 7)))
                    BaseResult.UnAuthorized -> Unit
                    is BaseResult.Success -> {
                        // The merged list is built outside the reducer because the emptiness check
                        // below needs it too; e.g. 20 rows held plus an empty page gives 20 and
                        // sends no effect, and with a keyword set an empty result sends none
                        // either.
                        val rows = ArrayList(state.pickings + result.data?.rows.orEmpty())
                        setSuspendedState(reduce(SuccessListStateReducer(0, result, rows)))
                        // Nothing is left to pick for this store: the picking is finished.
                        if (rows.isEmpty() && state.keyword.isEmpty()) setEffect(effect(DefaultStateFactory(0)))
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
                setSuspendedState(reduce(ThrowableStateReducer(it, 8)))
            }.collect { result ->
                when (result) {
                    is BaseResult.Error -> setSuspendedState(reduce(ErrorResultReducer(result, 8)))
                    BaseResult.UnAuthorized -> Unit
                    is BaseResult.Success -> setSuspendedState(reduce(SuccessResultReducer(result, 12)))
                }
            }
        }
    }

    /**
     * Checks run in a fixed order, each ending the call with one error reducer: missing typed
     * quantity, quantity not above zero, wrong location, wrong product; only then the isConfirming
     * guard.
     */
    private fun completePicking(item: PickingListRow) {
        // Picking by quantity takes the typed quantity; otherwise all that is left is picked.
        val quantity = if (state.isPickByQuantity) {
            if (state.quantity.text.isEmpty()) return setState(reduce(StateSelector(9)))
            // Text that does not parse becomes 0.0, so it fails the positivity check below rather
            // than reaching the request.
            state.quantity.text.withEnglishDigits().toDoubleOrNull() ?: 0.0
        } else {
            // Without pick by quantity the whole remainder is sent: quantity 12, picked 5 and
            // wasted 2 sends 5, and null amounts count as 0.
            remaining(item)
        }
        // Also stops a row with nothing left, where the remainder is 0 or less because picks and
        // waste reach the ordered quantity.
        if (quantity <= 0.0) return setState(reduce(StateSelector(10)))
        // A scanned location or product must be the row's own.
        if (state.location.text.isNotEmpty() && !state.location.text.equals(item.locationCode, true)) {
            return setState(reduce(StateSelector(11)))
        }
        // Both scan checks ignore case, so a scan of "ab12" matches product code "AB12", and an
        // empty scan skips its check.
        if (state.barcode.text.isNotEmpty() && !state.barcode.text.equals(item.productCode, true)) {
            return setState(reduce(StateSelector(12)))
        }
        // Placed after validation, so input errors are still reported while a request is in
        // flight, but no second request is sent.
        if (state.isConfirming) return
        setState(reduce(StateSelector(15)))
        viewModelScope.launch(Dispatchers.IO) {
            // The picking ID is sent as a string, the warehouse ID as 0 when none is stored.
            repository.completePicking(
                item.pickingID.toString(), prefs.warehouse?.id ?: 0L, item.shippingOrderID, quantity
            ).catch {
                setSuspendedState(reduce(ThrowableStateReducer(it, 6)))
            }.collect { result ->
                setSuspendedState(reduce(StateMapper(6)))
                // commandResult runs inside this coroutine, so its reload starts only after the
                // success reducers have been applied.
                commandResult(result, 6, 10)
            }
        }
    }

    /**
     * Unlike completePicking, zero passes and no location or product scan is checked; e.g. "0"
     * sends 0.0, while "-1" and text that does not parse both stop at the check below.
     */
    private fun modifyPicking(item: PickingListRow) {
        // The picked quantity becomes the typed one; zero undoes the pick.
        if (state.quantity.text.isEmpty()) return setState(reduce(StateSelector(9)))
        val quantity = state.quantity.text.withEnglishDigits().toDoubleOrNull()
        // A null here means the text did not parse; it shares the negative-value reducer.
        if (quantity == null || quantity < 0.0) return setState(reduce(StateSelector(14)))
        if (state.isConfirming) return
        setState(reduce(StateSelector(15)))
        viewModelScope.launch(Dispatchers.IO) {
            repository.modifyPicking(item.pickingID, quantity).catch {
                setSuspendedState(reduce(ThrowableStateReducer(it, 9)))
            }.collect { result ->
                setSuspendedState(reduce(StateMapper(8)))
                commandResult(result, 9, 13)
            }
        }
    }

    /**
     * Needs a waste type, a non-empty waste quantity and a value above zero, in that order; it
     * reads wasteQuantity, not the pick sheet's quantity field.
     */
    private fun wasteOfPicking(item: PickingListRow) {
        // The Elvis return ends the call when no type is chosen; below, wasteType is non-null.
        val wasteType = state.wasteType ?: return setState(reduce(StateSelector(13)))
        if (state.wasteQuantity.text.isEmpty()) return setState(reduce(StateSelector(16)))
        // Text that does not parse counts as 0 and is rejected by the next check.
        val quantity = state.wasteQuantity.text.withEnglishDigits().toDoubleOrNull() ?: 0.0
        if (quantity <= 0.0) return setState(reduce(StateSelector(10)))
        // Shares isConfirming with the other two commands, so any running command blocks a waste
        // request.
        if (state.isConfirming) return
        setState(reduce(StateSelector(15)))
        viewModelScope.launch(Dispatchers.IO) {
            repository.wasteOfPicking(item.pickingID, wasteType.wasteTypeID, quantity).catch {
                setSuspendedState(reduce(ThrowableStateReducer(it, 10)))
            }.collect { result ->
                setSuspendedState(reduce(StateMapper(9)))
                commandResult(result, 10, 15)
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
                getPickings(Loading.REFRESHING)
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
        /** What is left of a row: its quantity less what was picked and wasted. */
        fun remaining(row: PickingListRow) =
            (row.quantity ?: 0.0) - (row.pickedQuantity ?: 0.0) - (row.wasteQuantity ?: 0.0)

        /**
         * Copies the preferences once at creation; unlike lockKeyboard, a later change to pick by
         * quantity or the modify permission does not reach this state.
         */
        @JvmStatic
        fun initPrefsState(viewModel: PickingDetailViewModel, state: State) = state.copy(
            pickRow = viewModel.pickingToDetail,
            warehouse = viewModel.prefs.warehouse,
            isPickByQuantity = viewModel.prefs.enablePickByQuantity,
            hasModify = viewModel.prefs.hasModifyPick
        )

        /**
         * Reads the page from the view model's current state, not from the state argument; e.g.
         * page 2 gives 3.
         */
        @JvmStatic
        fun nextPageLoading(viewModel: PickingDetailViewModel, state: State) = state.copy(page = viewModel.state.page + 1)

        @JvmStatic
        fun setLoading(loading: Loading, state: State) = state.copy(loadingState = loading)

        @JvmStatic
        fun withSort(sort: SortItem, state: State) = state.copy(sort = sort)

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

        // The pick sheet starts with what is left and no scans.
        @JvmStatic
        fun withSelectedItem(event: Event, state: State): State {
            // A null item clears selectedItem and leaves the quantity text empty; the location and
            // barcode scans are reset either way.
            val item = (event as Event.OnSelectPick).item
            // The quantity text comes from the remainder through removeZeroDecimal, so a row with
            // 10 ordered and 4 picked opens with the remainder 6.0 passed through it.
            return state.copy(
                selectedItem = item,
                quantity = TextFieldValue(item?.let { remaining(it).removeZeroDecimal() } ?: ""),
                location = TextFieldValue(),
                barcode = TextFieldValue()
            )
        }

        @JvmStatic
        fun withQuantity(event: Event, state: State) = state.copy(quantity = (event as Event.OnChangeQuantity).quantity)

        // The modify sheet starts with what was picked.
        @JvmStatic
        fun withDialogShown(event: Event, state: State): State {
            val item = (event as Event.OnSelectModify).item
            // A null item or a null pickedQuantity leaves the quantity text empty.
            return state.copy(modifyItem = item, quantity = TextFieldValue(item?.pickedQuantity?.removeZeroDecimal() ?: ""))
        }

        /**
         * Opening or closing the waste sheet drops any chosen type and typed waste quantity, so
         * each sheet starts empty.
         */
        @JvmStatic
        fun withDialogHidden(event: Event, state: State) = state.copy(
            wasteItem = (event as Event.OnSelectWaste).item, wasteType = null, wasteQuantity = TextFieldValue()
        )

        @JvmStatic
        fun withScanResult(event: Event, state: State) = state.copy(barcode = (event as Event.OnChangeBarcode).barcode)

        @JvmStatic
        fun withLocation(event: Event, state: State) = state.copy(location = (event as Event.OnChangeLocation).location)

        @JvmStatic
        fun withExpanded(event: Event, state: State) = state.copy(showWasteTypes = (event as Event.OnShowWasteTypes).show)

        /**
         * Choosing a type also closes the list of types.
         */
        @JvmStatic
        fun withChecked(event: Event, state: State) =
            state.copy(wasteType = (event as Event.OnSelectWasteType).wasteType, showWasteTypes = false)

        @JvmStatic
        fun withFilter(event: Event, state: State) = state.copy(wasteQuantity = (event as Event.OnChangeWasteQuantity).quantity)

        /**
         * Page 1 with no rows, the starting point of a fresh load.
         */
        @JvmStatic
        fun selectorState6(state: State) = state.copy(pickings = emptyList(), page = 1)

        /**
         * Clears every sheet's item and every typed field; the command handlers below reuse it as
         * their second success step.
         */
        @JvmStatic
        fun selectorState7(state: State) = state.copy(
            selectedItem = null, modifyItem = null, wasteItem = null, quantity = TextFieldValue(),
            location = TextFieldValue(), barcode = TextFieldValue(), wasteQuantity = TextFieldValue(), wasteType = null
        )

        @JvmStatic
        fun selectorState8(state: State) = state.copy(toast = "")

        @JvmStatic
        fun selectorState9(state: State) = state.copy(error = "Please fill quantity")

        @JvmStatic
        fun selectorState10(state: State) = state.copy(error = "Quantity must be greater than zero")

        @JvmStatic
        fun selectorState11(state: State) = state.copy(error = "The scanned location is not the row's location")

        @JvmStatic
        fun selectorState12(state: State) = state.copy(error = "The scanned product is not the row's product")

        @JvmStatic
        fun selectorState13(state: State) = state.copy(error = "Please select the waste type")

        @JvmStatic
        fun selectorState14(state: State) = state.copy(error = "Modified quantity can't be less than zero")

        /**
         * Sets isConfirming, the flag all three commands check before sending.
         */
        @JvmStatic
        fun selectorState15(state: State) = state.copy(isConfirming = true)

        @JvmStatic
        fun selectorState16(state: State) = state.copy(error = "Please fill the waste quantity")

        @JvmStatic
        fun selectorState17(state: State) = state.copy(error = "")
    }
}

/**
 * Copies each lockKeyboard value from the preference flow into the state.
 */
object `PickingDetailViewModel$3$1` {
    @JvmStatic
    fun setFlagState(lock: Boolean, state: State) = state.copy(lockKeyboard = lock)
}

object `PickingDetailViewModel$getPickings$2$1` {
    /**
     * Ends loading and shows the throwable's message, or an empty string when it has none.
     */
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

/**
 * Handlers for a list response: clearLoading ends loading only, withRows sets pickings to the
 * merged list built in getPickings and total to the server's total (0 without data), and
 * buildEffect yields NavToDashboard.
 */
object `PickingDetailViewModel$getPickings$2$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    @JvmStatic
    fun withRows(list: ArrayList<PickingListRow>, success: BaseResult.Success<PickingListModel>, state: State) =
        state.copy(pickings = list, total = success.data?.total ?: 0)

    @JvmStatic
    fun buildEffect(): Effect = Effect.NavToDashboard
}

object PickingDetailViewModel_getWasteTypes_1_1 {
    /**
     * Sets only the error; waste types have no loading flag to clear.
     */
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) = state.copy(error = throwable.message ?: "")
}

object PickingDetailViewModel_getWasteTypes_1_2 {
    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    /**
     * Replaces the held types; null data or rows leave an empty list.
     */
    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<WasteTypeModel>, state: State) =
        state.copy(wasteTypes = success.data?.rows.orEmpty())
}

object `PickingDetailViewModel$completePicking$2$1` {
    /**
     * Clears isConfirming along with setting the error, so the pick can be confirmed again.
     */
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) = state.copy(isConfirming = false, error = throwable.message ?: "")
}

/**
 * Handlers for completePicking: the toast takes the first server message, or a fixed text when
 * data or messages are null or empty, and setSecondarySuccessState ignores its result and clears
 * the sheets through selectorState7.
 */
object `PickingDetailViewModel$completePicking$2$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(isConfirming = false)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = success.data?.messages?.firstOrNull() ?: "Picking completed successfully")

    @JvmStatic
    fun setSecondarySuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        PickingDetailViewModel.selectorState7(state)
}

/**
 * Clears isConfirming with the error so the change can be sent again.
 */
object `PickingDetailViewModel$modifyPicking$4$1` {
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) = state.copy(isConfirming = false, error = throwable.message ?: "")
}

/**
 * Handlers for modifyPicking: same steps as for completePicking, with their own fallback toast
 * text.
 */
object `PickingDetailViewModel$modifyPicking$4$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(isConfirming = false)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = success.data?.messages?.firstOrNull() ?: "Picking modified successfully")

    @JvmStatic
    fun setSecondarySuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        PickingDetailViewModel.selectorState7(state)
}

/**
 * Clears isConfirming with the error so the waste can be sent again.
 */
object `PickingDetailViewModel$wasteOfPicking$6$1` {
    @JvmStatic
    fun setErrorState(throwable: Throwable, state: State) = state.copy(isConfirming = false, error = throwable.message ?: "")
}

/**
 * Handlers for wasteOfPicking: same steps as for completePicking, with their own fallback toast
 * text.
 */
object `PickingDetailViewModel$wasteOfPicking$6$2` {
    @JvmStatic
    fun clearLoading(state: State) = state.copy(isConfirming = false)

    @JvmStatic
    fun setErrorMessage(error: BaseResult.Error, state: State) = state.copy(error = error.message)

    @JvmStatic
    fun setSuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = success.data?.messages?.firstOrNull() ?: "Waste recorded successfully")

    @JvmStatic
    fun setSecondarySuccessState(success: BaseResult.Success<ResultMessageModel>, state: State) =
        PickingDetailViewModel.selectorState7(state)
}
