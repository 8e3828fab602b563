/*
 * Shows the serial-counting screen for one receiving detail row. CountingSerialScreen gets a view
 * model from Koin that is built with that row, passes its state into CountingSerialContent and
 * forwards every UI event to the view model's setEvent. The content draws a scaffold with a top
 * bar, a lazy list of serial rows whose header holds the detail card and a serial input field, and
 * two confirmation dialogs driven by state flags. Most callbacks are objects built from onEvent
 * and a number and cast to function types, and the small top-level functions each turn one UI
 * action into one contract event.
 */
package com.zalvovel.presentation.counting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.data.receiving.model.ReceivingSerialRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.DetailItem
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.ScreenFactory
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.counting.contracts.CountingSerialContract
import com.zalvovel.presentation.counting.viewmodels.CountingSerialViewModel
import com.zalvovel.ui.theme.Background
import com.zalvovel.ui.theme.Orange
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Draws only from the state it is given and reports every action through onEvent, so its only
 * local state is the focus requester; both parameters have defaults, so it can be built without a
 * view model.
 */
@Composable
fun CountingSerialContent(
    state: CountingSerialContract.State = CountingSerialContract.State(),
    onEvent: (event: CountingSerialContract.Event) -> Unit = ScreenEventDispatcher(2) as (CountingSerialContract.Event) -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the request below targets the
    // same requester that is attached to the serial field.
    val serialFocus = remember { FocusRequester() }
    // With the Unit key this effect runs once each time the content enters composition, not on
    // recomposition, so FetchData is sent once per entry rather than on every state change.
    LaunchedEffect(Unit) {
        serialFocus.requestFocus()
        onEvent(CountingSerialContract.Event.FetchData)
    }
    // Loading, error and toast all come from state, and closing any of them only sends an event,
    // so the view model decides what is cleared.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = ScreenDataProvider(onEvent, 29) as () -> Unit,
        toast = state.toast,
        onCloseToast = CountingScreenSelector(onEvent, 0) as () -> Unit,
        onRefresh = CountingScreenSelector(onEvent, 1) as () -> Unit
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(15.mdp)
        ) {
            // A null detail or warehouse gives an empty title or subtitle instead of failing.
            TopBar(
                title = state.detail?.referenceNumber ?: "",
                onBack = ScreenDataProvider(onEvent, 23) as () -> Unit,
                subtitle = state.warehouse?.name ?: "",
                icon = R.drawable.tick,
                action = ScreenDataProvider(onEvent, 25) as () -> Unit
            )
            Spacer(modifier = Modifier.height(10.mdp))
            // Each serial in state.serialList is drawn by a routed composable that gets the row's
            // index and the row itself, and the detail card and input field go in the list header.
            MyLazyColumn(
                items = state.serialList,
                itemContent = CheckingRowScreenRouter(onEvent, 4) as @Composable (Int, ReceivingSerialRow) -> Unit,
                header = {
                    Column(
                        Modifier
                            .background(Background, RectangleShape)
                    ) {
                        // The detail card is left out while state.detail is null.
                        state.detail?.let { item ->
                            CountingDetailItem(
                                item,
                                onChange = ScreenFactory(7) as () -> Unit
                            )
                        }
                        Spacer(modifier = Modifier.height(10.mdp))
                        // The trailing icon click and the keyboard's done action get the same
                        // routed callback, so tapping the barcode icon and submitting typed text
                        // take one path.
                        InputTextField(
                            value = state.serialNumber,
                            onValueChange = CountingActionRouter(onEvent, 13) as (TextFieldValue) -> Unit,
                            trailingIcon = R.drawable.barcode,
                            placeholder = "Serial Number",
                            onTrailingIconClick = ScreenDataProvider(onEvent, 26) as () -> Unit,
                            onDone = ScreenDataProvider(onEvent, 26) as () -> Unit,
                            hideKeyboard = state.lockKeyboard,
                            focusRequester = serialFocus,
                            showRefresh = state.isScanning
                        )
                        Spacer(modifier = Modifier.height(10.mdp))
                    }
                },
                onReachEnd = {
                 onEvent(CountingSerialContract.Event.OnReachEnd)
                }
            )
        }
    }
    // The delete dialog appears whenever a row is selected, and confirming sends DeleteSerial with
    // that same row while isDeleting drives its spinner.
    if (state.selectedForDelete != null) {
        ConfirmDialog(
            onDismiss = CountingScreenSelector(onEvent, 2) as () -> Unit,
            loading = state.isDeleting,
            onConfirm = {
                onEvent(CountingSerialContract.Event.DeleteSerial(state.selectedForDelete))
            }
        )
    }
    // The count dialog depends only on showConfirm, so the view model must set it back to false to
    // close the dialog.
    if (state.showConfirm) {
        ConfirmDialog(
            onDismiss = CountingScreenSelector(onEvent, 3) as () -> Unit,
            title = "Confirm",
            message = "Are you sure to count this items?",
            color = Orange,
            loading = state.isConfirming,
            onConfirm = ScreenDataProvider(onEvent, 28) as () -> Unit
        )
    }
}
// The screen's one-step actions (CountingScreenSelector routes to these)

fun onCloseToast(onEvent: (CountingSerialContract.Event) -> Unit): Any = onEvent(CountingSerialContract.Event.CloseToast)

/**
 * Like the other actions here, it returns whatever onEvent returns, typed as Any.
 */
fun onRefresh(onEvent: (CountingSerialContract.Event) -> Unit): Any = onEvent(CountingSerialContract.Event.OnRefresh)

/** Closes the delete confirmation: nothing is selected any more. */
fun clearSelectionForDelete(onEvent: (CountingSerialContract.Event) -> Unit): Any =
    onEvent(CountingSerialContract.Event.SelectForDelete(null))

/**
 * Hides the count dialog by setting the flag back, and onDismissDialog reuses this so both paths
 * send the same event.
 */
fun dismissConfirm(onEvent: (CountingSerialContract.Event) -> Unit): Any = onEvent(CountingSerialContract.Event.OnShowConfirm(false))

// ScreenDataProvider and CountingActionRouter route to these

fun onBackClick(onEvent: (CountingSerialContract.Event) -> Unit): Any = onEvent(CountingSerialContract.Event.OnNavBack)

/** The tick of the top bar: it asks before counting. */
fun onSaveClick(onEvent: (CountingSerialContract.Event) -> Unit): Any = onEvent(CountingSerialContract.Event.OnShowConfirm(true))

/**
 * Sends ScanSerial with no payload, because the field's text has already reached the view model
 * through ChangeSerial on each edit.
 */
fun onScanClick(onEvent: (CountingSerialContract.Event) -> Unit): Any = onEvent(CountingSerialContract.Event.ScanSerial)

/**
 * Delegates instead of sending the event itself, so the two dismissal paths stay identical.
 */
fun onDismissDialog(onEvent: (CountingSerialContract.Event) -> Unit): Any = dismissConfirm(onEvent)

/**
 * Confirm carries out the count, whereas OnShowConfirm(true) only opens the dialog.
 */
fun onConfirmClick(onEvent: (CountingSerialContract.Event) -> Unit): Any = onEvent(CountingSerialContract.Event.Confirm)

// The error dialog's button: it closes the message
fun onRetryClick(onEvent: (CountingSerialContract.Event) -> Unit): Any = onEvent(CountingSerialContract.Event.CloseError)

// The serial field
fun onSearchQueryChange(onEvent: (CountingSerialContract.Event) -> Unit, value: TextFieldValue): Any =
    onEvent(CountingSerialContract.Event.ChangeSerial(value))

/**
 * parametersOf(detail) hands the row to the view model's Koin definition when the view model is
 * created.
 */
@Composable
fun CountingSerialScreen(
    navigator: DestinationsNavigator,
    detail: ReceivingDetailRow,
    viewModel: CountingSerialViewModel = koinViewModel { parametersOf(detail) }
) {
    val state = viewModel.state
    // A constant key starts the collection once and keeps it from restarting on recomposition; it
    // is cancelled when the screen leaves composition.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect {
            when(it) {
             // NavBack is the only effect handled and pops this destination.
             CountingSerialContract.Effect.NavBack -> navigator.navigateUp()
            }
        }
    }
    CountingSerialContent(
        state,
        onEvent = { viewModel.setEvent(it) }
    )
}
/** One serial of the list; the trash icon asks before deleting it. */
@Composable
fun receivingSerialItem(onEvent: (CountingSerialContract.Event) -> Unit, index: Int, row: ReceivingSerialRow): Any {
    // The row is captured in the lambda, so the selection event names this serial and opens the
    // delete dialog for it.
    SerialItem(row, onRemove = { onEvent(CountingSerialContract.Event.SelectForDelete(row)) })
    // The function is declared to return Any, so it returns Unit explicitly.
    return Unit
}

@Composable
fun SerialItem(model: ReceivingSerialRow, onRemove: () -> Unit) {
    // Only the serial number is shown, with an empty string when it is null, and the other text
    // slots are left empty.
    DetailItem(
        null,
        model.serialNo ?: "",
        "",
        "",
        "",
        "",
        true,
        onRemove = onRemove
    )
}

// The detail card's change does nothing here (ScreenFactory routes to it); Kotlin keeps the name
// apart from the detail screen's.
@JvmName("noOp")
fun serialNoOp(): Any = Unit

// The content's default onEvent, for previews: it does nothing
fun handleEvent(event: CountingSerialContract.Event): Any = Unit
