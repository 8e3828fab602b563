/*
 * Shows the picking-by-product list and routes user actions back to a view model as
 * PickByItemContract events. The screen entry collects one-shot effects from the view model and
 * turns them into navigation. It then hands the view model's state and event sink to a stateless
 * content composable. That content keeps UI-only state (focus, scroll position, first visible
 * index), triggers the first fetch, and draws a scaffold with a top bar, search input, product
 * list and row counter, plus a sort sheet while the state asks for one. Small top-level helpers
 * each wrap one event, so the layout code only passes onEvent around.
 */
@file:JvmName("PickByItemScreenKt")

package com.zalvovel.presentation.picking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.picking.models.PickByItemRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.MainListItem
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.destinations.PickByItemDetailScreenDestination
import com.zalvovel.presentation.picking.contracts.PickByItemContract
import com.zalvovel.presentation.picking.viewModels.PickByItemViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel

/**
 * Box lets the row counter float at the bottom centre over the padded column instead of taking
 * space inside it.
 */
@Composable
private fun PickByItemBody(
    firstVisibleIndex: Int,
    state: PickByItemContract.State,
    onEvent: (PickByItemContract.Event) -> Unit,
    focusRequester: FocusRequester,
    listState: LazyListState
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.mdp)
        ) {
            // A null warehouse gives an empty subtitle rather than hiding it.
            TopBar(
                title = "Picking By Product",
                onBack = { onNavBack(onEvent) },
                subtitle = state.warehouse?.name ?: ""
            )
            Spacer(modifier = Modifier.height(10.mdp))
            // The search field shows its own spinner only for Loading.SEARCHING; other loading
            // states go to MyScaffold through loadingState.
            SearchInput(
                value = state.keyword,
                isLoading = state.loadingState == Loading.SEARCHING,
                onSearch = handler(ScreenEventHandler(onEvent, 6)),
                showSort = true,
                onSortClick = { onShowSortList(onEvent) },
                hideKeyboard = state.lockKeyboard,
                focusRequester = focusRequester
            )
            Spacer(modifier = Modifier.height(15.mdp))

            // Reaching the end only sends ReachEnd; whether more rows are fetched is left to the
            // view model.
            MyLazyColumn(
                modifier = Modifier.fillMaxSize(),
                items = state.list,
                itemContent = CheckingRowScreenRouter(onEvent, 13) as @Composable (Int, PickByItemRow) -> Unit,
                state = listState,
                onReachEnd = { onReachEnd(onEvent) },
            )
        }

        // first comes from scroll position, count is the rows loaded so far and last is the
        // state's rowCount, for example 0, 20 and 135 while only the first page is loaded.
        RowCountView(
            first = firstVisibleIndex,
            count = state.list.size,
            last = state.rowCount,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

@Composable
fun PickByItemScreen(
    navigator: DestinationsNavigator,
    model: PickByItemViewModel = koinViewModel()
) {
    // The constant key starts the collector once for this composition and does not restart it on
    // recomposition; it is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = "side_effect_key") {
        model.effect.collect {
            when (it) {
                // Popping the back stack is the only handling for NavBack; NavToDetail passes its
                // row to the detail destination.
                PickByItemContract.Effect.NavBack -> navigator.popBackStack()
                is PickByItemContract.Effect.NavToDetail -> navigator.navigate(PickByItemDetailScreenDestination(it.item))
            }
        }
    }
    // Only state and the event sink go down, so the content can also be composed without a view
    // model.
    PickByItemContent(model.state, model::setEvent)
}

@Composable
fun PickByItemContent(
    state: PickByItemContract.State = PickByItemContract.State(),
    onEvent: (PickByItemContract.Event) -> Unit = handler(PickingEventHandler(2)),
) {
    val focusRequester = remember { FocusRequester() }
    val listState: LazyListState = rememberLazyListState()
    // derivedStateOf recomposes readers only when the index itself changes, not on every scroll
    // frame; with no visible items (empty list) it falls back to 0.
    val firstVisibleIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // --- Side Effect: Fetch Data Once ---
    LaunchedEffect(Unit) {
        // This runs after the first composition, so the requester is already attached to the
        // search input when focus is requested; FetchData is sent right after.
        focusRequester.requestFocus()
        onEvent(PickByItemContract.Event.FetchData)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = { onCloseError(onEvent) },
        onRefresh = { onRefresh(onEvent) }
    ) {
        PickByItemBody(
            firstVisibleIndex = firstVisibleIndex,
            state = state,
            onEvent = onEvent,
            focusRequester = focusRequester,
            listState = listState
        )
    }

    // The sheet exists only while showSortList is true; its dismiss sends ShowSortList(false), so
    // closing goes through the state.
    if (state.showSortList) {
        SortBottomSheet(
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = handler(ScreenEventHandler(onEvent, 5)),
            onDismiss = { onHideSortList(onEvent) }
        )
    }
}

@Composable
fun PickingProductItem(
    row: PickByItemRow,
    onClick: () -> Unit = action(ScreenSupplier(4)),
) {
    val item1 = BaseListItemModel(
        title = "Product Name",
        value = row.productName ?: "",
        icon = R.drawable.vuesax_outline_3d_cube_scan
    )

    val item2 = BaseListItemModel(
        title = "Product Code",
        value = row.productCode ?: "",
        icon = R.drawable.keyboard2
    )
    // The tag is the total formatted by removeZeroDecimal, with " kg" added only when isWeight is
    // true; a null isWeight counts as false, and a null total leaves just the suffix or an empty
    // tag. A null count gives an empty badge.
    MainListItem(
        model = item1,
        model1 = item2,
        scan = "Qty",
        tag = (row.total?.removeZeroDecimal() ?: "") + if (row.isWeight == true) " kg" else "",
        status = "Rows",
        icon = R.drawable.row_svgrepo_com,
        badge = row.count?.toString() ?: "",
        onClick = onClick
    )
}

/** One product; a tap opens its orderers. */
@Composable
fun pickByItemRowItem(onEvent: (PickByItemContract.Event) -> Unit, index: Int, row: PickByItemRow): Any {
    PickingProductItem(row = row, onClick = action(PickByItemRowSupplier(onEvent, row, 0)))
    return Unit
}

/**
 * Each helper sends exactly one event and returns onEvent's result typed as Any.
 */
fun onNavToDetail(onEvent: (PickByItemContract.Event) -> Unit, row: PickByItemRow): Any =
    onEvent(PickByItemContract.Event.OnNavToDetail(row))

/**
 * Only the text of the field value is sent; selection and composition ranges are dropped.
 */
fun onSearch(onEvent: (PickByItemContract.Event) -> Unit, value: TextFieldValue): Any =
    onEvent(PickByItemContract.Event.OnSearch(value.text))

fun onChangeSort(onEvent: (PickByItemContract.Event) -> Unit, sort: SortItem): Any =
    onEvent(PickByItemContract.Event.OnChangeSort(sort))

/**
 * Showing and hiding the sort sheet use the same event, with true here and false in
 * onHideSortList.
 */
fun onShowSortList(onEvent: (PickByItemContract.Event) -> Unit): Any = onEvent(PickByItemContract.Event.ShowSortList(true))

fun onHideSortList(onEvent: (PickByItemContract.Event) -> Unit): Any = onEvent(PickByItemContract.Event.ShowSortList(false))

fun onReachEnd(onEvent: (PickByItemContract.Event) -> Unit): Any = onEvent(PickByItemContract.Event.ReachEnd)

fun onRefresh(onEvent: (PickByItemContract.Event) -> Unit): Any = onEvent(PickByItemContract.Event.Refresh)

fun onCloseError(onEvent: (PickByItemContract.Event) -> Unit): Any = onEvent(PickByItemContract.Event.CloseError)

fun onNavBack(onEvent: (PickByItemContract.Event) -> Unit): Any = onEvent(PickByItemContract.Event.OnNavBack)

/** The content's default handlers: events and clicks go nowhere (previews). */
fun ignoreEvent(event: PickByItemContract.Event): Any = Unit

fun noOp(): Any = Unit
