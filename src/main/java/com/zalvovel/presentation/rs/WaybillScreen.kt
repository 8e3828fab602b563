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
import androidx.compose.foundation.lazy.LazyListState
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
import androidx.compose.ui.text.input.TextFieldValue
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
import com.zalvovel.presentation.common.utils.SortItem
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
        derivedStateOf { `WaybillListScreen$lambda$8$lambda$3$lambda$1`(listState) }
    }

    LaunchedEffect(Unit) {
        searchRequester.requestFocus()
        onEvent(Event.FetchData)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = { `OpenSortList$lambda$35`(onEvent) },
        toast = state.toast,
        onCloseToast = { `OpenReasonList$lambda$30`(onEvent) },
        onRefresh = { `OpenReasonList$lambda$17`(onEvent) }
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                TopBar(
                    title = "Waybill",
                    onBack = { `WaybillListScreen$lambda$2`(onEvent) },
                    subtitle = state.warehouse?.name.orEmpty()
                )
                Spacer(Modifier.height(10.mdp))
                SearchInput(
                    onSearch = { `ContentBody$lambda$12`(onEvent, it) },
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = { `OpenSortList$lambda$11`(onEvent) },
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )
                Spacer(Modifier.height(15.mdp))
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.list,
                    state = listState,
                    itemContent = { index, item -> waybillInfoItem(onEvent, index, item) },
                    spacing = 10.mdp,
                    onReachEnd = { `WaybillListContent$lambda$14`(onEvent) }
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
            onDismiss = { `CloseReasonList$lambda$20`(onEvent) },
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = { `PartnersScreen$lambda$18`(onEvent, it) }
        )
    }

    // A waybill already in RS is not sent again, so only the others ask for confirmation.
    state.selected?.takeIf { !it.isIntegrated }?.let { waybill ->
        ConfirmDialog(
            onDismiss = { `CloseReasonList$lambda$33`(onEvent) },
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

// The screen's callbacks, by the names the compiled program gave them (RsScreenActionDispatcher,
// RsScreenResultHandler and RsScreenIntProvider route to them too).

fun `WaybillListScreen$lambda$8$lambda$3$lambda$1`(state: LazyListState): Int =
    state.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0

fun `WaybillListScreen$lambda$2`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

fun `ContentBody$lambda$12`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

fun `OpenSortList$lambda$11`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

fun `CloseReasonList$lambda$20`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

fun `PartnersScreen$lambda$18`(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.ChangeSort(sort))

fun `WaybillListContent$lambda$14`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

fun `OpenReasonList$lambda$17`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

fun `OpenSortList$lambda$35`(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun `OpenReasonList$lambda$30`(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseToast)

fun `CloseReasonList$lambda$33`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSelect(null))

// One row of the list; a tap asks to send the waybill to RS.
@Composable
fun waybillInfoItem(onEvent: (Event) -> Unit, index: Int, row: WaybillInfoRow): Any =
    WaybillInfoItem(row) { onEvent(Event.OnSelect(row)) }
