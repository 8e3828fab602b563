/*
 * Draws the checking detail screen for one grouped checking row: its title, a search field, the
 * list of its lines, and bottom sheets for checking a line onto a pallet, recording waste, or
 * sending a quantity back to picking. CheckingDetailScreen gets the view model from Koin with the
 * row as its parameter, forwards its effects to a collector and hands state and setEvent to the
 * stateless CheckingDetailContent. The content never changes its state itself: taps go through
 * callbacks built by helper objects cast to function types, and the one-line functions at the end
 * each send a single Event. The view model answers with a new state, whose flags decide which
 * sheet, list or dialog is shown; only one modal sheet, chosen by state.sheet, is open at a time.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.zalvovel.presentation.checking

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavOptionsBuilder
import com.zalvovel.R
import com.zalvovel.data.checking.models.CheckingListGroupedRow
import com.zalvovel.data.checking.models.CheckingListRow
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract.Event
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract.Sheet
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract.State as ScreenState
import com.zalvovel.presentation.checking.viewModels.CheckingDetailViewModel
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.DetailCard
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.ListSheet
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyIcon
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.ScanSheet
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.getLabelOf
import com.zalvovel.presentation.destinations.DashboardScreenDestination
import com.zalvovel.ui.theme.Border
import com.zalvovel.ui.theme.Primary
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * checkingRow is passed to Koin as a parameter, which is used only when the view model is first
 * created for this owner.
 */
@Composable
fun CheckingDetailScreen(
    navigator: DestinationsNavigator,
    checkingRow: CheckingListGroupedRow,
    viewModel: CheckingDetailViewModel = koinViewModel { parametersOf(checkingRow) }
) {
    val state = viewModel.state

    // The constant key starts the collection once for this composition and cancels it when the
    // screen leaves.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect(CheckingDetailEffectCollector(navigator))
    }

    // Passing the setEvent reference keeps the content stateless, so it can also be built with its
    // defaults.
    CheckingDetailContent(state, viewModel::setEvent)
}

/**
 * The defaults let the content be composed with no arguments.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CheckingDetailContent(
    state: ScreenState = ScreenState(),
    onEvent: (Event) -> Unit = DetailEventHandler(1) as (Event) -> Unit
) {
    // The requester and list state are created once and kept across recompositions, so focus
    // target and scroll position survive state changes.
    val searchRequester = remember(CheckingDetailSupplier(3) as () -> FocusRequester)
    val listState = remember(CheckingDetailSupplier(2) as () -> LazyListState)

    // Index of the first visible list item
    val rowCount = remember {
        // derivedStateOf recomposes readers only when the first visible index changes, not on
        // every scroll step; an empty list gives 0.
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // Unit as key runs this once when the content enters composition: first the helper acts on the
    // search requester, then onRetry sends FetchData.
    LaunchedEffect(Unit) {
        DetailNavigationAction(searchRequester, 0).invoke()
        onRetry(onEvent)
    }

    // Loading, error and toast come straight from state; each close or refresh is a callback built
    // from onEvent.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = CheckingDetailLookup(onEvent, 10) as () -> Unit,
        toast = state.toast,
        onCloseToast = CheckingDetailLookup(onEvent, 3) as () -> Unit,
        onRefresh = CheckingDetailLookup(onEvent, 6) as () -> Unit
    ) {
        // This calls the five-argument overload, not this function: the State<Int> first argument
        // selects it.
        CheckingDetailContent(rowCount, state, onEvent, searchRequester, listState)
    }

    // One sheet at a time, for the selected line
    if (state.sheet != Sheet.None && state.selectedItem != null) {
        // skipPartiallyExpanded opens the sheet fully in one step.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        // These requesters live only while a sheet is composed and are created afresh when a sheet
        // opens again.
        val firstFocus = remember(CheckingDetailSupplier(3) as () -> FocusRequester)
        val secondFocus = remember(CheckingDetailSupplier(3) as () -> FocusRequester)
        // Check and Waste get both requesters; any other sheet value gets only the first one.
        val content: @Composable ColumnScope.() -> Unit = when (state.sheet) {
            Sheet.Check -> CheckingDetailRowRenderer(state, onEvent, firstFocus, secondFocus, scope, sheetState, 0)
                as @Composable ColumnScope.() -> Unit
            Sheet.Waste -> CheckingDetailRowRenderer(state, onEvent, firstFocus, secondFocus, scope, sheetState, 1)
                as @Composable ColumnScope.() -> Unit
            else -> CheckingDetailContentRenderer(state, onEvent, firstFocus, scope, sheetState, 0)
                as @Composable ColumnScope.() -> Unit
        }
        ModalBottomSheet(
            onDismissRequest = CheckingDetailLookup(onEvent, 2) as () -> Unit,
            sheetState = sheetState,
            containerColor = Color.White,
            content = content
        )
    }

    // The three list sheets share one dismiss callback; each chosen item is sent as its own select
    // event.
    ListSheet(
        isVisible = state.showPalletTypes,
        title = getLabelOf(stringResource(R.string.pallet_type_list)),
        onDismiss = CheckingDetailLookup(onEvent, 17) as () -> Unit,
        list = state.palletTypes,
        selectedItem = state.palletType
    ) { onEvent(Event.OnPalletTypeSelect(it)) }

    ListSheet(
        isVisible = state.showPalletStatuses,
        title = getLabelOf(stringResource(R.string.pallet_status_list)),
        onDismiss = CheckingDetailLookup(onEvent, 17) as () -> Unit,
        list = state.palletStatuses,
        selectedItem = state.palletStatus
    ) { onEvent(Event.OnPalletStatusSelect(it)) }

    ListSheet(
        isVisible = state.showWasteTypes,
        title = "Waste Type List",
        onDismiss = CheckingDetailLookup(onEvent, 17) as () -> Unit,
        list = state.wasteTypes,
        selectedItem = state.wasteType
    ) { onEvent(Event.OnWasteTypeSelect(it)) }

    // Shown while showScanner is set; each scanned value is sent as OnPalletScanned.
    ScanSheet(enabled = state.showScanner, onDismiss = CheckingDetailLookup(onEvent, 14) as () -> Unit) {
        onEvent(Event.OnPalletScanned(it))
    }

    // Unlike the list sheets, which get an isVisible flag, the sort sheet is composed only while
    // showSortList is set.
    if (state.showSortList) {
        SortBottomSheet(CheckingDetailLookup(onEvent, 1) as () -> Unit, state.sortList, state.sort) {
            onEvent(Event.OnSortChange(it))
        }
    }
}

/**
 * The scaffold's body: the order's title, search and its lines still to check.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CheckingDetailContent(
    rowCount: State<Int>,
    state: ScreenState,
    onEvent: (Event) -> Unit,
    searchRequester: FocusRequester,
    listState: LazyListState
) {
    // The Box lets RowCountView sit over the bottom of the list.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(15.mdp)) {
            // Until the row is known, the title falls back to the translated checking label and
            // the subtitle is empty.
            TopBar(
                title = state.checkingRow?.referenceNumber ?: getLabelOf(stringResource(R.string.checking)),
                onBack = CheckingDetailLookup(onEvent, 0) as () -> Unit,
                subtitle = state.checkingRow?.customerName ?: "",
                icon = R.drawable.pallet,
                action = CheckingDetailLookup(onEvent, 16) as () -> Unit
            )
            Spacer(Modifier.height(10.mdp))
            // The field shows its own loading state only for SEARCHING; a search sends only the
            // text, dropping cursor and selection.
            SearchInput(
                onSearch = { onEvent(Event.OnSearch(it.text)) },
                value = state.keyword,
                isLoading = state.loadingState == Loading.SEARCHING,
                onSortClick = CheckingDetailLookup(onEvent, 13) as () -> Unit,
                hideKeyboard = state.lockKeyboard,
                focusRequester = searchRequester
            )
            Spacer(Modifier.height(15.mdp))
            // Items get their index, and the item parts read their row back from
            // state.checkingList by that index.
            MyLazyColumn(
                modifier = Modifier.fillMaxSize(),
                items = state.checkingList,
                itemContent = { index, item -> checkingDetailItem(state, onEvent, index, item) },
                state = listState,
                spacing = 10.mdp,
                contentPadding = 60.mdp,
                onReachEnd = CheckingDetailLookup(onEvent, 15) as () -> Unit
            )
        }
        // Example: with item 20 at the top, 50 lines loaded and a total of 200, the view gets 20,
        // 50 and 200.
        RowCountView(
            modifier = Modifier.align(Alignment.BottomCenter),
            first = rowCount.value,
            count = state.checkingList.size,
            last = state.total
        )
    }
}

/**
 * One line of the order: a tap selects it; its buttons check, waste or cancel it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun checkingDetailItem(state: ScreenState, onEvent: (Event) -> Unit, index: Int, row: CheckingListRow): Any {
    // Selection is by pickingID, not by object identity, so a reloaded copy of the selected row
    // still shows as selected.
    val selected = state.selectedItem?.pickingID == row.pickingID
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.mdp))
            .background(Color.White)
            .border(if (selected) 2.mdp else 1.mdp, if (selected) Primary else Border, RoundedCornerShape(6.mdp))
            .clickable { onEvent(Event.OnSelectItem(row)) }
            .padding(10.mdp)
    ) {
        (CheckingDetailIndexHandler(state, onEvent, index, 0) as @Composable () -> Unit)()
        Spacer(Modifier.height(8.mdp))
        (CheckingDetailIndexHandler(state, onEvent, index, 1) as @Composable () -> Unit)()
        Spacer(Modifier.height(8.mdp))
        (CheckingDetailIndexHandler(state, onEvent, index, 2) as @Composable () -> Unit)()
    }
    return Unit
}

// The product of the line at index
@Composable
fun itemRowContent(state: ScreenState, onEvent: (Event) -> Unit, index: Int): Any {
    // index must lie inside checkingList, or the lookup throws IndexOutOfBoundsException.
    val row = state.checkingList[index]
    Row(verticalAlignment = Alignment.CenterVertically) {
        MyText(
            text = row.productName ?: "",
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
        )
        MyText(text = row.productCode ?: "", color = Primary, style = MaterialTheme.typography.labelMedium)
    }
    return Unit
}

// Where the line lies and how much of it is left to check
@Composable
fun itemDetailContent(state: ScreenState, onEvent: (Event) -> Unit, index: Int): Any {
    val row = state.checkingList[index]
    Row {
        DetailCard(
            title = getLabelOf(stringResource(R.string.location)),
            value = row.locationCode ?: "",
            modifier = Modifier.weight(1f),
            icon = R.drawable.location
        )
        Spacer(Modifier.width(5.mdp))
        DetailCard(
            title = getLabelOf(stringResource(R.string.quantity)),
            value = row.remaining.removeZeroDecimal() + " / " + (row.quantity ?: 0.0).removeZeroDecimal(),
            modifier = Modifier.weight(1f),
            icon = if (row.isWeight == true) R.drawable.vuesax_bulk_box else R.drawable.vuesax_outline_box_tick
        )
    }
    return Unit
}

@Suppress("UNCHECKED_CAST")
@Composable
fun itemActionContent(state: ScreenState, onEvent: (Event) -> Unit, index: Int): Any {
    val row = state.checkingList[index]
    // All three buttons are disabled while a save is running.
    CheckingLineActions(
        row = row,
        selected = state.selectedItem?.pickingID == row.pickingID,
        enabled = !state.isSaving,
        onCheck = CheckingDetailAction(onEvent, row, 0) as () -> Unit,
        onWaste = CheckingDetailAction(onEvent, row, 1) as () -> Unit,
        onCancel = CheckingDetailAction(onEvent, row, 2) as () -> Unit
    )
    return Unit
}

@Composable
fun CheckingLineActions(
    row: CheckingListRow,
    selected: Boolean = false,
    enabled: Boolean = true,
    onCheck: () -> Unit,
    onWaste: () -> Unit,
    onCancel: () -> Unit
) {
    // Weights 2:1:1 give Check half of the row and the other two a quarter each.
    Row(horizontalArrangement = Arrangement.spacedBy(5.mdp)) {
        MyButton(
            modifier = Modifier.weight(2f),
            onClick = onCheck,
            text = "Check",
            enabled = enabled
        )
        MyButton(modifier = Modifier.weight(1f), onClick = onWaste, text = "Waste", enabled = enabled)
        MyButton(
            modifier = Modifier.weight(1f),
            onClick = onCancel,
            text = getLabelOf(stringResource(R.string.cancel)),
            enabled = enabled
        )
    }
}

/**
 * Each row action sends one event carrying the row it was built for.
 */
fun primaryRowAction(onEvent: (Event) -> Unit, row: CheckingListRow): Any = onEvent(Event.OnCheckItem(row))

fun secondaryRowAction(onEvent: (Event) -> Unit, row: CheckingListRow): Any = onEvent(Event.OnWasteItem(row))

fun tertiaryRowAction(onEvent: (Event) -> Unit, row: CheckingListRow): Any = onEvent(Event.OnCancelItem(row))

/**
 * Checks the selected line onto a pallet: the pallet's barcode (typed or scanned), its type and
 * status (fixed for a pallet that already exists) and the quantity.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun confirmSheetContent(
    state: ScreenState,
    onEvent: (Event) -> Unit,
    palletFocus: FocusRequester,
    quantityFocus: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    column: ColumnScope
): Any {
    SheetBody(state, state.selectedItem?.productName ?: "") {
        InputTextField(
            value = state.palletBarcode,
            onValueChange = { onEvent(Event.OnPalletChange(it)) },
            placeholder = getLabelOf(stringResource(R.string.pallet)),
            onDone = CheckingDetailLookup(onEvent, 4) as () -> Unit,
            leadingIcon = R.drawable.reset,
            onLeadingIconClick = CheckingDetailLookup(onEvent, 7) as () -> Unit,
            trailingIcon = R.drawable.scanner,
            onTrailingIconClick = CheckingDetailLookup(onEvent, 5) as () -> Unit,
            allowNonDigits = true,
            focusRequester = palletFocus
        )
        // The type and status fields are locked while isPalletKnown is set.
        SelectField(
            label = getLabelOf(stringResource(R.string.pallet_type)),
            value = state.palletType?.string() ?: "",
            enabled = !state.isPalletKnown,
            onClick = CheckingDetailLookup(onEvent, 11) as () -> Unit
        )
        SelectField(
            label = getLabelOf(stringResource(R.string.pallet_status)),
            value = state.palletStatus?.string() ?: "",
            enabled = !state.isPalletKnown,
            onClick = CheckingDetailLookup(onEvent, 8) as () -> Unit
        )
        QuantityField(state, onEvent, quantityFocus)
        // The save button shows loading while either a save or the pallet lookup is running.
        SheetButtons(
            text = getLabelOf(stringResource(R.string.save)),
            loading = state.isSaving || state.isPalletLoading,
            onConfirm = CheckingStateSupplier(onEvent, state, 0) as () -> Unit,
            onClose = CheckingScreenDispatcher(scope, sheetState, onEvent, 0) as () -> Unit
        )
    }
    return Unit
}

/**
 * Records waste of the selected line: the waste type and the quantity.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun editSheetContent(
    state: ScreenState,
    onEvent: (Event) -> Unit,
    typeFocus: FocusRequester,
    quantityFocus: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    column: ColumnScope
): Any {
    SheetBody(state, state.selectedItem?.productName ?: "") {
        SelectField(
            label = "Waste Type",
            value = state.wasteType?.string() ?: "",
            modifier = Modifier.focusRequester(typeFocus),
            onClick = CheckingDetailLookup(onEvent, 12) as () -> Unit
        )
        QuantityField(state, onEvent, quantityFocus)
        SheetButtons(
            text = getLabelOf(stringResource(R.string.save)),
            loading = state.isSaving,
            onConfirm = CheckingStateSupplier(onEvent, state, 1) as () -> Unit,
            onClose = CheckingScreenDispatcher(scope, sheetState, onEvent, 2) as () -> Unit
        )
    }
    return Unit
}

/**
 * Sends a quantity of the selected line back to picking, once the user confirms it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun bottomSheetContent(
    state: ScreenState,
    onEvent: (Event) -> Unit,
    quantityFocus: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    column: ColumnScope
): Any {
    // The flag lives with the sheet, so it starts false each time the sheet opens.
    val showConfirm = remember(CheckingDetailSupplier(1) as () -> MutableState<Boolean>)
    SheetBody(state, state.selectedItem?.productName ?: "") {
        QuantityField(state, onEvent, quantityFocus)
        SheetButtons(
            text = "Cancel Picking",
            loading = state.isSaving,
            onConfirm = { showConfirm.value = true },
            onClose = CheckingScreenDispatcher(scope, sheetState, onEvent, 1) as () -> Unit
        )
    }
    // The flag is cleared before the confirm callback runs; the message uses the quantity as
    // typed, so "5" reads "Send 5 of this line back to picking?".
    if (showConfirm.value) {
        ConfirmDialog(
            onDismiss = { showConfirm.value = false },
            message = "Send ${state.quantity.text} of this line back to picking?",
            onConfirm = {
                showConfirm.value = false
                (CheckingStateSupplier(onEvent, state, 2) as () -> Unit)()
            }
        )
    }
    return Unit
}

@Composable
private fun SheetBody(state: ScreenState, title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.mdp, vertical = 10.mdp),
        verticalArrangement = Arrangement.spacedBy(10.mdp)
    ) {
        MyText(text = title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        // Product code and location are joined by two spaces; a missing part shows as empty.
        MyText(
            text = (state.selectedItem?.productCode ?: "") + "  " + (state.selectedItem?.locationCode ?: ""),
            color = Color.Gray,
            style = MaterialTheme.typography.bodySmall
        )
        content()
    }
}

@Composable
private fun QuantityField(state: ScreenState, onEvent: (Event) -> Unit, focusRequester: FocusRequester) {
    InputTextField(
        value = state.quantity,
        onValueChange = { onEvent(Event.OnQuantityChange(it)) },
        placeholder = getLabelOf(stringResource(R.string.quantity)),
        suffixText = if (state.selectedItem?.isWeight == true) getLabelOf(stringResource(R.string.weight)) else "",
        allowNonDigits = state.selectedItem?.isWeight == true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        focusRequester = focusRequester
    )
}

// A read-only field that opens a list to choose from
@Suppress("UNCHECKED_CAST")
@Composable
private fun SelectField(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The value is rebuilt from the string on each composition and the field is read-only; changes
    // come through onClick.
    InputTextField(
        value = TextFieldValue(value),
        onValueChange = DetailEventHandler(2) as (TextFieldValue) -> Unit,
        modifier = modifier,
        placeholder = label,
        prefixText = "$label: ",
        readOnly = true,
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
private fun SheetButtons(text: String, loading: Boolean, onConfirm: () -> Unit, onClose: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.mdp)) {
        // Only the confirm button shows loading; Close stays usable during a save.
        MyButton(modifier = Modifier.weight(1f), onClick = onConfirm, text = text, loading = loading)
        MyButton(modifier = Modifier.weight(1f), onClick = onClose, text = "Close")
    }
}

// The sheet buttons of the three actions: each runs with the state the sheet shows

fun confirmWithState(onEvent: (Event) -> Unit, state: ScreenState): Any =
    state.selectedItem?.let { onEvent(Event.OnConfirmChecking(it)) } ?: Unit

/**
 * Does nothing when no line is selected; either way the result is Unit.
 */
fun saveWithState(onEvent: (Event) -> Unit, state: ScreenState): Any =
    state.selectedItem?.let { onEvent(Event.OnConfirmWaste(it)) } ?: Unit

fun submitWithState(onEvent: (Event) -> Unit, state: ScreenState): Any =
    state.selectedItem?.let { onEvent(Event.OnConfirmCancel(it)) } ?: Unit

// Closing a sheet slides it down before the state forgets it, one for each sheet

fun hideSheetThenConfirm(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { checkingBottomSheetHide(sheetState) }.invokeOnCompletion { onEvent(Event.HideSheet) }

/**
 * HideSheet is sent from invokeOnCompletion, so it follows the launched hide whether it finishes,
 * is cancelled or fails.
 */
fun hideSheetThenSubmit(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { wasteSheetHide(sheetState) }.invokeOnCompletion { onEvent(Event.HideSheet) }

/**
 * Same order as the other two: the hide runs first, HideSheet after it.
 */
fun hideSheetThenCancel(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { cancelCheckingSheetHide(sheetState) }.invokeOnCompletion { onEvent(Event.HideSheet) }

// The initial values the content remembers

fun initialTextState(): Any = mutableStateOf(TextFieldValue())

/**
 * Each factory returns Any and is cast back by the remember calls above.
 */
fun initialDialogState(): Any = mutableStateOf(false)

fun initialListState(): Any = LazyListState()

fun initialFocusRequester(): Any = FocusRequester()

/**
 * FocusRequester.requestFocus throws IllegalStateException when the requester is not yet attached
 * to a composed node.
 */
fun updateState(focusRequester: FocusRequester): Any = focusRequester.requestFocus()

// The screen's one-step actions, each sending one event

fun onBack(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

/**
 * Sent once by the content's launch effect to load the lines.
 */
fun onRetry(onEvent: (Event) -> Unit): Any = onEvent(Event.FetchData)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.Refresh)

fun onFinish(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

fun onClose(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun onDismiss(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseToast)

/**
 * Clears the sheet at once, without the slide-down the hideSheetThen functions wait for.
 */
fun onCancel(onEvent: (Event) -> Unit): Any = onEvent(Event.HideSheet)

fun onSubmit(onEvent: (Event) -> Unit): Any = onEvent(Event.OnPalletSubmit)

fun onClear(onEvent: (Event) -> Unit): Any = onEvent(Event.ClearPallet)

fun onPrint(onEvent: (Event) -> Unit): Any = onEvent(Event.PrintPallet)

/**
 * true shows the scanner; onReset sends false to hide it.
 */
fun onScan(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowScanner(true))

fun onReset(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowScanner(false))

fun onFilter(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

fun onConfirm(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

fun onOpen(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowPalletTypes(true))

fun onSave(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowPalletStatuses(true))

fun onSearch(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowWasteTypes(true))

// Closes whichever list sheet is open
fun onSelect(onEvent: (Event) -> Unit): Any {
    // All three closing events are sent regardless of which list is open; the ones already closed
    // just get false again.
    onEvent(Event.OnShowPalletTypes(false))
    onEvent(Event.OnShowPalletStatuses(false))
    return onEvent(Event.OnShowWasteTypes(false))
}

// The defaults of the content's callbacks, for previews: they do nothing

fun handleEvent(event: Event): Any = Unit

/**
 * Returns Unit for any value.
 */
fun handleTextValue(value: TextFieldValue): Any = Unit

/**
 * The dashboard opens fresh: the checking screens under it leave the back stack.
 */
internal object `CheckingDetailScreenKt$CheckingDetailScreen$2$1$1` {
    /**
     * inclusive = true also removes the dashboard's own entry before the new one is added.
     */
    @JvmStatic
    fun configure(builder: NavOptionsBuilder): Any =
        builder.popUpTo(DashboardScreenDestination.route) { inclusive = true }
}
