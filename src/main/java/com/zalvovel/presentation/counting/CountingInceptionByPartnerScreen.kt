/*
 * Shows a counting form for one receiving row of a partner and turns the user's actions into
 * contract Events for the view model. The Screen composable gets its view model from Koin with the
 * row and the supplier, collects the view model's one-off effects with the navigator, and passes
 * the state to the stateless Content composable. Content chooses between two lists by the row's
 * isWeight flag: a weight form in kilograms, or a form by pieces where the pack count comes from
 * the quantity and the pcb. Each list holds its inputs and an add button in the header and the
 * saved counts below it, with dialogs for the date, for deleting a count and for completing the
 * count laid over the scaffold. Most of the top-level functions after Content wrap one or more
 * onEvent calls.
 */
package com.zalvovel.presentation.counting

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow
import com.zalvovel.data.receiving.model.ReceivingDetailCountModel
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.DatePickerDialog
import com.zalvovel.presentation.common.composables.DetailHeader
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyIcon
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.ScreenFactory
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract.Event
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract.State
import com.zalvovel.presentation.counting.viewmodels.CountingInceptionByPartnerViewModel
import com.zalvovel.ui.theme.Orange
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.Background
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Entry point for the screen. The default view model is built by Koin with detail and supplier as
 * parameters, so it exists for this row before the first event is sent.
 */
@Composable
fun CountingInceptionByPartnerScreen(
    navigator: DestinationsNavigator,
    detail: ReceivingDetailByPartnerRow,
    supplier: String,
    viewModel: CountingInceptionByPartnerViewModel = koinViewModel(
        parameters = { parametersOf(detail, supplier) }
    )
) {
    val state = viewModel.state

    // A constant key starts the collection once and keeps it running across recompositions;
    // restarting it could drop or repeat a navigation effect.
    LaunchedEffect(key1 = "side_effect_key") {
        // Each effect the view model emits goes to CountingInceptionByPartnerEffectCollector,
        // which is built with the navigator, so navigation is handled here and not inside Content.
        viewModel.effect.collect(CountingInceptionByPartnerEffectCollector(navigator))
    }

    // Content only gets the state and one callback. Every event it raises goes straight to
    // viewModel.setEvent, and the preview can run it with defaults and no view model.
    CountingInceptionByPartnerContent(
        state = state
    ) {
        viewModel.setEvent(it)
    }
}

/**
 * Stateless body of the screen. It reads fields from State and reports changes only through
 * onEvent, so every value shown must come back through a new State before the user sees it.
 */
@Composable
fun CountingInceptionByPartnerContent(
    state: State = State(),
    onEvent: (Event) -> Unit = {}
) {
    // For products counted by piece, derive the pack count from quantity and pcb
    LaunchedEffect(state.quantity, state.quantityInPacket) {
        // Nothing is derived while the row is missing.
        state.countingDetailRow?.let {
            // The check is against false, so a null isWeight skips the derivation just as true
            // does.
            if (it.isWeight == false){
                // A blank or non-numeric pcb counts as 1.0, and a non-numeric quantity counts as
                // 0.0 on the next line.
                val boxes = state.quantityInPacket.text.toDoubleOrNull() ?: 1.0
                val items = state.quantity.text.toDoubleOrNull() ?: 0.0

                // With a quantity of "25" and a pcb of "6", 25 / 6 = 4.17, and toInt truncates it
                // to "4" packs. A quantity of "5" with a pcb of "6" gives "0".
                if (boxes > 1){
                    onEvent(Event.OnChangeBoxQuantity(TextFieldValue(text = (items / boxes).toInt().toString())))
                }else {
                    // A pcb of 1, 0, a negative value or a blank one all give one pack, whatever
                    // the quantity is, even zero.
                    onEvent(Event.OnChangeBoxQuantity(TextFieldValue(text = "1")))
                }
            }
        }
    }
    // The scaffold shows the loading state, the error and the toast. Its close-error, close-toast
    // and refresh callbacks are CountingInceptionLambda objects built from onEvent and a number,
    // then cast to functions that take no arguments.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        toast = state.toast,
        onCloseError = CountingInceptionLambda(onEvent, 13) as () -> Unit,
        onCloseToast = CountingInceptionLambda(onEvent, 14) as () -> Unit,
        onRefresh = CountingInceptionLambda(onEvent, 15) as () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.mdp)
        ) {
            // The subtitle is blank when no warehouse is set. The tick icon is marked selected
            // once at least one count exists.
            TopBar(
                title = stringResource(R.string.counting_inception),
                onBack = CountingInceptionLambda(onEvent, 6) as () -> Unit,
                subtitle = state.warehouse?.name ?: "",
                extra = state.supplier,
                icon = R.drawable.tick,
                selected = state.details.isNotEmpty(),
                action = CountingInceptionLambda(onEvent, 7) as () -> Unit
            )

            Spacer(modifier = Modifier.height(20.mdp))

            // Only isWeight == true picks the weight layout. A false or null flag, or a missing
            // row, falls through to the layout by pieces.
            if (state.countingDetailRow?.isWeight == true){
                // The counts are numbered in reverse, so the first item shows the highest number.
                // With three details, indices 0, 1 and 2 show 3, 2 and 1. The row equal to
                // selectedItem is drawn as selected.
                MyLazyColumn(
                    items = state.details,
                    itemContent = { index, item ->
                        CountingInceptionDetailItem(
                            state.details.size - index,
                            item,
                            true,
                            state.selectedItem == item,
                            CountingInceptionModelLambda(onEvent, item, 1) as () -> Unit
                        )
                    },
                    header = {
                        Column {
                            CountingPartnerProductItem(
                                state.countingDetailRow,
                                false,
                                state.countQuantity,
                                ScreenFactory(5) as () -> Unit,
                                {}
                            )
                            Spacer(modifier = Modifier.height(10.mdp))
                            // In the weight layout the pcb field is enabled by usePcb. The layout
                            // by pieces uses pcbEnabled.
                            InputTextField(
                                value = state.quantityInPacket,
                                onValueChange = {
                                    onEvent(Event.OnChangeQuantityInPacket(it))
                                },
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = stringResource(R.string.pcb),
                                leadingIcon = R.drawable.vuesax_outline_box_tick,
                                enabled = state.usePcb,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Next
                                )
                            )
                            Spacer(modifier = Modifier.height(7.mdp))
                            Row(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // The weight is entered as a decimal in kilograms.
                                InputTextField(
                                    value = state.quantity,
                                    onValueChange = {
                                        onEvent(Event.OnChangeQuantity(it))
                                    },
                                    modifier = Modifier.weight(1f),
                                    placeholder = stringResource(R.string.weight),
                                    suffixText = "Kg",
                                    leadingIcon = R.drawable.box_search,
                                    allowNonDigits = true,
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Next
                                    )
                                )
                            }
                            // The expiry and batch inputs appear only when locationBase is set,
                            // and each one only when its own flag is on. The Row still appears
                            // when both flags are off.
                            if (state.locationBase) {
                                Spacer(modifier = Modifier.height(7.mdp))
                                Row(
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    // The expiry field is read-only. A tap on the field or on its
                                    // calendar icon is handled by a callback built from onEvent
                                    // and a number, and no typing happens here.
                                    if (state.expEnabled) {
                                        InputTextField(
                                            value = state.expireDate,
                                            onValueChange = {
                                                onEvent(Event.OnChangeExpireDate(it))
                                                if (it.text.isEmpty()) {
                                                    // When the shown text becomes empty, the date kept
                                                    // for the server is cleared too, so a stale date is
                                                    // not sent with a blank field.
                                                    onEvent(Event.OnSelectedDateChange(""))
                                                }
                                            },
                                            modifier = Modifier.weight(1f),
                                            onClick = CountingInceptionLambda(onEvent, 2) as () -> Unit,
                                            placeholder = stringResource(R.string.exp_date),
                                            leadingIcon = R.drawable.calendar_add,
                                            onLeadingIconClick = CountingInceptionLambda(onEvent, 3) as () -> Unit,
                                            readOnly = true,
                                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                                        )
                                    }
                                    if (state.expEnabled && state.batchNumberEnabled) {
                                        Spacer(modifier = Modifier.height(7.mdp))
                                    }
                                    if (state.batchNumberEnabled) {
                                        InputTextField(
                                            value = state.batchNumber,
                                            onValueChange = {
                                                onEvent(Event.OnChangeBatchNumber(it))
                                            },
                                            modifier = Modifier.weight(1f),
                                            placeholder = stringResource(R.string.batch_number),
                                            leadingIcon = R.drawable.keyboard,
                                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                                        )
                                    }
                                }
                            }
                            // The gap and the add button appear only while no count exists. Once
                            // the first count is added, the column titles take their place.
                            if (state.details.isEmpty()) {
                                Spacer(modifier = Modifier.height(10.mdp))
                            }
                            AnimatedVisibility(visible = state.details.isEmpty()) {
                                // Clicks are turned off while isAdding is true, so a second tap
                                // cannot send another add while one is running, and a spinner
                                // takes the icon's place.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(6.mdp))
                                        .background(Primary.copy(alpha = 0.2f))
                                        .clickable(enabled = !state.isAdding, onClick = CountingInceptionLambda(onEvent, 4) as () -> Unit)
                                        .border(1.mdp, Primary, RoundedCornerShape(6.mdp))
                                        .padding(9.mdp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    if (state.isAdding) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(24.mdp)
                                        )
                                    } else {
                                        MyIcon(
                                            icon = Icons.Default.Add,
                                            clickable = false,
                                            backgroundColor = Color.Transparent,
                                            tint = Primary,
                                            showBorder = false
                                        )
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.height(20.mdp))
                            // The titles label the columns of the count rows below. Here the first
                            // column is the weight.
                            AnimatedVisibility(visible = state.details.isNotEmpty()) {
                                val weightTitle = stringResource(R.string.weight)
                                val packTitle = stringResource(R.string.pack)
                                val pcbTitle = stringResource(R.string.pcb)
                                // The batch and expiry titles stay blank unless the matching input
                                // is shown, which keeps the header in step with the form above it.
                                val batchTitle = if (state.batchNumberEnabled && state.locationBase) {
                                    stringResource(R.string.batch_number)
                                } else {
                                    ""
                                }
                                val expTitle = if (state.expEnabled && state.locationBase) {
                                    stringResource(R.string.exp_date)
                                } else {
                                    ""
                                }
                                DetailHeader(weightTitle, packTitle, pcbTitle, batchTitle, expTitle)
                            }
                            Spacer(modifier = Modifier.height(5.mdp))
                        }
                    },
                    onReachEnd = CountingInceptionLambda(onEvent, 8) as () -> Unit,
                    contentPadding = 5.mdp,

                )
            }else{

                // Layout by pieces. It has the same structure as the weight layout, but it adds a
                // pack column that the derivation effect at the top of Content fills in.
                MyLazyColumn(
                    items = state.details,
                    itemContent = { index, item ->
                        CountingInceptionDetailItem(
                            state.details.size - index,
                            item,
                            false,
                            state.selectedItem == item,
                            CountingInceptionModelLambda(onEvent, item, 0) as () -> Unit
                        )
                    },
                    header = {
                        Column(
                            modifier = Modifier.background(Background)
                        ) {
                            // Here the product card is skipped when the row is null. This branch
                            // also runs for a missing row.
                            if (state.countingDetailRow != null) {
                                CountingPartnerProductItem(
                                    state.countingDetailRow,
                                    false,
                                    state.countQuantity,
                                    ScreenFactory(6) as () -> Unit,
                                    {}
                                )
                            }
                            Spacer(modifier = Modifier.height(10.mdp))
                            Row(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // Entering a pcb also restarts the pack derivation, because
                                // quantityInPacket is one of the effect's keys.
                                InputTextField(
                                    value = state.quantityInPacket,
                                    onValueChange = {
                                        onEvent(Event.OnChangeQuantityInPacket(it))
                                    },
                                    modifier = Modifier.weight(1f),
                                    placeholder = stringResource(R.string.pcb),
                                    leadingIcon = R.drawable.vuesax_outline_box_tick,
                                    enabled = state.pcbEnabled,
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Next
                                    )
                                )
                            }
                            Spacer(modifier = Modifier.height(7.mdp))
                            Row(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // This field takes whole pieces, so it has no suffix and does not
                                // set allowNonDigits the way the weight field does.
                                InputTextField(
                                    value = state.quantity,
                                    onValueChange = {
                                        onEvent(Event.OnChangeQuantity(it))
                                    },
                                    modifier = Modifier.weight(1f),
                                    placeholder = stringResource(R.string.quantity),
                                    leadingIcon = R.drawable.box_search,
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Next
                                    )
                                )
                                Spacer(modifier = Modifier.height(7.mdp))
                                // The pack field is disabled, so its value comes only from the
                                // derivation effect, which sends OnChangeBoxQuantity whenever the
                                // quantity or the pcb changes.
                                InputTextField(
                                    value = state.boxQuantity,
                                    onValueChange = {
                                        onEvent(Event.OnChangeBoxQuantity(it))
                                    },
                                    modifier = Modifier.weight(1f),
                                    placeholder = stringResource(R.string.pack),
                                    leadingIcon = R.drawable.vuesax_linear_box,
                                    enabled = false,
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Next
                                    )
                                )
                            }
                            if (state.locationBase) {
                                Spacer(modifier = Modifier.height(7.mdp))
                                Row(
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    // This is the same expiry handling as in the weight layout,
                                    // and it is also read-only, with its own pair of callbacks
                                    // built from onEvent and a number.
                                    if (state.expEnabled) {
                                        InputTextField(
                                            value = state.expireDate,
                                            onValueChange = {
                                                onEvent(Event.OnChangeExpireDate(it))
                                                if (it.text.isEmpty()) {
                                                    onEvent(Event.OnSelectedDateChange(""))
                                                }
                                            },
                                            modifier = Modifier.weight(1f),
                                            onClick = CountingInceptionLambda(onEvent, 11) as () -> Unit,
                                            placeholder = stringResource(R.string.exp_date),
                                            leadingIcon = R.drawable.calendar_add,
                                            onLeadingIconClick = CountingInceptionLambda(onEvent, 10) as () -> Unit,
                                            readOnly = true,
                                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                                        )
                                    }
                                    if (state.expEnabled && state.batchNumberEnabled) {
                                        Spacer(modifier = Modifier.height(7.mdp))
                                    }
                                    if (state.batchNumberEnabled) {
                                        InputTextField(
                                            value = state.batchNumber,
                                            onValueChange = {
                                                onEvent(Event.OnChangeBatchNumber(it))
                                            },
                                            modifier = Modifier.weight(1f),
                                            placeholder = stringResource(R.string.batch_number),
                                            leadingIcon = R.drawable.keyboard,
                                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                                        )
                                    }
                                }
                            }
                            if (state.details.isEmpty()) {
                                Spacer(modifier = Modifier.height(10.mdp))
                            }
                            AnimatedVisibility(visible = state.details.isEmpty()) {
                                // White is painted first and the translucent tint on top of it, so
                                // the button's colour stays the same whatever the header's
                                // Background colour is.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(6.mdp))
                                        .background(Color.White)
                                        .background(Primary.copy(alpha = 0.2f))
                                        .clickable(enabled = !state.isAdding, onClick = CountingInceptionLambda(onEvent, 5) as () -> Unit)
                                        .border(1.mdp, Primary, RoundedCornerShape(6.mdp))
                                        .padding(9.mdp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    if (state.isAdding) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(24.mdp)
                                        )
                                    } else {
                                        MyIcon(
                                            icon = Icons.Default.Add,
                                            clickable = false,
                                            backgroundColor = Color.Transparent,
                                            tint = Primary,
                                            showBorder = false
                                        )
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.height(20.mdp))
                            // The layout by pieces labels its first column with the quantity title
                            // and not the weight title, and its other titles follow the same rules
                            // as the weight layout.
                            AnimatedVisibility(visible = state.details.isNotEmpty()) {
                                val qtyTitle = stringResource(R.string.qty)
                                val packTitle = stringResource(R.string.pack)
                                val pcbTitle = stringResource(R.string.pcb)
                                val batchTitle = if (state.batchNumberEnabled && state.locationBase) {
                                    stringResource(R.string.batch_number)
                                } else {
                                    ""
                                }
                                val expTitle = if (state.expEnabled && state.locationBase) {
                                    stringResource(R.string.exp_date)
                                } else {
                                    ""
                                }
                                DetailHeader(qtyTitle, packTitle, pcbTitle, batchTitle, expTitle)
                            }
                            Spacer(modifier = Modifier.height(5.mdp))
                        }
                    },
                    onReachEnd = CountingInceptionLambda(onEvent, 9) as () -> Unit,
                    contentPadding = 5.mdp
                )

            }
        }
    }
    // The date picker is drawn outside the scaffold. An empty selectedDate is passed as null, so
    // the picker opens with no date picked in advance.
    if (state.showDatePicker) {

        val date = state.selectedDate
        DatePickerDialog(
            onDismiss = CountingInceptionLambda(onEvent, 16) as () -> Unit,
            selectedDate = date.ifEmpty { null },
            onSelect = { backendDate, displayDate -> onDatePicked(onEvent, backendDate, displayDate) }
        )
    }
    // selectedItem both highlights a count row and marks the count to delete. Confirming sends
    // that same item in OnDeleteCount, and the dialog shows loading while isDeleting is true.
    if (state.selectedItem != null){
        ConfirmDialog(
            onDismiss = CountingInceptionLambda(onEvent, 17) as () -> Unit,
            onConfirm = {onEvent(Event.OnDeleteCount(state.selectedItem))},
            loading = state.isDeleting
        )
    }
    // The dialog confirms that the whole count is finished. It shows loading while isCompleting is
    // true, and its confirm and dismiss callbacks are built from onEvent and a number.
    if (state.showConfirm){
        ConfirmDialog(
            onDismiss = CountingInceptionLambda(onEvent, 18) as () -> Unit,
            title = "Confirm",
            message = "Are you sure to count this items?",
            color = Orange,
            loading = state.isCompleting,
            onConfirm = CountingInceptionLambda(onEvent, 12) as () -> Unit
        )
    }
}


// The screen's callbacks (CountingInceptionLambda, CountingInceptionModelLambda and
// CountingStringPairLambda route to these). "Packed" is the layout by pieces.

fun onExpireFieldClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowDatePicker(true))

/**
 * A tap on the calendar icon opens the picker through the same path as a tap on the field.
 */
fun onExpireIconClick(onEvent: (Event) -> Unit): Any = onExpireFieldClick(onEvent)

/**
 * The layout by pieces uses the same date picker as the weight layout, so its field and its icon
 * both lead back to onExpireFieldClick.
 */
fun onPackedExpireFieldClick(onEvent: (Event) -> Unit): Any = onExpireFieldClick(onEvent)

fun onPackedExpireIconClick(onEvent: (Event) -> Unit): Any = onExpireFieldClick(onEvent)

/**
 * Sends OnAddWeight. The view model decides what this event adds.
 */
fun onAddWeight(onEvent: (Event) -> Unit): Any = onEvent(Event.OnAddWeight)

/**
 * Sends OnAddClick, which is a different event from OnAddWeight, so the view model can tell the
 * two apart.
 */
fun onAddClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnAddClick)

/**
 * Back is sent as an event, so the view model decides whether and how to leave the screen.
 */
fun onBack(onEvent: (Event) -> Unit): Any = onEvent(Event.OnBack)

/**
 * The completion dialog opens and closes through one event with a true or false flag. This call
 * sends true.
 */
fun onShowConfirmDialog(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowConfirmDialog(true))

/**
 * Sends false with the same event that onShowConfirmDialog sends with true.
 */
fun onDismissConfirmDialog(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowConfirmDialog(false))

/**
 * Reaching the end of the list is reported as OnReachEnd, and the view model decides whether to
 * load more.
 */
fun onListReachEnd(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

/**
 * Both layouts report the end of the list through the same event.
 */
fun onPackedReachEnd(onEvent: (Event) -> Unit): Any = onListReachEnd(onEvent)

/**
 * Sends OnSubmit, a different event from the completion dialog's open and close events above.
 */
fun onSubmit(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSubmit)

/**
 * These three back the scaffold's error, toast and refresh callbacks.
 */
fun onCloseError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun onHideToast(onEvent: (Event) -> Unit): Any = onEvent(Event.HideToast)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/**
 * Closes the picker with the same event that opens it, by passing false.
 */
fun onDismissDatePicker(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowDatePicker(false))

/** Closes the delete confirmation: no count is selected any more. */
fun onDeselectItem(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSelectedItem(null))

/** A count of either layout asks to be deleted. */
fun onDetailItemSelected(onEvent: (Event) -> Unit, item: ReceivingDetailCountModel): Any = onEvent(Event.OnSelectedItem(item))

/**
 * A tap on a count row by pieces sends the same OnSelectedItem event as a tap in the weight
 * layout.
 */
fun onPackedDetailItemSelected(onEvent: (Event) -> Unit, item: ReceivingDetailCountModel): Any = onDetailItemSelected(onEvent, item)

/** The picked day fills the field, and the server gets it in its own form. */
fun onDatePicked(onEvent: (Event) -> Unit, backendDate: String, displayDate: String): Any {
    // The shown text is set first, then the date for the server, then the picker is closed. The
    // function returns the result of that last onEvent call.
    onEvent(Event.OnChangeExpireDate(TextFieldValue(text = displayDate)))
    onEvent(Event.OnSelectedDateChange(backendDate))
    return onEvent(Event.OnShowDatePicker(false))
}
@Composable
@Preview
private fun CountingInceptionPreview() {
    // Renders Content with a default State and a no-op callback, so nothing reacts to input in the
    // preview.
    CountingInceptionByPartnerContent()
}

// The product card above the counts takes no tap (ScreenFactory routes to these)
fun emptyPackedAction(): Any = Unit

/**
 * Returns Unit typed as Any and sends no event, so it can fill a callback of the product card with
 * no effect.
 */
fun emptyAction(): Any = Unit
