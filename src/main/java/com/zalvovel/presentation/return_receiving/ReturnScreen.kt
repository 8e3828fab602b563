/*
 * Draws the return receiving list and its add-return sheet with Jetpack Compose. ReturnScreen
 * connects the view model: it passes state and setEvent to ReturnContent and turns the view
 * model's effects into navigation. ReturnContent and AddReturnSheet only read State and send
 * Events, most of them through numbered provider objects. The small top-level functions near the
 * end each send one event and return Unit. The add sheet, its date picker, its customer and owner
 * lists, the sort sheet and the delete dialog appear only while their State values ask for them.
 */
package com.zalvovel.presentation.return_receiving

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.return_receiving.models.CustomerRow
import com.zalvovel.data.return_receiving.models.OwnerInfoRow
import com.zalvovel.data.return_receiving.models.ReturnRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.DatePickerDialog
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.ListSheet
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyIcon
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
import com.zalvovel.presentation.counting.CountingStringPairLambda
import com.zalvovel.presentation.counting.ScreenEventDispatcher
import com.zalvovel.presentation.cycle_count.ScreenContentRouter
import com.zalvovel.presentation.putaway.ScreenCallbackRouter
import com.zalvovel.presentation.destinations.ReturnDetailScreenDestination
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract
import com.zalvovel.presentation.return_receiving.viewmodels.ReturnViewModel
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.Primary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun ReturnScreen(
    navigator: DestinationsNavigator,
    viewModel: ReturnViewModel = koinViewModel()
) {
    // state is read from the view model on each recomposition, and ReturnContent gets only the
    // state and the event sink.
    val state = viewModel.state
    val onEvent = viewModel::setEvent
    // The constant key starts the collector once, so recompositions don't restart it; it stops
    // when the screen leaves composition.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect {
            when (it) {
                // NavBack pops this screen; NavToDetail opens the detail destination with the row
                // it carries.
                ReturnReceivingContract.Effect.NavBack -> navigator.navigateUp()
                is ReturnReceivingContract.Effect.NavToDetail -> navigator.navigate(ReturnDetailScreenDestination(it.row))
            }
        }
    }
    ReturnContent(state, onEvent)
}

/**
 * Both parameters have defaults, so the content can be composed with no arguments.
 */
@Composable
fun ReturnContent(
    state: ReturnReceivingContract.State = ReturnReceivingContract.State(),
    onEvent: (ReturnReceivingContract.Event) -> Unit = ScreenEventDispatcher(21) as (ReturnReceivingContract.Event) -> Unit
) {
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the last visible item's index changes, not
    // on every scroll frame. The value is 0 while nothing is laid out.
    val lastVisibleIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
    }
    // Keyed on Unit, so FetchData is sent once when the content enters composition, not on each
    // recomposition; it is sent again only if the content leaves composition and returns.
    LaunchedEffect(Unit) {
        onEvent(ReturnReceivingContract.Event.FetchData)
    }
    // Error, toast and refresh all go through the scaffold, so this screen has no dialogs of its
    // own for messages.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = ReturnDetailActionProvider(onEvent, 21) as () -> Unit,
        toast = state.toast,
        onCloseToast = ReturnDetailActionProvider(onEvent, 22) as () -> Unit,
        onRefresh = ReturnDetailActionProvider(onEvent, 23) as () -> Unit
    ) {
        Box {
            Column(modifier = Modifier.fillMaxSize().padding(15.mdp)) {
                // The warehouse name shows beside the title, as empty text while no warehouse is
                // set.
                TopBar(
                    title = "Return Receiving",
                    onBack = ReturnDetailActionProvider(onEvent, 24) as () -> Unit,
                    extra = state.warehouse?.name ?: ""
                )
                Spacer(modifier = Modifier.height(10.mdp))
                // The search box shows progress only for SEARCHING, not for any other loading
                // state.
                SearchInput(
                    value = state.keyword,
                    onSearch = ScreenCallbackRouter(onEvent, 16) as (TextFieldValue) -> Unit,
                    isLoading = state.loadingState == Loading.SEARCHING,
                    onSortClick = ReturnDetailActionProvider(onEvent, 25) as () -> Unit,
                    hideKeyboard = state.lockKeyboard
                )
                Spacer(modifier = Modifier.height(15.mdp))
                // A tap opens the return's lines; the trash icon only asks before deleting it.
                MyLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = state.list,
                    itemContent = CheckingRowScreenRouter(onEvent, 20) as @Composable (Int, ReturnRow) -> Unit,
                    state = listState,
                    spacing = 10.mdp,
                    onReachEnd = ReturnDetailActionProvider(onEvent, 27) as () -> Unit
                )
            }
            // Gets the last visible index, the loaded count and the server total. Example: 9, 20
            // and 57 while the tenth row is at the bottom and 20 of 57 rows are loaded.
            RowCountView(Modifier.align(Alignment.BottomCenter), lastVisibleIndex, count = state.list.size, last = state.rowCount)
            // Placed after the Column inside the Box, so the button is drawn on top of the list at
            // the bottom end.
            Box(modifier = Modifier.align(Alignment.BottomEnd).padding(12.mdp)) {
                FloatingActionButton(
                    onClick = ReturnDetailActionProvider(onEvent, 14) as () -> Unit,
                    shape = CircleShape,
                    containerColor = Primary,
                    contentColor = Color.White
                ) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = "Add return")
                }
            }
        }
    }
    // The dialog stays up while selectedForDelete is set; a null return number shows as empty
    // text.
    state.selectedForDelete?.let {
        ConfirmDialog(
            onDismiss = ReturnDetailActionProvider(onEvent, 28) as () -> Unit,
            message = "Are you sure to remove [${it.receivingNumber.orEmpty()}]?",
            loading = state.isDeleting,
            onConfirm = ReturnDetailActionProvider(onEvent, 29) as () -> Unit
        )
    }
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = ReturnDetailActionProvider(onEvent, 26) as () -> Unit,
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = ScreenCallbackRouter(onEvent, 12) as (SortItem) -> Unit
        )
    }
    // Called on every composition; AddReturnSheet decides itself whether to show anything.
    AddReturnSheet(state, onEvent)
}

/**
 * Returns early while showAdd is false. The date picker and both list sheets are composed below
 * that return, so they also leave composition whenever the sheet is hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddReturnSheet(state: ReturnReceivingContract.State, onEvent: (ReturnReceivingContract.Event) -> Unit) {
    if (!state.showAdd) return
    // skipPartiallyExpanded opens the sheet fully, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope is tied to this composable, so the hide animation started by Cancel is cancelled
    // if the sheet leaves composition first.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = ReturnDetailActionProvider(onEvent, 15) as () -> Unit,
        sheetState = sheetState,
        containerColor = Color.White,
        content = ScreenContentRouter(state, onEvent, scope, sheetState, 4) as @Composable ColumnScope.() -> Unit
    )
    // An empty selectedDate is passed to the picker as null, not as empty text.
    if (state.showDatePicker) {
        DatePickerDialog(
            onDismiss = { onEvent(ReturnReceivingContract.Event.ShowDatePicker(false)) },
            selectedDate = state.selectedDate.ifEmpty { null },
            onSelect = CountingStringPairLambda(onEvent, 4) as (String, String) -> Unit
        )
    }
    // Unlike the add sheet, the two list sheets stay composed and are shown through isVisible.
    // Each one can search and asks for its next page at its end.
    ListSheet(
        isVisible = state.showCustomerList,
        title = "Customer List",
        onDismiss = ReturnDetailActionProvider(onEvent, 17) as () -> Unit,
        list = state.customerList,
        selectedItem = state.selectedCustomer,
        showSearch = true,
        onSelect = ScreenCallbackRouter(onEvent, 14) as (CustomerRow) -> Unit,
        onReachEnd = PodInvoiceActionProvider(onEvent, 0) as () -> Unit
    )
    ListSheet(
        isVisible = state.showOwnerList,
        title = "Owner List",
        onDismiss = ReturnDetailActionProvider(onEvent, 19) as () -> Unit,
        list = state.ownerList,
        selectedItem = state.selectedOwner,
        showSearch = true,
        onSelect = ScreenCallbackRouter(onEvent, 15) as (OwnerInfoRow) -> Unit,
        onReachEnd = PodInvoiceActionProvider(onEvent, 1) as () -> Unit
    )
}

/**
 * The add sheet's form: customer and owner are picked from lists, the rest is typed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun returnScreen(
    state: ReturnReceivingContract.State,
    onEvent: (ReturnReceivingContract.Event) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // verticalScroll keeps every field and both buttons reachable when the sheet is shorter than
    // the form.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.mdp)
            .padding(bottom = 24.mdp)
    ) {
        MyText("Add Return", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        Spacer(modifier = Modifier.height(12.mdp))
        TitleView(title = "Customer")
        Spacer(modifier = Modifier.height(5.mdp))
        // Read-only: a tap opens the customer list.
        InputTextField(
            TextFieldValue(state.selectedCustomer?.string() ?: ""),
            onValueChange = ScreenEventDispatcher(20) as (TextFieldValue) -> Unit,
            onClick = ReturnDetailActionProvider(onEvent, 16) as () -> Unit,
            leadingIcon = R.drawable.profile_2user,
            placeholder = "Select the customer",
            readOnly = true
        )
        Spacer(modifier = Modifier.height(10.mdp))
        TitleView(title = "Owner")
        Spacer(modifier = Modifier.height(5.mdp))
        // Read-only like the customer field: typing is ignored, and a tap opens the owner list.
        InputTextField(
            TextFieldValue(state.selectedOwner?.string() ?: ""),
            onValueChange = {},
            onClick = ReturnDetailActionProvider(onEvent, 18) as () -> Unit,
            leadingIcon = R.drawable.user_square,
            placeholder = "Select the owner",
            readOnly = true
        )
        Spacer(modifier = Modifier.height(10.mdp))
        TitleView(title = "Reference Number", bold = false)
        Spacer(modifier = Modifier.height(5.mdp))
        InputTextField(
            state.reference,
            onValueChange = ScreenCallbackRouter(onEvent, 17) as (TextFieldValue) -> Unit,
            leadingIcon = R.drawable.hashtag,
            placeholder = "Reference Number",
            allowNonDigits = true
        )
        Spacer(modifier = Modifier.height(10.mdp))
        TitleView(title = "Invoice Number", bold = false)
        Spacer(modifier = Modifier.height(5.mdp))
        InputTextField(
            state.invoice,
            onValueChange = { onEvent(ReturnReceivingContract.Event.ChangeInvoice(it)) },
            leadingIcon = R.drawable.receipt_2,
            placeholder = "Invoice Number",
            allowNonDigits = true
        )
        Spacer(modifier = Modifier.height(10.mdp))
        TitleView(title = "Return Date", bold = false)
        Spacer(modifier = Modifier.height(5.mdp))
        // Read-only: typing is ignored. A tap sends ShowDatePicker(true), and the picker's dismiss
        // sends ShowDatePicker(false).
        InputTextField(
            TextFieldValue(state.showDate),
            onValueChange = {},
            onClick = { onEvent(ReturnReceivingContract.Event.ShowDatePicker(true)) },
            leadingIcon = R.drawable.calendar_add,
            placeholder = "Return Date",
            readOnly = true
        )
        Spacer(modifier = Modifier.height(15.mdp))
        // weight(1f) on both buttons splits the row equally between Cancel and Save.
        Row(modifier = Modifier.fillMaxWidth()) {
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 19) as () -> Unit,
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5)
            )
            Spacer(modifier = Modifier.width(10.mdp))
            // The customer and the owner are required; the rest may stay empty.
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = ReturnDetailActionProvider(onEvent, 20) as () -> Unit,
                text = "Save",
                loading = state.isSaving,
                enabled = state.selectedCustomer != null && state.selectedOwner != null
            )
        }
    }
    return Unit
}

/**
 * One return of the list: a tap opens its lines, the trash icon asks before deleting it.
 */
@Composable
fun returnItem(onEvent: (ReturnReceivingContract.Event) -> Unit, index: Int, row: ReturnRow): Any {
    // isLoading is passed as false here, so rows in this list never swap the trash icon for a
    // spinner. The delete progress shows in the confirm dialog through state.isDeleting.
    ReturnItem(
        item = row,
        onClick = ReturnRowActionProvider(onEvent, row, 0) as () -> Unit,
        isLoading = false,
        onRemove = ReturnRowActionProvider(onEvent, row, 1) as () -> Unit
    )
    return Unit
}

// The add sheet's Cancel: the sheet hides first, then the state lets it go (also when the
// animation is cut short).
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThenConfirm(scope: CoroutineScope, sheetState: SheetState, onEvent: (ReturnReceivingContract.Event) -> Unit): Any =
    scope.launch { sheetState.hide() }.invokeOnCompletion(ScreenCallbackRouter(onEvent, 13) as (Throwable?) -> Unit)

/**
 * The cause is ignored, so the add sheet closes whether the job finished normally (null) or with
 * an exception.
 */
fun onError(onEvent: (ReturnReceivingContract.Event) -> Unit, cause: Throwable?): Any =
    onEvent(ReturnReceivingContract.Event.ShowAdd(false))

// The customer and owner lists ask for their next page at their end.
fun onReachEndCustomers(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.OnReachEndCustomers)

fun onReachEndOwners(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.OnReachEndOwners)

/**
 * One return: its number, customer, owner, reference and date, with the quantity returned.
 * isLoading shows progress in place of the trash icon while the return is being deleted.
 */
@Composable
fun ReturnItem(item: ReturnRow, onClick: () -> Unit, isLoading: Boolean, onRemove: () -> Unit) {
    // Missing fields show as empty text and a missing sum as 0. While isLoading is true the trash
    // icon is replaced by a spinner, so remove can't be tapped again during a delete.
    BaseListItem(
        onClick = onClick,
        model1 = BaseListItemModel("Return Number", item.receivingNumber.orEmpty(), R.drawable.delivery_return),
        model2 = BaseListItemModel("Customer", item.partnerName.orEmpty(), R.drawable.profile_2user),
        model3 = BaseListItemModel("Owner", item.ownerName.orEmpty(), R.drawable.user_square),
        model4 = BaseListItemModel("Reference", item.referenceNumber.orEmpty(), R.drawable.hashtag),
        model5 = BaseListItemModel("Date", item.returnDate.orEmpty(), R.drawable.vuesax_linear_calendar_2),
        quantity = item.sumQuantity?.removeZeroDecimal() ?: "0",
        quantityTitle = "Quantity",
        trailingContent = {
            if (isLoading) CircularProgressIndicator(modifier = Modifier.size(24.mdp), color = Primary)
            else MyIcon(icon = R.drawable.trash, tint = Color.White, onClick = onRemove)
        }
    )
}

// The actions of ReturnDetailActionProvider (kinds 14 onward) and ReturnRowActionProvider: each
// sends its event and returns Unit to Java.
fun showAddSheet(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.ShowAdd(true))

/**
 * Sends the same ShowAdd(false) as onError.
 */
fun hideAddSheet(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.ShowAdd(false))

fun showCustomerList(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.ShowCustomerList(true))

fun hideCustomerList(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.ShowCustomerList(false))

fun showOwnerList(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.ShowOwnerList(true))

fun hideOwnerList(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.ShowOwnerList(false))

/**
 * Sends OnAdd. The Save button that triggers it is enabled only once both a customer and an owner
 * are chosen.
 */
fun confirmCreate(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.OnAdd)

fun closeError(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.CloseError)

fun closeToast(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.CloseToast)

fun onRefresh(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.OnRefresh)

fun onNavBack(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.OnNavBack)

fun showSortList(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.ShowSortList(true))

fun hideSortList(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.ShowSortList(false))

fun onReachEnd(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.OnReachEnd)

/**
 * A null row to delete closes the confirm dialog.
 */
fun clearSelectedForDelete(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.OnSelectForDelete(null))

fun confirmDelete(onEvent: (ReturnReceivingContract.Event) -> Unit): Any = onEvent(ReturnReceivingContract.Event.OnConfirmDelete)

fun openReturn(onEvent: (ReturnReceivingContract.Event) -> Unit, row: ReturnRow): Any = onEvent(ReturnReceivingContract.Event.OnOpen(row))

/**
 * The trash icon only marks the row, so a delete always passes through the confirm dialog before
 * confirmDelete sends it.
 */
fun selectReturn(onEvent: (ReturnReceivingContract.Event) -> Unit, row: ReturnRow): Any = onEvent(ReturnReceivingContract.Event.OnSelectForDelete(row))

/**
 * Only the text goes out, so the cursor and selection of the search field aren't kept, unlike
 * changeReference, which sends the whole TextFieldValue.
 */
fun changeSearch(onEvent: (ReturnReceivingContract.Event) -> Unit, value: TextFieldValue): Any = onEvent(ReturnReceivingContract.Event.OnSearch(value.text))

fun changeReference(onEvent: (ReturnReceivingContract.Event) -> Unit, value: TextFieldValue): Any = onEvent(ReturnReceivingContract.Event.ChangeReference(value))

fun changeSort(onEvent: (ReturnReceivingContract.Event) -> Unit, sort: SortItem): Any = onEvent(ReturnReceivingContract.Event.OnSortChange(sort))

fun selectCustomer(onEvent: (ReturnReceivingContract.Event) -> Unit, customer: CustomerRow): Any = onEvent(ReturnReceivingContract.Event.OnSelectCustomer(customer))

fun selectOwner(onEvent: (ReturnReceivingContract.Event) -> Unit, owner: OwnerInfoRow): Any = onEvent(ReturnReceivingContract.Event.OnSelectOwner(owner))

/**
 * The stored date and its display text travel in one event, so both are set together.
 */
fun onDatePicked(onEvent: (ReturnReceivingContract.Event) -> Unit, date: String, showDate: String): Any =
    onEvent(ReturnReceivingContract.Event.OnSelectDate(date, showDate))

// The save button of a sheet: it waits while the save is running.
@Composable
fun actionButtonContent(loading: Boolean, onClick: () -> Unit): Any {
    MyButton(onClick = onClick, text = "Save", loading = loading)
    return Unit
}

// The content's default handlers, for previews and read-only fields: they do nothing
fun handleEvent(event: ReturnReceivingContract.Event): Any = Unit

fun onSearchChange(value: TextFieldValue): Any = Unit

fun onInvoiceChange(value: TextFieldValue): Any = Unit

fun onCustomerChange(value: TextFieldValue): Any = Unit
