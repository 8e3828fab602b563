package com.zalvovel.presentation.picking

import androidx.compose.animation.AnimatedVisibility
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
 * Bottom sheet for changing the quantity of one picked detail. It reuses the shared quantity text
 * in state, which the view model is expected to fill before or while the sheet is open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModifyPickDetail(
    state: State,
    onEvent: (Event) -> Unit
) {
    // The sheet exists only while a detail is selected. The state remembered inside this let is
    // rebuilt each time a new selection reopens it, because it leaves composition when the
    // selection goes back to null.
    state.selectedDetailForModify?.let { detail ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = { onEvent(Event.SelectDetailForModify(null)) },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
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
                // A null reference number shows as an empty card, not the text "null".
                DetailCard("Reference Number", detail.referenceNumber ?: "", icon = R.drawable.user)
                TitleView(title = "Quantity")
                Spacer(modifier = Modifier.height(5.mdp))
                // A missing master counts as a non-weight product: no "kg" suffix and no decimal
                // input.
                val isWeight = state.master?.isWeight == true
                InputTextField(
                    value = state.quantity,
                    onValueChange = { onEvent(Event.ChangeQuantity(it)) },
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
                        onClick = {
                            // Hide the sheet first, then clear the selection
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                // invokeOnCompletion also runs when the hide coroutine is
                                // cancelled, so the selection is cleared even if the animation is
                                // cut short. Clearing it before the hide finishes would remove the
                                // sheet at once, with no closing animation.
                                onEvent(Event.SelectDetailForModify(null))
                            }
                        },
                    )
                    Spacer(modifier = Modifier.height(10.mdp))
                    MyButton(
                        modifier = Modifier.weight(1f),
                        text = "Save",
                        loading = state.isConfirming,
                        onClick = { onEvent(Event.OnModifyDetail(state.selectedDetailForModify)) },
                    )
                }
            }
        }
    }
}

/**
 * Bottom sheet for adding more quantity to an orderer row. It shares the quantity field in state
 * with the other sheets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModifyPickItem(
    state: State,
    onEvent: (Event) -> Unit
) {
    // Same lifecycle as ModifyPickDetail, but driven by selectedItemForModify, i.e. a whole
    // orderer row rather than a single detail.
    state.selectedItemForModify?.let { item ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = { onEvent(Event.SelectItemForModify(null)) },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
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
                    onValueChange = { onEvent(Event.ChangeQuantity(it)) },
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
                        onClick = {
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                onEvent(Event.SelectItemForModify(null))
                            }
                        },
                    )
                    Spacer(modifier = Modifier.height(10.mdp))
                    // Append is disabled while the quantity field is empty. Its enabled state is
                    // recomputed on every recomposition as the text changes.
                    val canAppend = state.quantity.text.isNotEmpty()
                    MyButton(
                        modifier = Modifier.weight(1f),
                        text = "Append",
                        loading = state.isConfirming,
                        enabled = canAppend,
                        onClick = {
                            onEvent(Event.OnModifyItem(state.selectedItemForModify, false))
                        },
                    )
                }
            }
        }
    }
}

/**
 * The default arguments let this be composed with an empty State and a handler that does nothing.
 * All behaviour goes through onEvent.
 */
@Composable
fun PickByItemDetailContent(
    state: State = State(),
    onEvent: (Event) -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // derivedStateOf recomposes readers only when the first visible index actually changes, not on
    // every scroll frame. An empty list gives 0.
    val firstVisibleIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // The Unit key makes this run once each time the content enters composition. It focuses the
    // search field, then loads data.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        onEvent(Event.FetchData)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = { onEvent(Event.CloseError) },
        toast = state.toast,
        onCloseToast = { onEvent(Event.CloseToast) },
        onRefresh = { onEvent(Event.Refresh) }
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                TopBar(
                    title = "Picking",
                    onBack = { onEvent(Event.OnNavBack) },
                    subtitle = state.warehouse?.name ?: ""
                )
                Spacer(modifier = Modifier.height(10.mdp))
                SearchInput(
                    onSearch = {
                        onEvent(Event.OnSearch(it.text))
                    },
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = {
                        onEvent(Event.ShowSortList(true))
                    },
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = focusRequester,
                )
                Spacer(modifier = Modifier.height(10.mdp))
                state.master?.let {
                    PickingProductItem(it)
                }
                Spacer(modifier = Modifier.height(15.mdp))
                // ReachEnd is sent when the list is scrolled to its end. The list itself only
                // shows what state.list already holds.
                MyLazyColumn(
                    Modifier.fillMaxSize(),
                    state.list,
                    { _, row ->
                        PickingStoreItem(
                            row = row,
                            isKg = state.master?.isWeight == true,
                            haveModify = state.haveModify,
                            hasPickAppending = state.hasPickAppending,
                            onConfirm = { onEvent(Event.SelectItemForConfirm(row)) },
                            onConfirmDetail = { detail -> onEvent(Event.SelectDetailForConfirm(detail)) },
                            onModify = { onEvent(Event.SelectItemForModify(row)) },
                            onReset = { onEvent(Event.SelectItemForReset(row)) },
                            onModifyDetail = { detail -> onEvent(Event.SelectDetailForModify(detail)) }
                        )
                    },
                    listState,
                    onReachEnd = { onEvent(Event.ReachEnd) },
                )
            }
            // Drawn after the Column inside the same Box, so it overlays the bottom of the list
            // rather than taking layout space.
            RowCountView(
                Modifier.align(Alignment.BottomCenter),
                firstVisibleIndex,
                state.list.size,
                state.rowCount
            )
        }
    }

    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = {
                onEvent(Event.ShowSortList(false))
            },
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = {
                onEvent(Event.OnSortChange(it))
            },
        )
    }

    // Only one of the two confirm paths is ever shown, because both read selectedDetailForConfirm.
    // With isPickByQuantity the user types a quantity in PickDetailSheet. Otherwise a dialog
    // confirms the detail's own stored quantity and offers no input.
    if (state.isPickByQuantity) {
        PickDetailSheet(state = state, onEvent = onEvent)
    } else {
        state.selectedDetailForConfirm?.let { detail ->
            val isWeight = state.master?.isWeight == true
            ConfirmDialog(
                onDismiss = { onEvent(Event.SelectDetailForConfirm(null)) },
                text = buildAnnotatedString {
                    append("Are you sure to pick [")
                    withStyle(SpanStyle(color = Primary, fontWeight = FontWeight.Bold)) {
                        append(detail.referenceNumber ?: "")
                    }
                    append("] with the " + (if (isWeight) "weight" else "quantity") + " of ")
                    withStyle(SpanStyle(color = Primary, fontWeight = FontWeight.Bold)) {
                        // A null quantity shows as an empty highlighted span, so the sentence
                        // still reads through.
                        append(detail.quantity?.removeZeroDecimal() ?: "")
                    }
                    append(if (isWeight) " kg" else "")
                },
                loading = state.isConfirming,
                onConfirm = { onEvent(Event.OnConfirmDetail(state.selectedDetailForConfirm)) }
            )
        }
    }
    // These three are always composed. Each one draws nothing until its own selection in state is
    // non-null.
    PickStoreSheet(state = state, onEvent = onEvent)
    ModifyPickDetail(state = state, onEvent = onEvent)
    ModifyPickItem(state = state, onEvent = onEvent)
    // The reset dialog reports progress through isModifying, not isConfirming. A running confirm
    // therefore does not show a spinner here.
    state.selectedItemForReset?.let { item ->
        val isWeight = state.master?.isWeight == true
        ConfirmDialog(
            onDismiss = { onEvent(Event.SelectItemForReset(null)) },
            text = buildAnnotatedString {
                // The wording switches between weight and quantity from the same isWeight flag
                // that the sheets use.
                append("Are you sure to reset pick " + (if (isWeight) "weight" else "quantity") + " for [")
                withStyle(SpanStyle(color = Primary, fontWeight = FontWeight.Bold)) {
                    append(item.partnerName ?: "")
                }
                append("]?")
            },
            loading = state.isModifying,
            onConfirm = {
                onEvent(Event.OnModifyItem(state.selectedItemForReset, true))
            }
        )
    }
}

@Composable
fun PickByItemDetailScreen(
    navigator: DestinationsNavigator,
    pickRow: PickByItemRow,
    viewModel: PickByItemDetailViewModel = koinViewModel(parameters = { parametersOf(pickRow) }),
) {
    val state = viewModel.state
    val onEvent = viewModel::setEvent
    // A constant key keeps a single collector alive for the whole time the screen is composed.
    // Effects other than Back are ignored.
    LaunchedEffect(key1 = "side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                is PickByItemDetailContract.Effect.Navigation.Back -> navigator.navigateUp()
                else -> Unit
            }
        }
    }
    PickByItemDetailContent(
        state = state,
        onEvent = onEvent,
    )
}

/**
 * Quantity-entry sheet for confirming a single detail. It is used instead of the confirm dialog
 * when isPickByQuantity is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickDetailSheet(
    state: State,
    onEvent: (Event) -> Unit,
) {
    // Used only in pick-by-quantity mode. The typed quantity in state is sent along with the
    // selected detail.
    state.selectedDetailForConfirm?.let { detail ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = { onEvent(Event.SelectDetailForConfirm(null)) },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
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
                    onValueChange = { onEvent(Event.ChangeQuantity(it)) },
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
                        onClick = {
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                onEvent(Event.SelectDetailForConfirm(null))
                            }
                        },
                    )
                    Spacer(modifier = Modifier.height(10.mdp))
                    MyButton(
                        modifier = Modifier.weight(1f),
                        text = "Save",
                        loading = state.isConfirming,
                        onClick = { onEvent(Event.OnConfirmDetail(state.selectedDetailForConfirm)) },
                    )
                }
            }
        }
    }
}

/**
 * Quantity-entry sheet for confirming a whole orderer row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickStoreSheet(
    state: State,
    onEvent: (Event) -> Unit,
) {
    // Opened from a row's Confirm button. It confirms the whole orderer row with the quantity
    // typed in state.
    state.selectedItemForConfirm?.let { item ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = { onEvent(Event.SelectItemForConfirm(null)) },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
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
                    onValueChange = { onEvent(Event.ChangeQuantity(it)) },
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
                        onClick = {
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                onEvent(Event.SelectItemForConfirm(null))
                            }
                        },
                    )
                    Spacer(modifier = Modifier.height(10.mdp))
                    MyButton(
                        modifier = Modifier.weight(1f),
                        text = "Save",
                        loading = state.isConfirming,
                        onClick = { onEvent(Event.OnConfirmItem(state.selectedItemForConfirm!!)) },
                    )
                }
            }
        }
    }
}

/**
 * One line inside an expanded row: reference number and quantity, with "kg" for weight products.
 */
@Composable
fun PickingStoreDetail(
    model: PickingItemByProductDetail,
    isKg: Boolean,
    haveModify: Boolean,
    onConfirm: () -> Unit,
    onModify: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(6.mdp))
            .clip(RoundedCornerShape(6.mdp))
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
        // A null quantity leaves only the unit, or nothing at all for non-weight products.
        val quantity = model.quantity?.removeZeroDecimal() ?: ""
        MyText(text = quantity + if (isKg) " kg" else "", fontSize = 14.sp)
    }
}

/**
 * Card for one orderer. It shows header fields, an expandable list of details, and an action bar
 * whose buttons depend on hasPickAppending.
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
    // Rows start expanded. The flag is kept with remember only, so a row scrolled out of the lazy
    // list and back in is expanded again.
    var expanded by remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(8.mdp))
            .clip(RoundedCornerShape(8.mdp))
            // Tapping the card shows or hides its details
            .clickable { expanded = !expanded }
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
                // Without haveModify the sum card is left out, and the orderer code card takes the
                // full width through its weight.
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
            AnimatedVisibility(visible = expanded) {
                Column {
                    Spacer(modifier = Modifier.height(10.mdp))
                    // Each detail gets one line. A row with no details shows only the top spacer
                    // when expanded.
                    row.pickingItemDetails.forEach { detail ->
                        PickingStoreDetail(
                            model = detail,
                            isKg = isKg,
                            haveModify = haveModify,
                            onConfirm = { onConfirmDetail(detail) },
                            onModify = { onModifyDetail(detail) }
                        )
                        Spacer(modifier = Modifier.height(5.mdp))
                    }
                }
            }
        }
        Spacer(modifier = Modifier.size(10.mdp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // With hasPickAppending the row gets clickable Reset and Append buttons. Without it a
            // plain sum label takes that space and cannot be tapped. Confirm is always present on
            // the right.
            if (hasPickAppending) {
                Row(
                    modifier = Modifier
                        .shadow(2.mdp, RoundedCornerShape(bottomStart = 10.mdp))
                        .weight(1f)
                        .height(50.mdp)
                        .background(Gray3)
                        .border(1.mdp, Border, RoundedCornerShape(bottomStart = 10.mdp))
                        .clickable { onReset() }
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
                Row(
                    modifier = Modifier
                        .shadow(2.mdp)
                        .weight(1f)
                        .height(50.mdp)
                        .background(Gray4)
                        .border(1.mdp, Border)
                        .clickable { onModify() }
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
            Row(
                modifier = Modifier
                    .shadow(2.mdp, RoundedCornerShape(bottomEnd = 10.mdp))
                    .weight(1f)
                    .height(50.mdp)
                    .background(Gray1)
                    .border(1.mdp, Border, RoundedCornerShape(bottomEnd = 10.mdp))
                    .clickable { onConfirm() }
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
