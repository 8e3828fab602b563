/*
 * Draws the detail screen of one return receipt: a header card for the receipt, a searchable and
 * sortable list of its lines, a delete confirmation, and a bottom sheet for adding a line with its
 * own pickers. ReturnDetailScreen gets a ViewModel built for the given master row and collects its
 * effects for navigation. It then hands the state and the setEvent function to
 * ReturnDetailContent, which only reads the state and sends events. Every dialog, sheet and picker
 * is shown or hidden by a flag in ReturnDetailContract.State, so opening or closing one means
 * sending an event, never changing local state. The small top-level functions at the end each send
 * one event or do nothing, and return Any.
 */
@file:JvmName("ReturnDetailScreenKt")

package com.zalvovel.presentation.return_receiving

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.return_receiving.models.Product
import com.zalvovel.data.return_receiving.models.ReturnDetailRow
import com.zalvovel.data.return_receiving.models.ReturnRow
import com.zalvovel.data.transfer.models.ProductStatusRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.DatePickerDialog
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.ListSheet
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyIcon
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
import com.zalvovel.presentation.counting.CountingStringPairLambda
import com.zalvovel.presentation.counting.ScreenEventDispatcher
import com.zalvovel.presentation.cycle_count.ScreenContentRouter
import com.zalvovel.presentation.picking.PickingNavigationSupplier
import com.zalvovel.presentation.picking.PickingScreenSupplier
import com.zalvovel.presentation.putaway.ScreenCallbackRouter
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract
import com.zalvovel.presentation.return_receiving.viewmodels.ReturnDetailViewModel
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.Primary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * koinViewModel builds the ViewModel with master as its parameter through parametersOf, so the
 * ViewModel is created for this receipt and never receives it through an event.
 */
@Composable
fun ReturnDetailScreen(
    navigator: DestinationsNavigator,
    master: ReturnRow,
    viewModel: ReturnDetailViewModel = koinViewModel { parametersOf(master) }
) {
    // The content sees only this state and the setEvent reference, never the ViewModel itself,
    // which is why ReturnDetailContent can also run on its own default arguments.
    val state = viewModel.state
    val onEvent = viewModel::setEvent
    // The constant key starts this collector once, when the screen enters composition, and it
    // keeps collecting until the screen leaves.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect {
            when (it) {
                // NavBack is the only effect handled here, and it pops this destination with
                // navigateUp.
                ReturnDetailContract.Effect.NavBack -> {
                    navigator.navigateUp()
                }
            }
        }
    }
    ReturnDetailContent(state, onEvent)

}
@Composable
fun ReturnDetailContent(
    state: ReturnDetailContract.State = ReturnDetailContract.State(),
    onEvent: (ReturnDetailContract.Event) -> Unit = ScreenEventDispatcher(17) as (ReturnDetailContract.Event) -> Unit
) {
    // The requester is remembered so the same instance survives recomposition; SearchInput
    // attaches it, and it can take focus only once that has happened.
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the last visible index changes, not on
    // every scroll frame; with no visible items lastOrNull gives null and the value falls back to
    // 0.
    val lastVisibleIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
    }
    // The Unit key makes this run once when the content enters composition and after it is
    // applied, so the search field is already attached when focus is requested; the first
    // FetchData is sent from here.
    LaunchedEffect(Unit) {
        searchRequester.requestFocus()
        onEvent(ReturnDetailContract.Event.FetchData)
    }
    // Loading, error and toast all come from state; the three callbacks are action objects cast to
    // () -> Unit, and the cast throws at runtime if an object does not implement that function
    // type.
    MyScaffold(loadingState = state.loadingState, error = state.error, onCloseError = ReturnDetailActionProvider(onEvent, 6) as () -> Unit, toast = state.toast, onCloseToast = ReturnDetailActionProvider(onEvent, 7) as () -> Unit, onRefresh = ReturnDetailActionProvider(onEvent, 8) as () -> Unit) {
        Box {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(15.mdp)) {
                // The title and extra text fall back to empty text while master or warehouse is
                // still null.
                TopBar(
                    title = state.master?.receivingNumber ?: "",
                    onBack = PickingScreenSupplier(onEvent, 24) as () -> Unit,
                    extra = state.warehouse?.name ?: "",
                    subtitle = "Return"
                )

                Spacer(modifier = Modifier.height(10.mdp))

                // Only the text of the TextFieldValue is sent with OnSearch, so cursor and
                // selection are not kept in state; the spinner shows only for Loading.SEARCHING,
                // not for other loading states.
                SearchInput(
                    value = state.keyword, onSearch = { input ->
                        onEvent(ReturnDetailContract.Event.OnSearch(input.text))
                    }, isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = ReturnDetailActionProvider(onEvent, 4) as () -> Unit, hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )

                Spacer(modifier = Modifier.height(15.mdp))
                // The receipt card is drawn only once master is non-null; its click and trailing
                // lambdas are empty, so it is display only here.
                state.master?.let {
                    ReturnItem(item = it, onClick = {

                    }, false){

                    }
                }
                Spacer(modifier = Modifier.height(15.mdp))
                // listState is the same object that lastVisibleIndex reads, so the row counter
                // below follows this list; each row is drawn by the router cast to a composable
                // taking the index and the row.
                MyLazyColumn(modifier = Modifier.fillMaxSize(), items = state.list,
                    CheckingRowScreenRouter(onEvent, 19) as @Composable (Int, ReturnDetailRow) -> Unit,
                    listState, onReachEnd = ReturnDetailActionProvider(onEvent, 12) as () -> Unit)
            }
            // The counter overlays the bottom of the column; for example with 20 rows loaded,
            // rowCount at 57 and the tenth row last on screen, it receives 9, 20 and 57.
            RowCountView(
                Modifier.align(Alignment.BottomCenter),
                lastVisibleIndex,
                count = state.list.size,
                last = state.rowCount
            )

            // This box sits in the outer Box, not the Column, so the button floats over the list
            // at the bottom end instead of taking space in the layout.
            Box(modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(12.mdp)) {
                FloatingActionButton(
                    onClick = ReturnDetailActionProvider(onEvent, 13) as () -> Unit,
                    shape = CircleShape,
                    containerColor = Primary,
                    contentColor = Color.White
                ) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = "Add line")
                }
            }
        }
    }
    // The dialogs are composed outside the scaffold so they draw over it; the confirmation appears
    // exactly while selectedForDelete is non-null, and its message uses the trimmed product name
    // of that row.
    state.selectedForDelete?.let{
        ConfirmDialog(onDismiss = ReturnDetailActionProvider(onEvent, 9) as () -> Unit, message = "Are you sure to remove [${it.productName.trim()}]?", loading = state.isDeleting, onConfirm = ReturnDetailActionProvider(onEvent, 10) as () -> Unit)
    }
    // The sort sheet exists only while showSortList is true, and the chosen SortItem goes back
    // through the router as an event.
    if (state.showSortList){
        SortBottomSheet(onDismiss = ReturnDetailActionProvider(onEvent, 11) as () -> Unit, sortList = state.sortList, sort = state.sortItem,
            onSortSelected = ScreenCallbackRouter(onEvent, 10) as (SortItem) -> Unit)
    }
    // The add sheet is always called here, but it decides for itself whether anything is drawn.
    AddReturnDetailSheet(state, onEvent)
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddReturnDetailSheet(state: ReturnDetailContract.State, onEvent: (ReturnDetailContract.Event) -> Unit) {
    // The sheet state and scope are remembered outside the showAdd check so they live as long as
    // this composable; skipPartiallyExpanded makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The date picker and both list sheets sit inside this branch, so none of them can appear
    // unless the add sheet is showing, whatever their own flags say.
    if (state.showAdd){
        // The form gets scope and sheetState as well as state and onEvent, because its Cancel
        // button must run the hide animation itself before the flag is cleared.
        ModalBottomSheet(onDismissRequest = ReturnDetailActionProvider(onEvent, 1) as () -> Unit, sheetState = sheetState, containerColor = Color.White,
            content = ScreenContentRouter(state, onEvent, scope, sheetState, 3) as @Composable ColumnScope.() -> Unit)
        // Needs both showAdd and showDatePicker; the picker's selection reaches state through the
        // two-string callback, as a value and its display text.
        if (state.showDatePicker) {
            DatePickerDialog(onDismiss = ReturnDetailActionProvider(onEvent, 2) as () -> Unit, selectedDate = state.selectedExpireDate, onSelect = CountingStringPairLambda(onEvent, 3) as (String, String) -> Unit)
        }
        // The status list is always composed inside the sheet and shows or hides by isVisible; the
        // current productStatus is passed in as the marked item.
        ListSheet(isVisible = state.showProductStatusList, title = "Product Status List", onDismiss = ReturnDetailActionProvider(onEvent, 3) as () -> Unit, list = state.productStatusList, selectedItem = state.productStatus, showSearch = true,
            onSelect = ScreenCallbackRouter(onEvent, 8) as (ProductStatusRow) -> Unit)

        // Same pattern for products; the selected product decides below whether the expiry field
        // is offered.
        ListSheet(isVisible = state.showProductList,  title = "Select Product Code", onDismiss = ReturnDetailActionProvider(onEvent, 5) as () -> Unit, list = state.productList, showSearch = true, selectedItem = state.selectedProduct,
            onSelect = ScreenCallbackRouter(onEvent, 9) as (Product) -> Unit)
    }
}

/**
 * The add sheet's form; its Cancel hides the sheet first and lets the state go after.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun addReturnDetailModal(
    state: ReturnDetailContract.State,
    onEvent: (ReturnDetailContract.Event) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // The form scrolls vertically so its fields stay reachable when the sheet content is taller
    // than the screen.
    Column(modifier = Modifier
        .verticalScroll(rememberScrollState())
        .padding(horizontal = 24.mdp)
        .padding(bottom = 24.mdp)) {
        MyText(
            "Add Receiving Detail",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(12.mdp))
        TitleView(title = "Barcode")
        Spacer(modifier = Modifier.height(5.mdp))
        // The barcode value lives in state as a TextFieldValue, so every keystroke becomes a
        // ChangeBarcode-style event and comes back through state; keyboard hiding follows the same
        // lockKeyboard flag as the search field.
        InputTextField(
            state.barcode,
            onValueChange = ScreenCallbackRouter(onEvent, 5) as (TextFieldValue) -> Unit,
            onDone = PickingScreenSupplier(onEvent, 26) as () -> Unit,
            leadingIcon = R.drawable.barcode,
            trailingIcon = R.drawable.fluent_barcode_scanner_20_regular,
            onTrailingIconClick = PickingScreenSupplier(onEvent, 27) as () -> Unit,
            hideKeyboard = state.lockKeyboard,
            autoFocus = true
        )
        TitleView(title = "Quantity")
        Spacer(modifier = Modifier.height(5.mdp))
        // Quantity is also kept as raw text in state; it is only checked for being non-empty
        // before Save is enabled.
        InputTextField(
            state.quantity,
            onValueChange = ScreenCallbackRouter(onEvent, 6) as (TextFieldValue) -> Unit,
            leadingIcon = R.drawable.box_search,
            allowNonDigits = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
        )
        Spacer(modifier = Modifier.height(10.mdp))
        TitleView(title = "Product Status")
        Spacer(modifier = Modifier.height(5.mdp))
        // A read-only field used as a picker: its onValueChange ignores input, a click opens the
        // status list, and an empty title lets the placeholder show.
        InputTextField(
            TextFieldValue(state.productStatus?.quiddityTypeTitle ?: ""),
            onValueChange = {},
            onClick = PickingScreenSupplier(onEvent, 28) as () -> Unit,
            leadingIcon = R.drawable.status,
            placeholder = "Select the status",
            readOnly = true
        )
        // The expiry date is only asked for products that expire
        if (state.selectedProduct?.expired == true) {
            Spacer(modifier = Modifier.height(10.mdp))
            TitleView(title = "Exp Date", bold = false)
            Spacer(modifier = Modifier.height(5.mdp))
            // Shows the display form of the date; the clear icon sends an action that resets the
            // selected expiry date.
            InputTextField(
                TextFieldValue(state.showExpireDate),
                onValueChange = {},
                onClick = PickingScreenSupplier(onEvent, 29) as () -> Unit,
                leadingIcon = R.drawable.calendar_add,
                readOnly = true,
                showClearIcon = true,
                onClearClick = ReturnDetailActionProvider(onEvent, 0) as () -> Unit
            )
        }
        Spacer(modifier = Modifier.height(15.mdp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // Cancel goes through a dispatcher holding scope and sheetState, so the sheet can
            // slide out before the showAdd flag is turned off.
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 18) as () -> Unit,
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5)
            )
            Spacer(modifier = Modifier.height(10.mdp))
            // Save is enabled only when a status is chosen and both barcode and quantity text are
            // non-empty; for example barcode 123 with empty quantity leaves it disabled, and
            // isSaving shows its progress.
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = PickingScreenSupplier(onEvent, 25) as () -> Unit,
                text = "Save",
                loading = state.isSaving,
                enabled = state.productStatus != null && state.barcode.text.isNotEmpty() && state.quantity.text.isNotEmpty()
            )
        }
    }
    // Returns Unit as Any so the function fits callers that expect a value.
    return Unit
}


/**
 * Builds one list row from a ReturnDetailRow; the name is always shown, the other three lines only
 * while showDetails is true.
 */
@Composable
fun ReturnDetailItem(model: ReturnDetailRow, onRemove: () -> Unit) {
    var showDetails by remember {
        mutableStateOf(true)
    }

    val productName = BaseListItemModel(title = stringResource(R.string.product_name),
        value = model.productName,
        icon = R.drawable.vuesax_outline_3d_cube_scan)
    // When showDetails is false these three models are null, and the row is built from the name
    // alone.
    val productCode = if (showDetails) BaseListItemModel(title = stringResource(R.string.product_code),
        value = model.productCode,
        icon = R.drawable.keyboard2) else null
    val barcode = if (showDetails) BaseListItemModel(title = stringResource(R.string.barcode),
        value = model.productBarcodeNumber ?: "",
        icon = R.drawable.barcode) else null
    val productType = if (showDetails) BaseListItemModel(title = stringResource(R.string.product_type),
        value = model.quiddityTypeTitle ?: "",
        icon = R.drawable.vuesax_linear_box) else null

    // quantity appends " kg" only when isWeight is exactly true, so a null isWeight shows the
    // number without a unit.
    BaseListItem(
        onClick = ScreenFactory(16) as () -> Unit,
        model1 = productName,
        model2 = productCode,
        model3 = barcode,
        model4 = productType,
        quantity = model.quantity.removeZeroDecimal() + if (model.isWeight == true) " kg" else "",
        quantityTitle = "Quantity",
        secondQuantity = "",
        secondQuantityTitle = "",
        trailingContent = {
            MyIcon(icon = R.drawable.trash, tint = Color.White, onClick = onRemove)
        },
        extraContent = null
    )
}

/**
 * One line of the list; the trash icon only marks it for deletion.
 */
@Composable
fun returnDetailItem(onEvent: (ReturnDetailContract.Event) -> Unit, index: Int, row: ReturnDetailRow): Any {
    // The row is captured in the action, so the trash icon selects this exact line and not an
    // index that could shift after the list changes.
    ReturnDetailItem(model = row, onRemove = PickingNavigationSupplier(onEvent, 3, row) as () -> Unit)
    return Unit
}

// Close the sheet only after its hide animation has finished
@OptIn(ExperimentalMaterial3Api::class)
fun launchSheetHide(scope: CoroutineScope, sheetState: SheetState, onEvent: (ReturnDetailContract.Event) -> Unit): Any =
    scope.launch { sheetState.hide() }.invokeOnCompletion(ScreenCallbackRouter(onEvent, 11) as (Throwable?) -> Unit)

/**
 * Sends ShowAdd(false) whatever cause is, including null after a normal finish, so the flag is
 * cleared even when the hide job was cancelled.
 */
fun hideAddSheetOnError(onEvent: (ReturnDetailContract.Event) -> Unit, cause: Throwable?): Any =
    onEvent(ReturnDetailContract.Event.ShowAdd(false))

/**
 * Marks a row for deletion; the confirmation dialog above appears as soon as state holds it.
 */
fun selectForDelete(onEvent: (ReturnDetailContract.Event) -> Unit, row: ReturnDetailRow): Any =
    onEvent(ReturnDetailContract.Event.OnSelectForDelete(row))

/**
 * Asks for going back as an event; the actual navigateUp happens only when the NavBack effect
 * arrives.
 */
fun navBack(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.OnNavBack)

/**
 * Sends OnAdd, which differs from showAddSheet below that sets the sheet flag directly.
 */
fun onAddClicked(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.OnAdd)

/**
 * Starts a barcode scan through an event.
 */
fun onScanBarcode(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.OnScanBarcode)

/**
 * Sends the same OnScanBarcode event as onScanBarcode, giving a second entry point with identical
 * effect.
 */
fun onScanBarcodeAction(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.OnScanBarcode)

/**
 * Opens the status list by setting its flag to true.
 */
fun showStatusList(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.OnShowStatusList(true))

/**
 * Opens the date picker, which only shows while the add sheet is also open.
 */
fun showDatePicker(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.ShowDatePicker(true))

/**
 * Passes the whole TextFieldValue, selection included, to state.
 */
fun changeBarcode(onEvent: (ReturnDetailContract.Event) -> Unit, value: TextFieldValue): Any =
    onEvent(ReturnDetailContract.Event.ChangeBarcode(value))

/**
 * Same as changeBarcode for the quantity field.
 */
fun changeQuantity(onEvent: (ReturnDetailContract.Event) -> Unit, value: TextFieldValue): Any =
    onEvent(ReturnDetailContract.Event.ChangeQuantity(value))

/**
 * Sends both the stored date and the text to display with it as one event, so they are never out
 * of step.
 */
fun selectExpireDate(onEvent: (ReturnDetailContract.Event) -> Unit, date: String, showDate: String): Any =
    onEvent(ReturnDetailContract.Event.OnSelectExpireDate(date, showDate))

/**
 * Sends a batch change with the full TextFieldValue.
 */
fun changeBatch(onEvent: (ReturnDetailContract.Event) -> Unit, value: TextFieldValue): Any =
    onEvent(ReturnDetailContract.Event.ChangeBatch(value))

/**
 * Stores the chosen status, which the Save button requires.
 */
fun selectStatus(onEvent: (ReturnDetailContract.Event) -> Unit, status: ProductStatusRow): Any =
    onEvent(ReturnDetailContract.Event.OnSelectStatus(status))

/**
 * Stores the chosen product; its expired flag controls whether the date field is shown.
 */
fun selectProduct(onEvent: (ReturnDetailContract.Event) -> Unit, product: Product): Any =
    onEvent(ReturnDetailContract.Event.OnSelectProduct(product))

/**
 * Sends the chosen SortItem for the ViewModel to apply.
 */
fun changeSort(onEvent: (ReturnDetailContract.Event) -> Unit, sort: SortItem): Any =
    onEvent(ReturnDetailContract.Event.OnSortChange(sort))

// The actions of ReturnDetailActionProvider: each sends its event and returns Unit to Java.
fun clearExpireDate(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.OnSelectExpireDate("", ""))

/**
 * Clears showAdd at once, without waiting for the sheet animation.
 */
fun hideAddSheet(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.ShowAdd(false))

/**
 * Closes only the date picker; the add sheet stays open.
 */
fun hideDatePicker(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.ShowDatePicker(false))

/**
 * Closes only the status list.
 */
fun hideStatusList(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.OnShowStatusList(false))

/**
 * Opens the sort sheet.
 */
fun showSortList(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.ShowSortList(true))

/**
 * Closes only the product list.
 */
fun hideProductList(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.OnShowProductList(false))

/**
 * Dismisses the error shown by the scaffold.
 */
fun closeError(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.CloseError)

/**
 * Dismisses the toast shown by the scaffold.
 */
fun closeToast(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.CloseToast)

/**
 * Sent when the scaffold asks for a refresh.
 */
fun onRefresh(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.OnRefresh)

/**
 * Clearing the selection with null removes the confirmation dialog.
 */
fun clearSelectedForDelete(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.OnSelectForDelete(null))

/**
 * Confirms deletion of the row held in selectedForDelete.
 */
fun confirmDelete(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.OnConfirmDelete)

/**
 * Closes the sort sheet.
 */
fun hideSortList(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.ShowSortList(false))

/**
 * Sent when the list reaches its end.
 */
fun onReachEnd(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.OnReachEnd)

/**
 * Sets the add sheet flag to true directly.
 */
fun showAddSheet(onEvent: (ReturnDetailContract.Event) -> Unit): Any = onEvent(ReturnDetailContract.Event.ShowAdd(true))

// The callbacks of the screen that do nothing (ScreenFactory routes to these)
fun noopItem(): Any = Unit

/**
 * Does nothing and returns Unit as Any.
 */
fun doNothingAction(): Any = Unit

/**
 * Another no-op with the same shape as doNothingAction.
 */
fun doNothing(): Any = Unit

// The content's default handlers, for previews: they do nothing
fun handleEvent(event: ReturnDetailContract.Event): Any = Unit

// Kotlin name apart from ReturnScreen.kt's onSearchChange, same package
@JvmName("onSearchChange")
fun detailSearchChange(value: TextFieldValue): Any = Unit

/**
 * Ignores the value and returns Unit, so quantity typed through this handler never reaches any
 * state.
 */
fun onQuantityChange(value: TextFieldValue): Any = Unit
