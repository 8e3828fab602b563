/*
 * Shows a warehouse's waybills with search, sorting, paging and a dialog that asks before a
 * waybill is sent to RS. WaybillScreen reads State from WaybillViewModel, hands every user action
 * back to its setEvent, and collects the view model's effects to navigate. WaybillContent only
 * renders State and reports actions as Events, so every change goes through the view model and
 * comes back as a new State. WaybillInfoItem draws one row as a card, and most of the top-level
 * functions at the end each send one fixed Event to onEvent.
 */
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
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.DetailCard
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.picking.PickingNavigationSupplier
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

    // The key is a constant, so the collector starts once when the screen enters composition and
    // is not restarted by recomposition; it is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = "side_effect_key") {
        viewModel.effect.collect {
            when (it) {
                // NavBack is the only Effect WaybillContract declares, so this when covers every
                // case.
                Effect.NavBack -> navigator.navigateUp()
            }
        }
    }

    // The content gets State as a value plus a callback, never the view model itself.
    WaybillContent(state, viewModel::setEvent)
}

@Composable
fun WaybillContent(state: State = State(), onEvent: (Event) -> Unit = ScreenCallbackDispatcher(0) as (Event) -> Unit) {
    // remember keeps one FocusRequester across recompositions; the search field and the effect
    // below must share this same instance for the focus request to reach the field.
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // derivedStateOf makes readers of firstVisible recompose only when the resulting Int changes,
    // not on every scroll frame of listState.
    val firstVisible by remember {
        derivedStateOf(RsScreenIntProvider(listState, 0) as () -> Int)
    }

    // Keyed on Unit, so it runs once per entry into composition: the search field takes focus and
    // FetchData asks the view model for the data. Re-entering composition sends FetchData again.
    LaunchedEffect(Unit) {
        searchRequester.requestFocus()
        onEvent(Event.FetchData)
    }

    // Loading, error and toast come straight from State; closing the error or the toast, and
    // refreshing, are reported as events rather than handled here.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = RsScreenActionDispatcher(onEvent, 20) as () -> Unit,
        toast = state.toast,
        onCloseToast = RsScreenActionDispatcher(onEvent, 18) as () -> Unit,
        onRefresh = RsScreenActionDispatcher(onEvent, 14) as () -> Unit
    ) {
        // A Box, so RowCountView can sit over the bottom of the list instead of taking a row of
        // its own.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                // The subtitle stays empty until State carries a warehouse.
                TopBar(
                    title = "Waybill",
                    onBack = RsScreenActionDispatcher(onEvent, 15) as () -> Unit,
                    subtitle = state.warehouse?.name.orEmpty()
                )
                Spacer(Modifier.height(10.mdp))
                // The search field shows loading only while loadingState is SEARCHING, not during
                // a first load or a refresh; hideKeyboard follows lockKeyboard from State.
                SearchInput(
                    onSearch = RsScreenResultHandler(onEvent, 12) as (TextFieldValue) -> Unit,
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = RsScreenActionDispatcher(onEvent, 17) as () -> Unit,
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )
                Spacer(Modifier.height(15.mdp))
                // listState is passed in here so that firstVisible follows this list's scrolling.
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.list,
                    state = listState,
                    itemContent = CheckingRowScreenRouter(onEvent, 24) as @Composable (Int, WaybillInfoRow) -> Unit,
                    spacing = 10.mdp,
                    onReachEnd = RsScreenActionDispatcher(onEvent, 16) as () -> Unit
                )
            }
            // count is the number of rows loaded so far and last is rowCount from State; for
            // example, 20 loaded rows out of 57 give count 20 and last 57.
            RowCountView(
                modifier = Modifier.align(Alignment.BottomCenter),
                first = firstVisible,
                count = state.list.size,
                last = state.rowCount
            )
        }
    }

    // The sheet is composed only while showSortList is true, so closing it takes a State change
    // from the view model.
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = RsScreenActionDispatcher(onEvent, 13) as () -> Unit,
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = RsScreenResultHandler(onEvent, 11) as (SortItem) -> Unit
        )
    }

    // A waybill already in RS is not sent again, so only the others ask for confirmation.
    state.selected?.takeIf { !it.isIntegrated }?.let { waybill ->
        ConfirmDialog(
            onDismiss = RsScreenActionDispatcher(onEvent, 19) as () -> Unit,
            title = "RS",
            message = "Send waybill ${waybill.waybillNumber.orEmpty()} to RS?",
            color = Primary,
            loading = state.isIntegrating,
            onConfirm = PickingNavigationSupplier(onEvent, 9, state) as () -> Unit
        )
    }
}

/**
 * Draws one waybill as a tappable card: two rows of two details, then an RS line that shows the RS
 * waybill number once the waybill is integrated and "Not sent" otherwise. Any missing text shows
 * as empty.
 */
@Composable
fun WaybillInfoItem(model: WaybillInfoRow, onClick: () -> Unit) {
    // shadow comes before clip, so the shadow is drawn outside the rounded clip; clickable comes
    // before padding, so the padding area also takes taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(8.mdp))
            .clip(RoundedCornerShape(8.mdp))
            .background(White)
            .clickable { onClick() }
            .padding(8.mdp)
    ) {
        // Both cards carry weight 1f, so they share equally the width left after the 15.mdp
        // spacer.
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
        // No weight here; the RS card sits alone under the two rows.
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

/**
 * Only the text is sent; the selection and composition of the field value are dropped.
 */
fun `ContentBody$lambda$12`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

/**
 * Sends true; CloseReasonList$lambda$20 sends the same event with false.
 */
fun `OpenSortList$lambda$11`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

fun `CloseReasonList$lambda$20`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

fun `PartnersScreen$lambda$18`(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.ChangeSort(sort))

fun `WaybillListContent$lambda$14`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

fun `OpenReasonList$lambda$17`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

fun `OpenSortList$lambda$35`(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun `OpenReasonList$lambda$30`(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseToast)

/**
 * A null selection; the confirm dialog is composed only while state.selected is non-null and not
 * yet integrated.
 */
fun `CloseReasonList$lambda$33`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSelect(null))

/** The content's default event handler: does nothing. */
fun handleEvent(event: Event): Any = Unit

// One row of the list; a tap asks to send the waybill to RS.
@Composable
fun waybillInfoItem(onEvent: (Event) -> Unit, index: Int, row: WaybillInfoRow): Any =
    WaybillInfoItem(row, PickingNavigationSupplier(onEvent, 10, row) as () -> Unit)

/**
 * Any row can be selected, but for a row with isIntegrated true WaybillContent shows no dialog.
 */
fun onWaybillRowClick(onEvent: (Event) -> Unit, row: WaybillInfoRow): Any = onEvent(Event.OnSelect(row))

// The dialog's Send: the selected waybill goes to RS.
fun onWaybillStateChange(onEvent: (Event) -> Unit, state: State): Any =
    state.selected?.let { onEvent(Event.OnIntegrate(it)) } ?: Unit

/**
 * Calls the action and returns its result as Any.
 */
fun runWaybillAction(action: () -> Unit): Any = action()
