package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
        containerColor = Color.White
    ) {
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
        LazyColumn {
            items(sortList) { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSortItemSelected(onSortSelected, item, scope, sheetState, onDismiss) }
                        .padding(horizontal = 24.mdp, vertical = 12.mdp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    MyText(
                        getLabelOf(item.title),
                        color = Color.Black,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    if (item == sort) {
                        Icon(
                            painter = painterResource(R.drawable.tick), contentDescription = "",
                            modifier = Modifier.size(24.mdp), tint = Primary
                        )
                    }
                }
                HorizontalDivider(color = Gray1)
            }
        }
    }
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
 * The end of the slide, finished or cancelled: the sheet is gone.
 */
fun onSortSelectError(onDismiss: () -> Unit, cause: Throwable?): Any = onDismiss()

// The same for a sheet of a map's entries
fun onMapSortSelectError(onDismiss: () -> Unit, cause: Throwable?): Any = onDismiss()
