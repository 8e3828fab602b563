/*
 * Lists the receipts waiting to be counted, either one row per receipt or one row per sender, and
 * sends the user's choices to CountingViewModel as Events. CountingScreen wires the view model: it
 * collects navigation effects and passes state and setEvent to CountingContent, which only reads
 * State. The content fetches data on entry and shows type tabs, a search field and the list for
 * the chosen type. It also shows a sort sheet whose list and choice follow that type. Row taps
 * send events carrying the row, and navigation happens only when an effect arrives.
 */
package com.zalvovel.presentation.counting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.receiving.model.ReceivingByPartnerRow
import com.zalvovel.data.receiving.model.ReceivingRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.counting.contracts.CountingContract.CountingType
import com.zalvovel.presentation.counting.contracts.CountingContract.Effect
import com.zalvovel.presentation.counting.contracts.CountingContract.Event
import com.zalvovel.presentation.counting.contracts.CountingContract.State
import com.zalvovel.presentation.counting.viewmodels.CountingViewModel
import com.zalvovel.presentation.destinations.CountingDetailScreenDestination
import com.zalvovel.presentation.destinations.CountingPartnerDetailScreenDestination
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.PrimaryDark
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel

/**
 * Uses the Koin-provided view model unless one is passed in.
 */
@Composable
fun CountingScreen(
    navigator: DestinationsNavigator,
    viewModel: CountingViewModel = koinViewModel()
) {
    val state = viewModel.state

    // The constant key starts the effect collector once and keeps it across recompositions.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                // Each effect maps to one navigator call. The two detail destinations take the
                // tapped row as their argument.
                Effect.NavBack -> navigator.navigateUp()
                is Effect.NavToReceivingDetail -> navigator.navigate(CountingDetailScreenDestination(effect.receivingRow))
                is Effect.NavToCountingPartnerDetail -> navigator.navigate(CountingPartnerDetailScreenDestination(effect.row))
            }
        }
    }

    CountingContent(state, viewModel::setEvent)
}

/**
 * The receipts to count, by purchase order or by sender. The type tabs show only when the user
 * may count both ways.
 */
@Composable
fun CountingContent(state: State = State(), onEvent: (Event) -> Unit = ScreenEventDispatcher(1) as (Event) -> Unit) {
    // The requester is attached to the search input below and focused once on entry.
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    val typeListState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the first visible index changes, not on
    // every scroll frame. An empty list gives 0.
    val firstIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // Each time the screen enters composition (also back from a receipt) the list loads afresh
    LaunchedEffect(Unit) {
        // The effect runs after the first composition, by which time SearchInput has attached the
        // requester; asking focus of an unattached requester throws. Focus is requested before the
        // fetch event is sent.
        searchRequester.requestFocus()
        onEvent(Event.FetchData)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = ScreenDataProvider(onEvent, 21) as () -> Unit,
        onRefresh = ScreenDataProvider(onEvent, 17) as () -> Unit
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                TopBar(
                    title = stringResource(R.string.counting),
                    onBack = ScreenDataProvider(onEvent, 16) as () -> Unit,
                    subtitle = state.warehouse?.name ?: ""
                )
                Spacer(Modifier.height(10.mdp))

                // The tabs appear only when both ways of counting are allowed. Otherwise
                // state.type alone decides which list shows, and the user cannot switch.
                if (state.hasCountByPurchase && state.hasCountBySender) {
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.mdp))
                            .background(Primary.copy(alpha = 0.2f)),
                        state = typeListState
                    ) {
                        // One tab is shown per CountingType entry, in declaration order.
                        items(CountingType.entries, itemContent = CountingTypeHandler(state, typeListState, onEvent, 0)
                                as @Composable LazyItemScope.(CountingType) -> Unit)
                    }
                    Spacer(Modifier.height(10.mdp))
                }

                // The field shows its busy indicator only while loadingState is SEARCHING, not
                // during other loads.
                SearchInput(
                    onSearch = CountingActionRouter(onEvent, 12) as (TextFieldValue) -> Unit,
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = ScreenDataProvider(onEvent, 18) as () -> Unit,
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )
                Spacer(Modifier.height(15.mdp))

                // Both lists share listState, so firstIndex and the row counter follow whichever
                // list is shown.
                when (state.type) {
                    // Reaching the end of either list sends the same OnListEndReached, so the
                    // handler has to use state.type to know which list to extend.
                    CountingType.PO -> MyLazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        items = state.countingList,
                        itemContent = CheckingRowScreenRouter(onEvent, 3) as @Composable (Int, ReceivingRow) -> Unit,
                        state = listState,
                        contentPadding = 100.mdp,
                        spacing = 7.mdp,
                        onReachEnd = { onEvent(Event.OnListEndReached) }
                    )

                    CountingType.Sender -> MyLazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        items = state.countingByPartnerList,
                        itemContent = CheckingRowScreenRouter(onEvent, 2) as @Composable (Int, ReceivingByPartnerRow) -> Unit,
                        state = listState,
                        contentPadding = 100.mdp,
                        spacing = 7.mdp,
                        onReachEnd = { onEvent(Event.OnListEndReached) }
                    )
                }
            }

            // The counter gets the first visible index, the number of rows loaded for the current
            // type and state.rowCount. For example, PO with 40 of 120 rows loaded passes 40 and
            // 120.
            RowCountView(
                Modifier.align(Alignment.BottomEnd), firstIndex,
                if (state.type == CountingType.PO) state.countingList.size else state.countingByPartnerList.size,
                state.rowCount
            )
        }
    }

    // Each type keeps its own sort list and choice
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = ScreenDataProvider(onEvent, 20) as () -> Unit,
            sortList = if (state.type == CountingType.PO) state.sortList else state.supplierSortList,
            sort = if (state.type == CountingType.PO) state.sort else state.supplierSort,
            onSortSelected = CountingActionRouter(onEvent, 11) as (SortItem) -> Unit
        )
    }
}

/** One receipt of the PO list; a tap opens its lines. */
@Composable
fun receivingItem(onEvent: (Event) -> Unit, index: Int, row: ReceivingRow): Any {
    // The row index is not used; the event carries the row itself.
    ReceivingItem(row) { onEvent(Event.OnNavToReceivingDetail(row)) }
    return Unit
}

/** One sender of the by-sender list; a tap opens its lines. */
@Composable
fun receivingByPartnerItem(onEvent: (Event) -> Unit, index: Int, row: ReceivingByPartnerRow): Any {
    ReceivingByPartnerItem(row) { onEvent(Event.OnNavToCountingPartnerDetail(row)) }
    return Unit
}

/** A counting type's tab: half the row, filled while chosen. */
@Composable
fun countingTypeItem(state: State, listState: LazyListState, onEvent: (Event) -> Unit, scope: LazyItemScope, type: CountingType): Any {
    // fillParentMaxWidth is available only inside LazyItemScope, hence with(scope), and 0.5f gives
    // each tab half of the row's width.
    Box(
        modifier = with(scope) { Modifier.fillParentMaxWidth(0.5f) }
            .clip(RoundedCornerShape(8.mdp))
            .background(if (type == state.type) Primary else Color.Transparent)
            .clickable { onEvent(Event.OnSelectType(type)) }
            .padding(vertical = 10.mdp),
        contentAlignment = Alignment.Center
    ) {
        // type.value is the tab label, and the text turns white on the filled tab.
        MyText(
            text = type.value,
            color = if (type == state.type) Color.White else PrimaryDark,
            fontSize = 15.sp
        )
    }
    return Unit
}

@Composable
fun ReceivingItem(item: ReceivingRow, onClick: () -> Unit) {
    // The quantity reads count / total, with each side falling back to "0" when null. A null count
    // and a total of 5 read "0 / " followed by the formatted total.
    BaseListItem(
        onClick = onClick,
        model1 = BaseListItemModel("Reference Number", item.referenceNumber ?: "", R.drawable.note),
        model2 = BaseListItemModel("Sender", item.customerFullName ?: "", R.drawable.vuesax_outline_3d_cube_scan),
        model3 = BaseListItemModel("Receiving Date", item.receivingDate ?: "", R.drawable.calendar_add),
        quantity = (item.count?.removeZeroDecimal() ?: "0") + " / " + (item.total?.removeZeroDecimal() ?: "0"),
        quantityTitle = "Count"
    )
}

@Composable
fun ReceivingByPartnerItem(item: ReceivingByPartnerRow, onClick: () -> Unit) {
    // Receipts shows how many receiving ids the sender has, and this row has no third field.
    BaseListItem(
        onClick = onClick,
        model1 = BaseListItemModel("Sender", item.customerFullName ?: "", R.drawable.vuesax_outline_3d_cube_scan),
        model2 = BaseListItemModel("Receipts", item.receivingIDs.size.toString(), R.drawable.note),
        quantity = (item.count?.removeZeroDecimal() ?: "0") + " / " + (item.total?.removeZeroDecimal() ?: "0"),
        quantityTitle = "Count"
    )
}

// The content's default onEvent, for previews: it does nothing
fun handleEvent(event: Event): Any = Unit

// The screen's one-step actions (ScreenDataProvider and CountingActionRouter route to these)

fun onBackClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnBackPressed)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/**
 * The same event with true and false opens and closes the sort sheet.
 */
fun onSortClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

fun onDismissSort(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

// The error dialog's button: it closes the message
fun onRetryClick(onEvent: (Event) -> Unit): Any = onEvent(Event.ClearError)

// A search without a keyword: the whole list
fun onSearchClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSearch(""))

// A scan lands in the search field; without a code it searches for everything
fun onScanClick(onEvent: (Event) -> Unit): Any = onSearchClick(onEvent)

/**
 * Only the text is sent, and the cursor and selection of the TextFieldValue are dropped.
 */
fun onSearchQueryChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

fun onSortItemSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSelectSort(sort))

// The search icon: when enabled it shows or hides the search field and runs the action
fun onSearchToggle(enabled: Boolean, action: () -> Unit, shown: androidx.compose.runtime.MutableState<Boolean>): Any {
    // A disabled toggle neither flips shown nor calls action. When enabled, the flip happens
    // before action runs.
    if (enabled) {
        shown.value = !shown.value
        action()
    }
    return Unit
}

// A receipt's row inside an animated row
@Composable
fun receivingRowContent(row: ReceivingRow, scope: androidx.compose.animation.AnimatedVisibilityScope): Any {
    // The no-op onClick makes the row inert here.
    ReceivingItem(row, onClick = {})
    return Unit
}
