/*
 * Shows one receipt's lines for counting. CountingDetailScreen gets its view model from Koin with
 * the receipt as parameter, collects the view model's one-off effects to navigate, and hands state
 * and setEvent to CountingDetailContent. That content keeps no screen state of its own beyond
 * focus and scroll: every user action becomes an Event sent through onEvent, and the view model
 * answers with a new state that recomposes it. The sort sheet and the finish dialog exist only
 * while the state asks for them, and the one-line functions below turn a callback into a single
 * Event.
 */
package com.zalvovel.presentation.counting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.presentation.checking.CheckingDetailLookup
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.data.receiving.model.ReceivingRow
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.counting.contracts.CountingDetailContract.Effect
import com.zalvovel.presentation.counting.contracts.CountingDetailContract.Event
import com.zalvovel.presentation.counting.contracts.CountingDetailContract.State
import com.zalvovel.presentation.counting.viewmodels.CountingDetailViewModel
import com.zalvovel.presentation.destinations.CountingInceptionScreenDestination
import com.zalvovel.presentation.destinations.CountingSerialScreenDestination
import com.zalvovel.ui.theme.Orange
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * koinViewModel keeps one view model per back-stack entry, so parametersOf(receivingRow) is used
 * only when it is first created; coming back to this screen reuses the same instance.
 */
@Composable
fun CountingDetailScreen(
    navigator: DestinationsNavigator,
    receivingRow: ReceivingRow,
    viewModel: CountingDetailViewModel = koinViewModel { parametersOf(receivingRow) }
) {
    // The getter reads the view model's MutableState, so this read subscribes the composable and a
    // later setState recomposes it.
    val state = viewModel.state

    // A constant key starts collecting once each time this composable enters composition and
    // cancels when it leaves; effects sent in between wait in the view model's unlimited channel
    // and arrive when collection resumes.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.NavBack -> navigator.navigateUp()
                is Effect.OnNavToInception -> navigator.navigate(
                    CountingInceptionScreenDestination(effect.detail, receivingRow.receivingID)
                )
                is Effect.NavToSerial -> navigator.navigate(CountingSerialScreenDestination(effect.detail))
            }
        }
    }

    // Passing setEvent by reference keeps the content free of the view model, so it also composes
    // with its defaults, State() and a no-op.
    CountingDetailContent(state, viewModel::setEvent)
}

/**
 * The lines of one receipt. Tapping a line counts it (by serial number when the product has
 * serials); its Done cell finishes the line's task after a confirmation.
 */
@Composable
fun CountingDetailContent(state: State = State(), onEvent: (Event) -> Unit = {}) {
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // The header is item 0 in MyLazyColumn, so firstIndex is 0 while the header shows and the
    // first line's own index is 1; derivedStateOf makes RowCountView redraw only when that index
    // changes, not on every scroll pixel.
    val firstIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // Also runs when coming back from counting a line, so the counts shown are fresh
    LaunchedEffect(Unit) {
        // LaunchedEffect runs after the first composition, when the requester is already attached
        // to SearchInput; requestFocus throws if called before that, so it can't move into the
        // composable body.
        searchRequester.requestFocus()
        onEvent(Event.FetchData)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = CheckingDetailLookup(onEvent, 27) as () -> Unit,
        toast = state.toastMessage,
        onCloseToast = CheckingDetailLookup(onEvent, 25) as () -> Unit,
        onRefresh = CountingInceptionLambda(onEvent, 1) as () -> Unit
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                // Both texts fall back to an empty string while the receipt or the warehouse is
                // still null.
                TopBar(
                    title = state.receivingRow?.referenceNumber ?: "",
                    onBack = CheckingDetailLookup(onEvent, 24) as () -> Unit,
                    subtitle = state.warehouse?.name ?: "",
                    extra = state.receivingCount.removeZeroDecimal() + " / " + state.receivingTotal.removeZeroDecimal()
                )
                Spacer(Modifier.height(10.mdp))
                // The input's spinner shows only for Loading.SEARCHING; the other loading states
                // are shown by MyScaffold.
                SearchInput(
                    onSearch = { onEvent(Event.OnSearch(it.text)) },
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = CheckingDetailLookup(onEvent, 28) as () -> Unit,
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )
                Spacer(Modifier.height(15.mdp))
                // The 100.mdp bottom padding leaves room below the last line so RowCountView,
                // drawn over the list's bottom end, doesn't cover it; onReachEnd fires once for
                // each list size.
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.countingDetailRow,
                    itemContent = CheckingRowScreenRouter(onEvent, 1) as @Composable (Int, ReceivingDetailRow) -> Unit,
                    state = listState,
                    contentPadding = 100.mdp,
                    spacing = 7.mdp,
                    onReachEnd = { onEvent(Event.OnReachedEnd) }
                )
            }
            // Drawn after the Column inside the same Box, so it lies on top of the list in the
            // bottom-end corner.
            RowCountView(Modifier.align(Alignment.BottomEnd), firstIndex, state.countingDetailRow.size, state.totalItem)
        }
    }

    // Picking a sort sends OnSelectSort first; the sheet then hides itself and calls onDismiss
    // once hiding ends, the same callback a swipe-away uses.
    if (state.isShowSortList) {
        SortBottomSheet(
            onDismiss = CheckingDetailLookup(onEvent, 26) as () -> Unit,
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = { onEvent(Event.OnSelectSort(it)) }
        )
    }

    // The dialog exists only while selectedDetail is non-null, so it closes only when the view
    // model clears that field; isCompleting drives its loading state meanwhile.
    state.selectedDetail?.let { detail ->
        ConfirmDialog(
            onDismiss = CheckingDetailLookup(onEvent, 29) as () -> Unit,
            title = "Finish",
            message = "Are you sure to finish counting ${detail.productName}?",
            color = Orange,
            loading = state.isCompleting,
            onConfirm = { onEvent(Event.OnConfirm(detail)) }
        )
    }
}

/** One line of the list: a tap counts it, its Done cell finishes its task. */
@Composable
fun receivingDetailItem(onEvent: (Event) -> Unit, index: Int, row: ReceivingDetailRow): Any {
    // onDone is always passed here, so every line in this list shows the Done cell.
    CountingDetailItem(
        row,
        onChange = CountingDetailRowLambda(onEvent, row, 0) as () -> Unit,
        onDone = CountingDetailRowLambda(onEvent, row, 1) as () -> Unit
    )
    return Unit
}

// The screen's one-step actions (CheckingDetailLookup, kinds 24 onward)

fun onBack(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

fun onConfirm(onEvent: (Event) -> Unit): Any = onEvent(Event.HideToast)

/**
 * onCancel and onScan differ only in the flag: false closes the sort sheet, true opens it.
 */
fun onCancel(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

fun onSave(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun onScan(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

/** Closes the finish confirmation without finishing the line. */
fun onDismissDialog(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSelectDetail(null))

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/** A line's tap: counted by serial number when the product has serials, else by quantity. */
fun onRowClick(onEvent: (Event) -> Unit, row: ReceivingDetailRow): Any =
    onEvent(if (row.hasSerial == true) Event.OnNavToSerialScan(row) else Event.OnDetailClick(row))

/** A line's Done cell: asks before finishing the line's task. */
fun onRowLongClick(onEvent: (Event) -> Unit, row: ReceivingDetailRow): Any = onEvent(Event.OnSelectDetail(row))

/**
 * One receipt line: its product, counted and expected quantity. onDone, when given, adds the cell
 * that finishes the line's task.
 */
@Composable
fun CountingDetailItem(
    item: ReceivingDetailRow,
    onChange: () -> Unit,
    onDone: (() -> Unit)? = null
) {
    // Only weighed products get ' kg', after the expected quantity; a null isWeight counts as not
    // weighed, and a null countQuantity shows 0 before the slash.
    val unit = if (item.isWeight == true) " kg" else ""
    // secondQuantity reads Done only when onDone is given; otherwise the text is empty and
    // onActionClick is null.
    BaseListItem(
        onClick = onChange,
        model1 = BaseListItemModel("Product Name", item.productName, R.drawable.vuesax_outline_3d_cube_scan),
        model2 = BaseListItemModel("Product Code", item.productCode, R.drawable.keyboard2),
        model3 = BaseListItemModel("Reference Number", item.referenceNumber ?: "", R.drawable.note),
        quantity = (item.countQuantity?.removeZeroDecimal() ?: "0") + " / " + item.quantity.removeZeroDecimal() + unit,
        quantityTitle = "Count",
        secondQuantity = if (onDone != null) "Done" else "",
        onActionClick = onDone
    )
}

/**
 * These three only invoke the callback they get and return its result as Any.
 */
fun runCountingDetailAction(action: () -> Unit): Any = action()

fun runCountingDetailConfirm(onConfirm: () -> Unit): Any = onConfirm()

fun runCountingDetailDismiss(onDismiss: () -> Unit): Any = onDismiss()

// The callbacks of the screen that do nothing (ScreenFactory routes to these)
fun noOp(): Any = Unit

fun noOpAction(): Any = Unit

fun noOpCallback(): Any = Unit

// The message of the finish dialog
@Composable
fun dialogMessageContent(message: String, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // Fully qualified names stand in for imports; a String argument selects MyText's String
    // overload.
    com.zalvovel.presentation.common.composables.MyText(text = message)
    return Unit
}

// The finish button; it waits while the count is being completed.
@Composable
fun actionButtonContent(loading: Boolean, onClick: () -> Unit): Any {
    // The button's label is fixed to Finish, matching the title that CountingDetailContent gives
    // the dialog.
    com.zalvovel.presentation.common.composables.MyButton(onClick = onClick, text = "Finish", loading = loading)
    return Unit
}
