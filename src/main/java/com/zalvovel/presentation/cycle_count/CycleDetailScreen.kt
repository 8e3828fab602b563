/*
 * Renders the detail screen of one cycle count and turns every user action into an Event for
 * CycleDetailViewModel. CycleDetailScreen gets the ViewModel from Koin with the count's row,
 * collects its effects for navigation, and hands its state and setEvent to CycleDetailContent.
 * CycleDetailContent draws a top bar, a search field and the paged list of lines, and lays sheets
 * and dialogs over them as state flags ask. bottomSheetContent and cycleDetailScreen share
 * countInputs for quantity, expire date and status. The count sheet's Cancel, hideSheetThenConfirm
 * and hideSheetThenCancel all hide the sheet first and send their event only once hiding
 * completes. Most of the small top-level functions only map one callback to one Event.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.zalvovel.presentation.cycle_count

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.cycle_count.models.CycleDetailRow
import com.zalvovel.data.cycle_count.models.CycleRow
import com.zalvovel.data.transfer.models.ProductStatusRow
import com.zalvovel.presentation.checking.CheckingDetailContentRenderer
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.DatePickerDialog
import com.zalvovel.presentation.common.composables.DetailCard
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.ListSheet
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.ScanSheet
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TitleView
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.counting.CountingActionRouter
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract.Event
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract.State
import com.zalvovel.presentation.cycle_count.viewmodels.CycleDetailViewModel
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.PrimaryContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Koin keeps the ViewModel per owner, so parametersOf(row) only matters when the instance is first
 * created.
 */
@Composable
fun CycleDetailScreen(
    navigator: DestinationsNavigator,
    row: CycleRow,
    viewModel: CycleDetailViewModel = koinViewModel { parametersOf(row) }
) {
    val state = viewModel.state

    // The constant key starts the collection once and keeps it running while the screen is
    // composed. Recompositions do not restart it.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect(CycleDetailScreenNavBackCollector(navigator))
    }

    // The content sees only state and an event callback, never the ViewModel, so it can also run
    // on its defaults.
    CycleDetailContent(state, viewModel::setEvent)
}

@Composable
fun CycleDetailContent(state: State = State(), onEvent: (Event) -> Unit = {}) {
    // Remembered so the same requester survives recomposition. The count sheet attaches it to the
    // quantity field and requests focus when a line is selected.
    val quantityRequester = remember { FocusRequester() }

    // Keyed on Unit, so FetchData goes out once each time the content enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        onEvent(Event.FetchData)
    }

    // Closing the error or toast and pulling to refresh are all passed back as events; the
    // scaffold keeps none of this state itself.
    MyScaffold(
        loadingState = state.loading,
        error = state.error,
        onCloseError = { onCloseError(onEvent) },
        toast = state.successMessage,
        onCloseToast = { onCloseToast(onEvent) },
        onRefresh = { onRefresh(onEvent) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.mdp)
        ) {
            // The subtitle falls back to an empty string until the count is present. The scanner
            // icon opens the scan sheet through OnShowScanner(true).
            TopBar(
                title = "Cycle Count",
                onBack = { onBack(onEvent) },
                subtitle = state.cycle?.referenceNumber ?: "",
                icon = R.drawable.scanner,
                action = { onScanClick(onEvent) }
            )
            Spacer(Modifier.height(10.mdp))
            CycleDetailScreenContent(state, onEvent, 0, 0).invoke(currentComposer, 0)
            Spacer(Modifier.height(10.mdp))
            // The cast requires the router to accept a TextFieldValue. The spinner shows only
            // while loading is SEARCHING, and the keyboard is hidden while the state is suspended.
            SearchInput(
                onSearch = CountingActionRouter(onEvent, 14) as (TextFieldValue) -> Unit,
                value = state.keyword,
                isLoading = state.loading == Loading.SEARCHING,
                onSortClick = { onEvent(Event.OnShowSortList(true)) },
                hideKeyboard = state.isSuspended
            )
            Spacer(Modifier.height(10.mdp))
            // weight(1f) gives the list the column's leftover height, which keeps the footer at
            // the bottom. Reaching the end only sends OnReachEnd; whether another page loads is
            // decided in the ViewModel.
            MyLazyColumn(
                modifier = Modifier.weight(1f),
                items = state.details,
                itemContent = CheckingRowScreenRouter(onEvent, 5) as @Composable (Int, CycleDetailRow) -> Unit,
                state = rememberLazyListState(),
                spacing = 10.mdp,
                onReachEnd = { onListReachEnd(onEvent) }
            )
            Spacer(Modifier.height(10.mdp))
            CycleDetailScreenContent(state, onEvent, 0, 1).invoke(currentComposer, 0)
        }
    }

    // The sheets leave while their request runs and come back if it fails.
    if (state.selectedRow != null && !state.showProductQuantity) {
        // skipPartiallyExpanded opens the sheet fully, with no half-expanded stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // This composition-bound scope runs the sheet's hide animation before the row is
        // deselected.
        val scope = rememberCoroutineScope()
        ModalBottomSheet(
            onDismissRequest = { onDismissBottomSheet(onEvent) },
            sheetState = sheetState,
            containerColor = Color.White,
            content = CheckingDetailContentRenderer(state, onEvent, quantityRequester, scope, sheetState, 1) as @Composable ColumnScope.() -> Unit
        )
    }

    // The sheet requires showAddDialog to be set and isAdding to be clear. Changing either removes
    // the sheet from composition together with its sheet state.
    if (state.showAddDialog && !state.isAdding) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        ModalBottomSheet(
            onDismissRequest = { onEvent(Event.OnShowAddDialog(false)) },
            sheetState = sheetState,
            containerColor = Color.White,
            content = ScreenContentRouter(state, onEvent, scope, sheetState, 0) as @Composable ColumnScope.() -> Unit
        )
    }

    // The sheet is always composed; its visibility follows showStatusList, and selectedItem comes
    // from state.
    ListSheet(
        isVisible = state.showStatusList,
        title = "Product Status",
        onDismiss = { onEvent(Event.OnShowStatusList(false)) },
        list = state.statusRows,
        selectedItem = state.selectedStatus,
        onSelect = CountingActionRouter(onEvent, 23) as (ProductStatusRow) -> Unit
    )

    // An empty expireDate is passed as null, so the picker opens with no date chosen.
    if (state.showDatePicker) {
        DatePickerDialog(
            onDismiss = { onDismissDatePicker(onEvent) },
            selectedDate = state.expireDate.ifEmpty { null },
            onSelect = { date, shown -> onDatePicked(onEvent, date, shown) }
        )
    }

    // The dialog stays up while the finish runs and shows its loading state. OnFinish is sent from
    // here, because the footer button only opens this dialog.
    if (state.showFinishDialog) {
        ConfirmDialog(
            onDismiss = { onDismissConfirmDialog(onEvent) },
            message = "Finish this cycle count?",
            color = Primary,
            loading = state.isFinishing,
            onConfirm = { onEvent(Event.OnFinish) }
        )
    }

    // A scanned barcode searches the lines; one hit is selected at once.
    ScanSheet(state.showScanner, { onDismissScanner(onEvent) }) {
        onEvent(Event.OnSearch(it))
    }

    if (state.showSortList) {
        // The cast requires the router to take a SortItem. Clearing showSortList removes the sheet
        // from composition.
        SortBottomSheet({ onEvent(Event.OnShowSortList(false)) }, state.sortList, state.sort, CountingActionRouter(onEvent, 19) as (SortItem) -> Unit)
    }
}

// The count's summary above the lines
@Composable
fun cycleDetailRow(state: State, onEvent: (Event) -> Unit, changed: Int): Any {
    // Two cards of equal weight. The type stays blank while no cycle is present, and Lines shows
    // state.total as the ViewModel set it.
    Row(Modifier.fillMaxWidth()) {
        DetailCard(title = "Type", value = state.cycle?.cycleCountTypeTitle ?: "", icon = R.drawable.category_2, modifier = Modifier.weight(1f))
        Spacer(Modifier.size(5.mdp))
        DetailCard(title = "Lines", value = state.total.toString(), icon = R.drawable.row_svgrepo_com, modifier = Modifier.weight(1f))
    }
    return Unit
}

// Add a line the count lacks, or finish the count
@Composable
fun cycleDetailFooter(state: State, onEvent: (Event) -> Unit, changed: Int): Any {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The add button opens the add sheet, and the Finish button only asks for confirmation.
        FloatingActionButton(
            onClick = { onAddClick(onEvent) },
            containerColor = Primary,
            content = ComposableSingletonsCycleDetailScreen.`lambda$692586368`
        )
        Spacer(Modifier.size(10.mdp))
        MyButton(
            modifier = Modifier.weight(1f),
            onClick = { onShowConfirmDialog(onEvent) },
            text = "Finish Count",
            loading = state.isFinishing
        )
    }
    return Unit
}

// One line to count, tinted once counted
@Composable
fun CycleDetailItem(row: CycleDetailRow, onClick: () -> Unit) {
    // The modifier order matters. Shadow and clip come before background so the tint follows the
    // rounded corners, and clickable comes before padding so the padding is tappable too. Any
    // non-null quantityCounted, zero included, tints the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(8.mdp))
            .clip(RoundedCornerShape(8.mdp))
            .background(if (row.quantityCounted != null) PrimaryContainer else Color.White)
            .clickable { onClick() }
            .padding(12.mdp)
    ) {
        MyText(row.productName ?: "", color = Primary, fontWeight = FontWeight.SemiBold)
        MyText("Location: ${row.locationCode ?: ""}    Code: ${row.productCode ?: ""}")
        // A missing quantity shows 0 but a missing count shows -, so a line counted as zero can be
        // told apart from one not yet counted.
        MyText(
            "Quantity: ${row.quantity?.removeZeroDecimal() ?: "0"}    Counted: ${row.quantityCounted?.removeZeroDecimal() ?: "-"}",
            color = Gray5
        )
    }
}

@Composable
fun cycleDetailItem(onEvent: (Event) -> Unit, index: Int, row: CycleDetailRow): Any {
    // Selecting a row sends OnSelectRow. The count sheet is drawn once state.selectedRow is set
    // and showProductQuantity is false.
    CycleDetailItem(row) { onEvent(Event.OnSelectRow(row)) }
    return Unit
}

// The count sheet of the selected line
@Composable
fun bottomSheetContent(
    state: State,
    onEvent: (Event) -> Unit,
    quantityRequester: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // With no selected row, the sheet body stays empty.
    val row = state.selectedRow ?: return Unit
    // Keyed on the row, so each newly selected line puts focus on the counted quantity. The
    // requester is attached by countInputs below in the same composition, before this effect runs.
    LaunchedEffect(row) {
        quantityRequester.requestFocus()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.mdp, vertical = 10.mdp)
    ) {
        MyText(row.productName ?: "", color = Primary)
        Spacer(Modifier.height(5.mdp))
        MyText("${row.locationCode ?: ""}  ${row.productCode ?: ""}  ${row.batchNumber ?: ""}", color = Gray5)
        Spacer(Modifier.height(10.mdp))
        countInputs(state, onEvent, quantityRequester)
        TitleView(title = "Justification", bold = false)
        InputTextField(
            state.justification,
            onValueChange = CountingActionRouter(onEvent, 21) as (TextFieldValue) -> Unit,
            leadingIcon = R.drawable.notes,
            allowNonDigits = true,
            hideKeyboard = state.isSuspended
        )
        Spacer(Modifier.height(15.mdp))
        Row(Modifier.fillMaxWidth()) {
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    scope.launch(block = CountBottomSheetSheetStateLambda(sheetState)).invokeOnCompletion {
                        onDeselectItem(onEvent)
                    }
                },
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5)
            )
            Spacer(Modifier.size(10.mdp))
            // Save only sends OnUpdateQuantity; the sheet is not hidden here.
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = { onSubmit(onEvent) },
                text = "Save"
            )
        }
        Spacer(Modifier.height(20.mdp))
    }
    return Unit
}

// The add sheet: a line the count lacks, with what was counted there
@Composable
fun cycleDetailScreen(
    state: State,
    onEvent: (Event) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.mdp, vertical = 10.mdp)
    ) {
        MyText("Add Line", color = Primary)
        Spacer(Modifier.height(10.mdp))
        TitleView(title = "Location")
        // The location and product fields offer the scanner; the batch number field does not.
        InputTextField(
            state.location,
            onValueChange = CountingActionRouter(onEvent, 15) as (TextFieldValue) -> Unit,
            leadingIcon = R.drawable.location,
            allowNonDigits = true,
            hideKeyboard = state.isSuspended,
            showScanner = true
        )
        Spacer(Modifier.height(10.mdp))
        TitleView(title = "Product")
        InputTextField(
            state.productCode,
            onValueChange = CountingActionRouter(onEvent, 18) as (TextFieldValue) -> Unit,
            leadingIcon = R.drawable.barcode,
            allowNonDigits = true,
            hideKeyboard = state.isSuspended,
            showScanner = true
        )
        Spacer(Modifier.height(10.mdp))
        TitleView(title = "Batch Number", bold = false)
        InputTextField(
            state.batchNumber,
            onValueChange = CountingActionRouter(onEvent, 22) as (TextFieldValue) -> Unit,
            leadingIcon = R.drawable.hashtag,
            allowNonDigits = true,
            hideKeyboard = state.isSuspended
        )
        Spacer(Modifier.height(10.mdp))
        // A fresh requester is remembered here instead of the screen's, so this code never asks
        // for focus on the add sheet's quantity field.
        countInputs(state, onEvent, remember { FocusRequester() })
        Spacer(Modifier.height(15.mdp))
        Row(Modifier.fillMaxWidth()) {
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 4) as () -> Unit,
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5)
            )
            Spacer(Modifier.size(10.mdp))
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 3) as () -> Unit,
                text = "Add"
            )
        }
        Spacer(Modifier.height(20.mdp))
    }
    return Unit
}

// Counted quantity, expire date and product status, shared by both sheets
@Composable
private fun countInputs(state: State, onEvent: (Event) -> Unit, quantityRequester: FocusRequester) {
    TitleView(title = "Counted Quantity")
    InputTextField(
        state.quantity,
        onValueChange = CountingActionRouter(onEvent, 20) as (TextFieldValue) -> Unit,
        leadingIcon = R.drawable.box,
        hideKeyboard = state.isSuspended,
        focusRequester = quantityRequester
    )
    Spacer(Modifier.height(10.mdp))
    Row(Modifier.fillMaxWidth()) {
        Column(Modifier.weight(1f)) {
            TitleView(title = "Expire Date", bold = false)
            // The field is read-only with a no-op onValueChange, so the date changes only through
            // the picker. Tapping the field or its icon both send OnShowDatePicker(true).
            InputTextField(
                TextFieldValue(state.expireDate),
                onValueChange = {},
                onClick = { onExpireFieldClick(onEvent) },
                leadingIcon = R.drawable.calendar_add,
                onLeadingIconClick = { onExpireIconClick(onEvent) },
                readOnly = true
            )
        }
        Spacer(Modifier.size(10.mdp))
        Column(Modifier.weight(1f)) {
            TitleView(title = "Status", bold = false)
            // Shows the title of the selected status, or stays blank when none is selected;
            // tapping the field opens the status list.
            InputTextField(
                TextFieldValue(state.selectedStatus?.quiddityTypeTitle ?: ""),
                onValueChange = {},
                onClick = { onEvent(Event.OnShowStatusList(true)) },
                leadingIcon = R.drawable.status,
                readOnly = true
            )
        }
    }
    Spacer(Modifier.height(10.mdp))
}

// The add sheet's buttons: it hides, then the line is added or the sheet let go.
fun hideSheetThenConfirm(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch(block = AddBottomSheetSheetStateLambda(sheetState)).invokeOnCompletion { onEvent(Event.OnAdd) }

/**
 * Hiding runs first and the event follows on completion, so the sheet finishes leaving before the
 * state flag removes it. The returned completion handle is the Any result.
 */
fun hideSheetThenCancel(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch(block = AddBottomSheetSheetStateLambda(sheetState)).invokeOnCompletion {
        onEvent(Event.OnShowAddDialog(false))
    }

// The date picker hands back yyyy-MM-dd and a form for showing; the first is kept.
fun onDatePicked(onEvent: (Event) -> Unit, date: String, shown: String): Any = onEvent(Event.OnExpireDateChange(date))

/**
 * Only the text is sent, without the cursor or selection, because OnSearch takes a String.
 */
fun onSearchQueryChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

/**
 * These functions pass the whole TextFieldValue on, so the cursor position survives the round trip
 * through state.
 */
fun onLocationQueryChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnLocationChange(value))

fun onProductIdChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnProductChange(value))

fun onQtyCountedChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnQuantityChange(value))

fun onJustificationChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnJustificationChange(value))

/**
 * Handles batch number edits by sending OnBatchNumberChange.
 */
fun onQueryChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnBatchNumberChange(value))

// Scanner failures of the two sheets' fields
fun onRetryError(onEvent: (Event) -> Unit, error: Throwable): Any = onEvent(Event.OnError(error.message ?: ""))

/**
 * A throwable with no message is reported as an empty error.
 */
fun onItemListError(onEvent: (Event) -> Unit, error: Throwable): Any = onEvent(Event.OnError(error.message ?: ""))

fun onSortItemSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

fun onProductSelected(onEvent: (Event) -> Unit, status: ProductStatusRow): Any = onEvent(Event.OnSelectStatus(status))

/**
 * Each function from here on wraps one Event and returns onEvent's Unit as Any.
 */
fun onBack(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

fun onCloseToast(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseToast)

fun onCloseError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun onListReachEnd(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

fun onSubmit(onEvent: (Event) -> Unit): Any = onEvent(Event.OnUpdateQuantity)

fun onShowConfirmDialog(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowFinishDialog(true))

fun onDismissConfirmDialog(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowFinishDialog(false))

fun onDismissDatePicker(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowDatePicker(false))

fun onExpireFieldClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowDatePicker(true))

/**
 * A tap on the field and a tap on its icon send the same event.
 */
fun onExpireIconClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowDatePicker(true))

fun onAddClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowAddDialog(true))

fun onDeselectItem(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDeselectItem)

fun onClearSearch(onEvent: (Event) -> Unit): Any = onEvent(Event.OnClearSearch)

fun onScanClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowScanner(true))

fun onDismissScanner(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowScanner(false))

/**
 * Dismissing by swipe or by a tap outside deselects at once, without the hide-then-deselect wait
 * of the Cancel button.
 */
fun onDismissBottomSheet(onEvent: (Event) -> Unit): Any = onDeselectItem(onEvent)

fun handleEvent(event: Event): Any = Unit

/**
 * changed and default are ignored; the other three arguments are forwarded as given.
 */
@Composable
fun recomposeScreen(
    navigator: DestinationsNavigator,
    row: CycleRow,
    viewModel: CycleDetailViewModel,
    changed: Int,
    default: Int
): Any {
    CycleDetailScreen(navigator, row, viewModel)
    return Unit
}

@Composable
fun recomposeContent(state: State, onEvent: (Event) -> Unit, changed: Int, default: Int): Any {
    CycleDetailContent(state, onEvent)
    return Unit
}

@Composable
fun cycleDetailScreenRestart(changed: Int): Any {
    CycleDetailContent()
    return Unit
}

/**
 * This overload forwards the row and click lambda to CycleDetailItem and ignores changed.
 */
@Composable
fun cycleDetailItem(row: CycleDetailRow, onClick: () -> Unit, changed: Int): Any {
    CycleDetailItem(row, onClick)
    return Unit
}
