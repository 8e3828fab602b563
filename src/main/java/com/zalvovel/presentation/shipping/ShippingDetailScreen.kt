/*
 * Renders the shipping detail screen. The entry composable gets its view model from Koin with the
 * shipping as parameter, forwards the view model's effects to the navigator, and hands its state
 * and setEvent to stateless content. User actions reach the view model only as Event values sent
 * through onEvent, and many small top-level functions each take onEvent and send one Event so they
 * can be passed as callbacks. The product sheet, the remove confirmation and the sort sheet each
 * show while one State field is non-null or true. confirmValueChange rejects every swipe and only
 * asks for removal, and the dialog's confirm then sends the removal.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.zalvovel.presentation.shipping

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.shipping.models.PalletManifest
import com.zalvovel.data.shipping.models.ShippingDetailListOfPalletRow
import com.zalvovel.data.shipping.models.ShippingRow
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.ScreenFactory
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.ToastAndDetailLambda
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.loading.ShippingItemPredicate
import com.zalvovel.presentation.pallet.PalletRowComposable
import com.zalvovel.presentation.picking.PickingNavigationSupplier
import com.zalvovel.presentation.rs.RsScreenActionDispatcher
import com.zalvovel.presentation.rs.RsScreenResultHandler
import com.zalvovel.presentation.rs.ScreenCallbackDispatcher
import com.zalvovel.presentation.shipping.contracts.PalletCustomerGroup
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract.Event
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract.State
import com.zalvovel.presentation.shipping.viewmodels.ShippingDetailViewModel
import com.zalvovel.ui.theme.PrimaryDark
import com.zalvovel.ui.theme.Red
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Koin builds the view model with the shipping passed in as its parameter.
 */
@Composable
fun ShippingDetailScreen(
    navigator: DestinationsNavigator,
    shipping: ShippingRow,
    viewModel: ShippingDetailViewModel = koinViewModel { parametersOf(shipping) }
) {
    // The key is constant, so effects are collected once while the screen stays in composition and
    // not restarted on recomposition.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect(ShippingDetailNavigationCollector(navigator))
    }

    // remember keeps the same FocusRequester across recompositions.
    val focusRequester = remember { FocusRequester() }
    ShippingDetailContent(viewModel.state, viewModel::setEvent, focusRequester)
}

/**
 * The shipping's summary, the field a pallet barcode is scanned into to load it, and the loaded pallets
 * by customer; a tapped pallet shows its products, a swiped one is taken off after a confirmation.
 */
@Composable
fun ShippingDetailContent(state: State, onEvent: (Event) -> Unit, focusRequester: FocusRequester) {
    // Keyed on Unit, so a recomposition with new state never refetches or moves focus again; only
    // entering composition anew does.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        onEvent(Event.FetchData)
    }

    // The scaffold draws loading, error and toast from State; closing either message and
    // refreshing each send their own event.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = { onEvent(Event.CloseError) },
        toast = state.toast,
        onCloseToast = { onEvent(Event.CloseToast) },
        onRefresh = RsScreenActionDispatcher(onEvent, 28) as () -> Unit
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(15.mdp)) {
            ShippingDetailContentLambda(state, onEvent, focusRequester, 0).invoke(currentComposer, 0)
            Spacer(Modifier.height(10.mdp))
            ShippingDetailContentLambda(state, onEvent, focusRequester, 1).invoke(currentComposer, 0)
        }
    }

    // Copied to a local so the null check smart-casts it.
    val selectedPallet = state.selectedPallet
    if (selectedPallet != null) {
        // The sheet is shown only while selectedPallet is non-null, so it closes once State drops
        // the pallet after the dismiss event.
        ModalBottomSheet(onDismissRequest = RsScreenActionDispatcher(onEvent, 27) as () -> Unit) {
            Column(modifier = Modifier.padding(15.mdp)) {
                MyText(text = selectedPallet.palletBarcode ?: "", fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
                Spacer(Modifier.height(10.mdp))
                LazyColumn {
                    // Products are drawn by index into state.palletProducts, with a gap after
                    // each.
                    items(state.palletProducts.size) { index ->
                        PalletRowComposable(2).invoke(index, state.palletProducts[index], currentComposer, 0)
                        Spacer(Modifier.height(8.mdp))
                    }
                }
            }
        }
    }

    val selectedForDelete = state.selectedForDelete
    if (selectedForDelete != null) {
        // The dialog shows while a pallet is chosen for removal. Its progress follows isDeleting,
        // and the confirm reads the chosen pallet from the state captured in this composition.
        ConfirmDialog(
            onDismiss = RsScreenActionDispatcher(onEvent, 21) as () -> Unit,
            loading = state.isDeleting,
            onConfirm = PickingNavigationSupplier(onEvent, 11, state) as () -> Unit
        )
    }

    // The sort sheet is open only while showSortList is true; picking a sort sends OnChangeSort
    // with the chosen item.
    if (state.showSortList) {
        SortBottomSheet(
            onDismiss = RsScreenActionDispatcher(onEvent, 22) as () -> Unit,
            sortList = state.sortList,
            sort = state.sort,
            onSortSelected = { onEvent(Event.OnChangeSort(it)) }
        )
    }
}

/** The top: title, the shipping's summary and the barcode field. */
@Composable
fun shippingDetailContent(state: State, onEvent: (Event) -> Unit, focusRequester: FocusRequester): Any {
    // Title and subtitle fall back to empty text when shipping or warehouse is null. The extra
    // line reads, for example, "12 Pallets" when palletCount is 12.
    TopBar(
        title = state.shipping?.shippingNumber ?: "",
        onBack = RsScreenActionDispatcher(onEvent, 24) as () -> Unit,
        subtitle = state.warehouse?.name ?: "",
        extra = "${state.palletCount} Pallets",
        icon = R.drawable.vuesax_linear_sort,
        action = RsScreenActionDispatcher(onEvent, 23) as () -> Unit
    )
    val shipping = state.shipping
    // The summary row is drawn only when a shipping is present; its visibility is then fixed at
    // true.
    if (shipping != null) {
        AnimatedVisibility(
            visible = true,
            content = ShippingRowLambda(shipping, 0) as @Composable AnimatedVisibilityScope.() -> Unit
        )
    }
    Spacer(Modifier.height(10.mdp))
    // Done on the keyboard (a scanner sends it after the barcode) and the icon both load the pallet.
    InputTextField(
        value = state.barcode,
        onValueChange = RsScreenResultHandler(onEvent, 15) as (TextFieldValue) -> Unit,
        onDone = RsScreenActionDispatcher(onEvent, 25) as () -> Unit,
        placeholder = "Pallet Barcode",
        trailingIcon = R.drawable.barcode,
        onTrailingIconClick = RsScreenActionDispatcher(onEvent, 25) as () -> Unit,
        allowNonDigits = true,
        hideKeyboard = state.lockKeyboard,
        onClearClick = RsScreenActionDispatcher(onEvent, 26) as () -> Unit,
        focusRequester = focusRequester,
        showRefresh = state.isSaving
    )
    return Unit
}

/** The loaded pallets, under a title per customer. */
@Composable
fun shippingDetailBody(state: State, onEvent: (Event) -> Unit, focusRequester: FocusRequester): Any {
    // Each PalletCustomerGroup becomes one item of the list and is drawn with its index.
    MyLazyColumn(
        items = state.groups,
        itemContent = com.zalvovel.presentation.auth.DetailScreenLambda(10, onEvent, state)
                as @Composable (Int, PalletCustomerGroup) -> Unit
    )
    return Unit
}

/** A customer's loaded pallets, under the customer's name. */
@Composable
fun shippingDetailGroupItem(state: State, onEvent: (Event) -> Unit, index: Int, group: PalletCustomerGroup): Any {
    Column {
        // The header counts the group's pallets, so a customer with 4 pallets shows its name
        // followed by "(4)".
        MyText(
            text = "${group.customerName} (${group.pallets.size})",
            color = PrimaryDark,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(vertical = 8.mdp)
        )
        // key ties each row's remembered swipe state to its pallet instead of its position, so
        // removing one pallet does not hand its swipe state to the next.
        group.pallets.forEach { pallet ->
            key(pallet.key()) {
                ShippingDetailPalletItem(pallet, onEvent)
                Spacer(Modifier.height(8.mdp))
            }
        }
    }
    return Unit
}

@Composable
private fun ShippingDetailPalletItem(pallet: PalletManifest, onEvent: (Event) -> Unit) {
    // The row springs back after a swipe; the swipe only asks to remove the pallet.
    val swipeState = rememberSwipeToDismissBoxState(
        confirmValueChange = ShippingItemPredicate(PalletManifestLambda(onEvent, pallet, 1) as () -> Unit, 1)
            as (SwipeToDismissBoxValue) -> Boolean,
        positionalThreshold = ScreenCallbackDispatcher(2) as (Float) -> Float
    )
    // The background is drawn behind the row while it moves, and the content is the pallet item
    // with its tap action.
    SwipeToDismissBox(
        state = swipeState,
        backgroundContent = ShippingSlotLambda(swipeState, 0) as @Composable RowScope.() -> Unit,
        content = ToastAndDetailLambda(pallet, 6, PalletManifestLambda(onEvent, pallet, 0)) as @Composable RowScope.() -> Unit
    )
}

/**
 * A null quantity shows "0" and a null product count shows 0; the item has no trailing content.
 */
@Composable
fun shippingDetailPallet(onClick: () -> Unit, pallet: PalletManifest, scope: RowScope): Any {
    BaseListItem(
        onClick = onClick,
        model1 = BaseListItemModel("Pallet Barcode", pallet.palletBarcode ?: "", R.drawable.barcode),
        model2 = BaseListItemModel("Pallet Type", pallet.palletTypeTitle ?: "", R.drawable.pallet),
        quantity = pallet.quantity?.removeZeroDecimal() ?: "0",
        quantityTitle = "Quantity",
        secondQuantity = (pallet.productCount ?: 0).toString(),
        secondQuantityTitle = "Products",
        trailingContent = null
    )
    return Unit
}

/** Behind a swiped pallet. */
@Composable
fun detailSlotContent(state: SwipeToDismissBoxState, scope: RowScope): Any {
    RemoveBackground(state, { detailRemoveAnimatedVisibilityWithIcon() }, { detailRemoveAnimatedVisibilityWithLabel() })
    return Unit
}

/** Red behind a swiped row, with "Remove" on the side the row uncovers. */
@Composable
internal fun RemoveBackground(
    state: SwipeToDismissBoxState,
    start: @Composable AnimatedVisibilityScope.() -> Unit,
    end: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // The red, rounded background fills the row's box, padded so the labels stay off the edges.
    Box(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(6.mdp)).background(Red).padding(horizontal = 15.mdp)) {
        // A start-to-end swipe uncovers the start side, so the start content shows there.
        AnimatedVisibility(
            visible = state.dismissDirection == SwipeToDismissBoxValue.StartToEnd,
            modifier = Modifier.align(Alignment.CenterStart),
            content = start
        )
        // End-to-start is the mirror case and shows at the end side; while the row is settled
        // neither shows.
        AnimatedVisibility(
            visible = state.dismissDirection == SwipeToDismissBoxValue.EndToStart,
            modifier = Modifier.align(Alignment.CenterEnd),
            content = end
        )
    }
}

/** The shipping's customer, driver, vehicle and status. */
@Composable
fun shippingRowContent(row: ShippingRow, scope: AnimatedVisibilityScope): Any {
    // Each field shows empty text when its value is null.
    BaseListItem(
        onClick = ScreenFactory(26) as () -> Unit,
        model1 = BaseListItemModel("Customer", row.customerName ?: "", R.drawable.user),
        model2 = BaseListItemModel("Driver", row.driverName ?: "", R.drawable.vuesax_linear_user_tag),
        model3 = BaseListItemModel("Car Number", row.carNumber ?: "", R.drawable.truck_fast),
        model4 = BaseListItemModel("Status", row.shippingStatusTitle ?: "", R.drawable.status),
        trailingContent = null
    )
    return Unit
}

/** One product on a pallet. */
@Composable
fun PalletProduct(row: ShippingDetailListOfPalletRow) {
    // A null quantity shows "0"; the other fields show empty text when null.
    BaseListItem(
        onClick = ScreenFactory(27) as () -> Unit,
        model1 = BaseListItemModel("Product", row.productName ?: "", R.drawable.vuesax_linear_box),
        model2 = BaseListItemModel("Product Code", row.productCode ?: "", R.drawable.barcode),
        model3 = BaseListItemModel("Batch Number", row.batchNumber ?: "", R.drawable.hashtag),
        model4 = BaseListItemModel("Expire Date", row.expireDateStr ?: "", R.drawable.vuesax_linear_calendar_2),
        quantity = row.quantity?.removeZeroDecimal() ?: "0",
        quantityTitle = "Quantity",
        trailingContent = null
    )
}

/**
 * A tap asks the view model to show this pallet's products.
 */
fun onManifestClick(onEvent: (Event) -> Unit, pallet: PalletManifest): Any = onEvent(Event.OnPalletClick(pallet))

/**
 * This only asks for removal; the pallet is sent for deletion only by the dialog's confirm.
 */
fun onManifestAction(onEvent: (Event) -> Unit, pallet: PalletManifest): Any = onEvent(Event.OnSelectForDelete(pallet))

// The dialog's confirm removes the pallet selected for it.
fun onShippingStateChange(onEvent: (Event) -> Unit, state: State): Any =
    state.selectedForDelete?.let { onEvent(Event.OnDeletePallet(it)) } ?: Unit

// The screen's one-step actions, by the names the compiled program gave them (RsScreenActionDispatcher
// and RsScreenResultHandler route to them).

fun `RemovePalletReasonList$lambda$19`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDismissDelete)

/**
 * Closes the sort sheet.
 */
fun `PalletReasonList$lambda$13`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

/**
 * Opens the sort sheet.
 */
fun `OpenPalletTypeList$lambda$88`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

/**
 * Asks the view model to navigate back.
 */
fun `onCloseShipment$lambda$78`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

// Done on the keyboard (a scanner sends it after the barcode) and the icon both load the pallet.
fun `AddSerialList$lambda$66`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnAddPallet)

/**
 * Asks the view model to clear the barcode field.
 */
fun `AddMixPalletReasonList$lambda$42`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnClearBarcode)

/**
 * Closes the products sheet.
 */
fun `RemoveSerialReasonList$lambda$25`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDismissProducts)

/**
 * Asks the view model to refresh.
 */
fun `PalletInfoList$lambda$7`(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

/**
 * Every change of the field's text goes to the view model, which holds the field's value.
 */
fun `PalletTypeList$lambda$22`(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnBarcodeChange(value))

/**
 * Forwards a tap to onManifestClick.
 */
fun `OpenMixPalletList$lambda$38`(onEvent: (Event) -> Unit, pallet: PalletManifest): Any = onManifestClick(onEvent, pallet)

/**
 * Forwards a swipe to onManifestAction.
 */
fun `AddMixPalletList$lambda$33`(onEvent: (Event) -> Unit, pallet: PalletManifest): Any = onManifestAction(onEvent, pallet)

/** A swipe counts once the row has moved 40% of its width. */
fun onFloatChanged(distance: Float): Float = distance * 0.4f

/** The default event handler: does nothing. */
fun handleEvent(event: Event): Any = Unit

/** A swipe either way asks to remove the row, which then springs back. */
fun confirmValueChange(onRemove: () -> Unit, value: SwipeToDismissBoxValue): Boolean {
    // Any swipe past the threshold asks for removal, so EndToStart or StartToEnd calls onRemove
    // once. Returning false rejects every new position, so the row springs back.
    if (value != SwipeToDismissBoxValue.Settled) onRemove()
    return false
}

/**
 * Runs the given callback and returns its result as Any.
 */
fun runShippingDetailAction(action: () -> Unit): Any = action()

fun runShippingDetailDismiss(onDismiss: () -> Unit): Any = onDismiss()

// A folding part of the screen opens, closes or turns over
fun updateShippingDetailState(holder: MutableState<Boolean>): Any {
    // Sets the flag to true whatever it was.
    holder.value = true
    return Unit
}

fun resetShippingDetailState(holder: MutableState<Boolean>): Any {
    // Sets the flag to false whatever it was.
    holder.value = false
    return Unit
}

fun toggleShippingDetailState(holder: MutableState<Boolean>): Any {
    // Flips the flag, so false becomes true and true becomes false.
    holder.value = !holder.value
    return Unit
}

// The rows of the screen take no tap (ScreenFactory routes to these)
fun noOp(): Any = Unit

fun noOpAction(): Any = Unit

// The question of the remove dialog: the manifest chosen for removal
@Composable
fun shippingDetailDialogContent(state: State, scope: ColumnScope): Any {
    // The text is empty when no manifest is selected, so a dialog drawn without a selection asks
    // nothing.
    MyText(text = if (state.selectedForDelete != null) "Remove the manifest from the shipping?" else "")
    return Unit
}
