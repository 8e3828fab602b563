/*
 * Lists pallet inventory rows as searchable, sortable, paged cards and opens the history of a
 * tapped row. PalletInventoryScreen collects the view model's effects, and PalletInventoryContent
 * draws State and sends Events. A tap on a card only sends OnNavToHistory. Navigation happens when
 * the view model emits NavToHistory, which the screen turns into a move to the history screen
 * carrying that row. The helper functions share names with those of the other pallet screens and
 * are told apart by this screen's Event and State types.
 */
package com.zalvovel.presentation.pallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.pallet.model.PalletInventoryRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.destinations.PalletInventoryHistoryScreenDestination
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract.Effect
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract.Event
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract.State
import com.zalvovel.presentation.pallet.viewmodels.PalletInventoryViewModel
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.Primary
import org.koin.androidx.compose.koinViewModel

@Composable
fun PalletInventoryScreen(
    navigator: DestinationsNavigator,
    viewModel: PalletInventoryViewModel = koinViewModel()
) {
    val state = viewModel.state

    // The constant key keeps a single collector alive across recompositions, and the collector is
    // cancelled when the screen leaves composition.
    LaunchedEffect("side_effect_key") {
        // NavBack pops one destination. NavToHistory builds the history destination with its row,
        // and PalletInventoryHistoryScreen hands that row to its own view model as its inventory
        // argument.
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.NavBack -> navigator.navigateUp()
                is Effect.NavToHistory -> navigator.navigate(PalletInventoryHistoryScreenDestination(effect.row))
            }
        }
    }

    // The bound setEvent reference sends every Event raised below straight to this view model.
    PalletInventoryContent(state, viewModel::setEvent)
}

@Composable
fun PalletInventoryContent(state: State = State(), onEvent: (Event) -> Unit = {}) {
    // Remembered, so SearchInput gets the same requester on every recomposition instead of a new
    // one each time.
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // Same count as on the history screen: the last visible index plus one, or 0 when nothing is
    // laid out, so rows 0 to 4 on screen give 5.
    val rowCount by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.plus(1) ?: 0 }
    }

    // Sent each time the content enters composition; recompositions do not send it again.
    LaunchedEffect(Unit) {
        onEvent(Event.FetchData)
    }

    // The scaffold shows loading and errors from State. Closing the error sends CloseError, and a
    // refresh sends Refresh.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = { onEvent(Event.CloseError) },
        onRefresh = { onRefresh(onEvent) }
    ) {
        Box(Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                // The subtitle is the warehouse name, or empty when State holds no warehouse.
                TopBar(title = "Pallet Inventory", onBack = { onBackClick(onEvent) }, subtitle = state.warehouse?.name ?: "")
                Spacer(Modifier.height(10.mdp))
                // The spinner shows only while loadingState is SEARCHING. Typing forwards only the
                // field's text as OnSearch.
                SearchInput(
                    onSearch = { onSearchChange(onEvent, it) },
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = { onSortClick(onEvent) },
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )
                Spacer(Modifier.height(15.mdp))
                // Rows come from state.list, and reaching the end sends OnReachEnd. The item
                // renderer is cast to the (Int, PalletInventoryRow) composable type the list
                // takes.
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.list,
                    itemContent = CheckingRowScreenRouter(onEvent, 12) as @Composable (Int, PalletInventoryRow) -> Unit,
                    state = listState,
                    spacing = 10.mdp,
                    contentPadding = 60.mdp,
                    onReachEnd = { onEvent(Event.OnReachEnd) }
                )
            }
            // Drawn over the list at the bottom centre with three numbers: the visible count, the
            // loaded row count and state.rowCount.
            RowCountView(
                first = rowCount,
                count = state.list.size,
                last = state.rowCount,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }

    // Shown only while showSortList is true. Dismissing it sends OnShowSortList(false), and a
    // selection sends OnSortChange.
    if (state.showSortList) {
        SortBottomSheet({ onDismissSort(onEvent) }, state.sortList, state.sort) {
            onSortSelected(onEvent, it)
        }
    }
}

/**
 * clickable comes after clip, so the press ripple keeps the rounded corners. It also comes before
 * padding, so the padded edge of the card takes taps too.
 */
@Composable
fun PalletInventoryItem(row: PalletInventoryRow, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(8.mdp))
            .clip(RoundedCornerShape(8.mdp))
            .background(Color.White)
            .clickable { onClick() }
            .padding(12.mdp)
    ) {
        MyText(row.palletTypeTitle ?: "", color = Primary, fontWeight = FontWeight.SemiBold)
        MyText("Status: ${row.palletStatusTitle ?: ""}")
        MyText("Quantity: ${row.quantity?.removeZeroDecimal() ?: "0"}", color = Gray5)
    }
}

// One list row; a tap opens the row's history.
@Composable
fun palletInventoryItem(onEvent: (Event) -> Unit, index: Int, row: PalletInventoryRow): Any {
    // The tap sends OnNavToHistory with this exact row; index plays no part.
    PalletInventoryItem(row) { onEvent(Event.OnNavToHistory(row)) }
    return Unit
}

/**
 * Each helper sends one Event, and its Any result is what onEvent returns.
 */
fun onSortSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

/**
 * Only the text of the TextFieldValue goes into OnSearch.
 */
fun onSearchChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

fun onBackClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

fun onSortClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.Refresh)

/**
 * Sends OnSearch with an empty keyword, the same event that typing sends.
 */
fun onClearSearch(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSearch(""))

fun onDismissSort(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

// The only filter of this list is its sort.
fun onFilterClick(onEvent: (Event) -> Unit): Any = onSortClick(onEvent)

fun handleEvent(event: Event): Any = Unit

@Composable
fun recomposeScreen(navigator: DestinationsNavigator, viewModel: PalletInventoryViewModel, changed: Int, default: Int): Any {
    PalletInventoryScreen(navigator, viewModel)
    return Unit
}

@Composable
fun recomposeContent(state: State, onEvent: (Event) -> Unit, changed: Int, default: Int): Any {
    PalletInventoryContent(state, onEvent)
    return Unit
}

/**
 * An overload of the one above, told apart by its parameter types. It draws the card with the
 * caller's onClick; changed does not alter the output.
 */
@Composable
fun palletInventoryItem(row: PalletInventoryRow, onClick: () -> Unit, changed: Int): Any {
    PalletInventoryItem(row, onClick)
    return Unit
}
