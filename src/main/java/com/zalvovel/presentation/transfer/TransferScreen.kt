/*
 * Renders the stock transfer screen in Compose: an Inventory tab of stock rows that can be tapped
 * to open a change sheet, and another tab of transfers filtered by text and day. TransferScreen
 * hands the view model's state and setEvent to TransferWaybillContent and listens for its
 * navigation effect. Input flows one way, as Event values passed to onEvent, and the composables
 * here never change the screen state themselves; they only redraw from the state they are given.
 * Which sheets and dialogs appear is decided on each composition from flags in that state, such as
 * showSheet, showSortList, showStatusList, showLocationList, showDatePicker and confirmMessage.
 * Most of the small top-level functions at the end forward one callback to one Event.
 */
package com.zalvovel.presentation.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.transfer.models.ProductStatusRow
import com.zalvovel.data.transfer.models.TransferRow
import com.zalvovel.data.transfer.models.WarehouseLocationRow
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
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TitleView
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.cycle_count.ScreenContentRouter
import com.zalvovel.presentation.picking.PickingNavigationSupplier
import com.zalvovel.presentation.rs.RsScreenIntProvider
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher
import com.zalvovel.presentation.shipping.ShippingScreenFunction0
import com.zalvovel.presentation.shipping.ShippingScreenFunction1
import com.zalvovel.presentation.shipping.ShippingScreenNoArgLambda
import com.zalvovel.presentation.transfer.contracts.TransferContract.Effect
import com.zalvovel.presentation.transfer.contracts.TransferContract.Event
import com.zalvovel.presentation.transfer.contracts.TransferContract.TransferTab
import com.zalvovel.presentation.transfer.viewmodels.TransferViewModel
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.PrimaryContainer
import com.zalvovel.ui.theme.PrimaryDark
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import com.zalvovel.presentation.transfer.contracts.TransferContract.State as TransferState

/**
 * Entry composable for the screen, with the view model supplied by Koin unless a caller passes one
 * in.
 */
@Composable
fun TransferScreen(navigator: DestinationsNavigator, viewModel: TransferViewModel = koinViewModel()) {
    // The key is a constant string, so collection starts once when the screen enters composition,
    // keeps running across recompositions and is cancelled only when the screen leaves.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                // The when has a single branch; NavBack pops this destination with navigateUp.
                Effect.NavBack -> navigator.navigateUp()
            }
        }
    }
    // Passing setEvent as a function reference means every Event raised anywhere below reaches the
    // view model.
    TransferWaybillContent(viewModel.state, viewModel::setEvent)
}

/**
 * Draws the scaffold first, then each sheet or dialog whose flag in state is on; every flag is
 * read afresh on each recomposition, so a sheet disappears as soon as its flag turns off.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferWaybillContent(state: TransferState = ShippingScreenNoArgLambda(4).invoke() as TransferState, onEvent: (Event) -> Unit = ScreenCallbackDispatcher(10) as (Event) -> Unit) {
    // Hoisted here so that the list below and the row count read one shared scroll state.
    val listState = rememberLazyListState()
    // derivedStateOf over a provider built from listState lets readers of rowCount recompose only
    // when its result changes, not on every scroll frame; remember keeps that one derived state
    // for the life of this composition.
    val rowCount = remember { derivedStateOf(RsScreenIntProvider(listState, 2) as () -> Int) }

    // A Unit key runs the fetch once each time this content enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { onEvent(Event.FetchData) }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.errorMessage,
        onCloseError = ShippingScreenFunction0(onEvent, 21) as () -> Unit,
        toast = state.successMessage,
        onCloseToast = ShippingScreenFunction0(onEvent, 22) as () -> Unit,
        onRefresh = ShippingScreenFunction0(onEvent, 19) as () -> Unit
    ) {
        transferItemContent(rowCount, state, onEvent, listState)
    }

    // Both checks are needed: the sheet content relies on a selected row, so a true showSheet with
    // no selection shows nothing.
    if (state.showSheet && state.selectedRow != null) {
        // With skipPartiallyExpanded the sheet is either fully open or hidden. Created inside the
        // if, this state and scope are dropped when the sheet leaves composition, so each opening
        // starts fresh.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        // Dismissing by swipe or outside tap sends OnSelectRow(null) instead of touching
        // sheetState directly.
        ModalBottomSheet(
            onDismissRequest = { onEvent(Event.OnSelectRow(null)) },
            sheetState = sheetState,
            containerColor = Color.White,
            content = ScreenContentRouter(state, onEvent, scope, sheetState, 6) as @Composable ColumnScope.() -> Unit
        )
    }

    // Shown whenever confirmMessage is non-null; isChangeStatusLoading drives the dialog's loading
    // indicator while the change is running.
    state.confirmMessage?.let { message ->
        ConfirmDialog(
            onDismiss = { onEvent(Event.OnDismissConfirm) },
            title = "Change Status",
            message = message,
            color = Primary,
            loading = state.isChangeStatusLoading,
            onConfirm = { onEvent(Event.OnConfirmChange) }
        )
    }

    // Composed only while showSortList is true, with the current sort passed so the sheet can mark
    // it.
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = ShippingScreenFunction0(onEvent, 24) as () -> Unit,
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = ShippingScreenFunction1(onEvent, 14) as (SortItem) -> Unit
        )
    }

    // ListSheet is always composed and its visibility comes from isVisible, unlike the sort sheet,
    // which is added and removed with an if.
    ListSheet(
        isVisible = state.showStatusList,
        title = "Product Status",
        onDismiss = ShippingScreenFunction0(onEvent, 26) as () -> Unit,
        list = state.productStatuses,
        selectedItem = state.selectedStatus,
        onSelect = ShippingScreenFunction1(onEvent, 12) as (ProductStatusRow) -> Unit
    )

    // The highlighted location is found by matching codes against the typed text: toLocation
    // "A-01" selects the location whose locationCode is "A-01"; no match or an empty list gives
    // null, so nothing is marked.
    ListSheet(
        isVisible = state.showLocationList,
        title = "Location",
        onDismiss = ShippingScreenFunction0(onEvent, 28) as () -> Unit,
        list = state.locations,
        selectedItem = state.locations.firstOrNull { it.locationCode == state.toLocation.text },
        showSearch = true,
        onSelect = ShippingScreenFunction1(onEvent, 13) as (WarehouseLocationRow) -> Unit
    )

    // ifEmpty turns a blank stored date into null, so the picker then opens without a preselected
    // day.
    if (state.showDatePicker) {
        DatePickerDialog(
            onDismiss = { onEvent(Event.OnDismissDatePicker) },
            selectedDate = state.date.ifEmpty { null },
            onSelect = { date, dateText -> onDatePicked(onEvent, date, dateText) }
        )
    }
}

/** The bar, the tabs, the selected tab's filters and its rows, with the row count at the bottom. */
@Composable
fun transferItemContent(rowCount: State<Int>, state: TransferState, onEvent: (Event) -> Unit, listState: LazyListState): Any {
    // The Box lets RowCountView sit over the bottom of the column instead of taking a place in its
    // layout.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.mdp)
        ) {
            TopBar(
                title = "Transfer",
                onBack = ShippingScreenFunction0(onEvent, 18) as () -> Unit,
                subtitle = state.warehouse?.name ?: "",
                icon = R.drawable.vuesax_linear_sort,
                action = ShippingScreenFunction0(onEvent, 23) as () -> Unit
            )
            Spacer(Modifier.height(10.mdp))
            // clip comes before background so the tinted strip is drawn with rounded corners.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.mdp))
                    .background(Primary.copy(alpha = 0.2f))
            ) {
                // Each TransferTab entry gets weight 1f, so all tabs share the width equally; the
                // selected one is filled with Primary and its label turns white.
                TransferTab.entries.forEach { tab ->
                    val selected = tab == state.selectedTab
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(8.mdp))
                            .background(if (selected) Primary else Color.Transparent)
                            .clickable(onClick = PickingNavigationSupplier(onEvent, 18, tab) as () -> Unit)
                            .padding(vertical = 10.mdp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The label is the enum constant's name exactly as declared.
                        MyText(text = tab.name, color = if (selected) Color.White else PrimaryDark, fontSize = 15.sp)
                    }
                }
            }
            Spacer(Modifier.height(10.mdp))
            // The ordinal is passed, and transferContent compares it with
            // TransferTab.Inventory.ordinal to pick which filters to show.
            transferContent(state, onEvent, state.selectedTab.ordinal)
            Spacer(Modifier.height(10.mdp))
            // Uses the same listState as rowCount, so the count follows this list's scrolling.
            MyLazyColumn(
                modifier = Modifier.fillMaxSize(),
                items = state.transferList,
                itemContent = { index, row -> transferItem(state, onEvent, index, row) },
                state = listState,
                spacing = 10.mdp,
                onReachEnd = ShippingScreenFunction0(onEvent, 20) as () -> Unit
            )
        }
        // The count is the rows loaded so far, while the total comes from the total for the
        // selected tab: inventoryTotal on Inventory, transferTotal on any other tab.
        RowCountView(
            modifier = Modifier.align(Alignment.BottomCenter),
            first = rowCount.value,
            count = state.transferList.size,
            last = if (state.selectedTab == TransferTab.Inventory) state.inventoryTotal else state.transferTotal
        )
    }
    // Returns Unit typed as Any; callers in this document ignore the value.
    return Unit
}

/** The filters of the tab at tabIndex: product and location for the stock, text and day for the changes. */
@Composable
fun transferContent(state: TransferState, onEvent: (Event) -> Unit, tabIndex: Int): Any {
    Row(horizontalArrangement = Arrangement.spacedBy(10.mdp)) {
        // Inventory shows product and location filters, both with a scanner; every other tab shows
        // a text search and a date field.
        if (tabIndex == TransferTab.Inventory.ordinal) {
            InputTextField(
                value = state.keyword,
                onValueChange = ShippingScreenFunction1(onEvent, 5) as (TextFieldValue) -> Unit,
                modifier = Modifier.weight(1f),
                placeholder = "Product",
                leadingIcon = R.drawable.search,
                allowNonDigits = true,
                hideKeyboard = state.lockKeyboard,
                showScanner = true
            )
            InputTextField(
                value = state.locationFilter,
                onValueChange = ShippingScreenFunction1(onEvent, 6) as (TextFieldValue) -> Unit,
                modifier = Modifier.weight(1f),
                placeholder = "Location",
                leadingIcon = R.drawable.location,
                allowNonDigits = true,
                hideKeyboard = state.lockKeyboard,
                showScanner = true
            )
        } else {
            // The transfer search has no scanner and keeps its text in transferKeyword, separate
            // from the inventory keyword.
            InputTextField(
                value = state.transferKeyword,
                onValueChange = ShippingScreenFunction1(onEvent, 15) as (TextFieldValue) -> Unit,
                modifier = Modifier.weight(1f),
                placeholder = "Search",
                leadingIcon = R.drawable.search,
                allowNonDigits = true,
                hideKeyboard = state.lockKeyboard
            )
            // Read-only with a no-op onValueChange; the text comes only from state.dateText, and a
            // click sends OnShowDatePicker to choose a day.
            InputTextField(
                value = TextFieldValue(state.dateText),
                onValueChange = {},
                modifier = Modifier.weight(1f),
                onClick = { onEvent(Event.OnShowDatePicker) },
                placeholder = "Date",
                leadingIcon = R.drawable.vuesax_linear_calendar_2,
                readOnly = true
            )
        }
    }
    return Unit
}

@Composable
fun transferItem(state: TransferState, onEvent: (Event) -> Unit, index: Int, row: TransferRow): Any {
    // Rows get a click handler only on the Inventory tab; on any other tab null is passed, so
    // transferRow adds no clickable. Selection is checked with ==, comparing the row to
    // selectedRow.
    transferRow(row, row == state.selectedRow, if (state.selectedTab == TransferTab.Inventory) (PickingNavigationSupplier(onEvent, 17, row) as () -> Unit) else null)
    return Unit
}

/** A stock row (tap: change it), or a change from one location and status to the others. */
@Composable
fun transferRow(row: TransferRow, selected: Boolean, onClick: (() -> Unit)?) {
    // Modifier order matters: clip before background and border rounds both, and clickable before
    // padding makes the whole card, padding included, the touch target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.mdp))
            .background(if (selected) PrimaryContainer else Color.White)
            .border(1.mdp, if (selected) Primary else Gray3, RoundedCornerShape(6.mdp))
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
            .padding(10.mdp)
    ) {
        // listOfNotNull skips missing parts: code "P1" and name "Bolt" give "P1 - Bolt", a name
        // alone gives "Bolt", and both null give an empty string.
        DetailCard("Product", listOfNotNull(row.productCode, row.productName).joinToString(" - "), icon = R.drawable.box)
        Spacer(Modifier.height(5.mdp))
        Row {
            DetailCard("Location", row.locationCode ?: "", Modifier.weight(1f), icon = R.drawable.location)
            DetailCard("Status", row.quiddityTypeTitle ?: "", Modifier.weight(1f), icon = R.drawable.status)
            DetailCard("Quantity", row.quantity.removeZeroDecimal(), Modifier.weight(1f), icon = R.drawable.vuesax_outline_box_tick)
        }
        // The destination line appears when either target field is set, and a missing one is shown
        // as empty text.
        if (row.toQuiddityTypeTitle != null || row.toLocationCode != null) {
            Spacer(Modifier.height(5.mdp))
            Row {
                DetailCard("To Location", row.toLocationCode ?: "", Modifier.weight(1f), icon = R.drawable.direct)
                DetailCard("To Status", row.toQuiddityTypeTitle ?: "", Modifier.weight(1f), icon = R.drawable.status)
                DetailCard("Date", row.date ?: "", Modifier.weight(1f), icon = R.drawable.vuesax_linear_calendar_2)
            }
        }
    }
}

/** The change sheet of the selected stock row. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun transferScreen(state: TransferState, onEvent: (Event) -> Unit, scope: CoroutineScope, sheetState: SheetState, column: ColumnScope): Any {
    // Returns early and draws nothing when no row is selected, although the caller already checks
    // for this.
    val row = state.selectedRow ?: return Unit
    // windowInsetsPadding(WindowInsets.ime) comes before verticalScroll so the scrolling area
    // shrinks above the keyboard, and the bottom padding sits inside the scroll so the last
    // buttons can scroll clear of the edge.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.mdp)
            .windowInsetsPadding(WindowInsets.ime)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 24.mdp)
    ) {
        MyText(text = "Change Status", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(10.mdp))
        transferRow(row, false, null)
        TitleView(title = "New Status")
        // Read-only; its text mirrors the chosen status, and edits come only through the click
        // handler.
        InputTextField(
            value = TextFieldValue(state.selectedStatus?.quiddityTypeTitle ?: ""),
            onValueChange = {},
            onClick = ShippingScreenFunction0(onEvent, 25) as () -> Unit,
            placeholder = "Select",
            leadingIcon = R.drawable.status,
            readOnly = true
        )
        TitleView(title = "Quantity")
        // The Decimal keyboard only suggests digits; allowNonDigits is true, so the field does not
        // reject other characters itself.
        InputTextField(
            value = state.quantity,
            onValueChange = ShippingScreenFunction1(onEvent, 8) as (TextFieldValue) -> Unit,
            leadingIcon = R.drawable.vuesax_linear_box,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            allowNonDigits = true
        )
        TitleView(title = "To Location", bold = false)
        // The placeholder shows the row's current location, so an empty field still shows where
        // the stock is now.
        InputTextField(
            value = state.toLocation,
            onValueChange = ShippingScreenFunction1(onEvent, 9) as (TextFieldValue) -> Unit,
            placeholder = row.locationCode ?: "",
            leadingIcon = R.drawable.location,
            onLeadingIconClick = ShippingScreenFunction0(onEvent, 27) as () -> Unit,
            allowNonDigits = true,
            hideKeyboard = state.lockKeyboard,
            showScanner = true
        )
        TitleView(title = "Reference No", bold = false)
        InputTextField(
            value = state.referenceNumber,
            onValueChange = ShippingScreenFunction1(onEvent, 10) as (TextFieldValue) -> Unit,
            leadingIcon = R.drawable.hashtag,
            allowNonDigits = true
        )
        TitleView(title = "Description", bold = false)
        InputTextField(
            value = state.description,
            onValueChange = ShippingScreenFunction1(onEvent, 11) as (TextFieldValue) -> Unit,
            leadingIcon = R.drawable.note,
            allowNonDigits = true,
            isMultiline = true
        )
        Spacer(Modifier.size(15.mdp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.mdp)) {
            // The cancel handler is built from scope, sheetState and onEvent, the same values the
            // sheet was opened with.
            MyButton(
                modifier = Modifier.weight(1f),
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 27) as () -> Unit
            )
            // Change goes through a handler built from onEvent alone; the sheet's scope and
            // sheetState are not passed to it.
            MyButton(modifier = Modifier.weight(1f), text = "Change", onClick = ShippingScreenFunction0(onEvent, 29) as () -> Unit)
        }
    }
    return Unit
}

/** Hides the sheet with its animation, then closes it in the state (also if the hide is cut short). */
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThenConfirm(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { sheetState.hide() }.invokeOnCompletion(ShippingScreenFunction1(onEvent, 7) as (Throwable?) -> Unit)

/**
 * cause is ignored; the function always sends OnSelectRow(null) to clear the selection.
 */
fun errorLambda(onEvent: (Event) -> Unit, cause: Throwable?): Any = onEvent(Event.OnSelectRow(null))

/** The index of the first row shown. */
fun `TransferWaybillContent$lambda$3$lambda$1`(listState: LazyListState): Int =
    listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0

/**
 * Builds a TransferState with all default values.
 */
fun initialTransferState(): Any = TransferState()

/**
 * Sends the tapped tab as OnSelectTab.
 */
fun onSelectTransferTab(onEvent: (Event) -> Unit, tab: TransferTab): Any = onEvent(Event.OnSelectTab(tab))

/**
 * Sends the same event that the sheet's dismissal sends with null, but here it carries the tapped
 * row.
 */
fun onTransferRowClick(onEvent: (Event) -> Unit, row: TransferRow): Any = onEvent(Event.OnSelectRow(row))

/** The picked day as yyyy-MM-dd for the server and dd/MM/yyyy for the field. */
fun onDatePicked(onEvent: (Event) -> Unit, date: String, dateText: String): Any = onEvent(Event.OnDateChange(dateText, date))

/**
 * These value functions pass the whole TextFieldValue, cursor and selection included, not just its
 * text; this one updates the inventory product keyword.
 */
fun valueLambda0(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnKeywordChange(value))

/**
 * Feeds the inventory location filter field.
 */
fun valueLambda1(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnLocationFilterChange(value))

/**
 * Feeds the quantity field of the change sheet.
 */
fun valueLambda2(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnQuantityChange(value))

/**
 * Feeds the typed target location; the location list also reads this text to find the highlighted
 * row.
 */
fun valueLambda3(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnToLocationChange(value))

/**
 * Feeds the reference number field of the change sheet.
 */
fun valueLambda4(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnReferenceNumberChange(value))

/**
 * Feeds the multiline description field of the change sheet.
 */
fun valueLambda5(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnDescriptionChange(value))

/**
 * Feeds the search field shown on the tabs other than Inventory.
 */
fun valueLambda6(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnTransferKeywordChange(value))

/**
 * Sends the status picked from the Product Status list.
 */
fun productStatusLambda(onEvent: (Event) -> Unit, status: ProductStatusRow): Any = onEvent(Event.OnSelectStatus(status))

/**
 * Sends the location picked from the Location list.
 */
fun warehouseLocationLambda(onEvent: (Event) -> Unit, location: WarehouseLocationRow): Any = onEvent(Event.OnSelectLocation(location))

/**
 * Sends the sort option picked from the sort sheet.
 */
fun sortItemLambda(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

/**
 * Asks the view model to go back; TransferScreen performs the navigation when the NavBack effect
 * arrives.
 */
fun eventLambda0(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

/**
 * Sends OnRefresh.
 */
fun eventLambda1(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/**
 * Sends OnReachEnd.
 */
fun eventLambda2(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

/**
 * Sends CloseError.
 */
fun eventLambda3(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

/**
 * Sends CloseSuccess.
 */
fun eventLambda4(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseSuccess)

/**
 * Sends OnShowSortList.
 */
fun eventLambda5(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList)

/**
 * Sends OnDismissSortList.
 */
fun eventLambda6(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDismissSortList)

/**
 * Sends OnShowStatusList.
 */
fun eventLambda7(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowStatusList)

/**
 * Sends OnDismissStatusList.
 */
fun eventLambda8(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDismissStatusList)

/**
 * Sends OnShowLocationList.
 */
fun eventLambda9(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowLocationList)

/**
 * Sends OnDismissLocationList.
 */
fun eventLambda10(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDismissLocationList)

/**
 * Sends OnChangeStatus.
 */
fun eventLambda11(onEvent: (Event) -> Unit): Any = onEvent(Event.OnChangeStatus)

/** The default event handler, for previews: does nothing. */
fun handleEvent(event: Event): Any = Unit
