/*
 * Shows the putaway list of receipts and turns every user action on it into a PutawayContract
 * Event. The outer PutawayScreen takes its view model from Koin and collects the view model's
 * effects to navigate back or into a receipt. It then hands the state, the view model's setEvent,
 * a focus requester and the list state to the stateless overload. That overload sends FetchData
 * once and draws the scaffold: top bar, a search field toggled from the bar, the type tabs, the
 * paged list and a row counter, plus the sort sheet while state.showSortList is set. The top-level
 * functions at the end each send one event, or, in onSearchToggle's case, flip the search field.
 */
package com.zalvovel.presentation.manual_putaway

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.putaway.model.PutawayListGroupedRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.destinations.ManualPutawayScreenDestination
import com.zalvovel.presentation.destinations.PutawayDetailScreenDestination
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract.Effect
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract.Event
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract.PutawayType
import com.zalvovel.presentation.manual_putaway.viewmodels.PutawayViewModel
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.PrimaryDark
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract.State as PutawayState

@Composable
fun PutawayScreen(navigator: DestinationsNavigator, viewModel: PutawayViewModel = koinViewModel()) {
    // The stateless overload below receives this value on each recomposition of this function, so
    // it holds no copy of its own.
    val state = viewModel.state

    // The constant key starts the collection once, when the screen enters composition, and keeps
    // it alive across recompositions instead of restarting it.
    LaunchedEffect("side_effect_key") {
        // Each effect is handled as it arrives, and NavToDetail reads viewModel.state.type at that
        // moment, not at the time of the tap that caused it.
        viewModel.effect.collect { effect ->
            when (effect) {
                // NavBack leaves this screen through navigateUp on the navigator passed in.
                Effect.NavBack -> navigator.navigateUp()
                // The chosen type decides how the receipt is put away.
                is Effect.NavToDetail -> navigator.navigate(
                    if (viewModel.state.type == PutawayType.Manual) ManualPutawayScreenDestination(effect.row)
                    else PutawayDetailScreenDestination(effect.row)
                )
            }
        }
    }

    // Remembered here so the scroll position survives recomposition and can be read both by the
    // list and by rowCount.
    val listState = rememberLazyListState()
    // One FocusRequester instance is shared by the search field and the effect that focuses it, so
    // it must outlive recompositions.
    val focusRequester = remember { FocusRequester() }
    // The index of the first visible row, or 0 when no row is laid out (an empty list).
    // derivedStateOf notifies readers only when that index changes, not on every scroll pixel.
    val rowCount = remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 } }

    // viewModel::setEvent becomes onEvent, the single path by which the stateless screen reaches
    // the view model.
    PutawayScreen(rowCount, state, viewModel::setEvent, focusRequester, listState)
}

/**
 * The list with its top bar, search field (opened from the bar), type tabs and sort sheet.
 * rowCount is the index of the first visible row.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PutawayScreen(
    rowCount: State<Int>,
    state: PutawayState,
    onEvent: (Event) -> Unit,
    focusRequester: FocusRequester,
    listState: LazyListState
) {
    // remember without a key reads state.search only on first composition, so a screen entered
    // with a kept search text opens with the field already shown.
    val showSearch = remember { mutableStateOf(state.search.text.isNotEmpty()) }

    // Runs once each time the screen enters composition, so coming back to it loads the list
    // again.
    LaunchedEffect(Unit) { onEvent(Event.FetchData) }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = { onEvent(Event.CloseError) },
        onRefresh = PutawayScreenStateSupplier(onEvent, 2) as () -> Unit
    ) {
        // The Box lets RowCountView float over the bottom of the column instead of taking space in
        // it.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                // The action lambda reads showSearch.value when it is clicked, so onSearchToggle
                // always gets the field's current visibility.
                TopBar(
                    title = "Putaway",
                    onBack = PutawayScreenStateSupplier(onEvent, 0) as () -> Unit,
                    subtitle = state.warehouse?.name ?: "",
                    icon = R.drawable.search,
                    action = { onSearchToggle(showSearch.value, PutawayScreenStateSupplier(onEvent, 3) as () -> Unit, showSearch) }
                )
                // The field is composed only while showSearch is true.
                AnimatedVisibility(visible = showSearch.value) {
                    // The effect runs after the field enters composition, once its focusRequester
                    // is attached, and again each time it is shown, so the keyboard opens on every
                    // opening.
                    LaunchedEffect(Unit) { focusRequester.requestFocus() }
                    // The text goes to state through an event, and onDone searches with
                    // state.search.text as it was in this composition.
                    InputTextField(
                        value = state.search,
                        onValueChange = ManualPutawayScreenRouter(onEvent, 8) as (TextFieldValue) -> Unit,
                        onDone = { onEvent(Event.OnSearch(state.search.text)) },
                        modifier = Modifier.padding(top = 10.mdp),
                        placeholder = "Search",
                        leadingIcon = R.drawable.search,
                        trailingIcon = R.drawable.vuesax_linear_sort,
                        onTrailingIconClick = PutawayScreenStateSupplier(onEvent, 1) as () -> Unit,
                        allowNonDigits = true,
                        onClearClick = PutawayScreenStateSupplier(onEvent, 3) as () -> Unit,
                        focusRequester = focusRequester
                    )
                }
                Spacer(Modifier.height(10.mdp))
                // The tab strip: a tinted rounded track with one tab per PutawayType.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.mdp))
                        .background(Primary.copy(alpha = 0.2f))
                ) {
                    // Tabs follow PutawayType's declaration order. weight(1f) gives every tab the
                    // same width; the selected one is filled with Primary and labelled in white.
                    PutawayType.entries.forEach { type ->
                        val selected = type == state.type
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(8.mdp))
                                .background(if (selected) Primary else Color.Transparent)
                                .clickable { onEvent(Event.OnSelectType(type)) }
                                .padding(vertical = 10.mdp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The label is the enum entry's name, so renaming an entry changes the
                            // text shown.
                            MyText(text = type.name, color = if (selected) Color.White else PrimaryDark, fontSize = 15.sp)
                        }
                    }
                }
                Spacer(Modifier.height(10.mdp))
                // Each row is drawn by a cast item-content lambda. onReachEnd only reports the
                // end; whether another page loads is left to the view model.
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.list,
                    itemContent = CheckingRowScreenRouter(onEvent, 10) as @Composable (Int, PutawayListGroupedRow) -> Unit,
                    state = listState,
                    spacing = 10.mdp,
                    onReachEnd = { onEvent(Event.OnReachEnd) }
                )
            }
            // Shown over the list: the first visible index, the number of rows loaded so far, and
            // state.rowCount for the last value.
            RowCountView(
                modifier = Modifier.align(Alignment.BottomCenter),
                first = rowCount.value,
                count = state.list.size,
                last = state.rowCount
            )
        }
    }

    // The sheet exists only while showSortList is true. Closing it has to go through an event that
    // clears the flag, or it would open again on the next recomposition.
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = PutawayScreenStateSupplier(onEvent, 4) as () -> Unit,
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = ManualPutawayScreenRouter(onEvent, 7) as (SortItem) -> Unit
        )
    }
}

/**
 * One receipt card. A tap sends OnNavToDetail with the row; missing text fields show empty and
 * missing numbers show "0". The number on the right is 1-based, so the row at index 0 reads "1".
 */
@Composable
fun putawayListGroupedItem(onEvent: (Event) -> Unit, index: Int, row: PutawayListGroupedRow): Any {
    BaseListItem(
        onClick = { onEvent(Event.OnNavToDetail(row)) },
        model1 = BaseListItemModel("Reference No", row.referenceNumber ?: "", R.drawable.hashtag),
        model2 = BaseListItemModel("Supplier", row.customerFullName ?: "", R.drawable.user),
        model3 = BaseListItemModel("Receiving Date", row.receivingDate ?: "", R.drawable.vuesax_linear_calendar_2),
        quantity = row.quantity?.removeZeroDecimal() ?: "0",
        quantityTitle = "Quantity",
        secondQuantity = row.itemCount?.toString() ?: "0",
        secondQuantityTitle = "Items",
        trailingContent = { MyText(text = (index + 1).toString(), color = PrimaryDark) },
        extraContent = {
            // A receipt part of which is put away shows how far it has got.
            AnimatedVisibility(visible = (row.putQuantity ?: 0.0) > 0) { putawayRowContent(row, this) }
        }
    )
    return Unit
}

/**
 * The progress line "Put away X of Y"; a missing putQuantity or quantity is printed as "0".
 */
@Composable
fun putawayRowContent(row: PutawayListGroupedRow, scope: AnimatedVisibilityScope): Any {
    MyText(
        text = "Put away ${row.putQuantity?.removeZeroDecimal() ?: "0"} of ${row.quantity?.removeZeroDecimal() ?: "0"}",
        color = Primary,
        fontSize = 13.sp
    )
    return Unit
}

/** Opening the search field shows it empty; closing it clears the search. */
fun onSearchToggle(show: Boolean, onClear: () -> Unit, showSearch: MutableState<Boolean>): Any {
    // show is the visibility before the click, so only closing an open field runs onClear. With
    // show true the search is cleared and the field hides; with show false the field opens and
    // nothing is cleared.
    if (show) onClear()
    // The flip comes after onClear, so the field is hidden only once the clearing event has been
    // sent.
    showSearch.value = !show
    return Unit
}

/**
 * This wrapper and the ones below send exactly one event each and return onEvent's result typed as
 * Any.
 */
fun onBackClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

fun onSortClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/** Empties the search field and lists everything again. */
fun onClearSearch(onEvent: (Event) -> Unit): Any {
    // The field's text is emptied before the empty search is sent, so the shown text and the
    // searched keyword agree.
    onSearchChange(onEvent, TextFieldValue())
    return onEvent(Event.OnSearch(""))
}

fun onDismissSort(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDismissSortList)

fun onSearchChange(onEvent: (Event) -> Unit, search: TextFieldValue): Any = onEvent(Event.OnSearchChange(search))

fun onSortSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

/** The default event handler, for previews: does nothing. */
fun handleEvent(event: Event): Any = Unit
