/*
 * Shows a searchable, paged list of dispatch serial shippings for one warehouse and turns user
 * actions into ShippingSerialContract events. ShippingSerialScreen reads the view model's state
 * and passes its setEvent to ShippingSerialContent as the event sink. It also collects one-shot
 * effects that either go back or open the detail screen for a chosen shipping.
 * ShippingSerialContent focuses the search field and asks for the first data load once, then hands
 * the scaffold body to PutawayDetailStateRouter. renderBody lays out the title bar, search input
 * and list, and ShippingSerialItem draws each row with three labelled fields.
 */
package com.zalvovel.presentation.shipping

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.shipping.models.ShippingSerialRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.MainListItem
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.destinations.ShippingDetailSerialScreenDestination
import com.zalvovel.presentation.picking.PickingNavigationSupplier
import com.zalvovel.presentation.putaway.PutawayDetailStateRouter
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract
import com.zalvovel.presentation.shipping.viewmodels.ShippingSerialViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel

@Composable
fun ShippingSerialContent(
    state: ShippingSerialContract.State,
    onEvent: (ShippingSerialContract.Event) -> Unit,
) {
    // Remembered so the same requester survives recomposition, because it is both focused here and
    // passed on to the body builder.
    val searchFocus = remember { FocusRequester() }

    // Keyed on Unit, so focusing the search and sending FetchData run once when the content first
    // enters composition, not on every state change.
    LaunchedEffect(Unit) {
        searchFocus.requestFocus()
        onEvent(ShippingSerialContract.Event.FetchData)
    }

    // The refresh and close-error callbacks are ShippingScreenFunction0 instances built with
    // onEvent and fixed numbers, and error and loadingState are passed straight from state.
    MyScaffold(
        onRefresh = ShippingScreenFunction0(onEvent, 14) as () -> Unit,
        onCloseError = ShippingScreenFunction0(onEvent, 15) as () -> Unit,
        error = state.error,
        loadingState = state.loadingState,
    ) {
        PutawayDetailStateRouter(state, onEvent, searchFocus, 2).invoke(currentComposer, 0)
    }
}

/**
 * The scaffold's body: title, search and the paged list of shippings.
 */
@Composable
fun renderBody(
    state: ShippingSerialContract.State,
    onEvent: (ShippingSerialContract.Event) -> Unit,
    searchFocus: FocusRequester
): Any {
    // A missing warehouse gives an empty subtitle rather than null.
    val warehouseName = state.warehouse?.name ?: ""

    Column(modifier = Modifier.fillMaxSize().padding(15.mdp)) {
        TopBar(
            title = "Dispatch Serial",
            onBack = ShippingScreenFunction0(onEvent, 16) as () -> Unit,
            subtitle = warehouseName,
        )
        Spacer(modifier = Modifier.height(10.mdp))
        // The loading indicator is tied to loadingState being SEARCHING only, the scanner is
        // always off, and state.lockKeyboard decides whether the keyboard is hidden.
        SearchInput(
            onSearch = ShippingScreenFunction1(onEvent, 4) as (TextFieldValue) -> Unit,
            value = state.keyword,
            isLoading = state.loadingState == Loading.SEARCHING,
            showScanner = false,
            hideKeyboard = state.lockKeyboard,
            focusRequester = searchFocus,
        )
        Spacer(modifier = Modifier.height(15.mdp))
        // Rows come straight from state.list, and reaching the end of the list hands control to
        // the ShippingScreenFunction0 callback built with 17.
        MyLazyColumn(
            items = state.list,
            itemContent = CheckingRowScreenRouter(onEvent, 28) as @Composable (Int, ShippingSerialRow) -> Unit,
            onReachEnd = ShippingScreenFunction0(onEvent, 17) as () -> Unit,
        )
    }
    return Unit
}

@Composable
fun shippingSerialItem(onEvent: (ShippingSerialContract.Event) -> Unit, index: Int, item: ShippingSerialRow): Any {
    // The click callback is a PickingNavigationSupplier built with onEvent, 16 and this row, so
    // each row carries its own item, and index is not used.
    ShippingSerialItem(item, PickingNavigationSupplier(onEvent, 16, item) as () -> Unit)
    return Unit
}

/**
 * Wraps the tapped row in OnShippingClick and returns the Unit that onEvent gives back.
 */
fun onShippingClick(onEvent: (ShippingSerialContract.Event) -> Unit, row: ShippingSerialRow): Any =
    onEvent(ShippingSerialContract.Event.OnShippingClick(row))

@Composable
fun ShippingSerialItem(model: ShippingSerialRow, onClick: () -> Unit) {
    // Null shipping, reference or LPO numbers show as empty strings, and all three fields share
    // the one onClick.
    MainListItem(
        model = BaseListItemModel(
            title = "Shipping Number", value = model.shippingNumber ?: "",
            icon = R.drawable.keyboard2,
        ),
        model1 = BaseListItemModel(
            title = "Reference Number", value = model.referenceNumber ?: "",
            icon = R.drawable.hashtag,
        ),
        model2 = BaseListItemModel(
            title = "LPO Number", value = model.lPONumber ?: "",
            icon = R.drawable.fluent_barcode_scanner_20_regular,
        ),
        onClick = onClick,
    )
}

@Composable
@Destination
fun ShippingSerialScreen(
    navigator: DestinationsNavigator,
    viewModel: ShippingSerialViewModel = koinViewModel(),
) {
    // State is read from the view model on each composition, while effects arrive separately
    // through the collector below.
    val state = viewModel.state

    // The constant key starts the collector once and keeps it running for as long as this
    // composable stays in composition. A changing key would cancel and restart collection.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                ShippingSerialContract.Effect.NavBack -> {
                    navigator.navigateUp()
                }

                is ShippingSerialContract.Effect.NavToDetail -> {
                    // Opens the detail destination with the shipping carried in the effect.
                    navigator.navigate(
                        ShippingDetailSerialScreenDestination(effect.shipping),
                    )
                }
            }
        }
    }

    ShippingSerialContent(
        state, viewModel::setEvent,
    )
}

/**
 * Each of these helpers sends one fixed event and returns onEvent's Unit result as Any.
 */
fun eventLambda0(onEvent: (ShippingSerialContract.Event) -> Unit): Any = onEvent(ShippingSerialContract.Event.OnRefresh)

fun eventLambda1(onEvent: (ShippingSerialContract.Event) -> Unit): Any = onEvent(ShippingSerialContract.Event.CloseError)

fun eventLambda2(onEvent: (ShippingSerialContract.Event) -> Unit): Any = onEvent(ShippingSerialContract.Event.OnNavBack)

fun eventLambda3(onEvent: (ShippingSerialContract.Event) -> Unit): Any = onEvent(ShippingSerialContract.Event.OnReachEnd)

/**
 * Only the field's text is sent, so the selection and composition data in TextFieldValue are
 * dropped.
 */
fun valueLambda(onEvent: (ShippingSerialContract.Event) -> Unit, search: TextFieldValue): Any =
    onEvent(ShippingSerialContract.Event.OnSearch(search.text))
