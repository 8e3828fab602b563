/*
 * Lists the purchase orders of the picking flow. The route takes its view model from Koin without
 * parameters and passes state and setEvent to the stateless content. It collects effects to go
 * back or to open the detail screen for the order that an effect carries. On each entry into
 * composition the content focuses the search field and sends ReloadScreen through onPoListOpen.
 * The list, the row counter and the sort sheet work as on the order detail screen. The functions
 * at the end each wrap one Event for onEvent.
 */
package com.zalvovel.presentation.picking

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
import androidx.compose.ui.text.input.TextFieldValue
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.picking.models.PurchaseOrderListBDRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.destinations.PurchaseOrderDetailScreenDestination
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract.Effect
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract.Event
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract.State
import com.zalvovel.presentation.picking.viewModels.PurchaseOrderViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun PurchaseOrderScreen(
    navigator: DestinationsNavigator,
    viewModel: PurchaseOrderViewModel = koinViewModel()
) {
    // Keyed on a constant, so the collector starts once per entry into composition and is not
    // restarted by recompositions.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                // effect.purchase becomes the navigation argument that the detail route passes on
                // to its view model.
                Effect.NavBack -> navigator.navigateUp()
                is Effect.NavToPurchaseOrderDetail -> navigator.navigate(PurchaseOrderDetailScreenDestination(effect.purchase))
            }
        }
    }
    PurchaseOrderContent(viewModel.state, viewModel::setEvent)
}

/**
 * The purchase orders whose lines are picked straight into shipping orders.
 */
@Composable
fun PurchaseOrderContent(state: State = State(), onEvent: (Event) -> Unit = {}) {
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // First visible row index for RowCountView, 0 on an empty list. It is recomputed on scroll,
    // but readers see a change only when the index moves.
    val firstIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // Each time the screen enters composition (also back from an order) the list loads afresh
    LaunchedEffect(Unit) {
        // Runs after composition, when SearchInput has already received searchRequester.
        searchRequester.requestFocus()
        onPoListOpen(onEvent)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = PickingScreenSupplier(onEvent, 13) as () -> Unit,
        onRefresh = PickingScreenSupplier(onEvent, 15) as () -> Unit
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                // The title is fixed; the subtitle is the warehouse name, empty while
                // state.warehouse is null. Back is a plain lambda that sends OnBackPressed.
                TopBar(
                    title = "Purchase Orders",
                    onBack = { onEvent(Event.OnBackPressed) },
                    subtitle = state.warehouse?.name ?: ""
                )
                Spacer(Modifier.height(10.mdp))
                // The search spinner appears only for Loading.SEARCHING.
                SearchInput(
                    onSearch = handler(ScreenEventHandler(onEvent, 29)),
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = PickingScreenSupplier(onEvent, 11) as () -> Unit,
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )
                Spacer(Modifier.height(15.mdp))
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.purchaseOrderList,
                    itemContent = CheckingRowScreenRouter(onEvent, 17) as @Composable (Int, PurchaseOrderListBDRow) -> Unit,
                    state = listState,
                    contentPadding = 100.mdp,
                    spacing = 7.mdp,
                    onReachEnd = PickingScreenSupplier(onEvent, 14) as () -> Unit
                )
            }
            // The counter gets the first visible index, the loaded rows and the server total, for
            // example 0, 20 and 57 before any scrolling.
            RowCountView(Modifier.align(Alignment.BottomEnd), firstIndex, state.purchaseOrderList.size, state.total)
        }
    }

    // The sort sheet is composed only while showSortList is true; whether it is open lives in
    // state, not here.
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = PickingScreenSupplier(onEvent, 12) as () -> Unit,
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = handler(ScreenEventHandler(onEvent, 28))
        )
    }
}

/** One purchase order; a tap opens its lines. */
@Composable
fun purchaseOrderItem(onEvent: (Event) -> Unit, index: Int, row: PurchaseOrderListBDRow): Any {
    // A missing reference, supplier or date shows as an empty string, and a null count shows as
    // "0". The date string is shown exactly as received.
    BaseListItem(
        onClick = PickingNavigationSupplier(onEvent, 0, row) as () -> Unit,
        model1 = BaseListItemModel("Reference Number", row.referenceNumber ?: "", R.drawable.note),
        model2 = BaseListItemModel("Supplier", row.supplierName ?: "", R.drawable.vuesax_outline_3d_cube_scan),
        model3 = BaseListItemModel("Date", row.purchaseOrderDate ?: "", R.drawable.calendar_add),
        quantity = row.count?.toString() ?: "0",
        quantityTitle = "Lines"
    )
    return Unit
}

/**
 * Sends OnPurchaseClick with the tapped order.
 */
fun onPoListRowClick(onEvent: (Event) -> Unit, row: PurchaseOrderListBDRow): Any = onEvent(Event.OnPurchaseClick(row))

/**
 * Overload of the detail screen's onSearch for this contract's Event; it sends only the field's
 * text.
 */
fun onSearch(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

fun onChangeSort(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnChangeSort(sort))

/**
 * Called from the content's LaunchedEffect.
 */
fun onPoListOpen(onEvent: (Event) -> Unit): Any = onEvent(Event.ReloadScreen)

/**
 * Sends OnShowSortList(true), which makes the content compose the sort sheet.
 */
fun onPoListFilter(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

/**
 * Sends OnShowSortList(false).
 */
fun onPoListSort(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

fun onPoListSelect(onEvent: (Event) -> Unit): Any = onEvent(Event.ClearError)

fun onPoListReachEnd(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachedEnd)

fun onPoListRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)
