/*
 * A Compose screen for scanning serial numbers against one shipping detail.
 * ShippingDetailSerialScanScreen gets its view model from Koin and gathers its effects for
 * navigation. It then hands the view model's state and setEvent to
 * ShippingDetailSerialScanContent. The content draws a scaffold, a top bar and a lazy list of
 * scanned serials. The list's header holds the detail card and the serial input, and a confirm
 * dialog appears for deleting a serial. Data flows one way: state comes down, and user actions go
 * up as contract Events, most of them built by the small top-level helpers below.
 */
package com.zalvovel.presentation.shipping

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.shipping.models.ShippingDetailSerialItemRow
import com.zalvovel.data.shipping.models.ShippingDetailSerialRow
import com.zalvovel.data.shipping.models.ShippingSerialRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.DetailItem
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.ScreenFactory
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.picking.PickingNavigationSupplier
import com.zalvovel.presentation.rs.RsScreenActionDispatcher
import com.zalvovel.presentation.rs.RsScreenResultHandler
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract
import com.zalvovel.presentation.shipping.viewmodels.ShippingDetailSerialScanViewModel
import com.zalvovel.ui.theme.Background
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

@Composable
fun ShippingDetailSerialScanContent(
    state: ShippingDetailSerialScanContract.State = ShippingDetailSerialScanContract.State(),
    onEvent: (ShippingDetailSerialScanContract.Event) -> Unit = ScreenCallbackDispatcher(3) as (ShippingDetailSerialScanContract.Event) -> Unit,
) {
    // Remembered so the same FocusRequester stays bound to the serial input across recompositions;
    // a new one each pass would lose the binding used by requestFocus.
    val serialFocus = remember { FocusRequester() }

    // Keyed on Unit, so it runs once when the content enters composition, not on every
    // recomposition. The serial field gets focus before FetchData is sent.
    LaunchedEffect(Unit) {
        serialFocus.requestFocus()
        onEvent(ShippingDetailSerialScanContract.Event.FetchData)
    }

    val loadingState = state.loadingState
    val error = state.error
    val toast = state.toast

    MyScaffold(
        loadingState = loadingState,
        error = error,
        onCloseError = ShippingScreenFactoryLambda(onEvent, 5) as () -> Unit,
        toast = toast,
        onCloseToast = ShippingScreenFactoryLambda(onEvent, 6) as () -> Unit,
        onRefresh = RsScreenActionDispatcher(onEvent, 29) as () -> Unit
    ) {
        Column(
        Modifier
            .fillMaxSize()
            .padding(15.mdp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While shipping or warehouse is still null, the title and subtitle fall back to empty
        // strings rather than showing anything.
        TopBar(
            title = state.shipping?.shippingNumber ?: "",
            onBack = ShippingScreenFactoryLambda(onEvent, 3) as () -> Unit,
            subtitle = state.warehouse?.name ?: "",
            extra = "Dispatch Serial",
        )

        Spacer(modifier = Modifier.height(10.mdp))

        MyLazyColumn(
            items = state.serialList,
            itemContent = CheckingRowScreenRouter(onEvent, 25) as @Composable (Int, ShippingDetailSerialItemRow) -> Unit,
            // Detail summary and serial input shown above the scanned serials
            header = {
                Column(Modifier.background(Background)) {
                    // The detail card appears only once detail is non-null, but the spacer below
                    // is always composed, so the input keeps its place either way.
                    if (state.detail != null) {
                        ShippingSerialDetailItem(state.detail, ScreenFactory(28) as () -> Unit)
                    }

                    Spacer(modifier = Modifier.height(10.mdp))

                    // The field is driven wholly by state: its text is serialNumber, hideKeyboard
                    // follows lockKeyboard and showRefresh follows isScanning, so the view model
                    // decides all three.
                    InputTextField(
                        value = state.serialNumber,
                        onValueChange = RsScreenResultHandler(onEvent, 16) as (TextFieldValue) -> Unit,
                        onDone = ShippingScreenFactoryLambda(onEvent, 1) as () -> Unit,
                        placeholder = "Serial Number",
                        trailingIcon = R.drawable.barcode,
                        onTrailingIconClick = ShippingScreenFactoryLambda(onEvent, 2) as () -> Unit,
                        hideKeyboard = state.lockKeyboard,
                        isMultiline = false,
                        focusRequester = serialFocus,
                        showRefresh = state.isScanning
                    )

                    Spacer(modifier = Modifier.height(10.mdp))
                }
            },
            onReachEnd = ShippingScreenFactoryLambda(onEvent, 4) as () -> Unit
        )
    }
    }

    // The dialog exists only while selectedForDelete is non-null, so clearing the selection is
    // what closes it. Its loading indicator follows isDeleting.
    if (state.selectedForDelete != null) {
        ConfirmDialog(
            onConfirm = PickingNavigationSupplier(onEvent, 13, state) as () -> Unit,
            loading = state.isDeleting,
            onDismiss = ShippingScreenFactoryLambda(onEvent, 0) as () -> Unit)
    }
}

/**
 * The view model receives shipping and detail as parameters, in that order.
 */
@Composable
fun ShippingDetailSerialScanScreen(
    navigator: DestinationsNavigator,
    shipping: ShippingSerialRow,
    detail: ShippingDetailSerialRow,
    viewModel: ShippingDetailSerialScanViewModel = koinViewModel(parameters = PickingNavigationSupplier(detail, 12, shipping) as () -> ParametersHolder)
) {
    val state = viewModel.state
    val onEvent = viewModel::setEvent

    // A constant key starts the collection once and keeps it running as long as the screen is
    // composed; a changing key would cancel it and start a new one.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                // NavBack is the only effect handled here, and it pops one entry off the
                // navigator's back stack.
                ShippingDetailSerialScanContract.Effect.NavBack -> navigator.popBackStack()
            }
        }
    }

    ShippingDetailSerialScanContent(state, onEvent)
}

@Composable
fun serialScanItem(onEvent: (ShippingDetailSerialScanContract.Event) -> Unit, index: Int, item: ShippingDetailSerialItemRow): Any {
    // Draws one scanned serial as a SerialItem whose remove action is bound to this row's item. It
    // returns Unit typed as Any.
    SerialItem(
        model = item,
        onRemove = PickingNavigationSupplier(onEvent, 14, item) as () -> Unit
    )
    return Unit
}

/**
 * Sends SelectForDelete with this row; a non-null selection is what makes the content show the
 * confirm dialog.
 */
fun onSelectForDelete(onEvent: (ShippingDetailSerialScanContract.Event) -> Unit, item: ShippingDetailSerialItemRow): Any =
    onEvent(ShippingDetailSerialScanContract.Event.SelectForDelete(item))

// The dialog's confirm deletes the serial selected for it.
fun onDeleteSerial(onEvent: (ShippingDetailSerialScanContract.Event) -> Unit, state: ShippingDetailSerialScanContract.State): Any =
    state.selectedForDelete?.let { onEvent(ShippingDetailSerialScanContract.Event.DeleteSerial(it)) } ?: Unit

/** The view model receives shipping and detail as parameters, in that order. */
fun createSerialParams(detail: ShippingDetailSerialRow, shipping: ShippingSerialRow): Any = parametersOf(shipping, detail)

/**
 * Forwards every edit of the serial field, as the full TextFieldValue, in a ChangeSerial event.
 */
fun `SNScanDialog$lambda$31`(onEvent: (ShippingDetailSerialScanContract.Event) -> Unit, value: TextFieldValue): Any =
    onEvent(ShippingDetailSerialScanContract.Event.ChangeSerial(value))

/**
 * Sends OnRefresh with no payload.
 */
fun `SNScanDialog$lambda$34`(onEvent: (ShippingDetailSerialScanContract.Event) -> Unit): Any =
    onEvent(ShippingDetailSerialScanContract.Event.OnRefresh)

/**
 * Shows the serial number, or an empty string when serialNo is null, and leaves the other four
 * text slots empty. The trailing lambda passed to DetailItem calls onRemove.
 */
@Composable
fun SerialItem(
    model: ShippingDetailSerialItemRow, onRemove: () -> Unit
) {
    DetailItem(
        null, model.serialNo ?: "", "", "", "", "", true) {
        onRemove.invoke()

    }
}

/** The content's default event handler: does nothing. */
fun ignoreEvent(event: ShippingDetailSerialScanContract.Event): Any = Unit

/**
 * Sends a selection of null; because the content shows the dialog only for a non-null
 * selectedForDelete, this is the path that dismisses it.
 */
fun onClearSelection(onEvent: (ShippingDetailSerialScanContract.Event) -> Unit): Any =
    onEvent(ShippingDetailSerialScanContract.Event.SelectForDelete(null))

/**
 * Sends ScanSerial, which carries no value; the serial text itself travels earlier through
 * ChangeSerial events.
 */
fun onScanSerial(onEvent: (ShippingDetailSerialScanContract.Event) -> Unit): Any =
    onEvent(ShippingDetailSerialScanContract.Event.ScanSerial)

/**
 * Sends exactly the same ScanSerial event as onScanSerial.
 */
fun onScanTrailingClick(onEvent: (ShippingDetailSerialScanContract.Event) -> Unit): Any = onScanSerial(onEvent)

/**
 * Sends OnNavBack; the actual pop happens only if the view model answers with a NavBack effect.
 */
fun onNavBack(onEvent: (ShippingDetailSerialScanContract.Event) -> Unit): Any =
    onEvent(ShippingDetailSerialScanContract.Event.OnNavBack)

/**
 * Sends OnReachEnd with no data about which row was reached.
 */
fun onReachEnd(onEvent: (ShippingDetailSerialScanContract.Event) -> Unit): Any =
    onEvent(ShippingDetailSerialScanContract.Event.OnReachEnd)

/**
 * Sends CloseError.
 */
fun onCloseError(onEvent: (ShippingDetailSerialScanContract.Event) -> Unit): Any =
    onEvent(ShippingDetailSerialScanContract.Event.CloseError)

/**
 * Sends CloseToast.
 */
fun onCloseToast(onEvent: (ShippingDetailSerialScanContract.Event) -> Unit): Any =
    onEvent(ShippingDetailSerialScanContract.Event.CloseToast)

// The detail card takes no tap here (ScreenFactory routes to it); Kotlin keeps the name apart from
// the detail screen's.
@JvmName("noOpAction")
fun serialScanNoOpAction(): Any = Unit
