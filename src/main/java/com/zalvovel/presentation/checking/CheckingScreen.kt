/*
 * Shows the shipping orders awaiting checking as a searchable, sortable, paged list and turns each
 * user action into a CheckingContract event. CheckingScreen(navigator) gets the view model,
 * collects its effects to navigate, and hands state and setEvent to CheckingContent.
 * CheckingContent asks for the list once on entry, wraps the body in MyScaffold for loading and
 * errors, and opens SortBottomSheet while showSortList is set. The body overload of CheckingScreen
 * lays out the top bar, the search field, the list and a row counter, and list rows are drawn by
 * checkingListItem and CheckingItem. State flows down only as parameters, and user actions go back
 * up as events through onEvent.
 */
package com.zalvovel.presentation.checking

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
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import com.zalvovel.R
import com.zalvovel.data.checking.models.CheckingListGroupedRow
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.presentation.checking.contracts.CheckingContract.Effect
import com.zalvovel.presentation.checking.contracts.CheckingContract.Event
import com.zalvovel.presentation.checking.contracts.CheckingContract.State as ScreenState
import com.zalvovel.presentation.checking.viewModels.CheckingViewModel
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.MainListItem
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.getLabelOf
import com.zalvovel.presentation.destinations.CheckingDetailScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel

/**
 * This is the route entry of the screen. The view model comes from Koin unless a caller passes
 * one, and the navigator is used only for the two effects.
 */
@Composable
fun CheckingScreen(navigator: DestinationsNavigator, viewModel: CheckingViewModel = koinViewModel()) {

    val state = viewModel.state

    // The constant key starts this collector once, when the screen enters composition, and keeps
    // it across recompositions. Compose cancels it when the screen leaves composition.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                is Effect.NavToCheckingDetail -> navigator.navigate(CheckingDetailScreenDestination(effect.item))
                // Going back pops this screen with navigateUp instead of navigating to a fixed
                // destination.
                Effect.NavBack -> navigator.navigateUp()
            }
        }
    }

    // Only state and the bound setEvent go down, so CheckingContent can be composed without a view
    // model.
    CheckingContent(state, viewModel::setEvent)
}

/**
 * Takes plain state and an event callback, and both have defaults, so it can be called with no
 * arguments at all.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CheckingContent(
    state: ScreenState = ScreenState(),
    onEvent: (Event) -> Unit = DetailEventHandler(3) as (Event) -> Unit
) {
    // It is remembered so that the same focus target survives recomposition and stays attached to
    // the search field.
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()

    // Index of the first visible list item
    val rowCount = remember {
        // derivedStateOf makes readers of rowCount recompose only when the first index changes,
        // not on every scroll frame. With no visible items it falls back to 0.
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // The view model loads nothing by itself; the list is asked for when the screen opens.
    LaunchedEffect(Unit) {
        // onSearch sends ReloadScreen, not OnSearch. Keyed on Unit, it runs once each time the
        // content enters composition, not on recomposition.
        onSearch(onEvent)
    }

    // Takes the loading kind and the error text from State, and its close and refresh callbacks
    // are built from onEvent.
    MyScaffold(
        loadingState = state.loading,
        error = state.error,
        onCloseError = CheckingDetailLookup(onEvent, 22) as () -> Unit,
        onRefresh = CheckingDetailLookup(onEvent, 19) as () -> Unit
    ) {
        // The arguments resolve this call to the five-parameter overload of CheckingScreen below,
        // not to the route function above.
        CheckingScreen(rowCount, state, onEvent, searchRequester, listState)
    }

    // The sheet exists only while showSortList is true. Dismissing it sends OnShowSortList(false)
    // and a choice sends OnChangeSort, so hiding it after a choice rests with whoever handles that
    // event.
    if (state.showSortList) {
        SortBottomSheet({ onEvent(Event.OnShowSortList(false)) }, state.sortList, state.sort) {
            onEvent(Event.OnChangeSort(it))
        }
    }
}

/**
 * The scaffold's body: title, search and the paged list of shipping orders to check.
 */
@Composable
fun CheckingScreen(
    rowCount: State<Int>,
    state: ScreenState,
    onEvent: (Event) -> Unit,
    searchRequester: FocusRequester,
    listState: LazyListState
) {
    // The Box lets RowCountView float at the bottom over the list instead of taking a slot in the
    // column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(15.mdp)) {
            // The subtitle stays empty until State carries a warehouse.
            TopBar(
                title = getLabelOf(stringResource(R.string.checking)),
                onBack = CheckingDetailLookup(onEvent, 18) as () -> Unit,
                subtitle = state.warehouse?.name ?: ""
            )
            Spacer(Modifier.height(10.mdp))
            // The field's busy mark shows only for Loading.SEARCHING, so a refresh or a page load
            // does not mark the search as running.
            SearchInput(
                onSearch = {
                    // The broom of the field sends an empty text
                    if (it.text.isEmpty()) onClearSearch(onEvent) else onEvent(Event.OnSearch(it.text))
                },
                value = state.keyword,
                isLoading = state.loading == Loading.SEARCHING,
                onSortClick = CheckingDetailLookup(onEvent, 23) as () -> Unit,
                hideKeyboard = state.isLockKeyboard,
                focusRequester = searchRequester
            )
            Spacer(Modifier.height(15.mdp))
            // onReachEnd sends OnReachedEnd each time the end is reached. Whether another page is
            // actually requested is left to the handler of that event.
            MyLazyColumn(
                modifier = Modifier.fillMaxSize(),
                items = state.checkingList,
                itemContent = CheckingRowScreenRouter(onEvent, 0) as @Composable (Int, CheckingListGroupedRow) -> Unit,
                state = listState,
                spacing = 10.mdp,
                contentPadding = 60.mdp,
                onReachEnd = { onEvent(Event.OnReachedEnd) }
            )
        }
        // first is the zero-based index of the top visible row, count is the number of rows loaded
        // so far and last is the server's total. For example, 12, 30 and 85 mean the 13th of 30
        // loaded rows is at the top, out of 85 in all.
        RowCountView(
            modifier = Modifier.align(Alignment.BottomCenter),
            first = rowCount.value,
            count = state.checkingList.size,
            last = state.total
        )
    }
}

/**
 * One shipping order of the list; a tap opens its lines.
 */
@Composable
fun checkingListItem(onEvent: (Event) -> Unit, index: Int, row: CheckingListGroupedRow): Any {
    // The tap sends the whole row with OnNavToCheckingDetail, not just its id.
    CheckingItem(row) { onEvent(Event.OnNavToCheckingDetail(row)) }
    // Returns Unit to satisfy the declared Any result.
    return Unit
}

/**
 * Missing fields show as an empty text or 0. The quantity cell reads checkedQuantity over
 * quantity, each formatted by removeZeroDecimal.
 */
@Composable
fun CheckingItem(row: CheckingListGroupedRow, onClick: () -> Unit) {
    MainListItem(
        onClick = onClick,
        title = row.referenceNumber ?: "",
        subtitle = row.customerCode ?: "",
        model = BaseListItemModel("Customer", row.customerName ?: "", R.drawable.user),
        model1 = BaseListItemModel(getLabelOf(stringResource(R.string.count)), (row.itemCount ?: 0).toString(), R.drawable.row_svgrepo_com),
        model2 = BaseListItemModel(
            getLabelOf(stringResource(R.string.quantity)),
            (row.checkedQuantity ?: 0.0).removeZeroDecimal() + " / " + (row.quantity ?: 0.0).removeZeroDecimal(),
            R.drawable.vuesax_outline_box_tick
        ),
        status = getLabelOf(stringResource(R.string.checking))
    )
}

// The list's one-step actions, each sending one event

fun onBack(onEvent: (Event) -> Unit): Any = onEvent(Event.OnBackPressed)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/**
 * Sends ReloadScreen, the same event the content fires on entry.
 */
fun onSearch(onEvent: (Event) -> Unit): Any = onEvent(Event.ReloadScreen)

/**
 * Clearing is sent as a search for the empty keyword, the same event a typed search uses.
 */
fun onClearSearch(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSearch(""))

fun onDismissDialog(onEvent: (Event) -> Unit): Any = onEvent(Event.ClearError)

/**
 * Opening the sort sheet is done only by setting showSortList through this event.
 */
fun onOpenFilter(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

// The content's default onEvent, for previews: it does nothing
fun handleEvent(event: Event): Any = Unit
