/*
 * Drives the lines screen of one shipping order. It pages the order's lines from
 * CheckingRepository, validates and sends the check, waste and cancel commands for a selected
 * line, and looks up pallets, pallet types, pallet statuses, waste types and the warehouse's
 * pallet mask. Events arrive in onEvent, which updates State through small State-to-State
 * functions and starts repository flows collected in viewModelScope. Those flows report back with
 * setSuspendedState, and a command whose reply has isSucceed true reloads the list. The list
 * request is kept in checkingsJob so that a newer query cancels an older one, while command and
 * lookup flows run alongside it. Every command stops at its first failed check, after setting
 * state, before anything is sent.
 */
package com.zalvovel.presentation.checking.viewModels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.checking.CheckingRepository
import com.zalvovel.data.checking.models.CheckingListGroupedRow
import com.zalvovel.data.checking.models.CheckingListModel
import com.zalvovel.data.checking.models.CheckingListRow
import com.zalvovel.data.checking.models.PalletInfoModel
import com.zalvovel.data.checking.models.PalletMaskModel
import com.zalvovel.data.checking.models.PalletStatusRow
import com.zalvovel.data.checking.models.WasteTypeModel
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.common.utils.withEnglishDigits
import com.zalvovel.data.shipping.models.PalletTypeRow
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract.Effect
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract.Event
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract.Sheet
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract.State
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// The state updates are the classes of this package (CheckingDetailEventReducer, CheckingStateMapper
// ...); each routes to one body below, by its number.
private typealias DetailUpdate = State.() -> State

/**
 * The order to show, checkingToDetail, comes in through the constructor and stays fixed for the
 * life of the view model.
 */
@Suppress("UNCHECKED_CAST")
class CheckingDetailViewModel(
    private val repository: CheckingRepository,
    private val prefs: Prefs,
    private val checkingToDetail: CheckingListGroupedRow
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = State()

    /**
     * Holds the running list request. getCheckings cancels it before starting another, so rows of
     * an older query can't be appended after those of a newer one.
     */
    private var checkingsJob: Job? = null

    init {
        setState(CheckingDetailModelReducer(this, 0) as DetailUpdate)
        // Keeps collecting lockKeyboard for as long as viewModelScope is active.
        prefs.lockKeyboard.onEach {
            // Each new flag value is applied from the collector's coroutine with
            // setSuspendedState.
            setSuspendedState(CheckingFlagStateReducer(0, it) as DetailUpdate)
        }.launchIn(viewModelScope)
    }

    /**
     * Each branch that fetches calls setState first and getCheckings after it, because
     * getCheckings reads keyword, page and sort from state.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is Event.FetchData -> {
                setState(CheckingDetailModelReducer(this, 4) as DetailUpdate)
                getCheckings()
                // The mask is asked for only while palletMask is empty, so an empty or failed
                // reply means it is asked for again on the next FetchData.
                if (state.palletMask.isEmpty()) getPalletMask()
            }
            is Event.Refresh -> {
                // Refresh reloads only the lines and does not ask for the mask again.
                setState(CheckingStateMapper(7) as DetailUpdate)
                getCheckings()
            }
            is Event.OnReachEnd -> {
                // Pages hold 10 rows; only fetch more while the loaded pages are full
                if (state.loadingState == Loading.NONE && state.page * 10 <= state.checkingList.size) {
                    // With page 2 and 20 rows loaded, 2 * 10 <= 20 holds and the next page is
                    // asked for. With 17 rows the last page was short, so nothing more is asked
                    // for. A load still running (loadingState not NONE) also blocks the request.
                    setState(CheckingDetailModelReducer(this, 1) as DetailUpdate)
                    getCheckings()
                }
            }
            is Event.OnSearch -> {
                setState(CheckingDetailEventReducer(event, 0) as DetailUpdate)
                getCheckings()
            }
            is Event.OnSortChange -> {
                setState(CheckingSortItemReducer(event.sort, 0) as DetailUpdate)
                getCheckings()
            }
            is Event.OnShowSortList -> setState(CheckingDetailEventReducer(event, 2) as DetailUpdate)
            is Event.OnNavBack -> setEffect(StateSupplier(1) as () -> Effect)
            is Event.CloseError -> setState(CheckingStateMapper(8) as DetailUpdate)
            is Event.CloseToast -> setState(CheckingStateMapper(9) as DetailUpdate)
            is Event.OnSelectItem -> setState(CheckingDetailEventReducer(event, 15) as DetailUpdate)
            is Event.OnCheckItem -> {
                setState(CheckingDetailEventReducer(event, 3) as DetailUpdate)
                // The pallet lists are needed only once a line is checked onto a pallet
                if (state.palletTypes.isEmpty()) getPalletTypeList()
                // Each list is asked for only while it is empty, so a failed reply leaves it empty
                // and the next check sheet asks again.
                if (state.palletStatuses.isEmpty()) getPalletStatusList()
            }
            is Event.OnWasteItem -> {
                setState(CheckingDetailEventReducer(event, 4) as DetailUpdate)
                // An empty waste type list is asked for again each time the waste sheet opens.
                if (state.wasteTypes.isEmpty()) getWasteTypes()
            }
            is Event.OnCancelItem -> setState(CheckingDetailEventReducer(event, 5) as DetailUpdate)
            is Event.HideSheet -> setState(CheckingStateMapper(10) as DetailUpdate)
            is Event.OnQuantityChange -> setState(CheckingDetailEventReducer(event, 6) as DetailUpdate)
            is Event.OnPalletChange -> setState(CheckingDetailEventReducer(event, 7) as DetailUpdate)
            is Event.OnPalletSubmit -> if (palletIsValid()) getPalletInfo()
            is Event.OnPalletScanned -> {
                setState(CheckingDetailEventReducer(event, 1) as DetailUpdate)
                // The scanned code is stored before palletIsValid reads it from state.
                if (palletIsValid()) getPalletInfo()
            }
            is Event.ClearPallet -> setState(CheckingDetailModelReducer(this, 3) as DetailUpdate)
            is Event.PrintPallet -> {
                // A label needs a pallet to print it for
                if (state.palletBarcode.text.isBlank()) setState(CheckingStateMapper(19) as DetailUpdate)
                else printPalletLabel()
            }
            is Event.OnShowScanner -> setState(CheckingDetailEventReducer(event, 8) as DetailUpdate)
            is Event.OnShowPalletTypes -> setState(CheckingDetailEventReducer(event, 9) as DetailUpdate)
            is Event.OnPalletTypeSelect -> setState(CheckingDetailEventReducer(event, 10) as DetailUpdate)
            is Event.OnShowPalletStatuses -> setState(CheckingDetailEventReducer(event, 11) as DetailUpdate)
            is Event.OnPalletStatusSelect -> setState(CheckingDetailEventReducer(event, 12) as DetailUpdate)
            is Event.OnShowWasteTypes -> setState(CheckingDetailEventReducer(event, 13) as DetailUpdate)
            is Event.OnWasteTypeSelect -> setState(CheckingDetailEventReducer(event, 14) as DetailUpdate)
            is Event.OnConfirmChecking -> completeChecking(event)
            is Event.OnConfirmWaste -> wasteOnChecking(event)
            is Event.OnConfirmCancel -> cancelPicking(event)
        }
    }

    /**
     * Requests one page of lines for the order and appends it to the loaded rows. With a keyword
     * it also handles the one-match and no-match cases, and without a keyword an empty result ends
     * the screen.
     */
    private fun getCheckings() {
        checkingsJob?.cancel()
        // The request carries the order id from checkingToDetail and the keyword, page and sort
        // read from state at this moment. The order sent is sort.order.value.
        checkingsJob = repository.getCheckings(
            shippingOrderId = checkingToDetail.shippingOrderID,
            keyword = state.keyword,
            page = state.page,
            sort = state.sort.sort,
            order = state.sort.order.value
        ).onEach { r ->
            setSuspendedState(CheckingStateMapper(2) as DetailUpdate)
            // Every reply first goes through one update before its kind is looked at. UnAuthorized
            // gets no further change here.
            when (r) {
                is BaseResult.Success -> {
                    // New rows are appended to those already loaded. A load that starts over
                    // begins from an empty list because applyLoading, withSortItem and the search
                    // body all clear checkingList and set page 1.
                    val list = ArrayList(state.checkingList + (r.data?.rows ?: emptyList()))
                    setSuspendedState(ListStateMapper(list, r, 0) as DetailUpdate)
                    // list holds every loaded row, not just this page, so the one-match and
                    // no-match tests count the whole result.
                    if (state.keyword.isNotEmpty()) {
                        // A scanned barcode that finds one line selects it; one that finds none
                        // is reported
                        if (list.size == 1) setSuspendedState(RowStateMapper(0, list.first()) as DetailUpdate)
                        if (list.isEmpty()) setSuspendedState(CheckingStateMapper(20) as DetailUpdate)
                    } else if (list.isEmpty()) {
                        // Nothing is left to check: the shipping order is done
                        setEffect(StateSupplier(0) as () -> Effect)
                    }
                }
                is BaseResult.Error -> setSuspendedState(ErrorStateMapper(r, 2) as DetailUpdate)
                is BaseResult.UnAuthorized -> Unit
            }
        }.catch { e ->
            setSuspendedState(CheckingErrorStateReducer(e, 2) as DetailUpdate)
        }.launchIn(viewModelScope)
    }

    // After a line changed, the list is read again from the first page
    private suspend fun reload() {
        // Runs after a command whose reply has isSucceed true, as the last step of that reply.
        setSuspendedState(RowStateMapper(1, Loading.LOADING) as DetailUpdate)
        getCheckings()
    }

    /**
     * The typed quantity for a line, or null once the reason it can't be used is shown.
     */
    private fun validQuantity(item: CheckingListRow): Double? {
        // The text is normalised by withEnglishDigits and trimmed before it is parsed.
        val text = state.quantity.text.withEnglishDigits().trim()
        val quantity = text.toDoubleOrNull()
        // The checks run in this order and stop at the first failure. With remaining 4 on a
        // counted line, an empty text, 0, abc, 2.5 and 5 each fail at their own step, while 4
        // passes because only a quantity above remaining is refused.
        when {
            text.isEmpty() -> setState(CheckingStateMapper(12) as DetailUpdate)
            quantity == null || quantity <= 0.0 -> setState(CheckingStateMapper(21) as DetailUpdate)
            // Counted goods come in whole units; only weighed goods take a fraction
            item.isWeight != true && quantity % 1.0 != 0.0 -> setState(CheckingStateMapper(22) as DetailUpdate)
            quantity > item.remaining -> setState(CheckingStateMapper(13) as DetailUpdate)
            else -> return quantity
        }
        // This is reached only after one of the branches above has set an error.
        return null
    }

    private fun palletIsValid(): Boolean {
        val barcode = state.palletBarcode.text.trim()
        when {
            barcode.isEmpty() -> setState(CheckingStateMapper(14) as DetailUpdate)
            // matchesMask needs the same length as the mask, a digit wherever the mask has #, and
            // otherwise the same character ignoring case. With mask PL###, pl123 passes, PL12
            // fails for being short and PLA23 fails for A at a # place. An empty mask passes any
            // barcode.
            !matchesMask(barcode, state.palletMask) -> setState(CheckingStateMapper(15) as DetailUpdate)
            else -> return true
        }
        return false
    }

    /**
     * Sends the check of a line onto a pallet once the quantity, pallet, pallet type and pallet
     * status have all passed their checks.
     */
    private fun completeChecking(event: Event.OnConfirmChecking) {
        val quantity = validQuantity(event.item) ?: return
        if (!palletIsValid()) return
        // `?: return setState(...)` updates state and leaves, so nothing is sent without a type
        // and a status.
        val type = state.palletType ?: return setState(CheckingStateMapper(16) as DetailUpdate)
        val status = state.palletStatus ?: return setState(CheckingStateMapper(17) as DetailUpdate)
        // Saving starts only after every check has passed. The barcode sent is the trimmed text,
        // the same one that was validated.
        setState(CheckingDetailEventReducer(event, 16) as DetailUpdate)
        repository.completeChecking(
            pickingId = event.item.pickingID,
            quantity = quantity,
            palletBarcode = state.palletBarcode.text.trim(),
            palletTypeId = type.palletTypeID,
            palletStatusId = status.palletStatusID
        ).onEach { r ->
            setSuspendedState(CheckingStateMapper(1) as DetailUpdate)
            when (r) {
                is BaseResult.Success -> if (r.data?.isSucceed == true) {
                    // Only a Success whose isSucceed is true reloads. A false or missing isSucceed
                    // keeps the list and takes the other update.
                    setSuspendedState(CheckingSuccessResultReducer(r, 2) as DetailUpdate)
                    reload()
                } else setSuspendedState(CheckingSuccessResultReducer(r, 3) as DetailUpdate)
                is BaseResult.Error -> setSuspendedState(ErrorStateMapper(r, 1) as DetailUpdate)
                is BaseResult.UnAuthorized -> Unit
            }
        }.catch { e ->
            setSuspendedState(CheckingErrorStateReducer(e, 1) as DetailUpdate)
        }.launchIn(viewModelScope)
    }

    /**
     * Records waste for a line; no pallet is involved.
     */
    private fun wasteOnChecking(event: Event.OnConfirmWaste) {
        // The waste type is checked before the quantity, so its message comes first.
        val wasteType = state.wasteType ?: return setState(CheckingStateMapper(18) as DetailUpdate)
        val quantity = validQuantity(event.item) ?: return
        setState(CheckingDetailEventReducer(event, 17) as DetailUpdate)
        repository.wasteOnChecking(event.item.pickingID, wasteType.wasteTypeID, quantity).onEach { r ->
            setSuspendedState(CheckingStateMapper(5) as DetailUpdate)
            when (r) {
                is BaseResult.Success -> if (r.data?.isSucceed == true) {
                    setSuspendedState(CheckingSuccessResultReducer(r, 8) as DetailUpdate)
                    reload()
                } else setSuspendedState(CheckingSuccessResultReducer(r, 7) as DetailUpdate)
                is BaseResult.Error -> setSuspendedState(ErrorStateMapper(r, 6) as DetailUpdate)
                is BaseResult.UnAuthorized -> Unit
            }
        }.catch { e ->
            setSuspendedState(CheckingErrorStateReducer(e, 6) as DetailUpdate)
        }.launchIn(viewModelScope)
    }

    // Sends the line's quantity back to picking
    private fun cancelPicking(event: Event.OnConfirmCancel) {
        // Cancelling needs only a valid quantity, which is at most the line's remaining.
        val quantity = validQuantity(event.item) ?: return
        setState(CheckingDetailEventReducer(event, 18) as DetailUpdate)
        repository.cancelPicking(event.item.pickingID, quantity).onEach { r ->
            setSuspendedState(CheckingStateMapper(0) as DetailUpdate)
            when (r) {
                is BaseResult.Success -> if (r.data?.isSucceed == true) {
                    // As with the other commands, the list is reloaded only when isSucceed is
                    // true.
                    setSuspendedState(CheckingSuccessResultReducer(r, 0) as DetailUpdate)
                    reload()
                } else setSuspendedState(CheckingSuccessResultReducer(r, 1) as DetailUpdate)
                is BaseResult.Error -> setSuspendedState(ErrorStateMapper(r, 0) as DetailUpdate)
                is BaseResult.UnAuthorized -> Unit
            }
        }.catch { e ->
            setSuspendedState(CheckingErrorStateReducer(e, 0) as DetailUpdate)
        }.launchIn(viewModelScope)
    }

    // The server prints the pallet's label, or refuses a pallet it does not know
    private fun printPalletLabel() {
        // The barcode is not matched against the mask here; onEvent refuses only a blank field
        // before this runs.
        setState(CheckingDetailModelReducer(this, 2) as DetailUpdate)
        repository.printPalletLabel(state.palletBarcode.text.trim()).onEach { r ->
            when (r) {
                is BaseResult.Success -> setSuspendedState {
                    // text() joins the reply's non-blank messages with line breaks and falls back
                    // to the given text when none remain. For example, messages of an empty text
                    // and Queued give Queued, while a single blank message, null messages or null
                    // data give the fallback.
                    if (r.data?.isSucceed == true) copy(isPalletLoading = false, toast = r.data.text("The label was sent to the printer"))
                    else copy(isPalletLoading = false, error = r.data.text("The label could not be printed"))
                }
                is BaseResult.Error -> setSuspendedState { copy(isPalletLoading = false, error = r.message) }
                is BaseResult.UnAuthorized -> Unit
            }
        }.catch { e ->
            setSuspendedState { copy(isPalletLoading = false, error = e.message ?: "") }
        }.launchIn(viewModelScope)
    }

    /**
     * Loads the waste types. Success, Error and thrown failures each lead to their own update.
     */
    private fun getWasteTypes() {
        repository.getWasteTypes().onEach { r ->
            when (r) {
                is BaseResult.Success -> setSuspendedState(CheckingSuccessResultReducer(r, 6) as DetailUpdate)
                is BaseResult.Error -> setSuspendedState(ErrorStateMapper(r, 5) as DetailUpdate)
                is BaseResult.UnAuthorized -> Unit
            }
        }.catch { e ->
            setSuspendedState(CheckingErrorStateReducer(e, 5) as DetailUpdate)
        }.launchIn(viewModelScope)
    }

    private fun getPalletStatusList() {
        repository.getPalletStatusList().onEach { r ->
            when (r) {
                is BaseResult.Success -> {
                    val rows = r.data?.rows ?: emptyList()
                    // The first row goes along as the default choice. An empty reply passes null.
                    setSuspendedState(ListStateMapper(rows, rows.firstOrNull(), 1) as DetailUpdate)
                }
                is BaseResult.Error -> setSuspendedState(ErrorStateMapper(r, 3) as DetailUpdate)
                is BaseResult.UnAuthorized -> Unit
            }
        }.catch { e ->
            setSuspendedState(CheckingErrorStateReducer(e, 3) as DetailUpdate)
        }.launchIn(viewModelScope)
    }

    private fun getPalletTypeList() {
        repository.getPalletTypeList().onEach { r ->
            when (r) {
                is BaseResult.Success -> {
                    val rows = r.data?.rows ?: emptyList()
                    // Pallet types are handled the same way as statuses: all rows, plus the first
                    // as the default choice.
                    setSuspendedState(ListStateMapper(rows, rows.firstOrNull(), 2) as DetailUpdate)
                }
                is BaseResult.Error -> setSuspendedState(ErrorStateMapper(r, 4) as DetailUpdate)
                is BaseResult.UnAuthorized -> Unit
            }
        }.catch { e ->
            setSuspendedState(CheckingErrorStateReducer(e, 4) as DetailUpdate)
        }.launchIn(viewModelScope)
    }

    // A known pallet brings its type and status; an unknown one is a new pallet
    private fun getPalletInfo() {
        setState(CheckingStateMapper(11) as DetailUpdate)
        // The lookup uses the trimmed barcode that palletIsValid accepted.
        repository.getPalletInfo(state.palletBarcode.text.trim()).onEach { r ->
            setSuspendedState(CheckingStateMapper(4) as DetailUpdate)
            // Only a Success changes the pallet. An Error reply gets nothing beyond the first
            // update.
            if (r is BaseResult.Success) setSuspendedState(CheckingSuccessResultReducer(r, 4) as DetailUpdate)
        }.catch {
            // A thrown failure is caught here instead of reaching viewModelScope.
            setSuspendedState(CheckingStateMapper(3) as DetailUpdate)
        }.launchIn(viewModelScope)
    }

    // Without a mask any barcode is taken, so a failed request changes nothing
    private fun getPalletMask() {
        // With no warehouse in prefs, the mask is asked for warehouse id 0.
        repository.getPalletMask(prefs.warehouse?.id ?: 0L).onEach { r ->
            if (r is BaseResult.Success) setSuspendedState(CheckingSuccessResultReducer(r, 5) as DetailUpdate)
        }.catch { }.launchIn(viewModelScope)
    }

    /**
     * Most of these bodies return a copy of the given State and change nothing else. supplyState
     * returns an Effect instead.
     */
    companion object {

        /**
         * A new sort starts over: page 1, an empty list, the sort sheet closed and loading set.
         */
        @JvmStatic
        fun withSortItem(sort: SortItem, s: State): State =
            s.copy(sort = sort, showSortList = false, page = 1, checkingList = listOf(), loadingState = Loading.LOADING)

        /**
         * Empties the list and goes back to page 1 with the given loading kind.
         */
        @JvmStatic
        fun applyLoading(loading: Loading, s: State): State =
            s.copy(loadingState = loading, page = 1, checkingList = listOf())

        @JvmStatic
        fun supplyState(): Effect = Effect.NavBack

        /**
         * A search starts over at page 1, with SEARCHING as the loading kind.
         */
        @JvmStatic
        fun `onEvent$lambda$0`(e: Event, s: State): State =
            s.copy(keyword = (e as Event.OnSearch).keyword, page = 1, checkingList = listOf(), loadingState = Loading.SEARCHING)

        /**
         * The scanned code replaces the field, the scanner closes, and the pallet counts as
         * unknown until it is looked up.
         */
        @JvmStatic
        fun `onEvent$lambda$1`(e: Event, s: State): State =
            s.copy(palletBarcode = TextFieldValue((e as Event.OnPalletScanned).barcode), isPalletKnown = false, showScanner = false)

        @JvmStatic
        fun `onEvent$lambda$2`(e: Event, s: State): State = s.copy(showSortList = (e as Event.OnShowSortList).show)

        // The quantity starts as what is left to check of the line
        @JvmStatic
        fun `onEvent$lambda$3`(e: Event, s: State): State {
            val item = (e as Event.OnCheckItem).item
            return s.copy(selectedItem = item, sheet = Sheet.Check, quantity = TextFieldValue(item.remaining.removeZeroDecimal()))
        }

        /**
         * Waste starts with an empty quantity and no waste type, unlike check and cancel, which
         * fill in the remaining quantity.
         */
        @JvmStatic
        fun `onEvent$lambda$4`(e: Event, s: State): State =
            s.copy(selectedItem = (e as Event.OnWasteItem).item, sheet = Sheet.Waste, quantity = TextFieldValue(), wasteType = null)

        @JvmStatic
        fun `onEvent$lambda$5`(e: Event, s: State): State {
            val item = (e as Event.OnCancelItem).item
            return s.copy(selectedItem = item, sheet = Sheet.Cancel, quantity = TextFieldValue(item.remaining.removeZeroDecimal()))
        }

        @JvmStatic
        fun `onEvent$lambda$6`(e: Event, s: State): State = s.copy(quantity = (e as Event.OnQuantityChange).quantity)

        // Another barcode is another pallet, whose type and status are asked again
        @JvmStatic
        fun `onEvent$lambda$7`(e: Event, s: State): State =
            s.copy(palletBarcode = (e as Event.OnPalletChange).barcode, isPalletKnown = false)

        @JvmStatic
        fun `onEvent$lambda$8`(e: Event, s: State): State = s.copy(showScanner = (e as Event.OnShowScanner).show)

        @JvmStatic
        fun `onEvent$lambda$9`(e: Event, s: State): State = s.copy(showPalletTypes = (e as Event.OnShowPalletTypes).show)

        @JvmStatic
        fun `onEvent$lambda$10`(e: Event, s: State): State =
            s.copy(palletType = (e as Event.OnPalletTypeSelect).type, showPalletTypes = false)

        @JvmStatic
        fun `onEvent$lambda$11`(e: Event, s: State): State =
            s.copy(showPalletStatuses = (e as Event.OnShowPalletStatuses).show)

        @JvmStatic
        fun `onEvent$lambda$12`(e: Event, s: State): State =
            s.copy(palletStatus = (e as Event.OnPalletStatusSelect).status, showPalletStatuses = false)

        @JvmStatic
        fun `onEvent$lambda$13`(e: Event, s: State): State = s.copy(showWasteTypes = (e as Event.OnShowWasteTypes).show)

        @JvmStatic
        fun `onEvent$lambda$14`(e: Event, s: State): State =
            s.copy(wasteType = (e as Event.OnWasteTypeSelect).type, showWasteTypes = false)

        // Tapping the selected line again clears the selection
        @JvmStatic
        fun `onEvent$lambda$15`(e: Event, s: State): State {
            val item = (e as Event.OnSelectItem).item
            // Lines are compared by pickingID, so a refreshed copy of the same line also
            // deselects, and any other line replaces the selection.
            return s.copy(selectedItem = if (s.selectedItem?.pickingID == item.pickingID) null else item)
        }

        /**
         * The confirm bodies select the confirmed line and set isSaving, which the reply and
         * failure bodies set back to false.
         */
        @JvmStatic
        fun `onEvent$lambda$16`(e: Event, s: State): State =
            s.copy(selectedItem = (e as Event.OnConfirmChecking).item, isSaving = true)

        @JvmStatic
        fun `onEvent$lambda$17`(e: Event, s: State): State =
            s.copy(selectedItem = (e as Event.OnConfirmWaste).item, isSaving = true)

        @JvmStatic
        fun `onEvent$lambda$18`(e: Event, s: State): State =
            s.copy(selectedItem = (e as Event.OnConfirmCancel).item, isSaving = true)

        /**
         * The warehouse is read from prefs at the moment this runs.
         */
        @JvmStatic
        fun `updateState$lambda$0`(vm: CheckingDetailViewModel, s: State): State = s.copy(warehouse = vm.prefs.warehouse)

        /**
         * The next page number is taken from vm.state, not from s.
         */
        @JvmStatic
        fun `updateState$lambda$1`(vm: CheckingDetailViewModel, s: State): State =
            s.copy(loadingState = Loading.LOADING, page = vm.state.page + 1)

        // The pallet waits for its label to print
        @JvmStatic
        fun `updateState$lambda$2`(vm: CheckingDetailViewModel, s: State): State = s.copy(isPalletLoading = true)

        // A new pallet starts with the first type and status, as the lists do when they arrive
        @JvmStatic
        fun `updateState$lambda$3`(vm: CheckingDetailViewModel, s: State): State = s.copy(
            palletBarcode = TextFieldValue(),
            isPalletKnown = false,
            palletType = vm.state.palletTypes.firstOrNull(),
            palletStatus = vm.state.palletStatuses.firstOrNull()
        )

        /**
         * The order comes from the constructor argument, and the list restarts empty at page 1
         * with LOADING.
         */
        @JvmStatic
        fun `updateState$lambda$4`(vm: CheckingDetailViewModel, s: State): State = s.copy(
            checkingRow = vm.checkingToDetail,
            loadingState = Loading.LOADING,
            page = 1,
            checkingList = listOf()
        )

        /**
         * The same reset of page and list as a fresh load, but with REFRESHING and without
         * touching checkingRow.
         */
        @JvmStatic
        fun `updateState$lambda$5`(s: State): State =
            s.copy(loadingState = Loading.REFRESHING, page = 1, checkingList = listOf())

        @JvmStatic
        fun `updateState$lambda$6`(s: State): State = s.copy(error = "")

        @JvmStatic
        fun `updateState$lambda$7`(s: State): State = s.copy(toast = "")

        /**
         * Closes the sheet and all four pickers and clears quantity and waste type, but keeps
         * selectedItem and every pallet field.
         */
        @JvmStatic
        fun `updateState$lambda$8`(s: State): State = s.copy(
            sheet = Sheet.None,
            quantity = TextFieldValue(),
            wasteType = null,
            showScanner = false,
            showPalletTypes = false,
            showPalletStatuses = false,
            showWasteTypes = false
        )

        @JvmStatic
        fun `updateState$lambda$9`(s: State): State = s.copy(isPalletLoading = true)

        @JvmStatic
        fun `updateState$lambda$10`(s: State): State = s.copy(error = "Please enter the quantity.")

        @JvmStatic
        fun `updateState$lambda$11`(s: State): State = s.copy(error = "The quantity is more than what is left to check.")

        @JvmStatic
        fun `updateState$lambda$12`(s: State): State = s.copy(error = "Please enter the pallet barcode.")

        @JvmStatic
        fun `updateState$lambda$13`(s: State): State =
            s.copy(error = "The pallet barcode does not match.")

        @JvmStatic
        fun `updateState$lambda$14`(s: State): State = s.copy(error = "Please select the pallet type.")

        @JvmStatic
        fun `updateState$lambda$15`(s: State): State = s.copy(error = "Please select the pallet status.")

        @JvmStatic
        fun `updateState$lambda$16`(s: State): State = s.copy(error = "Please select the waste type.")

        @JvmStatic
        fun `updateState$lambda$17`(s: State): State = s.copy(error = "Please enter the pallet barcode.")

        /**
         * The message quotes the keyword from the same State.
         */
        @JvmStatic
        fun `updateState$lambda$18`(s: State): State = s.copy(error = "No line of this order has the barcode ${s.keyword}.")

        @JvmStatic
        fun `updateState$lambda$19`(s: State): State = s.copy(error = "Please enter a valid quantity.")

        @JvmStatic
        fun `updateState$lambda$20`(s: State): State = s.copy(error = "Counted goods take a whole number.")
    }
}

// Whether a barcode fits the warehouse's pallet mask; an empty mask takes any barcode
private fun matchesMask(barcode: String, mask: String): Boolean =
    mask.isEmpty() || (barcode.length == mask.length && barcode.indices.all { i ->
        if (mask[i] == '#') barcode[i].isDigit() else barcode[i].equals(mask[i], ignoreCase = true)
    })

// The messages of a command's reply, or the given text when the server sent none
private fun ResultMessageModel?.text(otherwise: String): String =
    this?.messages?.filter { it.isNotBlank() }?.joinToString("\n")?.ifEmpty { null } ?: otherwise

// After a line is checked, the pallet is known with its type and status for the next line
internal object `CheckingDetailViewModel$completeChecking$7$2` {
    /**
     * Only ends saving and leaves the sheet and selection as they are.
     */
    @JvmStatic
    fun withLoading(s: State): State = s.copy(isSaving = false)

    /**
     * Closes the sheet and clears the selection and quantity, while the pallet barcode, type and
     * status stay set.
     */
    @JvmStatic
    fun withSuccess(r: BaseResult.Success<ResultMessageModel>, s: State): State = s.copy(
        sheet = Sheet.None,
        selectedItem = null,
        quantity = TextFieldValue(),
        isPalletKnown = true,
        toast = r.data.text("The line was checked")
    )

    /**
     * A refused command keeps the sheet open and puts the server's messages, or the fallback, in
     * error.
     */
    @JvmStatic
    fun withSuccessData(r: BaseResult.Success<ResultMessageModel>, s: State): State =
        s.copy(error = r.data.text("The line could not be checked"))

    @JvmStatic
    fun applyError(r: BaseResult.Error, s: State): State = s.copy(error = r.message)
}

internal object `CheckingDetailViewModel$completeChecking$7$1` {
    /**
     * A thrown failure ends saving and puts its message in error, or an empty text when it has
     * none.
     */
    @JvmStatic
    fun withError(e: Throwable, s: State): State = s.copy(isSaving = false, error = e.message ?: "")
}

internal object `CheckingDetailViewModel$cancelPicking$5$2` {
    @JvmStatic
    fun withLoading(s: State): State = s.copy(isSaving = false)

    /**
     * Closes the cancel sheet the same way as a check, but leaves isPalletKnown as it was.
     */
    @JvmStatic
    fun withSuccess(r: BaseResult.Success<ResultMessageModel>, s: State): State = s.copy(
        sheet = Sheet.None,
        selectedItem = null,
        quantity = TextFieldValue(),
        toast = r.data.text("The picking was cancelled")
    )

    @JvmStatic
    fun withSuccessData(r: BaseResult.Success<ResultMessageModel>, s: State): State =
        s.copy(error = r.data.text("The picking could not be cancelled"))

    @JvmStatic
    fun applyError(r: BaseResult.Error, s: State): State = s.copy(error = r.message)
}

internal object `CheckingDetailViewModel$cancelPicking$5$1` {
    @JvmStatic
    fun withError(e: Throwable, s: State): State = s.copy(isSaving = false, error = e.message ?: "")
}

internal object `CheckingDetailViewModel$wasteOnChecking$4$2` {
    @JvmStatic
    fun withLoading(s: State): State = s.copy(isSaving = false)

    /**
     * Also clears the waste type, so the next waste sheet starts without one.
     */
    @JvmStatic
    fun withSuccess(r: BaseResult.Success<ResultMessageModel>, s: State): State = s.copy(
        sheet = Sheet.None,
        selectedItem = null,
        quantity = TextFieldValue(),
        wasteType = null,
        toast = r.data.text("The waste was recorded")
    )

    @JvmStatic
    fun withSuccessData(r: BaseResult.Success<ResultMessageModel>, s: State): State =
        s.copy(error = r.data.text("The waste could not be recorded"))

    @JvmStatic
    fun applyError(r: BaseResult.Error, s: State): State = s.copy(error = r.message)
}

internal object `CheckingDetailViewModel$wasteOnChecking$4$1` {
    @JvmStatic
    fun withError(e: Throwable, s: State): State = s.copy(isSaving = false, error = e.message ?: "")
}

internal object `CheckingDetailViewModel$getCheckings$2$2` {
    /**
     * Ends any loading kind, whether LOADING, SEARCHING or REFRESHING.
     */
    @JvmStatic
    fun withLoading(s: State): State = s.copy(loadingState = Loading.NONE)

    /**
     * total falls back to 0 when the reply carries no data.
     */
    @JvmStatic
    fun applySuccess(list: ArrayList<CheckingListRow>, r: BaseResult.Success<CheckingListModel>, s: State): State =
        s.copy(checkingList = list, total = r.data?.total ?: 0)

    @JvmStatic
    fun applyCheckingRow(row: CheckingListRow, s: State): State = s.copy(selectedItem = row)

    @JvmStatic
    fun applyError(r: BaseResult.Error, s: State): State = s.copy(error = r.message)

    @JvmStatic
    fun supplyState(): Effect = Effect.NavToDashboard
}

internal object `CheckingDetailViewModel$getCheckings$2$1` {
    @JvmStatic
    fun withError(e: Throwable, s: State): State = s.copy(loadingState = Loading.NONE, error = e.message ?: "")
}

internal object `CheckingDetailViewModel$getWasteTypes$1$2` {
    /**
     * Missing rows leave wasteTypes empty, so the next waste sheet asks for them again.
     */
    @JvmStatic
    fun withSuccess(r: BaseResult.Success<WasteTypeModel>, s: State): State = s.copy(wasteTypes = r.data?.rows ?: listOf())

    @JvmStatic
    fun applyError(r: BaseResult.Error, s: State): State = s.copy(error = r.message)
}

internal object `CheckingDetailViewModel$getWasteTypes$1$1` {
    @JvmStatic
    fun withError(e: Throwable, s: State): State = s.copy(error = e.message ?: "")
}

// A status already chosen is kept; otherwise the first one is
internal object `CheckingDetailViewModel$getPalletStatusList$1$2` {
    @JvmStatic
    fun applyPalletStatuses(list: List<PalletStatusRow>, first: PalletStatusRow?, s: State): State =
        s.copy(palletStatuses = list, palletStatus = s.palletStatus ?: first)

    @JvmStatic
    fun applyError(r: BaseResult.Error, s: State): State = s.copy(error = r.message)
}

internal object `CheckingDetailViewModel$getPalletStatusList$1$1` {
    @JvmStatic
    fun withError(e: Throwable, s: State): State = s.copy(error = e.message ?: "")
}

internal object `CheckingDetailViewModel$getPalletTypeList$1$2` {
    @JvmStatic
    fun applyPalletTypes(list: List<PalletTypeRow>, first: PalletTypeRow?, s: State): State =
        s.copy(palletTypes = list, palletType = s.palletType ?: first)

    @JvmStatic
    fun applyError(r: BaseResult.Error, s: State): State = s.copy(error = r.message)
}

internal object `CheckingDetailViewModel$getPalletTypeList$1$1` {
    @JvmStatic
    fun withError(e: Throwable, s: State): State = s.copy(error = e.message ?: "")
}

internal object `CheckingDetailViewModel$getPalletInfo$1$2` {
    @JvmStatic
    fun withLoading(s: State): State = s.copy(isPalletLoading = false)

    // A known pallet's type and status are taken from the lists; an unknown barcode is a new pallet
    @JvmStatic
    fun withSuccess(r: BaseResult.Success<PalletInfoModel>, s: State): State {
        val info = r.data
        // Whether the pallet is known rests on palletTypeID alone, so a reply with no data or no
        // type counts as a new pallet.
        val known = info?.palletTypeID != null
        // A type or status not found in the loaded lists keeps the current choice, for example
        // when the lists have not arrived yet.
        return s.copy(
            isPalletKnown = known,
            palletType = if (known) s.palletTypes.find { it.palletTypeID == info?.palletTypeID } ?: s.palletType else s.palletType,
            palletStatus = if (known) s.palletStatuses.find { it.palletStatusID == info?.palletStatusID } ?: s.palletStatus else s.palletStatus
        )
    }
}

internal object `CheckingDetailViewModel$getPalletInfo$1$1` {
    /**
     * A failed lookup ends loading and treats the barcode as a new pallet, keeping the current
     * type and status.
     */
    @JvmStatic
    fun withError(s: State): State = s.copy(isPalletLoading = false, isPalletKnown = false)
}

internal object `CheckingDetailViewModel$getPalletMask$1$2` {
    /**
     * A missing mask becomes empty, which lets any barcode pass and makes the next FetchData ask
     * again.
     */
    @JvmStatic
    fun withSuccess(r: BaseResult.Success<PalletMaskModel>, s: State): State = s.copy(palletMask = r.data?.mask ?: "")
}

internal object `CheckingDetailViewModel$3$1` {
    /**
     * Copies the preference flag into the screen's lockKeyboard.
     */
    @JvmStatic
    fun withFlag(flag: Boolean, s: State): State = s.copy(lockKeyboard = flag)
}
