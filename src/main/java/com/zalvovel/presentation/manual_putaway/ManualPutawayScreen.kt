/*
 * Lists the lines of one putaway receipt for manual putaway and opens a line's detail when it is
 * tapped. The outer ManualPutawayScreen resolves the view model from Koin with the receipt row and
 * turns its effects into navigation. It also hoists the list state, the search field's focus
 * requester and the index of the first visible row, then calls the stateless overload with them.
 * That overload draws the bar, a search field that opens and closes, the remaining-only checkbox,
 * the paged list with a row counter over it, and the sort and scan sheets. It sends every action
 * as an Event, through the small top-level sender functions at the end.
 */
package com.zalvovel.presentation.manual_putaway

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.manual_putaway.models.ManualPutawayRow
import com.zalvovel.data.putaway.model.PutawayListGroupedRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.ScanSheet
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.counting.ScreenCallSupplier
import com.zalvovel.presentation.destinations.ManualPutawayDetailScreenDestination
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract.Effect
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract.Event
import com.zalvovel.presentation.manual_putaway.viewmodels.ManualPutawayViewModel
import com.zalvovel.ui.theme.Green
import com.zalvovel.ui.theme.PrimaryDark
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract.State as ManualPutawayState

/**
 * The Koin parameters for the view model come from a supplier object built around the receipt row.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ManualPutawayScreen(
    navigator: DestinationsNavigator,
    putaway: PutawayListGroupedRow,
    viewModel: ManualPutawayViewModel = koinViewModel(parameters = PutawayRowSupplier(putaway, 0) as ParametersDefinition)
) {
    // Started once per entry into composition by its constant key; NavToDetail passes the tapped
    // row to the detail destination.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.NavBack -> navigator.navigateUp()
                is Effect.NavToDetail -> navigator.navigate(ManualPutawayDetailScreenDestination(effect.row))
            }
        }
    }

    // Hoisted here so the same LazyListState feeds both the list and the row-count derivation
    // below.
    val listState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }
    // derivedStateOf turns frequent layout changes into a new value only when the first visible
    // index changes; an empty list gives 0, and a list scrolled so that item 12 is at the top
    // gives 12.
    val rowCount = remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 } }

    // Resolves to the five-parameter overload below, passing state and setEvent instead of the
    // view model.
    ManualPutawayScreen(rowCount, viewModel.state, viewModel::setEvent, focusRequester, listState)
}

/**
 * The receipt's lines with the search field (opened from the bar), the remaining-only filter, the
 * product scanner and the sort sheet. Entering (also on coming back from a line) loads the list
 * again, so the put quantities are current.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ManualPutawayScreen(
    rowCount: State<Int>,
    state: ManualPutawayState,
    onEvent: (Event) -> Unit,
    focusRequester: FocusRequester,
    listState: LazyListState
) {
    // Starts open when a search text is already present; it is remembered, so that initial check
    // runs only once per entry into composition.
    val showSearch = remember { mutableStateOf(state.search.text.isNotEmpty()) }

    LaunchedEffect(Unit) { onEvent(Event.FetchData) }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = { onDismissError(onEvent) },
        onRefresh = { onRefresh(onEvent) }
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                TopBar(
                    title = "Manual Putaway",
                    onBack = { onBackClick(onEvent) },
                    subtitle = state.putaway?.referenceNumber ?: "",
                    extra = state.putaway?.customerFullName ?: "",
                    icon = R.drawable.search,
                    action = ScreenCallSupplier(showSearch.value, { onSearchClear(onEvent) }, showSearch, 1) as () -> Unit
                )
                // The effect inside restarts each time the field appears, since the content leaves
                // composition after the hide animation, so reopening the search focuses the field
                // again.
                AnimatedVisibility(visible = showSearch.value) {
                    LaunchedEffect(Unit) { focusRequester.requestFocus() }
                    // The leading barcode icon opens the scanner and the trailing icon opens the
                    // sort sheet; clearing sends OnClearSearch.
                    InputTextField(
                        value = state.search,
                        onValueChange = ManualPutawayScreenRouter(onEvent, 6) as (TextFieldValue) -> Unit,
                        modifier = Modifier.padding(top = 10.mdp),
                        placeholder = "Search",
                        leadingIcon = R.drawable.barcode,
                        onLeadingIconClick = { onScanClick(onEvent) },
                        trailingIcon = R.drawable.vuesax_linear_sort,
                        onTrailingIconClick = { onSortClick(onEvent) },
                        allowNonDigits = true,
                        onClearClick = { onSearchClear(onEvent) },
                        focusRequester = focusRequester
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The box shows state.remainingOnly and sends the new value as OnFilterChange,
                    // so it only flips once the view model updates State.
                    Checkbox(
                        checked = state.remainingOnly,
                        onCheckedChange = { onEvent(Event.OnFilterChange(it)) }
                    )
                    MyText(text = "Remaining only", fontSize = 14.sp)
                }
                // Shares listState with the row counter; reaching the end sends OnReachEnd for the
                // next page.
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.list,
                    itemContent = CheckingRowScreenRouter(onEvent, 9) as @Composable (Int, ManualPutawayRow) -> Unit,
                    state = listState,
                    spacing = 10.mdp,
                    onReachEnd = { onEvent(Event.OnReachEnd) }
                )
            }
            // Drawn over the bottom of the list inside the Box; count is the number of loaded rows
            // and last is state.rowCount.
            RowCountView(
                modifier = Modifier.align(Alignment.BottomCenter),
                first = rowCount.value,
                count = state.list.size,
                last = state.rowCount
            )
        }
    }

    // Composed only while showSortList is set; dismissing sends OnDismissSortList.
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = { onEvent(Event.OnDismissSortList) },
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = ManualPutawayScreenRouter(onEvent, 5) as (SortItem) -> Unit
        )
    }

    // A scanned product code becomes the search.
    ScanSheet(
        enabled = state.showScanner,
        onDismiss = { onEvent(Event.OnShowScanner(false)) },
        onScan = {
            showSearch.value = true
            onSearchChange(onEvent, TextFieldValue(it))
        }
    )
}

/**
 * A tap on the card sends OnRowClick with this row.
 */
@Composable
fun manualPutawayItem(onEvent: (Event) -> Unit, index: Int, row: ManualPutawayRow): Any {
    BaseListItem(
        onClick = { onEvent(Event.OnRowClick(row)) },
        model1 = BaseListItemModel("Product Name", row.productName ?: "", R.drawable.box),
        model2 = BaseListItemModel("Product Code", row.productCode ?: "", R.drawable.hashtag),
        model3 = BaseListItemModel("Barcode", row.barcode ?: "", R.drawable.barcode),
        quantity = row.quantity.removeZeroDecimal(),
        quantityTitle = "Quantity",
        secondQuantity = row.putQuantity.removeZeroDecimal(),
        secondQuantityTitle = "Put",
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // 1-based position: index 0 shows as 1.
                MyText(text = (index + 1).toString(), color = PrimaryDark)
                // The spacer and the Done label are added only for lines already done.
                if (row.isDone) {
                    Spacer(Modifier.width(5.mdp))
                    MyText(text = "Done", color = Green)
                }
            }
        }
    )
    return Unit
}

/** The view model's parameters for a receipt's lines. */
fun provideRow(putaway: PutawayListGroupedRow): Any = parametersOf(putaway)

@JvmName("onSearchToggle")
fun manualSearchToggle(show: Boolean, onClear: () -> Unit, showSearch: MutableState<Boolean>): Any =
    onSearchToggle(show, onClear, showSearch)

fun onBackClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

fun onDismissError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

/**
 * Used by both the field's clear icon and the bar's search action.
 */
fun onSearchClear(onEvent: (Event) -> Unit): Any = onEvent(Event.OnClearSearch)

/**
 * Opens the scan sheet; its result arrives through onScan in ManualPutawayScreen.
 */
fun onScanClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowScanner(true))

fun onSortClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList)

/**
 * Also called with a scan result wrapped in a TextFieldValue.
 */
fun onSearchChange(onEvent: (Event) -> Unit, search: TextFieldValue): Any = onEvent(Event.OnSearchChange(search))

fun onSortSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

/** The default event handler, for previews: does nothing. */
fun handleEvent(event: Event): Any = Unit
