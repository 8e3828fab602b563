/*
 * Shows one line of a manual putaway receipt with its recorded puts and lets the user add puts,
 * remove them, mark the line done and finish the receipt. ManualPutawayDetailScreen gets a view
 * model from Koin with the row as its parameter and turns the view model's effects into
 * navigation. It then hands state and setEvent to ManualPutawayDetailContent, which holds no view
 * model and can run on default arguments. All drawing reads the single State, and every user
 * action becomes an Event sent through onEvent. The flags showSheet, showSortList,
 * showRemoveDialog, showConfirmDialog and showFinishDialog each decide whether their overlay is
 * composed, and the small top-level functions below send those Events.
 */
package com.zalvovel.presentation.manual_putaway

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.manual_putaway.models.ManualPutawayDetailRow
import com.zalvovel.data.manual_putaway.models.ManualPutawayRow
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.DetailCard
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.ScreenFactory
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TitleView
import com.zalvovel.presentation.common.composables.ToastAndDetailLambda
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.destinations.PutawayScreenDestination
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract.Effect
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract.Event
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract.State
import com.zalvovel.presentation.manual_putaway.viewmodels.ManualPutawayDetailViewModel
import com.zalvovel.presentation.putaway.PutawayEventHandler
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.Green
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.PrimaryContainer
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model gets the putaway row as its Koin parameter.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ManualPutawayDetailScreen(
    navigator: DestinationsNavigator,
    putaway: ManualPutawayRow,
    viewModel: ManualPutawayDetailViewModel = koinViewModel(parameters = { parametersOf(putaway) })
) {
    // A constant key starts this collector once, when the screen enters composition, and keeps it
    // running across recompositions.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.NavBack -> navigator.navigateUp()
                // The finished receipt leaves the list, which opens fresh in place of this flow.
                Effect.NavToPutawayList ->
                    navigator.navigate(PutawayScreenDestination, builder = PutawayEventHandler(0) as NavOptionsBuilder.() -> Unit)
            }
        }
    }
    // Passes the method reference setEvent, so the content never holds the view model itself.
    ManualPutawayDetailContent(viewModel.state, viewModel::setEvent)
}

/**
 * Default arguments let it run without a view model: an empty State and an onEvent that ignores
 * everything.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManualPutawayDetailContent(state: State = State(), onEvent: (Event) -> Unit = { handleEvent(it) }) {
    // Requests the data each time this content enters composition, not on each recomposition.
    LaunchedEffect(Unit) { onEvent(Event.FetchData) }

    // Dismissing the error or the toast and pulling to refresh all map to Events; MyScaffold takes
    // its loading display from state.loadingState.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = { onDismissError(onEvent) },
        toast = state.toast,
        onCloseToast = { onDismissSuccess(onEvent) },
        onRefresh = { onRefresh(onEvent) }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Weight 1 gives the first section all the height the second one does not take, so the
            // second section stays at the bottom.
            Column(modifier = Modifier.weight(1f)) {
                ManualPutawayDetailPairReducer(0, onEvent, state).invoke(currentComposer, 0)
            }
            ManualPutawayDetailPairReducer(1, onEvent, state).invoke(currentComposer, 0)
        }
    }

    // The sheet state, scope and focus requesters are remembered inside this branch, so they are
    // created fresh each time the sheet opens and dropped when it closes.
    if (state.showSheet) {
        // Skipping the half-open stop makes the sheet open straight to fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        // Shared with the sheet content, so Done on one field can move focus to the next.
        val locationFocus = remember { FocusRequester() }
        val quantityFocus = remember { FocusRequester() }
        ModalBottomSheet(
            onDismissRequest = { onCancelClick(onEvent) },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            // this is the sheet's ColumnScope, passed on as a plain argument.
            manualPutawaySheetContent(state, onEvent, locationFocus, quantityFocus, scope, sheetState, this)
        }
    }

    if (state.showSortList) {
        // Dismissing sends OnDismissSortList; the highlighted choice is state.sort.
        SortBottomSheet(
            onDismiss = { onEvent(Event.OnDismissSortList) },
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = ManualPutawayScreenRouter(onEvent, 4) as (SortItem) -> Unit
        )
    }

    if (state.showRemoveDialog) {
        // isRemoving keeps the dialog showing a loading state while the removal runs.
        ConfirmDialog(
            onDismiss = { onDismissDialog(onEvent) },
            loading = state.isRemoving,
            onConfirm = ManualPutawayDetailStateSupplier(0, onEvent, state) as () -> Unit
        )
    }

    // Confirming uses the one-argument onConfirmClick, which sends OnDone; the two-argument
    // overload that takes State sends OnRemove for the selected put instead.
    if (state.showConfirmDialog) {
        ConfirmDialog(
            onDismiss = { onEvent(Event.OnHideConfirmDialog) },
            title = "Done",
            message = "Is this line done? It leaves the lines to put away.",
            color = Primary,
            loading = state.isCompleting,
            onConfirm = { onConfirmClick(onEvent) }
        )
    }

    // Shares isCompleting with the done dialog and the Finish button, so all three show loading
    // from the same flag.
    if (state.showFinishDialog) {
        ConfirmDialog(
            onDismiss = { onEvent(Event.OnHideFinishDialog) },
            title = "Finish",
            message = "Finish the putaway of this receipt?",
            color = Primary,
            loading = state.isCompleting,
            onConfirm = { onEvent(Event.OnFinish) }
        )
    }
}

/** The bar, the line being put away, the search and its puts; a put can be selected or removed. */
@Composable
fun detailContent(state: State, onEvent: (Event) -> Unit): Any {
    // 15.mdp and the 10.mdp spacers use the project's mdp size extension rather than dp.
    Column(modifier = Modifier.padding(15.mdp)) {
        TopBar(
            title = "Manual Putaway",
            onBack = { onBackClick(onEvent) },
            subtitle = state.warehouse?.name ?: ""
        )
        Spacer(Modifier.height(10.mdp))
        // The line card appears with an animation once state.putaway is non-null.
        AnimatedVisibility(
            visible = state.putaway != null,
            content = ToastAndDetailLambda(5, state, onEvent, false) as @Composable AnimatedVisibilityScope.() -> Unit
        )
        Spacer(Modifier.height(10.mdp))
        // Each submitted search sends OnSearch with only the text of the field value; the spinner
        // shows only while loadingState is SEARCHING, and no scanner button is offered.
        SearchInput(
            onSearch = { onEvent(Event.OnSearch(it.text)) },
            value = state.keyword,
            isLoading = state.loadingState == Loading.SEARCHING,
            onSortClick = { onEvent(Event.OnShowSortList) },
            hideKeyboard = state.lockKeyboard,
            showScanner = false
        )
        Spacer(Modifier.height(10.mdp))
        // Reaching the end sends OnReachEnd, so the view model can load the next page.
        MyLazyColumn(
            modifier = Modifier.fillMaxSize(),
            items = state.list,
            itemContent = { index, item -> manualPutawayDetailItem(state, onEvent, index, item) },
            spacing = 8.mdp,
            onReachEnd = { onEvent(Event.OnReachEnd) }
        )
    }
    return Unit
}

/** The line being put away, once it has loaded. */
@Composable
fun manualPutawayDetailContent(state: State, onEvent: (Event) -> Unit, scope: AnimatedVisibilityScope): Any {
    // Nothing is drawn while putaway is null; quantity and put quantity pass through
    // removeZeroDecimal, and a Done label trails the card only when the line is done.
    state.putaway?.let { line ->
        BaseListItem(
            onClick = ScreenFactory(8) as () -> Unit,
            model1 = BaseListItemModel("Product Name", line.productName ?: "", R.drawable.box),
            model2 = BaseListItemModel("Product Code", line.productCode ?: "", R.drawable.hashtag),
            model3 = BaseListItemModel("Barcode", line.barcode ?: "", R.drawable.barcode),
            quantity = line.quantity.removeZeroDecimal(),
            quantityTitle = "Quantity",
            secondQuantity = line.putQuantity.removeZeroDecimal(),
            secondQuantityTitle = "Put",
            trailingContent = if (line.isDone) ({ MyText(text = "Done", color = Green) }) else null
        )
    }
    return Unit
}

@Composable
fun manualPutawayDetailItem(state: State, onEvent: (Event) -> Unit, index: Int, item: ManualPutawayDetailRow): Any {
    // Shows a 1-based number, so index 0 is drawn as 1; a row counts as selected when it equals
    // state.selectedItem under ==.
    ManualPutawayDetailItem(index + 1, item, item == state.selectedItem, onEvent)
    return Unit
}

/** One put: tapping selects it (again: deselects), and a selected put can be removed. */
@Composable
fun ManualPutawayDetailItem(index: Int, item: ManualPutawayDetailRow, selected: Boolean, onEvent: (Event) -> Unit) {
    // Modifier order matters here: clip comes before background so the fill follows the rounded
    // corners, and clickable comes before padding so the whole card, padding included, reacts to
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.mdp))
            .background(if (selected) PrimaryContainer else Color.White)
            .border(1.mdp, if (selected) Primary else Gray3, RoundedCornerShape(6.mdp))
            .clickable { onEvent(Event.OnSelectItem(if (selected) null else item)) }
            .padding(10.mdp),
        horizontalArrangement = Arrangement.spacedBy(10.mdp)
    ) {
        MyText(text = index.toString(), color = Primary)
        DetailCard("Location", item.locationCode ?: "", Modifier.weight(1f), icon = R.drawable.location)
        DetailCard("Quantity", item.quantity.removeZeroDecimal(), Modifier.weight(1f), icon = R.drawable.box)
        // Joins whichever of date and time are present with a space; with only one it shows that
        // one, and with neither the text is empty.
        DetailCard("Date", listOfNotNull(item.date, item.time).joinToString(" "), Modifier.weight(1f), icon = R.drawable.clock)
        // Remove appears only on the selected put; it sends OnRemoveRequest for the item, not
        // OnRemove itself.
        if (selected) {
            MyText(
                text = "Remove",
                color = Color.Red,
                modifier = Modifier.clickable { onEvent(Event.OnRemoveRequest(item)) }
            )
        }
    }
}

/** Scan opens the put sheet; Done marks the line, Finish closes the receipt. */
@Suppress("UNCHECKED_CAST")
@Composable
fun detailBottomBar(state: State, onEvent: (Event) -> Unit): Any {
    // Three buttons of equal weight share the width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.mdp, vertical = 10.mdp),
        horizontalArrangement = Arrangement.spacedBy(10.mdp)
    ) {
        MyButton(modifier = Modifier.weight(1f), onClick = { onScanClick(onEvent) }, text = "Scan")
        // Done stays enabled while putaway is null, because null != true; it is disabled only once
        // the line is marked done.
        MyButton(
            modifier = Modifier.weight(1f),
            onClick = { onEvent(Event.OnShowConfirmDialog) },
            text = "Done",
            enabled = state.putaway?.isDone != true
        )
        // Shows loading while isCompleting, like the done and finish dialogs.
        MyButton(
            modifier = Modifier.weight(1f),
            onClick = ManualPutawayDetailStateSupplier(1, onEvent, state) as () -> Unit,
            text = "Finish",
            loading = state.isCompleting
        )
    }
    return Unit
}

/**
 * The put sheet: the product's barcode, then the location, then the quantity; each Done moves on
 * and the last one saves.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun manualPutawaySheetContent(
    state: State,
    onEvent: (Event) -> Unit,
    locationFocus: FocusRequester,
    quantityFocus: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    column: ColumnScope
): Any {
    // IME insets padding lifts the fields above the on-screen keyboard; the extra bottom padding
    // is applied after it.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.mdp)
            .windowInsetsPadding(WindowInsets.ime)
            .padding(bottom = 24.mdp)
    ) {
        MyText(text = "Scan Putaway", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        TitleView(title = "Barcode")
        // The barcode field takes focus when the sheet opens; its Done moves focus to the location
        // field.
        InputTextField(
            value = state.barcode,
            onValueChange = ManualPutawayScreenRouter(onEvent, 1) as (TextFieldValue) -> Unit,
            onDone = { updateState(locationFocus) },
            leadingIcon = R.drawable.barcode,
            allowNonDigits = true,
            hideKeyboard = state.lockKeyboard,
            showScanner = true,
            onClearClick = { onClearBarcode(onEvent) },
            autoFocus = true
        )
        TitleView(title = "Location")
        // Done here moves focus on to the quantity field.
        InputTextField(
            value = state.location,
            onValueChange = ManualPutawayScreenRouter(onEvent, 2) as (TextFieldValue) -> Unit,
            onDone = { updateState(quantityFocus) },
            leadingIcon = R.drawable.location,
            allowNonDigits = true,
            hideKeyboard = state.lockKeyboard,
            showScanner = true,
            onClearClick = { onClearLocation(onEvent) },
            focusRequester = locationFocus
        )
        TitleView(title = "Quantity")
        // A decimal keyboard allows fractional quantities; Done saves directly, the same as the
        // Save button.
        InputTextField(
            value = state.quantity,
            onValueChange = ManualPutawayScreenRouter(onEvent, 3) as (TextFieldValue) -> Unit,
            onDone = { onSaveClick(onEvent) },
            leadingIcon = R.drawable.vuesax_linear_box,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            allowNonDigits = true,
            onClearClick = { onClearQuantity(onEvent) },
            focusRequester = quantityFocus
        )
        Spacer(Modifier.size(15.mdp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.mdp)) {
            MyButton(
                modifier = Modifier.weight(1f),
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 5) as () -> Unit
            )
            // Shows loading while isSaving.
            MyButton(
                modifier = Modifier.weight(1f),
                text = "Save",
                loading = state.isSaving,
                onClick = { onSaveClick(onEvent) }
            )
        }
    }
    return Unit
}

/** Hides the sheet with its animation, then closes it in the state (also if the hide is cut short). */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThenConfirm(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { sheetState.hide() }.invokeOnCompletion(ManualPutawayScreenRouter(onEvent, 0) as (Throwable?) -> Unit)

/**
 * Ignores cause, so OnToggleSheet(false) is sent whether or not the completion carried an error.
 */
fun onScanError(onEvent: (Event) -> Unit, cause: Throwable?): Any = onEvent(Event.OnToggleSheet(false))

/** Moves the focus to the next field. */
fun updateState(focusRequester: FocusRequester): Any = focusRequester.requestFocus()

/** The remove dialog's confirmation, for the selected put. */
fun onConfirmClick(onEvent: (Event) -> Unit, state: State): Any =
    state.selectedItem?.let { onEvent(Event.OnRemove(it)) } ?: Unit

/** Asks before finishing, unless a done or finish is already on its way. */
fun onFinishClick(onEvent: (Event) -> Unit, state: State): Any =
    if (state.isCompleting) Unit else onEvent(Event.OnShowFinishDialog)

/** The done dialog's confirmation. */
fun onConfirmClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDone)

fun onBackClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

fun onDismissError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun onDismissSuccess(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseToast)

fun onDismissDialog(onEvent: (Event) -> Unit): Any = onEvent(Event.OnHideRemoveDialog)

fun onCancelClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnResetInputs)

/**
 * OnToggleSheet(true) is what the Scan button sends to open the put sheet.
 */
fun onScanClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnToggleSheet(true))

/**
 * Called from both the quantity field's Done and the Save button.
 */
fun onSaveClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSave)

fun onClearBarcode(onEvent: (Event) -> Unit): Any = onEvent(Event.OnClearBarcode)

fun onClearLocation(onEvent: (Event) -> Unit): Any = onEvent(Event.OnClearLocation)

fun onClearQuantity(onEvent: (Event) -> Unit): Any = onEvent(Event.OnClearQuantity)

/**
 * Passes the full TextFieldValue, selection included, not only the text.
 */
fun onBarcodeChange(onEvent: (Event) -> Unit, barcode: TextFieldValue): Any = onEvent(Event.OnBarcodeChange(barcode))

fun onLocationChange(onEvent: (Event) -> Unit, location: TextFieldValue): Any = onEvent(Event.OnLocationChange(location))

fun onQuantityChange(onEvent: (Event) -> Unit, quantity: TextFieldValue): Any = onEvent(Event.OnQuantityChange(quantity))

fun onSortSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

/** The default event handler, for previews: does nothing. */
fun handleEvent(event: Event): Any = Unit

/** Does nothing: for cards that only show. */
fun noOp(): Any = Unit

/**
 * Like noOp: takes nothing, does nothing and returns Unit.
 */
fun noOpAction(): Any = Unit

fun noOpCallback(): Any = Unit

fun noOpHandler(): Any = Unit
