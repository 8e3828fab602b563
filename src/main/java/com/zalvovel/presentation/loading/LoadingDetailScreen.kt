/*
 * Shows the detail of one loading job. LoadingDetailScreen gets a LoadingDetailViewModel from Koin
 * with the grouped row as its parameter, collects its effects to navigate back, and passes its
 * state and setEvent down to LoadingDetailContent. The content requests data once and wraps the
 * body in MyScaffold with error, toast and refresh handling. It adds the confirm dialog and the
 * sort sheet when state flags them. The body stacks the top bar, the pallet barcode field, the
 * search input and the pallet list, with a row counter drawn over the list, and the small
 * top-level functions turn UI callbacks into events.
 */
package com.zalvovel.presentation.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.loading.models.LoadingListGroupedRow
import com.zalvovel.data.pallet.model.PalletConfirmRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MainListItem
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.getLabelOf
import com.zalvovel.presentation.counting.CountingActionRouter
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract.Effect
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract.Event
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract.State as ScreenState
import com.zalvovel.presentation.loading.viewmodels.LoadingDetailViewModel
import com.zalvovel.ui.theme.Primary
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Koin passes the row as a parameter only when it creates the view model; a view model already
 * held by the same owner keeps the row it was built with.
 */
@Composable
fun LoadingDetailScreen(
    navigator: DestinationsNavigator,
    row: LoadingListGroupedRow,
    viewModel: LoadingDetailViewModel = koinViewModel { parametersOf(row) }
) {
    val state = viewModel.state

    // A constant key starts the collector once when the screen enters composition and never
    // restarts it on recomposition. Leaving composition cancels it.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.NavBack -> navigator.navigateUp()
            }
        }
    }

    LoadingDetailContent(state, viewModel::setEvent)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun LoadingDetailContent(state: ScreenState = ScreenState(), onEvent: (Event) -> Unit = { handleEvent(it) }) {
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()

    // Index of the first visible list item
    val rowCount = remember {
        // Recomputed only when the list layout changes. Example: scrolled so item 12 is the first
        // shown gives 12, and an empty list gives 0.
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so FetchData is sent when the content enters composition and not again on
        // recomposition.
        onEvent(Event.FetchData)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = LoadingScreenSupplier(onEvent, 3) as () -> Unit,
        toast = state.toast,
        onCloseToast = { onCloseToast(onEvent) },
        onRefresh = LoadingScreenSupplier(onEvent, 1) as () -> Unit
    ) {
        LoadingDetailScreen(rowCount, state, onEvent, searchRequester, listState)
    }

    // The dialog needs both the flag and a selected pallet. A pallet without a barcode shows an
    // empty gap in the message.
    if (state.showConfirmDialog && state.selected != null) {
        ConfirmDialog(
            onDismiss = { onBack(onEvent) },
            message = "Load pallet ${state.selected.palletBarcode ?: ""} onto the vehicle?",
            color = Primary,
            loading = state.isSaving,
            onConfirm = LoadingScreenSupplier(onEvent, 4) as () -> Unit
        )
    }

    if (state.showSortList) {
        // The sheet shows the current sort and sends HideSortList when dismissed.
        SortBottomSheet({ onEvent(Event.HideSortList) }, state.sortList, state.sort, CountingActionRouter(onEvent, 26) as (SortItem) -> Unit)
    }
}

/**
 * The scaffold's body: the shipping, the field a pallet's barcode is scanned into to load it, and
 * the pallets still to load; swiping a pallet loads it too.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoadingDetailScreen(
    rowCount: State<Int>,
    state: ScreenState,
    onEvent: (Event) -> Unit,
    searchRequester: FocusRequester,
    listState: LazyListState
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(15.mdp)) {
            TopBar(
                title = state.loadingRow?.shippingNumber ?: "Loading",
                onBack = LoadingScreenSupplier(onEvent, 0) as () -> Unit,
                subtitle = state.loadingRow?.carNumber ?: ""
            )
            Spacer(Modifier.height(10.mdp))
            // Every edit sends OnPalletInput, and the keyboard's done action sends OnPalletSubmit.
            // Letters are allowed, and a scanner button is shown.
            InputTextField(
                value = state.palletBarcode,
                onValueChange = { onEvent(Event.OnPalletInput(it)) },
                placeholder = getLabelOf(stringResource(R.string.pallet)),
                onDone = { onEvent(Event.OnPalletSubmit) },
                leadingIcon = R.drawable.pallet,
                allowNonDigits = true,
                showScanner = true
            )
            Spacer(Modifier.height(10.mdp))
            SearchInput(
                onSearch = CountingActionRouter(onEvent, 27) as (TextFieldValue) -> Unit,
                value = state.keyword,
                isLoading = state.loadingState == Loading.SEARCHING,
                onSortClick = LoadingScreenSupplier(onEvent, 2) as () -> Unit,
                hideKeyboard = state.lockKeyboard,
                focusRequester = searchRequester
            )
            Spacer(Modifier.height(15.mdp))
            MyLazyColumn(
                modifier = Modifier.fillMaxSize(),
                items = state.list,
                itemContent = CheckingRowScreenRouter(onEvent, 7) as @Composable (Int, PalletConfirmRow) -> Unit,
                state = listState,
                spacing = 10.mdp,
                contentPadding = 60.mdp,
                onReachEnd = { onEvent(Event.OnReachEnd) }
            )
        }
        // Drawn after the Column in the Box, so it sits on top of the list's bottom edge. Example:
        // first visible index 12 with 40 rows loaded out of a total of 200.
        RowCountView(
            modifier = Modifier.align(Alignment.BottomCenter),
            first = rowCount.value,
            count = state.list.size,
            last = state.total
        )
    }
}

/**
 * One pallet still to load; a full swipe either way asks to load it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun palletConfirmItem(onEvent: (Event) -> Unit, index: Int, row: PalletConfirmRow): Any {
    val swipeState = rememberSwipeToDismissBoxState(
        confirmValueChange = ShippingItemPredicate(PalletRowScreenAction(onEvent, row, 0) as () -> Unit, 0)
            as (SwipeToDismissBoxValue) -> Boolean,
        positionalThreshold = { onProgressChange(it) }
    )
    SwipeToDismissBox(
        state = swipeState,
        backgroundContent = {
            // The background shows only while the row is moved
            if (swipeState.dismissDirection != SwipeToDismissBoxValue.Settled) {
                `ComposableSingletons$LoadingDetailScreenKt`.boxContent(this)
            }
        }
    ) {
        palletConfirmRowContent(row, this)
    }
    return Unit
}

@Composable
fun palletConfirmRowContent(row: PalletConfirmRow, scope: RowScope): Any {
    // The white rounded box hides the swipe background under the resting row.
    Box(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(6.mdp)).background(Color.White)) {
        // Missing texts show as empty and a missing box count as 0. The click does nothing, so
        // selection here comes only from the swipe.
        MainListItem(
            onClick = {},
            selected = false,
            title = row.palletBarcode ?: "",
            subtitle = row.palletTypeTitle ?: "",
            model = BaseListItemModel("Customer", row.customerName ?: "", R.drawable.user),
            model1 = BaseListItemModel(getLabelOf(stringResource(R.string.pallet_status)), row.palletStatusTitle ?: "", R.drawable.status),
            model2 = BaseListItemModel("Boxes", (row.boxQuantity ?: 0.0).removeZeroDecimal(), R.drawable.box),
            highlighted = false
        )
    }
    return Unit
}

// A full swipe asks to load the pallet; the row springs back either way
fun confirmValueChange(onConfirm: () -> Unit, value: SwipeToDismissBoxValue): Boolean {
    // Both swipe directions call onConfirm, and the return to Settled does not. Returning false
    // refuses every target, so the state never stays dismissed.
    if (value != SwipeToDismissBoxValue.Settled) onConfirm()
    return false
}

// How far a row must be swiped, out of its width, before it counts
fun onProgressChange(distance: Float): Float = distance * 0.4f

/**
 * Sends OnSelect carrying the swiped or clicked pallet row.
 */
fun onRowClick(onEvent: (Event) -> Unit, row: PalletConfirmRow): Any = onEvent(Event.OnSelect(row))

// The screen's actions, each sending one event

fun onBackClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.Refresh)

fun onSortClick(onEvent: (Event) -> Unit): Any = onEvent(Event.ShowSortList)

fun onDismissError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun onCompleteClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnConfirm)

// Backing out of the confirm dialog
fun onBack(onEvent: (Event) -> Unit): Any = onEvent(Event.HideConfirm)

fun onCloseToast(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseToast)

fun onSortItemSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

/**
 * Only the text of the field value is sent; cursor and selection are dropped.
 */
fun onSearchQueryChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

// The content's default onEvent, for previews: it does nothing
fun handleEvent(event: Event): Any = Unit
