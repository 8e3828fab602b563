/*
 * Renders the pick-by-item detail screen: a search field, the product card from state.master, a
 * list of orderer rows with their per-reference details, and a row counter. User actions leave
 * only as Event values through onEvent, and the screen holds no selection of its own. Each bottom
 * sheet and dialog appears while a State selection field is non-null and closes when an event
 * clears that field. PickByItemDetailScreen wires the view model's state, setEvent and effect
 * stream into PickByItemDetailContent. The sheet bodies read the same selection fields, and
 * state.master?.isWeight switches their labels between quantity and kg weight.
 */
package com.zalvovel.presentation.picking

import androidx.compose.animation.AnimatedVisibility
import kotlinx.coroutines.CoroutineScope
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
import com.zalvovel.presentation.common.utils.SortItem
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.picking.models.PickByItemRow
import com.zalvovel.data.picking.models.PickingItemByProductDetail
import com.zalvovel.data.picking.models.PickingItemByProductRow
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.DetailCard
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TitleView
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract.Event
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract.State
import com.zalvovel.presentation.picking.viewModels.PickByItemDetailViewModel
import com.zalvovel.ui.theme.Black
import com.zalvovel.ui.theme.Border
import com.zalvovel.ui.theme.Gray1
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray4
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.Primary
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows the modify-reference sheet only while state.selectedDetailForModify is non-null. A swipe
 * or outside tap sends SelectDetailForModify(null), and that removes the sheet on the next
 * composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModifyPickDetail(
    state: State,
    onEvent: (Event) -> Unit
) {
    // The let both gates the sheet and scopes the remember calls below. Sheet state, coroutine
    // scope and focus requester are created when a detail becomes selected and dropped when it is
    // cleared, so each opening starts fresh.
    state.selectedDetailForModify?.let { detail ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The scope goes into the sheet body so its Cancel button can launch the suspending hide
        // animation from a click handler.
        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = { clearDetailModify(onEvent) },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            // The sheet body is delegated to PickByItemDetailTernaryFunction, called with the
            // sheet's column scope and built from the same state, handlers, focus requester, scope
            // and sheet state, plus the index 1; the other three sheets pass 0, 2 and 3.
            PickByItemDetailTernaryFunction(state, onEvent, focusRequester, scope, sheetState, 1).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * Follows the same pattern as ModifyPickDetail, keyed on state.selectedItemForModify. Dismissing
 * the sheet sends SelectItemForModify(null), and its body is built with index 2.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModifyPickItem(
    state: State,
    onEvent: (Event) -> Unit
) {
    state.selectedItemForModify?.let { item ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = { clearItemModify(onEvent) },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            PickByItemDetailTernaryFunction(state, onEvent, focusRequester, scope, sheetState, 2).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * Lays out the whole screen from State alone and sends every action through onEvent. The defaults
 * let it compose without a view model, starting from an empty State().
 */
@Composable
fun PickByItemDetailContent(
    state: State = State(),
    onEvent: (Event) -> Unit = handler(PickingEventHandler(1))
) {
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // derivedStateOf recomposes readers only when the first visible index changes, not on every
    // layout pass while scrolling. An empty list has no visible items, so firstOrNull gives null
    // and the index falls back to 0.
    val firstVisibleIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // The Unit key runs this once when the content enters composition, not on recomposition. Focus
    // goes to the search field first, then FetchData loads the screen's data.
    LaunchedEffect(Unit) {
        // The effect runs after the first composition, so SearchInput has already received this
        // requester when focus is requested.
        focusRequester.requestFocus()
        onEvent(Event.FetchData)
    }

    // The scaffold gets the loading state, error and toast from State; its close and refresh
    // callbacks become CloseError, CloseToast and Refresh events.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = { onCloseError(onEvent) },
        toast = state.toast,
        onCloseToast = { onCloseToast(onEvent) },
        onRefresh = { onRefresh(onEvent) }
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                // Without a warehouse in State the subtitle is an empty string.
                TopBar(
                    title = "Picking",
                    onBack = { onNavBack(onEvent) },
                    subtitle = state.warehouse?.name ?: ""
                )
                Spacer(modifier = Modifier.height(10.mdp))
                // The search field shows its own spinner only for Loading.SEARCHING, so other
                // loading states leave it idle; lockKeyboard is passed through as hideKeyboard.
                SearchInput(
                    onSearch = handler(ScreenEventHandler(onEvent, 1)),
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = { showSortList(onEvent) },
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = focusRequester,
                )
                Spacer(modifier = Modifier.height(10.mdp))
                // The product card appears only once state.master is non-null.
                state.master?.let {
                    PickingProductItem(it)
                }
                Spacer(modifier = Modifier.height(15.mdp))
                // Each row goes through pickByItemDetailItem, which reads the current state for
                // flags such as haveModify and isWeight. Reaching the end of the list sends
                // ReachEnd.
                MyLazyColumn(
                    Modifier.fillMaxSize(),
                    state.list,
                    { index, row -> pickByItemDetailItem(state, onEvent, index, row) },
                    listState,
                    onReachEnd = { onReachEnd(onEvent) },
                )
            }
            // The counter sits over the bottom of the Box and gets the first visible index, the
            // number of loaded rows and state.rowCount; for example 0, 20 and 57 while the top of
            // a partly loaded list is visible.
            RowCountView(
                Modifier.align(Alignment.BottomCenter),
                firstVisibleIndex,
                state.list.size,
                state.rowCount
            )
        }
    }

    // The sort sheet shows while showSortList is true. Dismissing it sends ShowSortList(false),
    // and choosing an entry sends OnSortChange with that SortItem.
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = { hideSortList(onEvent) },
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = { onSortSelected(onEvent, it) },
        )
    }

    // Both branches are driven by selectedDetailForConfirm, so a selected reference opens either a
    // quantity-entry sheet (isPickByQuantity) or a yes/no dialog, never both.
    if (state.isPickByQuantity) {
        PickDetailSheet(state = state, onEvent = onEvent)
    } else {
        // The dialog confirms the reference's stored quantity as it is, with no input field.
        state.selectedDetailForConfirm?.let { detail ->
            val isWeight = state.master?.isWeight == true
            ConfirmDialog(
                onDismiss = { clearDetailConfirmOnDismiss(onEvent) },
                text = buildAnnotatedString {
                    append("Are you sure to pick [")
                    withStyle(SpanStyle(color = Primary, fontWeight = FontWeight.Bold)) {
                        append(detail.referenceNumber ?: "")
                    }
                    append("] with the " + (if (isWeight) "weight" else "quantity") + " of ")
                    withStyle(SpanStyle(color = Primary, fontWeight = FontWeight.Bold)) {
                        append(detail.quantity?.removeZeroDecimal() ?: "")
                    }
                    append(if (isWeight) " kg" else "")
                },
                loading = state.isConfirming,
                onConfirm = action(PickByItemDetailSupplier(onEvent, state, 0))
            )
        }
    }
    // These overlays are always composed, and each decides from its own selection field whether to
    // show anything.
    PickStoreSheet(state = state, onEvent = onEvent)
    ModifyPickDetail(state = state, onEvent = onEvent)
    ModifyPickItem(state = state, onEvent = onEvent)
    // The reset dialog shows while selectedItemForReset is non-null and names the orderer. Its
    // spinner follows isModifying, the same flag the modify sheets use.
    state.selectedItemForReset?.let { item ->
        val isWeight = state.master?.isWeight == true
        ConfirmDialog(
            onDismiss = { clearItemReset(onEvent) },
            text = buildAnnotatedString {
                append("Are you sure to reset pick " + (if (isWeight) "weight" else "quantity") + " for [")
                withStyle(SpanStyle(color = Primary, fontWeight = FontWeight.Bold)) {
                    append(item.partnerName ?: "")
                }
                append("]?")
            },
            loading = state.isModifying,
            onConfirm = action(PickByItemDetailSupplier(onEvent, state, 3))
        )
    }
}

/**
 * Entry composable: Koin builds the view model with pickRow as its parameter, and the screen
 * passes the view model's state and setEvent down to the content.
 */
@Composable
fun PickByItemDetailScreen(
    navigator: DestinationsNavigator,
    pickRow: PickByItemRow,
    viewModel: PickByItemDetailViewModel = koinViewModel(parameters = { parametersOf(pickRow) }),
) {
    val state = viewModel.state
    val onEvent = viewModel::setEvent
    // The constant key starts effect collection once and keeps it running while the screen stays
    // composed. Each effect goes to PickByItemDetailEffectCollector together with the navigator.
    LaunchedEffect(key1 = "side_effect_key") {
        viewModel.effect.collect(PickByItemDetailEffectCollector(navigator))
    }
    PickByItemDetailContent(
        state = state,
        onEvent = onEvent,
    )
}

/**
 * The quantity-entry sheet for picking one reference, keyed on selectedDetailForConfirm. It is
 * composed only when isPickByQuantity is true, and dismissing it sends
 * SelectDetailForConfirm(null).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickDetailSheet(
    state: State,
    onEvent: (Event) -> Unit,
) {
    state.selectedDetailForConfirm?.let { detail ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = { clearDetailConfirm(onEvent) },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            PickByItemDetailTernaryFunction(state, onEvent, focusRequester, scope, sheetState, 0).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The orderer-level pick sheet, keyed on selectedItemForConfirm. It is composed whatever
 * isPickByQuantity is, and dismissing it sends SelectItemForConfirm(null).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickStoreSheet(
    state: State,
    onEvent: (Event) -> Unit,
) {
    state.selectedItemForConfirm?.let { item ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = { clearItemConfirm(onEvent) },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            PickByItemDetailTernaryFunction(state, onEvent, focusRequester, scope, sheetState, 3).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * One reference row inside an orderer card. It shows "#" plus the reference number (just "#" when
 * null) and the quantity, with " kg" appended when isKg.
 */
@Composable
fun PickingStoreDetail(
    model: PickingItemByProductDetail,
    isKg: Boolean,
    haveModify: Boolean,
    onConfirm: () -> Unit,
    onModify: () -> Unit,
) {
    // Modifier order matters: the clip comes before clickable so the ripple stays inside the
    // rounded corners, and padding comes last so the whole row, padding included, takes the tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(6.mdp))
            .clip(RoundedCornerShape(6.mdp))
            // A tap picks the reference
            .clickable { onConfirm() }
            .background(Gray1)
            .padding(horizontal = 8.mdp, vertical = 8.mdp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            MyText(
                text = "#${model.referenceNumber ?: ""}",
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 14.sp
            )
        }
        val quantity = model.quantity?.removeZeroDecimal() ?: ""
        MyText(text = quantity + if (isKg) " kg" else "", fontSize = 14.sp)
        // With haveModify the picked quantity of the reference can be changed
        if (haveModify) {
            Spacer(modifier = Modifier.size(8.mdp))
            // The icon has its own clickable, which takes the tap, so pressing the icon calls
            // onModify without also calling the row's onConfirm.
            Icon(
                painter = painterResource(R.drawable.edit),
                contentDescription = "Modify",
                modifier = Modifier
                    .size(22.mdp)
                    .clickable { onModify() },
                tint = Color.DarkGray
            )
        }
    }
}

/**
 * An orderer card: name and code, an optional sum, the collapsible list of reference rows, and a
 * footer of action buttons. Card taps only toggle the reference list; picking and editing go
 * through the footer and the reference rows.
 */
@Composable
private fun PickingStoreItem(
    row: PickingItemByProductRow,
    isKg: Boolean,
    haveModify: Boolean,
    hasPickAppending: Boolean,
    onConfirm: () -> Unit,
    onConfirmDetail: (PickingItemByProductDetail) -> Unit,
    onModify: () -> Unit,
    onReset: () -> Unit,
    onModifyDetail: (PickingItemByProductDetail) -> Unit,
) {
    // The flag starts true, so details show at first. Plain remember is lost when the card leaves
    // the lazy list, so a card scrolled away and back shows expanded again.
    val expanded = remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(8.mdp))
            .clip(RoundedCornerShape(8.mdp))
            // Tapping the card shows or hides its details
            .clickable { toggleItemExpanded(expanded) }
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier
                .padding(top = 10.mdp)
                .padding(horizontal = 10.mdp)
        ) {
            DetailCard(title = "Orderer", value = row.partnerName ?: "", icon = R.drawable.user)
            Spacer(modifier = Modifier.size(10.mdp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                DetailCard(
                    title = "Orderer Code",
                    value = row.partnerCode ?: "",
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.user_square
                )
                Spacer(modifier = Modifier.size(5.mdp))
                // Without haveModify the sum card is left out, and the code card, the only
                // weighted child, takes the width that remains.
                if (haveModify) {
                    DetailCard(
                        title = "Sum Quantity",
                        value = "${row.sumQuantity?.removeZeroDecimal() ?: ""}${if (isKg) " kg" else ""}",
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.vuesax_outline_box_tick
                    )
                }
            }
            Spacer(modifier = Modifier.size(5.mdp))
            // The reference rows are composed only while expanded, and AnimatedVisibility animates
            // them in and out.
            AnimatedVisibility(visible = expanded.value) {
                Column {
                    Spacer(modifier = Modifier.height(10.mdp))
                    // Each reference row gets callbacks built from the detail with indices 0 and
                    // 1, through PickByItemDetailItemSupplier and action.
                    row.pickingItemDetails.forEach { detail ->
                        PickingStoreDetail(
                            model = detail,
                            isKg = isKg,
                            haveModify = haveModify,
                            onConfirm = action(PickByItemDetailItemSupplier(onConfirmDetail, detail, 0)),
                            onModify = action(PickByItemDetailItemSupplier(onModifyDetail, detail, 1))
                        )
                        Spacer(modifier = Modifier.height(5.mdp))
                    }
                }
            }
        }
        Spacer(modifier = Modifier.size(10.mdp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // The footer children all carry weight(1f). With hasPickAppending, Reset, Append and
            // Confirm each take a third of the width; otherwise a sum label and Confirm each take
            // half.
            if (hasPickAppending) {
                // The bottomStart rounding matches the card's lower-left corner, because this
                // button is the leftmost one.
                Row(
                    modifier = Modifier
                        .shadow(2.mdp, RoundedCornerShape(bottomStart = 10.mdp))
                        .weight(1f)
                        .height(50.mdp)
                        .background(Gray3)
                        .border(1.mdp, Border, RoundedCornerShape(bottomStart = 10.mdp))
                        .clickable { invokeResetItem(onReset) }
                        .padding(horizontal = 9.mdp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(R.drawable.reset),
                            contentDescription = "",
                            modifier = Modifier.size(26.mdp),
                            tint = Color.DarkGray
                        )
                        Spacer(modifier = Modifier.size(7.mdp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            MyText(
                                text = "Reset",
                                color = Black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 15.sp,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
                // Append calls the card's onModify. As the middle button it has no rounded corner.
                Row(
                    modifier = Modifier
                        .shadow(2.mdp)
                        .weight(1f)
                        .height(50.mdp)
                        .background(Gray4)
                        .border(1.mdp, Border)
                        .clickable { invokeAppendItem(onModify) }
                        .padding(horizontal = 9.mdp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(R.drawable.box_add_svgrepo_com),
                            contentDescription = "",
                            modifier = Modifier.size(26.mdp),
                            tint = Color.DarkGray
                        )
                        Spacer(modifier = Modifier.size(7.mdp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            MyText(
                                text = "Append",
                                color = Black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 15.sp,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
            } else {
                // This label has no clickable. For a weighed product it reads "Sum Qty: <sum> kg",
                // and unlike the upper sum card it shows whatever haveModify is.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(50.mdp)
                        .background(Gray4)
                        .padding(horizontal = 9.mdp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(R.drawable.vuesax_outline_box_tick),
                            contentDescription = "",
                            modifier = Modifier.size(26.mdp),
                            tint = Color.DarkGray
                        )
                        Spacer(modifier = Modifier.size(7.mdp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            MyText(
                                text = "Sum Qty: ${row.sumQuantity?.removeZeroDecimal() ?: ""} ${if (isKg) "kg" else ""}",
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
            // Confirm appears in both footer layouts; the bottomEnd rounding matches the card's
            // lower-right corner.
            Row(
                modifier = Modifier
                    .shadow(2.mdp, RoundedCornerShape(bottomEnd = 10.mdp))
                    .weight(1f)
                    .height(50.mdp)
                    .background(Gray1)
                    .border(1.mdp, Border, RoundedCornerShape(bottomEnd = 10.mdp))
                    .clickable { invokeConfirmItem(onConfirm) }
                    .padding(horizontal = 9.mdp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(R.drawable.tick),
                        contentDescription = "",
                        modifier = Modifier.size(26.mdp),
                        tint = Color.DarkGray
                    )
                    Spacer(modifier = Modifier.size(7.mdp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        MyText(
                            text = "Confirm",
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

/**
 * The body of the modify-reference sheet. It returns Unit at once when selectedDetailForModify is
 * null, so a composition that runs after the selection is cleared draws nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun modifyPickDetailSheetContent(
    state: State,
    onEvent: (Event) -> Unit,
    focusRequester: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    val detail = state.selectedDetailForModify ?: return Unit
    Column(
        modifier = Modifier
            .padding(horizontal = 24.mdp)
            .windowInsetsPadding(WindowInsets.ime)
            .padding(bottom = 24.mdp)
    ) {
        MyText(
            text = "Modify Picking",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(10.mdp))
        DetailCard("Reference Number", detail.referenceNumber ?: "", icon = R.drawable.user)
        TitleView(title = "Quantity")
        Spacer(modifier = Modifier.height(5.mdp))
        // isWeight drives both the kg suffix and the allowNonDigits flag of the field below.
        val isWeight = state.master?.isWeight == true
        // All four sheet bodies bind the same state.quantity, so the field shows whatever the view
        // model holds there when the sheet opens.
        InputTextField(
            value = state.quantity,
            onValueChange = handler(ScreenEventHandler(onEvent, 3)),
            onDone = {},
            suffixText = if (isWeight) "kg" else "",
            leadingIcon = R.drawable.vuesax_linear_box,
            allowNonDigits = isWeight,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            focusRequester = focusRequester
        )
        Spacer(modifier = Modifier.height(15.mdp))
        Row(modifier = Modifier.fillMaxWidth()) {
            MyButton(
                modifier = Modifier.weight(1f),
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5),
                // Hide the sheet first, then clear the selection (see modifyDetailSheet)
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 11) as () -> Unit,
            )
            Spacer(modifier = Modifier.width(10.mdp))
            // The Save spinner follows isModifying, and its click comes from
            // PickByItemDetailSupplier with index 1.
            MyButton(
                modifier = Modifier.weight(1f),
                text = "Save",
                loading = state.isModifying,
                onClick = action(PickByItemDetailSupplier(onEvent, state, 1)),
            )
        }
    }
    return Unit
}

/**
 * The body of the append-quantity sheet for one orderer; it returns Unit when
 * selectedItemForModify is null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pickItemModifySheetContent(
    state: State,
    onEvent: (Event) -> Unit,
    focusRequester: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    val item = state.selectedItemForModify ?: return Unit
    Column(
        modifier = Modifier
            .padding(horizontal = 24.mdp)
            .windowInsetsPadding(WindowInsets.ime)
            .padding(bottom = 24.mdp)
    ) {
        MyText(
            text = "Append Picking Quantity",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(10.mdp))
        DetailCard("Orderer Name", item.partnerName ?: "", icon = R.drawable.user)
        Spacer(modifier = Modifier.height(10.mdp))
        Row(modifier = Modifier.fillMaxWidth()) {
            DetailCard("Orderer Code", item.partnerCode ?: "", icon = R.drawable.vuesax_linear_user_tag)
        }
        TitleView(title = "Quantity")
        Spacer(modifier = Modifier.height(5.mdp))
        val isWeight = state.master?.isWeight == true
        InputTextField(
            value = state.quantity,
            onValueChange = handler(ScreenEventHandler(onEvent, 2)),
            onDone = {},
            suffixText = if (isWeight) "kg" else "",
            leadingIcon = R.drawable.vuesax_linear_box,
            allowNonDigits = isWeight,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            focusRequester = focusRequester
        )
        Spacer(modifier = Modifier.height(15.mdp))
        Row(modifier = Modifier.fillMaxWidth()) {
            MyButton(
                modifier = Modifier.weight(1f),
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 10) as () -> Unit,
            )
            Spacer(modifier = Modifier.width(10.mdp))
            // Append stays disabled while the field is empty. For example, text "" disables it and
            // "3" enables it; the text is not checked further here.
            val canAppend = state.quantity.text.isNotEmpty()
            MyButton(
                modifier = Modifier.weight(1f),
                text = "Append",
                loading = state.isModifying,
                enabled = canAppend,
                onClick = action(PickByItemDetailSupplier(onEvent, state, 4)),
            )
        }
    }
    return Unit
}

/**
 * The body of the quantity-entry sheet for one reference; it returns Unit when
 * selectedDetailForConfirm is null. Its Save spinner follows isConfirming rather than isModifying.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pickDetailSheetContent(
    state: State,
    onEvent: (Event) -> Unit,
    focusRequester: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    val detail = state.selectedDetailForConfirm ?: return Unit
    Column(
        modifier = Modifier
            .padding(horizontal = 24.mdp)
            .windowInsetsPadding(WindowInsets.ime)
            .padding(bottom = 24.mdp)
    ) {
        MyText(
            text = "Picking",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(10.mdp))
        DetailCard("Reference Number", detail.referenceNumber ?: "", icon = R.drawable.user)
        TitleView(title = "Quantity")
        Spacer(modifier = Modifier.height(5.mdp))
        val isWeight = state.master?.isWeight == true
        InputTextField(
            value = state.quantity,
            onValueChange = { onBarcodeChange(onEvent, it) },
            onDone = {},
            suffixText = if (isWeight) "kg" else "",
            leadingIcon = R.drawable.vuesax_linear_box,
            allowNonDigits = isWeight,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            focusRequester = focusRequester
        )
        Spacer(modifier = Modifier.height(15.mdp))
        Row(modifier = Modifier.fillMaxWidth()) {
            MyButton(
                modifier = Modifier.weight(1f),
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 9) as () -> Unit,
            )
            Spacer(modifier = Modifier.width(10.mdp))
            MyButton(
                modifier = Modifier.weight(1f),
                text = "Save",
                loading = state.isConfirming,
                onClick = action(PickByItemDetailSupplier(onEvent, state, 5)),
            )
        }
    }
    return Unit
}

/**
 * The body of the orderer-level pick sheet; it returns Unit when selectedItemForConfirm is null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pickStoreSheetContent(
    state: State,
    onEvent: (Event) -> Unit,
    focusRequester: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    val item = state.selectedItemForConfirm ?: return Unit
    Column(
        modifier = Modifier
            .padding(horizontal = 24.mdp)
            .windowInsetsPadding(WindowInsets.ime)
            .padding(bottom = 24.mdp)
    ) {
        MyText(
            text = "Picking",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(10.mdp))
        DetailCard("Orderer Name", item.partnerName ?: "", icon = R.drawable.user)
        Spacer(modifier = Modifier.height(10.mdp))
        Row(modifier = Modifier.fillMaxWidth()) {
            DetailCard(
                "Orderer Code",
                state.selectedItemForConfirm?.partnerCode ?: "",
                icon = R.drawable.vuesax_linear_user_tag
            )
        }
        TitleView(title = "Quantity")
        Spacer(modifier = Modifier.height(5.mdp))
        val isWeight = state.master?.isWeight == true
        InputTextField(
            value = state.quantity,
            onValueChange = { onLocationChange(onEvent, it) },
            onDone = {},
            suffixText = if (isWeight) "kg" else "",
            leadingIcon = R.drawable.vuesax_linear_box,
            allowNonDigits = isWeight,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            focusRequester = focusRequester
        )
        Spacer(modifier = Modifier.height(15.mdp))
        Row(modifier = Modifier.fillMaxWidth()) {
            MyButton(
                modifier = Modifier.weight(1f),
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 8) as () -> Unit,
            )
            Spacer(modifier = Modifier.width(10.mdp))
            MyButton(
                modifier = Modifier.weight(1f),
                text = "Save",
                loading = state.isConfirming,
                onClick = action(PickByItemDetailSupplier(onEvent, state, 2)),
            )
        }
    }
    return Unit
}

/** One orderer of the list. */
@Composable
fun pickByItemDetailItem(state: State, onEvent: (Event) -> Unit, index: Int, row: PickingItemByProductRow): Any {
    // Maps the screen state onto one card. Tapping a reference sends SelectDetailForConfirm via
    // onItemClick, which opens the sheet or the dialog depending on isPickByQuantity. The Unit
    // return value is what the list's item lambda receives.
    PickingStoreItem(
        row = row,
        isKg = state.master?.isWeight == true,
        haveModify = state.haveModify,
        hasPickAppending = state.hasPickAppending,
        onConfirm = action(PickingItemRowSupplier(onEvent, row, 0)),
        onConfirmDetail = { detail -> onItemClick(onEvent, detail) },
        onModify = action(PickingItemRowSupplier(onEvent, row, 1)),
        onReset = action(PickingItemRowSupplier(onEvent, row, 2)),
        onModifyDetail = handler(ScreenEventHandler(onEvent, 0))
    )
    return Unit
}

// The sheets' Cancel: hide the sheet first, then clear the selection. invokeOnCompletion also runs
// when the hide coroutine is cancelled, so the selection is cleared even if the animation is cut
// short; clearing it before the hide finishes would remove the sheet at once, with no animation.
@OptIn(ExperimentalMaterial3Api::class)
fun modifyDetailSheet(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hideModifyPickDetailSheet(sheetState) }.invokeOnCompletion { onCameraError(onEvent, it) }

/**
 * The same hide-then-clear sequence as modifyDetailSheet, for the append sheet. Its completion
 * handler is built from ScreenEventHandler with index 4.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun modifyItemSheet(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hideModifyPickItemSheet(sheetState) }.invokeOnCompletion(handler(ScreenEventHandler(onEvent, 4)))

/**
 * Hides the reference pick sheet; on completion onScanError clears selectedDetailForConfirm.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun pickDetailConfirmSheet(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hidePickDetailSheet(sheetState) }.invokeOnCompletion { onScanError(onEvent, it) }

/**
 * Hides the orderer pick sheet; on completion onLocationScanError clears selectedItemForConfirm.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun pickItemConfirmSheet(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hidePickStoreSheet(sheetState) }.invokeOnCompletion { onLocationScanError(onEvent, it) }

/**
 * The cause is ignored, so the selection is cleared whether the hide finished normally or was
 * cancelled.
 */
fun onCameraError(onEvent: (Event) -> Unit, cause: Throwable?): Any = clearDetailModify(onEvent)

/**
 * Ignores the cause and clears selectedItemForModify.
 */
fun clearItemModifyOnError(onEvent: (Event) -> Unit, cause: Throwable?): Any = clearItemModify(onEvent)

/**
 * Ignores the cause and clears selectedDetailForConfirm.
 */
fun onScanError(onEvent: (Event) -> Unit, cause: Throwable?): Any = clearDetailConfirm(onEvent)

/**
 * Ignores the cause and clears selectedItemForConfirm.
 */
fun onLocationScanError(onEvent: (Event) -> Unit, cause: Throwable?): Any = clearItemConfirm(onEvent)

// The sheets' and dialogs' commands take the selection itself, which is set while they show.
fun onConfirmDetail(onEvent: (Event) -> Unit, state: State): Any =
    state.selectedDetailForConfirm?.let { onEvent(Event.OnConfirmDetail(it)) } ?: Unit

/**
 * Delegates to onConfirmDetail, so it sends nothing when no detail is selected.
 */
fun confirmSelectedDetail(onEvent: (Event) -> Unit, state: State): Any = onConfirmDetail(onEvent, state)

/**
 * Sends OnModifyDetail with the selected detail; with no selection it returns Unit and sends
 * nothing.
 */
fun onModifyDetail(onEvent: (Event) -> Unit, state: State): Any =
    state.selectedDetailForModify?.let { onEvent(Event.OnModifyDetail(it)) } ?: Unit

/**
 * Sends OnConfirmItem with the selected orderer row, or nothing when none is selected.
 */
fun onConfirmItem(onEvent: (Event) -> Unit, state: State): Any =
    state.selectedItemForConfirm?.let { onEvent(Event.OnConfirmItem(it)) } ?: Unit

/**
 * Append and reset share OnModifyItem: false here marks an append of the typed quantity.
 */
fun onModifyItem(onEvent: (Event) -> Unit, state: State): Any =
    state.selectedItemForModify?.let { onEvent(Event.OnModifyItem(it, false)) } ?: Unit

/**
 * The reset dialog's action: the same event as append, with the flag true and the row taken from
 * selectedItemForReset.
 */
fun onResetItem(onEvent: (Event) -> Unit, state: State): Any =
    state.selectedItemForReset?.let { onEvent(Event.OnModifyItem(it, true)) } ?: Unit

/**
 * Setting the row opens the orderer pick sheet (PickStoreSheet).
 */
fun selectItemForConfirm(onEvent: (Event) -> Unit, row: PickingItemByProductRow): Any = onEvent(Event.SelectItemForConfirm(row))

/**
 * Setting the row opens the append sheet (ModifyPickItem).
 */
fun selectItemForModify(onEvent: (Event) -> Unit, row: PickingItemByProductRow): Any = onEvent(Event.SelectItemForModify(row))

/**
 * Setting the row opens the reset dialog.
 */
fun selectItemForReset(onEvent: (Event) -> Unit, row: PickingItemByProductRow): Any = onEvent(Event.SelectItemForReset(row))

/**
 * Setting the detail opens the quantity sheet or the yes/no dialog, depending on isPickByQuantity.
 */
fun onItemClick(onEvent: (Event) -> Unit, detail: PickingItemByProductDetail): Any = onEvent(Event.SelectDetailForConfirm(detail))

/**
 * Setting the detail opens the modify-reference sheet.
 */
fun selectDetailForModify(onEvent: (Event) -> Unit, detail: PickingItemByProductDetail): Any =
    onEvent(Event.SelectDetailForModify(detail))

/**
 * Calls the passed callback with the detail and returns its result as Any.
 */
fun invokeConfirmDetail(onConfirmDetail: (PickingItemByProductDetail) -> Unit, detail: PickingItemByProductDetail): Any =
    onConfirmDetail(detail)

/**
 * Calls the passed callback with the detail and returns its result as Any.
 */
fun invokeModifyDetail(onModifyDetail: (PickingItemByProductDetail) -> Unit, detail: PickingItemByProductDetail): Any =
    onModifyDetail(detail)

/**
 * Click target of the Confirm footer button.
 */
fun invokeConfirmItem(onConfirm: () -> Unit): Any = onConfirm()

/**
 * Click target of the Reset footer button.
 */
fun invokeResetItem(onReset: () -> Unit): Any = onReset()

/**
 * Click target of the Append footer button, which receives the card's onModify.
 */
fun invokeAppendItem(onAppend: () -> Unit): Any = onAppend()

/**
 * Flips the card's local expanded flag, for example from true to false on the first tap; no event
 * is sent.
 */
fun toggleItemExpanded(expanded: MutableState<Boolean>): Any {
    expanded.value = !expanded.value
    return Unit
}

/**
 * Only the plain text goes out, so the selection and composition parts of the TextFieldValue are
 * dropped.
 */
fun onSearch(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

/**
 * Sends the chosen sort entry as OnSortChange.
 */
fun onSortSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

// The four quantity fields: the two modify sheets, the reference and the orderer pick sheets.
fun onModifyDetailQuantityChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.ChangeQuantity(value))

/**
 * Shares onModifyDetailQuantityChange, so every quantity field sends the same ChangeQuantity
 * event.
 */
fun onItemQuantityChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onModifyDetailQuantityChange(onEvent, value)

/**
 * Also ends in ChangeQuantity, with the full TextFieldValue.
 */
fun onBarcodeChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onModifyDetailQuantityChange(onEvent, value)

/**
 * Also ends in ChangeQuantity, with the full TextFieldValue.
 */
fun onLocationChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onModifyDetailQuantityChange(onEvent, value)

/**
 * A null selection closes the reference pick sheet or dialog.
 */
fun clearDetailConfirm(onEvent: (Event) -> Unit): Any = onEvent(Event.SelectDetailForConfirm(null))

/**
 * Used by the yes/no dialog's dismiss and behaves exactly like clearDetailConfirm.
 */
fun clearDetailConfirmOnDismiss(onEvent: (Event) -> Unit): Any = clearDetailConfirm(onEvent)

/**
 * A null selection closes the modify-reference sheet.
 */
fun clearDetailModify(onEvent: (Event) -> Unit): Any = onEvent(Event.SelectDetailForModify(null))

/**
 * A null selection closes the orderer pick sheet.
 */
fun clearItemConfirm(onEvent: (Event) -> Unit): Any = onEvent(Event.SelectItemForConfirm(null))

/**
 * A null selection closes the append sheet.
 */
fun clearItemModify(onEvent: (Event) -> Unit): Any = onEvent(Event.SelectItemForModify(null))

/**
 * A null selection closes the reset dialog.
 */
fun clearItemReset(onEvent: (Event) -> Unit): Any = onEvent(Event.SelectItemForReset(null))

/**
 * Opens the sort sheet through state.showSortList.
 */
fun showSortList(onEvent: (Event) -> Unit): Any = onEvent(Event.ShowSortList(true))

/**
 * Closes the sort sheet.
 */
fun hideSortList(onEvent: (Event) -> Unit): Any = onEvent(Event.ShowSortList(false))

/**
 * Sent by the scaffold's error close callback.
 */
fun onCloseError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

/**
 * Sent by the scaffold's toast close callback.
 */
fun onCloseToast(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseToast)

/**
 * Sent by the top bar's back action.
 */
fun onNavBack(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

/**
 * Sent when the list reports that its end was reached.
 */
fun onReachEnd(onEvent: (Event) -> Unit): Any = onEvent(Event.ReachEnd)

/**
 * Sent by the scaffold's refresh callback.
 */
fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.Refresh)

/** The content's default handlers: events and clicks go nowhere (previews). */
fun ignoreEvent(event: Event): Any = Unit

/**
 * Returns Unit and sends no event.
 */
fun noOpStoreSheet(): Any = Unit

/**
 * Returns Unit and sends no event.
 */
fun noOpDetailSheet(): Any = Unit

/**
 * Returns Unit and sends no event.
 */
fun noOpModifyItem(): Any = Unit

/**
 * Returns Unit and sends no event.
 */
fun noOpModifyDetail(): Any = Unit
