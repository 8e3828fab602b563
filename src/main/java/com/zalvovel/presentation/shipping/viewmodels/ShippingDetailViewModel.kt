/*
 * Drives the pallet screen of one shipping. getPallets fetches all pallets in one request and
 * regroups them by customer, each group sorted by the chosen SortItem. addPalletToShipping and
 * deletePallet each send one change and, when the server reports success, fetch the pallets again.
 * Tapping a pallet fetches its products separately and cancels any earlier product request.
 * Results reach State through the companion's reducers and the objects after the class, and the
 * List<PalletManifest>.sortedBy extension serves both grouping and sort changes.
 */
package com.zalvovel.presentation.shipping.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.shipping.ShippingRepository
import com.zalvovel.data.shipping.models.PalletManifest
import com.zalvovel.data.shipping.models.PalletManifestModel
import com.zalvovel.data.shipping.models.ReturnValueModel
import com.zalvovel.data.shipping.models.ShippingDetailListOfPalletModel
import com.zalvovel.data.shipping.models.ShippingPalletManifestRow
import com.zalvovel.data.shipping.models.ShippingRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.shipping.contracts.PalletCustomerGroup
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract.Effect
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract.Event
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * One shipping's loaded pallets, grouped by customer: a scanned pallet barcode is loaded onto the
 * shipping, a selected pallet taken off, a tapped one shows its products.
 */
@Suppress("UNCHECKED_CAST")
class ShippingDetailViewModel(
    private val repository: ShippingRepository,
    val shippingToDetail: ShippingRow,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = InitialStateProvider(3).invoke() as State

    /**
     * The keyboard-lock preference is collected in viewModelScope, so lockKeyboard follows each
     * value it emits until the view model is cleared.
     */
    init {
        setState(ContextEventReducer(5, this) as State.() -> State)
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateFunction1(2, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    /**
     * Fetches the whole pallet list with no paging; the success reducer rebuilds groups and
     * palletCount from scratch each time.
     */
    private fun getPallets() {
        repository.getPallets(shippingToDetail.shippingID)
            .catch { setSuspendedState(ThrowableStateFunction1(it, 7) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(ShippingStateMapFunction1(7) as State.() -> State)
                // The success reducer also takes this view model, so it can read the shipping's
                // customer for pallets that name none.
                when (result) {
                    is BaseResult.Success -> setSuspendedState(ResultEventReducer(result, 0, this) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(result, 7) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The product request for the tapped pallet; a newer tap cancels it.
     */
    private var palletProductsJob: Job? = null

    private fun getPalletProducts(pallet: PalletManifest) {
        // Without this cancel, products of an earlier pallet could arrive late and replace those
        // of the pallet now selected.
        palletProductsJob?.cancel()
        palletProductsJob = repository.getPalletProducts(pallet.palletManifestID)
            .catch { setSuspendedState(ThrowableStateFunction1(it, 6) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(ShippingStateMapFunction1(6) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(result, 10) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(result, 6) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Sends the trimmed barcode; OnAddPallet has already checked that it is not blank.
     */
    private fun addPalletToShipping() {
        repository.addPalletBarcode(shippingToDetail.shippingID, state.barcode.text.trim())
            .catch { setSuspendedState(ThrowableStateFunction1(it, 4) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(ShippingStateMapFunction1(4) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> {
                        setSuspendedState(SuccessStateReducer(result, 6) as State.() -> State)
                        // Refused or data-less answers stop here and the field keeps its text;
                        // only a success fetches the pallets again.
                        if (result.data?.isSucceed == true) {
                            setSuspendedState(SuccessStateReducer(result, 7) as State.() -> State)
                            getPallets()
                        }
                    }
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(result, 4) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Removes the pallet by palletManifestID; a success fetches the groups again.
     */
    private fun deletePallet(pallet: PalletManifest) {
        repository.deletePallet(pallet.palletManifestID)
            .catch { setSuspendedState(ThrowableStateFunction1(it, 5) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(ShippingStateMapFunction1(5) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> {
                        setSuspendedState(SuccessStateReducer(result, 8) as State.() -> State)
                        if (result.data?.isSucceed == true) {
                            setSuspendedState(SuccessStateReducer(result, 9) as State.() -> State)
                            getPallets()
                        }
                    }
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(result, 5) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * FetchData and OnRefresh differ only in the Loading value put into state before the pallets
     * are fetched.
     */
    private fun reload(loading: Loading) {
        setState(ShippingStateFunction1(8) as State.() -> State)
        setState(LoadingStateFunction1(loading, 2) as State.() -> State)
        getPallets()
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> reload(Loading.LOADING)
            Event.OnRefresh -> reload(Loading.REFRESHING)
            Event.OnNavBack -> setEffect { Effect.NavBack }
            Event.CloseError -> setState(ShippingStateFunction1(4) as State.() -> State)
            Event.CloseToast -> setState(ShippingStateFunction1(5) as State.() -> State)
            // A save in flight or a blank field drops the event, so a second press cannot send a
            // barcode again while the first is pending.
            Event.OnAddPallet -> if (!state.isSaving && state.barcode.text.isNotBlank()) {
                setState(ShippingStateFunction1(6) as State.() -> State)
                addPalletToShipping()
            }
            Event.OnClearBarcode -> setState(ShippingStateFunction1(9) as State.() -> State)
            Event.OnDismissProducts -> setState(ShippingStateFunction1(7) as State.() -> State)
            Event.OnDismissDelete -> setState(ShippingStateFunction1(10) as State.() -> State)
            is Event.OnBarcodeChange -> setState(ShippingDetailEventReducer(event, 0) as State.() -> State)
            is Event.OnPalletClick -> {
                setState(ShippingDetailEventReducer(event, 1) as State.() -> State)
                setState(LoadingStateFunction1(Loading.LOADING, 3) as State.() -> State)
                getPalletProducts(event.pallet)
            }
            is Event.OnSelectForDelete -> setState(ShippingDetailEventReducer(event, 2) as State.() -> State)
            is Event.OnDeletePallet -> if (!state.isDeleting) {
                // Only reached when no deletion is running; reduceEvent3 raises isDeleting and the
                // delete reducers lower it.
                setState(ShippingDetailEventReducer(event, 3) as State.() -> State)
                deletePallet(event.pallet)
            }
            is Event.OnShowSortList -> setState(ShippingDetailEventReducer(event, 4) as State.() -> State)
            is Event.OnChangeSort -> setState(SortItemReducer(event.sort, 0) as State.() -> State)
        }
    }

    /**
     * Static reducers, each building a new State with copy and returning it typed as Any.
     */
    companion object {
        @JvmStatic
        fun provideValue(): Any = State()

        @JvmStatic
        fun reduceWithViewModel(viewModel: ShippingDetailViewModel, state: State): Any =
            state.copy(shipping = viewModel.shippingToDetail, warehouse = viewModel.prefs.warehouse)

        @JvmStatic
        fun loadingReducer0(loading: Loading, state: State): Any = state.copy(loadingState = loading)

        // The products of the pallet just tapped are loading; the previous pallet's go.
        @JvmStatic
        fun loadingReducer1(loading: Loading, state: State): Any =
            state.copy(loadingState = loading, palletProducts = emptyList())

        @JvmStatic
        fun reduceEvent0(event: Event, state: State): Any = state.copy(barcode = (event as Event.OnBarcodeChange).barcode)

        @JvmStatic
        fun reduceEvent1(event: Event, state: State): Any = state.copy(selectedPallet = (event as Event.OnPalletClick).pallet)

        @JvmStatic
        fun reduceEvent2(event: Event, state: State): Any =
            state.copy(selectedForDelete = (event as Event.OnSelectForDelete).pallet)

        @JvmStatic
        fun reduceEvent3(event: Event, state: State): Any = state.copy(isDeleting = true)

        @JvmStatic
        fun reduceEvent4(event: Event, state: State): Any = state.copy(showSortList = (event as Event.OnShowSortList).show)

        /**
         * Re-sorts each loaded group into the new order without a new request; the group order and
         * palletCount stay the same, and the sort list closes.
         */
        @JvmStatic
        fun reduceSortItem(sort: SortItem, state: State): Any = state.copy(
            sort = sort,
            showSortList = false,
            groups = state.groups.map { it.copy(pallets = it.pallets.sortedBy(sort)) }
        )

        @JvmStatic
        fun stateReducer0(state: State): Any = state.copy(error = "")

        @JvmStatic
        fun stateReducer1(state: State): Any = state.copy(toast = "")

        @JvmStatic
        fun stateReducer2(state: State): Any = state.copy(isSaving = true)

        /**
         * Dismissing the products forgets both the pallet and its rows, so the next tap starts
         * empty.
         */
        @JvmStatic
        fun stateReducer3(state: State): Any = state.copy(selectedPallet = null, palletProducts = emptyList())

        @JvmStatic
        fun stateReducer4(state: State): Any = state.copy(groups = emptyList(), palletCount = 0)

        @JvmStatic
        fun stateReducer5(state: State): Any = state.copy(barcode = TextFieldValue())

        @JvmStatic
        fun stateReducer6(state: State): Any = state.copy(selectedForDelete = null)
    }
}

/** The pallets in the sort's order: by barcode or by quantity, ascending or descending. */
internal fun List<PalletManifest>.sortedBy(sort: SortItem): List<PalletManifest> {
    // The lambda calls are the standard library's sortedBy, not this extension. A missing quantity
    // sorts as 0.0 and a missing barcode as an empty string. Any sort key other than "Quantity",
    // the barcode items included, sorts by barcode.
    val ascending = if (sort.sort == "Quantity") sortedBy { it.quantity ?: 0.0 } else sortedBy { it.palletBarcode ?: "" }
    // Descending reverses the ascending list, so pallets with equal keys also swap places.
    // Example: quantities 5, null and 2 ascend as null, 2, 5 and descend as 5, 2, null.
    return if (sort.order == Order.Desc) ascending.reversed() else ascending
}

/**
 * Mirrors each keyboard-lock value into state.
 */
object `ShippingDetailViewModel$3$1` {
    @JvmStatic
    fun flagReducer(lockKeyboard: Boolean, state: State): Any = state.copy(lockKeyboard = lockKeyboard)
}

/**
 * A thrown failure ends loading and shows the exception's message, or an empty string when it has
 * none.
 */
object `ShippingDetailViewModel$getPallets$3$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

/**
 * Ends loading whatever the result turned out to be.
 */
object `ShippingDetailViewModel$getPallets$3$2` {
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(loadingState = Loading.NONE)

    /** An empty group for a customer first met. */
    @JvmStatic
    fun provideValue(): Any = mutableListOf<PalletManifest>()

    // Pallets without a customer belong to the shipping's own customer.
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<PalletManifestModel>, viewModel: ShippingDetailViewModel, state: State): Any {
        // Null data or null rows give no groups and a count of 0.
        val rows = result.data?.rows.orEmpty()
        // A LinkedHashMap keeps customers in the order in which their first pallet appears in the
        // response.
        val groups = LinkedHashMap<String, MutableList<PalletManifest>>()
        rows.forEach { pallet ->
            val customer = pallet.customerName ?: viewModel.shippingToDetail.customerName ?: ""
            // getOrPut opens a group the first time a customer name is seen and reuses it
            // afterwards. Example: pallet A for X, pallet B with no customer on a shipping for Y,
            // and pallet C for X give groups X: A, C and Y: B, with palletCount 3. If the shipping
            // has no customer either, the pallet goes under an empty name.
            groups.getOrPut(customer, InitialStateProvider(0) as () -> MutableList<PalletManifest>).add(pallet)
        }
        // Each group is sorted by the sort already in state, so a new fetch keeps the order the
        // user chose.
        return state.copy(
            groups = groups.map { (customer, pallets) -> PalletCustomerGroup(customer, pallets.sortedBy(state.sort)) },
            palletCount = rows.size
        )
    }

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.copy(error = result.message)
}

/**
 * A thrown failure ends loading and shows the exception's message, or an empty string when it has
 * none.
 */
object `ShippingDetailViewModel$getPalletProducts$3$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `ShippingDetailViewModel$getPalletProducts$3$2` {
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(loadingState = Loading.NONE)

    /**
     * Replaces the list rather than appending to it, since a pallet's products come in one
     * request.
     */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ShippingDetailListOfPalletModel>, state: State): Any =
        state.copy(palletProducts = result.data?.rows.orEmpty())

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.copy(error = result.message)
}

/**
 * A thrown failure lowers isSaving so another OnAddPallet is accepted, and leaves the barcode in
 * the field.
 */
object `ShippingDetailViewModel$addPalletToShipping$3$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.copy(isSaving = false, error = throwable.message ?: "")
}

object `ShippingDetailViewModel$addPalletToShipping$3$2` {
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(isSaving = false)

    // A refused barcode stays in the field for correcting; a loaded one clears it for the next scan.
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ReturnValueModel<ShippingPalletManifestRow>>, state: State): Any =
        if (result.data?.isSucceed == true) {
            state.copy(toast = result.data.messages?.firstOrNull() ?: "", barcode = TextFieldValue())
        } else {
            state.copy(error = result.data?.messages?.firstOrNull() ?: "")
        }

    /**
     * Marks loading for the fetch of pallets that follows a loaded barcode.
     */
    @JvmStatic
    fun onSuccessFollowUp(result: BaseResult.Success<ReturnValueModel<ShippingPalletManifestRow>>, state: State): Any =
        state.copy(loadingState = Loading.LOADING)

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.copy(error = result.message)
}

object `ShippingDetailViewModel$deletePallet$2$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.copy(isDeleting = false, error = throwable.message ?: "")
}

/**
 * Ends the deletion and drops the pending selection together.
 */
object `ShippingDetailViewModel$deletePallet$2$2` {
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(isDeleting = false, selectedForDelete = null)

    /**
     * A refused deletion shows the server's first message as an error, and the pallet stays in its
     * group.
     */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): Any =
        if (result.data?.isSucceed == true) state.copy(toast = result.data.messages?.firstOrNull() ?: "")
        else state.copy(error = result.data?.messages?.firstOrNull() ?: "")

    @JvmStatic
    fun onSuccessFollowUp(result: BaseResult.Success<ResultMessageModel>, state: State): Any =
        state.copy(loadingState = Loading.LOADING)

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.copy(error = result.message)
}
