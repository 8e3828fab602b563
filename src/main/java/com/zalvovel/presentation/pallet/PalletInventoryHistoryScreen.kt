/*
 * Shows the movement history of one pallet inventory row as a searchable, sortable, paged list of
 * read-only cards. The row arrives as a navigation argument and reaches the view model through
 * Koin parameters. PalletInventoryHistoryScreen collects the view model's effects and passes its
 * state and setEvent down. PalletInventoryHistoryContent only reads State and reports each user
 * action as one Event through the small top-level helpers. Those helpers share names with helpers
 * on other screens in this package and stay distinct because each one takes this screen's own
 * Event type.
 */
package com.zalvovel.presentation.pallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.pallet.model.PalletInventoryHistoryRow
import com.zalvovel.data.pallet.model.PalletInventoryRow
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract.Effect
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract.Event
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract.State
import com.zalvovel.presentation.pallet.viewmodels.PalletInventoryHistoryViewModel
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.Primary
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Koin evaluates parametersOf only when it has to create the view model, so the inventory row is
 * read at that point and not when an existing view model is returned.
 */
@Composable
fun PalletInventoryHistoryScreen(
    navigator: DestinationsNavigator,
    inventory: PalletInventoryRow,
    viewModel: PalletInventoryHistoryViewModel = koinViewModel { parametersOf(inventory) }
) {
    val state = viewModel.state

    // The constant key starts one collector when the screen enters composition and keeps it across
    // recompositions. The collector is cancelled when the screen leaves composition.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.NavBack -> navigator.navigateUp()
            }
        }
    }

    // setEvent is passed as a bound reference, so every Event the content raises goes straight to
    // this view model.
    PalletInventoryHistoryContent(state, viewModel::setEvent)
}

/**
 * Stateless view that reads only the given State and reports actions through onEvent. The defaults
 * let it be drawn with an empty State and a callback that drops every event.
 */
@Composable
fun PalletInventoryHistoryContent(state: State = State(), onEvent: (Event) -> Unit = {}) {
    val listState = rememberLazyListState()
    // The count runs up to the last visible row: with items 0 to 7 on screen, the last index is 7
    // and the count is 8, and with nothing laid out it is 0. derivedStateOf recomputes on scroll
    // but recomposes readers only when the number changes.
    val rowCount by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.plus(1) ?: 0 }
    }

    // Keyed on Unit, so FetchData is sent each time this content enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        onEvent(Event.FetchData)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = { onEvent(Event.CloseError) },
        onRefresh = { onRefresh(onEvent) }
    ) {
        Box(Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                // The subtitle names the pallet type and status whose history this is.
                TopBar(
                    title = "Pallet History",
                    onBack = { onBackClick(onEvent) },
                    subtitle = listOfNotNull(state.palletInventory?.palletTypeTitle, state.palletInventory?.palletStatusTitle)
                        .joinToString(" - ")
                )
                Spacer(Modifier.height(10.mdp))
                // isLoading is true only in the SEARCHING state. The sort button sends
                // OnShowSortList(true).
                SearchInput(
                    onSearch = { onSearchChange(onEvent, it) },
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = { onSortClick(onEvent) },
                    hideKeyboard = state.lockKeyboard
                )
                Spacer(Modifier.height(15.mdp))
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.list,
                    itemContent = PalletRowComposable(0) as @Composable (Int, PalletInventoryHistoryRow) -> Unit,
                    state = listState,
                    spacing = 10.mdp,
                    contentPadding = 60.mdp,
                    onReachEnd = { onEvent(Event.OnReachEnd) }
                )
            }
            // The Box draws this over the list at the bottom centre. It receives the visible
            // count, the number of loaded rows and state.rowCount, for example 8, 20 and 53.
            RowCountView(
                first = rowCount,
                count = state.list.size,
                last = state.rowCount,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }

    // The sheet is composed only while showSortList is true. Dismissing it sends
    // OnShowSortList(false), and picking an entry sends OnSortChange with that entry.
    if (state.showSortList) {
        SortBottomSheet({ onDismissSort(onEvent) }, state.sortList, state.sort) {
            onSortSelected(onEvent, it)
        }
    }
}

/**
 * Read-only card with no click handler. Each null field falls back on its own: an empty operation
 * name or date, "-" for the reference, and "0" for any quantity.
 */
@Composable
fun PalletInventoryHistoryItem(row: PalletInventoryHistoryRow) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(8.mdp))
            .clip(RoundedCornerShape(8.mdp))
            .background(Color.White)
            .padding(12.mdp)
    ) {
        MyText("${row.operationName ?: ""}    ${row.operationDateStr ?: ""}", color = Primary, fontWeight = FontWeight.SemiBold)
        MyText("Reference: ${row.referenceNumber ?: "-"}    Quantity: ${row.quantity?.removeZeroDecimal() ?: "0"}")
        MyText(
            "Before: ${row.quantityInStart?.removeZeroDecimal() ?: "0"}    After: ${row.quantityInEnd?.removeZeroDecimal() ?: "0"}",
            color = Gray5
        )
    }
}

/**
 * Each helper sends exactly one Event, and its Any result is whatever onEvent returns.
 */
fun onSortSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

/**
 * Only the text is forwarded; the selection and composition of the TextFieldValue are dropped.
 */
fun onSearchChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

fun onBackClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

fun onSortClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.Refresh)

fun onClearSearch(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSearch(""))

fun onDismissSort(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

// The only filter of this list is its sort.
fun onFilterClick(onEvent: (Event) -> Unit): Any = onSortClick(onEvent)

fun handleEvent(event: Event): Any = Unit

// Java names these noOp and noOpAction, as on the products screen; Kotlin needs other names.
@JvmName("noOp")
fun historyNoOp(): Any = Unit

@JvmName("noOpAction")
fun historyNoOpAction(): Any = Unit

@Composable
fun recomposeScreen(
    navigator: DestinationsNavigator,
    inventory: PalletInventoryRow,
    viewModel: PalletInventoryHistoryViewModel,
    changed: Int,
    default: Int
): Any {
    PalletInventoryHistoryScreen(navigator, inventory, viewModel)
    return Unit
}

/**
 * Drawing the content sends FetchData through onEvent when it enters composition; changed and
 * default do not alter what is drawn.
 */
@Composable
fun recomposeContent(state: State, onEvent: (Event) -> Unit, changed: Int, default: Int): Any {
    PalletInventoryHistoryContent(state, onEvent)
    return Unit
}

@Composable
fun palletInventoryHistoryItemRestart(index: Int, row: PalletInventoryHistoryRow): Any {
    PalletInventoryHistoryItem(row)
    return Unit
}
