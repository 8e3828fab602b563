package com.zalvovel.presentation.rs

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
import androidx.compose.ui.graphics.Color.Companion.White
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.rs.models.WaybillInfoRow
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.DetailCard
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.rs.contracts.WaybillContract.Effect
import com.zalvovel.presentation.rs.contracts.WaybillContract.Event
import com.zalvovel.presentation.rs.contracts.WaybillContract.State
import com.zalvovel.presentation.rs.viewmodels.WaybillViewModel
import com.zalvovel.ui.theme.Primary
import org.koin.androidx.compose.koinViewModel

@Composable
fun WaybillScreen(
    navigator: DestinationsNavigator,
    viewModel: WaybillViewModel = koinViewModel()
) {
    val state = viewModel.state

    LaunchedEffect(key1 = "side_effect_key") {
        viewModel.effect.collect {
            when (it) {
                Effect.NavBack -> navigator.navigateUp()
            }
        }
    }

    WaybillContent(state, viewModel::setEvent)
}

@Composable
fun WaybillContent(state: State = State(), onEvent: (Event) -> Unit = {}) {
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    val firstVisible by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    LaunchedEffect(Unit) {
        searchRequester.requestFocus()
        onEvent(Event.FetchData)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = { onEvent(Event.CloseError) },
        toast = state.toast,
        onCloseToast = { onEvent(Event.CloseToast) },
        onRefresh = { onEvent(Event.OnRefresh) }
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                TopBar(
                    title = "Waybill",
                    onBack = { onEvent(Event.OnNavBack) },
                    subtitle = state.warehouse?.name.orEmpty()
                )
                Spacer(Modifier.height(10.mdp))
                SearchInput(
                    onSearch = { onEvent(Event.OnSearch(it.text)) },
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = { onEvent(Event.OnShowSortList(true)) },
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )
                Spacer(Modifier.height(15.mdp))
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.list,
                    state = listState,
                    itemContent = { _, item ->
                        WaybillInfoItem(item) { onEvent(Event.OnSelect(item)) }
                    },
                    spacing = 10.mdp,
                    onReachEnd = { onEvent(Event.OnReachEnd) }
                )
            }
            RowCountView(
                modifier = Modifier.align(Alignment.BottomCenter),
                first = firstVisible,
                count = state.list.size,
                last = state.rowCount
            )
        }
    }

    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = { onEvent(Event.OnShowSortList(false)) },
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = { onEvent(Event.ChangeSort(it)) }
        )
    }

    // A waybill already in RS is not sent again, so only the others ask for confirmation.
    state.selected?.takeIf { !it.isIntegrated }?.let { waybill ->
        ConfirmDialog(
            onDismiss = { onEvent(Event.OnSelect(null)) },
            title = "RS",
            message = "Send waybill ${waybill.waybillNumber.orEmpty()} to RS?",
            color = Primary,
            loading = state.isIntegrating,
            onConfirm = { onEvent(Event.OnIntegrate(waybill)) }
        )
    }
}

@Composable
fun WaybillInfoItem(model: WaybillInfoRow, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(8.mdp))
            .clip(RoundedCornerShape(8.mdp))
            .background(White)
            .clickable { onClick() }
            .padding(8.mdp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            DetailCard(
                title = "Waybill Number",
                value = model.waybillNumber.orEmpty(),
                modifier = Modifier.weight(1f),
                icon = R.drawable.hashtag
            )
            Spacer(Modifier.size(15.mdp))
            DetailCard(
                title = "Created On",
                value = model.createdOnDate.orEmpty(),
                modifier = Modifier.weight(1f),
                icon = R.drawable.vuesax_linear_calendar_2
            )
        }
        Spacer(Modifier.size(10.mdp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            DetailCard(
                title = "Customer",
                value = model.customerName.orEmpty(),
                modifier = Modifier.weight(1f),
                icon = R.drawable.user
            )
            Spacer(Modifier.size(15.mdp))
            DetailCard(
                title = "Car Number",
                value = model.carNumber.orEmpty(),
                modifier = Modifier.weight(1f),
                icon = R.drawable.truck_fast
            )
        }
        Spacer(Modifier.size(10.mdp))
        DetailCard(
            title = "RS",
            value = if (model.isIntegrated) model.rSWaybillNumber.orEmpty() else "Not sent",
            icon = R.drawable.integeration
        )
    }
}
