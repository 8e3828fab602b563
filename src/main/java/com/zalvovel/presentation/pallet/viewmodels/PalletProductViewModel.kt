/*
 * Drives the screen for one PalletConfirmRow. It has a paged, searchable and sortable list of that
 * pallet's products, a scan field that adds one box of a product to the pallet, and a sheet that
 * confirms the pallet once its barcode is scanned. The row from the constructor supplies the
 * manifest id for the list, the barcode each box is booked against, and the barcode and location
 * the confirmation checks and sends. onEvent sets state first and then loads, so loadProducts
 * always reads the new keyword, page and sort; loadJob keeps only the newest list request alive. A
 * saved box reloads the list, and a confirmed pallet ends with NavBack.
 */
package com.zalvovel.presentation.pallet.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.common.utils.withEnglishDigits
import com.zalvovel.data.pallet.PalletRepository
import com.zalvovel.data.pallet.model.PalletConfirmRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.pallet.contracts.PalletProductContract.Effect
import com.zalvovel.presentation.pallet.contracts.PalletProductContract.Event
import com.zalvovel.presentation.pallet.contracts.PalletProductContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.reducer() = this as State.() -> State

/**
 * palletConfirmToProduct never changes, so every request on this screen is for the same pallet.
 */
class PalletProductViewModel(
    private val palletConfirmToProduct: PalletConfirmRow,
    private val repository: PalletRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = State()

    /**
     * Cancelled by every list load, next pages included.
     */
    private var loadJob: Job? = null

    /**
     * No warehouse id is sent; the list is scoped by the pallet's manifest id alone.
     */
    private fun loadProducts() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            repository.getPalletProducts(
                palletManifestId = palletConfirmToProduct.palletManifestID,
                keyword = state.keyword,
                page = state.page,
                sort = state.sort.sort,
                order = state.sort.order.value
            ).catch {
                setSuspendedState(ThrowableStateReducer(it, 6).reducer())
            }.collect {
                setSuspendedState(StateOnlyReducer(6).reducer())
                when (it) {
                    is BaseResult.Success -> setSuspendedState {
                        // Appends the page and replaces total with the server's count. Null data
                        // adds no rows and sets total to 0.
                        copy(list = list + (it.data?.rows ?: listOf()), total = it.data?.total ?: 0)
                    }
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(it, 6).reducer())
                    BaseResult.UnAuthorized -> Unit
                }
            }
        }
    }

    // The scanned barcode shows the pallet in hand is this one.
    private fun sendConfirm() {
        // Trimmed and normalised the same way as the value sent, so the check and the request use
        // one string.
        val scanned = state.palletBarcode.text.trim().withEnglishDigits()
        // Case is ignored: a scan of " pl-01 " is trimmed and matches a row barcode "PL-01". A
        // null row barcode never matches, so in that case no request is sent.
        if (!scanned.equals(palletConfirmToProduct.palletBarcode, ignoreCase = true)) {
            setState { copy(showConfirmSheet = false, error = "The scanned pallet is not ${palletConfirmToProduct.palletBarcode}") }
            return
        }
        // The sheet closes and the busy flag is set before the request starts.
        setState { copy(isConfirming = true, showConfirmSheet = false) }
        viewModelScope.launch {
            // The location comes from the row, not from input; a null locationCode is sent as an
            // empty string.
            repository.confirmPallet(
                scanned,
                palletConfirmToProduct.locationCode ?: ""
            ).catch {
                setSuspendedState(ThrowableStateReducer(it, 5).reducer())
            }.collect {
                setSuspendedState(StateOnlyReducer(5).reducer())
                when (it) {
                    is BaseResult.Success -> if (it.data?.isSucceed == true) {
                        setSuspendedState(SuccessStateReducer(it, 7).reducer())
                        // Sent after the success reducer, so State is updated before the screen
                        // goes back.
                        setEffect(PalletDefaultSupplier(0) as () -> Effect)
                    } else {
                        setSuspendedState(SuccessStateReducer(it, 8).reducer())
                    }
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(it, 5).reducer())
                    BaseResult.UnAuthorized -> Unit
                }
            }
        }
    }

    // One scanned product is one more box of it on this pallet.
    private fun sendManifestBox() {
        // A blank product field does nothing and shows no error.
        if (state.productBarcode.text.isBlank()) return
        setState(StateOnlyReducer(28).reducer())
        viewModelScope.launch {
            // Every scan books exactly one box, 1.0, of the scanned product onto the row's pallet
            // barcode, or onto an empty barcode when the row has none.
            repository.palletManifestBox(
                palletConfirmToProduct.palletBarcode ?: "",
                state.productBarcode.text.trim().withEnglishDigits(),
                1.0
            ).catch {
                setSuspendedState(ThrowableStateReducer(it, 7).reducer())
            }.collect {
                setSuspendedState(StateOnlyReducer(7).reducer())
                when (it) {
                    is BaseResult.Success -> if (it.data?.isSucceed == true) {
                        setSuspendedState(SuccessStateReducer(it, 9).reducer())
                        setEffect(PalletDefaultSupplier(1) as () -> Effect)
                        // Called after the reducer above so the reload reads the state it left;
                        // any list load still running is cancelled by loadProducts.
                        loadProducts()
                    } else {
                        setSuspendedState(SuccessStateReducer(it, 10).reducer())
                    }
                    is BaseResult.Error -> setSuspendedState(ErrorStateReducer(it, 7).reducer())
                    BaseResult.UnAuthorized -> Unit
                }
            }
        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                setState(StateOnlyReducer(27).reducer())
                loadProducts()
            }
            Event.OnRefresh -> {
                setState(StateOnlyReducer(23).reducer())
                loadProducts()
            }
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only fetch more while the loaded pages are full
                if (state.page * 10 <= state.list.size) {
                    // Example: page 1 with 10 rows loads page 2, while page 2 with 14 rows ends
                    // paging. The page is advanced before loadProducts reads it.
                    setState(StateOnlyReducer(24).reducer())
                    setState(LoadingStateReducer(Loading.LOADING, 2).reducer())
                    loadProducts()
                }
            }
            is Event.OnSearch -> {
                setState(ProductEventReducer(event, 0).reducer())
                loadProducts()
            }
            is Event.OnSortChange -> {
                // The sort reducer runs, then a loading reducer, then the load, which reads the
                // new sort from state.
                setState(ProductEventReducer(event, 5).reducer())
                setState(LoadingStateReducer(Loading.LOADING, 3).reducer())
                loadProducts()
            }
            is Event.OnShowSortList -> setState(ProductEventReducer(event, 4).reducer())
            is Event.OnPalletChange -> setState(ProductEventReducer(event, 1).reducer())
            is Event.OnProductChange -> setState(ProductEventReducer(event, 2).reducer())
            is Event.OnShowConfirmSheet -> setState(ProductEventReducer(event, 3).reducer())
            // sendConfirm checks the scanned pallet barcode itself, so this event needs no data.
            Event.OnConfirm -> sendConfirm()
            Event.OnManifestBox -> sendManifestBox()
            is Event.OnError -> setState { copy(error = event.message) }
            Event.OnNavBack -> setEffect(PalletDefaultSupplier(5) as () -> Effect)
            Event.CloseError -> setState(StateOnlyReducer(25).reducer())
            Event.CloseToast -> setState(StateOnlyReducer(26).reducer())
        }
    }

    /**
     * Collection of lockKeyboard on Dispatchers.IO lasts as long as viewModelScope.
     */
    init {
        setState(PalletViewModelStateReducer(4, this).reducer())
        viewModelScope.launch(Dispatchers.IO) {
            prefs.lockKeyboard.collect {
                setSuspendedState(BooleanStateReducer(3, it).reducer())
            }
        }
    }

    /**
     * updateLoading is the shared first-page reset. Refresh, search, a first load and a saved box
     * all build on it, each with its own loading kind.
     */
    companion object {
        // Next page
        @JvmStatic
        fun applyLoading(loading: Loading, state: State): State = state.copy(loadingState = loading)

        // First page
        @JvmStatic
        fun updateLoading(loading: Loading, state: State): State =
            state.copy(loadingState = loading, page = 1, list = listOf())

        @JvmStatic
        fun createDefault(): Effect = Effect.NavBack

        /**
         * Copies the pallet row and the current warehouse into State once.
         */
        @JvmStatic
        fun stateForViewModel(viewModel: PalletProductViewModel, state: State): State =
            state.copy(pallet = viewModel.palletConfirmToProduct, warehouse = viewModel.prefs.warehouse)

        // Refresh
        @JvmStatic
        fun updateState(state: State): State = updateLoading(Loading.REFRESHING, state)

        /**
         * Advances page only; the loading kind is set separately.
         */
        @JvmStatic
        fun copyState(state: State): State = state.copy(page = state.page + 1)

        @JvmStatic
        fun nextState(state: State): State = state.copy(error = "")

        @JvmStatic
        fun modifyState(state: State): State = state.copy(toast = "")

        // First page
        @JvmStatic
        fun transformState(state: State): State = updateLoading(Loading.LOADING, state)

        /**
         * Marks a box save as in progress.
         */
        @JvmStatic
        fun adjustState(state: State): State = state.copy(isSavingBox = true)

        /**
         * Resets to page 1 with an empty list and SEARCHING, then sets the keyword.
         */
        @JvmStatic
        fun reduceEvent(event: Event, state: State): State =
            updateLoading(Loading.SEARCHING, state).copy(keyword = (event as Event.OnSearch).keyword)

        @JvmStatic
        fun applyEvent(event: Event, state: State): State =
            state.copy(palletBarcode = (event as Event.OnPalletChange).pallet)

        @JvmStatic
        fun updateForEvent(event: Event, state: State): State =
            state.copy(productBarcode = (event as Event.OnProductChange).product)

        // The confirm sheet starts with an empty pallet barcode, to be scanned.
        @JvmStatic
        fun mergeEvent(event: Event, state: State): State =
            state.copy(showConfirmSheet = (event as Event.OnShowConfirmSheet).show, palletBarcode = TextFieldValue())

        @JvmStatic
        fun copyWithEvent(event: Event, state: State): State =
            state.copy(showSortList = (event as Event.OnShowSortList).show)

        /**
         * Sets the sort and closes the menu, but leaves page and list as they are.
         */
        @JvmStatic
        fun stateForEvent(event: Event, state: State): State =
            state.copy(sort = (event as Event.OnSortChange).sort, showSortList = false)
    }
}

object `PalletProductViewModel$2$1` {
    @JvmStatic
    fun applyFlag(flag: Boolean, state: State): State = state.copy(lockKeyboard = flag)
}

object `PalletProductViewModel$getPalletProducts$3$1` {
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State): State =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `PalletProductViewModel$getPalletProducts$3$2` {
    /**
     * Sets loading back to NONE.
     */
    @JvmStatic
    fun updateState(state: State): State = state.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun applyError(result: BaseResult.Error, state: State): State = state.copy(error = result.message)
}

object `PalletProductViewModel$confirmPallet$2$1` {
    /**
     * Clears isConfirming together with showing the message, since no result follows a thrown
     * exception.
     */
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State): State =
        state.copy(isConfirming = false, error = throwable.message ?: "")
}

object `PalletProductViewModel$confirmPallet$2$2` {
    // A confirmed pallet is done here: back to the pallet list.
    @JvmStatic
    fun createDefault(): Effect = Effect.NavBack

    @JvmStatic
    fun updateState(state: State): State = state.copy(isConfirming = false)

    /**
     * Closes the confirm sheet and shows the server's first message, or "Pallet confirmed".
     */
    @JvmStatic
    fun applySuccess(result: BaseResult.Success<ResultMessageModel>, state: State): State =
        state.copy(showConfirmSheet = false, toast = result.data?.messages?.firstOrNull() ?: "Pallet confirmed")

    @JvmStatic
    fun completeSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): State =
        state.copy(error = result.data?.messages?.firstOrNull() ?: "Failed")

    @JvmStatic
    fun applyError(result: BaseResult.Error, state: State): State = state.copy(error = result.message)
}

object `PalletProductViewModel$palletManifestBox$4$1` {
    /**
     * Clears isSavingBox together with showing the message, since no result follows a thrown
     * exception.
     */
    @JvmStatic
    fun applyThrowable(throwable: Throwable, state: State): State =
        state.copy(isSavingBox = false, error = throwable.message ?: "")
}

object `PalletProductViewModel$palletManifestBox$4$2` {
    // The product field gets the focus back for the next scan.
    @JvmStatic
    fun createDefault(): Effect = Effect.FocusProduct

    @JvmStatic
    fun updateState(state: State): State = state.copy(isSavingBox = false)

    /**
     * Resets to page 1 with an empty list and LOADING, and clears the product field so the next
     * scan starts empty.
     */
    @JvmStatic
    fun applySuccess(result: BaseResult.Success<ResultMessageModel>, state: State): State =
        PalletProductViewModel.updateLoading(Loading.LOADING, state).copy(
            productBarcode = TextFieldValue(),
            toast = result.data?.messages?.firstOrNull() ?: "Box added"
        )

    /**
     * A refused box leaves the scanned product in the field and shows the server's first message
     * or "Failed".
     */
    @JvmStatic
    fun completeSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): State =
        state.copy(error = result.data?.messages?.firstOrNull() ?: "Failed")

    @JvmStatic
    fun applyError(result: BaseResult.Error, state: State): State = state.copy(error = result.message)
}
