/*
 * Lists the warehouse's picking work, grouped either by store or by product, and navigates to a
 * detail screen for the chosen entry. PickingScreen collects the view model's effects and turns
 * each one into a navigator call. PickingContent draws only from State and reports actions as
 * Events. state.type decides which list, row count, sort list and sort choice are on show, while
 * both lists share one LazyListState. Most of the small functions at the end forward one action as
 * one Event.
 */
package com.zalvovel.presentation.picking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.MutableState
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
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.picking.models.PickByItemRow
import com.zalvovel.data.picking.models.PickingListGroupedRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.MainListItem
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.destinations.PickByItemDetailScreenDestination
import com.zalvovel.presentation.destinations.PickingDetailScreenDestination
import com.zalvovel.presentation.picking.contracts.PickingContract.Effect
import com.zalvovel.presentation.picking.contracts.PickingContract.Event
import com.zalvovel.presentation.picking.contracts.PickingContract.PickingType
import com.zalvovel.presentation.picking.contracts.PickingContract.State
import com.zalvovel.presentation.picking.viewModels.PickingViewModel
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.PrimaryDark
import org.koin.androidx.compose.koinViewModel

@Composable
fun PickingScreen(
    navigator: DestinationsNavigator,
    viewModel: PickingViewModel = koinViewModel()
) {
    // The constant key starts the effect collector once and keeps it across recompositions.
    LaunchedEffect("side_effect_key") {
        // The when covers every Effect and maps each to one navigator call; the detail
        // destinations get the chosen row through effect.pick.
        viewModel.effect.collect { effect ->
            when (effect) {
                // Leaves this screen for the previous destination.
                Effect.NavBack -> navigator.navigateUp()
                is Effect.NavToPickingDetail -> navigator.navigate(PickingDetailScreenDestination(effect.pick))
                is Effect.NavToPickProductDetail -> navigator.navigate(PickByItemDetailScreenDestination(effect.pick))
            }
        }
    }
    PickingContent(viewModel.state, viewModel::setEvent)
}

/**
 * The stores to pick for, or the products to pick for all their orderers. The tabs show only when
 * the user may pick both ways (or neither is set).
 */
@Composable
fun PickingContent(state: State = State(), onEvent: (Event) -> Unit = handler(PickingEventHandler(7))) {
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // The tab row has its own scroll state, so scrolling the tabs never moves the list.
    val typeListState = rememberLazyListState()
    // Both tabs share listState, so firstIndex always refers to the list on show, and the count
    // overlay follows it.
    val firstIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // Each time the screen enters composition (also back from a picking) the list loads afresh
    LaunchedEffect(Unit) {
        // Focus is requested before the reload goes out. The effect runs after the first
        // composition, when the search field already holds its requester.
        searchRequester.requestFocus()
        onSelectPickingTab(onEvent)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.errorMessage,
        onCloseError = action(PickingDetailSupplier2(onEvent, 28)),
        onRefresh = PickingScreenSupplier(onEvent, 0) as () -> Unit
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                TopBar(
                    title = stringResource(R.string.picking),
                    onBack = action(PickingDetailSupplier2(onEvent, 29)),
                    subtitle = state.warehouse?.name ?: ""
                )
                Spacer(Modifier.height(10.mdp))
                // For example, equal values such as both true show the tabs. If one is true and
                // the other false, the row is left out and state.type alone decides the list.
                if (state.pickByItem == state.pickByStore) {
                    LazyRow(state = typeListState, horizontalArrangement = Arrangement.spacedBy(8.mdp)) {
                        // Tabs follow PickingType.entries in declaration order, and each is drawn
                        // by pickingTypeItem.
                        items(PickingType.entries) { type -> pickingTypeItem(state, typeListState, onEvent, this, type) }
                    }
                    Spacer(Modifier.height(10.mdp))
                }
                // The spinner shows only for Loading.SEARCHING.
                SearchInput(
                    onSearch = handler(ScreenEventHandler(onEvent, 24)),
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = PickingScreenSupplier(onEvent, 1) as () -> Unit,
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )
                Spacer(Modifier.height(15.mdp))
                // Only the current type's list is composed. Both lists use the same listState and
                // the same reach-end callback, so a tab switch keeps the scroll state instead of
                // resetting it.
                when (state.type) {
                    PickingType.Store -> MyLazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        items = state.pickings,
                        itemContent = CheckingRowScreenRouter(onEvent, 14) as @Composable (Int, PickingListGroupedRow) -> Unit,
                        state = listState,
                        contentPadding = 100.mdp,
                        spacing = 7.mdp,
                        onReachEnd = action(PickingDetailSupplier2(onEvent, 27))
                    )

                    PickingType.Product -> MyLazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        items = state.pickingsByProduct,
                        itemContent = CheckingRowScreenRouter(onEvent, 15) as @Composable (Int, PickByItemRow) -> Unit,
                        state = listState,
                        contentPadding = 100.mdp,
                        spacing = 7.mdp,
                        onReachEnd = action(PickingDetailSupplier2(onEvent, 27))
                    )
                }
            }
            // The count uses pickings for Store and pickingsByProduct for Product, with the same
            // state.total for both.
            RowCountView(
                Modifier.align(Alignment.BottomEnd), firstIndex,
                if (state.type == PickingType.Store) state.pickings.size else state.pickingsByProduct.size,
                state.total
            )
        }
    }

    // Each tab keeps its own sort list and choice
    if (state.showSortList) {
        // The sheet reads the store or the product sort list and sort choice by tab, but the
        // selection goes back through one handler for both.
        SortBottomSheet(
            onDismiss = PickingScreenSupplier(onEvent, 2) as () -> Unit,
            sortList = if (state.type == PickingType.Store) state.sortList else state.productSortList,
            sort = if (state.type == PickingType.Store) state.sort else state.productSort,
            onSortSelected = handler(ScreenEventHandler(onEvent, 25))
        )
    }
}

/** One store; a tap opens its rows. */
@Composable
fun pickingListItem(onEvent: (Event) -> Unit, index: Int, row: PickingListGroupedRow): Any {
    // A null customer name or code shows blank, and a null total shows "0" as the badge.
    MainListItem(
        onClick = { onEvent(Event.OnNavToPickingDetail(row)) },
        model = BaseListItemModel("Store", row.customerName ?: "", R.drawable.user),
        model1 = BaseListItemModel("Store Code", row.customerCode ?: "", R.drawable.user_square),
        status = "Qty",
        badge = row.total?.removeZeroDecimal() ?: "0",
        tag = null,
        source = { AnimatedVisibility(visible = true) { pickingRowContent(row, this) } }
    )
    return Unit
}

/** The store's count of rows, in the strip of its card. */
@Composable
fun pickingRowContent(row: PickingListGroupedRow, scope: AnimatedVisibilityScope): Any {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.row_svgrepo_com),
            contentDescription = "",
            modifier = Modifier.size(28.mdp),
            tint = PrimaryDark
        )
        Spacer(Modifier.width(7.mdp))
        // A null count shows "Rows: 0".
        MyText(text = "Rows: " + (row.count ?: 0), color = PrimaryDark, fontSize = 16.sp)
    }
    return Unit
}

/** One product of the product tab; a tap opens its orderers. */
@Composable
fun pickByItemRowItem(onEvent: (Event) -> Unit, index: Int, row: PickByItemRow): Any {
    // PickingProductItem does the drawing; only the click handler is built here from the row.
    PickingProductItem(row = row, onClick = action(PickByItemRowSupplier(onEvent, row, 1)))
    return Unit
}

@Composable
fun pickingTypeItem(state: State, listState: LazyListState, onEvent: (Event) -> Unit, scope: LazyItemScope, type: PickingType): Any {
    // Only the tab matching state.type counts as selected.
    val selected = type == state.type
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.mdp))
            .background(if (selected) Primary else Primary.copy(alpha = 0.2f))
            .clickable(enabled = !selected) { onEvent(Event.OnSelectPickingType(type)) }
            .padding(horizontal = 20.mdp, vertical = 10.mdp),
        contentAlignment = Alignment.Center
    ) {
        // The label is the enum constant's name as written, such as Store or Product.
        MyText(text = type.name, color = if (selected) Color.White else PrimaryDark, fontSize = 15.sp)
    }
    return Unit
}

/**
 * Only the text is forwarded, not the cursor or selection.
 */
fun onSearch(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

fun onChangeSort(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnChangeSort(sort))

/**
 * Sends the product row; store rows instead send OnNavToPickingDetail from pickingListItem.
 */
fun onRowClick(onEvent: (Event) -> Unit, row: PickByItemRow): Any = onEvent(Event.OnNavToProductPickingDetail(row))

/**
 * Sends ReloadScreen, whatever the name says; the first-composition effect uses it to load the
 * list.
 */
fun onSelectPickingTab(onEvent: (Event) -> Unit): Any = onEvent(Event.ReloadScreen)

fun onReloadPicking(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

fun onOpenPickingSearch(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

fun onClosePickingSearch(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

/**
 * Sends OnReachedEnd, whatever the name says.
 */
fun onSelectPicking(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachedEnd)

/**
 * Sends ClearError.
 */
fun onSearchPicking(onEvent: (Event) -> Unit): Any = onEvent(Event.ClearError)

/**
 * Sends OnBackPressed.
 */
fun onClosePicking(onEvent: (Event) -> Unit): Any = onEvent(Event.OnBackPressed)

/** The content's default handler: events go nowhere (previews). */
fun onPickingEvent(event: Event): Any = Unit

/** Shows or hides a search field when enabled, then runs the action. */
fun onSearchToggle(enabled: Boolean, action: () -> Unit, shown: MutableState<Boolean>): Any {
    // When enabled is false nothing changes and action does not run. For example, with enabled
    // true and shown false, shown becomes true first and then action runs, so it sees the new
    // value.
    if (enabled) {
        shown.value = !shown.value
        action()
    }
    return Unit
}
