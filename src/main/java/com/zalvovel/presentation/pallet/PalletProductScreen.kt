/*
 * Shows one pallet under confirmation and lets the user scan products onto it, search and sort the
 * products already on it, and confirm the pallet by scanning its barcode in a bottom sheet.
 * PalletProductScreen owns the product field's FocusRequester and shares it with the content, so a
 * FocusProduct effect from the view model moves focus into that field. The content draws State and
 * sends Events: the product field sends OnManifestBox on Done, and the Confirm Pallet button only
 * opens the sheet. hideSheetThenConfirm sends OnConfirm only after the sheet's hide job ends. The
 * file-wide opt-in covers the experimental Material 3 sheet APIs.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.zalvovel.presentation.pallet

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.pallet.model.PalletConfirmRow
import com.zalvovel.data.pallet.model.PalletManifestProductRow
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TitleView
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.cycle_count.ScreenContentRouter
import com.zalvovel.presentation.pallet.contracts.PalletProductContract.Effect
import com.zalvovel.presentation.pallet.contracts.PalletProductContract.Event
import com.zalvovel.presentation.pallet.contracts.PalletProductContract.State
import com.zalvovel.presentation.pallet.viewmodels.PalletProductViewModel
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.Primary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Koin evaluates parametersOf(pallet) only when it creates the view model; an existing view model
 * is returned without reading the pallet again.
 */
@Composable
fun PalletProductScreen(
    navigator: DestinationsNavigator,
    pallet: PalletConfirmRow,
    viewModel: PalletProductViewModel = koinViewModel { parametersOf(pallet) }
) {
    val state = viewModel.state
    // Created here, not in the content, so the effect collector below and the product field share
    // one requester.
    val productRequester = remember { FocusRequester() }

    // One collector runs for as long as the screen is composed. FocusProduct requests focus on the
    // product field through the shared requester, and NavBack pops one destination.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.NavBack -> navigator.navigateUp()
                Effect.FocusProduct -> productRequester.requestFocus()
            }
        }
    }

    PalletProductContent(state, viewModel::setEvent, productRequester)
}

/**
 * When no requester is passed, the content remembers its own, and FocusProduct effects collected
 * by the screen cannot reach that one.
 */
@Composable
fun PalletProductContent(
    state: State = State(),
    onEvent: (Event) -> Unit = {},
    productRequester: FocusRequester = remember { FocusRequester() }
) {
    // Keyed on Unit, so FetchData goes out each time the content enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        onEvent(Event.FetchData)
    }

    // Besides loading and errors, the scaffold also shows state.toast.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = PalletScreenAction(onEvent, 3) as () -> Unit,
        toast = state.toast,
        onCloseToast = PalletScreenAction(onEvent, 4) as () -> Unit,
        onRefresh = PalletScreenAction(onEvent, 1) as () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.mdp)
        ) {
            // The subtitle is the pallet's barcode, or empty while State has no pallet.
            TopBar(title = "Pallet Products", onBack = PalletScreenAction(onEvent, 0) as () -> Unit, subtitle = state.pallet?.palletBarcode ?: "")
            Spacer(Modifier.height(10.mdp))
            // Draws nothing when state.pallet is null.
            palletProductContent(state, onEvent, 0)
            Spacer(Modifier.height(10.mdp))
            // Each scanned product is one more box of it on this pallet.
            TitleView(title = "Product", bold = false)
            // The Done action sends OnManifestBox. The field is disabled while isSavingBox is
            // true, so no new barcode can be typed while a box is being saved.
            InputTextField(
                state.productBarcode,
                onValueChange = { onProductChange(onEvent, it) },
                onDone = { onEvent(Event.OnManifestBox) },
                leadingIcon = R.drawable.barcode,
                allowNonDigits = true,
                hideKeyboard = state.lockKeyboard,
                showScanner = true,
                focusRequester = productRequester,
                enabled = !state.isSavingBox
            )
            Spacer(Modifier.height(10.mdp))
            // Only the text reaches OnSearch. The spinner shows only while loadingState is
            // SEARCHING.
            SearchInput(
                onSearch = { onSearchChange(onEvent, it) },
                value = state.keyword,
                isLoading = state.loadingState == Loading.SEARCHING,
                onSortClick = PalletScreenAction(onEvent, 5) as () -> Unit,
                hideKeyboard = state.lockKeyboard
            )
            Spacer(Modifier.height(10.mdp))
            // weight(1f) gives the list whatever height the column has left, so the Confirm Pallet
            // button below stays on screen however many rows load. The list state is remembered at
            // this call site.
            MyLazyColumn(
                modifier = Modifier.weight(1f),
                items = state.list,
                itemContent = PalletRowComposable(1) as @Composable (Int, PalletManifestProductRow) -> Unit,
                state = rememberLazyListState(),
                spacing = 10.mdp,
                onReachEnd = PalletScreenAction(onEvent, 2) as () -> Unit
            )
            Spacer(Modifier.height(10.mdp))
            // Sends OnShowConfirmSheet(true) and shows the button as loading while isConfirming is
            // true.
            MyButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(Event.OnShowConfirmSheet(true)) },
                text = "Confirm Pallet",
                loading = state.isConfirming
            )
        }
    }

    // The sheet state and scope are remembered inside this branch, so they are dropped when
    // showConfirmSheet turns false and each opening starts fresh. skipPartiallyExpanded opens the
    // sheet fully. A swipe or outside tap sends OnShowConfirmSheet(false).
    if (state.showConfirmSheet) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        ModalBottomSheet(
            onDismissRequest = { onEvent(Event.OnShowConfirmSheet(false)) },
            sheetState = sheetState,
            containerColor = Color.White,
            content = ScreenContentRouter(state, onEvent, scope, sheetState, 2) as @Composable ColumnScope.() -> Unit
        )
    }

    // Shown only while showSortList is true. A selection sends OnSortChange with the chosen entry.
    if (state.showSortList) {
        SortBottomSheet(PalletScreenAction(onEvent, 6) as () -> Unit, state.sortList, state.sort) {
            onSortSelected(onEvent, it)
        }
    }
}

// The pallet's card; a tap shows or hides its customer, location, type and status.
@Composable
fun palletProductContent(state: State, onEvent: (Event) -> Unit, changed: Int): Any {
    // Remembered ahead of the null check, so the flag keeps its place whether or not a pallet is
    // loaded. It starts false, so only the title line shows at first.
    val expanded = remember { mutableStateOf(false) }
    val pallet = state.pallet ?: return Unit
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(8.mdp))
            .clip(RoundedCornerShape(8.mdp))
            .background(Color.White)
            .clickable { updatePalletState(expanded) }
            .padding(10.mdp)
    ) {
        // Pairs the barcode with state.total: a total of 12 shows "Products: 12" after the
        // barcode, and a null barcode leaves only the spaces before it.
        MyText("${pallet.palletBarcode ?: ""}    Products: ${state.total}", color = Primary, fontWeight = FontWeight.SemiBold)
        if (expanded.value) {
            MyText("Customer: ${pallet.customerName ?: ""}    Location: ${pallet.locationCode ?: "-"}")
            MyText("Type: ${pallet.palletTypeTitle ?: ""}    Status: ${pallet.palletStatusTitle ?: ""}", color = Gray5)
        }
    }
    return Unit
}

/**
 * Read-only product card. Null name, code or barcode show as empty, a null quantity shows Boxes 0,
 * and a null expiry shows "-".
 */
@Composable
fun PalletManifestProductItem(row: PalletManifestProductRow) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.mdp, RoundedCornerShape(8.mdp))
            .clip(RoundedCornerShape(8.mdp))
            .background(Color.White)
            .padding(12.mdp)
    ) {
        MyText(row.productName ?: "", color = Primary, fontWeight = FontWeight.SemiBold)
        MyText("Code: ${row.productCode ?: ""}    Barcode: ${row.barcode ?: ""}")
        MyText("Boxes: ${row.quantity?.removeZeroDecimal() ?: "0"}    Expire: ${row.expireDateStr ?: "-"}", color = Gray5)
    }
}

// The confirm sheet: the pallet's barcode is scanned to show it is the right one.
@Composable
fun palletProductScreen(
    state: State,
    onEvent: (Event) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // Drawn inside the ModalBottomSheet, with its own padding around the field and button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.mdp, vertical = 10.mdp)
    ) {
        MyText("Confirm Pallet", color = Primary)
        Spacer(Modifier.height(10.mdp))
        TitleView(title = "Pallet")
        // No onDone is passed, so this field sends only OnPalletChange, with the whole
        // TextFieldValue.
        InputTextField(
            state.palletBarcode,
            onValueChange = { onPalletChange(onEvent, it) },
            leadingIcon = R.drawable.pallet,
            allowNonDigits = true,
            hideKeyboard = state.lockKeyboard,
            showScanner = true
        )
        Spacer(Modifier.height(15.mdp))
        Box(Modifier.fillMaxWidth()) {
            // Enabled only while the pallet text is not blank, so both "" and "   " leave the
            // button disabled.
            MyButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 7) as () -> Unit,
                text = "Confirm",
                enabled = state.palletBarcode.text.isNotBlank()
            )
        }
        Spacer(Modifier.height(20.mdp))
    }
    return Unit
}

/**
 * invokeOnCompletion runs once the hide job ends, whether the animation finished or was cancelled,
 * so OnConfirm is sent in both cases. The handle it returns is the Any result.
 */
fun hideSheetThenConfirm(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { sheetState.hide() }.invokeOnCompletion { onConfirm(onEvent) }

/**
 * Each call flips the flag: the first tap makes it true and the second makes it false again.
 */
fun updatePalletState(expanded: MutableState<Boolean>): Any {
    expanded.value = !expanded.value
    return Unit
}

/**
 * Each helper sends one Event. onBackClick, onSortClick and onDismissSort below are aliases of
 * onNavBack, showSortList and hideSortList, so both names send the same event.
 */
fun onNavBack(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

fun onReachEnd(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

fun onCloseError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun onCloseToast(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseToast)

fun showSortList(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

fun hideSortList(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

fun onConfirm(onEvent: (Event) -> Unit): Any = onEvent(Event.OnConfirm)

/**
 * A Throwable whose message is null is reported as OnError with an empty string.
 */
fun onScanError(onEvent: (Event) -> Unit, error: Throwable): Any = onEvent(Event.OnError(error.message ?: ""))

/**
 * Unlike search, this sends the whole TextFieldValue, selection included, in the event.
 */
fun onPalletChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnPalletChange(value))

fun onProductChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnProductChange(value))

fun onSortSelected(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnSortChange(sort))

fun onSearchChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

fun onBackClick(onEvent: (Event) -> Unit): Any = onNavBack(onEvent)

fun onSortClick(onEvent: (Event) -> Unit): Any = showSortList(onEvent)

fun onDismissSort(onEvent: (Event) -> Unit): Any = hideSortList(onEvent)

// Defaults of the content's callbacks: they do nothing.
fun handleEvent(event: Event): Any = Unit

fun noOp(): Any = Unit

fun noOpAction(): Any = Unit

@Composable
fun recomposeScreen(
    navigator: DestinationsNavigator,
    pallet: PalletConfirmRow,
    viewModel: PalletProductViewModel,
    changed: Int,
    default: Int
): Any {
    PalletProductScreen(navigator, pallet, viewModel)
    return Unit
}

@Composable
fun recomposeContent(state: State, onEvent: (Event) -> Unit, changed: Int, default: Int): Any {
    // Drawing the content sends FetchData when it enters composition; changed and default do not
    // alter what is drawn.
    PalletProductContent(state, onEvent)
    return Unit
}

@Composable
fun palletProductRowRestart(index: Int, row: PalletManifestProductRow): Any {
    // Draws one product card; index plays no part.
    PalletManifestProductItem(row)
    return Unit
}
