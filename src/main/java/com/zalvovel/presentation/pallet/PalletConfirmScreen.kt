/*
 * Draws the pallet confirm screen and turns user actions into Events for PalletConfirmViewModel.
 * PalletScreen collects the view model's effects for navigation and passes its state and setEvent
 * down to PalletConfirmContent. That content asks for data once, then shows the searchable pallet
 * list, a button that opens the confirm sheet, and, as flags in State allow, the sheet, the
 * confirm dialog and the sort sheet. Most small top-level handlers wrap their input in a single
 * Event, so this file never changes State itself. The functions returning Any near the end call
 * these composables again with the arguments given.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.zalvovel.presentation.pallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.pallet.model.PalletConfirmRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TitleView
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.cycle_count.ScreenContentRouter
import com.zalvovel.presentation.destinations.PalletProductScreenDestination
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract.Effect
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract.Event
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract.State
import com.zalvovel.presentation.pallet.viewmodels.PalletConfirmViewModel
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.PrimaryContainer
import com.zalvovel.ui.theme.Red
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun PalletScreen(
    navigator: DestinationsNavigator,
    viewModel: PalletConfirmViewModel = koinViewModel()
) {
    // The whole state goes down as one value, and actions come back only through
    // viewModel::setEvent.
    val state = viewModel.state

    // The constant key starts this collector once when PalletScreen enters composition and keeps
    // it running across recompositions; it is cancelled when the screen leaves.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                // Each effect maps to one navigator call, and NavToProduct carries its row into
                // the product screen's destination.
                Effect.NavBack -> navigator.navigateUp()
                is Effect.NavToProduct -> navigator.navigate(PalletProductScreenDestination(effect.row))
            }
        }
    }

    PalletConfirmContent(state, viewModel::setEvent)
}

@Composable
fun PalletConfirmContent(state: State = State(), onEvent: (Event) -> Unit = {}) {
    // Keyed on Unit, so FetchData is sent once each time the content enters composition, not on
    // every recomposition; with the default handler it goes nowhere.
    LaunchedEffect(Unit) {
        onEvent(Event.FetchData)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = { onEvent(Event.CloseError) },
        toast = state.toast,
        onCloseToast = { onEvent(Event.CloseToast) },
        onRefresh = { onRefresh(onEvent) }
    ) {
        // The list is placed before the floating button, so the button, aligned to the bottom end,
        // draws over it.
        palletConfirmContent(state, onEvent, 0)
        // A pallet can also be scanned straight into the sheet.
        FloatingActionButton(
            onClick = { onScanClick(onEvent) },
            containerColor = Primary,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 60.mdp, end = 15.mdp),
            content = `ComposableSingletons$PalletConfirmScreenKt`.scanButtonContent
        )
    }

    // The sheet exists only while showSheet is true, and dismissing it only sends OnDismissSheet,
    // so it stays open until State clears the flag.
    if (state.showSheet) {
        // Remembered inside the if, so the sheet state and its scope are made fresh on each
        // opening and dropped when the flag clears; skipPartiallyExpanded makes the sheet open
        // fully, with no half-height step.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        ModalBottomSheet(
            onDismissRequest = { onCancelClick(onEvent) },
            sheetState = sheetState,
            containerColor = Color.White,
            content = ScreenContentRouter(state, onEvent, scope, sheetState, 1) as @Composable ColumnScope.() -> Unit
        )
    }

    // The dialog's loading follows isConfirming, and its message shows the field text untrimmed.
    if (state.showConfirmDialog) {
        ConfirmDialog(
            onDismiss = PalletConfirmAction(onEvent, state, 1) as () -> Unit,
            message = "Confirm pallet ${state.pallet.text} at location ${state.location.text}?",
            color = Primary,
            loading = state.isConfirming,
            onConfirm = PalletConfirmAction(onEvent, state, 0) as () -> Unit
        )
    }

    // Closing the sort sheet and picking a sort both go out as events; the open flag itself
    // belongs to State.
    if (state.showSortList) {
        SortBottomSheet({ onDismissSort(onEvent) }, state.sortList, state.sort) {
            onSortSelected(onEvent, it)
        }
    }
}

// Top bar, search and the pallets, with the row count under them
@Composable
fun palletConfirmContent(state: State, onEvent: (Event) -> Unit, changed: Int): Any {
    // Remembered so SearchInput keeps the same FocusRequester across recompositions.
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // derivedStateOf reads the scroll layout but triggers recomposition only when the count
    // changes. With items 4 to 9 visible, the last index is 9 and rowCount is 10; with nothing
    // visible it is 0.
    val rowCount by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.plus(1) ?: 0 }
    }
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.mdp)
        ) {
            // A missing warehouse shows an empty subtitle.
            TopBar(title = "Pallet Confirm", onBack = { onBackClick(onEvent) }, subtitle = state.warehouse?.name ?: "")
            Spacer(Modifier.height(10.mdp))
            // The spinner shows only while loadingState is SEARCHING, and each search sends just
            // the field's text.
            SearchInput(
                onSearch = { onEvent(Event.OnSearch(it.text)) },
                value = state.keyword,
                isLoading = state.loadingState == Loading.SEARCHING,
                onSortClick = { onSortClick(onEvent) },
                hideKeyboard = state.lockKeyboard,
                focusRequester = searchRequester
            )
            Spacer(Modifier.height(15.mdp))
            // Reaching the list's end sends OnReachEnd, and row content comes from
            // CheckingRowScreenRouter given onEvent.
            MyLazyColumn(
                modifier = Modifier.fillMaxSize(),
                items = state.list,
                itemContent = CheckingRowScreenRouter(onEvent, 11) as @Composable (Int, PalletConfirmRow) -> Unit,
                state = listState,
                spacing = 10.mdp,
                contentPadding = 60.mdp,
                onReachEnd = { onEvent(Event.OnReachEnd) }
            )
        }
        // Overlaid on the list's bottom edge in the same Box, and placed after the list so it
        // draws on top.
        RowCountView(
            first = rowCount,
            count = state.list.size,
            last = state.total,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
    return Unit
}

@Composable
fun PalletConfirmItem(
    row: PalletConfirmRow,
    onClick: () -> Unit,
    removable: Boolean = false,
    onRemove: () -> Unit = {}
) {
    // Modifier order matters here. The shadow comes before clipping so it is not cut off, clip
    // comes before background so the white fill is rounded, and clickable sits before padding so
    // the whole card, padding included, takes the tap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(8.mdp))
            .clip(RoundedCornerShape(8.mdp))
            .background(Color.White)
            .clickable { onClick() }
            .padding(12.mdp)
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The barcode takes the spare width, pushing the optional trash icon to the end; a
            // null barcode shows as empty.
            MyText(row.palletBarcode ?: "", Modifier.weight(1f), color = Primary, fontWeight = FontWeight.SemiBold)
            // The icon has its own clickable, so tapping it calls onRemove instead of the card's
            // onClick.
            if (removable) {
                Icon(
                    painterResource(R.drawable.trash),
                    "Remove",
                    tint = Red,
                    modifier = Modifier
                        .size(26.mdp)
                        .clickable { onRemove() }
                )
            }
        }
        MyText("Customer: ${row.customerName ?: ""}")
        // A null location shows as "-", and a null box quantity shows as "0".
        MyText("Location: ${row.locationCode ?: "-"}    Boxes: ${row.boxQuantity?.removeZeroDecimal() ?: "0"}")
        MyText("Status: ${row.palletStatusTitle ?: ""}    Type: ${row.palletTypeTitle ?: ""}", color = Gray5)
    }
}

// The confirm sheet: pallet, location and box count, the manifest box and the confirm actions
@Composable
fun palletConfirmScreen(
    state: State,
    onEvent: (Event) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // Each field reads its value from State and sends every change as an event, so typing shows
    // nothing new until State comes back with the new text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.mdp, vertical = 10.mdp)
    ) {
        MyText("Pallet Confirm", color = Primary)
        Spacer(Modifier.height(10.mdp))
        TitleView(title = "Pallet")
        // Pallet and location accept non-digits and offer a scanner, and the keyboard is held back
        // while lockKeyboard is set.
        InputTextField(
            state.pallet,
            onValueChange = { onPalletChange(onEvent, it) },
            leadingIcon = R.drawable.pallet,
            allowNonDigits = true,
            hideKeyboard = state.lockKeyboard,
            showScanner = true
        )
        Spacer(Modifier.height(10.mdp))
        TitleView(title = "Location")
        InputTextField(
            state.location,
            onValueChange = { onLocationChange(onEvent, it) },
            leadingIcon = R.drawable.location,
            allowNonDigits = true,
            hideKeyboard = state.lockKeyboard,
            showScanner = true
        )
        Spacer(Modifier.height(10.mdp))
        TitleView(title = "Box Quantity", bold = false)
        // The quantity field leaves allowNonDigits and showScanner at InputTextField's defaults.
        InputTextField(
            state.quantity,
            onValueChange = { onQuantityChange(onEvent, it) },
            leadingIcon = R.drawable.box,
            hideKeyboard = state.lockKeyboard
        )
        Spacer(Modifier.height(15.mdp))
        Row(Modifier.fillMaxWidth()) {
            Box(Modifier.weight(1f)) {
                // The manifest box button is disabled while isSavingBox is true, so a second tap
                // cannot send OnManifestBox during a save.
                actionButtonContent(state.isSavingBox) { onEvent(Event.OnManifestBox) }
            }
            Spacer(Modifier.size(10.mdp))
            // Confirm's click handler is built by CheckingScreenDispatcher from the scope, the
            // sheet state and the handler.
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 6) as () -> Unit,
                text = "Confirm"
            )
        }
        // The Products button shows only once a pallet is selected, and its tap sends that row in
        // OnNavToProduct.
        state.selectedPallet?.let { row ->
            Spacer(Modifier.height(10.mdp))
            MyButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(Event.OnNavToProduct(row)) },
                text = "Products",
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryContainer, contentColor = Primary)
            )
        }
        Spacer(Modifier.height(20.mdp))
    }
    return Unit
}

// The manifest box button; it waits while a box count is being saved.
@Composable
fun actionButtonContent(loading: Boolean, onClick: () -> Unit): Any {
    Button(
        onClick = onClick,
        enabled = !loading,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(6.mdp),
        colors = ButtonDefaults.buttonColors(containerColor = Primary),
        content = `ComposableSingletons$PalletConfirmScreenKt`.boxButtonContent
    )
    return Unit
}

// One list row: a tap opens the sheet for the pallet, the bin takes it off the list.
@Composable
fun palletConfirmItem(onEvent: (Event) -> Unit, index: Int, row: PalletConfirmRow): Any {
    // removable is true here, so each list row shows the trash icon.
    PalletConfirmItem(row, { onRowSelect(onEvent, row) }, true, { onRowDelete(onEvent, row) })
    return Unit
}

// The sheet closes first, then the confirm dialog opens.
fun hideSheetThenConfirm(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { sheetState.hide() }.invokeOnCompletion { onConfirmClick(onEvent) }

// The confirm dialog's answers; a dialog waiting for the server is not dismissed.
fun onConfirm(onEvent: (Event) -> Unit, state: State): Any =
    onEvent(Event.OnConfirm(state.pallet.text.trim(), state.location.text.trim()))

fun onDismiss(onEvent: (Event) -> Unit, state: State): Any =
    if (state.isConfirming) Unit else onDismissDialog(onEvent)

fun onRowSelect(onEvent: (Event) -> Unit, row: PalletConfirmRow): Any = onEvent(Event.OnSelectPallet(row))

fun onRowDelete(onEvent: (Event) -> Unit, row: PalletConfirmRow): Any = onEvent(Event.OnRemovePallet(row))

fun onSortSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

fun onPalletChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnPalletChange(value))

fun onLocationChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnLocationChange(value))

fun onQuantityChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnQuantityChange(value))

/**
 * A throwable without a message becomes an OnError carrying an empty string.
 */
fun onScanError(onEvent: (Event) -> Unit, error: Throwable): Any = onEvent(Event.OnError(error.message ?: ""))

fun onBackClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

/**
 * Opening and closing the sort sheet share one event, with true here and false in onDismissSort.
 */
fun onSortClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

/**
 * This only shows the dialog; onConfirm later sends the pallet and location trimmed, so " P-12 "
 * goes out as "P-12".
 */
fun onConfirmClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowConfirmDialog)

fun onCancelClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDismissSheet)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/**
 * Sends an empty keyword through the same search event.
 */
fun onClearSearch(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSearch(""))

fun onDismissSort(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

fun onDismissDialog(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDismissDialog)

fun onScanClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSheet)

// The content's default event handler: events go nowhere.
fun handleEvent(event: Event): Any = Unit

// Restart entry points of the composables above, for their Java callers
@Composable
fun recomposeScreen(navigator: DestinationsNavigator, viewModel: PalletConfirmViewModel, changed: Int, default: Int): Any {
    PalletScreen(navigator, viewModel)
    return Unit
}

@Composable
fun recomposeContent(state: State, onEvent: (Event) -> Unit, changed: Int, default: Int): Any {
    PalletConfirmContent(state, onEvent)
    return Unit
}

@Composable
fun palletConfirmScreenRestart(changed: Int): Any {
    // Runs the content with its defaults: a default State() and a handler that ignores events, so
    // the first FetchData does nothing.
    PalletConfirmContent()
    return Unit
}

/**
 * Same name as the overload above, but it takes an item's arguments and draws PalletConfirmItem.
 */
@Composable
fun palletConfirmScreenRestart(
    row: PalletConfirmRow,
    onClick: () -> Unit,
    removable: Boolean,
    onRemove: () -> Unit,
    changed: Int,
    default: Int
): Any {
    PalletConfirmItem(row, onClick, removable, onRemove)
    return Unit
}
