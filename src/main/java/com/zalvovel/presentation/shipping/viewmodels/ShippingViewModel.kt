/*
 * Drives a dispatch screen with two tabs: a paged, sortable, searchable list of the warehouse's
 * shippings, and, for one chosen shipping, its pallet manifest and its handed-over pallets.
 * onEvent turns each UI event into a State copy and, where needed, a repository request. Every
 * request runs through collectResult, which feeds a thrown failure, the finished step and the
 * reply into reducers. Commands on a shipping wait in pendingAction and actionShipping until
 * OnConfirmAction runs them; a carried-out command or creation then reloads the list. isSaving and
 * isActing keep a second save or command from starting while one runs, and every failure reducer
 * shown here goes through failedWith, which clears both.
 */
package com.zalvovel.presentation.shipping.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.checking.models.PalletStatusModel
import com.zalvovel.data.checking.models.PalletTypeModel
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.shipping.ShippingRepository
import com.zalvovel.data.shipping.models.CustomerPalletIsNotInShippingModel
import com.zalvovel.data.shipping.models.DriverModel
import com.zalvovel.data.shipping.models.PalletInShippingRow
import com.zalvovel.data.shipping.models.ReturnValueModel
import com.zalvovel.data.shipping.models.ShippingCustomerModel
import com.zalvovel.data.shipping.models.ShippingDetailListOfPalletModel
import com.zalvovel.data.shipping.models.ShippingModel
import com.zalvovel.data.shipping.models.ShippingPalletManifestModel
import com.zalvovel.data.shipping.models.ShippingPalletManifestRow
import com.zalvovel.data.shipping.models.ShippingRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.shipping.contracts.ShippingContract.Effect
import com.zalvovel.presentation.shipping.contracts.ShippingContract.Event
import com.zalvovel.presentation.shipping.contracts.ShippingContract.ShippingAction
import com.zalvovel.presentation.shipping.contracts.ShippingContract.ShippingSheet
import com.zalvovel.presentation.shipping.contracts.ShippingContract.ShippingTab
import com.zalvovel.presentation.shipping.contracts.ShippingContract.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Dispatch: the warehouse's shippings (a new one is made for a customer and a scanned driver; one is
 * confirmed, rolled back, invoiced or sent to RS), and for the chosen shipping its loaded pallets (scanned
 * by barcode) and the empty pallets handed over with it (added from the customer's, made new, changed,
 * removed).
 */
@Suppress("UNCHECKED_CAST")
class ShippingViewModel(
    private val repository: ShippingRepository,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = InitialStateProvider(5).invoke() as State

    init {
        setState(ContextEventReducer(8, this) as State.() -> State)
        // Collected until viewModelScope ends, so a change of the preference reaches an open
        // screen.
        prefs.lockKeyboard
            .onEach { setSuspendedState(BooleanStateFunction1(4, it) as State.() -> State) }
            .launchIn(viewModelScope)
    }

    /**
     * At run time the cast only checks that the object is a one-argument function; a wrong State
     * type would fail only when the update is applied.
     */
    private fun reducer(function: Any) = function as State.() -> State

    /**
     * Runs one request: a failure to reach the server and an error reply go through the operation's
     * error reducers (the same kind number in both dispatchers), the finished reducer runs on every reply.
     */
    private fun <T> Flow<BaseResult<T>>.collectResult(
        kind: Int,
        finished: Any?,
        onSuccess: suspend (BaseResult.Success<T>) -> Unit
    ) = catch { setSuspendedState(reducer(ThrowableStateFunction1(it, kind))) }
        .onEach { result ->
            finished?.let { setSuspendedState(reducer(it)) }
            // finished runs before the reply is examined, so by the time a success handler runs,
            // the loading or saving flag has already been reset. A thrown failure never reaches
            // onEach, so finished does not run for it, and its reducer has to end the wait itself.
            // A null finished means the operation has no such step.
            when (result) {
                is BaseResult.Success -> onSuccess(result)
                is BaseResult.Error -> setSuspendedState(reducer(ErrorStateReducer(result, kind)))
                // An UnAuthorized reply runs only finished.
                BaseResult.UnAuthorized -> Unit
            }
        }.launchIn(viewModelScope)

    /**
     * createShipping and updateShippingPallet are reached only when isSaving was false and they
     * expect it set. Returning early without this would leave it true, and the save events, which
     * check !isSaving, would stay blocked.
     */
    private fun stopSaving() {
        setState { copy(isSaving = false) }
    }

    /**
     * Reads isSucceed from either reply model. Any other payload, or a null body, counts as not
     * carried out, so the callers skip their follow-up steps.
     */
    private fun succeeded(result: BaseResult.Success<*>) = when (val data = result.data) {
        is ResultMessageModel -> data.isSucceed
        is ReturnValueModel<*> -> data.isSucceed
        else -> false
    }

    /**
     * Only getShipping's page request is tracked here; the other requests are not kept and run
     * until their flows end.
     */
    private var listJob: Job? = null

    // Appends the state's page of shippings to the list.
    private fun getShipping() {
        // Cancelling first keeps a page of an older search, sort or restart from being appended
        // after the list was emptied.
        listJob?.cancel()
        // A missing warehouse sends 0. Sort field and order come from state.sort, so a sort change
        // must start the list over before this call, as reduceSortItem does.
        listJob = repository.getShipping(state.warehouse?.id ?: 0, state.keyword, state.page, state.sort.sort, state.sort.order.value)
            .collectResult(23, ShippingStateMapFunction1(20)) { setSuspendedState(reducer(SuccessStateReducer(it, 29))) }
    }

    private fun getCustomers() {
        setState(reducer(ShippingStateFunction1(18)))
        // The customer list belongs to the warehouse in state, not to a shipping.
        repository.getCustomers(state.warehouse?.id ?: 0)
            .collectResult(18, ShippingStateFunction1(28)) { setSuspendedState(reducer(SuccessStateReducer(it, 25))) }
    }

    private fun scanDriverId() {
        setState(reducer(ShippingStateFunction1(19)))
        // The card code is trimmed, so spaces around a typed or scanned value are not sent.
        // OnScanDriver refuses a blank code before this point.
        repository.scanDriverId(state.driverCode.text.trim())
            .collectResult(26, ShippingStateMapFunction1(22)) { setSuspendedState(reducer(SuccessActionReducer(it, 3))) }
    }

    private fun createShipping() {
        // Without a chosen customer or a found driver nothing is sent, and stopSaving releases the
        // save flag.
        val customer = state.selectedCustomer ?: return stopSaving()
        val driver = state.driver ?: return stopSaving()
        // The car number is trimmed and may be empty.
        repository.createShipping(state.warehouse?.id ?: 0, customer.customerID, driver.driverID, state.carNumber.text.trim())
            .collectResult(15, ShippingStateMapFunction1(17)) {
                setSuspendedState(reducer(SuccessStateReducer(it, 22)))
                // Only a carried-out creation reloads the list. A refusal shows its message and
                // leaves the list as it was.
                if (succeeded(it)) {
                    setSuspendedState(reducer(SuccessStateReducer(it, 23)))
                    // getShipping reads page and list from state, so the update above must already
                    // have started the list over; otherwise the new rows would be appended to the
                    // old ones.
                    getShipping()
                }
            }
    }

    // The command asked for in the dialog; the list reloads after it to show the shipping's new status.
    private fun runAction() {
        // No shipping chosen for the dialog means no request is sent.
        val shipping = state.actionShipping ?: return
        // pendingAction and actionShipping are set together by askAction when the dialog opens,
        // and runAction is reached only after OnConfirmAction.
        when (state.pendingAction) {
            // All four branches follow one pattern: the reply's message is shown, and only a
            // command that was carried out fetches the shipping list again so the new status
            // appears.
            ShippingAction.Confirm -> repository.confirmShipping(shipping.shippingID)
                .collectResult(11, ShippingStateMapFunction1(13)) {
                    setSuspendedState(reducer(SuccessStateReducer(it, 14)))
                    if (succeeded(it)) {
                        setSuspendedState(reducer(SuccessStateReducer(it, 15)))
                        getShipping()
                    }
                }
            ShippingAction.Rollback -> repository.rollbackShipping(shipping.shippingID)
                .collectResult(25, ShippingStateMapFunction1(21)) {
                    setSuspendedState(reducer(SuccessActionReducer(it, 1)))
                    if (succeeded(it)) {
                        setSuspendedState(reducer(SuccessActionReducer(it, 2)))
                        getShipping()
                    }
                }
            ShippingAction.Invoice -> repository.createInvoice(shipping.shippingID)
                .collectResult(12, ShippingStateMapFunction1(14)) {
                    setSuspendedState(reducer(SuccessStateReducer(it, 16)))
                    if (succeeded(it)) {
                        setSuspendedState(reducer(SuccessStateReducer(it, 17)))
                        getShipping()
                    }
                }
            ShippingAction.RSInterface -> repository.createRSInterface(shipping.shippingID)
                .collectResult(14, ShippingStateMapFunction1(16)) {
                    setSuspendedState(reducer(SuccessStateReducer(it, 20)))
                    if (succeeded(it)) {
                        setSuspendedState(reducer(SuccessStateReducer(it, 21)))
                        getShipping()
                    }
                }
            // With no pending command, nothing is sent.
            null -> Unit
        }
    }

    /**
     * Both lists of the pallets tab are requested at once. They run side by side, and each reply
     * fills only its own list.
     */
    private fun loadPallets(shipping: ShippingRow) {
        getPalletList(shipping)
        getShippingPalletManifestList(shipping)
    }

    private fun getPalletList(shipping: ShippingRow) {
        setState(reducer(ShippingStateFunction1(20)))
        // With no finished step, the success reducer has to end loading itself, which applyList
        // does.
        repository.getPalletList(shipping.shippingID).collectResult(19, null) {
            // Only the rows are passed on, and a null body gives an empty list.
            setSuspendedState(reducer(ContextEventReducer(1, it.data?.rows.orEmpty())))
        }
    }

    private fun getShippingPalletManifestList(shipping: ShippingRow) {
        setState(reducer(ShippingStateFunction1(21)))
        repository.getShippingPalletManifestList(shipping.shippingID)
            .collectResult(24, null) { setSuspendedState(reducer(SuccessActionReducer(it, 0))) }
    }

    private fun getCustomerPalletIsNotInShipping(shipping: ShippingRow) {
        setState(reducer(ShippingStateFunction1(22)))
        repository.getCustomerPalletIsNotInShipping(shipping.shippingID)
            .collectResult(17, ShippingStateFunction1(29)) {
                // The shipping that was asked for travels with the reply, so it can be compared
                // with the shipping chosen at the moment the reply lands.
                setSuspendedState(reducer(ResultEventReducer(it, 1, shipping)))
            }
    }

    // The lists of the pallet sheets are the same for every shipping, so they are fetched once.
    private fun loadPalletLists() {
        // Each list is checked on its own, so a failed or empty load is tried again the next time
        // a sheet opens. A server that returns no rows therefore causes a fetch every time.
        if (state.palletTypes.isEmpty()) repository.getPalletTypes()
            .collectResult(22, null) { setSuspendedState(reducer(SuccessStateReducer(it, 28))) }
        if (state.palletStatuses.isEmpty()) repository.getPalletStatuses()
            .collectResult(21, null) { setSuspendedState(reducer(SuccessStateReducer(it, 27))) }
    }

    private fun addShippingPallet() {
        val shipping = state.selectedShipping ?: return
        // Sends the IDs of the ticked customer pallets; OnAddPallets refuses an empty selection
        // before this point.
        repository.addShippingPallet(shipping.shippingID, state.selectedPallets.map { it.palletID })
            .collectResult(10, ShippingStateMapFunction1(11)) {
                setSuspendedState(reducer(SuccessStateReducer(it, 13)))
                if (succeeded(it)) {
                    setSuspendedState(reducer(ShippingStateMapFunction1(12)))
                    // Only the handed-over pallet list is fetched again, not the manifest.
                    getPalletList(shipping)
                }
            }
    }

    private fun createPallet() {
        val shipping = state.selectedShipping ?: return
        val type = state.selectedPalletType ?: return
        // All three choices must be present, otherwise nothing is sent.
        val status = state.selectedPalletStatus ?: return
        repository.createPallet(shipping.shippingID, type.palletTypeID, status.palletStatusID)
            .collectResult(13, ShippingStateMapFunction1(15)) {
                setSuspendedState(reducer(SuccessStateReducer(it, 18)))
                if (succeeded(it)) {
                    setSuspendedState(reducer(SuccessStateReducer(it, 19)))
                    // After a creation, the customer's pallets that are not yet in the shipping
                    // are fetched again; the shipping's own pallet list is not.
                    getCustomerPalletIsNotInShipping(shipping)
                }
            }
    }

    private fun updateShippingPallet(pallet: PalletInShippingRow) {
        // OnUpdatePallet set isSaving first, so every missing choice releases it and the sheet can
        // be saved again.
        val shipping = state.selectedShipping ?: return stopSaving()
        val type = state.selectedPalletType ?: return stopSaving()
        val status = state.selectedPalletStatus ?: return stopSaving()
        // Addressed by the shipping-pallet row's ID, not by the shipping's ID.
        repository.updateShippingPallet(pallet.shippingPalletID, type.palletTypeID, status.palletStatusID)
            .collectResult(27, ShippingStateMapFunction1(23)) {
                setSuspendedState(reducer(SuccessActionReducer(it, 4)))
                if (succeeded(it)) {
                    setSuspendedState(reducer(ShippingStateMapFunction1(24)))
                    // Only the handed-over pallet list is reloaded after a successful change.
                    getPalletList(shipping)
                }
            }
    }

    // A handed-over pallet and a loaded one are taken off the shipping alike.
    private fun deleteShippingPallet(request: Flow<BaseResult<ResultMessageModel>>, reload: (ShippingRow) -> Unit) {
        // reload receives the shipping chosen when the removal was asked for, not the one chosen
        // when the reply arrives.
        val shipping = state.selectedShipping ?: return
        request.collectResult(16, ShippingStateMapFunction1(18)) {
            setSuspendedState(reducer(SuccessStateReducer(it, 24)))
            // A refusal only shows its message, and nothing is fetched again.
            if (succeeded(it)) reload(shipping)
        }
    }

    private fun addPalletBarcode() {
        val shipping = state.selectedShipping ?: return
        setState(reducer(ShippingStateFunction1(24)))
        // The barcode is trimmed. OnAddBarcode refuses a blank barcode, and refuses one while a
        // save is running.
        repository.addPalletBarcode(shipping.shippingID, state.barcode.text.trim())
            .collectResult(9, ShippingStateMapFunction1(9)) {
                setSuspendedState(reducer(SuccessStateReducer(it, 12)))
                // The returned manifest row is put straight into the list, without fetching the
                // manifest again. A carried-out reply that has no row changes only the message.
                val row = it.data?.returnValue
                if (succeeded(it) && row != null) {
                    setSuspendedState(reducer(ContextEventReducer(0, row)))
                    setSuspendedState(reducer(ShippingStateMapFunction1(10)))
                }
            }
    }

    private fun getPalletProducts(manifest: ShippingPalletManifestRow) {
        setState(reducer(ShippingStateFunction1(23)))
        // Products are looked up by the manifest row's palletManifestID.
        repository.getPalletProducts(manifest.palletManifestID)
            .collectResult(20, ShippingStateMapFunction1(19)) { setSuspendedState(reducer(SuccessStateReducer(it, 26))) }
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.FetchData -> {
                // The list starts over before getShipping reads page and keyword.
                setState(reducer(StateSelector(0)))
                getShipping()
            }
            Event.OnRefresh -> {
                val shipping = state.selectedShipping
                // On the pallets tab, a refresh reloads the chosen shipping's two lists instead of
                // the shipping list.
                if (state.tab == ShippingTab.Pallet && shipping != null) onEvent(Event.OnLoadPallets(shipping))
                else {
                    setState(reducer(StateSelector(1)))
                    getShipping()
                }
            }
            Event.OnReachEnd -> {
                // Pages hold 10 rows; only a full last page can have a next one.
                if (state.loadingState == Loading.NONE && state.page * ShippingRepository.PAGE_SIZE <= state.list.size) {
                    setState(reducer(StateSelector(2)))
                    getShipping()
                }
            }
            // On the pallets tab, back returns to the list tab instead of leaving the screen.
            Event.OnNavBack -> if (state.tab == ShippingTab.Pallet) onEvent(Event.OnBackToList)
            else setEffect(UiEventThunk(event, 2) as () -> Effect)
            Event.CloseError -> setState(reducer(StateSelector(3)))
            Event.CloseToast -> setState(reducer(StateSelector(4)))
            Event.OnSearch -> {
                setState(reducer(StateSelector(5)))
                getShipping()
            }
            Event.OnClearSearch -> {
                setState(reducer(StateSelector(6)))
                getShipping()
            }
            Event.OnDismissDialog -> setState(reducer(StateSelector(7)))
            // isActing blocks a second tap while the command runs, and a dialog without a chosen
            // command does nothing.
            Event.OnConfirmAction -> if (!state.isActing && state.pendingAction != null) {
                setState(reducer(StateSelector(8)))
                runAction()
            }
            Event.OnDismissSheet -> setState(reducer(StateSelector(9)))
            Event.OnShowCreate -> {
                setState(reducer(StateSelector(10)))
                getCustomers()
            }
            // Ignored when no shipping is chosen. The pallet-type and condition lists load only if
            // they are still empty.
            Event.OnShowAddPallet -> state.selectedShipping?.let {
                setState(reducer(StateSelector(11)))
                getCustomerPalletIsNotInShipping(it)
                loadPalletLists()
            }
            // While a creation is being saved, further taps are ignored.
            Event.OnCreateShipping -> if (!state.isSaving) {
                setState(reducer(StateSelector(12)))
                createShipping()
            }
            // Adding needs no save in progress and at least one ticked pallet.
            Event.OnAddPallets -> if (!state.isSaving && state.selectedPallets.isNotEmpty()) {
                setState(reducer(StateSelector(13)))
                addShippingPallet()
            }
            Event.OnCreatePallet -> if (!state.isSaving) {
                setState(reducer(StateSelector(14)))
                createPallet()
            }
            // A blank driver code is not sent.
            Event.OnScanDriver -> if (state.driverCode.text.isNotBlank()) scanDriverId()
            Event.OnAddBarcode -> if (!state.isSaving && state.barcode.text.isNotBlank()) addPalletBarcode()
            Event.OnPrintInvoice -> setState(reducer(ShippingStateFunction1(16)))
            // The list tab comes back through two separate updates, and getShipping then reads the
            // state they leave behind.
            Event.OnBackToList -> {
                setState(reducer(ShippingStateFunction1(14)))
                setState(reducer(ShippingStateFunction1(27)))
                getShipping()
            }
            Event.OnClearBarcode -> setState(reducer(ShippingStateFunction1(15)))
            Event.OnClearDriver -> setState(reducer(ShippingStateFunction1(17)))
            Event.OnRemoveEditedPallet -> setState(reducer(ShippingStateFunction1(25)))
            Event.OnShowDriverScanner -> setState(reducer(ShippingStateFunction1(26)))
            is Event.OnSearchChange -> setState(reducer(ShippingEventReducer(event, 0)))
            is Event.OnSelectTab -> setState(reducer(ShippingEventReducer(event, 1)))
            is Event.OnShippingClick -> {
                // A click selects the shipping and then dispatches OnLoadPallets at once to fetch
                // its lists.
                setState(reducer(ShippingEventReducer(event, 2)))
                onEvent(Event.OnLoadPallets(event.shipping))
            }
            is Event.OnNavToDetail -> {
                // The shipping stays selected, and the detail screen opens through a one-shot
                // effect.
                setState(reducer(ShippingEventReducer(event, 3)))
                setEffect(UiEventThunk(event, 2) as () -> Effect)
            }
            is Event.OnConfirmShipping -> setState(reducer(ShippingEventReducer(event, 4)))
            is Event.OnRollbackShipping -> setState(reducer(ShippingEventReducer(event, 5)))
            is Event.OnCreateInvoice -> setState(reducer(ShippingEventReducer(event, 6)))
            is Event.OnCreateRSInterface -> setState(reducer(ShippingEventReducer(event, 7)))
            is Event.OnSelectCustomer -> setState(reducer(ShippingEventReducer(event, 8)))
            is Event.OnDriverCodeChange -> setState(reducer(ShippingEventReducer(event, 9)))
            is Event.OnCarNumberChange -> setState(reducer(ShippingEventReducer(event, 10)))
            is Event.OnBarcodeChange -> setState(reducer(ShippingEventReducer(event, 11)))
            is Event.OnSelectPalletType -> setState(reducer(ShippingEventReducer(event, 12)))
            is Event.OnSelectPalletStatus -> setState(reducer(ShippingEventReducer(event, 13)))
            is Event.OnTogglePallet -> setState(reducer(ShippingEventReducer(event, 14)))
            is Event.OnSelectAllPallets -> setState(reducer(ShippingEventReducer(event, 15)))
            is Event.OnPalletClick -> {
                setState(reducer(ShippingEventReducer(event, 16)))
                // The type and condition lists may still be loading. When they arrive, the
                // reducers of getPalletTypes and getPalletStatuses fill any empty choice from
                // editPallet.
                loadPalletLists()
            }
            is Event.OnRemovePallet -> setState(reducer(ShippingEventReducer(event, 17)))
            is Event.OnDeletePallet -> if (!state.isActing) {
                setState(reducer(ShippingEventReducer(event, 18)))
                // getPalletList is the reload because the removed row came from the handed-over
                // pallet list; the manifest removal below passes getShippingPalletManifestList.
                deleteShippingPallet(repository.deleteShippingPallet(event.pallet.shippingPalletID), ::getPalletList)
            }
            is Event.OnManifestClick -> {
                setState(reducer(ShippingEventReducer(event, 19)))
                getPalletProducts(event.manifest)
            }
            is Event.OnRemoveManifest -> setState(reducer(ShippingEventReducer(event, 20)))
            is Event.OnDeleteManifest -> if (!state.isActing) {
                setState(reducer(ShippingEventReducer(event, 21)))
                // A manifest row is removed by its palletManifestID through deletePallet, and only
                // the manifest is fetched again.
                deleteShippingPallet(repository.deletePallet(event.manifest.palletManifestID), ::getShippingPalletManifestList)
            }
            is Event.OnShowSortList -> setState(reducer(ShippingEventReducer(event, 22)))
            is Event.OnShowScanner -> setState(reducer(ShippingEventReducer(event, 23)))
            is Event.OnShowCustomerList -> setState(reducer(ShippingEventReducer(event, 24)))
            is Event.OnShowPalletTypeList -> setState(reducer(ShippingEventReducer(event, 25)))
            is Event.OnShowPalletStatusList -> setState(reducer(ShippingEventReducer(event, 26)))
            is Event.OnError -> setState(reducer(ShippingEventReducer(event, 27)))
            is Event.OnLoadPallets -> {
                setState(reducer(ShippingEventReducer(event, 28)))
                loadPallets(event.shipping)
            }
            is Event.OnUpdatePallet -> if (!state.isSaving) {
                // An update is ignored while another save is running.
                setState(reducer(ShippingEventReducer(event, 29)))
                updateShippingPallet(event.pallet)
            }
            // A camera scan fills the driver card field or the pallet barcode field, and is sent at once.
            is Event.OnScanResult -> {
                // scanForDriver is read before the update because reduceEventWithText resets it to
                // false.
                val forDriver = state.scanForDriver
                setState(reducer(ResultEventReducer(event, 2, event.barcode)))
                // The scan is sent as if the user had tapped send, so the blank and saving checks
                // of those events still apply.
                if (forDriver) onEvent(Event.OnScanDriver) else onEvent(Event.OnAddBarcode)
            }
            is Event.OnChangeSort -> {
                setState(reducer(SortItemReducer(event.sort, 1)))
                // The sort is changed before getShipping reads state.sort, page and list.
                getShipping()
            }
        }
    }

    companion object {
        @JvmStatic
        fun provideValue(): Any = State()

        @JvmStatic
        fun reduceWithViewModel(viewModel: ShippingViewModel, state: State): Any = state.copy(warehouse = viewModel.prefs.warehouse)

        @JvmStatic
        fun fromEvent(event: Event): Any = when (event) {
            is Event.OnNavToDetail -> Effect.NavToDetail(event.shipping)
            else -> Effect.NavBack
        }

        // State-only reducers of the events without a value.
        @JvmStatic
        fun reduceState0(state: State): Any = state.listFromStart(Loading.LOADING)

        @JvmStatic
        fun reduceState1(state: State): Any = state.listFromStart(Loading.REFRESHING)

        @JvmStatic
        fun reduceState2(state: State): Any = state.copy(page = state.page + 1, loadingState = Loading.LOADING)

        @JvmStatic
        fun reduceState3(state: State): Any = state.copy(error = "")

        @JvmStatic
        fun reduceState4(state: State): Any = state.copy(toast = "")

        @JvmStatic
        fun reduceState5(state: State): Any = state.copy(keyword = state.search.text.trim()).listFromStart(Loading.SEARCHING)

        @JvmStatic
        fun reduceState6(state: State): Any = state.copy(search = TextFieldValue(), keyword = "").listFromStart(Loading.SEARCHING)

        @JvmStatic
        fun reduceState7(state: State): Any =
            state.copy(pendingAction = null, actionShipping = null, removePallet = null, removeManifest = null)

        @JvmStatic
        fun reduceState8(state: State): Any = state.copy(isActing = true)

        @JvmStatic
        fun reduceState9(state: State): Any = state.copy(
            sheet = null,
            showCustomerList = false,
            showPalletTypeList = false,
            showPalletStatusList = false,
            editPallet = null,
            selectedManifest = null,
            palletProducts = emptyList()
        )

        @JvmStatic
        fun reduceState10(state: State): Any = state.copy(
            sheet = ShippingSheet.Create,
            selectedCustomer = null,
            driverCode = TextFieldValue(),
            driver = null,
            carNumber = TextFieldValue()
        )

        @JvmStatic
        fun reduceState11(state: State): Any =
            state.copy(sheet = ShippingSheet.AddPallet, selectedPalletType = null, selectedPalletStatus = null)

        @JvmStatic
        fun reduceState12(state: State): Any = state.copy(isSaving = true)

        @JvmStatic
        fun reduceState13(state: State): Any = state.copy(isSaving = true)

        @JvmStatic
        fun reduceState14(state: State): Any = state.copy(isSaving = true)

        // Reducers of the events that carry a value.
        @JvmStatic
        fun reduceEvent0(event: Event, state: State): Any = state.copy(search = (event as Event.OnSearchChange).search)

        @JvmStatic
        fun reduceEvent1(event: Event, state: State): Any = state.copy(tab = (event as Event.OnSelectTab).tab)

        @JvmStatic
        fun reduceEvent2(event: Event, state: State): Any =
            state.copy(selectedShipping = (event as Event.OnShippingClick).shipping, tab = ShippingTab.Pallet)

        @JvmStatic
        fun reduceEvent3(event: Event, state: State): Any = state.copy(selectedShipping = (event as Event.OnNavToDetail).shipping)

        @JvmStatic
        fun reduceEvent4(event: Event, state: State): Any =
            state.askAction((event as Event.OnConfirmShipping).shipping, ShippingAction.Confirm)

        @JvmStatic
        fun reduceEvent5(event: Event, state: State): Any =
            state.askAction((event as Event.OnRollbackShipping).shipping, ShippingAction.Rollback)

        @JvmStatic
        fun reduceEvent6(event: Event, state: State): Any =
            state.askAction((event as Event.OnCreateInvoice).shipping, ShippingAction.Invoice)

        @JvmStatic
        fun reduceEvent7(event: Event, state: State): Any =
            state.askAction((event as Event.OnCreateRSInterface).shipping, ShippingAction.RSInterface)

        @JvmStatic
        fun reduceEvent8(event: Event, state: State): Any =
            state.copy(selectedCustomer = (event as Event.OnSelectCustomer).customer, showCustomerList = false)

        // Another card number makes the found driver stale.
        @JvmStatic
        fun reduceEvent9(event: Event, state: State): Any =
            state.copy(driverCode = (event as Event.OnDriverCodeChange).driverCode, driver = null)

        @JvmStatic
        fun reduceEvent10(event: Event, state: State): Any = state.copy(carNumber = (event as Event.OnCarNumberChange).carNumber)

        @JvmStatic
        fun reduceEvent11(event: Event, state: State): Any = state.copy(barcode = (event as Event.OnBarcodeChange).barcode)

        @JvmStatic
        fun reduceEvent12(event: Event, state: State): Any =
            state.copy(selectedPalletType = (event as Event.OnSelectPalletType).palletType, showPalletTypeList = false)

        @JvmStatic
        fun reduceEvent13(event: Event, state: State): Any =
            state.copy(selectedPalletStatus = (event as Event.OnSelectPalletStatus).palletStatus, showPalletStatusList = false)

        @JvmStatic
        fun reduceEvent14(event: Event, state: State): Any {
            val pallet = (event as Event.OnTogglePallet).pallet
            return state.copy(
                selectedPallets = if (pallet in state.selectedPallets) state.selectedPallets - pallet else state.selectedPallets + pallet
            )
        }

        @JvmStatic
        fun reduceEvent15(event: Event, state: State): Any =
            state.copy(selectedPallets = if ((event as Event.OnSelectAllPallets).select) state.customerPallets else emptyList())

        // The sheet opens with the pallet's own type and condition chosen.
        @JvmStatic
        fun reduceEvent16(event: Event, state: State): Any {
            // find returns null while the type or condition list has not loaded; their reply
            // reducers fill the choice later from editPallet.
            val pallet = (event as Event.OnPalletClick).pallet
            return state.copy(
                sheet = ShippingSheet.EditPallet,
                editPallet = pallet,
                selectedPalletType = state.palletTypes.find { it.palletTypeID == pallet.palletTypeID },
                selectedPalletStatus = state.palletStatuses.find { it.palletStatusID == pallet.palletStatusID }
            )
        }

        @JvmStatic
        fun reduceEvent17(event: Event, state: State): Any = state.copy(removePallet = (event as Event.OnRemovePallet).pallet)

        @JvmStatic
        fun reduceEvent18(event: Event, state: State): Any = state.copy(isActing = true, removePallet = (event as Event.OnDeletePallet).pallet)

        @JvmStatic
        fun reduceEvent19(event: Event, state: State): Any =
            state.copy(sheet = ShippingSheet.PalletInfo, selectedManifest = (event as Event.OnManifestClick).manifest)

        @JvmStatic
        fun reduceEvent20(event: Event, state: State): Any = state.copy(removeManifest = (event as Event.OnRemoveManifest).manifest)

        @JvmStatic
        fun reduceEvent21(event: Event, state: State): Any =
            state.copy(isActing = true, removeManifest = (event as Event.OnDeleteManifest).manifest)

        @JvmStatic
        fun reduceEvent22(event: Event, state: State): Any = state.copy(showSortList = (event as Event.OnShowSortList).show)

        @JvmStatic
        fun reduceEvent23(event: Event, state: State): Any =
            state.copy(showScanner = (event as Event.OnShowScanner).show, scanForDriver = false)

        @JvmStatic
        fun reduceEvent24(event: Event, state: State): Any = state.copy(showCustomerList = (event as Event.OnShowCustomerList).show)

        @JvmStatic
        fun reduceEvent25(event: Event, state: State): Any = state.copy(showPalletTypeList = (event as Event.OnShowPalletTypeList).show)

        @JvmStatic
        fun reduceEvent26(event: Event, state: State): Any =
            state.copy(showPalletStatusList = (event as Event.OnShowPalletStatusList).show)

        @JvmStatic
        fun reduceEvent27(event: Event, state: State): Any = state.copy(error = (event as Event.OnError).message)

        @JvmStatic
        fun reduceEvent28(event: Event, state: State): Any = state.copy(selectedShipping = (event as Event.OnLoadPallets).shipping)

        @JvmStatic
        fun reduceEvent29(event: Event, state: State): Any = state.copy(isSaving = true, editPallet = (event as Event.OnUpdatePallet).pallet)

        // The scanned text lands in the field the camera was opened for.
        @JvmStatic
        fun reduceEventWithText(event: Event, text: String, state: State): Any =
            if (state.scanForDriver) state.copy(showScanner = false, scanForDriver = false, driverCode = TextFieldValue(text), driver = null)
            else state.copy(showScanner = false, barcode = TextFieldValue(text))

        @JvmStatic
        fun reduceSortItem(sort: SortItem, state: State): Any = state.copy(sort = sort, showSortList = false).listFromStart(Loading.LOADING)

        // State-only steps of the events and requests.
        @JvmStatic
        fun stateReducer0(state: State): Any =
            state.copy(tab = ShippingTab.Shipping, selectedShipping = null, manifestList = emptyList(), palletList = emptyList())

        @JvmStatic
        fun stateReducer1(state: State): Any = state.copy(barcode = TextFieldValue())

        @JvmStatic
        fun stateReducer2(state: State): Any = state.askAction(state.selectedShipping, ShippingAction.Invoice)

        @JvmStatic
        fun stateReducer3(state: State): Any = state.copy(driverCode = TextFieldValue(), driver = null)

        @JvmStatic
        fun stateReducer4(state: State): Any = state.copy(customers = emptyList(), loadingState = Loading.LOADING)

        @JvmStatic
        fun stateReducer5(state: State): Any = state.copy(driver = null, loadingState = Loading.LOADING)

        @JvmStatic
        fun stateReducer6(state: State): Any = state.copy(palletList = emptyList(), loadingState = Loading.LOADING)

        @JvmStatic
        fun stateReducer7(state: State): Any = state.copy(manifestList = emptyList(), loadingState = Loading.LOADING)

        @JvmStatic
        fun stateReducer8(state: State): Any =
            state.copy(customerPallets = emptyList(), selectedPallets = emptyList(), loadingState = Loading.LOADING)

        @JvmStatic
        fun stateReducer9(state: State): Any = state.copy(palletProducts = emptyList(), loadingState = Loading.LOADING)

        @JvmStatic
        fun stateReducer10(state: State): Any = state.copy(isSaving = true)

        @JvmStatic
        fun stateReducer11(state: State): Any = state.copy(removePallet = state.editPallet, sheet = null, editPallet = null)

        @JvmStatic
        fun stateReducer12(state: State): Any = state.copy(showScanner = true, scanForDriver = true)

        @JvmStatic
        fun stateReducer13(state: State): Any = state.listFromStart(Loading.LOADING)

        // The customers, and the customer's pallets, have come.
        @JvmStatic
        fun stateReducer14(state: State): Any = state.copy(loadingState = Loading.NONE)

        /**
         * Identical to stateReducer14.
         */
        @JvmStatic
        fun stateReducer15(state: State): Any = stateReducer14(state)

    }
}

/** The list starts over at page 1 with the given loading. */
private fun State.listFromStart(loading: Loading): State = copy(loadingState = loading, page = 1, list = emptyList())

/** The command on the dialog's shipping is asked for. */
private fun State.askAction(shipping: ShippingRow?, action: ShippingAction): State =
    copy(pendingAction = action, actionShipping = shipping)

/** A command reply: its message as a toast when carried out, as an error when refused. */
private fun State.withReply(succeed: Boolean, messages: List<String>?): State =
    if (succeed) copy(toast = messages?.firstOrNull() ?: "") else copy(error = messages?.firstOrNull() ?: "")

/**
 * Carried out only when isSucceed is true. False or a null body sends the first message to error
 * instead of toast.
 */
private fun State.withReply(result: BaseResult.Success<ResultMessageModel>): State =
    withReply(result.data?.isSucceed == true, result.data?.messages)

/** A request that failed or was refused stops every wait, and says why. */
private fun State.failedWith(message: String?): State =
    copy(loadingState = Loading.NONE, isSaving = false, isActing = false, error = message ?: "")

/** A command on a shipping is done: the dialog closes. */
private fun State.actionDone(): State = copy(isActing = false, pendingAction = null, actionShipping = null)

/**
 * Copies the keyboard-lock preference value into state.
 */
object `ShippingViewModel$3$1` {
    @JvmStatic
    fun flagReducer(lockKeyboard: Boolean, state: State): Any = state.copy(lockKeyboard = lockKeyboard)
}

/**
 * Every errorReducer and onError below goes through failedWith, so any failure also clears
 * isSaving and isActing.
 */
object `ShippingViewModel$getShipping$1$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$getShipping$1$2` {
    /**
     * Ends loading, which lets OnReachEnd ask for the next page again.
     */
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(loadingState = Loading.NONE)

    // The chosen shipping takes its new status from the list, so the pallets tab offers what it allows.
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ShippingModel>, state: State): Any {
        // A page that does not contain the chosen shipping keeps the old row. rowCount is the
        // server's total, or 0 when the body is missing.
        val rows = result.data?.rows.orEmpty()
        return state.copy(
            list = state.list + rows,
            rowCount = result.data?.total ?: 0,
            selectedShipping = rows.find { it.shippingID == state.selectedShipping?.shippingID } ?: state.selectedShipping
        )
    }

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$getCustomers$1$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$getCustomers$1$2` {
    /**
     * Replaces the customer list rather than appending to it.
     */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ShippingCustomerModel>, state: State): Any =
        state.copy(customers = result.data?.rows.orEmpty())

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$scanDriverId$2$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$scanDriverId$2$2` {
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(loadingState = Loading.NONE)

    // The driver's registered vehicle fills the car number, which may still be changed.
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ReturnValueModel<DriverModel>>, state: State): Any {
        // A driver is taken only when the reply is carried out and also carries a driver;
        // otherwise the messages show as an error.
        val driver = result.data?.returnValue
        return if (result.data?.isSucceed == true && driver != null) {
            // A driver without a car number gives an empty field.
            state.copy(driver = driver, carNumber = TextFieldValue(driver.carNumber ?: ""))
        } else {
            state.withReply(false, result.data?.messages)
        }
    }

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$createShipping$4$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$createShipping$4$2` {
    /**
     * Releases the save flag on every reply to the creation.
     */
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(isSaving = false)

    /**
     * The server's message shows as a toast or as an error, depending on isSucceed.
     */
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.withReply(result)

    // The new shipping shows at the top of the list.
    @JvmStatic
    fun onSuccessFollowUp(result: BaseResult.Success<ResultMessageModel>, state: State): Any =
        state.copy(sheet = null).listFromStart(Loading.LOADING)

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$confirmShipping$2$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$confirmShipping$2$2` {
    /**
     * Closes the dialog whatever the reply, so a refused command can be asked for again.
     */
    @JvmStatic
    fun stateReducer(state: State): Any = state.actionDone()

    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.withReply(result)

    /**
     * Starts the list over, ready for the getShipping that follows.
     */
    @JvmStatic
    fun onSuccessFollowUp(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.listFromStart(Loading.LOADING)

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$rollbackShipping$2$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$rollbackShipping$2$2` {
    /**
     * Closes the dialog whatever the reply.
     */
    @JvmStatic
    fun stateReducer(state: State): Any = state.actionDone()

    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.withReply(result)

    @JvmStatic
    fun onSuccessFollowUp(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.listFromStart(Loading.LOADING)

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$createInvoice$2$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$createInvoice$2$2` {
    /**
     * Closes the dialog whatever the reply.
     */
    @JvmStatic
    fun stateReducer(state: State): Any = state.actionDone()

    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.withReply(result)

    @JvmStatic
    fun onSuccessFollowUp(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.listFromStart(Loading.LOADING)

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$createRSInterface$2$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$createRSInterface$2$2` {
    /**
     * Closes the dialog whatever the reply.
     */
    @JvmStatic
    fun stateReducer(state: State): Any = state.actionDone()

    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.withReply(result)

    @JvmStatic
    fun onSuccessFollowUp(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.listFromStart(Loading.LOADING)

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$getPalletList$1$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$getPalletList$1$2` {
    @JvmStatic
    fun applyList(rows: List<*>, state: State): Any =
        state.copy(palletList = rows as List<PalletInShippingRow>, loadingState = Loading.NONE)

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$getShippingPalletManifestList$1$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$getShippingPalletManifestList$1$2` {
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ShippingPalletManifestModel>, state: State): Any =
        state.copy(manifestList = result.data?.rows.orEmpty(), loadingState = Loading.NONE)

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$getCustomerPalletIsNotInShipping$2$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$getCustomerPalletIsNotInShipping$2$2` {
    // A reply for a shipping no longer chosen is dropped.
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<CustomerPalletIsNotInShippingModel>, shipping: ShippingRow, state: State): Any =
        if (state.selectedShipping?.shippingID != shipping.shippingID) state
        else state.copy(customerPallets = result.data?.rows.orEmpty())

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$getPalletTypes$1$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$getPalletTypes$1$2` {
    // A pallet opened before the list came gets its own type chosen now.
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<PalletTypeModel>, state: State): Any {
        val rows = result.data?.rows.orEmpty()
        // A choice already made is kept; only an empty one is filled from the pallet being edited.
        return state.copy(
            palletTypes = rows,
            selectedPalletType = state.selectedPalletType ?: rows.find { it.palletTypeID == state.editPallet?.palletTypeID }
        )
    }

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$getPalletStatuses$1$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$getPalletStatuses$1$2` {
    @JvmStatic
    fun onSuccess(result: BaseResult.Success<PalletStatusModel>, state: State): Any {
        val rows = result.data?.rows.orEmpty()
        // A choice already made is kept; only an empty one is filled from the pallet being edited.
        return state.copy(
            palletStatuses = rows,
            selectedPalletStatus = state.selectedPalletStatus ?: rows.find { it.palletStatusID == state.editPallet?.palletStatusID }
        )
    }

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$addShippingPallet$9$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$addShippingPallet$9$2` {
    /**
     * Releases the save flag on every reply.
     */
    @JvmStatic
    fun stateReducer0(state: State): Any = state.copy(isSaving = false)

    /**
     * After a successful add, the sheet closes and the ticks are cleared, so the same pallets are
     * not sent twice.
     */
    @JvmStatic
    fun stateReducer1(state: State): Any = state.copy(sheet = null, selectedPallets = emptyList())

    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.withReply(result)

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$createPallet$2$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$createPallet$2$2` {
    /**
     * Releases the save flag on every reply.
     */
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(isSaving = false)

    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.withReply(result)

    // The new pallet joins the customer's list, ready to be chosen; the form starts empty again.
    @JvmStatic
    fun onSuccessFollowUp(result: BaseResult.Success<ResultMessageModel>, state: State): Any =
        state.copy(selectedPalletType = null, selectedPalletStatus = null)

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$updateShippingPallet$4$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$updateShippingPallet$4$2` {
    /**
     * Releases the save flag on every reply.
     */
    @JvmStatic
    fun stateReducer0(state: State): Any = state.copy(isSaving = false)

    /**
     * After a successful change, the edit sheet closes and the edited pallet is forgotten.
     */
    @JvmStatic
    fun stateReducer1(state: State): Any = state.copy(sheet = null, editPallet = null)

    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.withReply(result)

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$deleteShippingPallet$2$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$deleteShippingPallet$2$2` {
    /**
     * Ends the removal whatever the reply; both targets are cleared, so the dialog closes.
     */
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(isActing = false, removePallet = null, removeManifest = null)

    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ResultMessageModel>, state: State): Any = state.withReply(result)

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$addPalletBarcode$4$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$addPalletBarcode$4$2` {
    /**
     * Releases the save flag on every reply.
     */
    @JvmStatic
    fun stateReducer0(state: State): Any = state.copy(isSaving = false)

    /**
     * Empties the barcode field, so the next scan starts from nothing.
     */
    @JvmStatic
    fun stateReducer1(state: State): Any = state.copy(barcode = TextFieldValue())

    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ReturnValueModel<ShippingPalletManifestRow>>, state: State): Any =
        state.withReply(result.data?.isSucceed == true, result.data?.messages)

    // The loaded pallet goes to the top of the manifest.
    @JvmStatic
    fun applyManifestRow(row: ShippingPalletManifestRow, state: State): Any =
        state.copy(manifestList = listOf(row) + state.manifestList.filter { it.palletManifestID != row.palletManifestID })

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}

object `ShippingViewModel$getPalletProducts$2$1` {
    @JvmStatic
    fun errorReducer(throwable: Throwable, state: State): Any = state.failedWith(throwable.message)
}

object `ShippingViewModel$getPalletProducts$2$2` {
    /**
     * Ends the loading that getPalletProducts showed.
     */
    @JvmStatic
    fun stateReducer(state: State): Any = state.copy(loadingState = Loading.NONE)

    @JvmStatic
    fun onSuccess(result: BaseResult.Success<ShippingDetailListOfPalletModel>, state: State): Any =
        state.copy(palletProducts = result.data?.rows.orEmpty())

    @JvmStatic
    fun onError(result: BaseResult.Error, state: State): Any = state.failedWith(result.message)
}
