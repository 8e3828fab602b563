/*
 * Shows the lines of one POD invoice, lets the user search, sort, filter by claim status and page
 * through them, and lets them raise a claim on a line in a bottom sheet. PODInvoiceDetailScreen
 * gets its view model from Koin, passes the view model's state to PODInvoiceDetailContent and
 * turns its one-shot effects into navigation, either back or to a line's claim detail. The content
 * and the sheets only read State and report user actions to onEvent as Event values, and the
 * screen changes no state itself. The selected line, state.selected, drives the claim sheet: while
 * it is non-null the sheet and the reason list are composed, and clearing it removes both. Most of
 * the top-level functions at the end each send a single Event, so that they can be handed on as
 * plain callbacks.
 */
package com.zalvovel.presentation.rs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.rs.models.ClaimReasonRow
import com.zalvovel.data.rs.models.PODInvoiceByCustomerRow
import com.zalvovel.data.rs.models.PODInvoiceDetailRow
import com.zalvovel.presentation.checking.CheckingDetailContentRenderer
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.DetailCard
import com.zalvovel.presentation.common.composables.DetailScreenLambda
import com.zalvovel.presentation.common.composables.FileSelector
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.ListSheet
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.ScreenFactory
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TitleView
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.counting.ScreenEventDispatcher
import com.zalvovel.presentation.destinations.PODInvoiceClaimDetailScreenDestination
import com.zalvovel.presentation.picking.PickingNavigationSupplier
import com.zalvovel.presentation.putaway.ScreenCallbackRouter
import com.zalvovel.presentation.return_receiving.PodInvoiceActionProvider
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract.Effect
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract.Event
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract.State
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract.StatusFilter
import com.zalvovel.presentation.rs.viewmodels.PODInvoiceDetailViewModel
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The navigation entry for the screen, with invoice and isArchive as its arguments. The default
 * view model is resolved through Koin, with a parameters lambda built from the same invoice and
 * isArchive.
 */
@Destination
@Composable
fun PODInvoiceDetailScreen(
    navigator: DestinationsNavigator,
    invoice: PODInvoiceByCustomerRow,
    isArchive: Boolean,
    viewModel: PODInvoiceDetailViewModel = koinViewModel(parameters = DetailScreenLambda(3, invoice, isArchive) as () -> ParametersHolder)
) {
    val state = viewModel.state
    // The only link from the UI to the view model: each child gets this plain function, not the
    // view model, so the content can also be driven by any other handler.
    val onEvent: (PODInvoiceDetailContract.Event) -> Unit = { viewModel.setEvent(it) }

    // The constant key starts the collection once, when the screen enters composition, and
    // recomposition never restarts it. It is cancelled when the screen leaves composition, so
    // effects emitted after that are not acted on here.
    LaunchedEffect(key1 = "side_effect_key") {
        viewModel.effect.collect {
            when (it) {
                // For NavToClaimDetail the destination gets the line from the effect, but the
                // isArchive argument the screen was opened with, not state.isArchive.
                Effect.NavBack -> navigator.navigateUp()

                is Effect.NavToClaimDetail -> navigator.navigate(
                    PODInvoiceClaimDetailScreenDestination(
                        it.invoice,
                        isArchive
                    )
                )
            }
        }
    }

    // The content receives only the state and the event function, and it has no reference to the
    // navigator or the view model.
    PODInvoiceDetailContent(
        state,
        onEvent
    )
}

/**
 * Both parameters have defaults, so this can be called with no arguments and renders an empty
 * State.
 */
@Composable
fun PODInvoiceDetailContent(
    state: State = State(),
    onEvent: (Event) -> Unit = ScreenEventDispatcher(28) as (Event) -> Unit
) {

    // Remembered, so the same requester is attached to the search field across recompositions and
    // the request below reaches it.
    val searchRequester = remember { FocusRequester() }

    val lazyListState: LazyListState = rememberLazyListState()
    // derivedStateOf recomputes on every scroll layout, but it causes a recomposition only when
    // the first visible index actually changes. With no visible items, for example an empty list,
    // it is 0.
    val firstVisible by remember {
        derivedStateOf {
            lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0
        }
    }

    // The Unit key runs this once per entry into composition. Focus goes to the search field, and
    // then the first load is requested.
    LaunchedEffect(Unit) {
        searchRequester.requestFocus()
        onEvent(Event.FetchData)
    }

    // The loading, error and toast display comes straight from state. The close and refresh
    // callbacks are built around onEvent.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = PodInvoiceActionProvider(onEvent, 25) as () -> Unit,
        toast = state.toast,
        onCloseToast = PodInvoiceActionProvider(onEvent, 26) as () -> Unit,
        onRefresh = PodInvoiceActionProvider(onEvent, 27) as () -> Unit,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {

                // The title switches between Archive and POD on state.isArchive. The subtitle is
                // empty when there is no warehouse or it has no name.
                TopBar(
                    title = if (state.isArchive) "Archive" else "POD",
                    onBack = PodInvoiceActionProvider(onEvent, 29) as () -> Unit,
                    subtitle = state.warehouse?.name.orEmpty()
                )

                Spacer(modifier = Modifier.height(10.mdp))

                // The spinner shows only while loadingState is SEARCHING, not during other loading
                // states. autoFocus is off because focus is requested by the LaunchedEffect above.
                SearchInput(
                    onSearch = RsScreenResultHandler(onEvent, 0) as (TextFieldValue) -> Unit,
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    focusRequester = searchRequester,
                    onSortClick = RsScreenActionDispatcher(onEvent, 0) as () -> Unit,
                    hideKeyboard = state.lockKeyboard,
                    autoFocus = false
                )

                // The invoice header card, with its status filter, appears only once the view
                // model has set PODInvoice. Until then the search field is followed directly by
                // the list.
                if (state.PODInvoice != null) {

                    Spacer(modifier = Modifier.height(10.mdp))

                    PODInvoiceItem(
                        state.PODInvoice,
                        true,
                        state.selectedStatus,
                        ScreenCallbackRouter(onEvent, 28) as (StatusFilter) -> Unit,
                        ScreenFactory(21) as () -> Unit
                    )
                }

                Spacer(modifier = Modifier.height(15.mdp))

                // The list shares lazyListState with firstVisible, so the row counter follows
                // scrolling. Each row is drawn by a composable built from onEvent and the current
                // state.
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.list,
                    state = lazyListState,
                    itemContent = com.zalvovel.presentation.auth.DetailScreenLambda(9, onEvent, state)
                            as @Composable (Int, PODInvoiceDetailRow) -> Unit,
                    onReachEnd = RsScreenActionDispatcher(onEvent, 1) as () -> Unit
                )
            }

            // Declared after the Column inside the Box, so it is drawn over the bottom of the
            // list. count is the number of loaded rows and last is state.rowCount, for example
            // first 0, count 20, last 57 when 20 of 57 rows are loaded.
            RowCountView(
                modifier = Modifier.align(Alignment.BottomCenter),
                first = firstVisible,
                count = state.list.size,
                last = state.rowCount
            )
        }
    }

    // The sort sheet sits outside the scaffold and is in composition only while showSortList is
    // true.
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = PodInvoiceActionProvider(onEvent, 28) as () -> Unit,
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = ScreenCallbackRouter(onEvent, 26) as (SortItem) -> Unit
        )
    }
    // Always called. InvoiceSheet itself decides, from state.selected, whether anything is shown.
    InvoiceSheet(state, onEvent)
}

/**
 * A single invoice line in the list. Null text fields show as empty, and quantities pass through
 * removeZeroDecimal, with a null quantity shown as empty.
 */
@Composable
fun PODInvoiceDetailItem(
    model: PODInvoiceDetailRow,
    isArchive: Boolean,
    onClick: () -> Unit
) {
    // The card's own tap goes through a wrapper built from the row and onClick. The action button
    // below gets onClick directly, and only in one case.
    BaseListItem(
        onClick = PickingNavigationSupplier(model, 6, onClick) as () -> Unit,
        model1 = BaseListItemModel(
            title = "Product Name",
            value = model.productName.orEmpty(),
            icon = R.drawable.vuesax_outline_3d_cube_scan
        ),
        model2 = BaseListItemModel(
            title = "Product Code",
            value = model.productCode.orEmpty(),
            icon = R.drawable.keyboard2
        ),
        model3 = BaseListItemModel(
            title = "Barcode",
            value = model.productBarcodeNumber.orEmpty(),
            icon = R.drawable.barcode
        ),
        model4 = BaseListItemModel(
            title = "Reference Number",
            value = model.referenceNumber.orEmpty(),
            icon = R.drawable.hashtag
        ),
        model5 = BaseListItemModel(
            title = "Claim Status",
            value = model.claimStatusTitle.orEmpty(),
            icon = R.drawable.status
        ),
        quantity = model.quantity?.removeZeroDecimal().orEmpty(),
        quantityTitle = "Quantity",
        quantityIcon = R.drawable.vuesax_outline_box_tick,
        secondQuantityTitle = "Claim",
        secondQuantity = model.claimQuantity?.removeZeroDecimal().orEmpty(),
        secondQuantityIcon = R.drawable.box,
        onActionClick =
        if (!model.hasClaim && !isArchive) onClick else null,
    )
}

/**
 * Hosts the claim sheet and the reason list for the selected line.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InvoiceSheet(
    state: State,
    onEvent: (Event) -> Unit
) {
    // skipPartiallyExpanded opens the sheet at full height. The same state object is handed to the
    // sheet content, so its Cancel button can animate this sheet closed.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A composition-bound scope that outlives single callbacks. It is passed on so the hide
    // animation can run after the Cancel click returns.
    val scope = rememberCoroutineScope()

    // With no selected line nothing is composed, so clearing the selection removes the sheet and
    // the reason list together.
    state.selected?.let {

        // Remembered inside the let, so a fresh requester is created each time a selection brings
        // the sheet into composition.
        val focusRequester = remember { FocusRequester() }

        // Dismissing by swipe or scrim sends its own event. The content receives state, onEvent,
        // the focus requester, the scope and sheetState.
        ModalBottomSheet(
            onDismissRequest = PodInvoiceActionProvider(onEvent, 24) as () -> Unit,
            sheetState = sheetState,
            containerColor = Color.White,
            content = CheckingDetailContentRenderer(state, onEvent, focusRequester, scope, sheetState, 3)
                as @Composable ColumnScope.() -> Unit
        )

        // Composed next to the sheet, not inside it, but still only while a line is selected. Its
        // visibility follows showReasonList, and selectedItem marks the reason already chosen.
        ListSheet<ClaimReasonRow>(
            isVisible = state.showReasonList,
            title = "Reason List",
            onDismiss = RsScreenActionDispatcher(onEvent, 3) as () -> Unit,
            list = state.reasonList,
            selectedItem = state.selectedReason,
            onSelect = RsScreenResultHandler(onEvent, 2) as (ClaimReasonRow) -> Unit
        )
    }
}

/**
 * The claim sheet of the selected line: quantity, reason, description and the POD documents.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sheetContent(
    state: State,
    onEvent: (Event) -> Unit,
    focusRequester: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // Guards against the selection being cleared while the sheet is still composed. In that case
    // nothing is drawn and Unit is returned.
    val selected = state.selected ?: return Unit
    // In the sheet's own window, where the quantity field is laid out by then
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // verticalScroll lets the form scroll when the keyboard or a small screen cuts it off. The
    // padding keeps it away from the sheet edges.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.mdp)
            .padding(bottom = 24.mdp)
    ) {

        MyText(
            "Claim",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(10.mdp))

        DetailCard(
            title = "Product Name",
            value = selected.productName.orEmpty(),
            icon = R.drawable.vuesax_outline_3d_cube_scan
        )

        Spacer(modifier = Modifier.height(10.mdp))

        // weight(1f) on both cards splits the row evenly between code and barcode.
        Row(modifier = Modifier.fillMaxWidth()) {
            DetailCard(
                title = "Product Code",
                modifier = Modifier.weight(1f),
                value = selected.productCode.orEmpty(),
                icon = R.drawable.keyboard2
            )

            Spacer(modifier = Modifier.size(5.mdp))

            DetailCard(
                title = "Barcode",
                modifier = Modifier.weight(1f),
                value = selected.productBarcodeNumber.orEmpty(),
                icon = R.drawable.barcode
            )
        }

        Spacer(modifier = Modifier.height(10.mdp))

        TitleView(title = "Quantity")

        Spacer(modifier = Modifier.height(5.mdp))

        // A null isWeight counts as false. Weighed products accept non-digit input, such as a
        // decimal separator, and show a kg suffix, while other products get no suffix.
        InputTextField(
            value = state.quantity,
            onValueChange = ScreenCallbackRouter(onEvent, 29) as (TextFieldValue) -> Unit,
            onDone = ScreenFactory(22) as () -> Unit,
            suffixText = if (selected.isWeight == true) "kg" else "",
            allowNonDigits = selected.isWeight == true,
            leadingIcon = R.drawable.box_search,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            focusRequester = focusRequester
        )

        Spacer(modifier = Modifier.height(10.mdp))

        TitleView(title = "Reason")

        Spacer(modifier = Modifier.height(5.mdp))

        // Read-only, and onValueChange drops any edit, so the reason can only be set from the
        // reason list that a tap opens. With no reason selected the field is empty.
        InputTextField(
            value = TextFieldValue(state.selectedReason?.claimReasonTitle.orEmpty()),
            onValueChange = {},
            onClick = RsScreenActionDispatcher(onEvent, 2) as () -> Unit,
            readOnly = true,
            leadingIcon = R.drawable.status
        )

        Spacer(modifier = Modifier.height(10.mdp))

        TitleView(title = "Description")

        Spacer(modifier = Modifier.height(5.mdp))

        // Each edit is sent as OnDescriptionChange. The field shows state.description, so the text
        // changes only when the view model updates it.
        InputTextField(
            value = state.description,
            onValueChange = {
                onEvent(Event.OnDescriptionChange(it))
            },
            leadingIcon = R.drawable.vuesax_bold_quote_up,
            isMultiline = false
        )

        Spacer(modifier = Modifier.height(10.mdp))

        TitleView(title = "POD")

        Spacer(modifier = Modifier.height(5.mdp))

        // Several documents may be picked at once. The picked list is reported as one event, and
        // the field shows whatever state.selectedFiles holds.
        FileSelector(
            label = "Select Your Document",
            multiSelect = true,
            selectedFiles = state.selectedFiles,
            onSelectFile = RsScreenResultHandler(onEvent, 1) as (List<File>) -> Unit
        )

        Spacer(modifier = Modifier.height(15.mdp))

        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Cancel receives the scope, sheetState and onEvent, which lets it close the sheet
            // with an animation.
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 21) as () -> Unit,
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(
                    containerColor = Gray3,
                    contentColor = Gray5
                )
            )

            Spacer(modifier = Modifier.size(10.mdp))

            // Save is enabled only with a non-empty quantity and at least one file. This check
            // does not require a reason or a description. While isSaving the button shows its
            // loading state.
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = PickingNavigationSupplier(onEvent, 5, state) as () -> Unit,
                text = "Save",
                loading = state.isSaving,
                enabled = state.quantity.text.isNotEmpty() && state.selectedFiles.isNotEmpty()
            )
        }
    }
    // The composable content has no result, so Unit is returned to fit the Any return type.
    return Unit
}

// The rows and sheet actions that ScreenCallbackRouter, PickingNavigationSupplier and
// PodInvoiceActionProvider route to.

// A row with a claim opens it; the others are acted on through their action button only.
fun onClaimClick(row: PODInvoiceDetailRow, onClick: () -> Unit): Any = if (row.hasClaim) onClick() else Unit

/**
 * Sends OnSave with the selected line. When nothing is selected no event is sent and Unit is
 * returned.
 */
fun onSave(onEvent: (Event) -> Unit, state: State): Any = state.selected?.let { onEvent(Event.OnSave(it)) } ?: Unit

/**
 * Passes through to the function below, which sends only the text, so cursor and selection in the
 * TextFieldValue are dropped.
 */
fun onSearch(onEvent: (Event) -> Unit, value: TextFieldValue): Any = `ScaffoldScreen$lambda$9`(onEvent, value)

/**
 * Sends the chosen sort item unchanged, and the view model decides what to reload.
 */
fun changeSort(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.ChangeSort(sort))

fun onSelectFilter(onEvent: (Event) -> Unit, status: StatusFilter): Any = onEvent(Event.OnSelectFilter(status))

/**
 * The whole TextFieldValue is sent, cursor included, so the quantity field can keep the caret
 * where the user put it.
 */
fun changeQuantity(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeQuantity(value))

/**
 * Selecting null empties state.selected, which takes the claim sheet and the reason list out of
 * composition.
 */
fun clearSelectedInvoice(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSelect(null))

fun closeError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun closeToast(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseToast)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/**
 * Sends OnShowSortList(false), the counterpart of the function that sends true.
 */
fun hideSortList(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

fun onNavBack(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

// Callbacks of the screen by the names the compiled program gave them (RsScreenActionDispatcher and
// RsScreenResultHandler route to them too).

fun `ScaffoldScreen$lambda$9`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

/**
 * Sends OnShowSortList(true), which makes the content compose SortBottomSheet.
 */
fun `OpenSortList$lambda$10`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

/**
 * Sends OnReachEnd with no position, so working out the next page is left entirely to the view
 * model.
 */
fun `onReachEnd$lambda$8`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

/**
 * Only raises showReasonList. The list itself comes from state.reasonList.
 */
fun `OpenReasonList$lambda$19`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowReasonList(true))

fun `CloseReasonList$lambda$22`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowReasonList(false))

/**
 * The picked files are sent as one list, not file by file.
 */
fun `onSelectFiles$lambda$2`(onEvent: (Event) -> Unit, files: List<File>): Any = onEvent(Event.OnSelectFiles(files))

/**
 * Sends the chosen reason. The Reason field shows its claimReasonTitle once state.selectedReason
 * holds it.
 */
fun `ReasonListScreen$lambda$17`(onEvent: (Event) -> Unit, reason: ClaimReasonRow): Any = onEvent(Event.OnSelectReason(reason))

// Clears the selection once the claim sheet's hide animation has ended (or was cut short).
fun `ReasonListScreen$lambda$21`(onEvent: (Event) -> Unit, cause: Throwable?): Any = onEvent(Event.OnSelect(null))

/**
 * The claim sheet's Cancel. The sheet is animated closed first, and the selection is cleared only
 * once that finishes. Clearing it straight away would drop the sheet from composition
 * mid-animation. invokeOnCompletion also runs if the coroutine is cancelled, so the selection is
 * still cleared then.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheet(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hideClaimSheet(sheetState) }.invokeOnCompletion(RsScreenResultHandler(onEvent, 3) as (Throwable?) -> Unit)

/**
 * An invoice line: a tap opens the line, or its claim once it has one or the invoice is archived.
 */
@Composable
fun podInvoiceDetailItem(state: State, onEvent: (Event) -> Unit, index: Int, row: PODInvoiceDetailRow): Any {
    // PODInvoiceDetailItem offers its action button only for a non-archived line without a claim,
    // so a press on that button always takes the OnSelect branch and opens the claim sheet. An
    // archived line without a claim still goes to claim detail.
    PODInvoiceDetailItem(
        model = row,
        isArchive = state.isArchive,
        onClick = {
            if (!state.isArchive && !row.hasClaim)
                onEvent(Event.OnSelect(row))
            else
                onEvent(Event.OnNavToClaimDetail(row))
        }
    )
    // Unit fits the Any return type of the item callback.
    return Unit
}

// The Koin parameters of the screen's view model
fun buildRowParams(invoice: PODInvoiceByCustomerRow, isArchive: Boolean): Any = parametersOf(invoice, isArchive)

// The invoice row's tap and the quantity's Done do nothing here (ScreenFactory routes to these);
// Kotlin keeps the names apart from the other screens of this package.
@JvmName("noOpAction")
fun podInvoiceDetailNoOpAction(): Any = Unit

/**
 * Has no side effect and returns Unit however often it is called.
 */
@JvmName("noOp")
fun podInvoiceDetailNoOp(): Any = Unit

// The content's default handlers, for previews: they do nothing
fun handleEvent(event: Event): Any = Unit

/**
 * The value is ignored, so typing in the search field updates nothing when these defaults are in
 * use.
 */
fun onSearchChange(value: TextFieldValue): Any = Unit
