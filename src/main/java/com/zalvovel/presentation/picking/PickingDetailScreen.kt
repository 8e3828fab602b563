/*
 * Shows one store's picking rows and the three sheets that act on a row (pick, modify, waste),
 * turning each user action into an Event for the view model. PickingDetailScreen gets the view
 * model from Koin, collects its one-shot effects for navigation, and hands the state and setEvent
 * to PickingDetailContent. The content is drawn from State alone. Which row sheet is composed
 * depends on whether selectedItem, modifyItem or wasteItem is set, and the sort and waste-type
 * lists show according to their flags. The small top-level functions each turn one callback into
 * one Event. The hide-then functions animate a sheet closed before sending the event that clears
 * its row.
 */
package com.zalvovel.presentation.picking

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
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
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.checking.models.WasteTypeRow
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.picking.models.PickingListGroupedRow
import com.zalvovel.data.picking.models.PickingListRow
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.DetailCard
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.ListSheet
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
import com.zalvovel.presentation.picking.contracts.PickingDetailContract.Event
import com.zalvovel.presentation.picking.contracts.PickingDetailContract.State
import com.zalvovel.presentation.picking.viewModels.PickingDetailViewModel
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * pickRow goes to the view model's Koin definition through parametersOf, so the view model is
 * built for this store's grouped row.
 */
@Composable
fun PickingDetailScreen(
    navigator: DestinationsNavigator,
    pickRow: PickingListGroupedRow,
    viewModel: PickingDetailViewModel = koinViewModel(parameters = { parametersOf(pickRow) })
) {
    // The constant key starts the collector once when the screen enters composition, and
    // recomposition does not restart it. It is cancelled when the screen leaves composition.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect(PickingDetailEffectCollector(navigator))
    }
    // setEvent, passed as a method reference, is the only way events reach the view model from the
    // content.
    PickingDetailContent(viewModel.state, viewModel::setEvent)
}

/**
 * One store's rows to pick. A row opens the pick sheet; its buttons open the modify and waste
 * sheets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickingDetailContent(state: State = State(), onEvent: (Event) -> Unit = handler(PickingEventHandler(3))) {
    // Remembered so the same requester stays attached to the search input across recompositions
    // and can be focused from the launched effect.
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // derivedStateOf passes on only changes of the first visible index, not every scroll offset.
    // For example, scrolling within item 0 keeps the value at 0 and causes no extra recomposition.
    // An empty list also yields 0.
    val firstIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // Each time the screen enters composition the rows load afresh
    LaunchedEffect(Unit) {
        // The search input takes focus before any row sheet can open, so scanned input goes to the
        // search first.
        searchRequester.requestFocus()
        // onConfirmDetail sends Event.FetchData.
        onConfirmDetail(onEvent)
    }

    // Loading, error and toast are read straight from State. Their close and refresh callbacks are
    // built by action around a supplier holding onEvent and a selector.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = action(PickingDetailSupplier2(onEvent, 0)),
        toast = state.toast,
        onCloseToast = action(PickingDetailSupplier2(onEvent, 4)),
        onRefresh = action(PickingDetailSupplier2(onEvent, 3))
    ) {
        // The centre and bottom-end boxes come after the column in this Box, so they are drawn
        // over the list.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                // A state with no warehouse shows an empty subtitle.
                TopBar(
                    title = "Picking",
                    onBack = action(PickingDetailSupplier2(onEvent, 5)),
                    subtitle = state.warehouse?.name ?: ""
                )
                Spacer(Modifier.height(10.mdp))
                // firstIndex is passed so the slot above the search field can react to how far the
                // list is scrolled.
                PickingDetailIntLambda(state, onEvent, firstIndex, 0).invoke(currentComposer, 0)
                // The search spinner shows only while loadingState is SEARCHING. lockKeyboard
                // keeps the soft keyboard hidden, for example while a scanner is used.
                SearchInput(
                    onSearch = handler(ScreenEventHandler(onEvent, 7)),
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = action(PickingDetailSupplier2(onEvent, 2)),
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )
                Spacer(Modifier.height(15.mdp))
                // listState is the same state firstIndex derives from, so scrolling this list
                // drives the header and the row counter. Each row is drawn by pickingDetailItem.
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.pickings,
                    itemContent = { index, row -> pickingDetailItem(state, onEvent, index, row) },
                    state = listState,
                    contentPadding = 100.mdp,
                    spacing = 7.mdp,
                    onReachEnd = action(PickingDetailSupplier2(onEvent, 6))
                )
            }
            Box(modifier = Modifier.align(Alignment.Center)) {
                PickingDetailIntLambda(state, onEvent, firstIndex, 2).invoke(currentComposer, 0)
            }
            Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                PickingDetailIntLambda(state, onEvent, firstIndex, 1).invoke(currentComposer, 0)
            }
        }
    }

    // The sort sheet is in composition only while showSortList is true, so closing it removes it
    // instead of hiding it.
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = action(PickingDetailSupplier2(onEvent, 1)),
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = handler(ScreenEventHandler(onEvent, 10))
        )
    }

    // Each sheet is composed only while its row is chosen, so it opens afresh for each row.
    if (state.selectedItem != null) {
        // skipPartiallyExpanded opens the sheet at full height rather than half height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // This scope belongs to this branch. The cancel button uses it to run the hide animation
        // before the event that clears the row.
        val scope = rememberCoroutineScope()
        // The location field's Done action moves focus to the barcode field through
        // barcodeRequester, so both requesters must live here and not inside the sheet body.
        val locationRequester = remember { FocusRequester() }
        val barcodeRequester = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = action(PickingDetailSupplier(onEvent, state, 1)),
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            // The sheet's ColumnScope is passed on as this.
            pickingDetailSheetContent(state, onEvent, locationRequester, barcodeRequester, scope, sheetState, this)
        }
    }
    // Each sheet depends on its own state field. If two of the fields were set at once, both
    // sheets would be composed.
    if (state.modifyItem != null) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val requester = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = action(PickingDetailSupplier(onEvent, state, 1)),
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            PickingDetailSlotContent(state, onEvent, requester, scope, sheetState, 0).invoke(this, currentComposer, 0)
        }
    }
    if (state.wasteItem != null) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val requester = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = action(PickingDetailSupplier(onEvent, state, 1)),
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            PickingDetailSlotContent(state, onEvent, requester, scope, sheetState, 1).invoke(this, currentComposer, 0)
        }
    }
    // Unlike the row sheets, ListSheet stays in composition, and its isVisible flag decides
    // whether it shows.
    ListSheet(
        isVisible = state.showWasteTypes,
        title = "Waste Type",
        onDismiss = action(PickingDetailSupplier2(onEvent, 7)),
        list = state.wasteTypes,
        selectedItem = state.wasteType,
        onSelect = handler(ScreenEventHandler(onEvent, 13))
    )
}

/** One row: product, location and reference, what is left and what was picked. */
@Composable
fun PickingDetailRow(
    row: PickingListRow,
    isWeight: Boolean,
    hasModify: Boolean,
    onPick: () -> Unit = action(ScreenSupplier(5)),
    onModify: () -> Unit = action(ScreenSupplier(6)),
    onWaste: () -> Unit = action(ScreenSupplier(7)),
    modifier: Modifier = Modifier
) {
    // The leading space puts the unit after the number, as in "3 kg". Rows not weighed get no
    // suffix.
    val unit = if (isWeight) " kg" else ""
    Column(modifier = modifier) {
        // Left comes from PickingDetailViewModel.remaining(row) and not from a row field. A null
        // picked quantity reads "0".
        BaseListItem(
            onClick = onPick,
            model1 = BaseListItemModel("Product Name", row.productName ?: "", R.drawable.vuesax_outline_3d_cube_scan),
            model2 = BaseListItemModel("Product Code", row.productCode ?: "", R.drawable.barcode),
            model3 = BaseListItemModel("Location", row.locationCode ?: "", R.drawable.location),
            model4 = BaseListItemModel("Reference Number", row.referenceNumber ?: "", R.drawable.note),
            quantity = PickingDetailViewModel.remaining(row).removeZeroDecimal() + unit,
            quantityTitle = "Left",
            secondQuantity = (row.pickedQuantity?.removeZeroDecimal() ?: "0") + unit,
            secondQuantityTitle = "Picked",
            secondQuantityIcon = R.drawable.edit,
            // The picked quantity is changed from its cell when the user may modify picks.
            onActionClick = if (hasModify) onModify else null,
            extraContent = {
                MyButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onWaste,
                    text = "Waste",
                    colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5)
                )
            }
        )
    }
}

@Composable
fun pickingDetailItem(state: State, onEvent: (Event) -> Unit, index: Int, row: PickingListRow): Any {
    // isWeight is compared with true, so a null flag counts as not weighed.
    PickingDetailRow(
        row = row,
        isWeight = row.isWeight == true,
        hasModify = state.hasModify,
        onPick = action(PickingDetailRowSupplier(onEvent, row, 0)),
        onModify = action(PickingDetailRowSupplier(onEvent, row, 2)),
        onWaste = action(PickingDetailRowSupplier(onEvent, row, 1))
    )
    // The Unit is returned as Any, like the other row and slot functions here.
    return Unit
}

/** The store above the list; it folds away once the list is scrolled. */
@Composable
fun renderDetailIndex(state: State, onEvent: (Event) -> Unit, index: Int): Any {
    // Visible only while index is 0, so the store cards fold away as soon as the first row scrolls
    // out of view and come back when it returns.
    AnimatedVisibility(visible = index == 0) {
        Column {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Without pickRow, both cards show empty text.
                DetailCard("Store", state.pickRow?.customerName ?: "", Modifier.weight(1f), icon = R.drawable.user)
                Spacer(Modifier.width(5.mdp))
                DetailCard("Store Code", state.pickRow?.customerCode ?: "", Modifier.weight(1f), icon = R.drawable.user_square)
            }
            Spacer(Modifier.height(10.mdp))
        }
    }
    return Unit
}

@Composable
fun renderDetailIndexFooter(state: State, onEvent: (Event) -> Unit, index: Int): Any {
    // index is the first visible row. The counter also gets the number of rows loaded and the
    // total, for example 20 loaded out of a total of 57.
    RowCountView(Modifier, index, state.pickings.size, state.total)
    return Unit
}

/** A searched keyword that matches no row says so. */
@Composable
fun renderDetailIndexEmpty(state: State, onEvent: (Event) -> Unit, index: Int): Any {
    // All three must hold. An empty list with no keyword, or one still loading or searching, shows
    // nothing. For example, keyword "abc" with no rows and loadingState SEARCHING stays blank
    // until loading returns to NONE.
    if (state.pickings.isEmpty() && state.keyword.isNotEmpty() && state.loadingState == Loading.NONE) {
        MyText("No row matches \"${state.keyword}\"", color = Gray5)
    }
    return Unit
}

/** The pick sheet: scan the location and the product, and the quantity when picking by quantity. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pickingDetailSheetContent(
    state: State,
    onEvent: (Event) -> Unit,
    locationRequester: FocusRequester,
    barcodeRequester: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // With no row selected, the sheet body draws nothing.
    val item = state.selectedItem ?: return Unit
    // No leading space here, because the Left card below joins the number and the unit with a
    // space.
    val unit = if (item.isWeight == true) "kg" else ""
    SheetColumn {
        MyText(text = "Picking", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(10.mdp))
        DetailCard("Product Name", item.productName ?: "", icon = R.drawable.vuesax_outline_3d_cube_scan)
        Spacer(Modifier.height(5.mdp))
        Row(modifier = Modifier.fillMaxWidth()) {
            DetailCard("Location", item.locationCode ?: "", Modifier.weight(1f), icon = R.drawable.location)
            Spacer(Modifier.width(5.mdp))
            DetailCard(
                "Left", PickingDetailViewModel.remaining(item).removeZeroDecimal() + " " + unit,
                Modifier.weight(1f), icon = R.drawable.vuesax_linear_box
            )
        }
        TitleView(title = "Location")
        // Done on the location field moves focus to the product field through updateState. The
        // product field has no Done action.
        InputTextField(
            value = state.location,
            onValueChange = handler(ScreenEventHandler(onEvent, 12)),
            onDone = { updateState(barcodeRequester) },
            leadingIcon = R.drawable.location,
            allowNonDigits = true,
            hideKeyboard = state.lockKeyboard,
            focusRequester = locationRequester
        )
        TitleView(title = "Product")
        InputTextField(
            value = state.barcode,
            onValueChange = handler(ScreenEventHandler(onEvent, 15)),
            leadingIcon = R.drawable.barcode,
            allowNonDigits = true,
            hideKeyboard = state.lockKeyboard,
            focusRequester = barcodeRequester
        )
        // The quantity field shows only when picking by quantity. Otherwise the sheet asks for
        // location and product alone.
        if (state.isPickByQuantity) {
            TitleView(title = "Quantity")
            // The pick sheet and the modify sheet both edit state.quantity through the same kind
            // of handler.
            QuantityField(state.quantity, unit, handler(ScreenEventHandler(onEvent, 11)))
        }
        // The cancel handler is a CheckingScreenDispatcher used as a no-argument function. It gets
        // the scope and sheet state so the sheet can be hidden before the row is cleared.
        SheetButtons(
            onCancel = CheckingScreenDispatcher(scope, sheetState, onEvent, 12) as () -> Unit,
            text = "Pick",
            loading = state.isConfirming,
            onSave = action(PickingDetailSupplier(onEvent, state, 0))
        )
    }
    return Unit
}

/** The modify sheet: the picked quantity becomes the typed one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderDetailSlot(
    state: State,
    onEvent: (Event) -> Unit,
    requester: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // With no modify row, the sheet body draws nothing.
    val item = state.modifyItem ?: return Unit
    SheetColumn {
        MyText(text = "Modify Picking", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(10.mdp))
        DetailCard("Product Name", item.productName ?: "", icon = R.drawable.vuesax_outline_3d_cube_scan)
        TitleView(title = "Picked Quantity")
        // A weighed row shows "kg" beside the field. The typed value becomes the new picked
        // quantity when saved.
        QuantityField(state.quantity, if (item.isWeight == true) "kg" else "", handler(ScreenEventHandler(onEvent, 11)), requester)
        SheetButtons(
            onCancel = CheckingScreenDispatcher(scope, sheetState, onEvent, 13) as () -> Unit,
            text = "Save",
            loading = state.isConfirming,
            onSave = action(PickingDetailSupplier(onEvent, state, 2))
        )
    }
    return Unit
}

/** The waste sheet: a waste type and the wasted quantity. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderDetailSlotAlt(
    state: State,
    onEvent: (Event) -> Unit,
    requester: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // With no waste row, the sheet body draws nothing.
    val item = state.wasteItem ?: return Unit
    SheetColumn {
        MyText(text = "Waste", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(10.mdp))
        DetailCard("Product Name", item.productName ?: "", icon = R.drawable.vuesax_outline_3d_cube_scan)
        TitleView(title = "Waste Type")
        // The button shows the chosen waste type's title, or a prompt until one is chosen. It
        // opens the waste-type list rather than choosing a type itself.
        MyButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = action(PickingDetailSupplier(onEvent, state, 3)),
            text = state.wasteType?.wasteTypeTitle ?: "Select waste type",
            colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5)
        )
        TitleView(title = "Waste Quantity")
        // The waste quantity is kept in its own field, apart from the pick and modify quantity.
        QuantityField(state.wasteQuantity, if (item.isWeight == true) "kg" else "", handler(ScreenEventHandler(onEvent, 16)), requester)
        SheetButtons(
            onCancel = CheckingScreenDispatcher(scope, sheetState, onEvent, 14) as () -> Unit,
            text = "Save",
            loading = state.isConfirming,
            onSave = action(PickingDetailSupplier(onEvent, state, 4))
        )
    }
    return Unit
}

// The sheets close by hiding first, then dropping their row.
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThenConfirm(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hidePickingBottomSheet(sheetState) }.invokeOnCompletion(handler(ScreenEventHandler(onEvent, 8)))

/**
 * invokeOnCompletion runs once the hide coroutine ends, whether it finished or was cancelled. The
 * row is therefore cleared only after the sheet has slid away. Clearing it first would remove the
 * sheet from composition partway through its animation.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThenCancel(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hidePickingModifySheet(sheetState) }.invokeOnCompletion(handler(ScreenEventHandler(onEvent, 9)))

/**
 * Same order as the other two: hide the waste sheet first, then send the event once the coroutine
 * completes.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThenSubmit(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hidePickingWasteSheet(sheetState) }.invokeOnCompletion(handler(ScreenEventHandler(onEvent, 14)))

/**
 * Takes the coroutine's completion cause and ignores it, so the pick row is cleared in every case.
 */
fun onError(onEvent: (Event) -> Unit, cause: Throwable?): Any = onEvent(Event.OnSelectPick(null))

/**
 * Completion handler that clears the modify row whatever the cause.
 */
fun onFailure(onEvent: (Event) -> Unit, cause: Throwable?): Any = onEvent(Event.OnSelectModify(null))

/**
 * Completion handler that clears the waste row whatever the cause.
 */
fun handleError(onEvent: (Event) -> Unit, cause: Throwable?): Any = onEvent(Event.OnSelectWaste(null))

/**
 * With no selected row, nothing is sent, and the Unit fallback keeps the result type Any.
 */
fun onConfirm(onEvent: (Event) -> Unit, state: State): Any = state.selectedItem?.let { onEvent(Event.OnCompletePicking(it)) } ?: Unit

/**
 * Sends the modify row for saving. With no modify row, nothing is sent.
 */
fun onSave(onEvent: (Event) -> Unit, state: State): Any = state.modifyItem?.let { onEvent(Event.OnModifyPicking(it)) } ?: Unit

/**
 * Sends the waste row for saving. With no waste row, nothing is sent.
 */
fun onComplete(onEvent: (Event) -> Unit, state: State): Any = state.wasteItem?.let { onEvent(Event.OnWasteOfPicking(it)) } ?: Unit

/**
 * Flips the waste-type list: open if it was closed, closed if it was open.
 */
fun onReset(onEvent: (Event) -> Unit, state: State): Any = onEvent(Event.OnShowWasteTypes(!state.showWasteTypes))

/** A sheet dismissed by a swipe or a tap outside drops its row. */
fun onDismiss(onEvent: (Event) -> Unit, state: State): Any = when {
    // Checked in order pick, modify, waste. If none is set, OnSelectWaste(null) is still sent.
    state.selectedItem != null -> onEvent(Event.OnSelectPick(null))
    state.modifyItem != null -> onEvent(Event.OnSelectModify(null))
    else -> onEvent(Event.OnSelectWaste(null))
}

/**
 * Opens the pick sheet for the row.
 */
fun onRowSelect(onEvent: (Event) -> Unit, row: PickingListRow): Any = onEvent(Event.OnSelectPick(row))

/**
 * Despite its name, sets the row as the waste row, which opens the waste sheet.
 */
fun onRowDelete(onEvent: (Event) -> Unit, row: PickingListRow): Any = onEvent(Event.OnSelectWaste(row))

/**
 * Sets the row as the modify row, which opens the modify sheet.
 */
fun onRowEdit(onEvent: (Event) -> Unit, row: PickingListRow): Any = onEvent(Event.OnSelectModify(row))

/**
 * Only the text goes to the search. The cursor and selection of the TextFieldValue are dropped.
 */
fun onValueChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

/**
 * Here and below, the whole TextFieldValue is sent, so the view model keeps the cursor position
 * for each field.
 */
fun onInputChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeQuantity(value))

fun onTextChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeLocation(value))

fun onFieldChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeBarcode(value))

fun onEntryChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeWasteQuantity(value))

fun onChangeSort(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnChangeSort(sort))

fun onWasteTypeSelected(onEvent: (Event) -> Unit, wasteType: WasteTypeRow): Any = onEvent(Event.OnSelectWasteType(wasteType))

/**
 * Clears the shown error.
 */
fun onCloseDetail(onEvent: (Event) -> Unit): Any = onEvent(Event.ClearError)

/**
 * Closes the sort list.
 */
fun onDismissDetailSheet(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

/**
 * Opens the sort list.
 */
fun onShowDetailSheet(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

/**
 * Asks the view model to refresh.
 */
fun onRefreshDetail(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/**
 * Despite its name, clears the toast.
 */
fun onSaveDetail(onEvent: (Event) -> Unit): Any = onEvent(Event.ClearToast)

/**
 * Sends the back press to the view model, which decides whether to navigate.
 */
fun onNavBackDetail(onEvent: (Event) -> Unit): Any = onEvent(Event.OnBackPressed)

/**
 * Despite its name, reports that the list reached its end, for loading more rows.
 */
fun onEditDetail(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachedEnd)

/**
 * Closes the waste-type list.
 */
fun onCancelEdit(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowWasteTypes(false))

/**
 * Opens the waste-type list.
 */
fun onDeleteDetail(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowWasteTypes(true))

/**
 * Asks for the rows. It runs each time the content enters composition.
 */
fun onConfirmDetail(onEvent: (Event) -> Unit): Any = onEvent(Event.FetchData)

/**
 * Clears the pick row without a hide animation.
 */
fun onResetDetail(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSelectPick(null))

/**
 * Forwards to onNavBackDetail.
 */
fun onNavBack(onEvent: (Event) -> Unit): Any = onNavBackDetail(onEvent)

/**
 * Forwards to onRefreshDetail.
 */
fun onRefresh(onEvent: (Event) -> Unit): Any = onRefreshDetail(onEvent)

/**
 * Forwards to onCloseDetail.
 */
fun onCloseError(onEvent: (Event) -> Unit): Any = onCloseDetail(onEvent)

/** Moves the focus to the next field. */
fun updateState(focusRequester: FocusRequester): Any = focusRequester.requestFocus()

/**
 * Runs the given action and returns its result as Any.
 */
fun runPickingDetailAction(action: () -> Unit): Any = action()

/**
 * Runs the given dismiss callback.
 */
fun runPickingDetailDismiss(onDismiss: () -> Unit): Any = onDismiss()

/** The content's default handlers: events and clicks go nowhere (previews). */
fun onDetailEvent(event: Event): Any = Unit

/**
 * Ignores the typed search text.
 */
fun onSearchTextChange(value: TextFieldValue): Any = Unit

/**
 * Does nothing.
 */
fun defaultAction(): Any = Unit

/**
 * Does nothing.
 */
fun defaultCallback(): Any = Unit

/**
 * Does nothing.
 */
fun defaultHandler(): Any = Unit

/**
 * Does nothing.
 */
fun defaultListener(): Any = Unit

/**
 * Does nothing.
 */
fun defaultOnClick(): Any = Unit

/**
 * Does nothing.
 */
fun defaultOnDismiss(): Any = Unit

/**
 * Holds a static entry point that forwards a navigation options builder to
 * PickingDetailEffectCollector.
 */
object `PickingDetailScreenKt$PickingDetailScreen$2$1$1` {
    @JvmStatic
    fun navigateToPutaway(builder: androidx.navigation.NavOptionsBuilder): Any =
        PickingDetailEffectCollector.navigateToPutaway(builder)
}
