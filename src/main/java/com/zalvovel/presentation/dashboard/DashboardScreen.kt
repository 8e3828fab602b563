/*
 * Draws the dashboard: a drawer around a scaffold whose body shows tabs of job tiles or cross-dock
 * stores, with a password dialog, a profile sheet, a warehouse sheet and two confirmations.
 * DashboardScreen registers launchers for the gallery, the camera permission and the camera,
 * collects the view model's effects and passes the state and setEvent down. Below it, composables
 * only read State and report taps as Events, except for a few remembered locals such as the filter
 * box and the camera's file. Many callbacks are helper objects built from onEvent and a number,
 * cast to the function type needed.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package com.zalvovel.presentation.dashboard

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.ComposableRouter
import com.zalvovel.MultiRouteFunction
import com.zalvovel.R
import com.zalvovel.ScreenLambda
import com.zalvovel.data.auth.models.Store
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.common.utils.createImageUri
import com.zalvovel.data.common.utils.getFileFromUri
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.presentation.common.composables.BasicDialog
import com.zalvovel.presentation.common.composables.ConfirmDialog
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyIcon
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.ScreenCallbackLambda
import com.zalvovel.presentation.common.composables.ScreenContentLambda
import com.zalvovel.presentation.common.composables.SearchInputAction
import com.zalvovel.presentation.common.composables.SortItemAction
import com.zalvovel.presentation.common.composables.ToastAndDetailLambda
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.MainItems
import com.zalvovel.presentation.common.utils.getLabelOf
import com.zalvovel.presentation.dashboard.DashboardContract.Dialog
import com.zalvovel.presentation.dashboard.DashboardContract.Event
import com.zalvovel.presentation.dashboard.DashboardContract.State
import com.zalvovel.ui.theme.Background
import com.zalvovel.ui.theme.Border
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.JayWarehouseTheme
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.PrimaryContainer
import com.zalvovel.ui.theme.Red
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import kotlin.reflect.KFunction

/**
 * The view model comes from koinViewModel unless the caller passes one.
 */
@Composable
@Destination
fun DashboardScreen(navigator: DestinationsNavigator, viewModel: DashboardViewModel = koinViewModel()) {
    // LocalContext must be the ComponentActivity itself; any other context makes this cast throw
    // ClassCastException.
    val activity = LocalContext.current as ComponentActivity
    // Where the camera writes the photo it takes
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    // TakePicture writes into the Uri it is launched with and reports only whether it succeeded,
    // so the callback reads the target from imageUri.
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture(),
        ScreenCallbackLambda(viewModel::setEvent, activity, imageUri, 5) as (Boolean) -> Unit
    )
    // Declared after cameraLauncher because its callback is built with it.
    val cameraPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ScreenCallbackLambda(activity, cameraLauncher, imageUri, 6) as (Boolean) -> Unit
    )
    // PickVisualMedia answers with null when the user backs out without picking.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        MultiRouteFunction(viewModel::setEvent, 4, activity) as (Uri?) -> Unit
    )

    // The constant key starts this collection once, when the screen enters composition; it is
    // cancelled when the screen leaves.
    LaunchedEffect("side_effect_key") {
        viewModel.effect.collect(DashboardEffectCollector(navigator, activity, cameraPermission, galleryLauncher))
    }

    // Only setEvent and the current state go down; no composable below holds the view model.
    DashboardContent(viewModel::setEvent, viewModel.state)
}

/**
 * The drawer, the scaffold and each dialog below are chosen from flags of state, and a dialog
 * leaves composition when its flag turns off.
 */
@Composable
fun DashboardContent(onEvent: (Event) -> Unit, state: State) {
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // The drawer follows the state, and a swipe on the drawer is told back to it
    LaunchedEffect(state.isDrawerOpen) {
        // A new value of the flag cancels this effect's previous run, so an opening still under
        // way is cut off by a close.
        if (state.isDrawerOpen) openDrawer(drawerState) else drawerState.close()
    }
    LaunchedEffect(drawerState) {
        // snapshotFlow emits the current isOpen when collection starts and again on each change,
        // whatever caused it.
        snapshotFlow { drawerState.isOpen }.collect { DashboardScreenMapper(onEvent, 1).invoke(it) }
    }
    LaunchedEffect(state.shouldRestartActivity) {
        // Only a true flag sends OnRestart; the effect runs again only when the flag changes.
        if (state.shouldRestartActivity) onEvent(Event.OnRestart)
    }
    // Exactly one of the two back handlers is on at a time: with the drawer open, back goes to the
    // action object, otherwise OnBackPressed is sent.
    BackHandler(enabled = state.isDrawerOpen, onBack = DashboardScreenAction(onEvent, 10) as () -> Unit)
    BackHandler(enabled = !state.isDrawerOpen) { onEvent(Event.OnBackPressed) }

    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = { DashboardScreenBlock(scope, drawerState, onEvent, state).invoke(currentComposer, 0) }
    ) {
        // The error and the toast are passed only while their show flags are set. The toast
        // prefers successMessage and falls back to profileSaved: with successMessage empty and
        // profileSaved "Saved", the toast reads "Saved".
        MyScaffold(
            loadingState = state.isLoading,
            error = if (state.shouldShowErrorMessage) state.errorMessage else "",
            onCloseError = { onEvent(Event.OnErrorShown) },
            toast = if (state.shouldShowSuccessMessage) state.successMessage.ifEmpty { state.profileSaved } else "",
            onCloseToast = { onEvent(Event.OnMessageShown) },
            onRefresh = DashboardScreenAction(onEvent, 0) as () -> Unit,
            topBar = { DashboardScreenBlock(drawerState, onEvent, state, scope).invoke(currentComposer, 0) }
        ) {
            DashboardBody(state, onEvent)
        }
    }

    // Dismissing and cancelling both send OnHideDialog(ChangePassword); the dialog's loading
    // follows isChangePasswordLoading.
    if (state.showChangePasswordDialog) {
        BasicDialog(
            onDismiss = { onEvent(Event.OnHideDialog(Dialog.ChangePassword)) },
            confirmText = getLabelOf(stringResource(R.string.save)),
            onConfirm = DashboardStateAction(1, onEvent, state) as () -> Unit,
            cancelText = getLabelOf(stringResource(R.string.cancel)),
            onCancel = { onEvent(Event.OnHideDialog(Dialog.ChangePassword)) },
            loading = state.isChangePasswordLoading
        ) {
            DashboardScreenContent(0, onEvent, state).invoke(this, currentComposer, 0)
        }
    }
    if (state.showProfileDialog) {
        ModalBottomSheet(
            onDismissRequest = { onEvent(Event.OnHideDialog(Dialog.Profile)) },
            containerColor = Color.White
        ) {
            DashboardScreenContent(1, onEvent, state).invoke(this, currentComposer, 0)
        }
    }
    // The sheet opens once the warehouses have come
    if (state.showWarehouseDialog && state.dialogLoading != Loading.LOADING) {
        // The tick in the sheet follows state.warehouse, the current one, not selectedWarehouse.
        WarehouseListSheet(
            onDismiss = { onEvent(Event.OnHideDialog(Dialog.Warehouse)) },
            list = state.warehousesList,
            selected = state.warehouse,
            onSelect = DashboardScreenMapper(onEvent, 2) as (WarehouseModel) -> Unit
        )
    }
    // Any non-null selectedWarehouse brings up this confirmation, which shows loading while the
    // whole screen is LOADING; it goes away only once selectedWarehouse is null again.
    state.selectedWarehouse?.let { warehouse ->
        ConfirmDialog(
            onDismiss = DashboardScreenAction(onEvent, 13) as () -> Unit,
            title = getLabelOf("Switch warehouse"),
            message = getLabelOf("Switch to") + " " + warehouse.name + "?",
            color = Primary,
            loading = state.isLoading == Loading.LOADING,
            onConfirm = DashboardStateAction(2, onEvent, state) as () -> Unit
        )
    }
    if (state.showLogoutDialog) {
        // Both buttons run their action through DashboardActionWrapper.
        ConfirmDialog(
            onDismiss = DashboardActionWrapper(DashboardScreenAction(onEvent, 15), 0) as () -> Unit,
            message = getLabelOf("Are you sure you want to log out?"),
            onConfirm = DashboardActionWrapper(DashboardScreenAction(onEvent, 14), 1) as () -> Unit
        )
    }
}

/**
 * The tabs with the tiles or the stores, and the filter box over them.
 */
@Composable
fun DashboardBody(state: State, onEvent: (Event) -> Unit, modifier: Modifier = Modifier) {
    // Kept local and not saved: the filter text and whether its box shows are lost when
    // DashboardBody leaves composition.
    val filter = remember(calculation = DashboardDefaultSupplier(4) as () -> MutableState<TextFieldValue>)
    val showFilter = remember(calculation = DashboardDefaultSupplier(5) as () -> MutableState<Boolean>)
    Column(modifier = modifier.fillMaxSize()) {
        Row(modifier = Modifier.padding(end = 15.mdp), verticalAlignment = Alignment.CenterVertically) {
            DashboardTabs(state, onEvent, Modifier.weight(1f))
            // The click object is built with 1 while the box shows and with 0 while it is hidden.
            // Reading showFilter.value here makes the row recompose when the flag flips, so the
            // choice keeps up.
            MyIcon(
                icon = R.drawable.vuesax_linear_search_normal,
                modifier = Modifier.semantics { contentDescription = "Filter" },
                onClick = DashboardScreenSource(showFilter, if (showFilter.value) 1 else 0) as () -> Unit
            )
        }
        // A composable lambda with a ColumnScope receiver, called inside this Column so that the
        // box sits between the tabs and the list.
        val filterBox = ScreenContentLambda(onEvent, filter, showFilter, 2) as @Composable ColumnScope.() -> Unit
        filterBox()
        // A tab change swaps the whole list with an animation. Each list is built for the tab the
        // animation passes in, which can differ from state.selectedTab while both are on screen.
        AnimatedContent(
            targetState = state.selectedTab,
            label = "tab",
            modifier = Modifier.pointerInput(Unit) {
                // A swipe moves to the next or the previous tab
                var drag = 0f
                // The drag sums horizontal movement in pixels from start to end, and only the
                // total counts. A 150 px swipe left gives -150 and runs action 21, 150 px to the
                // right runs 22, and anything from -100 to 100 does nothing.
                detectHorizontalDragGestures(
                    onDragStart = { drag = 0f },
                    onDragEnd = {
                        if (drag < -100) DashboardScreenAction(onEvent, 21).invoke()
                        if (drag > 100) DashboardScreenAction(onEvent, 22).invoke()
                    }
                ) { _, amount -> drag += amount }
            }
        ) { tab ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = DashboardScreenHandler(state, this, onEvent, tab.ordinal) as LazyListScope.() -> Unit
            )
        }
    }
}

@Composable
fun DashboardTabs(state: State, onEvent: (Event) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 15.mdp, vertical = 8.mdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every tab gets weight 1, so the tabs share the row equally; a spacer follows each one,
        // the last included.
        DashboardTab.entries.forEach { tab ->
            val selected = tab == state.selectedTab
            MyText(
                text = tab.title,
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.mdp))
                    .background(if (selected) Primary else PrimaryContainer)
                    .clickable { onEvent(Event.OnTabSelected(tab)) }
                    .padding(8.mdp),
                color = if (selected) Color.White else Primary,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.width(8.mdp))
        }
    }
}

/**
 * The bar above the tiles: the drawer, the warehouse (a tap switches it), refresh and more.
 */
@Composable
fun dashboardTopBar(drawerState: DrawerState, onEvent: (Event) -> Unit, state: State, scope: CoroutineScope): Any {
    // Returns Unit typed as Any, as the other lower-case composables here do.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.mdp, vertical = 10.mdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MyIcon(
            icon = R.drawable.category_2,
            modifier = Modifier.semantics { contentDescription = "Menu" },
            onClick = DashboardScreenAction(onEvent, 11) as () -> Unit
        )
        Spacer(Modifier.width(10.mdp))
        // The whole title column is one tap target sent as action 5, the number the menu and the
        // settings drawer pair with "Switch warehouse".
        Column(modifier = Modifier
            .weight(1f)
            .clickable(onClick = DashboardScreenAction(onEvent, 5) as () -> Unit)) {
            MyText(
                text = getLabelOf(stringResource(R.string.dashboard)),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            // Empty while no warehouse is set.
            MyText(text = state.warehouse?.name.orEmpty(), color = Gray5, fontSize = 12.sp)
        }
        MyIcon(
            icon = R.drawable.refresh,
            modifier = Modifier.semantics { contentDescription = "Refresh" },
            onClick = DashboardScreenAction(onEvent, 0) as () -> Unit
        )
        Spacer(Modifier.width(8.mdp))
        // The Box anchors the dropdown to the user icon.
        Box {
            MyIcon(
                icon = R.drawable.vuesax_linear_user,
                modifier = Modifier.semantics { contentDescription = "More" },
                onClick = DashboardScreenAction(onEvent, 9) as () -> Unit
            )
            // Opened and closed only through isMenuExpanded; a tap outside reports through action
            // 24.
            DropdownMenu(
                expanded = state.isMenuExpanded,
                onDismissRequest = DashboardScreenAction(onEvent, 24) as () -> Unit
            ) {
                DashboardScreenContent(3, onEvent, state).invoke(this, currentComposer, 0)
            }
        }
    }
    return Unit
}

/**
 * The "more" menu of the bar.
 */
@Composable
fun menuContent(onEvent: (Event) -> Unit, state: State, scope: ColumnScope): Any {
    // Each entry pairs a title with the action number its settings-drawer row uses. The menu is
    // closed first, and then the action runs.
    listOf(
        "Profile" to 1,
        "Change password" to 4,
        "Switch warehouse" to 5,
        "Logout" to 3
    ).forEach { (title, action) ->
        DropdownMenuItem(
            text = { MyText(getLabelOf(title)) },
            onClick = {
                onEvent(Event.OnMenuExpanded(false))
                DashboardScreenAction(onEvent, action).invoke()
            }
        )
    }
    return Unit
}

@Composable
fun dashboardDrawer(scope: CoroutineScope, drawerState: DrawerState, onEvent: (Event) -> Unit, state: State): Any {
    ModalDrawerSheet(drawerContainerColor = Color.White) {
        DashboardScreenContent(onEvent, state).invoke(this, currentComposer, 0)
    }
    return Unit
}

/**
 * The drawer: who is signed in where, a search over the menu, and the groups, a group's items or
 * the settings.
 */
@Composable
fun drawerContent(onEvent: (Event) -> Unit, state: State, scope: ColumnScope): Any {
    DrawerBody(state, onEvent)
    return Unit
}

@Composable
fun DrawerBody(state: State, onEvent: (Event) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        DashboardHeader(state, onEvent)
        // The field is rebuilt from state.search on each composition with the caret after the last
        // character, so the state is the only store of the text.
        InputTextField(
            value = TextFieldValue(state.search, selection = androidx.compose.ui.text.TextRange(state.search.length)),
            onValueChange = { onEvent(Event.OnSearchChange(it.text)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.mdp),
            placeholder = getLabelOf(stringResource(R.string.search_keyword)),
            allowNonDigits = true,
            onClearClick = { onEvent(Event.OnSearchChange("")) }
        )
        // Switching drawer pages animates; the content for each page is a lambda built with 4,
        // onEvent and state.
        AnimatedContent(
            targetState = state.subDrawerState,
            label = "drawer",
            content = com.zalvovel.presentation.auth.DetailScreenLambda(4, onEvent, state)
                    as @Composable AnimatedContentScope.(SubDrawerState) -> Unit
        )
    }
}

/**
 * Who is signed in, and where; the picture opens the profile.
 */
@Composable
fun DashboardHeader(state: State, onEvent: (Event) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Primary)
            .padding(15.mdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping the picture sends action 1, the number the menu and the drawer pair with
        // "Profile".
        ProfileImage(state, Modifier
            .size(48.mdp)
            .clickable(onClick = DashboardScreenAction(onEvent, 1) as () -> Unit))
        Spacer(Modifier.width(10.mdp))
        Column {
            MyText(text = state.fullName, color = Color.White, fontWeight = FontWeight.SemiBold)
            MyText(text = state.roleName, color = Color.White, fontSize = 12.sp)
            MyText(text = state.warehouse?.name.orEmpty(), color = Color.White, fontSize = 12.sp)
        }
    }
}

@Composable
fun dashboardSubDrawerContent(state: State, onEvent: (Event) -> Unit, scope: AnimatedContentScope, subDrawer: SubDrawerState): Any {
    // Branch order matters. Search only applies on the Drawers page, so text left in the box while
    // a group or settings is open doesn't filter them.
    LazyColumn {
        when {
            // A search lists the matching items of every group
            subDrawer == SubDrawerState.Drawers && state.search.isNotBlank() -> {
                // Keeps the items the permissions allow whose title, with line breaks turned into
                // spaces, contains the trimmed search, ignoring case. "Cycle\nCount" matches "
                // cycle co". With accessPermissions null, no item passes, since null == true is
                // false.
                val items = MainItems.entries.filter {
                    state.accessPermissions?.checkAccess(it) == true &&
                        it.title.replace('\n', ' ').contains(state.search.trim(), ignoreCase = true)
                }
                items(items.size, contentType = DrawerMenuItemsContentTypeAccessor(DrawerMenuItemsDefaultKey, items)) {
                    DrawerMenuItemsContent(items, scope, onEvent)(this, it)
                }
            }
            subDrawer == SubDrawerState.Drawers -> {
                // The groups are listed as MainItems.drawerItems gives them, with no access filter
                // applied here.
                val groups = MainItems.drawerItems
                items(groups.size, contentType = DrawerItemsContentTypeAccessor(DrawerItemsDefaultKey, groups)) {
                    DrawerItemsContent(groups, scope, onEvent, state)(this, it)
                }
                // Settings always comes last on the first page.
                item {
                    DrawerItem(
                        text = getLabelOf("Settings"),
                        icon = R.drawable.vuesax_bulk_frame,
                        modifier = Modifier,
                        onClick = DashboardScreenAction(onEvent, 2) as () -> Unit
                    )
                }
            }
            subDrawer == SubDrawerState.SubDrawers -> {
                item { DrawerBack(onEvent) }
                // Same access rule as the search: a null permission set leaves only the back row.
                val items = state.subDrawers.filter { state.accessPermissions?.checkAccess(it) == true }
                items(items.size, contentType = DrawerMenuItemsContentTypeAccessor(DrawerMenuItemsDefaultKey, items)) {
                    DrawerMenuItemsContent(items, scope, onEvent)(this, it)
                }
            }
            else -> {
                // Any other page is settings: a back row and one item holding all the settings
                // rows.
                item { DrawerBack(onEvent) }
                item {
                    DrawerItem(getLabelOf("Profile"), R.drawable.user_prof, Modifier, DashboardScreenAction(onEvent, 1) as () -> Unit)
                    DrawerItem(getLabelOf("Change password"), R.drawable.lock, Modifier, DashboardScreenAction(onEvent, 4) as () -> Unit)
                    DrawerItem(getLabelOf("Switch warehouse"), R.drawable.warehouse, Modifier, DashboardScreenAction(onEvent, 5) as () -> Unit)
                    // When an update is known, the label adds an arrow and the new version, and a
                    // tap runs action 12; otherwise the tap does nothing.
                    DrawerItem(
                        text = getLabelOf(stringResource(R.string.version)) + " " + com.zalvovel.BuildConfig.VERSION_NAME +
                            if (state.isUpdateAvailable) " → " + state.showVersion else "",
                        icon = R.drawable.vuesax_linear_info_circle,
                        modifier = Modifier,
                        onClick = if (state.isUpdateAvailable) DashboardScreenAction(onEvent, 12) as () -> Unit else ({})
                    )
                    DrawerItem(getLabelOf("Logout"), R.drawable.vuesax_linear_logout, Modifier, DashboardScreenAction(onEvent, 3) as () -> Unit)
                    DrawerItem(getLabelOf(stringResource(R.string.close_app)), R.drawable.logout_01, Modifier) {
                        onEvent(Event.OnCloseApp)
                    }
                }
            }
        }
    }
    return Unit
}

@Composable
private fun DrawerBack(onEvent: (Event) -> Unit) {
    DrawerItem(
        text = getLabelOf("Back"),
        icon = R.drawable.arrow_left_svgrepo_com_2,
        modifier = Modifier,
        onClick = DashboardScreenAction(onEvent, 8) as () -> Unit
    )
}

/**
 * Clickable comes before padding, so the padded area is part of the tap target. The icon has no
 * content description; the text names the row.
 */
@Composable
internal fun DrawerItem(text: String, icon: Int, modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 15.mdp, vertical = 12.mdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(22.mdp), tint = Primary)
        Spacer(Modifier.width(12.mdp))
        MyText(text = text, fontWeight = FontWeight.Medium)
    }
}

@Composable
private fun ProfileImage(state: State, modifier: Modifier) {
    // A picked file wins over the stored url, and an empty url counts as none. The avatar drawable
    // serves as both placeholder and error image.
    val image: Any? = state.profileImage ?: state.profileUrl.ifEmpty { null }
    AsyncImage(
        model = image,
        contentDescription = null,
        modifier = modifier
            .clip(CircleShape)
            .background(Color.White),
        contentScale = ContentScale.Crop,
        placeholder = painterResource(R.drawable.avatar_user),
        error = painterResource(R.drawable.avatar_user),
        onError = DashboardStateMapper(8) as (AsyncImagePainter.State.Error) -> Unit
    )
}

/**
 * The tiles' filter box, shown from the search icon.
 */
@Composable
fun dashboardDialog(onEvent: (Event) -> Unit, filter: MutableState<TextFieldValue>, showFilter: MutableState<Boolean>, scope: ColumnScope): Any {
    // Draws nothing while the box is hidden. The text stays in filter, so reopening the box shows
    // the last text.
    if (showFilter.value) {
        InputTextField(
            value = filter.value,
            onValueChange = {
                filter.value = it
                notifyWithState(onEvent, filter)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.mdp),
            placeholder = getLabelOf("Filter"),
            allowNonDigits = true,
            onClearClick = SearchInputAction(onEvent, filter, 2) as () -> Unit
        )
    }
    return Unit
}

/**
 * Not composable: it adds items to the LazyListScope it is given.
 */
fun pickingListItems(state: State, scope: AnimatedContentScope, onEvent: (Event) -> Unit, list: LazyListScope): Any {
    // Tiles come from the keys of dashboardsVisibility, whose default holds every MainItems entry.
    // They are filtered by access and by the filter text, the same way the drawer search works.
    val items = state.dashboardsVisibility.keys.filter {
        state.accessPermissions?.checkAccess(it) == true && it.title.replace('\n', ' ').contains(state.filter.trim(), ignoreCase = true)
    }
    // An empty result adds one placeholder item and no rows, so the list never renders blank.
    if (items.isEmpty()) list.item(content = ToastAndDetailLambda(3, scope, onEvent, false) as @Composable LazyItemScope.() -> Unit)
    // Three tiles per row: 7 tiles give rows of 3, 3 and 1.
    list.items(items.chunked(3)) { row ->
        Row(
            modifier = Modifier.padding(horizontal = 10.mdp, vertical = 5.mdp),
            horizontalArrangement = Arrangement.spacedBy(10.mdp)
        ) {
            // A tile shows only once its visibility entry is true, and its count is looked up by
            // the item's name in dashboardData.counts.
            row.forEach { item ->
                AnimatedVisibility(
                    visible = state.dashboardsVisibility[item] == true,
                    modifier = Modifier.weight(1f),
                    content = ScreenContentLambda(item, DashboardMenuAction(onEvent, item, 1), state.dashboardData?.counts?.get(item.name), 1)
                        as @Composable AnimatedVisibilityScope.() -> Unit
                )
            }
            // A short last row is padded with weighted spacers so that a lone tile keeps a third
            // of the width: 1 tile gets 2 spacers.
            repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
        }
    }
    return Unit
}

fun crossDockListItems(state: State, scope: AnimatedContentScope, onEvent: (Event) -> Unit, list: LazyListScope): Any {
    // Stores are filtered by partner name only, against the trimmed filter and ignoring case. A
    // null name counts as empty, so it matches only an empty filter.
    val stores = state.dashboardData?.stores.orEmpty().filter {
        it.partnerName.orEmpty().contains(state.filter.trim(), ignoreCase = true)
    }
    if (stores.isEmpty()) list.item(content = ToastAndDetailLambda(3, scope, onEvent, false) as @Composable LazyItemScope.() -> Unit)
    list.items(stores) { store ->
        val entry = state.crossDockDashboardsVisibility.entries.find { it.key == store.partnerCode.orEmpty() }
        // A store with no visibility entry under its partner code, an empty string when the code
        // is null, draws nothing but still takes an item slot.
        if (entry != null) {
            AnimatedVisibility(
                visible = entry.value,
                content = ToastAndDetailLambda(entry, 4, store) as @Composable AnimatedVisibilityScope.() -> Unit
            )
        }
    }
    return Unit
}

/**
 * A tab with nothing to show: a way to ask again.
 */
@Composable
fun dashboardList(scope: AnimatedContentScope, onEvent: (Event) -> Unit, item: LazyItemScope): Any {
    // The Refresh button sends action 16.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(30.mdp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MyText(text = getLabelOf("Nothing to show"), color = Gray5)
        Spacer(Modifier.height(10.mdp))
        MyButton(onClick = DashboardScreenAction(onEvent, 16) as () -> Unit, text = getLabelOf("Refresh"))
    }
    return Unit
}

@Composable
fun dashboardItems(item: MainItems, onClick: () -> Unit, count: Int?, scope: AnimatedVisibilityScope): Any {
    // Tiles in the list are never drawn as selected.
    DashboardItem(item, count, false, onClick)
    return Unit
}

/**
 * A job's tile: its icon and title, and the open documents it has.
 */
@Composable
fun DashboardItem(item: MainItems, count: Int?, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // aspectRatio(1f) keeps the tile square at whatever width its row gives it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(10.mdp))
            .background(if (selected) PrimaryContainer else Color.White)
            .border(1.mdp, Border, RoundedCornerShape(10.mdp))
            .clickable(onClick = onClick)
            .padding(8.mdp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Box {
            Icon(painter = painterResource(item.icon), contentDescription = null, modifier = Modifier.size(34.mdp), tint = Primary)
            // A null count is treated as 0, so the badge shows only for counts above 0.
            if ((count ?: 0) > 0) {
                MyText(
                    text = count.toString(),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .background(Red)
                        .padding(horizontal = 5.mdp),
                    color = Color.White,
                    fontSize = 10.sp
                )
            }
        }
        Spacer(Modifier.height(6.mdp))
        MyText(text = getLabelOf(item.title), textAlign = TextAlign.Center, fontSize = 12.sp, lineHeight = 14.sp)
    }
}

/**
 * A store waiting for cross-dock deliveries.
 */
@Composable
fun dashboardStoreItem(entry: Map.Entry<*, *>, store: Store, scope: AnimatedVisibilityScope): Any {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.mdp, vertical = 5.mdp)
            .clip(RoundedCornerShape(10.mdp))
            .background(Color.White)
            .border(1.mdp, Border, RoundedCornerShape(10.mdp))
            .padding(12.mdp)
    ) {
        MyText(text = store.partnerName.orEmpty(), fontWeight = FontWeight.SemiBold)
        // The entry's key is the store's partner code, found by matching it in crossDockListItems;
        // the address follows, or nothing when it is null.
        MyText(text = entry.key.toString() + "  " + store.address.orEmpty(), color = Gray5, fontSize = 12.sp)
        Spacer(Modifier.height(6.mdp))
        Row {
            // Both counts are list sizes, and a null list counts as 0.
            MyText(text = getLabelOf("Purchase orders") + ": " + store.purchaseOrders.orEmpty().size, modifier = Modifier.weight(1f), fontSize = 13.sp)
            MyText(text = getLabelOf("Shipping orders") + ": " + store.shippingOrders.orEmpty().size, modifier = Modifier.weight(1f), fontSize = 13.sp)
        }
    }
    return Unit
}

/**
 * The change password dialog.
 */
@Composable
fun dialogContent(onEvent: (Event) -> Unit, state: State, scope: ColumnScope): Any {
    // One checkbox reveals or masks the old, new and confirm fields together; the name field is
    // never masked.
    val transformation = if (state.showPassword) VisualTransformation.None else PasswordVisualTransformation()
    // The password fields move on with Next; the confirm field copies these options with Done,
    // which runs action 18.
    val passwordOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next)
    MyText(text = getLabelOf("Change password"), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    Spacer(Modifier.height(10.mdp))
    InputTextField(
        value = state.name,
        onValueChange = DashboardScreenMapper(onEvent, 4) as (TextFieldValue) -> Unit,
        placeholder = getLabelOf(stringResource(R.string.username)),
        allowNonDigits = true
    )
    Spacer(Modifier.height(8.mdp))
    InputTextField(
        value = state.oldPassword,
        onValueChange = { onEvent(Event.OnOldPasswordChange(it)) },
        placeholder = getLabelOf("Old password"),
        allowNonDigits = true,
        keyboardOptions = passwordOptions,
        visualTransformation = transformation
    )
    Spacer(Modifier.height(8.mdp))
    InputTextField(
        value = state.newPassword,
        onValueChange = DashboardScreenMapper(onEvent, 5) as (TextFieldValue) -> Unit,
        placeholder = getLabelOf("New password"),
        allowNonDigits = true,
        keyboardOptions = passwordOptions,
        visualTransformation = transformation
    )
    Spacer(Modifier.height(8.mdp))
    InputTextField(
        value = state.confirmPassword,
        onValueChange = DashboardScreenMapper(onEvent, 6) as (TextFieldValue) -> Unit,
        placeholder = getLabelOf("Confirm password"),
        allowNonDigits = true,
        onDone = DashboardScreenAction(onEvent, 18) as () -> Unit,
        keyboardOptions = passwordOptions.copy(imeAction = ImeAction.Done),
        visualTransformation = transformation
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The checkbox reports through mapper 0 with the new checked value.
        androidx.compose.material3.Checkbox(
            checked = state.showPassword,
            onCheckedChange = DashboardScreenMapper(onEvent, 0) as (Boolean) -> Unit
        )
        MyText(text = getLabelOf("Show password"), modifier = Modifier.weight(1f))
        MyText(
            text = getLabelOf("Reset"),
            color = Primary,
            modifier = Modifier
                .clickable(onClick = DashboardScreenAction(onEvent, 20) as () -> Unit)
                .padding(8.mdp)
        )
    }
    if (state.isChangePasswordLoading) MyText(text = getLabelOf("Please wait..."), color = Gray5, fontSize = 12.sp)
    return Unit
}

/**
 * The profile sheet: the picture (from the gallery or the camera) and the contact details.
 */
@Composable
fun sheetContent(onEvent: (Event) -> Unit, state: State, scope: ColumnScope): Any {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.mdp, vertical = 10.mdp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProfileImage(state, Modifier.size(110.mdp))
        Spacer(Modifier.height(6.mdp))
        MyText(text = state.fullName, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(10.mdp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.mdp)) {
            val colors = ButtonDefaults.buttonColors(containerColor = Primary)
            Button(onClick = { onEvent(Event.OnOpenGallery) }, colors = colors) {
                DashboardScreenSlot(0).invoke(this, currentComposer, 0)
            }
            Button(onClick = { onEvent(Event.OnOpenCamera) }, colors = colors) {
                DashboardScreenSlot(1).invoke(this, currentComposer, 0)
            }
            // The red button is enabled only while a picked file is held.
            Button(
                onClick = DashboardScreenAction(onEvent, 19) as () -> Unit,
                enabled = state.profileImage != null,
                colors = ButtonDefaults.buttonColors(containerColor = Red)
            ) {
                DashboardScreenSlot(2).invoke(this, currentComposer, 0)
            }
        }
        Spacer(Modifier.height(10.mdp))
        InputTextField(
            value = state.email,
            onValueChange = { onEvent(Event.OnEmailChange(it)) },
            placeholder = getLabelOf("Email"),
            allowNonDigits = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
        )
        Spacer(Modifier.height(8.mdp))
        InputTextField(
            value = state.phone,
            onValueChange = { onEvent(Event.OnPhoneChange(it)) },
            placeholder = getLabelOf("Phone number"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
        Spacer(Modifier.height(12.mdp))
        // Save is enabled only once a new picture is picked, so a changed email or phone alone
        // can't be saved from here. Its loading follows saveProfileLoading.
        MyButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = DashboardStateAction(0, onEvent, state) as () -> Unit,
            text = getLabelOf(stringResource(R.string.save)),
            enabled = state.profileImage != null,
            loading = state.saveProfileLoading
        )
        Spacer(Modifier.height(20.mdp))
    }
    return Unit
}

/**
 * The warehouses to switch to, the current one ticked.
 */
@Composable
fun WarehouseListSheet(onDismiss: () -> Unit, list: List<WarehouseModel>, selected: WarehouseModel?, onSelect: (WarehouseModel) -> Unit) {
    // skipPartiallyExpanded makes the sheet open fully at once; every proposed sheet value goes
    // through mapper 12.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = DashboardStateMapper(12) as (SheetValue) -> Boolean
    )
    val scope = rememberCoroutineScope()
    // The content lambda gets the list, the callbacks, the scope and the sheet state, which a
    // row's click needs in order to close the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        content = ComposableRouter(list, onSelect, scope, sheetState, onDismiss, selected, 5) as @Composable ColumnScope.() -> Unit
    )
}

/**
 * Rows follow the order of the list. Each row's tap goes to SortItemAction with onSelect, the
 * warehouse, the scope, the sheet state and onDismiss.
 */
@Composable
fun warehouseSheetContent(
    list: List<WarehouseModel>,
    onSelect: (WarehouseModel) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    selected: WarehouseModel?,
    column: ColumnScope
): Any {
    MyText(
        text = getLabelOf(stringResource(R.string.warehouse_name)),
        modifier = Modifier.padding(horizontal = 24.mdp),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium
    )
    Spacer(Modifier.height(10.mdp))
    HorizontalDivider(color = Background)
    LazyColumn {
        items(list) { warehouse ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = SortItemAction(onSelect, warehouse, scope, sheetState, onDismiss, 2) as () -> Unit)
                    .padding(horizontal = 24.mdp, vertical = 12.mdp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    MyText(text = warehouse.name, fontWeight = FontWeight.Medium)
                    MyText(text = warehouse.code, color = Gray5, fontSize = 12.sp)
                }
                // The tick goes by id, so a row whose id equals the selected one is ticked even
                // when the objects differ.
                if (warehouse.id == selected?.id) {
                    Icon(painter = painterResource(R.drawable.tick), contentDescription = null, modifier = Modifier.size(24.mdp), tint = Primary)
                }
            }
            HorizontalDivider(color = Background)
        }
    }
    Spacer(Modifier.height(20.mdp))
    return Unit
}

/**
 * A warehouse's row: the choice is reported, then the sheet slides away and onDone runs when the
 * slide ends.
 */
fun onWarehouseSelected(
    onSelect: (WarehouseModel) -> Unit,
    warehouse: WarehouseModel,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDone: () -> Unit
): Any {
    // The choice is reported before the sheet moves, so it doesn't wait for the animation.
    onSelect(warehouse)
    // invokeOnCompletion runs the handler when the job ends, also on cancellation, passing the
    // cause or null.
    return scope.launch { showWarehouseListSheet(sheetState) }
        .invokeOnCompletion(DashboardErrorHandler(0, onDone) as (Throwable?) -> Unit)
}

/**
 * The cause is ignored, so onDone runs the same after a normal end, a failure or a cancel.
 */
fun onJobCompleted(onDone: () -> Unit, error: Throwable?): Any = onDone()

/**
 * Only stores the warehouse in the holder.
 */
fun onWarehouseSelected(holder: MutableState<WarehouseModel?>, warehouse: WarehouseModel): Any {
    holder.value = warehouse
    return Unit
}

// Activity results

/**
 * The camera's answer: the photo it wrote becomes the new profile picture.
 */
fun handleDashboardAction(onEvent: KFunction<Unit>, activity: ComponentActivity, imageUri: MutableState<Uri?>, success: Boolean): Any {
    // The uri is the one stored in imageUri before the camera was launched; a failed shot or a
    // missing uri sends nothing.
    val uri = imageUri.value
    if (success && uri != null) onUriSelected(onEvent, activity, uri)
    return Unit
}

/**
 * The camera permission's answer: granted opens the camera on a new image file.
 */
fun handleDashboardRefresh(
    activity: ComponentActivity,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    imageUri: MutableState<Uri?>,
    granted: Boolean
): Any {
    // A denied permission ends here without any message.
    if (!granted) return Unit
    // The name carries the current time in milliseconds, so each shot gets its own file name.
    val uri = createImageUri(activity, "profile_${System.currentTimeMillis()}")
    // Must come before the launch, because the camera only answers with success and the photo is
    // found through imageUri.
    imageUri.value = uri
    cameraLauncher.launch(uri)
    return Unit
}

// Nothing happens when the gallery is left without a pick
fun onUriSelected(onEvent: KFunction<Unit>, activity: ComponentActivity, uri: Uri?): Any {
    if (uri == null) return Unit
    val file = getFileFromUri(activity, uri)
    // The cast works because a bound reference such as viewModel::setEvent is also a one-argument
    // function.
    val send = onEvent as (Event) -> Unit
    // A uri that gives no file turns into an OnShowError with a message instead of a picture
    // change.
    send(if (file != null) Event.OnProfileImageChange(file) else Event.OnShowError(getLabelOf("The image could not be read")))
    return Unit
}

// Clicks

fun onRefreshClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

fun onProfileClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowDialog(Dialog.Profile))

fun onSettingsClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnOpenSettings)

fun onLogoutClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnLogoutDialog(true))

fun onChangePasswordClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowDialog(Dialog.ChangePassword))

fun onSwitchWarehouseClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowDialog(Dialog.Warehouse))

/**
 * Sends null, where onSubDrawersClick sends every entry.
 */
fun onDrawersClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSubDrawers(null))

// Every job's item in one list
fun onSubDrawersClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSubDrawers(MainItems.entries))

fun onBackClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnBack)

fun onMenuClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnMenuExpanded(true))

fun onCloseDrawerClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDrawerStateChange(false))

fun onOpenDrawerClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDrawerStateChange(true))

fun onVersionClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDownloadUpdate)

fun onDismissClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnDismissDialog)

fun onConfirmClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnLogout)

fun onCancelClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnLogoutDialog(false))

fun onRetryClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

fun onSaveClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnSaveProfile)

fun onSubmitClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnChangePassword)

/**
 * Sending a null file drops the picked picture.
 */
fun onClearClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnProfileImageChange(null))

fun onResetClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnResetPassword)

/**
 * Always goes to CrossDock, whatever tab is current.
 */
fun onNextClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnTabSelected(DashboardTab.CrossDock))

/**
 * Always goes to Picking, whatever tab is current.
 */
fun onPreviousClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnTabSelected(DashboardTab.Picking))

fun onExpandClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnMenuExpanded(true))

fun onCollapseClick(onEvent: (Event) -> Unit): Any = onEvent(Event.OnMenuExpanded(false))

fun onPasswordVisibilityChange(onEvent: (Event) -> Unit, visible: Boolean): Any = onEvent(Event.OnPasswordVisibility(visible))

fun onDrawerOpenChange(onEvent: (Event) -> Unit, isOpen: Boolean): Any = onEvent(Event.OnDrawerStateChange(isOpen))

fun onWarehouseClick(onEvent: (Event) -> Unit, warehouse: WarehouseModel): Any = onEvent(Event.OnWarehouseSelected(warehouse))

fun onExpandedChange(onEvent: (Event) -> Unit, expanded: Boolean): Any = onEvent(Event.OnMenuExpanded(expanded))

fun onNameChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnNameChange(value))

fun onPasswordChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnPasswordChange(value))

fun onConfirmPasswordChange(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnConfirmPasswordChange(value))

fun onMainItemClick(onEvent: (Event) -> Unit, item: MainItems): Any = onMainItemOpen(onEvent, item)

fun onMainItemSelected(onEvent: (Event) -> Unit, item: MainItems): Any = onEvent(Event.OnItemSelected(item))

// The tile lights up, then its screen opens
fun onMainItemOpen(onEvent: (Event) -> Unit, item: MainItems): Any {
    onMainItemSelected(onEvent, item)
    // An item without a destination is still selected, but nothing opens.
    item.destination?.let { onEvent(Event.OnNavigate(it)) }
    return Unit
}

fun submitProfile(onEvent: (Event) -> Unit, state: State): Any {
    // A tap while a save is already under way sends nothing, so one press makes at most one
    // request.
    if (!state.saveProfileLoading) onEvent(Event.OnSaveProfile)
    return Unit
}

fun submitPassword(onEvent: (Event) -> Unit, state: State): Any {
    // The same guard for the password request, keyed on isChangePasswordLoading.
    if (!state.isChangePasswordLoading) onEvent(Event.OnChangePassword)
    return Unit
}

fun submitWarehouse(onEvent: (Event) -> Unit, state: State): Any {
    // The switch is held back while the whole screen is LOADING, the same flag the confirmation
    // shows as loading.
    if (state.isLoading != Loading.LOADING) onEvent(Event.OnSwitchWarehouse)
    return Unit
}

fun openMenu(holder: MutableState<Boolean>): Any {
    holder.value = true
    return Unit
}

fun closeMenu(holder: MutableState<Boolean>): Any {
    holder.value = false
    return Unit
}

/**
 * Runs the action and hands back its Unit as Any.
 */
fun runDismissAction(action: () -> Unit): Any = action()

fun runConfirmAction(action: () -> Unit): Any = action()

/**
 * Each call makes a new holder with an empty value.
 */
fun initialTextState(): Any = mutableStateOf(TextFieldValue())

fun initialVisibleState(): Any = mutableStateOf(false)

// The filter box's text filters the tiles and the stores
fun notifyWithState(onEvent: (Event) -> Unit, filter: MutableState<TextFieldValue>): Any =
    onEvent(Event.OnFilterChange(filter.value.text))

// A profile picture that can't be loaded shows the placeholder
fun onImageResult(error: AsyncImagePainter.State.Error): Any = Unit

/**
 * Ignores the value it gets.
 */
fun acceptVisibilityChange(visible: Boolean): Any = Unit

fun acceptTextChange(value: TextFieldValue): Any = Unit

// The warehouse sheet may take any position
fun acceptSheetValueChange(value: SheetValue): Any = true

/**
 * Drops every event it gets.
 */
fun previewOnEvent(event: Event): Any = Unit

fun emptyOnEvent(event: Event): Any = Unit

fun defaultOnEvent(event: Event): Any = Unit

fun ignoreEvent(event: Event): Any = Unit

/**
 * The screen's content in the app's theme.
 */
@Composable
fun dashboardContent(onEvent: (Event) -> Unit, state: State): Any {
    DashboardContent(onEvent, state)
    return Unit
}

/**
 * Uses a state whose isLoading is NONE, so the preview doesn't show the default LOADING state.
 */
@Preview
@Composable
fun DashboardPreview() {
    JayWarehouseTheme(
        content = ScreenLambda(DashboardStateMapper(7), 6, State(isLoading = Loading.NONE)) as @Composable () -> Unit
    )
}
