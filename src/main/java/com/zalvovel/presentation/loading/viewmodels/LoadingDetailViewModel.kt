/*
 * Drives the loading detail screen for one shipping. Events from the screen become new State
 * values, pages of the shipping's pallets come from LoadingRepository.getDetails, and
 * completeChecking asks the repository to load the selected pallet. Each request is a Flow
 * launched in viewModelScope. getDetails keeps the Job of the running fetch so that the next call
 * cancels it, and a successful load fetches the list again. The lockKeyboard preference is
 * collected from construction on and copied into the state.
 */
package com.zalvovel.presentation.loading.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.loading.LoadingRepository
import com.zalvovel.data.loading.models.LoadingListGroupedRow
import com.zalvovel.data.pallet.model.PalletConfirmRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract.Effect
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract.Event
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// The state updates are the classes of this package (DetailEventReducer, StateFunctionDispatcher
// ...); each routes to one body below, by its number.
private typealias LoadingDetailUpdate = State.() -> State

/**
 * loadingToDetail is the shipping row the screen was opened with. Its shippingID keys every
 * repository call, and resetState copies it into loadingRow.
 */
@Suppress("UNCHECKED_CAST")
class LoadingDetailViewModel(
    private val repository: LoadingRepository,
    private val prefs: Prefs,
    private val loadingToDetail: LoadingListGroupedRow
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = (StateSupplier(1) as () -> State)()

    init {
        // Keeps collecting lockKeyboard for as long as viewModelScope is active.
        prefs.lockKeyboard.onEach {
            setSuspendedState(BooleanStateReducer(0, it) as LoadingDetailUpdate)
        }.launchIn(viewModelScope)
    }

    /**
     * Events that change what is listed first update state and only then call getDetails. The
     * order matters because getDetails reads keyword, page and sort from state at the moment it is
     * called.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is Event.FetchData -> {
                setState(DetailModelReducer(this, 1) as LoadingDetailUpdate)
                getDetails()
            }
            is Event.Refresh -> {
                setState(SortItemStateReducer(2, Loading.REFRESHING) as LoadingDetailUpdate)
                getDetails()
            }
            is Event.OnReachEnd -> {
                // Pages hold 10 rows; only fetch more while the loaded pages are full
                if (state.loadingState == Loading.NONE && state.page * 10 <= state.list.size) {
                    // Example: page 2 with 20 rows is full, so page 3 is requested and appended.
                    // Page 2 with 17 rows means the last reply came short, so nothing is fetched.
                    // The NONE check stops a second request while one is still running.
                    setState(DetailModelReducer(this, 0) as LoadingDetailUpdate)
                    getDetails()
                }
            }
            is Event.OnSearch -> {
                // The new keyword must be in state before getDetails reads it.
                setState(DetailEventReducer(event, 0) as LoadingDetailUpdate)
                getDetails()
            }
            is Event.ShowSortList -> setState(StateFunctionDispatcher(3) as LoadingDetailUpdate)
            is Event.HideSortList -> setState(StateFunctionDispatcher(4) as LoadingDetailUpdate)
            is Event.OnSortChange -> {
                setState(SortItemStateReducer(0, event.sort) as LoadingDetailUpdate)
                getDetails()
            }
            is Event.OnNavBack -> setEffect { Effect.NavBack }
            is Event.CloseError -> setState { copy(error = "") }
            is Event.CloseToast -> setState { copy(toast = "") }
            is Event.OnPalletInput -> setState(DetailEventReducer(event, 3) as LoadingDetailUpdate)
            is Event.OnPalletSubmit -> setState(DetailEventReducer(event, 1) as LoadingDetailUpdate)
            is Event.OnSelect -> {
                // The row is stored before the dialog is shown, so the dialog always has a pallet
                // to confirm.
                setState(DetailEventReducer(event, 2) as LoadingDetailUpdate)
                setState(StateFunctionDispatcher(5) as LoadingDetailUpdate)
            }
            is Event.HideConfirm -> setState(StateFunctionDispatcher(6) as LoadingDetailUpdate)
            is Event.OnConfirm -> completeChecking()
        }
    }

    /**
     * The Job of the running page fetch. It is kept so the next getDetails can cancel it, which
     * stops an older reply from appending its rows after a newer one.
     */
    private var detailsJob: Job? = null

    private fun getDetails() {
        detailsJob?.cancel()
        detailsJob = repository.getDetails(
            shippingId = loadingToDetail.shippingID,
            keyword = state.keyword,
            page = state.page,
            sort = state.sort.sort,
            order = state.sort.order.value
        ).onEach { r ->
            setSuspendedState(StateFunctionDispatcher(1) as LoadingDetailUpdate)
            when (r) {
                is BaseResult.Success -> {
                    // Rows are appended, so any caller that starts over must clear list and reset
                    // page first. total is replaced by the reply's value, or 0 when the reply has
                    // no data.
                    setSuspendedState { copy(list = list + (r.data?.rows ?: emptyList()), total = r.data?.total ?: 0) }
                    // Every pallet of the shipping is loaded: nothing is left to do here
                    if (state.list.isEmpty() && state.keyword.isEmpty()) setEffect(StateSupplier(0) as () -> Effect)
                }
                is BaseResult.Error -> setSuspendedState(ErrorStateReducer(r, 1) as LoadingDetailUpdate)
                is BaseResult.UnAuthorized -> Unit
            }
        }.catch { e ->
            setSuspendedState(ThrowableStateReducer(e, 1) as LoadingDetailUpdate)
        }.launchIn(viewModelScope)
    }

    // Loads the selected pallet onto the shipping's vehicle
    private fun completeChecking() {
        // Nothing happens without a selected pallet, for example after HideConfirm has cleared it.
        val pallet = state.selected ?: return
        // The dialog closes and isSaving goes up before the request is sent, so the dialog is gone
        // while the load runs.
        setState { copy(isSaving = true, showConfirmDialog = false) }
        // An empty barcode is sent when the row has none.
        repository.completeChecking(loadingToDetail.shippingID, pallet.palletBarcode ?: "").onEach { r ->
            setSuspendedState(StateFunctionDispatcher(0) as LoadingDetailUpdate)
            when (r) {
                is BaseResult.Success -> if (r.data?.isSucceed == true) {
                    setSuspendedState(SuccessStateReducer(r, 0) as LoadingDetailUpdate)
                    setSuspendedState(SortItemStateReducer(2, Loading.LOADING) as LoadingDetailUpdate)
                    // The list is fetched again after a load, so it shows only what is left. Once
                    // nothing is left and no keyword is set, that fetch ends in NavBack.
                    getDetails()
                } else setSuspendedState(SuccessStateReducer(r, 1) as LoadingDetailUpdate)
                is BaseResult.Error -> setSuspendedState(ErrorStateReducer(r, 0) as LoadingDetailUpdate)
                is BaseResult.UnAuthorized -> Unit
            }
        }.catch { e ->
            setSuspendedState(ThrowableStateReducer(e, 0) as LoadingDetailUpdate)
        }.launchIn(viewModelScope)
    }

    /**
     * Each of these takes a state and returns a changed copy. refreshState and resetState also
     * read from the view model passed in.
     */
    companion object {

        @JvmStatic
        fun initialState(): State = State()

        /**
         * Choosing a sort closes the sheet and starts over from page 1 with an empty list.
         */
        @JvmStatic
        fun applySortItem(sort: SortItem, s: State): State =
            s.copy(sort = sort, showSortList = false, page = 1, list = listOf(), loadingState = Loading.LOADING)

        @JvmStatic
        fun applyLoading(loading: Loading, s: State): State = s.copy(loadingState = loading, page = 1, list = listOf())

        // The next page
        @JvmStatic
        fun refreshState(vm: LoadingDetailViewModel, s: State): State =
            s.copy(loadingState = Loading.LOADING, page = vm.state.page + 1)

        // The first page of the shipping's pallets
        @JvmStatic
        fun resetState(vm: LoadingDetailViewModel, s: State): State = s.copy(
            loadingRow = vm.loadingToDetail,
            warehouse = vm.prefs.warehouse,
            loadingState = Loading.LOADING,
            page = 1,
            list = listOf()
        )

        @JvmStatic
        fun applySearchEvent(e: Event, s: State): State =
            s.copy(keyword = (e as Event.OnSearch).keyword, page = 1, list = listOf(), loadingState = Loading.SEARCHING)

        // On OnPalletSubmit the typed or scanned barcode picks its pallet out of the list and asks
        // to load it; a pallet the list lacks (a later page, or hidden by the search) is asked for
        // by its barcode, and the server tells whether it is one of the shipping's
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun applyFilterEvent(e: Event, s: State): State {
            // Example: " ab-12 " is trimmed to "ab-12", which matches a listed "AB-12" because
            // case is ignored.
            val barcode = s.palletBarcode.text.trim()
            // A barcode that is not in the list becomes a row built from 0, the barcode and nulls,
            // so only the barcode reaches completeChecking.
            val pallet = s.list.find { it.palletBarcode.equals(barcode, ignoreCase = true) }
                ?: PalletConfirmRow(0, barcode, null, null, null, null, null, null)
            return when {
                // An empty or all-space barcode only sets the error and leaves selected and the
                // dialog as they were.
                barcode.isEmpty() -> s.copy(error = "Please enter the pallet barcode.")
                else -> s.copy(selected = pallet, showConfirmDialog = true)
            }
        }

        @JvmStatic
        fun applySelectEvent(e: Event, s: State): State = s.copy(selected = (e as Event.OnSelect).row)

        @JvmStatic
        fun applyInputEvent(e: Event, s: State): State = s.copy(palletBarcode = (e as Event.OnPalletInput).barcode)

        @JvmStatic
        fun showSortDialog(s: State): State = s.copy(showSortList = true)

        @JvmStatic
        fun hideSortDialog(s: State): State = s.copy(showSortList = false)

        @JvmStatic
        fun showConfirmDialog(s: State): State = s.copy(showConfirmDialog = true)

        /**
         * Hiding the dialog also drops the selection, so a later OnConfirm does nothing until a
         * pallet is chosen again.
         */
        @JvmStatic
        fun hideConfirmDialog(s: State): State = s.copy(showConfirmDialog = false, selected = null)
    }
}

// The messages of a command's reply, or the given text when the server sent none
private fun ResultMessageModel?.text(otherwise: String): String =
    this?.messages?.filter { it.isNotBlank() }?.joinToString("\n")?.ifEmpty { null } ?: otherwise

/**
 * State changes used around a pallet load: onLoading ends the saving state, and the other bodies
 * set either the success toast or an error.
 */
internal object `LoadingDetailViewModel$completeChecking$2$2` {
    @JvmStatic
    fun onLoading(s: State): State = s.copy(isSaving = false)

    /**
     * Clears the barcode and the selection so the next pallet starts fresh. The toast joins the
     * non-blank messages with line breaks; for example, messages "" and "Done" give "Done", while
     * null data or only blank messages give the fallback text.
     */
    @JvmStatic
    fun onSuccess(r: BaseResult.Success<ResultMessageModel>, s: State): State = s.copy(
        selected = null,
        palletBarcode = TextFieldValue(),
        toast = r.data.text("The pallet was loaded")
    )

    // The server refused to load the pallet
    @JvmStatic
    fun onCompleted(r: BaseResult.Success<ResultMessageModel>, s: State): State =
        s.copy(error = r.data.text("The pallet could not be loaded"))

    /**
     * Only the error text is set, using the message from the Error result as it is.
     */
    @JvmStatic
    fun onError(r: BaseResult.Error, s: State): State = s.copy(error = r.message)
}

/**
 * Used when the load flow throws. Saving ends, and the error becomes the exception's message, or
 * empty when the exception has none.
 */
internal object `LoadingDetailViewModel$completeChecking$2$1` {
    @JvmStatic
    fun setError(e: Throwable, s: State): State = s.copy(isSaving = false, error = e.message ?: "")
}

/**
 * State changes used around a page fetch. Putting loadingState back to NONE is what lets
 * OnReachEnd ask for another page, and emptyResult is the NavBack sent when nothing is left.
 */
internal object `LoadingDetailViewModel$getDetails$2$2` {
    @JvmStatic
    fun onLoading(s: State): State = s.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun emptyResult(): Effect = Effect.NavBack

    @JvmStatic
    fun onError(r: BaseResult.Error, s: State): State = s.copy(error = r.message)
}

/**
 * A thrown fetch also puts loadingState back to NONE, so OnReachEnd can fetch again afterwards.
 */
internal object `LoadingDetailViewModel$getDetails$2$1` {
    @JvmStatic
    fun setError(e: Throwable, s: State): State = s.copy(loadingState = Loading.NONE, error = e.message ?: "")
}

/**
 * Copies each value the lockKeyboard preference emits into the state.
 */
internal object `LoadingDetailViewModel$3$1` {
    @JvmStatic
    fun setLoading(flag: Boolean, s: State): State = s.copy(lockKeyboard = flag)
}
