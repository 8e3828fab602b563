/*
 * Draws the screen where one purchase-order line, given as purchase and purchaseDetail and handed
 * to the view model through Koin parameters, is picked into shipping orders. PickingListBDScreen
 * collects the view model's one-off effects for navigation and passes its state and setEvent to
 * PickingListBDContent. The content draws only from State and reports user actions as Events.
 * State alone decides what is open: selectedItem the quantity sheet, wasteItem the waste sheet,
 * showWasteTypes the waste-type list, showSortList the sort sheet and showFinishDialog the finish
 * confirmation. Most of the small functions at the end wrap onEvent so that a click, text change
 * or coroutine completion sends at most one Event.
 */
package com.zalvovel.presentation.picking

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.text.input.TextFieldValue
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.checking.models.WasteTypeRow
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.picking.models.PickingListBDRow
import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDRow
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.DetailCard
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
import com.zalvovel.presentation.picking.contracts.PickingListBDContract.Event
import com.zalvovel.presentation.picking.contracts.PickingListBDContract.State
import com.zalvovel.presentation.picking.viewModels.PickingListBDViewModel
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.Primary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun PickingListBDScreen(
    navigator: DestinationsNavigator,
    purchase: PurchaseOrderListBDRow,
    purchaseDetail: PurchaseOrderDetailListBDRow,
    viewModel: PickingListBDViewModel = koinViewModel(parameters = { parametersOf(purchase, purchaseDetail) })
) {
    // Effects go to a PickingListBDEffectCollector bound to the navigator. Collection is cancelled
    // when the screen leaves composition, and the fixed key stops state changes from restarting
    // it.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect(PickingListBDEffectCollector(navigator))
    }
    // setEvent is passed as a bound reference, so PickingListBDContent never holds the view model
    // and can also run with its default arguments.
    PickingListBDContent(viewModel.state, viewModel::setEvent)
}

/**
 * The shipping orders a purchase-order line is picked into. A row opens the modify sheet, its
 * Waste button the waste sheet; Finish closes the line.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickingListBDContent(state: State = State(), onEvent: (Event) -> Unit = handler(PickingEventHandler(6))) {
    // Remembered so the same requester survives recomposition; the first-composition effect asks
    // it for focus and SearchInput receives it.
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // derivedStateOf reads the scroll layout but signals only when the first visible index itself
    // changes, so scrolling within one row does not recompose the screen; an empty list gives 0.
    val firstIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // Keyed on Unit, this runs once each time the content enters composition: the search field
    // gets focus, then onSelectListBD sends FetchData. The effect runs after the first composition
    // has been applied, so the search field already holds searchRequester when focus is requested.
    LaunchedEffect(Unit) {
        searchRequester.requestFocus()
        onSelectListBD(onEvent)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = action(PickingDetailSupplier2(onEvent, 25)),
        toast = state.toast,
        onCloseToast = action(PickingDetailSupplier2(onEvent, 19)),
        onRefresh = action(PickingDetailSupplier2(onEvent, 15))
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                // The title and subtitle fall back to blank while the purchase or warehouse is
                // still null, so the bar can draw before the data arrives.
                TopBar(
                    title = state.purchase?.referenceNumber ?: "",
                    onBack = action(PickingDetailSupplier2(onEvent, 17)),
                    subtitle = state.warehouse?.name ?: ""
                )
                Spacer(Modifier.height(10.mdp))
                // The first of two slots that get the first visible index; this one sits between
                // the top bar and the search field, and the other is drawn over the list's bottom
                // corner.
                PickingListBDIntLambda(state, onEvent, firstIndex, 0).invoke(currentComposer, 0)
                // The spinner shows only for Loading.SEARCHING, so other loading states leave the
                // field as it is.
                SearchInput(
                    onSearch = handler(ScreenEventHandler(onEvent, 17)),
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = action(PickingDetailSupplier2(onEvent, 12)),
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )
                Spacer(Modifier.height(15.mdp))
                // weight(1f) gives the list all the height the header and the Finish button leave,
                // which keeps the button below it; every row is drawn by pickingListBDItem with
                // the current state.
                MyLazyColumn(
                    modifier = Modifier.weight(1f),
                    items = state.list,
                    itemContent = { index, row -> pickingListBDItem(state, onEvent, index, row) },
                    state = listState,
                    contentPadding = 60.mdp,
                    spacing = 7.mdp,
                    onReachEnd = action(PickingDetailSupplier2(onEvent, 16))
                )
                // Shares state.secondaryLoading with the confirm dialog, so the button shows
                // loading whenever that value is anything but NONE.
                MyButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = action(PickingDetailSupplier2(onEvent, 23)),
                    text = "Finish",
                    loading = state.secondaryLoading != Loading.NONE
                )
            }
            // Drawn over the column, pinned to the bottom-right corner and lifted by 70.mdp so it
            // stays clear of the Finish button.
            Box(modifier = Modifier.align(Alignment.BottomEnd).padding(bottom = 70.mdp)) {
                PickingListBDIntLambda(state, onEvent, firstIndex, 1).invoke(currentComposer, 0)
            }
        }
    }

    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = action(PickingDetailSupplier2(onEvent, 13)),
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = handler(ScreenEventHandler(onEvent, 20))
        )
    }
    // The sheet state, scope and requester are remembered inside this branch. Each opening
    // therefore starts fresh, and all three are dropped once selectedItem is null again, which
    // also cancels that scope's coroutines. skipPartiallyExpanded makes the sheet open fully.
    if (state.selectedItem != null) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val requester = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = action(PickingDetailSupplier2(onEvent, 24)),
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            // The sheet's own ColumnScope is passed as this, together with the state, scope and
            // requester remembered just above.
            PickingListBDSlotContent(state, onEvent, requester, scope, sheetState, 0).invoke(this, currentComposer, 0)
        }
    }
    // Same pattern, keyed on wasteItem, with its own sheet state and scope kept apart from the
    // modify sheet's.
    if (state.wasteItem != null) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val requester = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = action(PickingDetailSupplier2(onEvent, 18)),
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            PickingListBDSlotContent(state, onEvent, requester, scope, sheetState, 1).invoke(this, currentComposer, 0)
        }
    }
    // Unlike the sheets above, this one always stays in composition and is shown or hidden through
    // isVisible; the current state.wasteType is passed as the selected entry.
    ListSheet(
        isVisible = state.showWasteTypes,
        title = "Waste Type",
        onDismiss = action(PickingDetailSupplier2(onEvent, 26)),
        list = state.wasteTypes,
        selectedItem = state.wasteType,
        onSelect = handler(ScreenEventHandler(onEvent, 21))
    )
    // The message names the line's product, and the dialog shares secondaryLoading with the Finish
    // button.
    if (state.showFinishDialog) {
        ConfirmDialog(
            onDismiss = action(PickingDetailSupplier2(onEvent, 22)),
            message = "Finish picking of ${state.purchaseDetail?.productName ?: ""}?",
            color = Primary,
            loading = state.secondaryLoading != Loading.NONE,
            onConfirm = action(PickingDetailSupplier2(onEvent, 21))
        )
    }
}

/** One shipping order: its store, what it ordered and what was picked into it. */
@Composable
fun pickingListBDItem(state: State, onEvent: (Event) -> Unit, index: Int, row: PickingListBDRow): Any {
    // A null isWeight counts as not by weight. For example, a null quantity shows "0 kg" when
    // isWeight is true and "0" when it is null.
    val unit = if (state.purchaseDetail?.isWeight == true) " kg" else ""
    // The card tap and its Waste button build two different callbacks from the same row.
    BaseListItem(
        onClick = action(PickingListBDRowSupplier(onEvent, row, 0)),
        model1 = BaseListItemModel("Reference Number", row.referenceNumber ?: "", R.drawable.note),
        model2 = BaseListItemModel("Store", row.customerName ?: "", R.drawable.user),
        model3 = BaseListItemModel("Store Code", row.customerCode ?: "", R.drawable.user_square),
        quantity = (row.quantity?.removeZeroDecimal() ?: "0") + unit,
        quantityTitle = "Qty",
        secondQuantity = (row.pickedQuantity?.removeZeroDecimal() ?: "0") + unit,
        secondQuantityTitle = "Picked",
        extraContent = {
            MyButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = action(PickingListBDRowSupplier(onEvent, row, 1)),
                text = "Waste",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5)
            )
        }
    )
    return Unit
}

/** The purchase-order line above the list; it folds away once the list is scrolled. */
@Composable
fun renderListBDIndex(state: State, onEvent: (Event) -> Unit, index: Int): Any {
    val detail = state.purchaseDetail
    // Visible only while index is 0 and the line is loaded. When this turns false the card keeps
    // drawing during its exit animation, so detail is still read with safe calls inside.
    AnimatedVisibility(visible = index == 0 && detail != null) {
        Column {
            val unit = if (detail?.isWeight == true) " kg" else ""
            DetailCard("Product Name", detail?.productName ?: "", icon = R.drawable.vuesax_outline_3d_cube_scan)
            Spacer(Modifier.height(5.mdp))
            // Both cards take weight(1f), so they split the row evenly around the 5.mdp gap.
            Row(modifier = Modifier.fillMaxWidth()) {
                DetailCard("Qty", (detail?.quantity?.removeZeroDecimal() ?: "0") + unit, Modifier.weight(1f), icon = R.drawable.vuesax_linear_box)
                Spacer(Modifier.width(5.mdp))
                DetailCard("Picked", (detail?.pickedQuantity?.removeZeroDecimal() ?: "0") + unit, Modifier.weight(1f), icon = R.drawable.tick)
            }
            Spacer(Modifier.height(10.mdp))
        }
    }
    return Unit
}

@Composable
fun renderListBDIndexAlt(state: State, onEvent: (Event) -> Unit, index: Int): Any {
    // Passes the index together with the number of loaded rows and state.total.
    RowCountView(Modifier, index, state.list.size, state.total)
    return Unit
}

/** The modify sheet: the quantity picked into the shipping order becomes the typed one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderListBDSlot(
    state: State,
    onEvent: (Event) -> Unit,
    requester: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // Returns before drawing anything when no row is selected, so item is non-null below.
    val item = state.selectedItem ?: return Unit
    SheetColumn {
        MyText(text = "Picking", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(10.mdp))
        DetailCard("Store", item.customerName ?: "", icon = R.drawable.user)
        TitleView(title = "Picked Quantity")
        // The unit label is "kg" for weight products and blank otherwise, and requester is handed
        // to the field.
        QuantityField(
            state.quantity, if (state.purchaseDetail?.isWeight == true) "kg" else "",
            handler(ScreenEventHandler(onEvent, 19)), requester
        )
        // Save shows loading while state.isConfirming is set; onSave captures the state of this
        // composition, not a later one.
        SheetButtons(
            onCancel = CheckingScreenDispatcher(scope, sheetState, onEvent, 15) as () -> Unit,
            text = "Save",
            loading = state.isConfirming,
            onSave = action(PickingListBDStateSupplier(onEvent, state, 0))
        )
    }
    return Unit
}

/** The waste sheet: a waste type and the wasted quantity. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderListBDSlotAlt(
    state: State,
    onEvent: (Event) -> Unit,
    requester: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // Same guard as the modify sheet, on wasteItem.
    val item = state.wasteItem ?: return Unit
    SheetColumn {
        MyText(text = "Waste", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(10.mdp))
        DetailCard("Store", item.customerName ?: "", icon = R.drawable.user)
        TitleView(title = "Waste Type")
        // The label is the chosen waste type's title, or a prompt while none is chosen.
        MyButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = action(PickingDetailSupplier2(onEvent, 14)),
            text = state.wasteType?.wasteTypeTitle ?: "Select waste type",
            colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5)
        )
        TitleView(title = "Waste Quantity")
        // Edits state.wasteQuantity, which is kept apart from the picked quantity.
        QuantityField(
            state.wasteQuantity, if (state.purchaseDetail?.isWeight == true) "kg" else "",
            handler(ScreenEventHandler(onEvent, 23)), requester
        )
        SheetButtons(
            onCancel = CheckingScreenDispatcher(scope, sheetState, onEvent, 16) as () -> Unit,
            text = "Save",
            loading = state.isConfirming,
            onSave = action(PickingListBDStateSupplier(onEvent, state, 1))
        )
    }
    return Unit
}

// The sheets close by hiding first, then dropping their row.
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThenConfirm(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hidePickingListBDModifySheet(sheetState) }.invokeOnCompletion(handler(ScreenEventHandler(onEvent, 18)))

/**
 * launch starts the hide, and invokeOnCompletion registers the handler on that job. The handler
 * runs once the job ends, whether normally or by cancellation, and the registration handle is
 * returned as Any.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThenCancel(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hidePickingListBDWasteSheet(sheetState) }.invokeOnCompletion(handler(ScreenEventHandler(onEvent, 22)))

/**
 * The signature fits a coroutine completion handler. The cause is ignored, so the same
 * OnSelectModify(null) goes out whether the job finished or was cancelled.
 */
fun onError(onEvent: (Event) -> Unit, cause: Throwable?): Any = onEvent(Event.OnSelectModify(null))

/**
 * Same as onError, but it sends OnSelectWaste(null).
 */
fun onFailure(onEvent: (Event) -> Unit, cause: Throwable?): Any = onEvent(Event.OnSelectWaste(null))

/**
 * The modify sheet is drawn while state.selectedItem is non-null; this sends the tapped row with
 * OnSelectModify.
 */
fun onListBDRowClick(onEvent: (Event) -> Unit, row: PickingListBDRow): Any = onEvent(Event.OnSelectModify(row))

/**
 * Sends the row with OnSelectWaste; the waste sheet is drawn while state.wasteItem is non-null.
 */
fun onListBDRowLong(onEvent: (Event) -> Unit, row: PickingListBDRow): Any = onEvent(Event.OnSelectWaste(row))

/**
 * Reads selectedItem from the state it is given; with no row selected it sends nothing and returns
 * Unit.
 */
fun onListBDStateChange(onEvent: (Event) -> Unit, state: State): Any =
    state.selectedItem?.let { onEvent(Event.OnModifyPicking(it)) } ?: Unit

/**
 * Sends OnWasteOfPicking only when state.wasteItem is set; otherwise it returns Unit.
 */
fun onListBDStateReset(onEvent: (Event) -> Unit, state: State): Any =
    state.wasteItem?.let { onEvent(Event.OnWasteOfPicking(it)) } ?: Unit

/**
 * Only the text is forwarded, so the search receives a plain string.
 */
fun onValueChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

/**
 * The whole TextFieldValue goes on, cursor and selection included, so the quantity field can be
 * fed back from state.quantity.
 */
fun onInputChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeQuantity(value))

/**
 * Like onInputChange, but for the waste quantity.
 */
fun onTextChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeWasteQuantity(value))

fun onChangeSort(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnChangeSort(sort))

fun onWasteTypeSelected(onEvent: (Event) -> Unit, wasteType: WasteTypeRow): Any = onEvent(Event.OnSelectWasteType(wasteType))

fun onSelectListBD(onEvent: (Event) -> Unit): Any = onEvent(Event.FetchData)

/**
 * Opens the sort list, whatever the name says.
 */
fun onSearchBD(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

fun onCloseBD(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

/**
 * Asks to show the waste types; it does not send a sort request.
 */
fun onSortBD(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowWasteTypes(true))

fun onRefreshBD(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

fun onReachEndBD(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachedEnd)

fun onBackBD(onEvent: (Event) -> Unit): Any = onEvent(Event.OnBackPressed)

/**
 * Sends the same OnSelectWaste(null) as onFailure.
 */
fun onScanBD(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSelectWaste(null))

fun onClearBD(onEvent: (Event) -> Unit): Any = onEvent(Event.ClearToast)

/**
 * Delegates to onSearchBD, so it also opens the sort list.
 */
fun onOpenFilterBD(onEvent: (Event) -> Unit): Any = onSearchBD(onEvent)

/**
 * OnFinish is the confirmed finish; onItemSelectBD only opens the dialog and onDismissBD closes
 * it.
 */
fun onApplyBD(onEvent: (Event) -> Unit): Any = onEvent(Event.OnFinish)

fun onDismissBD(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowFinishDialog(false))

fun onItemSelectBD(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowFinishDialog(true))

/**
 * Sends the same event as onError.
 */
fun onTapBD(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSelectModify(null))

fun onRetryBD(onEvent: (Event) -> Unit): Any = onEvent(Event.ClearError)

fun onAnyBD(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowWasteTypes(false))

/** Opens or closes a folding part of the screen. */
fun updatePickingListState(expanded: MutableState<Boolean>): Any {
    // Each call flips the shared value: false becomes true and true becomes false.
    expanded.value = !expanded.value
    return Unit
}

/**
 * Calls action and returns its Unit as Any.
 */
fun runPickingListAction(action: () -> Unit): Any = action()

fun runPickingListDismiss(onDismiss: () -> Unit): Any = onDismiss()

/** The content's default handlers: events and clicks go nowhere (previews). */
fun onListBDEvent(event: Event): Any = Unit

/**
 * The TextFieldValue is dropped.
 */
fun onSearchBDTextChange(value: TextFieldValue): Any = Unit

@JvmName("defaultAction")
fun defaultListBDAction(): Any = Unit

@JvmName("defaultCallback")
fun defaultListBDCallback(): Any = Unit

@JvmName("defaultHandler")
fun defaultListBDHandler(): Any = Unit
