/*
 * Draws the screen for counting one receipt line and turns each user action into an Event for
 * CountingInceptionViewModel. The screen composable gets the view model from Koin with the line
 * and the receipt id. It collects the view model's one-time effects and hands its state and
 * setEvent to the content. The content only reads State, apart from a local expanded flag. Inputs,
 * buttons, dialogs and swipes either call onEvent directly or go through small wrapper objects
 * built from onEvent and a number, and the one-line functions near the end map single actions to
 * Events. Changes come back only as a new State, so each field shows what the view model holds.
 */
package com.zalvovel.presentation.counting

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.receiving.model.FailureReasonRow
import com.zalvovel.data.receiving.model.ReceivingDetailCountModel
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.DatePickerDialog
import com.zalvovel.presentation.common.composables.DetailHeader
import com.zalvovel.presentation.common.composables.DetailItem
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.ScanSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract.Event
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract.State
import com.zalvovel.presentation.counting.viewmodels.CountingInceptionViewModel
import com.zalvovel.ui.theme.Border
import com.zalvovel.ui.theme.Orange
import com.zalvovel.ui.theme.Primary
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * When no viewModel is passed, Koin builds one with detail and receivingId as its parameters;
 * passing one skips that lookup.
 */
@Composable
fun CountingInceptionScreen(
    navigator: DestinationsNavigator,
    detail: ReceivingDetailRow,
    receivingId: Long,
    viewModel: CountingInceptionViewModel = koinViewModel { parametersOf(detail, receivingId) }
) {
    // The key never changes, so collection starts when the screen enters composition, is not
    // restarted by recompositions and is cancelled when the screen leaves.
    LaunchedEffect("side_effect_key") {
        // Effects are handed one by one to a collector that holds the navigator.
        viewModel.effect.collect(CountingInceptionEffectCollector(navigator))
    }
    // The content gets only state and an event sink, so it can be composed with any State and any
    // handler.
    CountingInceptionContent(viewModel.state, viewModel::setEvent)
}

/**
 * Counting one receipt line: the line, the inputs of a new count and the counts so far, newest
 * first. A count is removed by swiping it away (after a confirmation); the tick finishes the line.
 * "More" unfolds the pallet, location, product, serial, reference and qualifier inputs.
 */
@Composable
fun CountingInceptionContent(state: State = State(), onEvent: (Event) -> Unit = ScreenEventDispatcher(0) as (Event) -> Unit) {
    // Plain remember keeps the folded or unfolded state of the extra inputs only while this
    // composition lives, so it is lost when the screen leaves it. The same MutableState object is
    // shared with the parts that read or flip it.
    val expanded = remember { mutableStateOf(false) }
    // The scaffold shows loading, error and toast from State. Its close and refresh callbacks are
    // wrapper objects cast to () -> Unit, so each wrapper's class must implement that function
    // type or the cast throws ClassCastException when the content is composed.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.errorMessage,
        onCloseError = CountingInceptionLambda(onEvent, 22) as () -> Unit,
        toast = state.resultMessage,
        onCloseToast = CountingInceptionLambda(onEvent, 23) as () -> Unit,
        onRefresh = CountingInceptionLambda(onEvent, 20) as () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.mdp)
        ) {
            // The tick action is marked selected only once at least one count exists. Subtitle and
            // extra fall back to empty text while warehouse or detail is still null.
            TopBar(
                title = stringResource(R.string.counting_inception),
                onBack = CountingInceptionLambda(onEvent, 19) as () -> Unit,
                subtitle = state.warehouse?.name ?: "",
                extra = state.detail?.referenceNumber ?: "",
                icon = R.drawable.tick,
                selected = state.items.isNotEmpty(),
                action = CountingInceptionLambda(onEvent, 25) as () -> Unit
            )
            Spacer(Modifier.height(15.mdp))
            // weight(1f) gives this box all the height left over by the top bar, the spacer and
            // the content composed after the box. That content therefore stays at the bottom while
            // the box fills the rest.
            Box(Modifier.weight(1f)) {
                (CountingInceptionStateLambda(state, onEvent, expanded, 0) as @Composable () -> Unit)()
            }
            (CountingInceptionStateLambda(state, onEvent, expanded, 1) as @Composable () -> Unit)()
        }
    }
    (CountingInceptionStateLambda(state, onEvent, expanded, 2) as @Composable () -> Unit)()
}

/** The line, the count's inputs and the counts. */
@Composable
fun detailListContent(state: State, onEvent: (Event) -> Unit, expanded: MutableState<Boolean>): Any {
    // A null detail counts as not weighed. The flag decides the quantity placeholder, the Kg
    // suffix and whether non-digits are allowed.
    val isWeight = state.detail?.isWeight == true
    // Everything above the counts goes into the list's header, so it scrolls with them. The item
    // renderer depends on the selection: its third argument is 0 while no count is selected and 1
    // otherwise.
    MyLazyColumn(
        modifier = Modifier.fillMaxSize(),
        items = state.items,
        itemContent = CountingInceptionCountLambda(state, onEvent, if (state.selectedItem == null) 0 else 1)
            as @Composable (Int, ReceivingDetailCountModel) -> Unit,
        header = {
            Column {
                // The line's summary appears only once detail has loaded.
                AnimatedVisibility(
                    visible = state.detail != null,
                    content = CountingInceptionViewLambda(state, 1) as @Composable AnimatedVisibilityScope.() -> Unit
                )
                Spacer(Modifier.height(10.mdp))
                // The PCB field is disabled unless state.usePcb is true, and it offers Next as its
                // IME action.
                InputTextField(
                    value = state.quantityInPacket,
                    onValueChange = { onEvent(Event.OnChangeQuantityInPacket(it)) },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = stringResource(R.string.pcb),
                    leadingIcon = R.drawable.vuesax_outline_box_tick,
                    enabled = state.usePcb,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
                )
                Spacer(Modifier.height(7.mdp))
                // Suffix example: a piece product with packs = 3 shows "3 " followed by the pack
                // string, and packs = 0 shows nothing. A weighed product always shows Kg, whatever
                // packs holds.
                InputTextField(
                    value = state.quantityInput,
                    onValueChange = CountingActionRouter(onEvent, 4) as (TextFieldValue) -> Unit,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = stringResource(if (isWeight) R.string.weight else R.string.quantity),
                    suffixText = if (isWeight) "Kg" else if (state.packs > 0) "${state.packs} ${stringResource(R.string.pack)}" else "",
                    leadingIcon = R.drawable.box_search,
                    allowNonDigits = isWeight,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
                )
                Spacer(Modifier.height(7.mdp))
                // The expiry date and the batch number share the row equally, with weight(1f)
                // each.
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Read-only: a date enters only through the picker; clearing empties it
                    InputTextField(
                        value = state.descriptionInput,
                        onValueChange = { if (it.text.isEmpty()) onEvent(Event.OnClearExpireDate) },
                        modifier = Modifier.weight(1f),
                        onClick = CountingInceptionLambda(onEvent, 28) as () -> Unit,
                        placeholder = stringResource(R.string.exp_date),
                        leadingIcon = R.drawable.calendar_add,
                        onLeadingIconClick = CountingInceptionLambda(onEvent, 29) as () -> Unit,
                        readOnly = true
                    )
                    Spacer(Modifier.width(7.mdp))
                    InputTextField(
                        value = state.itemCodeInput,
                        onValueChange = CountingActionRouter(onEvent, 5) as (TextFieldValue) -> Unit,
                        modifier = Modifier.weight(1f),
                        placeholder = stringResource(R.string.batch_number),
                        leadingIcon = R.drawable.keyboard,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
                    )
                }
                // The reason chips appear only when the view model has supplied reasons. With an
                // empty list, neither the spacer nor the row is composed.
                if (state.reasons.isNotEmpty()) {
                    Spacer(Modifier.height(7.mdp))
                    // The failure reason of a count that differs from the expected one; a second tap
                    // on the chosen reason clears it.
                    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                        // A chip is filled with Primary and drawn with white text exactly when it
                        // equals state.failureReason. Every tap sends the tapped reason, and
                        // whether that chooses or clears it is decided by the event's handler.
                        state.reasons.forEach { reason ->
                            val chosen = reason == state.failureReason
                            MyText(
                                text = reason.failureReasonTitle,
                                color = if (chosen) Color.White else Primary,
                                fontSize = 13.sp,
                                modifier = Modifier
                                    .padding(end = 5.mdp)
                                    .clip(RoundedCornerShape(6.mdp))
                                    .background(if (chosen) Primary else Color.White)
                                    .border(1.mdp, Border, RoundedCornerShape(6.mdp))
                                    .clickable { CountingActionRouter(onEvent, 8).invoke(reason) }
                                    .padding(horizontal = 10.mdp, vertical = 6.mdp)
                            )
                        }
                    }
                }
                Spacer(Modifier.height(7.mdp))
                // The link toggles: it reads expanded and calls the setter for the opposite value.
                // A tap while the section is open therefore closes all three folding blocks below.
                MyText(
                    text = "More",
                    color = Primary,
                    fontSize = 13.sp,
                    modifier = Modifier
                        .clickable { if (expanded.value) resetInceptionState(expanded) else updateInceptionState(expanded) }
                        .padding(vertical = 6.mdp)
                )
                // The three blocks share one flag, so they open and close together; their order
                // here is their order on screen.
                AnimatedVisibility(
                    visible = expanded.value,
                    content = CountingInceptionInvoker(state, onEvent, 0) as @Composable AnimatedVisibilityScope.() -> Unit
                )
                AnimatedVisibility(
                    visible = expanded.value,
                    content = CountingInceptionInvoker(onEvent, state) as @Composable AnimatedVisibilityScope.() -> Unit
                )
                AnimatedVisibility(
                    visible = expanded.value,
                    content = CountingInceptionInvoker(state, onEvent, 1) as @Composable AnimatedVisibilityScope.() -> Unit
                )
                Spacer(Modifier.height(15.mdp))
                // The column titles for the counts show only when at least one count exists.
                AnimatedVisibility(
                    visible = state.items.isNotEmpty(),
                    content = CountingInceptionViewLambda(state, 0) as @Composable AnimatedVisibilityScope.() -> Unit
                )
            }
        },
        spacing = 5.mdp,
        contentPadding = 20.mdp,
        onReachEnd = CountingInceptionLambda(onEvent, 24) as () -> Unit
    )
    // These content functions return Unit typed as Any, and their callers ignore the value.
    return Unit
}

/** The button that adds the count. */
@Composable
fun bottomBarContent(state: State, onEvent: (Event) -> Unit, expanded: MutableState<Boolean>): Any {
    // The button shows its loading state while state.isLoading is true. Its click is a wrapper
    // object cast to () -> Unit.
    MyButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.mdp),
        onClick = ScreenDataProvider(onEvent, 6) as () -> Unit,
        text = "Add",
        loading = state.isLoading
    )
    return Unit
}

@Composable
fun dialogsContent(state: State, onEvent: (Event) -> Unit, expanded: MutableState<Boolean>): Any {
    // The picker is composed only while showDatePicker is true, so dismissing it has to clear that
    // flag before it goes away.
    if (state.showDatePicker) {
        // An empty selectedDate is passed as null, meaning the picker opens with no preselected
        // date.
        DatePickerDialog(
            onDismiss = CountingInceptionLambda(onEvent, 27) as () -> Unit,
            selectedDate = state.selectedDate.ifEmpty { null },
            onSelect = CountingStringPairLambda(onEvent, 1) as (String, String) -> Unit
        )
    }
    // Swiping a count away asks first; confirming deletes exactly that count
    if (state.selectedItem != null) {
        // This dialog sets no title or message here and shows its loading state while isDeleting
        // is true.
        ConfirmDialog(
            onDismiss = ScreenDataProvider(onEvent, 2) as () -> Unit,
            onConfirm = ScreenDataProvider(onEvent, 1) as () -> Unit,
            loading = state.isDeleting
        )
    }
    // The two confirm conditions are independent: if selectedItem and showConfirm were set
    // together, both dialogs would be composed.
    if (state.showConfirm) {
        ConfirmDialog(
            onDismiss = CountingInceptionLambda(onEvent, 26) as () -> Unit,
            title = "Confirm",
            message = "Are you sure to count this items?",
            color = Orange,
            loading = state.isCompleting,
            onConfirm = CountingInceptionLambda(onEvent, 21) as () -> Unit
        )
    }
    // A scanned barcode fills the product
    ScanSheet(state.showScanner, ScreenDataProvider(onEvent, 7) as () -> Unit) { onEvent(Event.OnScan(it)) }
    return Unit
}

/** A count in the list; the one being removed shows as selected. */
@Composable
fun detailItemContent(state: State, onEvent: (Event) -> Unit, index: Int, item: ReceivingDetailCountModel): Any {
    // The numbers count down from rowCount: with rowCount 12, the first item (index 0) shows 12
    // and the twelfth shows 1. Here selected is always false, so every count stays removable.
    CountingInceptionDetailItem(
        state.rowCount - index, item, state.detail?.isWeight == true, false,
        CountingInceptionModelLambda(onEvent, item, 2) as () -> Unit
    )
    return Unit
}

@Composable
fun selectedItemContent(state: State, onEvent: (Event) -> Unit, index: Int, item: ReceivingDetailCountModel): Any {
    // Only the count equal to selectedItem is drawn as selected. That count is not removable while
    // its delete dialog is open.
    CountingInceptionDetailItem(
        state.rowCount - index, item, state.detail?.isWeight == true, state.selectedItem == item,
        CountingInceptionModelLambda(onEvent, item, 2) as () -> Unit
    )
    return Unit
}

/** Where the count is put: the pallet (with its clear button) and the location. */
@Composable
fun palletActionsRow(onEvent: (Event) -> Unit, state: State, scope: AnimatedVisibilityScope): Any {
    // Pallet and location split the row equally, and only the pallet has a clear button.
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 7.mdp)) {
        InputTextField(
            value = state.palletInput,
            onValueChange = CountingActionRouter(onEvent, 0) as (TextFieldValue) -> Unit,
            modifier = Modifier.weight(1f),
            placeholder = stringResource(R.string.pallet),
            leadingIcon = R.drawable.pallet,
            onClearClick = ScreenDataProvider(onEvent, 3) as () -> Unit
        )
        Spacer(Modifier.width(7.mdp))
        InputTextField(
            value = state.locationInput,
            onValueChange = CountingActionRouter(onEvent, 1) as (TextFieldValue) -> Unit,
            modifier = Modifier.weight(1f),
            placeholder = stringResource(R.string.location),
            leadingIcon = R.drawable.location
        )
    }
    return Unit
}

@Composable
fun serialActionsRow(onEvent: (Event) -> Unit, state: State, scope: AnimatedVisibilityScope): Any {
    // The serial field spans the full width and has a clear button that sends its own event.
    InputTextField(
        value = state.serialInput,
        onValueChange = CountingActionRouter(onEvent, 3) as (TextFieldValue) -> Unit,
        modifier = Modifier.fillMaxWidth(),
        placeholder = "Serial",
        leadingIcon = R.drawable.barcode,
        onClearClick = ScreenDataProvider(onEvent, 4) as () -> Unit
    )
    return Unit
}

/** What the count is: the product (typed or scanned), the receipt's reference and a qualifier. */
@Composable
fun qualifierActionsRow(onEvent: (Event) -> Unit, state: State, scope: AnimatedVisibilityScope): Any {
    Column {
        // The product field spans the full width, and the reference and qualifier share the row
        // below it.
        InputTextField(
            value = state.productInput,
            onValueChange = CountingActionRouter(onEvent, 2) as (TextFieldValue) -> Unit,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.barcode),
            leadingIcon = R.drawable.barcode,
            trailingIcon = R.drawable.scanner,
            onTrailingIconClick = ScreenDataProvider(onEvent, 5) as () -> Unit
        )
        Spacer(Modifier.height(7.mdp))
        Row(modifier = Modifier.fillMaxWidth().padding(bottom = 7.mdp)) {
            InputTextField(
                value = state.referenceInput,
                onValueChange = CountingActionRouter(onEvent, 6) as (TextFieldValue) -> Unit,
                modifier = Modifier.weight(1f),
                placeholder = stringResource(R.string.reference_no),
                leadingIcon = R.drawable.keyboard
            )
            Spacer(Modifier.width(7.mdp))
            InputTextField(
                value = state.qualifierInput,
                onValueChange = CountingActionRouter(onEvent, 7) as (TextFieldValue) -> Unit,
                modifier = Modifier.weight(1f),
                placeholder = "Qualifier",
                leadingIcon = R.drawable.keyboard
            )
        }
    }
    return Unit
}

// The screen's callbacks (CountingInceptionLambda, CountingInceptionModelLambda, ScreenDataProvider
// and CountingActionRouter route to these)

fun onBack(onEvent: (Event) -> Unit): Any = onEvent(Event.OnBack)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

fun onSubmit(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSubmit)

fun onCloseError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun onHideToast(onEvent: (Event) -> Unit): Any = onEvent(Event.HideToast)

fun onListReachEnd(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

/**
 * The same event with true and false opens and closes the confirmation for finishing the line.
 */
fun onShowConfirmDialog(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowConfirmDialog(true))

fun onDismissConfirmDialog(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowConfirmDialog(false))

/**
 * The date picker is opened and closed by one event carrying a flag.
 */
fun onDismissDatePicker(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowDatePicker(false))

fun onExpireFieldClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowDatePicker(true))

/**
 * A tap on the calendar icon does the same as a tap on the read-only field, so both open the
 * picker.
 */
fun onExpireIconClick(onEvent: (Event) -> Unit): Any = onExpireFieldClick(onEvent)

/** A swiped count asks to be deleted. */
fun onDetailItemSelected(onEvent: (Event) -> Unit, item: ReceivingDetailCountModel): Any = onEvent(Event.OnSelectedItem(item))

/**
 * A long press selects the count exactly as a swipe does.
 */
fun onDetailItemLongClick(onEvent: (Event) -> Unit, item: ReceivingDetailCountModel): Any = onDetailItemSelected(onEvent, item)

/**
 * Does the same as onBack.
 */
fun onBackClick(onEvent: (Event) -> Unit): Any = onBack(onEvent)

/** Deletes the count that was swiped away. */
fun onConfirmClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDeleteSelected)

/**
 * Sends a null selection. The delete dialog is composed only while selectedItem is non-null.
 */
fun onCancelClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSelectedItem(null))

/**
 * Clearing the pallet and clearing the serial are separate events, and only these two fields have
 * a clear button.
 */
fun onClearPalletClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnClearPallet)

fun onClearSerialClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnClearSerial)

/**
 * Opens the scanner; onDismissDialog sends the same event with false.
 */
fun onScanClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowScanner(true))

fun onSaveClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSave)

/** Closes the scanner. */
fun onDismissDialog(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowScanner(false))

fun onRetryClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRetry)

/**
 * Each input change forwards the whole TextFieldValue, including cursor and selection, and not
 * just its text.
 */
fun onPalletInputChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangePallet(value))

fun onLocationInputChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeLocation(value))

fun onProductInputChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeProduct(value))

fun onSerialInputChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeSerial(value))

fun onQuantityInputChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeQuantity(value))

fun onBatchInputChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeBatchNumber(value))

fun onReferenceInputChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeReference(value))

fun onQualifierInputChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnChangeQualifier(value))

/** A second tap on the chosen reason clears it. */
fun onFailureReasonSelected(onEvent: (Event) -> Unit, reason: FailureReasonRow): Any = onEvent(Event.OnSelectReason(reason))

/** The counts' column titles, shown once there is a count. */
@Composable
fun headerRowContent(state: State, scope: AnimatedVisibilityScope): Any {
    // A null detail gives Qty rather than Weight as the first column title.
    val isWeight = state.detail?.isWeight == true
    Column {
        DetailHeader(
            stringResource(if (isWeight) R.string.weight else R.string.qty),
            stringResource(R.string.pack),
            stringResource(R.string.pcb),
            stringResource(R.string.batch_number),
            stringResource(R.string.exp_date)
        )
        Spacer(Modifier.height(5.mdp))
    }
    return Unit
}

/** The line being counted, with what is counted of it so far. */
@Composable
fun summaryRowContent(state: State, scope: AnimatedVisibilityScope): Any {
    // Nothing is drawn while detail is null. The no-op onChange means the summary changes no
    // state.
    state.detail?.let { CountingDetailItem(it, onChange = {}) }
    return Unit
}

/**
 * One count of a line: its number, quantity (kilograms for a weighed product), packs, pcb, batch
 * and expiry. Swiping it calls onClick, which asks to remove it.
 */
@Composable
fun CountingInceptionDetailItem(
    index: Int,
    item: ReceivingDetailCountModel,
    isWeight: Boolean,
    selected: Boolean,
    onClick: () -> Unit
) {
    // A missing pcb counts as 1, so the pack column is the quantity truncated to a whole number.
    // With a pcb of 6 and a quantity of 25, the pack column shows 4, because toInt drops the
    // fraction.
    val pcb = item.quantityInPacket ?: 1.0
    // Weighed products show no pack count, and neither does a pcb of zero or less, which also
    // keeps a zero pcb out of the division.
    DetailItem(
        index,
        item.quantity.removeZeroDecimal() + if (isWeight) " kg" else "",
        if (isWeight || pcb <= 0.0) "" else (item.quantity / pcb).toInt().toString(),
        pcb.removeZeroDecimal(),
        item.lotNumber ?: "",
        item.expireDate ?: "",
        removable = !selected,
        onRemove = onClick
    )
}

// A folding part of the screen opens or closes
fun updateInceptionState(expanded: MutableState<Boolean>): Any {
    // Opens the folding blocks.
    expanded.value = true
    return Unit
}

/**
 * Closes the folding blocks. The More link calls this or the opener depending on the current
 * value, so together they toggle.
 */
fun resetInceptionState(expanded: MutableState<Boolean>): Any {
    expanded.value = false
    return Unit
}

// The content's default onEvent, for previews: it does nothing
fun handleEvent(event: Event): Any = Unit

// The picker gives the backend date first, then the shown one.
fun onDatePicked(onEvent: (Event) -> Unit, backendDate: String, displayDate: String): Any =
    onEvent(Event.OnDatePicked(displayDate, backendDate))
