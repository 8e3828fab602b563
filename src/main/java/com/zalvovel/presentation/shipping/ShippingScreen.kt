/*
 * Draws the dispatch screen for shippings: a paged list of shippings and, once one is chosen, a
 * tab with its loaded and handed-over pallets. ShippingScreen collects one-shot navigation effects
 * from ShippingViewModel and passes its State and setEvent to screenContent. screenContent lays
 * out the header, list and footer, then adds the confirm dialogs, the bottom sheet picked by
 * State.sheet, the sort and list sheets and the camera. Every user action leaves as an Event, and
 * what is open or selected lives in State, apart from a few remembered UI flags such as the search
 * toggle, the details toggle and the sheet's inner tab. Most callbacks are routing objects built
 * from onEvent, state or a row and a number, cast to the function type their parameter needs. Most
 * of the small top-level functions further down each turn one action into one Event.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.zalvovel.presentation.shipping

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.zalvovel.R
import com.zalvovel.data.checking.models.PalletStatusRow
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.shipping.models.CustomerPalletIsNotInShippingRow
import com.zalvovel.data.shipping.models.PalletInShippingRow
import com.zalvovel.data.shipping.models.PalletTypeRow
import com.zalvovel.data.shipping.models.ShippingCustomerRow
import com.zalvovel.data.shipping.models.ShippingPalletManifestRow
import com.zalvovel.data.shipping.models.ShippingRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.ListSheet
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyIcon
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.PickerScreenLambda
import com.zalvovel.presentation.common.composables.ScanSheet
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.ToastAndDetailLambda
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.destinations.ShippingDetailScreenDestination
import com.zalvovel.presentation.loading.ShippingItemPredicate
import com.zalvovel.presentation.pallet.PalletRowComposable
import com.zalvovel.presentation.rs.RsScreenResultHandler
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher
import com.zalvovel.presentation.shipping.contracts.ShippingContract.Effect
import com.zalvovel.presentation.shipping.contracts.ShippingContract.Event
import com.zalvovel.presentation.shipping.contracts.ShippingContract.ShippingTab
import com.zalvovel.presentation.shipping.contracts.ShippingContract.State
import com.zalvovel.presentation.shipping.viewmodels.ShippingViewModel
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.PrimaryDark
import com.zalvovel.ui.theme.Red
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Koin supplies the ViewModel with no parameters. In this file, navigation happens only here, in
 * answer to effects, and never straight from a click.
 */
@Composable
fun ShippingScreen(navigator: DestinationsNavigator, viewModel: ShippingViewModel = koinViewModel()) {
    // The constant key starts the collector once, when the screen enters composition, and keeps it
    // running while the screen stays.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.NavBack -> navigator.navigateUp()
                is Effect.NavToDetail -> navigator.navigate(ShippingDetailScreenDestination(effect.shipping))
            }
        }
    }

    // screenContent returns Unit as Any, and the result is not used.
    screenContent(viewModel.state, viewModel::setEvent)
}

/**
 * The dispatch screen: the shippings, or the chosen shipping's pallets, with the sheets that make a
 * shipping or hand pallets over and the dialogs that confirm a command.
 */
@Composable
fun screenContent(state: State, onEvent: (Event) -> Unit): Any {
    // Keyed on Unit, the first load is requested each time the screen enters composition,
    // including on coming back from a shipping's detail.
    LaunchedEffect(Unit) { onEvent(Event.FetchData) }

    // Error, toast and refresh all come from or go to the ViewModel; the scaffold only shows them
    // and reports their closing.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = ShippingScreenFactoryLambda(onEvent, 17) as () -> Unit,
        toast = state.toast,
        onCloseToast = ShippingScreenFactoryLambda(onEvent, 18) as () -> Unit,
        onRefresh = ShippingScreenFactoryLambda(onEvent, 12) as () -> Unit
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(15.mdp)) {
            headerContent(state, onEvent)
            Spacer(Modifier.height(10.mdp))
            // Weight 1 gives the list all the height the header and footer leave, so the footer
            // stays at the bottom however long the list is.
            Box(modifier = Modifier.weight(1f)) { listContent(state, onEvent) }
            footerContent(state, onEvent)
        }
    }

    // The confirm dialogs are drawn outside the scaffold's content. They appear whenever State
    // holds a pending command or a pallet or manifest to remove.
    dialogContent(state, onEvent)

    // Reading State.sheet once into a local lets the null check smart cast it. Its ordinal goes to
    // ShippingScreenFunction3, and the sheet bodies below are numbered 0 to 3 in the same way.
    val sheet = state.sheet
    if (sheet != null) {
        // The sheet state is created inside the if, so each sheet that appears after none was
        // shown starts from a new state. skipPartiallyExpanded makes it open fully, with no
        // half-height stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // This scope is given to the sheets' Cancel handlers together with the sheet state.
        val scope = rememberCoroutineScope()
        // A swipe down or a tap outside the sheet sends OnDismissSheet. The sheet goes away only
        // once State.sheet becomes null.
        ModalBottomSheet(
            onDismissRequest = { onEvent(Event.OnDismissSheet) },
            sheetState = sheetState,
            content = ShippingScreenFunction3(state, onEvent, scope, sheetState, sheet.ordinal) as @Composable ColumnScope.() -> Unit
        )
    }

    // The sort sheet shows only while showSortList is set, and a picked sort is handed to an
    // RsScreenResultHandler built with onEvent.
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = ShippingScreenFactoryLambda(onEvent, 25) as () -> Unit,
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = RsScreenResultHandler(onEvent, 18) as (SortItem) -> Unit
        )
    }

    // The three ListSheets are composed every time and shown by their own flags; only the customer
    // list passes showSearch = true. Each marks the current choice through selectedItem.
    ListSheet(
        isVisible = state.showCustomerList,
        title = "Customer",
        onDismiss = ShippingScreenFunction0(onEvent, 9) as () -> Unit,
        list = state.customers,
        selectedItem = state.selectedCustomer,
        showSearch = true,
        onSelect = ShippingScreenFunction1(onEvent, 0) as (ShippingCustomerRow) -> Unit
    )
    ListSheet(
        isVisible = state.showPalletTypeList,
        title = "Pallet Type",
        onDismiss = ShippingScreenFunction0(onEvent, 11) as () -> Unit,
        list = state.palletTypes,
        selectedItem = state.selectedPalletType,
        onSelect = RsScreenResultHandler(onEvent, 27) as (PalletTypeRow) -> Unit
    )
    ListSheet(
        isVisible = state.showPalletStatusList,
        title = "Pallet Status",
        onDismiss = ShippingScreenFunction0(onEvent, 13) as () -> Unit,
        list = state.palletStatuses,
        selectedItem = state.selectedPalletStatus,
        onSelect = RsScreenResultHandler(onEvent, 29) as (PalletStatusRow) -> Unit
    )

    // The camera fills the driver card field or the pallet barcode field, whichever opened it.
    ScanSheet(
        enabled = state.showScanner,
        onDismiss = ShippingScreenFunction0(onEvent, 7) as () -> Unit,
        onScan = { onEvent(Event.OnScanResult(it)) }
    )
    return Unit
}

/** The title, the tabs, and the search field (shippings) or the pallet barcode field (pallets). */
@Composable
fun headerContent(state: State, onEvent: (Event) -> Unit): Any {
    // remember takes the routing object as its calculation, so it runs once per entry into
    // composition and the same MutableState<Boolean> is kept across recompositions.
    val showSearch = remember(ShippingScreenNoArgLambda(0) as () -> MutableState<Boolean>)
    val shipping = state.selectedShipping
    // On the pallets tab the title is the chosen shipping's number, otherwise the word Shipping.
    // The search icon only flips the local showSearch flag, which is read only on the shippings
    // tab.
    TopBar(
        title = if (state.tab == ShippingTab.Pallet) shipping?.shippingNumber ?: "" else "Shipping",
        onBack = ShippingScreenFactoryLambda(onEvent, 11) as () -> Unit,
        subtitle = state.warehouse?.name ?: "",
        icon = R.drawable.search,
        action = { showSearch.value = !showSearch.value }
    )
    Spacer(Modifier.height(10.mdp))
    // A tinted strip holding one equal-width cell per ShippingTab entry.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.mdp))
            .background(Primary.copy(alpha = 0.2f))
    ) {
        // The tabs follow the enum's declared order, and each entry adds one cell.
        ShippingTab.entries.forEach { tab ->
            val selected = tab == state.tab
            // The pallets tab needs a shipping; one is chosen from the list.
            val enabled = tab == ShippingTab.Shipping || shipping != null
            // A tab can be clicked only when it is enabled and not already selected. Every tab
            // gets the same handler, built from state and not from the tab, so a click does not
            // say which tab was tapped; it can only come from a tab other than the current one.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.mdp))
                    .background(if (selected) Primary else Color.Transparent)
                    .clickable(enabled = enabled && !selected, onClick = ShippingScreenStateLambda(1, onEvent, state) as () -> Unit)
                    .padding(vertical = 10.mdp),
                contentAlignment = Alignment.Center
            ) {
                // The label is the enum constant's name as declared.
                MyText(text = tab.name, color = if (selected) Color.White else PrimaryDark, fontSize = 15.sp)
            }
        }
    }
    Spacer(Modifier.height(10.mdp))
    // The shippings tab shows the toggled search field. The pallets tab shows the customer row and
    // the barcode field only when a shipping is chosen, and nothing here when none is.
    if (state.tab == ShippingTab.Shipping) {
        AnimatedVisibility(visible = showSearch.value) {
            // Each change goes to the ViewModel through a ShippingScreenFunction1, so
            // State.search, not local state, holds the text. Done is handled by a
            // ShippingScreenStateLambda built from state, and progress shows only while the
            // loading state is SEARCHING.
            InputTextField(
                value = state.search,
                onValueChange = ShippingScreenFunction1(onEvent, 3) as (TextFieldValue) -> Unit,
                onDone = ShippingScreenStateLambda(0, onEvent, state) as () -> Unit,
                placeholder = "Search",
                leadingIcon = R.drawable.vuesax_linear_sort,
                onLeadingIconClick = ShippingScreenFactoryLambda(onEvent, 24) as () -> Unit,
                trailingIcon = R.drawable.search,
                onTrailingIconClick = ShippingScreenFactoryLambda(onEvent, 13) as () -> Unit,
                allowNonDigits = true,
                hideKeyboard = state.lockKeyboard,
                onClearClick = ShippingScreenFactoryLambda(onEvent, 14) as () -> Unit,
                showRefresh = state.loadingState == Loading.SEARCHING
            )
        }
    } else if (shipping != null) {
        // A second remembered flag, separate from showSearch, toggles the shipping's extra lines
        // under the customer name.
        val expanded = remember(ShippingScreenNoArgLambda(1) as () -> MutableState<Boolean>)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Row(
                modifier = Modifier.weight(1f).clickable { expanded.value = !expanded.value },
                verticalAlignment = Alignment.CenterVertically
            ) {
                MyText(text = shipping.customerName ?: "", color = PrimaryDark, fontWeight = FontWeight.SemiBold)
                largeIcon()
            }
            // The refresh icon and the Details link each get a ShippingScreenStateLambda built
            // from the current state, so they act on the shipping chosen at this composition.
            MyIcon(icon = R.drawable.refresh, onClick = ShippingScreenStateLambda(7, onEvent, state) as () -> Unit)
            Spacer(Modifier.size(8.mdp))
            MyText(
                text = "Details",
                color = Primary,
                modifier = Modifier.clickable(onClick = ShippingScreenStateLambda(2, onEvent, state) as () -> Unit).padding(8.mdp)
            )
        }
        // What is shown comes from a ShippingRowLambda bound to this shipping, and its visibility
        // follows the local expanded flag.
        AnimatedVisibility(
            visible = expanded.value,
            content = ShippingRowLambda(shipping, 1) as @Composable AnimatedVisibilityScope.() -> Unit
        )
        Spacer(Modifier.height(10.mdp))
        // Done on the keyboard (a scanner sends it after the barcode) loads the pallet; the icon opens the camera.
        val focusRequester = remember(ShippingScreenNoArgLambda(3) as () -> FocusRequester)
        // Focus is requested once, when the field enters composition, so scanned text goes into it
        // without a tap first.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
        // The barcode text lives in State.barcode, and the field shows progress while
        // State.isSaving is set.
        InputTextField(
            value = state.barcode,
            onValueChange = RsScreenResultHandler(onEvent, 25) as (TextFieldValue) -> Unit,
            onDone = ShippingScreenFunction0(onEvent, 4) as () -> Unit,
            placeholder = "Pallet Barcode",
            trailingIcon = R.drawable.barcode,
            onTrailingIconClick = ShippingScreenFactoryLambda(onEvent, 15) as () -> Unit,
            allowNonDigits = true,
            hideKeyboard = state.lockKeyboard,
            onClearClick = ShippingScreenFunction0(onEvent, 5) as () -> Unit,
            focusRequester = focusRequester,
            showRefresh = state.isSaving
        )
    }
    return Unit
}

/** The shippings, or the chosen shipping's loaded and handed-over pallets. */
@Composable
fun listContent(state: State, onEvent: (Event) -> Unit): Any {
    // The LazyColumn's content is a ShippingStateResultLambda given 0 on the shippings tab and 1
    // otherwise. shippingListItems and palletListItems take the same state, onEvent and a
    // LazyListScope.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = ShippingStateResultLambda(if (state.tab == ShippingTab.Shipping) 0 else 1, onEvent, state)
            as LazyListScope.() -> Unit
    )
    return Unit
}

/** New shipping under the list; add pallet, confirm and invoice under the pallets. */
@Composable
fun footerContent(state: State, onEvent: (Event) -> Unit): Any {
    Spacer(Modifier.height(10.mdp))
    val shipping = state.selectedShipping
    // 0: new shipping; 1: add pallet and confirm; 2: create invoice; 3: none
    val buttons = when {
        // The cases are checked in order: the shippings tab wins, then an unconfirmed shipping,
        // then a confirmed one without an invoice number. For example, on the pallets tab a
        // confirmed shipping with invoiceNumber null or empty gives 2, one with an invoice number
        // gives 3, and no chosen shipping also gives 3.
        state.tab == ShippingTab.Shipping -> 0
        // An unconfirmed shipping is caught here first, so it is never offered an invoice even
        // when it has none.
        shipping != null && !shipping.isConfirmed -> 1
        shipping != null && shipping.invoiceNumber.isNullOrEmpty() -> 2
        else -> 3
    }
    // AnimatedContent animates on the Int, so the footer changes with a transition only when the
    // set of buttons changes. The four handlers go to a PickerScreenLambda together with the
    // number 2.
    AnimatedContent(
        targetState = buttons,
        label = "footer",
        content = PickerScreenLambda(
            ShippingScreenFunction0(onEvent, 0),
            ShippingScreenFactoryLambda(onEvent, 22),
            ShippingScreenStateLambda(6, onEvent, state),
            ShippingScreenFactoryLambda(onEvent, 27),
            2
        ) as @Composable AnimatedContentScope.(Int) -> Unit
    )
    return Unit
}

/** The footer's buttons for the list, an open shipping, or a confirmed one without invoice. */
@Composable
fun shippingScreenContent(
    onNewShipping: () -> Unit,
    onAddPallet: () -> Unit,
    onConfirm: () -> Unit,
    onInvoice: () -> Unit,
    scope: AnimatedContentScope,
    buttons: Int
): Any {
    // 0 is a full-width New Shipping bar, 1 puts Add Pallet beside Confirm, and 2 is a single
    // Create Invoice button. 3, or any other value, draws nothing.
    when (buttons) {
        0 -> Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.mdp))
                .background(Primary)
                .clickable(onClick = onNewShipping),
            verticalAlignment = Alignment.CenterVertically
        ) {
            addSquareIcon()
            MyText(text = "New Shipping", color = Color.White, fontWeight = FontWeight.SemiBold)
        }
        1 -> Row {
            Button(
                modifier = Modifier.weight(1f),
                onClick = onAddPallet,
                shape = RoundedCornerShape(6.mdp),
                colors = ButtonDefaults.buttonColors(containerColor = Primary)
            ) {
                buttonContent()
                MyText(text = "Add Pallet", color = Color.White)
            }
            Spacer(Modifier.size(10.mdp))
            MyButton(modifier = Modifier.weight(1f), onClick = onConfirm, text = "Confirm")
        }
        2 -> MyButton(modifier = Modifier.fillMaxWidth(), onClick = onInvoice, text = "Create Invoice")
    }
    return Unit
}

/** The confirmation of a command on a shipping, or of taking a pallet off it. */
@Composable
fun dialogContent(state: State, onEvent: (Event) -> Unit): Any {
    // A pending command takes precedence: while one is set, a pallet or manifest waiting for
    // removal gets no dialog.
    val action = state.pendingAction
    if (action != null) {
        // The message joins the command title and the shipping number. With title Confirm and
        // number 105 it reads "Confirm shipping 105?", and an absent shipping leaves an empty gap
        // before the question mark.
        ConfirmDialog(
            onDismiss = ShippingScreenFactoryLambda(onEvent, 16) as () -> Unit,
            title = action.title,
            message = "${action.title} shipping ${state.actionShipping?.shippingNumber ?: ""}?",
            color = Primary,
            loading = state.isActing,
            onConfirm = ShippingScreenFactoryLambda(onEvent, 20) as () -> Unit
        )
    } else if (state.removePallet != null || state.removeManifest != null) {
        // The removal dialog passes no title or message and shares its dismiss handler with the
        // command dialog. Its confirm is a ShippingScreenStateLambda built from the state that
        // holds the removal.
        ConfirmDialog(
            onDismiss = ShippingScreenFactoryLambda(onEvent, 16) as () -> Unit,
            loading = state.isActing,
            onConfirm = ShippingScreenStateLambda(4, onEvent, state) as () -> Unit
        )
    }
    return Unit
}

/** The shippings, and a last row that asks for the next page. */
fun shippingListItems(state: State, onEvent: (Event) -> Unit, scope: LazyListScope): Any {
    // Rows are keyed by their own key(), so a row keeps its composition when the list changes
    // around it. The number shown comes from the row's position, found with indexOf.
    scope.items(state.list, key = { it.key() }) { row ->
        CheckingRowScreenRouter(onEvent, 27).invoke(state.list.indexOf(row), row, currentComposer, 0)
        Spacer(Modifier.height(10.mdp))
    }
    // An empty list gets no trailing item, so no next page is requested before the first page has
    // rows.
    if (state.list.isNotEmpty()) {
        // The trailing item is composed only once it scrolls into view; its effect, keyed on the
        // list size, then sends OnReachEnd. With 20 rows loaded, reaching the end asks once. When
        // a page makes it 40, the new key asks again at the new end. A page that adds nothing
        // leaves the key unchanged, so no repeat is sent while the item stays composed.
        scope.item { LaunchedEffect(state.list.size) { onLoadMore(onEvent) } }
    }
    return Unit
}

/** The loaded pallets, then the handed-over pallets. */
fun palletListItems(state: State, onEvent: (Event) -> Unit, scope: LazyListScope): Any {
    // The loaded pallets come first under a title with their count, then the handed-over ones
    // under theirs.
    scope.item { PalletListTitle("Loaded Pallets (${state.manifestList.size})") }
    // Both lists share one LazyColumn, whose keys must be unique, so each key is prefixed with
    // "manifest " or "pallet ". A loaded and a handed-over pallet with the same key() therefore
    // stay apart.
    scope.items(state.manifestList, key = { "manifest " + it.key() }) { row ->
        palletManifestRowItem(row, { onEvent(Event.OnManifestClick(row)) }, { onEvent(Event.OnRemoveManifest(row)) })
        Spacer(Modifier.height(8.mdp))
    }
    scope.item { PalletListTitle("Handed-over Pallets (${state.palletList.size})") }
    // The tap and swipe handlers for a handed-over pallet are PalletInShippingFunction0 objects
    // bound to onEvent and the row, told apart by 0 and 1.
    scope.items(state.palletList, key = { "pallet " + it.key() }) { row ->
        palletInShippingRowItem(row, PalletInShippingFunction0(onEvent, row, 0) as () -> Unit, PalletInShippingFunction0(onEvent, row, 1) as () -> Unit)
        Spacer(Modifier.height(8.mdp))
    }
    return Unit
}

@Composable
private fun PalletListTitle(title: String) {
    MyText(text = title, color = PrimaryDark, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(vertical = 8.mdp))
}

/**
 * One shipping: tapping it opens its pallets; the commands its status allows are buttons below it.
 */
@Composable
fun shippingItem(onEvent: (Event) -> Unit, index: Int, row: ShippingRow): Any {
    // The tap on the card is a ShippingRowFunction0 bound to this row, and the trailing text is
    // the 1-based position, index + 1.
    BaseListItem(
        onClick = ShippingRowFunction0(onEvent, row, 0) as () -> Unit,
        model1 = BaseListItemModel("Shipping Number", row.shippingNumber ?: "", R.drawable.keyboard2),
        model2 = BaseListItemModel("Customer", row.customerName ?: "", R.drawable.user),
        model3 = BaseListItemModel("Created", row.createdOnDate ?: "", R.drawable.vuesax_linear_calendar_2),
        quantity = (row.palletCount ?: 0).toString(),
        quantityTitle = "Pallets",
        trailingContent = { MyText(text = (index + 1).toString(), color = PrimaryDark) },
        extraContent = {
            AnimatedVisibility(visible = true, content = ShippingRowLambda(row, 1) as @Composable AnimatedVisibilityScope.() -> Unit)
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.mdp)) {
                // The commands follow the status. An unconfirmed shipping can only be confirmed. A
                // confirmed one can be rolled back, gets Invoice while invoiceNumber is null or
                // empty, and gets Send to RS unless hasRSInterface is true, with null treated like
                // false. A confirmed shipping with an invoice and hasRSInterface true shows
                // Rollback alone.
                if (!row.isConfirmed) {
                    ShippingItemButton("Confirm", ShippingRowFunction0(onEvent, row, 1) as () -> Unit)
                } else {
                    ShippingItemButton("Rollback", ShippingRowFunction0(onEvent, row, 2) as () -> Unit)
                    if (row.invoiceNumber.isNullOrEmpty()) {
                        ShippingItemButton("Invoice", ShippingRowFunction0(onEvent, row, 3) as () -> Unit)
                    }
                    if (row.hasRSInterface != true) {
                        ShippingItemButton("Send to RS", ShippingRowFunction0(onEvent, row, 4) as () -> Unit)
                    }
                }
            }
        }
    )
    return Unit
}

@Composable
private fun RowScope.ShippingItemButton(text: String, onClick: () -> Unit) {
    // Each button takes an equal share of the row's width, so one, two or three buttons fill it
    // evenly.
    MyButton(modifier = Modifier.weight(1f).padding(horizontal = 3.mdp), onClick = onClick, text = text)
}

/** The shipping's driver, vehicle, status and invoice. */
@Composable
fun shippingItemContent(row: ShippingRow, scope: AnimatedVisibilityScope): Any {
    Column(modifier = Modifier.padding(top = 6.mdp)) {
        MyText(text = "Driver: ${row.driverName ?: ""}   Car: ${row.carNumber ?: ""}", fontSize = 13.sp)
        // The invoice part is appended only when invoiceNumber has text.
        MyText(
            text = "Status: ${row.shippingStatusTitle ?: ""}" + if (row.invoiceNumber.isNullOrEmpty()) "" else "   Invoice: ${row.invoiceNumber}",
            fontSize = 13.sp,
            color = PrimaryDark
        )
    }
    return Unit
}

/** A handed-over pallet: tapping it changes its type or condition, swiping takes it off. */
@Composable
fun palletInShippingRowItem(row: PalletInShippingRow, onClick: () -> Unit, onRemove: () -> Unit): Any {
    // Whether a swipe is accepted is decided by a ShippingItemPredicate holding onRemove. The
    // distance a swipe must pass comes from a ScreenCallbackDispatcher given 5.
    val swipeState = rememberSwipeToDismissBoxState(
        confirmValueChange = ShippingItemPredicate(onRemove, 3) as (SwipeToDismissBoxValue) -> Boolean,
        positionalThreshold = ScreenCallbackDispatcher(5) as (Float) -> Float
    )
    // The background behind the swiped row is a ShippingSlotLambda reading the same swipe state.
    // The row itself is a ToastAndDetailLambda bound to the row and onClick.
    SwipeToDismissBox(
        state = swipeState,
        backgroundContent = ShippingSlotLambda(swipeState, 1) as @Composable RowScope.() -> Unit,
        content = ToastAndDetailLambda(row, 7, onClick) as @Composable RowScope.() -> Unit
    )
    return Unit
}

@Composable
fun shippingPalletContent(onClick: () -> Unit, row: PalletInShippingRow, scope: RowScope): Any {
    // No quantity and no trailing content: a handed-over pallet shows only its barcode, type and
    // status.
    BaseListItem(
        onClick = onClick,
        model1 = BaseListItemModel("Pallet Barcode", row.palletBarcode ?: "", R.drawable.barcode),
        model2 = BaseListItemModel("Pallet Type", row.palletTypeTitle ?: "", R.drawable.pallet),
        model3 = BaseListItemModel("Pallet Status", row.palletStatusTitle ?: "", R.drawable.status),
        trailingContent = null
    )
    return Unit
}

/** A loaded pallet: tapping it shows its products, swiping takes it off the shipping. */
@Composable
fun palletManifestRowItem(row: ShippingPalletManifestRow, onClick: () -> Unit, onRemove: () -> Unit): Any {
    // This works like the handed-over pallet's swipe, but with its own predicate, threshold and
    // background numbers.
    val swipeState = rememberSwipeToDismissBoxState(
        confirmValueChange = ShippingItemPredicate(onRemove, 2) as (SwipeToDismissBoxValue) -> Boolean,
        positionalThreshold = ScreenCallbackDispatcher(6) as (Float) -> Float
    )
    SwipeToDismissBox(
        state = swipeState,
        backgroundContent = ShippingSlotLambda(swipeState, 2) as @Composable RowScope.() -> Unit,
        content = ToastAndDetailLambda(row, 8, onClick) as @Composable RowScope.() -> Unit
    )
    return Unit
}

@Composable
fun shippingPalletManifestContent(onClick: () -> Unit, row: ShippingPalletManifestRow, scope: RowScope): Any {
    // The quantity falls back to "0" and the product count to 0 when the row lacks them.
    BaseListItem(
        onClick = onClick,
        model1 = BaseListItemModel("Pallet Barcode", row.palletBarcode ?: "", R.drawable.barcode),
        model2 = BaseListItemModel("Customer", row.customerName ?: "", R.drawable.user),
        model3 = BaseListItemModel("Pallet Type", row.palletTypeTitle ?: "", R.drawable.pallet),
        quantity = row.quantity?.removeZeroDecimal() ?: "0",
        quantityTitle = "Quantity",
        secondQuantity = (row.productCount ?: 0).toString(),
        secondQuantityTitle = "Products",
        trailingContent = null
    )
    return Unit
}

/**
 * Loaded pallets with their tap and their removal (ScreenContentLambda routes to it; the pallets
 * tab lists them itself).
 */
@Composable
fun shippingContent(
    list: List<ShippingPalletManifestRow>,
    onClick: (ShippingPalletManifestRow) -> Unit,
    onRemove: (ShippingPalletManifestRow) -> Unit,
    scope: AnimatedVisibilityScope
): Any {
    // Every row is drawn at once in a plain Column, not lazily as in palletListItems.
    Column {
        list.forEach { row -> palletManifestRowItem(row, { onClick(row) }, { onRemove(row) }) }
    }
    return Unit
}

/** Behind a swiped handed-over pallet. */
@Composable
fun mainSlotContent(state: SwipeToDismissBoxState, scope: RowScope): Any {
    // RemoveBackground gets the swipe state along with the icon and label lambdas. Those lambdas
    // are all that differ from secondarySlotContent.
    RemoveBackground(state, { removeAnimatedVisibilityWithIcon() }, { removeAnimatedVisibilityWithLabel() })
    return Unit
}

/** Behind a swiped loaded pallet. */
@Composable
fun secondarySlotContent(state: SwipeToDismissBoxState, scope: RowScope): Any {
    RemoveBackground(state, { removeAnimatedVisibilityIcon() }, { removeAnimatedVisibilityText() })
    return Unit
}

/** A swipe either way asks to remove the handed-over pallet. */
fun confirmItemValueChange(onRemove: () -> Unit, value: SwipeToDismissBoxValue): Boolean = confirmValueChange(onRemove, value)

/** Sheet 0: a new shipping for a customer, the driver (by ID card) and the vehicle. */
@Composable
fun composableContentLambda0(
    state: State,
    onEvent: (Event) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // The customer field is read only: typing is ignored and a tap opens the customer list.
    Column(modifier = Modifier.padding(15.mdp)) {
        SheetTitle("New Shipping")
        InputTextField(
            value = TextFieldValue(state.selectedCustomer?.string() ?: ""),
            onValueChange = ScreenCallbackDispatcher(4) as (TextFieldValue) -> Unit,
            onClick = ShippingScreenFunction0(onEvent, 8) as () -> Unit,
            placeholder = "Customer",
            leadingIcon = R.drawable.user,
            readOnly = true
        )
        Spacer(Modifier.height(10.mdp))
        // The driver ID text lives in State.driverCode. Done, the barcode icon and clear each have
        // their own ShippingScreenFunction0.
        InputTextField(
            value = state.driverCode,
            onValueChange = RsScreenResultHandler(onEvent, 24) as (TextFieldValue) -> Unit,
            onDone = ShippingScreenFunction0(onEvent, 1) as () -> Unit,
            placeholder = "Driver ID",
            leadingIcon = R.drawable.vuesax_linear_user_tag,
            trailingIcon = R.drawable.barcode,
            onTrailingIconClick = ShippingScreenFunction0(onEvent, 2) as () -> Unit,
            allowNonDigits = true,
            hideKeyboard = state.lockKeyboard,
            onClearClick = ShippingScreenFunction0(onEvent, 3) as () -> Unit
        )
        // The driver's name appears only once State.driver is set.
        state.driver?.let { MyText(text = it.driverName ?: "", color = PrimaryDark, modifier = Modifier.padding(top = 5.mdp)) }
        Spacer(Modifier.height(10.mdp))
        InputTextField(
            value = state.carNumber,
            onValueChange = RsScreenResultHandler(onEvent, 22) as (TextFieldValue) -> Unit,
            placeholder = "Car Number",
            leadingIcon = R.drawable.truck_fast,
            allowNonDigits = true
        )
        // Save needs a customer and a driver; the car number is not checked. Cancel is a
        // CheckingScreenDispatcher holding the coroutine scope and the sheet state.
        SheetButtons(
            confirmText = "Save",
            enabled = state.selectedCustomer != null && state.driver != null,
            isSaving = state.isSaving,
            onCancel = CheckingScreenDispatcher(scope, sheetState, onEvent, 24) as () -> Unit,
            onConfirm = ShippingScreenFactoryLambda(onEvent, 26) as () -> Unit
        )
    }
    return Unit
}

/** Sheet 1: the customer's pallets to hand over with the shipping, or a new pallet for the customer. */
@Composable
fun composableContentLambda1(
    state: State,
    onEvent: (Event) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // The inner tab is remembered inside the sheet, so it returns to its starting value whenever
    // the sheet leaves and re-enters composition.
    val tab = remember(ShippingScreenNoArgLambda(2) as () -> MutableIntState)
    Column(modifier = Modifier.padding(15.mdp)) {
        SheetTitle("Add Pallet")
        Row {
            // Index 0 is the customer pallets list and 1 is the new pallet form.
            listOf("Customer Pallets", "New Pallet").forEachIndexed { index, title ->
                MyText(
                    text = title,
                    color = if (tab.intValue == index) Primary else PrimaryDark,
                    fontWeight = if (tab.intValue == index) FontWeight.SemiBold else FontWeight.Normal,
                    modifier = Modifier.weight(1f).clickable { tab.intValue = index }.padding(8.mdp)
                )
            }
        }
        if (tab.intValue == 0) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Shows the selection against all of the customer's pallets, for example "2 of 5".
                MyText(text = "${state.selectedPallets.size} of ${state.customerPallets.size}", modifier = Modifier.weight(1f))
                MyText(text = "All", color = Primary, modifier = Modifier.clickable(onClick = ShippingScreenFactoryLambda(onEvent, 28) as () -> Unit).padding(8.mdp))
                MyText(text = "None", color = Primary, modifier = Modifier.clickable(onClick = ShippingScreenFactoryLambda(onEvent, 29) as () -> Unit).padding(8.mdp))
            }
            // Weight with fill = false lets the list take at most the space left, so the buttons
            // below stay visible.
            LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                // A pallet shows as checked when selectedPallets contains it, which is decided by
                // equality.
                items(
                    state.customerPallets,
                    key = ScreenCallbackDispatcher(8) as (CustomerPalletIsNotInShippingRow) -> Any,
                    contentType = ScreenCallbackDispatcher(9) as (CustomerPalletIsNotInShippingRow) -> Any?
                ) { pallet ->
                    CustomerPalletRow(pallet, pallet in state.selectedPallets) { onEvent(Event.OnTogglePallet(pallet)) }
                }
            }
            // Add is enabled while at least one pallet is selected.
            SheetButtons(
                confirmText = "Add",
                enabled = state.selectedPallets.isNotEmpty(),
                isSaving = state.isSaving,
                onCancel = CheckingScreenDispatcher(scope, sheetState, onEvent, 24) as () -> Unit,
                onConfirm = ShippingScreenStateLambda(3, onEvent, state) as () -> Unit
            )
        } else {
            PalletTypeAndStatus(state, onEvent)
            // Create needs both a pallet type and a pallet status.
            SheetButtons(
                confirmText = "Create",
                enabled = state.selectedPalletType != null && state.selectedPalletStatus != null,
                isSaving = state.isSaving,
                onCancel = CheckingScreenDispatcher(scope, sheetState, onEvent, 24) as () -> Unit,
                onConfirm = ShippingScreenFunction0(onEvent, 6) as () -> Unit
            )
        }
    }
    return Unit
}

/** Sheet 2: a handed-over pallet's type and condition. */
@Composable
fun composableContentLambda2(
    state: State,
    onEvent: (Event) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    Column(modifier = Modifier.padding(15.mdp)) {
        // The sheet is titled with the edited pallet's barcode, or with nothing when no pallet is
        // being edited.
        SheetTitle(state.editPallet?.palletBarcode ?: "")
        PalletTypeAndStatus(state, onEvent)
        Spacer(Modifier.height(10.mdp))
        MyText(
            text = "Remove from the shipping",
            color = Red,
            modifier = Modifier.clickable(onClick = ShippingScreenFactoryLambda(onEvent, 23) as () -> Unit).padding(vertical = 8.mdp)
        )
        // Here Cancel is a plain factory lambda with no scope or sheet state, unlike the Cancel of
        // the other sheets.
        SheetButtons(
            confirmText = "Save",
            enabled = state.selectedPalletType != null && state.selectedPalletStatus != null,
            isSaving = state.isSaving,
            onCancel = ShippingScreenFactoryLambda(onEvent, 21) as () -> Unit,
            onConfirm = ShippingScreenStateLambda(5, onEvent, state) as () -> Unit
        )
    }
    return Unit
}

/** Sheet 3: the products on a loaded pallet. */
@Composable
fun composableContentLambda3(
    state: State,
    onEvent: (Event) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    Column(modifier = Modifier.padding(15.mdp)) {
        SheetTitle(state.selectedManifest?.palletBarcode ?: "")
        // Products are addressed by index into State.palletProducts. Each row goes through a
        // PalletRowComposable invoked by hand with the current composer.
        LazyColumn {
            items(state.palletProducts.size) { index ->
                PalletRowComposable(3).invoke(index, state.palletProducts[index], currentComposer, 0)
                Spacer(Modifier.height(8.mdp))
            }
        }
    }
    return Unit
}

@Composable
private fun SheetTitle(title: String) {
    MyText(text = title, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, modifier = Modifier.padding(bottom = 10.mdp))
}

@Composable
private fun PalletTypeAndStatus(state: State, onEvent: (Event) -> Unit) {
    // Both fields are read only, so typing is ignored; a tap opens the pallet type or the pallet
    // status list.
    InputTextField(
        value = TextFieldValue(state.selectedPalletType?.string() ?: ""),
        onValueChange = ScreenCallbackDispatcher(4) as (TextFieldValue) -> Unit,
        onClick = ShippingScreenFunction0(onEvent, 10) as () -> Unit,
        placeholder = "Pallet Type",
        leadingIcon = R.drawable.pallet,
        readOnly = true
    )
    Spacer(Modifier.height(10.mdp))
    InputTextField(
        value = TextFieldValue(state.selectedPalletStatus?.string() ?: ""),
        onValueChange = ScreenCallbackDispatcher(4) as (TextFieldValue) -> Unit,
        onClick = ShippingScreenFunction0(onEvent, 12) as () -> Unit,
        placeholder = "Pallet Status",
        leadingIcon = R.drawable.status,
        readOnly = true
    )
}

/**
 * One selectable customer pallet: its barcode, then its type and status joined by a dash.
 */
@Composable
private fun CustomerPalletRow(pallet: CustomerPalletIsNotInShippingRow, selected: Boolean, onToggle: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle), verticalAlignment = Alignment.CenterVertically) {
        // The row and the checkbox both call onToggle, so the checkbox's new value is ignored and
        // State decides the mark.
        Checkbox(checked = selected, onCheckedChange = { onToggle() })
        Column {
            MyText(text = pallet.palletBarcode ?: "", fontWeight = FontWeight.SemiBold)
            MyText(text = "${pallet.palletTypeTitle ?: ""} - ${pallet.palletStatusTitle ?: ""}", fontSize = 13.sp)
        }
    }
}

@Composable
private fun SheetButtons(confirmText: String, enabled: Boolean, isSaving: Boolean, onCancel: () -> Unit, onConfirm: () -> Unit) {
    Row(modifier = Modifier.padding(top = 15.mdp)) {
        MyButton(modifier = Modifier.weight(1f), onClick = onCancel, text = "Cancel")
        Spacer(Modifier.size(10.mdp))
        // Confirm stays disabled until its fields allow it, and shows progress while saving.
        MyButton(modifier = Modifier.weight(1f), onClick = onConfirm, text = confirmText, enabled = enabled, loading = isSaving)
    }
}

/** Closes the sheet with its animation; the sheet is dropped from the state when it is gone. */
fun hideSheetThenCancel(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hideSheet(sheetState) }.invokeOnCompletion(ShippingScreenFunction1(onEvent, 1) as (Throwable?) -> Unit)

/** Closes the sheet with its animation, then adds the chosen pallets to the shipping. */
fun hideSheetThenConfirm(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hideSheet(sheetState) }.invokeOnCompletion { onEvent(Event.OnAddPallets) }

/** Closes the sheet with its animation, then creates the shipping. */
fun hideSheetThenSubmit(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hideSheet(sheetState) }.invokeOnCompletion { onEvent(Event.OnCreateShipping) }

/** Closes the sheet with its animation, then creates the new pallet. */
fun hideSheetThenSave(scope: CoroutineScope, sheetState: SheetState, onEvent: (Event) -> Unit): Any =
    scope.launch { hideSheet(sheetState) }.invokeOnCompletion { onEvent(Event.OnCreatePallet) }

/**
 * Starting values for remembered UI state: the flags start false, the inner tab starts at 0, and
 * each remember gets a fresh FocusRequester.
 */
fun initialSearchState(): MutableState<Boolean> = mutableStateOf(false)

fun initialDialogState(): MutableState<Boolean> = mutableStateOf(false)

fun initialTabState(): MutableIntState = mutableIntStateOf(0)

fun initialScanState(): FocusRequester = FocusRequester()

fun onBackClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/**
 * No text is sent with OnSearch; the search works from State.search.
 */
fun onSearchClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSearch)

fun onClearSearch(onEvent: (Event) -> Unit): Any = onEvent(Event.OnClearSearch)

/**
 * Here the scanner is a State flag, unlike the local flag on the serial detail screen.
 */
fun onScanClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowScanner(true))

fun onDismissDialog(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDismissDialog)

fun onDismissError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun onDismissToast(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseToast)

/**
 * The paging request sent by the shipping list's trailing item.
 */
fun onLoadMore(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

fun onConfirmClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnConfirmAction)

fun onCancelClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDismissSheet)

fun onAddPallet(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowAddPallet)

/**
 * Sends OnRemoveEditedPallet, which carries no pallet; the pallet being edited is the one taken
 * off.
 */
fun onRemovePallet(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRemoveEditedPallet)

fun onOpenFilter(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

fun onCloseFilter(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

fun onSubmitClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnCreateShipping)

fun onPrintClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnPrintInvoice)

/**
 * All and None each send one event with true or false instead of toggling each pallet.
 */
fun onSelectAll(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSelectAllPallets(true))

fun onClearSelection(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSelectAllPallets(false))

// An empty field clears the search, so the whole list comes back.
fun onSearchSubmit(onEvent: (Event) -> Unit, state: State): Any =
    onEvent(if (state.search.text.isBlank()) Event.OnClearSearch else Event.OnSearch)

/**
 * The selected tab cannot be clicked, so a click always means the other tab: Shipping becomes
 * Pallet, and any other tab becomes Shipping.
 */
fun onTabSelected(onEvent: (Event) -> Unit, state: State): Any =
    onEvent(Event.OnSelectTab(if (state.tab == ShippingTab.Shipping) ShippingTab.Pallet else ShippingTab.Shipping))

/**
 * With no chosen shipping nothing is sent and Unit is returned.
 */
fun onShippingSelected(onEvent: (Event) -> Unit, state: State): Any = state.selectedShipping?.let { onEvent(Event.OnNavToDetail(it)) } ?: Unit

/**
 * The state is not read here.
 */
fun onPalletSelected(onEvent: (Event) -> Unit, state: State): Any = onEvent(Event.OnAddPallets)

/**
 * If both a pallet and a manifest are marked, both deletions are sent, the pallet first.
 */
fun onDeleteConfirm(onEvent: (Event) -> Unit, state: State): Any {
    state.removePallet?.let { onEvent(Event.OnDeletePallet(it)) }
    state.removeManifest?.let { onEvent(Event.OnDeleteManifest(it)) }
    return Unit
}

/**
 * Sends the pallet being edited; with none, nothing is sent.
 */
fun onSaveClick(onEvent: (Event) -> Unit, state: State): Any = state.editPallet?.let { onEvent(Event.OnUpdatePallet(it)) } ?: Unit

/**
 * Confirms the shipping chosen on the pallets tab; nothing is sent without one.
 */
fun onFinishClick(onEvent: (Event) -> Unit, state: State): Any =
    state.selectedShipping?.let { onEvent(Event.OnConfirmShipping(it)) } ?: Unit

/**
 * Reloads the chosen shipping's pallets; nothing is sent without a shipping.
 */
fun onReloadClick(onEvent: (Event) -> Unit, state: State): Any = state.selectedShipping?.let { onEvent(Event.OnLoadPallets(it)) } ?: Unit

/**
 * The shipping card's commands: one event each, carrying the row they were made for.
 */
fun shippingRowLambda0(onEvent: (Event) -> Unit, row: ShippingRow): Any = onEvent(Event.OnShippingClick(row))

fun shippingRowLambda1(onEvent: (Event) -> Unit, row: ShippingRow): Any = onEvent(Event.OnConfirmShipping(row))

fun shippingRowLambda2(onEvent: (Event) -> Unit, row: ShippingRow): Any = onEvent(Event.OnRollbackShipping(row))

fun shippingRowLambda3(onEvent: (Event) -> Unit, row: ShippingRow): Any = onEvent(Event.OnCreateInvoice(row))

fun shippingRowLambda4(onEvent: (Event) -> Unit, row: ShippingRow): Any = onEvent(Event.OnCreateRSInterface(row))

/**
 * A tap sends OnPalletClick and a swipe sends OnRemovePallet, both carrying the row.
 */
fun palletRowLambda0(onEvent: (Event) -> Unit, row: PalletInShippingRow): Any = onEvent(Event.OnPalletClick(row))

fun palletRowLambda1(onEvent: (Event) -> Unit, row: PalletInShippingRow): Any = onEvent(Event.OnRemovePallet(row))

fun customerRowLambda(onEvent: (Event) -> Unit, customer: ShippingCustomerRow): Any = onEvent(Event.OnSelectCustomer(customer))

/** After a sheet has slid away it is dropped from the state. */
fun errorLambda0(onEvent: (Event) -> Unit, cause: Throwable?): Any = onEvent(Event.OnDismissSheet)

/** A failure the screen itself met is shown as an error. */
fun errorLambda1(onEvent: (Event) -> Unit, cause: Throwable): Any = onEvent(Event.OnError(cause.message ?: ""))

/**
 * Every search change goes to State as a full TextFieldValue, keeping cursor and selection.
 */
fun valueLambda(onEvent: (Event) -> Unit, search: TextFieldValue): Any = onEvent(Event.OnSearchChange(search))

// The lambdas ScreenCallbackDispatcher routes here

/** The read-only fields ignore typing; a tap opens their list. */
fun onInputChange(value: TextFieldValue): Any = Unit

/** A swipe on a loaded pallet counts once it passes the share of the row onFloatChanged gives. */
fun onOtherFloatChanged(distance: Float): Float = onFloatChanged(distance)

/** A customer pallet keeps its row (and its check mark) by its id. */
fun onPalletRow(pallet: CustomerPalletIsNotInShippingRow): Any = pallet.palletID

/** All customer pallets share one content type. */
fun onOtherPalletRow(pallet: CustomerPalletIsNotInShippingRow): Any? = null

/** The default event handler: does nothing. */
fun handleEvent(event: Event): Any = Unit

// The callbacks RsScreenResultHandler routes here, by the names the compiled program gave them; the
// ones that repeat a field's change hand on to the handler that holds it.

fun `AssignedDriverList$lambda$36`(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.OnChangeSort(sort))

/**
 * A pick from the pallet type or pallet status list sheet becomes the matching select event.
 */
fun `SelectPalletType$lambda$16`(onEvent: (Event) -> Unit, palletType: PalletTypeRow): Any =
    onEvent(Event.OnSelectPalletType(palletType))

fun `SelectPalletStatus$lambda$18`(onEvent: (Event) -> Unit, palletStatus: PalletStatusRow): Any =
    onEvent(Event.OnSelectPalletStatus(palletStatus))

/**
 * Both driver-field callbacks end in OnDriverCodeChange.
 */
fun `AddDriverDialog$lambda$29`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnDriverCodeChange(value))

fun `AddDriverDialog$lambda$30`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = `AddDriverDialog$lambda$29`(onEvent, value)

/**
 * Car number changes end in OnCarNumberChange under either name.
 */
fun `DriverPlate$lambda$18`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnCarNumberChange(value))

fun `AddDriverDialog$lambda$31`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = `DriverPlate$lambda$18`(onEvent, value)

fun `PalletInfoDialog$lambda$26`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnBarcodeChange(value))

/**
 * Both search callbacks end in valueLambda.
 */
fun `PartnersScreen$lambda$14`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = valueLambda(onEvent, value)

fun `PartnersScreen$lambda$15`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = valueLambda(onEvent, value)

/**
 * Both end in errorLambda0 and ignore the cause, so OnDismissSheet is sent once the coroutine
 * completes, whether or not it failed.
 */
fun `LicensePlateDialog$lambda$24`(onEvent: (Event) -> Unit, cause: Throwable?): Any = errorLambda0(onEvent, cause)

fun `PalletInfoDialog$lambda$27`(onEvent: (Event) -> Unit, cause: Throwable?): Any = errorLambda0(onEvent, cause)

/** The index of the first row on screen. */
fun `ShippingWaybillContent$lambda$3$lambda$2`(listState: LazyListState): Int =
    listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0

/**
 * Forwarders for the new-shipping sheet, the barcode field, the scanner and the list sheets; each
 * list sheet has a true and false pair to open and close it.
 */
fun eventLambda0(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowCreate)

fun eventLambda1(onEvent: (Event) -> Unit): Any = onEvent(Event.OnScanDriver)

fun eventLambda2(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowDriverScanner)

fun eventLambda3(onEvent: (Event) -> Unit): Any = onEvent(Event.OnClearDriver)

fun eventLambda4(onEvent: (Event) -> Unit): Any = onEvent(Event.OnAddBarcode)

fun eventLambda5(onEvent: (Event) -> Unit): Any = onEvent(Event.OnClearBarcode)

fun eventLambda6(onEvent: (Event) -> Unit): Any = onEvent(Event.OnCreatePallet)

fun eventLambda7(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowScanner(false))

fun eventLambda8(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowCustomerList(true))

fun eventLambda9(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowCustomerList(false))

fun eventLambda10(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowPalletTypeList(true))

fun eventLambda11(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowPalletTypeList(false))

fun eventLambda12(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowPalletStatusList(true))

fun eventLambda13(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowPalletStatusList(false))

/**
 * Each of these runs the given callback and returns its Unit as Any.
 */
fun runShippingAction(action: () -> Unit): Any = action()

fun runShippingConfirm(onConfirm: () -> Unit): Any = onConfirm()

fun runShippingDismiss(onDismiss: () -> Unit): Any = onDismiss()

fun runShippingRefresh(onRefresh: () -> Unit): Any = onRefresh()

/**
 * Sets a remembered flag to true; resetShippingState below sets it to false. Both return Unit.
 */
fun updateShippingState(holder: MutableState<Boolean>): Any {
    holder.value = true
    return Unit
}

fun resetShippingState(holder: MutableState<Boolean>): Any {
    holder.value = false
    return Unit
}

// ScreenFactory routes here; Kotlin keeps the name apart from the detail screen's.
@JvmName("noOp")
fun shippingNoOp(): Any = Unit

// The question of a confirm dialog: the pending command and the shipping it acts on
@Composable
fun shippingDialogContent(state: State, scope: ColumnScope): Any {
    // An absent command title or shipping number leaves an empty gap in the question; with neither
    // present it reads " shipping ?".
    MyText(text = "${state.pendingAction?.title ?: ""} shipping ${state.actionShipping?.shippingNumber ?: ""}?")
    return Unit
}
