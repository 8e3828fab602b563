/*
 * Shows a warehouse's cycle counts as a searchable, sortable, paged list and opens the detail of a
 * tapped count. CycleScreen takes its CycleViewModel from Koin, passes state and setEvent to the
 * stateless CycleContent, and turns one-shot effects into navigation. User actions become Event
 * values through small helpers, and CycleItem draws one count.
 */
package com.zalvovel.presentation.cycle_count

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.cycle_count.models.CycleRow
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
import com.zalvovel.presentation.counting.CountingActionRouter
import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract.Effect
import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract.Event
import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract.State
import com.zalvovel.presentation.cycle_count.viewmodels.CycleViewModel
import com.zalvovel.presentation.destinations.CycleDetailScreenDestination
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.PrimaryContainer
import org.koin.androidx.compose.koinViewModel

@Composable
fun CycleScreen(
    navigator: DestinationsNavigator,
    viewModel: CycleViewModel = koinViewModel()
) {
    val state = viewModel.state

    // The constant key starts this collector once when the screen enters composition;
    // recompositions do not restart it, and leaving the composition cancels it.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                // NavToDetail puts the tapped row into the detail destination's arguments.
                Effect.NavBack -> navigator.navigateUp()
                is Effect.NavToDetail -> navigator.navigate(CycleDetailScreenDestination(effect.row))
            }
        }
    }

    // Passing a plain function keeps CycleContent free of the ViewModel, so it can also run with
    // its defaults: an empty State and a handler that drops events.
    CycleContent(state, viewModel::setEvent)
}

@Composable
fun CycleContent(state: State = State(), onEvent: (Event) -> Unit = {}) {
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // Counts the rows up to and including the last visible one: its index plus one, or 0 when
    // nothing is laid out. Rows 0 to 7 on screen give 8, and readers recompose only when this
    // number changes.
    val rowCount by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.plus(1) ?: 0 }
    }

    // Sends FetchData once each time CycleContent enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        onEvent(Event.FetchData)
    }

    MyScaffold(
        loadingState = state.loading,
        error = state.error,
        onCloseError = { onCloseError(onEvent) },
        toast = state.toast,
        onCloseToast = { onCloseToast(onEvent) },
        onRefresh = { onRefresh(onEvent) }
    ) {
        Box(Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                // The subtitle stays empty until State holds a warehouse.
                TopBar(title = "Cycle Count", onBack = { onBack(onEvent) }, subtitle = state.warehouse?.name ?: "")
                Spacer(Modifier.height(10.mdp))
                // The input shows loading only for Loading.SEARCHING. Its search callback is what
                // CountingActionRouter gives for 25, cast to the type SearchInput takes.
                SearchInput(
                    onSearch = CountingActionRouter(onEvent, 25) as (TextFieldValue) -> Unit,
                    value = state.keyword,
                    isLoading = state.loading == Loading.SEARCHING,
                    onSortClick = { onEvent(Event.OnShowSortList(true)) },
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )
                Spacer(Modifier.height(15.mdp))
                // Each row is drawn by what CheckingRowScreenRouter gives for 6, cast to an
                // (index, row) composable. Reaching the end sends OnReachEnd.
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.cycles,
                    itemContent = CheckingRowScreenRouter(onEvent, 6) as @Composable (Int, CycleRow) -> Unit,
                    state = listState,
                    spacing = 10.mdp,
                    contentPadding = 60.mdp,
                    onReachEnd = { onListReachEnd(onEvent) }
                )
            }
            // It is placed after the column in the Box, so it sits over the list at the bottom.
            // With rows 0 to 7 visible, 20 loaded and a total of 57, it gets 8, 20 and 57.
            RowCountView(
                first = rowCount,
                count = state.cycles.size,
                last = state.total,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }

    // The sheet exists only while showSortList is true. Dismissing it sends OnShowSortList(false),
    // and a pick goes through the callback CountingActionRouter builds for 24.
    if (state.showSortList) {
        SortBottomSheet({ onEvent(Event.OnShowSortList(false)) }, state.sortList, state.sort, CountingActionRouter(onEvent, 24) as (SortItem) -> Unit)
    }
}

// One cycle count; its counted lines show against all its lines, highlighted once all are counted.
@Composable
fun CycleItem(row: CycleRow, done: Boolean = false, onClick: () -> Unit) {
    // Taps go through runCycleAction, which just invokes onClick. A done count gets the
    // PrimaryContainer background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(8.mdp))
            .clip(RoundedCornerShape(8.mdp))
            .background(if (done) PrimaryContainer else Color.White)
            .clickable { runCycleAction(onClick) }
            .padding(12.mdp)
    ) {
        // Missing fields show as empty text and missing counts as 0, so a count with no line
        // numbers reads 0 / 0.
        MyText(row.referenceNumber ?: "", color = Primary, fontWeight = FontWeight.SemiBold)
        MyText("Type: ${row.cycleCountTypeTitle ?: ""}    Created: ${row.createdOnStr ?: ""}")
        MyText("Counted: ${row.countedLineCount ?: 0} / ${row.lineCount ?: 0}", color = Gray5)
    }
}

/**
 * Draws one list row and sends OnNavToDetail with that row on tap. A count is done only when
 * lineCount is set and equals countedLineCount: 5 of 5 is done, while 3 of 5 and null of null are
 * not.
 */
@Composable
fun cycleItem(onEvent: (Event) -> Unit, index: Int, row: CycleRow): Any {
    CycleItem(row, row.lineCount != null && row.countedLineCount == row.lineCount) {
        onEvent(Event.OnNavToDetail(row))
    }
    return Unit
}

/**
 * Returns whatever action returns, widened to Any.
 */
fun runCycleAction(action: () -> Unit): Any = action()

/**
 * Each helper below wraps one Event and hands it to onEvent, so a callback needs only onEvent and,
 * for sort and search, the value.
 */
fun onSortItemSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

/**
 * Only the field's text is sent; its selection is dropped.
 */
fun onSearchQueryChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

fun onBack(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

fun onListReachEnd(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

fun onCloseToast(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseToast)

fun onCloseError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

/**
 * Clearing sends the same OnSearch event as typing, with an empty keyword.
 */
fun onClearSearch(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSearch(""))

fun handleEvent(event: Event): Any = Unit

@Composable
fun recomposeScreen(navigator: DestinationsNavigator, viewModel: CycleViewModel, changed: Int, default: Int): Any {
    CycleScreen(navigator, viewModel)
    return Unit
}

@Composable
fun recomposeContent(state: State, onEvent: (Event) -> Unit, changed: Int, default: Int): Any {
    CycleContent(state, onEvent)
    return Unit
}

/**
 * Renders CycleContent with its defaults: an empty State and a handler that does nothing.
 */
@Composable
fun cycleScreenRestart(changed: Int): Any {
    CycleContent()
    return Unit
}

/**
 * Renders a single CycleItem, not a screen, with the caller's done flag and click action.
 */
@Composable
fun showCycleScreen(row: CycleRow, done: Boolean, onClick: () -> Unit, changed: Int, default: Int): Any {
    CycleItem(row, done, onClick)
    return Unit
}
