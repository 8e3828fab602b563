/*
 * Shows POD invoices in two tabs, POD and Archive, each a list with search, sort and paging, and
 * opens an invoice's detail screen on a tap. The view model supplies a State that the content
 * draws, and every user action goes back to it as an Event through the single onEvent callback.
 * Navigation comes back from the view model as Effects, which the screen collects and turns into
 * navigator calls. On first composition the content focuses the search field and then sends
 * FetchData. Each of the small top-level functions at the end sends one Event or StatusFilter
 * through the callback it is given.
 */
package com.zalvovel.presentation.rs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.common.utils.removeZeroDecimal
import com.zalvovel.data.rs.models.PODInvoiceByCustomerRow
import com.zalvovel.presentation.checking.CheckingRowScreenRouter
import com.zalvovel.presentation.common.composables.DetailCard
import com.zalvovel.presentation.common.composables.MyLazyColumn
import com.zalvovel.presentation.common.composables.MyScaffold
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.presentation.common.composables.RowCountView
import com.zalvovel.presentation.common.composables.SearchInput
import com.zalvovel.presentation.common.composables.SortBottomSheet
import com.zalvovel.presentation.common.composables.TopBar
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.counting.ScreenEventDispatcher
import com.zalvovel.presentation.destinations.PODInvoiceDetailScreenDestination
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract.ClaimTab
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract.Effect
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract.Event
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract.State
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract.StatusFilter
import com.zalvovel.presentation.picking.PickingNavigationSupplier
import com.zalvovel.presentation.putaway.ScreenCallbackRouter
import com.zalvovel.presentation.return_receiving.PodInvoiceActionProvider
import com.zalvovel.presentation.rs.viewmodels.PODInvoiceCustomerViewModel
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.PrimaryContainer
import com.zalvovel.ui.theme.PrimaryDark
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel

/**
 * Screen entry point: it wires the view model's effect stream to the navigator and hands the state
 * and event sink to PODInvoiceCustomerContent, which does all the drawing.
 */
@Composable
@Destination
fun PODInvoiceCustomerScreen(navigator: DestinationsNavigator,
    viewModel: PODInvoiceCustomerViewModel = koinViewModel()) {

  val state = viewModel.state

  // The key is a constant, so the collection starts once when the screen enters composition and is
  // not restarted by recomposition. It is cancelled when the screen leaves composition.
  LaunchedEffect("side_effect_key") {
    viewModel.effect.collect { event ->
      when (event) {
        is Effect.NavToDetail -> navigator.navigate(PODInvoiceDetailScreenDestination(event.invoice,event.isArchive))

        Effect.NavBack -> navigator.navigateUp()
      }
    }
  }

  // Passing viewModel::setEvent as onEvent is what routes every Event built by the content to the
  // view model.
  PODInvoiceCustomerContent(state,viewModel::setEvent)
}

/**
 * Draws the whole screen from state alone and reports user actions only through onEvent. Because
 * both parameters have defaults, it can be built without a view model.
 */
@Composable
fun PODInvoiceCustomerContent(state: State = State(), onEvent: (Event) -> Unit = ScreenEventDispatcher(25) as (Event) -> Unit) {
  val searchRequester: FocusRequester =
      remember { FocusRequester() }

  // One list state serves both tabs' lists and the row counter below, so the counter follows
  // whichever list is on screen.
  val listState = rememberLazyListState()

  // Index of the first visible list item
  val rowCount by remember {
    // derivedStateOf makes readers recompose only when this index changes, not on every scroll
    // pixel. The value is 0 when no item is visible, such as on an empty list.
    derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
  }

  // This runs after the first composition is applied, by which time SearchInput has been given
  // searchRequester. The block runs only once, because its key never changes.
  LaunchedEffect(Unit) {
    searchRequester.requestFocus()
    onEvent(Event.FetchData)
  }

  // The loading state, error and toast are read straight from state. The three close and refresh
  // callbacks are built from onEvent, so closing or refreshing is always decided by the view
  // model.
  MyScaffold(loadingState = state.loadingState, error = state.error,
      onCloseError = PodInvoiceActionProvider(onEvent, 13) as () -> Unit, toast = state.toast,
      onCloseToast = PodInvoiceActionProvider(onEvent, 14) as () -> Unit, onRefresh = PodInvoiceActionProvider(onEvent, 15) as () -> Unit) {

    Box(modifier = Modifier.fillMaxSize()) {
      Column(modifier = Modifier
          .fillMaxSize()
          .padding(15.mdp)) {
        // The subtitle is empty when no warehouse is set.
        TopBar(title = "POD", onBack = PodInvoiceActionProvider(onEvent, 17) as () -> Unit, subtitle = state.warehouse?.name
            ?: "")

        Spacer(Modifier.height(10.mdp))

        // Tab strip: a tinted rounded track in which each tab gets weight 1f, so two tabs split
        // the width in half.
        Row(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
            .clip(RoundedCornerShape(8.mdp))
            .background(Primary.copy(alpha = 0.2f))) {
          // Only the selected tab gets a shadow, a Primary fill and white text. The others stay
          // transparent, so the track tint shows through them.
          ClaimTab.entries.forEach { item ->

            val modifier = if (item == state.selectedTab) {
              Modifier
                  .shadow(1.mdp, RoundedCornerShape(8.mdp))
            } else Modifier

            // Shadow comes before clip so it draws outside the rounded shape. Background comes
            // after clip so the fill is rounded. Clickable comes before padding so the padded area
            // is also tappable.
            Box(
                modifier = modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.mdp))
                    .background(if (item == state.selectedTab) Primary else Transparent)
                    .clickable(onClick = PickingNavigationSupplier(onEvent, 4, item) as () -> Unit)
                    .padding(horizontal = 3.mdp, vertical = 10.mdp),
                contentAlignment = Alignment.Center) {
              // The label is the enum constant's name, so renaming a ClaimTab constant changes the
              // visible text.
              MyText(
                  text = item.name,
                  color = if (item == state.selectedTab) White else PrimaryDark,
                  fontSize = 15.sp
              )
            }
          }

        }

        Spacer(Modifier.height(10.mdp))

        // The spinner shows only for Loading.SEARCHING, not for other loading states. The keyboard
        // is hidden while state.lockKeyboard is true.
        SearchInput(
            onSearch = ScreenCallbackRouter(onEvent, 25) as (TextFieldValue) -> Unit,
            value = state.keyword,
            isLoading = state.loadingState == Loading.SEARCHING,
            onSortClick = PodInvoiceActionProvider(onEvent, 18) as () -> Unit,
            hideKeyboard = state.lockKeyboard,
            focusRequester = searchRequester
        )

        Spacer(Modifier.height(15.mdp))

        // This when is exhaustive over ClaimTab, so a new tab constant needs its own branch.
        // Because both branches share listState, the scroll position is not kept per tab.
        when (state.selectedTab) {
          ClaimTab.POD -> {
            // POD tab: draws state.list and sends a paging callback when the end is reached.
            MyLazyColumn(Modifier.fillMaxSize(), state.list,
                CheckingRowScreenRouter(onEvent, 21) as @Composable (Int, PODInvoiceByCustomerRow) -> Unit, listState,
                onReachEnd = PodInvoiceActionProvider(onEvent, 19) as () -> Unit)
          }

          // Archive tab: the same as POD but over state.archiveList, with its own row renderer and
          // end callback.
          ClaimTab.Archive -> {
            MyLazyColumn(Modifier.fillMaxSize(), state.archiveList,
                CheckingRowScreenRouter(onEvent, 22) as @Composable (Int, PODInvoiceByCustomerRow) -> Unit, listState,
                onReachEnd = PodInvoiceActionProvider(onEvent, 20) as () -> Unit)
          }
        }

      }

      // first is the index of the topmost visible row, count the size of the shown tab's list.
      RowCountView(
          first = rowCount,
          count = if (state.selectedTab == ClaimTab.POD) state.list.size else state.archiveList.size,
          last = state.rowCount,
          modifier = Modifier.align(Alignment.BottomCenter)
      )

    }

  }

  // The sheet is drawn outside MyScaffold, only while showSortList is true. It gets the available
  // sorts and the current one, plus callbacks to close it and to pick a sort.
  if (state.showSortList) {
    SortBottomSheet(PodInvoiceActionProvider(onEvent, 16) as () -> Unit, state.sortList, state.sort,
        ScreenCallbackRouter(onEvent, 24) as (SortItem) -> Unit)
  }
}

/**
 * One count button at the foot of an invoice card. It shows an icon, a "label: " prefix and a
 * value. Selected swaps the colours to white on Primary.
 */
@Composable
private fun ItemButton(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    icon: Int,
    selected: Boolean = false,
    shape: Shape = RoundedCornerShape(bottomStart = 8.mdp, bottomEnd = 8.mdp),
    onClick: (() -> Unit)?
) {
  // With a null onClick the row gets no clickable at all, so it shows no ripple and does not take
  // the tap.
  val clickModifier = if (onClick != null) {
    Modifier.clickable { onClick() }
  } else Modifier
  // Clip comes first so the background and ripple follow the given shape, which lets the three
  // buttons together form the card's rounded bottom.
  Row(
      modifier = modifier
          .clip(shape)
          .background(if (selected) Primary else PrimaryContainer)
          .then(clickModifier)
          .padding(horizontal = 5.mdp, vertical = 10.mdp),
      verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
        painter = painterResource(id = icon),
        "",
        modifier = Modifier.size(24.mdp),
        tint = if (selected) White else PrimaryDark
    )

    Spacer(Modifier.size(5.mdp))

    MyText(
        "$label: ",
        color = if (selected) White else PrimaryDark,
        fontSize = 14.sp,
        fontWeight = FontWeight.Light
    )
    MyText(
        value,
        color = if (selected) White else PrimaryDark,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium
    )
  }
}

/**
 * Invoice card: two rows of details over a bordered row of Initial, Accept and Reject counts. The
 * whole card is clickable through onClick.
 */
@Composable
fun PODInvoiceItem(
    model: PODInvoiceByCustomerRow,
    selected: Boolean = false,
    filter: StatusFilter? = StatusFilter.None,
    onFilter: (StatusFilter) -> Unit = ScreenEventDispatcher(26) as (StatusFilter) -> Unit,
    onClick: () -> Unit,
) {
  // Clip after shadow keeps the shadow outside the rounded corners, and the clickable covers the
  // whole card, count row included.
  Column(
      modifier = Modifier
          .fillMaxWidth()
          .shadow(1.mdp, RoundedCornerShape(8.mdp))
          .clip(RoundedCornerShape(8.mdp))
          .background(White)
          .clickable { onClick() }
  ) {
    Column(
        Modifier
            .padding(8.mdp)
    ) {
      Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically
      ) {
        // A null field is shown as an empty string rather than hiding the card.
        DetailCard(
            title = "POD Invoice Number",
            value = model.PODInvoiceNumber ?: "",
            modifier = Modifier.weight(1f),
            icon = R.drawable.hashtag
        )
        Spacer(Modifier.size(15.mdp))

        DetailCard(
            title = "Sealed Number",
            value = model.sealedNumber ?: "",
            modifier = Modifier.weight(1f),
            icon = R.drawable.notes
        )
      }
      Spacer(Modifier.size(10.mdp))
      Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically
      ) {
        DetailCard(
            title = "Created On",
            value = model.createdOnDate ?: "",
            modifier = Modifier.weight(1f),
            icon = R.drawable.vuesax_linear_calendar_2
        )
        Spacer(Modifier.size(15.mdp))

        // Null counts show as an empty value, here and in the three buttons below.
        DetailCard(
            title = "Claim Count",
            value = model.claimCount?.removeZeroDecimal() ?: "",
            modifier = Modifier.weight(1f),
            icon = R.drawable.box
        )
      }
    }
    Spacer(Modifier.size(15.mdp))
    // Only the bottom corners are rounded, to match the card. The first and last buttons round
    // only their outer bottom corner, and the middle one is square.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.mdp, Primary, RoundedCornerShape(bottomEnd = 8.mdp, bottomStart = 8.mdp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
      // Buttons for Initial, Accept, and Reject

      ItemButton(
          modifier = Modifier
              .weight(1f),
          label = "Initial",
          value = model.initialCount?.removeZeroDecimal()
              ?: "",
          icon = R.drawable.row_svgrepo_com,
          selected = filter == StatusFilter.Initial,
          shape = RoundedCornerShape(bottomStart = 8.mdp),
          onClick = if (selected) PodInvoiceActionProvider(onFilter, 21) as () -> Unit else null
      )

      // A fixed 45.mdp height keeps the divider from depending on the buttons' content height.
      VerticalDivider(thickness = 1.mdp, color = Primary, modifier = Modifier.height(45.mdp))

      ItemButton(
          modifier = Modifier
              .weight(1f),
          label = "Accept",
          value = model.acceptCount?.removeZeroDecimal()
              ?: "",
          icon = R.drawable.tick,
          selected = filter == StatusFilter.Accept,
          shape = RectangleShape,
          onClick = if (selected) PodInvoiceActionProvider(onFilter, 22) as () -> Unit else null
      )

      VerticalDivider(thickness = 1.mdp, color = Primary, modifier = Modifier.height(45.mdp))

      ItemButton(
          modifier = Modifier
              .weight(1f),
          label = "Reject",
          value = model.rejectCount?.removeZeroDecimal()
              ?: "",
          icon = R.drawable.clear_svgrepo_com,
          selected = filter == StatusFilter.Reject,
          shape = RoundedCornerShape(bottomEnd = 8.mdp),
          onClick = if (selected) PodInvoiceActionProvider(onFilter, 23) as () -> Unit else null
      )
    }
  }
}

// One invoice of the POD tab; a tap opens its lines.
@Composable
fun podInvoiceByCustomerItem(onEvent: (Event) -> Unit, index: Int, row: PODInvoiceByCustomerRow): Any {
  // Differs from the Archive-tab renderer only in the last argument given to
  // PODInvoiceCustomerRowAction, 0 here and 1 there.
  PODInvoiceItem(row, onClick = PODInvoiceCustomerRowAction(onEvent, row, 0) as () -> Unit)
  return Unit
}

// One invoice of the Archive tab; a tap opens it from the archive.
@Composable
fun podInvoiceByCustomerSelectionItem(onEvent: (Event) -> Unit, index: Int, row: PODInvoiceByCustomerRow): Any {
  // With the default selected = false, this card's count buttons get no handler, so they do not
  // take taps.
  PODInvoiceItem(row, onClick = PODInvoiceCustomerRowAction(onEvent, row, 1) as () -> Unit)
  return Unit
}

/**
 * Each of the one-line senders below wraps exactly one Event and returns the callback's Unit as
 * Any.
 */
fun onSelectTab(onEvent: (Event) -> Unit, tab: ClaimTab): Any = onEvent(Event.OnSelectTab(tab))

/**
 * Only the text is sent, so the cursor and selection in the TextFieldValue never reach the view
 * model.
 */
fun onSearchChanged(onEvent: (Event) -> Unit, value: TextFieldValue): Any = onEvent(Event.OnSearch(value.text))

fun onChangeSort(onEvent: (Event) -> Unit, sort: SortItem): Any = onEvent(Event.ChangeSort(sort))

fun onCloseError(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseError)

fun onCloseToast(onEvent: (Event) -> Unit): Any = onEvent(Event.CloseToast)

fun onRefresh(onEvent: (Event) -> Unit): Any = onEvent(Event.OnRefresh)

fun onNavBack(onEvent: (Event) -> Unit): Any = onEvent(Event.OnNavBack)

/**
 * The sort sheet is opened and closed through the same event, carrying true or false.
 */
fun openSortList(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(true))

fun closeSortList(onEvent: (Event) -> Unit): Any = onEvent(Event.OnShowSortList(false))

// Both tabs page through the same event: the view model knows which list is shown.
fun onReachEnd(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

fun onReachEndArchive(onEvent: (Event) -> Unit): Any = onEvent(Event.OnReachEnd)

// The count buttons of a selected invoice filter its lines by status.
fun onInitialFilter(onFilter: (StatusFilter) -> Unit): Any = onFilter(StatusFilter.Initial)

/**
 * Each sender passes one fixed status to the given filter callback, never None.
 */
fun onAcceptFilter(onFilter: (StatusFilter) -> Unit): Any = onFilter(StatusFilter.Accept)

fun onRejectFilter(onFilter: (StatusFilter) -> Unit): Any = onFilter(StatusFilter.Reject)

// The rows' taps, routed by PODInvoiceCustomerRowAction.

fun `onNavToDetail$lambda$6$lambda$5`(onEvent: (Event) -> Unit, row: PODInvoiceByCustomerRow): Any =
    onEvent(Event.OnNavToDetail(row, false))

/**
 * Sends the archive flag as true, while the POD-tab sender above sends false. That flag is what
 * NavToDetail later passes to the detail destination.
 */
fun `onNavToArchiveDetail$lambda$9$lambda$8`(onEvent: (Event) -> Unit, row: PODInvoiceByCustomerRow): Any =
    onEvent(Event.OnNavToDetail(row, true))

/**
 * Calls the given action and returns its Unit as Any.
 */
fun runAction(action: () -> Unit): Any = action()

/**
 * The same as runAction, for a button's click callback.
 */
fun invokeButtonAction(onClick: () -> Unit): Any = onClick()

// The content's default handlers, for previews: they do nothing
fun handleEvent(event: Event): Any = Unit

/**
 * Ignores the filter it receives and returns Unit.
 */
fun onStatusFilterSelected(filter: StatusFilter): Any = Unit
