/*
 * Shows one POD invoice claim as a card of product, reason, dates, status and quantities, with its
 * POD documents as a three-column image grid, a full-size view of a chosen document and a bottom
 * sheet for editing the claim. The route composable gets its view model from Koin, forwards only
 * the NavBack effect to the navigator and hands state and setEvent to the content. The content
 * sends FetchData on entry, wraps the view in MyScaffold and a SharedTransitionLayout, and an
 * AnimatedContent keyed on state.selectedDoc switches between the card and one enlarged image. The
 * small top-level functions each turn one user action into one contract event, and the UI passes
 * wrapper objects cast to function types wherever a callback is expected. Every image request
 * sends state.cookie as a Cookie header, with memory and disk caching turned off.
 */
package com.zalvovel.presentation.rs

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.rs.models.ClaimReasonRow
import com.zalvovel.data.rs.models.PODInvoiceDetailRow
import com.zalvovel.presentation.checking.CheckingDetailContentRenderer
import com.zalvovel.presentation.checking.CheckingScreenDispatcher
import com.zalvovel.presentation.common.composables.BaseListItem
import com.zalvovel.presentation.common.composables.BaseListItemModel
import com.zalvovel.presentation.common.composables.DetailScreenLambda
import com.zalvovel.presentation.common.composables.FileSelector
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.ListSheet
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.PickerScreenLambda
import com.zalvovel.presentation.common.composables.ScreenContentLambda
import com.zalvovel.presentation.common.composables.ScreenFactory
import com.zalvovel.presentation.common.composables.TitleView
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.counting.ScreenEventDispatcher
import com.zalvovel.presentation.putaway.ScreenCallbackRouter
import com.zalvovel.presentation.return_receiving.PodInvoiceActionProvider
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract
import com.zalvovel.presentation.rs.viewmodels.PODInvoiceClaimDetailViewModel
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The default view model comes from koinViewModel, with a DetailScreenLambda cast to a parameters
 * factory supplying detail and isShipment; a caller may pass its own view model instead.
 */
@Composable
fun PODInvoiceClaimDetailScreen(
    navigator: DestinationsNavigator,
    detail: PODInvoiceDetailRow,
    isShipment: Boolean,
    viewModel: PODInvoiceClaimDetailViewModel = koinViewModel(parameters = DetailScreenLambda(2, detail, isShipment) as () -> ParametersHolder)
) {

    val state = viewModel.state
    // The constant key starts this collector once when the screen enters composition and keeps it
    // across recompositions; collection stops when the screen leaves composition.
    LaunchedEffect(key1 = "side_effect_key") {
        viewModel.effect.collect {
            when (it) {
                // NavBack is the only effect acted on here, and any other effect is dropped by the
                // else branch.
                PODInvoiceClaimDetailContract.Effect.NavBack -> navigator.navigateUp()
                else -> {}
            }
        }
    }
    // setEvent is the only path from this UI to the view model: every function below that takes
    // onEvent ends by calling it with one event.
    PODInvoiceClaimDetailContent(state = state, onEvent = viewModel::setEvent)
}

/**
 * Both parameters have defaults, so this can be composed without a view model, with an empty State
 * and a ScreenEventDispatcher cast to the handler type.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun PODInvoiceClaimDetailContent(
    state: PODInvoiceClaimDetailContract.State = PODInvoiceClaimDetailContract.State(),
    onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit = ScreenEventDispatcher(23) as (PODInvoiceClaimDetailContract.Event) -> Unit,
) {

    // With a Unit key, FetchData is sent once each time the content enters composition, not on
    // every state change.
    LaunchedEffect(key1 = Unit) {
        onEvent(PODInvoiceClaimDetailContract.Event.FetchData)
    }
    // Loading, error and toast come straight from state, and the close-error, close-toast and
    // refresh handlers are PodInvoiceActionProvider objects over onEvent, cast to () -> Unit.
    MyScaffold(
        loadingState = state.loadingState,
        error = state.error,
        onCloseError = PodInvoiceActionProvider(onEvent, 4) as () -> Unit,
        toast = state.toast,
        onCloseToast = PodInvoiceActionProvider(onEvent, 5) as () -> Unit,
        onRefresh = PodInvoiceActionProvider(onEvent, 7) as () -> Unit,
    ) {
        // LocalContext can only be read during composition, so it is taken here and passed down,
        // because the image request builders need a Context.
        val context = LocalContext.current
        // SharedTransitionLayout supplies the SharedTransitionScope that the sharedElement
        // modifiers on the thumbnails and the enlarged image need in order to animate between each
        // other.
        SharedTransitionLayout(
            content = ScreenContentLambda(state, onEvent, context, 3) as @Composable SharedTransitionScope.() -> Unit
        )
    }
    // The sheet is composed on every pass outside the scaffold, but it draws nothing unless
    // state.showEdit is true.
    EditClaimSheet(state, onEvent)
}


/**
 * AnimatedContent animates whenever state.selectedDoc changes, and the lambda gets the new value
 * as a String; imageOrDetailContent treats a blank value as the card and any other value as a
 * document id. The Unit return only fits the Any result type.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun sharedTransitionLayoutContent(
    state: PODInvoiceClaimDetailContract.State,
    onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit,
    context: Context,
    scope: SharedTransitionScope
): Any {
    AnimatedContent(
        targetState = state.selectedDoc,
        label = "image",
        content = PickerScreenLambda(onEvent, state, context, scope, 1) as @Composable AnimatedContentScope.(String) -> Unit
    )
    return Unit
}

/**
 * with(sharedScope) brings sharedElement and rememberSharedContentState into scope, and scope is
 * the AnimatedContentScope of the current target. For example, a thumbnail for document 42 has key
 * "42", so when selectedDoc becomes "42" the enlarged image with key "42" grows out of it, and it
 * shrinks back when selectedDoc is cleared.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun imageOrDetailContent(
    onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit,
    state: PODInvoiceClaimDetailContract.State,
    context: Context,
    sharedScope: SharedTransitionScope,
    scope: AnimatedContentScope,
    image: String
): Any = with(sharedScope) {
    // An empty or whitespace-only value shows the card and grid, as after OnSelectDoc("") is sent
    // by back or by a tap.
    if (image.isBlank()) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize().padding(15.mdp)) {
                // The title and the edit icon both depend on isArchive: an archived claim shows
                // "Archive" and no icon, while any other claim shows "POD" and the edit icon. The
                // subtitle falls back to an empty string when there is no warehouse.
                TopBar(
                    title = if (state.isArchive) "Archive" else "POD",
                    onBack = PodInvoiceActionProvider(onEvent, 6) as () -> Unit,
                    subtitle = state.warehouse?.name ?: "",
                    icon = if (!state.isArchive) R.drawable.edit else null,
                    action = PodInvoiceActionProvider(onEvent, 10) as () -> Unit
                )
                Spacer(modifier = Modifier.height(10.mdp))
                // state.claim and its claim can each be null, and every field read from it below
                // then shows as an empty string.
                val claim = state.claim?.claim
                // Reason title is looked up by the claim's reason id
                val claimReason = state.reasonList.firstOrNull {
                    // If several reasons share an id, the first one in reasonList wins, and with
                    // no match the Claim Reason row shows empty.
                    it.claimReasonID == claim?.claimReasonID
                }
                // The values come from two sources: product fields, descriptions, price and claim
                // quantity from the claim, and dates, status and the first quantity from
                // state.detail. So the card can be partly filled while either one is still null.
                BaseListItem(
                    onClick = ScreenFactory(20) as () -> Unit,
                    model1 = BaseListItemModel(
                        "Product Name",
                        claim?.productName ?: "",
                        R.drawable.vuesax_outline_3d_cube_scan
                    ),
                    model2 = BaseListItemModel(
                        "Product Code",
                        claim?.productCode ?: "",
                        R.drawable.keyboard2
                    ),
                    model3 = BaseListItemModel(
                        "Barcode",
                        claim?.productBarcodeNumber ?: "",
                        R.drawable.barcode
                    ),
                    model4 = BaseListItemModel(
                        "Claim Reason",
                        claimReason?.claimReasonTitle ?: "",
                        R.drawable.status
                    ),
                    model5 = BaseListItemModel(
                        "Created On",
                        state.detail?.claimCreatedOnDate ?: "",
                        R.drawable.calendar_add
                    ),
                    model6 = BaseListItemModel(
                        "Modified On",
                        state.detail?.claimModifyOnDate ?: "",
                        R.drawable.vuesax_linear_calendar_2
                    ),
                    model7 = BaseListItemModel(
                        "Store Description",
                        claim?.storeDescription ?: "",
                        R.drawable.vuesax_bold_quote_up
                    ),
                    model8 = BaseListItemModel(
                        "Warehouse Description",
                        claim?.warehouseDescription ?: "",
                        R.drawable.vuesax_bold_quote_up
                    ),
                    model9 = BaseListItemModel(
                        "Price",
                        claim?.price ?: "",
                        R.drawable.price_tag_svgrepo_com
                    ),
                    model10 = BaseListItemModel(
                        "Claim Status",
                        state.detail?.claimStatusTitle ?: "",
                        R.drawable.status
                    ),
                    quantity = state.detail?.quantity?.removeZeroDecimal() ?: "",
                    quantityTitle = "Quantity",
                    quantityIcon = R.drawable.vuesax_outline_box_tick,
                    secondQuantity = claim?.claimQuantity?.removeZeroDecimal() ?: "",
                    secondQuantityTitle = "Claim",
                    trailingContent = null,
                    secondQuantityIcon = R.drawable.box
                )
                Spacer(modifier = Modifier.height(10.mdp))
                // The grid has no height modifier inside a non-scrolling Column, so it takes the
                // remaining height and does its own lazy scrolling.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    verticalArrangement = Arrangement.spacedBy(5.mdp),
                    horizontalArrangement = Arrangement.spacedBy(5.mdp),
                ) {
                    // A null claim or a null id list both give an empty grid. The URL is plain
                    // concatenation, so baseUrl must already end with the path separator before
                    // "ImageHandler.ashx". Because caching is turned off, every thumbnail is
                    // fetched again from the server each time it is composed.
                    items(state.claim?.documentInfoIDs ?: emptyList()) { documentInfoID ->
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .addHeader("Cookie", state.cookie)
                                .data("${state.baseUrl}ImageHandler.ashx?DocumentTypeCode=PODImage&documentinfoID=$documentInfoID")
                                .memoryCachePolicy(CachePolicy.DISABLED)
                                .diskCachePolicy(CachePolicy.DISABLED)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .sharedElement(
                                    rememberSharedContentState(key = documentInfoID.toString()),
                                    animatedVisibilityScope = scope
                                )
                                .clickable(onClick = PodDocumentClick(onEvent, documentInfoID.toString())),
                            error = painterResource(id = R.drawable.ic_picture),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    } else {
        // This handler exists only while a document is open, so system back closes the preview in
        // that state; in the card view, back falls through to any handler further out.
        BackHandler(onBack = PodInvoiceActionProvider(onEvent, 11) as () -> Unit)
        // The clickable Box fills the screen, so a tap on the dark area around the image closes
        // the preview as well as a tap on the image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = PodInvoiceActionProvider(onEvent, 12) as () -> Unit),
            contentAlignment = Alignment.Center
        ) {
            // This is the same request shape as the thumbnails with the selected id. With both
            // caches off, the image is downloaded again rather than reusing the thumbnail's bytes.
            val request = ImageRequest.Builder(context)
                .addHeader("Cookie", state.cookie)
                .data("${state.baseUrl}ImageHandler.ashx?DocumentTypeCode=PODImage&documentinfoID=$image")
                .memoryCachePolicy(CachePolicy.DISABLED)
                .diskCachePolicy(CachePolicy.DISABLED)
                .build()
            // fillMaxWidth together with ContentScale.Fit shows the whole image at full width
            // without cropping, unlike the Crop thumbnails. On failure, the ic_picture placeholder
            // is drawn and ImageLogger gets the error.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .sharedElement(
                        rememberSharedContentState(key = image),
                        animatedVisibilityScope = scope
                    ),
                error = painterResource(id = R.drawable.ic_picture),
                onError = ImageLogger,
                contentScale = ContentScale.Fit
            )
        }
    }
    Unit
}

// The Koin parameters of the screen's view model
fun createDetailSharedKey(detail: PODInvoiceDetailRow, isShipment: Boolean): Any = parametersOf(detail, isShipment)

// The claim card's tap and the quantity's icon do nothing (ScreenFactory routes to these); Kotlin
// keeps the names apart from the other screens of this package.
@JvmName("noOpCallback")
fun claimDetailNoOpCallback(): Any = Unit

@JvmName("noOpAction")
fun claimDetailNoOpAction(): Any = Unit

/**
 * sheetState and scope are remembered outside the if, so they stay the same instances while the
 * sheet opens and closes. skipPartiallyExpanded makes the sheet open straight to full height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditClaimSheet(
    state: PODInvoiceClaimDetailContract.State,
    onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Leaving this block when showEdit turns false removes the sheet and the reason list together.
    if (state.showEdit) {
        // The FocusRequester lives inside the if, so a new one is made each time the sheet opens.
        val focusRequester = remember { FocusRequester() }

        // Swiping the sheet down or tapping the scrim goes through onDismissRequest. The content
        // also gets scope and sheetState so that Cancel can animate the sheet closed.
        ModalBottomSheet(
            onDismissRequest = PodInvoiceActionProvider(onEvent, 8) as () -> Unit,
            sheetState = sheetState,
            containerColor = Color.White,
            content = CheckingDetailContentRenderer(state, onEvent, focusRequester, scope, sheetState, 2)
                as @Composable ColumnScope.() -> Unit
        )

        // The reason list is composed only inside the open edit sheet, so it can appear only while
        // editing, and state.showReasonList then decides whether it is visible.
        ListSheet(
            isVisible = state.showReasonList,
            title = "Reason List",
            onDismiss = PodInvoiceActionProvider(onEvent, 9) as () -> Unit,
            list = state.reasonList,
            selectedItem = state.selectedReason,
            onSelect = ScreenCallbackRouter(onEvent, 22) as (ClaimReasonRow) -> Unit
        )

    }
}

/**
 * The edit sheet's form: quantity, reason, description and the POD documents.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun editClaimSheetContent(
    state: PODInvoiceClaimDetailContract.State,
    onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit,
    focusRequester: FocusRequester,
    scope: CoroutineScope,
    sheetState: SheetState,
    columnScope: ColumnScope
): Any {
    // This runs each time the sheet enters composition, so focus, and with it the keyboard,
    // goes to the quantity field whenever the sheet opens. It sits in the sheet's own
    // window, where the field is laid out by then.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
    }
    // The form scrolls vertically, so a long description or many files cannot push the buttons out
    // of reach.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.mdp)
            .padding(bottom = 24.mdp)
    ) {
        MyText(
            text = "Edit Claim",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.size(10.mdp))
        TitleView(title = "Quantity")
        Spacer(modifier = Modifier.size(5.mdp))
        // The value is a TextFieldValue held in state, so the cursor and selection round-trip
        // through the view model. For a weight item (isWeight true), the field shows a "kg" suffix
        // and allowNonDigits is true; otherwise, including when detail is null, there is no suffix
        // and allowNonDigits is false. Either way the keyboard is numeric.
        InputTextField(
            value = state.quantity,
            onValueChange = ScreenCallbackRouter(onEvent, 23) as (TextFieldValue) -> Unit,
            onLeadingIconClick = ScreenFactory(19) as () -> Unit,
            suffixText = if (state.detail?.isWeight == true) "kg" else "",
            leadingIcon = R.drawable.box_search,
            allowNonDigits = state.detail?.isWeight == true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            focusRequester = focusRequester
        )
        Spacer(modifier = Modifier.size(10.mdp))
        TitleView(title = "Reason")
        Spacer(modifier = Modifier.height(5.mdp))
        // The field is read-only and rebuilt from selectedReason on every pass. Its remembered,
        // do-nothing change handler stays one instance, and a tap goes through onClick instead.
        InputTextField(
            value = TextFieldValue(state.selectedReason?.claimReasonTitle ?: ""),
            onValueChange = remember { ScreenEventDispatcher(22) as (TextFieldValue) -> Unit },
            onClick = PodInvoiceActionProvider(onEvent, 2) as () -> Unit,
            leadingIcon = R.drawable.status,
            readOnly = true
        )
        Spacer(modifier = Modifier.size(10.mdp))
        TitleView(title = "Description")
        Spacer(modifier = Modifier.size(5.mdp))
        // Description edits are sent on every keystroke, and the field is multiline.
        InputTextField(
            value = state.description,
            onValueChange = ScreenCallbackRouter(onEvent, 19) as (TextFieldValue) -> Unit,
            leadingIcon = R.drawable.vuesax_bold_quote_up,
            isMultiline = true
        )
        Spacer(modifier = Modifier.size(10.mdp))
        TitleView(title = "POD")
        Spacer(modifier = Modifier.size(5.mdp))
        // New local files (selectedFiles) and documents already on the server (savedDocs) are
        // shown together. Removing a server document sends its id string, and picking files sends
        // a List<File>.
        FileSelector(
            label = "Select Your Document",
            multiSelect = true,
            selectedFiles = state.selectedFiles,
            serverFiles = state.savedDocs,
            onRemoveServerFile = ScreenCallbackRouter(onEvent, 20) as (String) -> Unit,
            onSelectFile = ScreenCallbackRouter(onEvent, 21) as (List<File>) -> Unit
        )
        Spacer(modifier = Modifier.size(15.mdp))
        // Both buttons have weight 1f, so they split the row evenly around the spacer.
        Row(modifier = Modifier.fillMaxWidth()) {
            // Unlike Save, Cancel also gets scope and sheetState, so its handler can hide the
            // sheet before the edit state changes.
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = CheckingScreenDispatcher(scope, sheetState, onEvent, 20) as () -> Unit,
                text = "Cancel",
                colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5)
            )
            Spacer(modifier = Modifier.size(10.mdp))
            // Save needs non-empty quantity text and at least one document, local or saved. For
            // example, quantity "5" with no new files but one saved document enables it, while an
            // empty quantity disables it whatever the documents are; a single space still counts
            // as non-empty.
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = PodInvoiceActionProvider(onEvent, 3) as () -> Unit,
                text = "Save",
                loading = state.isEdit,
                enabled = state.quantity.text.isNotEmpty() &&
                    (state.selectedFiles.isNotEmpty() || state.savedDocs.isNotEmpty())
            )
        }
    }
    return Unit
}

/**
 * The edit sheet's Cancel: hide the sheet first, then close the edit state. invokeOnCompletion runs
 * after the hide animation ends, and also if the hide is cancelled. So the edit state is always
 * cleared without cutting the animation short.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun launchSaveEdit(
    scope: CoroutineScope,
    sheetState: SheetState,
    onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit
): Any = scope.launch { hideClaimSheet(sheetState) }.invokeOnCompletion(ScreenCallbackRouter(onEvent, 18) as (Throwable?) -> Unit)

/**
 * This has the shape of a completion handler with onEvent bound, and cause is ignored. So a normal
 * finish and a cancellation both send OnShowEdit(false).
 */
fun onEditSaveError(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit, cause: Throwable?): Any =
    onEvent(PODInvoiceClaimDetailContract.Event.OnShowEdit(false))

// The edit sheet's fields and lists, each sending its event

fun onQuantityChange(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit, value: TextFieldValue): Any =
    onEvent(PODInvoiceClaimDetailContract.Event.OnQuantityChange(value))

/**
 * Every keystroke in the description sends this event with the whole current value.
 */
fun onDescriptionChange(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit, value: TextFieldValue): Any =
    onEvent(PODInvoiceClaimDetailContract.Event.OnDescriptionChange(value))

/**
 * The document string is passed through unchanged, as FileSelector gave it.
 */
fun onRemoveDoc(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit, doc: String): Any =
    onEvent(PODInvoiceClaimDetailContract.Event.RemoveDoc(doc))

/**
 * The whole picked list is sent in one event, not one event per file.
 */
fun onSelectFiles(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit, files: List<File>): Any =
    onEvent(PODInvoiceClaimDetailContract.Event.OnSelectFiles(files))

/**
 * The chosen row is sent as it is; the reason field then shows its claimReasonTitle once
 * state.selectedReason reflects it.
 */
fun onSelectReason(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit, reason: ClaimReasonRow): Any =
    onEvent(PODInvoiceClaimDetailContract.Event.OnSelectReason(reason))

/**
 * This and onHideReasonList send the same event, differing only in the flag.
 */
fun onShowReasonList(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit): Any =
    onEvent(PODInvoiceClaimDetailContract.Event.OnShowReasonList(true))

fun onHideReasonList(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit): Any =
    onEvent(PODInvoiceClaimDetailContract.Event.OnShowReasonList(false))

/**
 * OnEdit is a separate event from OnShowEdit(true) below; each handler sends exactly one of them.
 */
fun onEditClick(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit): Any = onEvent(PODInvoiceClaimDetailContract.Event.OnEdit)

/**
 * OnShowEdit(true) is paired with onHideEdit, which sends the same event with false.
 */
fun onOpenEdit(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit): Any = onEvent(PODInvoiceClaimDetailContract.Event.OnShowEdit(true))

/**
 * This sends the same event as onEditSaveError, without a cause.
 */
fun onHideEdit(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit): Any = onEvent(PODInvoiceClaimDetailContract.Event.OnShowEdit(false))

// The screen's own actions

fun onCloseError(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit): Any = onEvent(PODInvoiceClaimDetailContract.Event.CloseError)

/**
 * This is sent when MyScaffold closes its toast.
 */
fun onCloseToast(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit): Any = onEvent(PODInvoiceClaimDetailContract.Event.CloseToast)

/**
 * OnNavBack is only a request: the screen leaves only when the view model emits NavBack, which the
 * route's effect collector turns into navigateUp.
 */
fun onNavBack(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit): Any = onEvent(PODInvoiceClaimDetailContract.Event.OnNavBack)

/**
 * Refresh is a separate event from the FetchData sent on entry.
 */
fun onRefreshClick(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit): Any = onEvent(PODInvoiceClaimDetailContract.Event.Refresh)

// System back closes the open document and goes back to the grid
fun dismissDocPreview(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit): Any =
    onEvent(PODInvoiceClaimDetailContract.Event.OnSelectDoc(""))

// A tap anywhere on the open document closes it too
fun clearSelectedDoc(onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit): Any =
    onEvent(PODInvoiceClaimDetailContract.Event.OnSelectDoc(""))

// The claim's content for a slot of its own
@Composable
fun sharedTransitionContent(
    state: PODInvoiceClaimDetailContract.State,
    onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit
): Any {
    // This composes the whole content, including its LaunchedEffect, so each time it enters
    // composition FetchData is sent again.
    PODInvoiceClaimDetailContent(state, onEvent)
    return Unit
}

// The content's default handlers, for previews and read-only fields: they do nothing
fun handleEvent(event: PODInvoiceClaimDetailContract.Event): Any = Unit

/**
 * The typed value is discarded.
 */
fun onNoteChange(value: TextFieldValue): Any = Unit

// A failed image load is only logged.
fun onImageLoadError(error: AsyncImagePainter.State.Error): Any = ImageLogger(error)
