/*
 * Shows the lines of one purchase order. The route composable builds its view model through Koin
 * with the order as a parameter and hands its state and setEvent to the stateless content. It
 * turns the view model's effects into navigation: back, or forward to the shipping orders for a
 * tapped line together with the same order. The content focuses the search field and asks for a
 * reload whenever it enters composition, overlays a row counter on the list, and composes the sort
 * sheet only while state.showSortList is true. The one-line functions at the end each send one
 * fixed Event built from their arguments.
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
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.picking.models.PurchaseOrderDetailListBDRow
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
import com.zalvovel.presentation.destinations.PickingListBDScreenDestination
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract.Effect
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract.Event
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract.State
import com.zalvovel.presentation.picking.viewModels.PurchaseOrderDetailViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The purchase order comes in as a navigation argument. It reaches the view model through
 * parametersOf and is sent on again with NavToPickingListBD.
 */
@Composable
fun PurchaseOrderDetailScreen(
    navigator: DestinationsNavigator,
    purchase: PurchaseOrderListBDRow,
    viewModel: PurchaseOrderDetailViewModel = koinViewModel(parameters = { parametersOf(purchase) })
) {
    // The constant key starts this collector once per entry into composition, so recompositions do
    // not restart it; it is cancelled when the screen leaves composition.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                // The forward route pairs the route's own purchase with the detail carried by the
                // effect.
                Effect.NavBack -> navigator.navigateUp()
                is Effect.NavToPickingListBD -> navigator.navigate(PickingListBDScreenDestination(purchase, effect.detail))
            }
        }
    }
    PurchaseOrderDetailContent(viewModel.state, viewModel::setEvent)
}

/**
 * The open lines of one purchase order; a line opens the shipping orders it is picked into.
 */
@Composable
fun PurchaseOrderDetailContent(state: State = State(), onEvent: (Event) -> Unit = handler(PickingEventHandler(8))) {
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // Index of the first visible row, or 0 when no row is visible. derivedStateOf makes readers
    // recompose only when that index changes, not on every scroll offset.
    val firstIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // Each time the screen enters composition (also back from a line) the lines load afresh
    LaunchedEffect(Unit) {
        // Runs after the first composition, so the requester it focuses is the one handed to
        // SearchInput below.
        searchRequester.requestFocus()
        onEvent(Event.ReloadScreen)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = PickingScreenSupplier(onEvent, 7) as () -> Unit,
        onRefresh = PickingScreenSupplier(onEvent, 4) as () -> Unit
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                // Title and subtitle stay empty while state.purchase is null.
                TopBar(
                    title = state.purchase?.referenceNumber ?: "",
                    onBack = PickingScreenSupplier(onEvent, 5) as () -> Unit,
                    subtitle = state.purchase?.supplierName ?: ""
                )
                Spacer(Modifier.height(10.mdp))
                // The search spinner shows only for Loading.SEARCHING; hideKeyboard follows
                // state.lockKeyboard.
                SearchInput(
                    onSearch = handler(ScreenEventHandler(onEvent, 27)),
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = PickingScreenSupplier(onEvent, 9) as () -> Unit,
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )
                Spacer(Modifier.height(15.mdp))
                // Shares listState with firstIndex above, so the counter follows this list's
                // scrolling.
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.details,
                    itemContent = CheckingRowScreenRouter(onEvent, 16) as @Composable (Int, PurchaseOrderDetailListBDRow) -> Unit,
                    state = listState,
                    contentPadding = 100.mdp,
                    spacing = 7.mdp,
                    onReachEnd = PickingScreenSupplier(onEvent, 8) as () -> Unit
                )
            }
            // The counter gets the first visible index, the rows loaded so far and the server
            // total, for example 12, 40 and 130.
            RowCountView(Modifier.align(Alignment.BottomEnd), firstIndex, state.details.size, state.total)
        }
    }

    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = PickingScreenSupplier(onEvent, 6) as () -> Unit,
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = handler(ScreenEventHandler(onEvent, 26))
        )
    }
}

/** One line: the product, its quantity and what was already picked into shipping orders. */
@Composable
fun purchaseOrderDetailItem(onEvent: (Event) -> Unit, index: Int, row: PurchaseOrderDetailListBDRow): Any {
    // The suffix is added only when isWeight is exactly true; null and false add none. A null
    // quantity on a weighed line still shows as "0 kg".
    val unit = if (row.isWeight == true) " kg" else ""
    // A tap sends OnDetailClick with this row. Qty and Picked get the same unit suffix.
    BaseListItem(
        onClick = { onEvent(Event.OnDetailClick(row)) },
        model1 = BaseListItemModel("Product Name", row.productName ?: "", R.drawable.vuesax_outline_3d_cube_scan),
        model2 = BaseListItemModel("Product Code", row.productCode ?: "", R.drawable.barcode),
        quantity = (row.quantity?.removeZeroDecimal() ?: "0") + unit,
        quantityTitle = "Qty",
        secondQuantity = (row.pickedQuantity?.removeZeroDecimal() ?: "0") + unit,
        secondQuantityTitle = "Picked"
    )
    // The function is declared to return Any, so Unit is returned explicitly.
    return Unit
}

/**
 * Overload of the purchase-order list's onSearch, told apart by the Event type of onEvent. Only
 * the field's text is sent, not its selection.
 */
fun onSearch(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

fun onChangeSort(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnChangeSort(sort))

fun onPoDetailRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/**
 * Sends OnShowSortList(true), which makes the content compose the sort sheet.
 */
fun onPoDetailSearch(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

/**
 * Sends OnShowSortList(false), so the sort sheet leaves composition.
 */
fun onPoDetailCancel(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

fun onPoDetailDelete(onEvent: (Event) -> Unit): Any = onEvent(Event.ClearError)

fun onPoDetailEdit(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachedEnd)

fun onPoDetailSave(onEvent: (Event) -> Unit): Any = onEvent(Event.OnBackPressed)

/** The content's default handler: events go nowhere (previews). */
fun onPoDetailEvent(event: Event): Any = Unit
