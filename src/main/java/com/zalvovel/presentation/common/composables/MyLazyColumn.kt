package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A paged list: header first, then one row per item. The empty last row calls onReachEnd when it
 * scrolls into view, once for each list size, so every page loaded asks for the next one once.
 */
@Composable
fun <T> MyLazyColumn(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemContent: @Composable (index: Int, item: T) -> Unit,
    state: LazyListState = rememberLazyListState(),
    header: @Composable () -> Unit = `ComposableSingletons$MyLazyColumnKt`.`lambda$1589133700`,
    contentPadding: Dp = 0.dp,
    spacing: Dp = 0.dp,
    onReachEnd: () -> Unit = {}
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(bottom = contentPadding),
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        item(content = DetailItemSlotContent(header as Function2<*, *, *>, 3) as @Composable LazyItemScope.() -> Unit)
        itemsIndexed(items) { index, item ->
            itemContent(index, item)
        }
        // An empty list asks for nothing: the first page comes from the screen's own load. The
        // row's place moves with the list's size, so each size composes it anew.
        if (items.isNotEmpty()) {
            item(content = DialogContentLambda(2, onReachEnd) as @Composable LazyItemScope.() -> Unit)
        }
    }
}

@Composable
fun itemContent(header: @Composable () -> Unit, scope: LazyItemScope): Any {
    header()
    return Unit
}

// The last row: once composed, it asks for the next page
@Composable
fun lazyColumnContent(onReachEnd: () -> Unit, scope: LazyItemScope): Any {
    LaunchedEffect(Unit) {
        onReachEnd()
    }
    return Unit
}
