/*
 * Shows the claim of one invoice line and edits it. The line, a pending flag and Prefs are given
 * at construction. FetchData starts loading the claim and the reason list at once, and Refresh
 * reloads the claim only. An edit runs as a chain: editClaim sends the quantity, reason,
 * description and removed documents, and on success updates the line held in State. uploadFile
 * then sends the chosen files if there are any, and finishEdit closes the sheet and calls getClaim
 * again. Each step collects a repository flow in viewModelScope, so the requests stop when the
 * view model is cleared; the companion and the objects at the end hold State copy functions.
 */
package com.zalvovel.presentation.rs.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.rs.RSRepository
import com.zalvovel.data.rs.models.ClaimModel
import com.zalvovel.data.rs.models.ClaimReasonModel
import com.zalvovel.data.rs.models.PODInvoiceDetailRow
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract.Effect
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract.Event
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract.State
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The claim of one invoice line with its documents. An edit saves the quantity, reason,
 * description and the documents kept, then uploads the newly chosen files and reloads the claim.
 */
@Suppress("UNCHECKED_CAST")
class PODInvoiceClaimDetailViewModel(
    private val repository: RSRepository,
    private val podInvoiceDetailToClaim: PODInvoiceDetailRow,
    private val isClaimPending: Boolean,
    private val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitState(): State = ViewModelFactory(0).invoke() as State

    /**
     * Runs once when the view model is built, before any Event arrives.
     */
    init {
        setState(ObjectStateReducer(1, this) as State.() -> State)
    }

    /**
     * Each call starts a new collection, so a refresh and the reload after an edit can run side by
     * side, and whichever result arrives last sets the claim.
     */
    private fun getClaim() {
        // Keyed by the detail ID of the line given at construction, so this view model only ever
        // shows that line's claim.
        repository.getClaim(podInvoiceDetailToClaim.pODInvoiceDetailID)
            .catch { setSuspendedState(ErrorStateReducer(it, 1) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateReducerDispatcher(1) as State.() -> State)
                // The step just above runs for every result, before the result's own change.
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(result, 2) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 1) as State.() -> State)
                    // UnAuthorized changes nothing here beyond that shared step.
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Unlike getClaim, no shared step runs before the result branches here.
     */
    private fun getReasonList() {
        repository.getReasonList()
            .catch { setSuspendedState(ErrorStateReducer(it, 2) as State.() -> State) }
            .onEach { result ->
                when (result) {
                    is BaseResult.Success -> setSuspendedState(SuccessStateReducer(result, 3) as State.() -> State)
                    is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 2) as State.() -> State)
                    // UnAuthorized leaves the reason list as it was.
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Every field is read from State before the request starts, so text typed while the request
     * runs does not change what is sent.
     */
    private fun editClaim() {
        // Text that is not a number, empty text included, is sent as 0.0; for example, "3.5" sends
        // 3.5 and "3,5" sends 0.0.
        val quantity = state.quantity.text.toDoubleOrNull() ?: 0.0
        // The claim's documents that the edit no longer keeps
        val removed = state.claim?.documentInfoIDs.orEmpty() - state.savedDocs.toSet()
        setState(StateReducerDispatcher(16) as State.() -> State)
        // With claim documents [a, b, c] and savedDocs [a, c], removed is [b]; with no claim
        // loaded it is empty. The reason ID is null when no reason is picked.
        repository.editClaim(
            podInvoiceDetailToClaim.pODInvoiceDetailID, quantity, state.selectedReason?.claimReasonID,
            state.description.text, removed
        ).catch {
            // catch sits before onEach, so it handles failures of the request flow only, and
            // nothing later in the chain runs after it.
            setSuspendedState(ErrorStateReducer(it, 0) as State.() -> State)
        }.onEach { result ->
            setSuspendedState(StateReducerDispatcher(0) as State.() -> State)
            // Success is split on the server's isSucceed flag: only true goes on to the upload,
            // while false or missing data stops the chain before it.
            when (result) {
                is BaseResult.Success -> if (result.data?.isSucceed == true) {
                    setSuspendedState(SuccessStateReducer(result, 0) as State.() -> State)
                    // patch is built from this line and the quantity sent, and the next step
                    // applies it to the line held in State.
                    val patch = DetailListLoadHandler(this, podInvoiceDetailToClaim, quantity, 0)
                    // detail is wrapped in a one-element list because patch works on a list; a
                    // null detail gives an empty list, and firstOrNull keeps it null.
                    setSuspendedState { copy(detail = (patch.invoke(listOfNotNull(detail)) as List<PODInvoiceDetailRow>).firstOrNull()) }
                    // Called only after the edit succeeded, so files are never uploaded for a
                    // refused edit.
                    uploadFile()
                } else {
                    setSuspendedState(SuccessStateReducer(result, 1) as State.() -> State)
                }
                is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 0) as State.() -> State)
                BaseResult.UnAuthorized -> Unit
            }
        }.launchIn(viewModelScope)
    }

    // The newly chosen files; with none, the edit is done.
    private fun uploadFile() {
        if (state.selectedFiles.isEmpty()) {
            finishEdit()
            return
        }
        setState(StateReducerDispatcher(16) as State.() -> State)
        // All chosen files go in one call for the same line.
        repository.uploadFile(podInvoiceDetailToClaim.pODInvoiceDetailID, state.selectedFiles)
            .catch { setSuspendedState(ErrorStateReducer(it, 3) as State.() -> State) }
            .onEach { result ->
                setSuspendedState(StateReducerDispatcher(2) as State.() -> State)
                when (result) {
                    is BaseResult.Success -> {
                        setSuspendedState(SuccessStateReducer(result, 4) as State.() -> State)
                        // finishEdit, and with it the reload, runs only when isSucceed is true.
                        if (result.data?.isSucceed == true) finishEdit()
                    }
                    is BaseResult.Error -> setSuspendedState(ResultErrorReducer(result, 3) as State.() -> State)
                    BaseResult.UnAuthorized -> Unit
                }
            }.launchIn(viewModelScope)
    }

    // Closes the sheet and reloads the claim with its documents.
    private fun finishEdit() {
        // finishEdit is reached either straight from uploadFile with no files or after a confirmed
        // upload; these three steps run, in this order, before getClaim starts the reload.
        setState(StateReducerDispatcher(17) as State.() -> State)
        setState(StateReducerDispatcher(18) as State.() -> State)
        setState(StateReducerDispatcher(20) as State.() -> State)
        getClaim()
    }

    /**
     * Field events only copy their value into State; OnEdit is the one event here that sends the
     * edit.
     */
    override fun onEvent(event: Event) {
        when (event) {
            // Both loads start at once, and their results can arrive in either order.
            Event.FetchData -> {
                setState(LoadingStateReducer(Loading.LOADING, 0) as State.() -> State)
                getClaim()
                getReasonList()
            }
            // Only the claim is reloaded; the reason list from FetchData stays.
            Event.Refresh -> {
                setState(LoadingStateReducer(Loading.REFRESHING, 0) as State.() -> State)
                setState(StateReducerDispatcher(19) as State.() -> State)
                setState(StateReducerDispatcher(21) as State.() -> State)
                getClaim()
            }
            is Event.OnShowEdit -> setState(ClaimDetailEventReducer(event, 0) as State.() -> State)
            is Event.OnSelectDoc -> setState(ClaimDetailEventReducer(event, 1) as State.() -> State)
            is Event.OnQuantityChange -> setState(ClaimDetailEventReducer(event, 2) as State.() -> State)
            is Event.OnSelectReason -> setState(ClaimDetailEventReducer(event, 3) as State.() -> State)
            is Event.OnShowReasonList -> setState(ClaimDetailEventReducer(event, 4) as State.() -> State)
            is Event.OnSelectFiles -> setState(ClaimDetailEventReducer(event, 5) as State.() -> State)
            is Event.RemoveDoc -> setState(ClaimDetailEventReducer(event, 6) as State.() -> State)
            is Event.OnDescriptionChange -> setState(ClaimDetailEventReducer(event, 7) as State.() -> State)
            Event.OnEdit -> editClaim()
            Event.CloseError -> setState(StateReducerDispatcher(14) as State.() -> State)
            Event.CloseToast -> setState(StateReducerDispatcher(15) as State.() -> State)
            // A one-shot effect: the screen does the navigating, not the view model.
            Event.OnNavBack -> setEffect { Effect.NavBack }
        }
    }

    /**
     * Most functions here return a changed copy of the given State and touch nothing else.
     */
    companion object {

        /**
         * A fresh State with every default.
         */
        @JvmStatic
        fun `_get_viewModelFactory_$lambda$5`(): Any = State()

        // Images load from the server's address with the session cookie.
        @JvmStatic
        fun b(viewModel: PODInvoiceClaimDetailViewModel, state: State) = state.copy(
            warehouse = viewModel.prefs.warehouse,
            detail = viewModel.podInvoiceDetailToClaim,
            isArchive = viewModel.isClaimPending,
            cookie = viewModel.prefs.token,
            baseUrl = viewModel.prefs.address
        )

        /**
         * loadingState takes the given value; everything else is kept.
         */
        @JvmStatic
        fun `showLoading$lambda$14$lambda$13`(loading: Loading, state: State) = state.copy(loadingState = loading)

        // Opening the sheet starts from the claim as saved.
        @JvmStatic
        fun `editClaim$lambda$7$lambda$6$lambda$5`(event: Event, state: State): State {
            // The event must be OnShowEdit; any other event makes this cast throw.
            val show = (event as Event.OnShowEdit).show
            // Closing keeps quantity, reason, description and files as they were; only the next
            // opening resets them.
            if (!show) return state.copy(showEdit = false, showReasonList = false)
            // The claim record inside the loaded model; it is null while no claim has loaded,
            // which gives empty fields.
            val claim = state.claim?.claim
            // selectedReason is matched by claimReasonID in reasonList, so it stays null if the
            // reasons have not loaded yet or none matches. savedDocs restarts from the claim's
            // documents, so documents removed in a closed edit come back.
            return state.copy(
                showEdit = true,
                quantity = TextFieldValue(claim?.claimQuantity?.removeZeroDecimal().orEmpty()),
                selectedReason = state.reasonList.firstOrNull { it.claimReasonID == claim?.claimReasonID },
                description = TextFieldValue(claim?.warehouseDescription.orEmpty()),
                selectedFiles = listOf(),
                savedDocs = state.claim?.documentInfoIDs.orEmpty()
            )
        }

        @JvmStatic
        fun `showLoading$lambda$14$lambda$13$lambda$12`(event: Event, state: State) =
            state.copy(selectedDoc = (event as Event.OnSelectDoc).doc)

        @JvmStatic
        fun `getClaimSuccess$lambda$10`(event: Event, state: State) =
            state.copy(quantity = (event as Event.OnQuantityChange).quantity)

        /**
         * Picking a reason also closes the reason list.
         */
        @JvmStatic
        fun `getReasonList$lambda$22$lambda$21$lambda$20`(event: Event, state: State) =
            state.copy(selectedReason = (event as Event.OnSelectReason).reason, showReasonList = false)

        @JvmStatic
        fun `getClaim$lambda$13$lambda$12$lambda$11`(event: Event, state: State) =
            state.copy(showReasonList = (event as Event.OnShowReasonList).show)

        @JvmStatic
        fun `setList$lambda$5$lambda$4$lambda$3$lambda$2`(event: Event, state: State) =
            state.copy(selectedFiles = (event as Event.OnSelectFiles).files)

        /**
         * List minus an element drops only its first occurrence; for savedDocs [a, b, b], removing
         * b leaves [a, b].
         */
        @JvmStatic
        fun `editClaim$lambda$6$lambda$5$lambda$4`(event: Event, state: State) =
            state.copy(savedDocs = state.savedDocs - (event as Event.RemoveDoc).doc)

        @JvmStatic
        fun `uploadFile$lambda$25$lambda$24$lambda$23`(event: Event, state: State) =
            state.copy(description = (event as Event.OnDescriptionChange).description)

        @JvmStatic
        fun `_get_viewModelFactory_$lambda$5$lambda$4$lambda$1`(state: State) = state.copy(error = "")

        @JvmStatic
        fun `_get_viewModelFactory_$lambda$5$lambda$4$lambda$3`(state: State) = state.copy(toast = "")

        @JvmStatic
        fun `getClaimSuccess$lambda$10$lambda$9`(state: State) = state.copy(isEdit = true)

        @JvmStatic
        fun `getClaimSuccess$lambda$10$lambda$8`(state: State) = state.copy(showEdit = false, showReasonList = false)

        @JvmStatic
        fun `getClaimSuccess$lambda$10$lambda$7`(state: State) = state.copy(selectedFiles = listOf())

        @JvmStatic
        fun `getClaim$lambda$13$lambda$12$lambda$11$lambda$9`(state: State) = state.copy(selectedDoc = "")

        @JvmStatic
        fun `getClaim$lambda$13$lambda$12$lambda$11$lambda$10`(state: State) = state.copy(loadingState = Loading.LOADING)

        /**
         * Drops the claim and savedDocs together.
         */
        @JvmStatic
        fun `getClaim$lambda$13$lambda$12$lambda$11$lambda$7`(state: State) = state.copy(claim = null, savedDocs = listOf())

        // The edited quantity in place on the line.
        @JvmStatic
        fun `getList_delegate$lambda$5$lambda$4`(
            viewModel: PODInvoiceClaimDetailViewModel,
            row: PODInvoiceDetailRow,
            quantity: Double,
            list: List<PODInvoiceDetailRow>
        ): Any = list.map {
            // Rows are matched by pODInvoiceDetailID and every other row comes back unchanged;
            // with no match, the list is returned as it was.
            if (it.pODInvoiceDetailID == row.pODInvoiceDetailID) it.copy(claimQuantity = quantity) else it
        }
    }
}

/**
 * Stops loading and shows the throwable's message, or an empty error when it has none.
 */
object `PODInvoiceClaimDetailViewModel$getClaim$2$1` {
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) =
        state.copy(loadingState = Loading.NONE, error = throwable.message ?: "")
}

object `PODInvoiceClaimDetailViewModel$getClaim$2$2` {
    @JvmStatic
    fun `emit$lambda$1`(state: State) = state.copy(loadingState = Loading.NONE)

    /**
     * Sets the claim and resets savedDocs to its documents, so a reload discards any unsaved
     * removals; null data gives an empty list.
     */
    @JvmStatic
    fun b(result: BaseResult.Success<ClaimModel>, state: State) =
        state.copy(claim = result.data, savedDocs = result.data?.documentInfoIDs.orEmpty())

    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

object `PODInvoiceClaimDetailViewModel$getReasonList$1$1` {
    /**
     * Unlike the copy in the claim's failure object, this one leaves loadingState as it is.
     */
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) = state.copy(error = throwable.message ?: "")
}

object `PODInvoiceClaimDetailViewModel$getReasonList$1$2` {
    /**
     * Null data or null rows give an empty reason list.
     */
    @JvmStatic
    fun b(result: BaseResult.Success<ClaimReasonModel>, state: State) =
        state.copy(reasonList = result.data?.rows.orEmpty())

    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

object `PODInvoiceClaimDetailViewModel$editClaim$1$1` {
    /**
     * Clears isEdit as it sets the error.
     */
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) =
        state.copy(isEdit = false, error = throwable.message ?: "")
}

object `PODInvoiceClaimDetailViewModel$editClaim$1$2` {
    @JvmStatic
    fun `emit$lambda$1`(state: State) = state.copy(isEdit = false)

    /**
     * Server messages are joined one per line; no messages give an empty toast.
     */
    @JvmStatic
    fun a(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(toast = result.data?.messages.orEmpty().joinToString("\n"))

    // The server refused the edit.
    @JvmStatic
    fun b(result: BaseResult.Success<ResultMessageModel>, state: State) =
        state.copy(error = result.data?.messages.orEmpty().joinToString("\n"))

    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}

object `PODInvoiceClaimDetailViewModel$uploadFile$1$1$1` {
    @JvmStatic
    fun `invokeSuspend$lambda$0`(throwable: Throwable, state: State) =
        state.copy(isEdit = false, error = throwable.message ?: "")
}

object `PODInvoiceClaimDetailViewModel$uploadFile$1$1$2` {
    @JvmStatic
    fun `emit$lambda$1`(state: State) = state.copy(isEdit = false)

    /**
     * One function covers both outcomes: the same joined messages become a toast when isSucceed is
     * true and an error otherwise, including when data is null.
     */
    @JvmStatic
    fun e(result: BaseResult.Success<ResultMessageModel>, state: State): State {
        val messages = result.data?.messages.orEmpty().joinToString("\n")
        return if (result.data?.isSucceed == true) state.copy(toast = messages) else state.copy(error = messages)
    }

    @JvmStatic
    fun `emit$lambda$0`(result: BaseResult.Error, state: State) = state.copy(error = result.message)
}
