/*
 * Shows the list of shippings to load and turns taps into events. LoadingScreen takes its view
 * model from Koin, turns the view model's effects into navigation and hands the state and setEvent
 * to LoadingContent. LoadingContent asks for data each time it enters composition, wraps the body
 * in MyScaffold and opens the sort sheet when the state asks for it. The body lays out the title
 * bar, the search field, the paged list and a row counter. User actions reach the view model only
 * as Event values sent through onEvent, and most top-level functions at the end send exactly one
 * such event.
 */
package com.zalvovel.presentation.loading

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.loading.models.LoadingListGroupedRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.MainListItem
import com.zalvovel.presentation.common.composables.MyIcon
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
import com.zalvovel.presentation.destinations.LoadingDetailScreenDestination
import com.zalvovel.presentation.loading.contracts.LoadingContract.Effect
import com.zalvovel.presentation.loading.contracts.LoadingContract.Event
import com.zalvovel.presentation.loading.contracts.LoadingContract.State as ScreenState
import com.zalvovel.presentation.loading.viewmodels.LoadingViewModel
import com.zalvovel.ui.theme.Primary
import org.koin.androidx.compose.koinViewModel

@Composable
fun LoadingScreen(navigator: DestinationsNavigator, viewModel: LoadingViewModel = koinViewModel()) {

    val state = viewModel.state

    // The constant key starts this collector once, when the screen enters composition, and keeps
    // it running until the screen leaves. Recomposition therefore never starts a second collector,
    // so each effect is handled once.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                is Effect.NavToDetail -> navigator.navigate(LoadingDetailScreenDestination(effect.row))
                // NavBack only pops this screen; the view model decides when it is sent.
                Effect.NavBack -> navigator.navigateUp()
            }
        }
    }

    // setEvent is passed as a function reference, so the content and its children never hold the
    // view model itself.
    LoadingContent(state, viewModel::setEvent)
}

/**
 * The defaults let the content be built without a view model, from an empty State and an onEvent
 * that drops every event. The casts of LoadingScreenSupplier, CountingActionRouter and
 * CheckingRowScreenRouter to function types are what the unchecked-cast suppression covers.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoadingContent(state: ScreenState = ScreenState(), onEvent: (Event) -> Unit = { handleEvent(it) }) {
    // Remembered so the same requester survives recomposition; it is handed down to SearchInput as
    // its focusRequester.
    val searchRequester = remember { FocusRequester() }
    // Keeps the scroll position across recomposition. It is shared by MyLazyColumn, which scrolls
    // it, and by rowCount, which reads it.
    val listState = rememberLazyListState()

    // Index of the first visible list item
    val rowCount = remember {
        // derivedStateOf makes readers recompose only when the index changes, not on every
        // scrolled pixel. Example: when item 12 is the topmost visible row the value is 12, and an
        // empty list gives 0.
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // Asked for each time the screen shows, so a shipping loaded meanwhile leaves the list
    LaunchedEffect(Unit) {
        onEvent(Event.FetchData)
    }

    // The scaffold draws loadingState and error straight from state, while closing the error and
    // pulling to refresh go back out as events.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = LoadingScreenSupplier(onEvent, 8) as () -> Unit,
        onRefresh = LoadingScreenSupplier(onEvent, 6) as () -> Unit
    ) {
        // Calls the body overload below, passing on the counter, state, callbacks, focus requester
        // and list state.
        LoadingScreen(rowCount, state, onEvent, searchRequester, listState)
    }

    // The sheet exists only while showSortList is true. Dismissing it sends HideSortList, and the
    // chosen SortItem goes through CountingActionRouter.
    if (state.showSortList) {
        SortBottomSheet({ onEvent(Event.HideSortList) }, state.sortList, state.sort, CountingActionRouter(onEvent, 28) as (SortItem) -> Unit)
    }
}

/**
 * The scaffold's body: title (its truck turns the started-only filter on and off), search and
 * the paged list of shippings to load.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoadingScreen(
    rowCount: State<Int>,
    state: ScreenState,
    onEvent: (Event) -> Unit,
    searchRequester: FocusRequester,
    listState: LazyListState
) {
    // A Box lets RowCountView sit over the list, aligned to the bottom center, instead of taking a
    // place in the column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(15.mdp)) {
            // The title is fixed text. The subtitle is the warehouse name, or empty while state
            // has no warehouse.
            TopBar(
                title = "Loading",
                onBack = LoadingScreenSupplier(onEvent, 5) as () -> Unit,
                subtitle = state.warehouse?.name ?: "",
                // The shipping opened last, to find it again on return
                extra = state.selected?.shippingNumber ?: "",
                // The started-only filter, filled while it is on
                endContent = {
                    MyIcon(
                        icon = R.drawable.truck_fast,
                        tint = if (state.onlyStarted) Color.White else Primary,
                        backgroundColor = if (state.onlyStarted) Primary else Color.White,
                        onClick = LoadingScreenSupplier(onEvent, 10) as () -> Unit
                    )
                }
            )
            Spacer(Modifier.height(10.mdp))
            // The spinner shows only while loadingState is SEARCHING, so a plain page load or a
            // refresh does not mark the search field as busy. hideKeyboard follows lockKeyboard.
            SearchInput(
                onSearch = CountingActionRouter(onEvent, 29) as (TextFieldValue) -> Unit,
                value = state.keyword,
                isLoading = state.loadingState == Loading.SEARCHING,
                onSortClick = LoadingScreenSupplier(onEvent, 7) as () -> Unit,
                hideKeyboard = state.lockKeyboard,
                focusRequester = searchRequester
            )
            Spacer(Modifier.height(15.mdp))
            // Rows come from loadingList. Reaching the end only sends OnReachEnd, which leaves the
            // handler of that event to decide whether another page is fetched.
            MyLazyColumn(
                modifier = Modifier.fillMaxSize(),
                items = state.loadingList,
                itemContent = CheckingRowScreenRouter(onEvent, 8) as @Composable (Int, LoadingListGroupedRow) -> Unit,
                state = listState,
                spacing = 10.mdp,
                contentPadding = 60.mdp,
                onReachEnd = { onEvent(Event.OnReachEnd) }
            )
        }
        // first is the index of the topmost visible row, count is the number of rows loaded so far
        // and last is the total that state holds. Example: with the top row at index 5, 20 rows
        // loaded and a total of 57, it gets 5, 20 and 57.
        RowCountView(
            modifier = Modifier.align(Alignment.BottomCenter),
            first = rowCount.value,
            count = state.loadingList.size,
            last = state.total
        )
    }
}

/**
 * One shipping of the list; a tap opens its pallets.
 */
@Composable
fun loadingListItem(onEvent: (Event) -> Unit, index: Int, row: LoadingListGroupedRow): Any {
    // index is not used. A tap sends OnNavToDetail with this row, and Unit is returned so the
    // function fits the Any-returning shape.
    LoadingItem(row) { onEvent(Event.OnNavToDetail(row)) }
    return Unit
}

@Composable
fun LoadingItem(row: LoadingListGroupedRow, onClick: () -> Unit) {
    // Missing text fields show as empty and missing counts as 0. The badge is the number of
    // pallets still to load; for example, 12 pallets with 9 loaded gives "3", and 12 with a null
    // loaded count gives "12".
    MainListItem(
        onClick = { runLoadingAction(onClick) },
        title = row.shippingNumber ?: "",
        subtitle = row.carNumber ?: "",
        model = BaseListItemModel("Driver", row.driverName ?: "", R.drawable.user),
        model1 = BaseListItemModel(getLabelOf(stringResource(R.string.pallet)), (row.palletCount ?: 0).toString(), R.drawable.pallet),
        model2 = BaseListItemModel("Loaded", (row.loadedPalletCount ?: 0).toString(), R.drawable.vuesax_outline_truck_tick),
        status = getLabelOf(stringResource(R.string.total)),
        badge = ((row.palletCount ?: 0) - (row.loadedPalletCount ?: 0)).toString(),
        tag = null
    )
}

/**
 * Invokes the action and returns whatever it returns.
 */
fun runLoadingAction(action: () -> Unit): Any = action()

// The list's actions, each sending one event

fun onBackClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.Refresh)

fun onSortClick(onEvent: (Event) -> Unit): Any = onEvent(Event.ShowSortList)

fun onDismissError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun onSearchClear(onEvent: (Event) -> Unit): Any = onEvent(Event.OnClearSearch)

fun onFilterClick(onEvent: (Event) -> Unit): Any = onEvent(Event.ToggleFilter)

/**
 * The chosen SortItem travels inside OnSortChange unchanged.
 */
fun onSortItemSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

// The broom of the search field sends an empty text
@Suppress("UNCHECKED_CAST")
fun onSearchQueryChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any =
    if (value.text.isEmpty()) (LoadingScreenSupplier(onEvent, 9) as () -> Any)() else onEvent(Event.OnSearch(value.text))

// The content's default onEvent, for previews: it does nothing
fun handleEvent(event: Event): Any = Unit
