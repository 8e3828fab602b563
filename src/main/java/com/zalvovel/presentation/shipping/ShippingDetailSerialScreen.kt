/*
 * Shows the lines of one shipping so their serials can be scanned, and moves to a line's serials
 * when it is tapped. ShippingDetailSerialScreen gets a ShippingDetailSerialViewModel from Koin
 * with the shipping as its parameter. It collects the ViewModel's one-shot effects for navigation
 * and hands its State and setEvent to ShippingDetailSerialContent. The content keeps only the
 * scanner sheet flag and the search focus itself; every other change goes out as an Event and
 * comes back in a new State. Several handlers are routing objects built from onEvent or setScanner
 * and a number, each cast to the function type its parameter expects.
 */
package com.zalvovel.presentation.shipping

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.Modifier
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.shipping.models.ShippingDetailSerialRow
import com.zalvovel.data.shipping.models.ShippingSerialRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.MainListItem
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.ScanSheet
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.destinations.ShippingDetailSerialScanScreenDestination
import com.zalvovel.presentation.picking.PickingNavigationSupplier
import com.zalvovel.presentation.putaway.PutawayDetailStateRouter
import com.zalvovel.presentation.rs.RsScreenResultHandler
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract.Effect
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract.Event
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract.State
import com.zalvovel.presentation.shipping.viewmodels.ShippingDetailSerialViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Koin builds the ViewModel with the shipping as its parameter, so the ViewModel and the
 * navigation below work on the same ShippingSerialRow.
 */
@Composable
fun ShippingDetailSerialScreen(
    navigator: DestinationsNavigator,
    shipping: ShippingSerialRow,
    viewModel: ShippingDetailSerialViewModel = koinViewModel { parametersOf(shipping) }
) {
    // The constant key starts this collector once, when the screen enters composition, and keeps
    // it while the screen stays. NavToSerials passes both the shipping and the tapped line to the
    // scan screen.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.NavBack -> navigator.navigateUp()
                is Effect.NavToSerials -> navigator.navigate(ShippingDetailSerialScanScreenDestination(shipping, effect.detail))
            }
        }
    }

    // The content gets the state and a bound setEvent, so it never changes the ViewModel directly;
    // each user action goes back as an Event.
    ShippingDetailSerialContent(viewModel.state, viewModel::setEvent)
}

/**
 * The lines of the shipping; a scanned or typed product code searches them, a tapped line opens its
 * serials.
 */
@Composable
fun ShippingDetailSerialContent(state: State, onEvent: (Event) -> Unit) {
    // Whether the camera sheet is open lives here rather than in State. It survives recomposition
    // but resets when the content leaves composition.
    val showScanner = remember { mutableStateOf(false) }
    // Handed to the routing objects used by the top bar's scan icon and by the sheet's dismiss, so
    // both work on the same flag.
    val setScanner: (Boolean) -> Unit = { showScanner.value = it }
    // Remembered so the search field and any focus request share one FocusRequester across
    // recompositions.
    val searchFocus = remember { FocusRequester() }

    // Also runs on coming back from a line's serials, so their new count shows.
    LaunchedEffect(Unit) { onEvent(Event.FetchData) }

    // The scaffold shows the loading state and error from State, and its refresh callback sends
    // OnRefresh.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = ShippingScreenFactoryLambda(onEvent, 9) as () -> Unit,
        onRefresh = { onEvent(Event.OnRefresh) }
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(15.mdp)) {
            // The title is the shipping number and the subtitle is the warehouse name; each is an
            // empty string until State has it.
            TopBar(
                title = state.shipping?.shippingNumber ?: "",
                onBack = ShippingScreenFactoryLambda(onEvent, 7) as () -> Unit,
                subtitle = state.warehouse?.name ?: "",
                extra = "Dispatch Serial",
                icon = R.drawable.barcode,
                action = ShippingScreenFactoryLambda(setScanner, 8) as () -> Unit
            )
            // The search field and the paged list are drawn by a PutawayDetailStateRouter. It
            // carries state, onEvent and the shared searchFocus, and is invoked by hand with the
            // current composer.
            PutawayDetailStateRouter(state, onEvent, searchFocus, 1).invoke(currentComposer, 0)
        }
    }

    // A scanned product code searches the lines.
    ScanSheet(
        enabled = showScanner.value,
        onDismiss = ShippingScreenFactoryLambda(setScanner, 10) as () -> Unit,
        onScan = { onEvent(Event.OnSearch(it)) }
    )
}

/**
 * Draws one line and returns Unit as Any. The click is a PickingNavigationSupplier bound to
 * onEvent and this row; index is not read.
 */
@Composable
fun shippingDetailSerialItem(onEvent: (Event) -> Unit, index: Int, row: ShippingDetailSerialRow): Any {
    ShippingSerialDetailItem(row, PickingNavigationSupplier(onEvent, 15, row) as () -> Unit)
    return Unit
}

/**
 * Sends the tapped line as OnShippingDetailClick. In this file the move to its serials happens
 * only when the collector in ShippingDetailSerialScreen receives an Effect.NavToSerials.
 */
fun onSerialRowClick(onEvent: (Event) -> Unit, row: ShippingDetailSerialRow): Any = onEvent(Event.OnShippingDetailClick(row))

/** Under the title: the product code search and the paged lines. */
@Composable
fun renderBody(state: State, onEvent: (Event) -> Unit, searchFocus: FocusRequester): Any {
    Spacer(Modifier.height(10.mdp))
    // The field shows progress only while the loading state is SEARCHING. Sort and the field's own
    // scanner button are off, since the top bar's icon opens the camera. hideKeyboard follows
    // State.lockKeyboard.
    SearchInput(
        onSearch = RsScreenResultHandler(onEvent, 17) as (TextFieldValue) -> Unit,
        value = state.keyword,
        isLoading = state.loadingState == Loading.SEARCHING,
        showSort = false,
        showScanner = false,
        hideKeyboard = state.lockKeyboard,
        focusRequester = searchFocus
    )
    Spacer(Modifier.height(15.mdp))
    // Each line is drawn through a CheckingRowScreenRouter, and reaching the end of the list sends
    // OnReachEnd, the paging request.
    MyLazyColumn(
        items = state.detailList,
        itemContent = CheckingRowScreenRouter(onEvent, 26) as @Composable (Int, ShippingDetailSerialRow) -> Unit,
        spacing = 10.mdp,
        onReachEnd = { onEvent(Event.OnReachEnd) }
    )
    return Unit
}

/**
 * Only the field's text is sent, so the cursor and selection held in the TextFieldValue are
 * dropped.
 */
fun `SNScanDialog$lambda$27`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

/** One line: the product, and how many of its units have a serial scanned. */
@Composable
fun ShippingSerialDetailItem(model: ShippingDetailSerialRow, onClick: () -> Unit) {
    // Both counts fall back to 0 when absent, so a line with serialCount null and quantity null
    // reads "0 / 0".
    MainListItem(
        onClick = onClick,
        model = BaseListItemModel("Product", model.productName ?: "", R.drawable.vuesax_linear_box),
        model1 = BaseListItemModel("Product Code", model.productCode ?: "", R.drawable.barcode),
        model2 = BaseListItemModel(
            "Serials",
            "${model.serialCount ?: 0} / ${model.quantity?.removeZeroDecimal() ?: "0"}",
            R.drawable.hashtag
        )
    )
}

/**
 * Going back passes through the ViewModel as OnNavBack; the screen moves back only when
 * Effect.NavBack returns through the collector.
 */
fun onBackClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

/**
 * Sends CloseError for the error the scaffold is showing.
 */
fun onDismissError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

/** Opens the camera scanner sheet. */
fun onScanClick(setScanner: (Boolean) -> Unit): Any = setScanner(true)

/** Closes the camera scanner sheet, the one message this screen shows besides errors. */
fun onDismissToast(setScanner: (Boolean) -> Unit): Any = setScanner(false)
