/*
 * Shows the POD invoices for RS with search, sort and paging, plus a bottom sheet where the driver
 * of one tapped invoice is entered. RSScreen takes State and events from RSIntegrationViewModel
 * and collects its effects. RSIntegrationContent draws the list and, through DriverSheet, draws
 * the sheet whenever State holds a selected invoice. User actions reach the view model as Events
 * through onEvent; each named function at the end of the file sends one Event. The sheet's fields
 * all read from State, so each keystroke goes through the view model and back.
 */
package com.zalvovel.presentation.rs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.rs.models.PODInvoiceRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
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
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.counting.ScreenEventDispatcher
import com.zalvovel.presentation.cycle_count.ScreenContentRouter
import com.zalvovel.presentation.picking.PickingNavigationSupplier
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract.Effect
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract.Event
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract.State
import com.zalvovel.presentation.rs.viewmodels.RSIntegrationViewModel
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * RS integration: the POD invoices waiting for RS and, for the tapped one, its driver sheet.
 */
@Composable
fun RSScreen(
    navigator: DestinationsNavigator,
    viewModel: RSIntegrationViewModel = koinViewModel()
) {
    val state = viewModel.state

    // The constant key starts the collection once and keeps it running as long as the screen is
    // composed.
    LaunchedEffect(key1 = "side_effect_key") {
        viewModel.effect.collect {
            when (it) {
                // NavBack pops this screen.
                Effect.NavBack -> navigator.navigateUp()
            }
        }
    }

    RSIntegrationContent(state, viewModel::setEvent)
}

/**
 * Stateless content: all data comes in through State and all actions go out through onEvent, so it
 * can be drawn from the defaults alone.
 */
@Composable
fun RSIntegrationContent(state: State = State(), onEvent: (Event) -> Unit = ScreenEventDispatcher(29) as (Event) -> Unit) {
    val searchRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // derivedStateOf recomposes readers only when the first visible index changes, not on every
    // scroll offset; it is 0 while no row is visible.
    val firstVisible by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
    }

    // Keyed on Unit, this runs when the content enters composition: it focuses the search field
    // and then loads. Leaving composition and coming back loads again.
    LaunchedEffect(Unit) {
        searchRequester.requestFocus()
        onEvent(Event.FetchData)
    }

    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = RsScreenActionDispatcher(onEvent, 9) as () -> Unit,
        toast = state.toast,
        onCloseToast = RsScreenActionDispatcher(onEvent, 10) as () -> Unit,
        onRefresh = RsScreenActionDispatcher(onEvent, 11) as () -> Unit
    ) {
        // The Box lets the row counter float over the bottom edge of the list.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.mdp)
            ) {
                TopBar(
                    title = "RS",
                    onBack = RsScreenActionDispatcher(onEvent, 4) as () -> Unit,
                    subtitle = state.warehouse?.name.orEmpty()
                )
                Spacer(Modifier.height(10.mdp))
                SearchInput(
                    onSearch = RsScreenResultHandler(onEvent, 4) as (TextFieldValue) -> Unit,
                    value = state.keyword,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = RsScreenActionDispatcher(onEvent, 5) as () -> Unit,
                    hideKeyboard = state.lockKeyboard,
                    focusRequester = searchRequester
                )
                Spacer(Modifier.height(15.mdp))
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.list,
                    state = listState,
                    itemContent = CheckingRowScreenRouter(onEvent, 23) as @Composable (Int, PODInvoiceRow) -> Unit,
                    spacing = 10.mdp,
                    onReachEnd = RsScreenActionDispatcher(onEvent, 7) as () -> Unit
                )
            }
            // Shows the 0-based index of the top visible row, the number of rows loaded and the
            // server total, for example 0, 20 and 57 after two pages.
            RowCountView(
                modifier = Modifier.align(Alignment.BottomCenter),
                first = firstVisible,
                count = state.list.size,
                last = state.rowCount
            )
        }
    }

    // The sort sheet exists only while showSortList is true.
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = RsScreenActionDispatcher(onEvent, 6) as () -> Unit,
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = RsScreenResultHandler(onEvent, 10) as (SortItem) -> Unit
        )
    }

    // Called on every composition; DriverSheet itself draws nothing until an invoice is selected.
    DriverSheet(state, onEvent)
}

/**
 * One invoice card, with null fields shown as empty text. The shadow comes before the clip so it
 * is drawn outside the rounded shape, clickable comes after the clip so the ripple stays inside
 * it, and padding comes last so the whole card, inset included, takes taps.
 */
@Composable
fun PodInvoiceItem(model: PODInvoiceRow, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(8.mdp))
            .clip(RoundedCornerShape(8.mdp))
            .background(White)
            .clickable { onClick() }
            .padding(8.mdp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            DetailCard(
                title = "POD Invoice Number",
                value = model.pODInvoiceNumber.orEmpty(),
                modifier = Modifier.weight(1f),
                icon = R.drawable.hashtag
            )
            Spacer(Modifier.size(15.mdp))
            DetailCard(
                title = "Created On",
                value = model.createdOnDate.orEmpty(),
                modifier = Modifier.weight(1f),
                icon = R.drawable.vuesax_linear_calendar_2
            )
        }
        Spacer(Modifier.size(10.mdp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            DetailCard(
                title = "Customer",
                value = model.customerName.orEmpty(),
                modifier = Modifier.weight(1f),
                icon = R.drawable.user
            )
            Spacer(Modifier.size(15.mdp))
            DetailCard(
                title = "Driver",
                value = model.driverPersonalNumber.orEmpty(),
                modifier = Modifier.weight(1f),
                icon = R.drawable.user_square
            )
        }
    }
}

/**
 * The driver of the selected invoice. The driver code looks the driver up (Done or the search
 * icon); Confirm registers the invoice with RS under this driver.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DriverSheet(state: State, onEvent: (Event) -> Unit) {
    // skipPartiallyExpanded opens the sheet fully at once instead of half-expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope outlives a single composition, so Cancel can run the hide animation from it.
    val scope = rememberCoroutineScope()

    // The sheet is present exactly while State holds a selected invoice; a swipe or an outside tap
    // sends OnSelect(null) with no Throwable, which removes it.
    if (state.selected != null) {
        ModalBottomSheet(
            onDismissRequest = { `ReasonListScreen$lambda$14`(onEvent, null) },
            sheetState = sheetState,
            containerColor = Color.White,
            content = ScreenContentRouter(state, onEvent, scope, sheetState, 5) as @Composable ColumnScope.() -> Unit
        )
    }
}

/**
 * The driver sheet's form, for the selected invoice.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rsIntegrationScreen(
    state: State,
    onEvent: (Event) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // With no invoice selected the form draws nothing and returns Unit, as it does at its end.
    val invoice = state.selected ?: return Unit
    // Remembered so the same requester survives recomposition and the LaunchedEffect below can
    // focus this field.
    val focusRequester = remember { FocusRequester() }
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.mdp)
            .padding(bottom = 24.mdp)
    ) {
        MyText(
            invoice.pODInvoiceNumber.orEmpty(),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(10.mdp))
        TitleView(title = "Driver Code")
        Spacer(Modifier.height(5.mdp))
        // Done and the search icon get the same callback; the icon is disabled while
        // isFindingDriver is true.
        InputTextField(
            value = state.driverCode,
            onValueChange = RsScreenResultHandler(onEvent, 5) as (TextFieldValue) -> Unit,
            onDone = RsScreenActionDispatcher(onEvent, 8) as () -> Unit,
            leadingIcon = R.drawable.user_square,
            trailingIcon = R.drawable.search,
            onTrailingIconClick = RsScreenActionDispatcher(onEvent, 8) as () -> Unit,
            trailingIconEnabled = !state.isFindingDriver,
            hideKeyboard = state.lockKeyboard,
            focusRequester = focusRequester
        )
        // Asked once the field is laid out in the sheet's window
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        Spacer(Modifier.height(10.mdp))
        TitleView(title = "Driver Name")
        Spacer(Modifier.height(5.mdp))
        // Driver name, car number and phone are only bound to State; the phone field opens the
        // phone keyboard.
        InputTextField(
            value = state.driverName,
            onValueChange = RsScreenResultHandler(onEvent, 6) as (TextFieldValue) -> Unit,
            leadingIcon = R.drawable.user,
        )
        Spacer(Modifier.height(10.mdp))
        TitleView(title = "Car Number")
        Spacer(Modifier.height(5.mdp))
        InputTextField(
            value = state.carNumber,
            onValueChange = RsScreenResultHandler(onEvent, 7) as (TextFieldValue) -> Unit,
            leadingIcon = R.drawable.truck_fast,
        )
        Spacer(Modifier.height(10.mdp))
        TitleView(title = "Phone")
        Spacer(Modifier.height(5.mdp))
        InputTextField(
            value = state.phone,
            onValueChange = RsScreenResultHandler(onEvent, 8) as (TextFieldValue) -> Unit,
            leadingIcon = R.drawable.notification,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
        Spacer(Modifier.height(15.mdp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // Cancel hides the sheet through scope and sheetState instead of clearing the
            // selection at once.
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 22) as () -> Unit,
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5)
            )
            Spacer(Modifier.size(10.mdp))
            // Confirm is enabled only when the driver code has non-blank text, so "  " is not
            // enough; it shows progress while isSaving is true.
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = PickingNavigationSupplier(onEvent, 7, state) as () -> Unit,
                text = "Confirm",
                loading = state.isSaving,
                enabled = state.driverCode.text.isNotBlank()
            )
        }
    }
    return Unit
}

// The screen's callbacks, by the names the compiled program gave them (RsScreenActionDispatcher
// and RsScreenResultHandler route to them too).

fun `ContactScreen$lambda$48`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

/**
 * Only the text is sent, so the cursor and selection of the TextFieldValue are dropped.
 */
fun `ContactScreen$lambda$46`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

/**
 * Opens the sort sheet.
 */
fun `AddPaymentMethodScreen$lambda$25`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

/**
 * Closes the sort sheet.
 */
fun `AddDriverScreen$lambda$6`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

/**
 * Sends the sort chosen in the sheet.
 */
fun `PartnersScreen$lambda$17`(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.ChangeSort(sort))

/**
 * Sent when the list is scrolled to its end.
 */
fun `AddDriverDetailScreen$lambda$11`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

fun `OpenReasonList$lambda$23`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/**
 * Closing the error banner.
 */
fun `AddPaymentScreen$lambda$15`(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

/**
 * Closing the toast.
 */
fun `PartnersScreen$lambda$16`(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseToast)

// Closing the driver sheet, also once its hide animation has ended (or was cut short).
fun `ReasonListScreen$lambda$14`(onEvent: (Event) -> Unit, cause: Throwable?): Any = onEvent(Event.OnSelect(null))

/**
 * The sheet's fields send the whole TextFieldValue, so State keeps the cursor and selection as
 * well.
 */
fun `AddPaymentMethodScreen$lambda$23`(onEvent: (Event) -> Unit, value: TextFieldValue): Any =
    onEvent(Event.OnDriverCodeChange(value))

fun `AddDriverScreen$lambda$5`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnDriverNameChange(value))

fun `AddDriverDetailScreen$lambda$8`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnCarNumberChange(value))

fun `DriverInfoDetailScreen$lambda$11`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnPhoneChange(value))

/**
 * Asks for the driver that matches the code held in State.
 */
fun `DriverInfoListScreen$lambda$13`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnFindDriver)

/**
 * Sends OnConfirm with no data; the view model reads the invoice and the driver from its own
 * State.
 */
fun `CloseReasonList$lambda$26`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnConfirm)

// The driver sheet's Cancel: the selection is cleared once the sheet has slid away.
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThenConfirm(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { sheetState.hide() }.invokeOnCompletion(RsScreenResultHandler(onEvent, 9) as (Throwable?) -> Unit)

// One row of the list; a tap opens the invoice's driver sheet.
@Composable
fun podInvoiceItem(onEvent: (Event) -> Unit, index: Int, row: PODInvoiceRow): Any =
    PodInvoiceItem(row, PickingNavigationSupplier(onEvent, 8, row) as () -> Unit)

/**
 * A non-null selection makes DriverSheet appear for this row.
 */
fun onRsInvoiceClick(onEvent: (Event) -> Unit, row: PODInvoiceRow): Any = onEvent(Event.OnSelect(row))

// Confirm registers the selected invoice under the driver; the view model reads both from its state.
fun onRsStateChange(onEvent: (Event) -> Unit, state: State): Any = `CloseReasonList$lambda$26`(onEvent)

/**
 * Runs the action once and returns its Unit result as Any.
 */
fun runIntegrationAction(action: () -> Unit): Any = action()

// The callbacks of the screen that do nothing (ScreenFactory routes to these); Kotlin keeps the
// names apart from the other screens of this package.
@JvmName("noOp")
fun rsIntegrationNoOp(): Any = Unit

@JvmName("noOpAction")
fun rsIntegrationNoOpAction(): Any = Unit

@JvmName("noOpCallback")
fun rsIntegrationNoOpCallback(): Any = Unit

// The content's default onEvent, for previews: it does nothing
fun handleEvent(event: Event): Any = Unit
