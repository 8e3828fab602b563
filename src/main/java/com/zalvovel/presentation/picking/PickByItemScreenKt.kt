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
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.picking.models.PickByItemRow
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.MainListItem
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.picking.contracts.PickByItemContract
import com.zalvovel.presentation.picking.viewModels.PickByItemViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel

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
            TopBar(
                title = "Picking By Product",
                onBackClicked = { onEvent(PickByItemContract.Event.OnNavBack) },
                meId = state.warehouse?.name ?: ""
            )
            Spacer(modifier = Modifier.height(10.mdp))
            SearchInput(
                value = state.keyword,
                isLoading = state.loadingState == Loading.SEARCHING,
                onValueChanged = { onEvent(PickByItemContract.Event.OnSearch(it.text)) },
                hideFilter = false,
                onFilterClicked = { onEvent(PickByItemContract.Event.ShowSortList(true)) },
                lockKeyboard = state.lockKeyboard,
                focusRequester = focusRequester
            )
            Spacer(modifier = Modifier.height(15.mdp))

            MyLazyColumn(
                modifier = Modifier.fillMaxSize(),
                data = state.list,
                itemContent = { _, row ->
                    PickingProductItem(
                        row = row,
                        onClick = {
                            onEvent(PickByItemContract.Event.OnNavToDetail(row))
                        }
                    )
                },
                state = listState,
                onScrollToNext = { onEvent(PickByItemContract.Event.ReachEnd) },
            )
        }

        // Drawn after the Column inside the Box, so the counter overlays the list at the bottom
        // edge. Its inputs are the first visible index, the rows loaded so far and the server
        // total.
        RowCountView(
            currentIndex = firstVisibleIndex,
            dataSize = state.list.size,
            totalSize = state.rowCount,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

@Composable
fun PickByItemScreen(
    navigator: DestinationsNavigator,
    model: PickByItemViewModel = koinViewModel()
) {
    // The constant key starts this collector once when the screen enters composition, so
    // recomposition neither restarts it nor adds a second one.
    LaunchedEffect(key1 = "side_effect_key") {
        model.effect.collect {
            when (it) {
                PickByItemContract.Effect.NavBack -> navigator.popBackStack()
                is PickByItemContract.Effect.NavToDetail -> {}
            }
        }
    }
    PickByItemContent(model.state, model::setEvent)
}

@Composable
fun PickByItemContent(
    state: PickByItemContract.State = PickByItemContract.State(),
    onEvent: (PickByItemContract.Event) -> Unit = {},
) {
    val focusRequester = remember { FocusRequester() }
    val listState: LazyListState = rememberLazyListState()
    val firstVisibleIndex by remember {
        // derivedStateOf makes readers recompose only when the first visible index actually
        // changes, not on every scroll frame; an empty list yields 0.
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // --- Side Effect: Fetch Data Once ---
    LaunchedEffect(Unit) {
        // LaunchedEffect runs after the first composition, when the search field has had the
        // chance to attach this requester. Calling requestFocus before that would fail.
        focusRequester.requestFocus()
        // Keyed on Unit, so data is fetched once per entry into composition, not on every
        // recomposition.
        onEvent(PickByItemContract.Event.FetchData)
    }

    MyScaffold(
        loading = state.loadingState,
        error = state.error,
        errorDismiss = { onEvent(PickByItemContract.Event.CloseError) },
        onRefresh = {
            onEvent(PickByItemContract.Event.Refresh)
        }
    ) {
        PickByItemBody(
            firstVisibleIndex = firstVisibleIndex,
            state = state,
            onEvent = onEvent,
            focusRequester = focusRequester,
            listState = listState
        )
    }

    // The sheet exists only while showSortList is true. Dismissing it sends false, which removes
    // it.
    if (state.showSortList) {
        SortBottomSheet(
            sortList = state.sortList,
            selectedSort = state.sort,
            onSelectSort = { onEvent(PickByItemContract.Event.OnChangeSort(it)) },
            onDismiss = { onEvent(PickByItemContract.Event.ShowSortList(false)) }
        )
    }
}

@Composable
fun PickingProductItem(
    row: PickByItemRow,
    onClick: () -> Unit = {},
) {
    val item1 = BaseListItemModel(
        title = "Product Name",
        value = row.productName ?: "",
        drawableResId = R.drawable.vuesax_outline_3d_cube_scan
    )

    val item2 = BaseListItemModel(
        title = "Product Code",
        value = row.productCode ?: "",
        drawableResId = R.drawable.keyboard2
    )
    MainListItem(
        item1 = item1,
        item2 = item2,
        type2 = "Qty",
        amount2 = (row.total?.removeZeroDecimal() ?: "") + if (row.isWeight() == true) " kg" else "",
        type1 = "Rows",
        icon1 = R.drawable.row_svgrepo_com,
        quantity1 = row.count?.toString() ?: "",
        onClick = onClick
    )
}
