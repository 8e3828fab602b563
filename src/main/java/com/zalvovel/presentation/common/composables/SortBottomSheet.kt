package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zalvovel.ComposableRouter
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.getLabelOf
import com.zalvovel.ui.theme.Gray1
import com.zalvovel.ui.theme.Primary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lists the sort options with a tick on the current one. Picking one reports it, then hides the
 * sheet and calls onDismiss once hiding ends.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortBottomSheet(
    onDismiss: () -> Unit,
    sortList: List<SortItem>,
    sort: SortItem?,
    onSortSelected: (SortItem) -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        content = ComposableRouter(sortList, onSortSelected, scope, sheetState, onDismiss, sort, 3)
                as @Composable ColumnScope.() -> Unit
    )
}

/**
 * The sheet's body: the title and a row per option, the current one ticked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun listSortOptionsContent(
    sortList: List<SortItem>,
    onSortSelected: (SortItem) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    sort: SortItem?,
    column: ColumnScope
): Any {
    SortSheetTitle()
    LazyColumn {
        items(sortList) { item ->
            SortOptionRow(
                getLabelOf(item.title),
                item == sort,
                SortItemAction(onSortSelected, item, scope, sheetState, onDismiss, 0) as () -> Unit
            )
        }
    }
    return Unit
}

/**
 * The same body for options given as a map: a row per entry's value, the entry's key reported.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun mapSortOptionsContent(
    sortMap: Map<String, String>,
    onSortSelected: (String) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    sort: String?,
    column: ColumnScope
): Any {
    SortSheetTitle()
    LazyColumn {
        items(sortMap.entries.toList()) { entry ->
            SortOptionRow(
                getLabelOf(entry.value),
                entry.key == sort,
                SortItemAction(onSortSelected, entry, scope, sheetState, onDismiss, 1) as () -> Unit
            )
        }
    }
    return Unit
}

@Composable
private fun SortSheetTitle() {
    Box(modifier = Modifier.padding(horizontal = 24.mdp)) {
        MyText(
            getLabelOf(stringResource(R.string.sort_by)),
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
    }
    Spacer(Modifier.size(15.mdp))
    HorizontalDivider(color = Gray1)
}

@Composable
private fun SortOptionRow(title: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.mdp, vertical = 12.mdp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MyText(
            title,
            color = Color.Black,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.tick), contentDescription = "",
                modifier = Modifier.size(24.mdp), tint = Primary
            )
        }
    }
    HorizontalDivider(color = Gray1)
}

/**
 * A row's click: the choice is reported first, then the sheet slides away and onDismiss runs when
 * the slide ends, even if it is cancelled.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun onSortItemSelected(
    onSortSelected: (SortItem) -> Unit,
    item: SortItem,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
): Any {
    onSortSelected(item)
    return scope.launch { sheetState.hide() }
        .invokeOnCompletion(ThrowableHandler(onDismiss, 2) as (Throwable?) -> Unit)
}

/**
 * The same for a sheet of a map's entries: the entry's key is reported.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun onMapSortItemSelected(
    onSortSelected: (String) -> Unit,
    entry: Map.Entry<String, String>,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
): Any {
    onSortSelected(entry.key)
    return scope.launch { sheetState.hide() }
        .invokeOnCompletion(ThrowableHandler(onDismiss, 1) as (Throwable?) -> Unit)
}

/**
 * The end of the slide, finished or cancelled: the sheet is gone.
 */
fun onSortSelectError(onDismiss: () -> Unit, cause: Throwable?): Any = onDismiss()

// The same for a sheet of a map's entries
fun onMapSortSelectError(onDismiss: () -> Unit, cause: Throwable?): Any = onDismiss()
