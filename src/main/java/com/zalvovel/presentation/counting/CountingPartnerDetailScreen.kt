/*
 * Shows one sender's receiving products for counting, each with its worker tasks, plus a search
 * box, a sort sheet and a row counter. CountingPartnerDetailScreen gets a Koin view model built
 * from the receiving row, turns its one-shot effects into navigation, and passes its state and
 * event sink to CountingPartnerDetailContent. The content focuses the search field and asks for
 * the first data once, then draws the list. Each row is a CountingPartnerProductItem whose
 * expandable part lists CountingPartnerDetail task rows. The top-level helpers at the end wrap
 * single onEvent calls or a state flip, and data flows down as State while actions go back up as
 * Events.
 */
package com.zalvovel.presentation.counting

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.ScreenListProviderRouter
import com.zalvovel.ScreenProviderDispatcher
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.receiving.model.ReceivingByPartnerRow
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.data.receiving.model.ReceivingWorkerTask
import com.zalvovel.presentation.common.composables.DetailCard
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.ScreenCallbackLambda
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.ToastAndDetailLambda
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract.Effect
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract.Event
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract.State
import com.zalvovel.presentation.counting.viewmodels.CountingDetailByPartnerViewModel
import com.zalvovel.presentation.destinations.CountingInceptionByPartnerScreenDestination
import com.zalvovel.presentation.destinations.CountingInceptionScreenDestination
import com.zalvovel.ui.theme.Black
import com.zalvovel.ui.theme.Border
import com.zalvovel.ui.theme.Gray1
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray4
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The route argument does two jobs. It is handed to Koin as the view model's parameter, and it is
 * kept for the navigation below, which reads receivingID and customerFullName from it rather than
 * from the loaded state.
 */
@Destination
@Composable
fun CountingPartnerDetailScreen(
    navigator: DestinationsNavigator,
    receiving: ReceivingByPartnerRow,
    viewModel: CountingDetailByPartnerViewModel = koinViewModel(parameters = { parametersOf(receiving) })
) {

    val state = viewModel.state
    // A bound method reference, so every child sends its Events straight into the same view model.
    val onEvent = viewModel::setEvent

    // The constant key starts the collector once when the screen enters composition and keeps it
    // across recompositions. A changing key would cancel and restart the collection, and leaving
    // composition cancels it.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.NavBack -> navigator.navigateUp()
                is Effect.NavToDetailCount -> {
                    // The detail count screen gets the row carried by the effect, together with
                    // the receiving ID of this screen's own argument.
                    navigator.navigate(
                        CountingInceptionScreenDestination(
                            effect.receiving,
                            receiving.receivingID,
                        )
                    )
                }
                is Effect.NavToProductCount -> {
                    // A null customer name is passed on as an empty string.
                    navigator.navigate(
                        CountingInceptionByPartnerScreenDestination(
                            effect.receiving,
                            receiving.customerFullName ?: ""
                        )
                    )
                }
            }
        }
    }

    CountingPartnerDetailContent(
        state = state,
        onEvent = onEvent
    )

}

@Composable
fun CountingPartnerDetailContent(
    state: State,
    onEvent: (Event) -> Unit
) {
    // Remembered so the same requester survives recomposition and stays attached to SearchInput.
    val focusRequester = remember { FocusRequester() }
    // Runs once per entry into composition, after the first composition, so the requester has
    // already been handed to SearchInput. The first fetch follows the focus request.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        onEvent(Event.FetchData)
    }

    val scrollState = rememberLazyListState()
    // With derivedStateOf, readers of firstIndex recompose only when the first visible index
    // changes, not on every scroll offset. While nothing is laid out the value is 0.
    val firstIndex by remember {
        derivedStateOf { scrollState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // The error, refresh and several button callbacks are objects built from onEvent and a number,
    // then cast to the function type each parameter expects. Only the toast close is written
    // inline.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = ScreenDataProvider(onEvent, 15) as () -> Unit,
        toast = state.toast,
        onCloseToast = { onEvent(Event.CloseToast) },
        onRefresh = ScreenDataProvider(onEvent, 10) as () -> Unit
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {

                // Title and subtitle come from the loaded state, so both are empty until master
                // and warehouse are present.
                TopBar(
                    title = state.master?.customerFullName ?: "",
                    onBack = ScreenDataProvider(onEvent, 9) as () -> Unit,
                    subtitle = state.warehouse?.name ?: "",
                    extra = stringResource(R.string.counting)
                )
                Spacer(modifier = Modifier.height(20.mdp))

                // isLoading is true only while loadingState is SEARCHING, not during other loading
                // states. The shared focusRequester is what lets the launch effect focus this
                // field.
                SearchInput(
                    onSearch = CountingActionRouter(onEvent, 9) as (TextFieldValue) -> Unit,
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = ScreenDataProvider(onEvent, 11) as () -> Unit,
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = focusRequester
                )
                Spacer(modifier = Modifier.height(20.mdp))

                // The item count is null only when every task is uncounted. Missing counts add 0,
                // so tasks counted null, 3.0 and 2.5 give 5.5. Tapping a task sends a
                // ReceivingDetailRow built from that task, with the task's expected quantity or 0.0
                // as the quantity.
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.list,
                    itemContent = com.zalvovel.presentation.auth.DetailScreenLambda(3, onEvent, state)
                            as @Composable (Int, ReceivingDetailByPartnerRow) -> Unit,
                    state = scrollState,
                    contentPadding = 100.mdp,
                    onReachEnd = { onEvent(Event.OnReachEnd) },
                    spacing = 7.mdp,
                )

            }

            // Drawn in the Box over the bottom end of the list. It gets the first visible index,
            // the number of loaded rows and state.rowCount, which is kept apart from the size of
            // the loaded list.
            RowCountView(
                Modifier.align(Alignment.BottomEnd), firstIndex,
                state.list.size, state.rowCount
            )
        }
    }

    // The sheet exists only while showSortList is true. Nothing here clears the flag, so the sheet
    // stays until the view model sets it to false.
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = ScreenDataProvider(onEvent, 13) as () -> Unit,
            sortList = state.sortList, sort = state.sort,
            onSortSelected = CountingActionRouter(onEvent, 10) as (SortItem) -> Unit
        )
    }

}

@Composable
fun CountingPartnerProductItem(
    item: ReceivingDetailByPartnerRow,
    countClickable: Boolean = true,
    countTotal: Double?,
    onClickProduct: () -> Unit,
    onClickDetail: (ReceivingWorkerTask) -> Unit
) {

    // Starts true, so every product shows its tasks at first. remember keeps the flag across
    // recompositions, but it resets once the lazy item leaves composition and is composed again.
    val expanded = remember { mutableStateOf(true) }

    // The whole card takes the click built from expanded. The shadow is applied before clip, so it
    // is drawn outside the rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(8.mdp))
            .clip(RoundedCornerShape(8.mdp))
            .clickable(onClick = ScreenProviderDispatcher(expanded, 4) as () -> Unit)
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier
                .padding(top = 10.mdp)
                .padding(horizontal = 10.mdp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                DetailCard(
                    title = "Product Name",
                    value = item.productName ?: "",
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.vuesax_outline_3d_cube_scan
                )
                Spacer(modifier = Modifier.size(5.mdp))
                DetailCard(
                    title = "Product Code",
                    value = item.productCode ?: "",
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.keyboard2
                )
            }
            Spacer(modifier = Modifier.size(5.mdp))
            // expanded.value shows or hides the task list with AnimatedVisibility's default enter
            // and exit animations.
            AnimatedVisibility(
                visible = expanded.value,
                content = ToastAndDetailLambda(onClickDetail, 2, item) as @Composable AnimatedVisibilityScope.() -> Unit
            )
        }
        Spacer(modifier = Modifier.size(10.mdp))
        Row(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .height(50.mdp)
                    .background(Gray3)
                    .padding(horizontal = 9.mdp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.vuesax_outline_box_tick),
                    contentDescription = "",
                    modifier = Modifier.size(26.mdp),
                    tint = Color.DarkGray
                )
                Spacer(modifier = Modifier.size(7.mdp))
                MyText(
                    text = "Total: ",
                    color = Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 15.sp,
                    style = MaterialTheme.typography.bodyLarge
                )
                // A null sumQuantity gives an empty number, but " kg" is still added for weight
                // items, so the text is then just " kg". A null isWeight counts as not weight.
                MyText(
                    text = (item.sumQuantity?.removeZeroDecimal() ?: "") + if (item.isWeight == true) " kg" else "",
                    color = Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 15.sp,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // When countClickable is false, this half has no shadow, border or click handler and
            // only displays the count. The border and click come before the padding, so the whole
            // 50-high cell is the tap target.
            Row(
                modifier = (if (countClickable) Modifier.shadow(2.mdp, RoundedCornerShape(bottomEnd = 10.mdp)) else Modifier)
                    .weight(1f)
                    .height(50.mdp)
                    .background(Gray4)
                    .then(
                        if (countClickable) Modifier
                            .border(1.mdp, Border, RoundedCornerShape(bottomEnd = 10.mdp))
                            .clickable(onClick = ScreenListProviderRouter(onClickProduct, 7) as () -> Unit)
                        else Modifier
                    )
                    .padding(horizontal = 9.mdp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(R.drawable.note),
                        contentDescription = "",
                        modifier = Modifier.size(26.mdp),
                        tint = Color.DarkGray
                    )
                    Spacer(modifier = Modifier.size(7.mdp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // With no total the label is plain "Count". With one it reads "Count: "
                        // plus the formatted total, and " kg" for weight items.
                        MyText(
                            text = countTotal?.let { "Count: " + countTotal.removeZeroDecimal() + if (item.isWeight == true) " kg" else "" }
                                ?: "Count",
                            color = Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 15.sp,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun CountingPartnerDetail(
    model: ReceivingWorkerTask,
    isWeight: Boolean,
    onClick: () -> Unit
) {

    // One task as a row: the reference number on the left, and on the right the counted amount,
    // "/", then the expected quantity. An uncounted task leaves the left side of "/" empty, and
    // for weight items both sides get " kg", so even an empty count shows " kg".
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(6.mdp))
            .clip(RoundedCornerShape(6.mdp))
            .clickable(onClick = ScreenListProviderRouter(onClick, 8) as () -> Unit)
            .background(Gray1)
            .padding(vertical = 3.mdp, horizontal = 8.mdp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            // A null referenceNumber leaves only "#".
            MyText(
                text = "#" + (model.referenceNumber ?: ""),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 14.sp
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            MyText(
                text = (model.countQuantity?.removeZeroDecimal() ?: "") + if (isWeight) " kg" else "",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            MyText(text = "/", fontSize = 14.sp)
            MyText(
                text = (model.quantity?.removeZeroDecimal() ?: "") + if (isWeight) " kg" else "",
                fontSize = 14.sp
            )
        }
    }
}

/**
 * A product of the sender with its tasks: a tap on the product counts it across the tasks, a tap
 * on a task counts that task.
 */
@Composable
fun countingPartnerDetailItem(onEvent: (Event) -> Unit, state: State, index: Int, item: ReceivingDetailByPartnerRow): Any {
    // No total while no task of the item has been counted yet
    val countTotal = if (item.receivingWorkerTasks.all { it.countQuantity == null }) null
    else item.receivingWorkerTasks.sumOf { it.countQuantity ?: 0.0 }
    // all on an empty task list is true, so a product with no tasks also gets a null total and
    // shows plain "Count". sumOf runs only when at least one task has a count.
    CountingPartnerProductItem(
        item = item,
        countTotal = countTotal,
        onClickProduct = {
            onEvent(Event.OnNavToProductCount(item))
        },
        onClickDetail = ScreenCallbackLambda(onEvent, item, state, 4) as (ReceivingWorkerTask) -> Unit
    )
    return Unit
}

/**
 * Flips the flag. Because it is a MutableState read by AnimatedVisibility, the write recomposes
 * the card and animates the task list in or out.
 */
fun toggleExpanded(expanded: MutableState<Boolean>): Any {
    expanded.value = !expanded.value
    return Unit
}

/**
 * Calls the callback and returns whatever it returns.
 */
fun invokeAction(onClickProduct: () -> Unit): Any = onClickProduct()

/**
 * Calls the callback and returns whatever it returns.
 */
fun invokeOnClick(onClick: () -> Unit): Any = onClick()

// The worker tasks under an expanded product
@Composable
fun showWorkerTasks(item: ReceivingDetailByPartnerRow, onClickDetail: (ReceivingWorkerTask) -> Unit, scope: AnimatedVisibilityScope): Any {
    Column {
        Spacer(modifier = Modifier.height(10.mdp))
        // Each task row gets its own lambda that captures that task. A 5 gap follows every row,
        // the last one included, and a null isWeight is treated as not weight.
        item.receivingWorkerTasks.forEach { task ->
            CountingPartnerDetail(model = task, isWeight = item.isWeight == true) { onClickDetail(task) }
            Spacer(modifier = Modifier.height(5.mdp))
        }
    }
    return Unit
}

// A task's tap counts that task: a detail row built from the task and its product
fun onDetailCountClick(onEvent: (Event) -> Unit, item: ReceivingDetailByPartnerRow, state: State, task: ReceivingWorkerTask): Any {
    // ReceivingDetailRow takes positional arguments, so their order must match its constructor.
    // The customer name comes from state.master and is null until that loads. Fields not taken
    // from the task or the product are filled with null, empty strings or 0L. Both IDs,
    // receivingWorkerTaskID and receivingDetailID, come from the task, so the next screen is tied
    // to this one task.
    onEvent(
        Event.OnNavDetailCount(
            ReceivingDetailRow(
                task.countQuantity,
                null,
                null,
                item.productCode ?: "",
                item.productName ?: "",
                task.quantity ?: 0.0,
                null,
                "",
                0L,
                "",
                task.receivingWorkerTaskID,
                task.referenceNumber,
                state.master?.customerFullName,
                "",
                "",
                item.isWeight,
                null,
                null,
                task.receivingDetailID
            )
        )
    )
    return Unit
}

// The screen's one-step actions (ScreenDataProvider and CountingActionRouter route to these)

fun onBackClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

/**
 * Asks the view model to load again. What it clears or keeps is decided there.
 */
fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/**
 * The true form of the event asks the view model to open the sort sheet.
 */
fun onSortClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

/**
 * The false form asks it to hide the sheet.
 */
fun onDismissSort(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

// The error dialog's button: it closes the message
fun onRetryClick(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

// A search without a keyword: all the sender's products
fun onSearchClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSearch(""))

// The list loads afresh from its first page
fun onStartClick(onEvent: (Event) -> Unit): Any = onEvent(Event.FetchData)

/**
 * Only value.text is sent, and the selection and composition range of the TextFieldValue are
 * dropped. Each edit therefore searches with the full current text.
 */
fun onSearchQueryChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

/**
 * Passes the chosen SortItem to the view model unchanged. The sheet only closes once the view
 * model clears showSortList.
 */
fun onSortItemSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))
