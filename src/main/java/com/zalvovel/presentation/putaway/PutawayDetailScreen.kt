/*
 * Draws the putaway screen of one receipt from the State of PutawayDetailViewModel: its lines, a
 * barcode field, a search, a put sheet for the selected line and confirm dialogs.
 * PutawayDetailScreen gets the view model from Koin, turns its effects into navigation, and hands
 * its state and setEvent to PutawayDetailContent. Everything the user does becomes an Event passed
 * to onEvent; the content never changes state itself and only redraws from the next State. Which
 * sheet or dialog shows depends on selectedRow, showSortList, rowToDelete and showFinishDialog,
 * each checked on its own, so more than one can be open at once. The small top-level functions
 * each send one event or move the focus.
 */
package com.zalvovel.presentation.putaway

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavOptionsBuilder
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.putaway.model.PutawayListGroupedRow
import com.zalvovel.data.putaway.model.PutawayListRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.DetailCard
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TitleView
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.destinations.PutawayScreenDestination
import com.zalvovel.presentation.manual_putaway.PutawayRowSupplier
import com.zalvovel.presentation.picking.PickingNavigationSupplier
import com.zalvovel.presentation.picking.PickingScreenSupplier
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract.Effect
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract.Event
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract.State
import com.zalvovel.presentation.putaway.viewmodels.PutawayDetailViewModel
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.PrimaryDark
import com.zalvovel.ui.theme.Red
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

/**
 * The effect collector starts once, under a constant key, and runs while the screen is in
 * composition. The view model is built from putRow unless one is passed in.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PutawayDetailScreen(
    navigator: DestinationsNavigator,
    putRow: PutawayListGroupedRow,
    viewModel: PutawayDetailViewModel = koinViewModel(parameters = PutawayRowSupplier(putRow, 1) as ParametersDefinition)
) {
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.NavBack -> navigator.navigateUp()
                // The finished receipt leaves the list, which opens fresh in place of this flow.
                Effect.NavToPutawayList ->
                    navigator.navigate(PutawayScreenDestination, builder = PutawayEventHandler(0) as NavOptionsBuilder.() -> Unit)
            }
        }
    }
    // Passes setEvent as a function reference, so the content depends only on state and callbacks
    // and can run with its defaults.
    PutawayDetailContent(viewModel.state, viewModel::setEvent)
}

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PutawayDetailContent(state: State = State(), onEvent: (Event) -> Unit = PutawayEventHandler(1) as (Event) -> Unit) {
    // Remembered without keys, so the same FocusRequester lasts across recompositions; it is the
    // one the barcode field uses.
    val focusRequester = remember(calculation = PutawayDetailDefaultProvider() as () -> FocusRequester)

    // Runs once when the content enters composition. The barcode field takes the focus first, then
    // FetchData asks for the first load.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        onEvent(Event.FetchData)
    }

    // The scaffold shows loading, error and toast from state, and sends their closes and the
    // refresh back as events.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = { onEvent(Event.CloseError) },
        toast = state.toast,
        onCloseToast = { onEvent(Event.CloseToast) },
        onRefresh = { onEvent(Event.OnRefresh) }
    ) {
        // Draws the body inside the scaffold's content through the router, with the current
        // composer.
        PutawayDetailStateRouter(onEvent, state, focusRequester).invoke(currentComposer, 0)
    }

    // The sheet state, scope and both focus requesters are remembered inside this branch. They are
    // dropped when the selection clears and made fresh for the next selection.
    if (state.selectedRow != null) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val locationFocus = remember { FocusRequester() }
        val quantityFocus = remember { FocusRequester() }
        // Dismissing the sheet by swipe or by a tap outside it sends OnClearSelection instead of
        // closing the sheet directly.
        ModalBottomSheet(
            onDismissRequest = { onEvent(Event.OnClearSelection) },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            putawaySheetContent(state, onEvent, locationFocus, quantityFocus, scope, sheetState, this)
        }
    }

    if (state.showSortList) {
        // Closing without a choice sends OnHideSortList.
        SortBottomSheet(
            onDismiss = { onEvent(Event.OnHideSortList) },
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = ScreenCallbackRouter(onEvent, 1) as (SortItem) -> Unit
        )
    }

    // Shown while a row is marked for deletion. The name falls back to the product code and then
    // to empty text, and the dialog shows progress through isDeleting.
    state.rowToDelete?.let { row ->
        ConfirmDialog(
            onDismiss = PickingScreenSupplier(onEvent, 19) as () -> Unit,
            title = "Remove",
            message = "Undo the puts of ${row.productName ?: row.productCode ?: ""}?",
            loading = state.isDeleting,
            onConfirm = PickingScreenSupplier(onEvent, 23) as () -> Unit
        )
    }

    // The finish dialog shows progress through isFinishing, as does the Finish button in the body.
    if (state.showFinishDialog) {
        ConfirmDialog(
            onDismiss = PickingScreenSupplier(onEvent, 20) as () -> Unit,
            title = "Finish",
            message = "Finish the putaway of this receipt?",
            color = PrimaryDark,
            loading = state.isFinishing,
            onConfirm = PickingScreenSupplier(onEvent, 16) as () -> Unit
        )
    }
}

/** The bar, the barcode field (a scanned barcode selects its line), the search, the lines and Finish. */
@Composable
fun renderBody(onEvent: (Event) -> Unit, state: State, focusRequester: FocusRequester): Any {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(15.mdp)
    ) {
        // Subtitle and extra stay blank until master is loaded.
        TopBar(
            title = "Putaway",
            onBack = { onEvent(Event.OnNavBack) },
            subtitle = state.master?.referenceNumber ?: "",
            extra = state.master?.customerFullName ?: ""
        )
        Spacer(Modifier.height(10.mdp))
        // Uses the requester focused on entry, so input lands here first. hideKeyboard follows the
        // lock setting, and non-digits are allowed for scanned codes.
        InputTextField(
            value = state.barcode,
            onValueChange = ScreenCallbackRouter(onEvent, 2) as (TextFieldValue) -> Unit,
            onDone = PickingScreenSupplier(onEvent, 17) as () -> Unit,
            placeholder = "Barcode",
            leadingIcon = R.drawable.barcode,
            allowNonDigits = true,
            hideKeyboard = state.lockKeyboard,
            showScanner = true,
            focusRequester = focusRequester
        )
        Spacer(Modifier.height(10.mdp))
        // The search sends only the field's text. Its spinner shows only while loadingState is
        // SEARCHING, not during other loads.
        SearchInput(
            onSearch = { onEvent(Event.OnSearch(it.text)) },
            value = state.keyword,
            isLoading = state.loadingState == Loading.SEARCHING,
            onSortClick = PickingScreenSupplier(onEvent, 22) as () -> Unit,
            hideKeyboard = state.lockKeyboard,
            showScanner = false
        )
        Spacer(Modifier.height(10.mdp))
        // weight(1f) gives the list the height the other rows leave. Reaching its end sends
        // OnReachEnd.
        MyLazyColumn(
            modifier = Modifier.weight(1f),
            items = state.list,
            itemContent = CheckingRowScreenRouter(onEvent, 18) as @Composable (Int, PutawayListRow) -> Unit,
            spacing = 10.mdp,
            onReachEnd = { onEvent(Event.OnReachEnd) }
        )
        Spacer(Modifier.height(10.mdp))
        // Finish shows progress with isFinishing, the same flag as the finish dialog.
        MyButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = PickingScreenSupplier(onEvent, 18) as () -> Unit,
            text = "Finish",
            loading = state.isFinishing
        )
    }
    return Unit
}

/** A line: tap to put it away; its put quantity, once there is one, undoes the puts. */
@Composable
fun putawayListItem(onEvent: (Event) -> Unit, index: Int, row: PutawayListRow): Any {
    // The delete action exists only once putQuantity is above 0; with nothing put, the trash has
    // no handler. The trailing number is the one-based position, so index 0 shows 1.
    BaseListItem(
        onClick = PickingNavigationSupplier(onEvent, 2, row) as () -> Unit,
        model1 = BaseListItemModel("Product Name", row.productName ?: "", R.drawable.box),
        model2 = BaseListItemModel("Product Code", row.productCode ?: "", R.drawable.hashtag),
        model3 = BaseListItemModel("Location", row.locationCode ?: "", R.drawable.location),
        quantity = row.quantity.removeZeroDecimal(),
        quantityTitle = "Quantity",
        secondQuantity = row.putQuantity.removeZeroDecimal(),
        secondQuantityTitle = "Put",
        secondQuantityIcon = R.drawable.trash,
        onActionClick = if (row.putQuantity > 0) ({ onEvent(Event.OnDelete(row)) }) else null,
        trailingContent = { MyText(text = (index + 1).toString(), color = PrimaryDark) }
    )
    return Unit
}

/** The put sheet of the selected line: location, then quantity, whose Done puts. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun putawaySheetContent(
    state: State,
    onEvent: (Event) -> Unit,
    locationFocus: FocusRequester,
    quantityFocus: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    column: ColumnScope
): Any {
    // With no selected row nothing is drawn; the caller opens the sheet only when there is one.
    val row = state.selectedRow ?: return Unit
    // Keyed on the row, so each new selection moves the focus back to Location.
    LaunchedEffect(row) { updateState(locationFocus) }
    // windowInsetsPadding(WindowInsets.ime) lifts the fields above the soft keyboard.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.mdp)
            .windowInsetsPadding(WindowInsets.ime)
            .padding(bottom = 24.mdp)
    ) {
        MyText(text = "Put Away", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(10.mdp))
        // Shows the product name, else the product code, else empty text.
        DetailCard("Product", row.productName ?: row.productCode ?: "", icon = R.drawable.box)
        Spacer(Modifier.height(5.mdp))
        Row {
            DetailCard("Barcode", state.barcode.text, Modifier.weight(1f), icon = R.drawable.barcode)
            // Shows what is still to put: quantity minus putQuantity, e.g. 12 - 5 = 7.
            DetailCard("Left", (row.quantity - row.putQuantity).removeZeroDecimal(), Modifier.weight(1f), icon = R.drawable.box)
        }
        TitleView(title = "Location")
        // Done here only moves the focus on to Quantity and sends no event.
        InputTextField(
            value = state.location,
            onValueChange = ScreenCallbackRouter(onEvent, 3) as (TextFieldValue) -> Unit,
            onDone = { updateState(quantityFocus) },
            leadingIcon = R.drawable.location,
            allowNonDigits = true,
            hideKeyboard = state.lockKeyboard,
            showScanner = true,
            focusRequester = locationFocus
        )
        TitleView(title = "Quantity")
        // Opens a decimal keyboard. Its Done callback is built the same way as the Put button's.
        InputTextField(
            value = state.quantity,
            onValueChange = ScreenCallbackRouter(onEvent, 4) as (TextFieldValue) -> Unit,
            onDone = PickingScreenSupplier(onEvent, 21) as () -> Unit,
            leadingIcon = R.drawable.vuesax_linear_box,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            allowNonDigits = true,
            focusRequester = quantityFocus
        )
        Spacer(Modifier.size(15.mdp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.mdp)) {
            MyButton(
                modifier = Modifier.weight(1f),
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 17) as () -> Unit
            )
            // Remove appears only once something has been put on this line.
            if (row.putQuantity > 0) {
                MyButton(
                    modifier = Modifier.weight(1f),
                    text = "Remove",
                    colors = ButtonDefaults.buttonColors(containerColor = Red, contentColor = Color.White),
                    onClick = PickingNavigationSupplier(onEvent, 1, state) as () -> Unit
                )
            }
            // Put shows progress while isPutting.
            MyButton(
                modifier = Modifier.weight(1f),
                text = "Put",
                loading = state.isPutting,
                onClick = PickingScreenSupplier(onEvent, 21) as () -> Unit
            )
        }
    }
    return Unit
}

/** Hides the sheet with its animation, then clears the selection (also if the hide is cut short). */
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThenConfirm(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { sheetState.hide() }.invokeOnCompletion(ScreenCallbackRouter(onEvent, 0) as (Throwable?) -> Unit)

/**
 * Ignores the cause: a null one and a cancellation both clear the selection.
 */
fun onError(onEvent: (Event) -> Unit, cause: Throwable?): Any = onEvent(Event.OnClearSelection)

/** Moves the focus to the next field. */
fun updateState(focusRequester: FocusRequester): Any = focusRequester.requestFocus()

/** The focus of the barcode field, which takes it on entering. */
fun defaultValue(): Any = FocusRequester()

/** The view model's parameters for a receipt. */
fun provideRow(putRow: PutawayListGroupedRow): Any = parametersOf(putRow)

/**
 * This and the two below send the whole TextFieldValue, cursor and selection included.
 */
fun changeBarcode(onEvent: (Event) -> Unit, barcode: TextFieldValue): Any = onEvent(Event.OnBarcodeChange(barcode))

fun changeLocation(onEvent: (Event) -> Unit, location: TextFieldValue): Any = onEvent(Event.OnLocationChange(location))

fun changeQuantity(onEvent: (Event) -> Unit, quantity: TextFieldValue): Any = onEvent(Event.OnQuantityChange(quantity))

/**
 * The picked sort item goes out in OnSortChange.
 */
fun changeSort(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

/**
 * Sends OnFinish itself; showing the dialog is onPutawaySelect's OnShowFinishDialog.
 */
fun onPutawayConfirm(onEvent: (Event) -> Unit): Any = onEvent(Event.OnFinish)

/**
 * OnScanBarcode carries no barcode.
 */
fun onPutawayScan(onEvent: (Event) -> Unit): Any = onEvent(Event.OnScanBarcode)

fun onPutawaySelect(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowFinishDialog)

/**
 * Sends OnDelete with null, unlike onPutawayStateChange, which passes the selected row.
 */
fun onPutawayClear(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDelete(null))

fun onPutawayReset(onEvent: (Event) -> Unit): Any = onEvent(Event.OnHideFinishDialog)

fun onPutawayTap(onEvent: (Event) -> Unit): Any = onEvent(Event.OnPut)

/**
 * Sends OnShowSortList, not a finish or edit event.
 */
fun onPutawayEdit(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList)

/**
 * OnConfirmDelete carries no row.
 */
fun onPutawayRemove(onEvent: (Event) -> Unit): Any = onEvent(Event.OnConfirmDelete)

/**
 * Carries the tapped row.
 */
fun onPutawayRowSelect(onEvent: (Event) -> Unit, row: PutawayListRow): Any = onEvent(Event.OnSelect(row))

/** The sheet's Remove: asks about the selected line. */
fun onPutawayStateChange(onEvent: (Event) -> Unit, state: State): Any = onEvent(Event.OnDelete(state.selectedRow))

/** The default event handler, for previews: does nothing. */
fun handleEvent(event: Event): Any = Unit

/**
 * The options of the way back to the putaway list once a receipt is finished: the list on the
 * back stack goes too, so the new one is the only one.
 */
object `PutawayDetailScreenKt$PutawayDetailScreen$2$1$1` {
    /**
     * inclusive = true removes the list's own entry too, not only what sits above it.
     */
    @JvmStatic
    fun configure(builder: NavOptionsBuilder): Any = builder.popUpTo(PutawayScreenDestination.route) { inclusive = true }
}
