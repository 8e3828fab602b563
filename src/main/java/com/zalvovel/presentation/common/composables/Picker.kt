/*
 * Draws a snapping, endlessly repeating wheel of items and reports the one at its center. Each of
 * the LazyColumn's Int.MAX_VALUE rows shows the item at its index modulo items.size. Every row
 * writes its measured height into shared state, which sizes the column to visibleItemsCount rows.
 * A flow on the scroll position calls onSelect when the centered item changes, and a gradient mask
 * fades the top and bottom edges.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalvovel.ui.theme.Black
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Composable
fun <T> Picker(
    items: List<T>,
    modifier: Modifier = Modifier,
    onSelect: (T) -> Unit,
    initialIndex: Int = 0,
    visibleItemsCount: Int = 3,
    itemModifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium
) {
    // Offset from the top visible row to the center row, e.g. 3 / 2 = 1. With 5 items and
    // initialIndex 0, the start index is 1073741823 - 3 - 1 = 1073741819, whose center row
    // 1073741820 % 5 = 0 selects items[0]; items must be non-empty.
    val visibleItemsMiddle = visibleItemsCount / 2
    // Starts near the middle of the virtually infinite list so it can scroll both ways
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % items.size - visibleItemsMiddle + initialIndex
    )
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    // Holds one row's measured height; it stays 0 until a row reports its size, so the column is 0
    // tall until then.
    val itemHeightPixels = remember { mutableIntStateOf(0) }
    // Calculates the height in DP
    val itemHeightDp = pixelsToDp(pixels = itemHeightPixels.value)
    // Constructs a linear gradient to apply to the Picker's component
    val fadingEdgeGradient = remember {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.5f to Color.Black,
            1f to Color.Transparent
        )
    }
    // Observes the changes in list's position
    LaunchedEffect(listState) {
        // Adding visibleItemsMiddle picks the centered row, and distinctUntilChanged stops
        // onSelect firing again for the same item. The first emission reports the starting item.
        // The effect is keyed only on listState, so it keeps the items list it started with.
        snapshotFlow { listState.firstVisibleItemIndex }
            .map { getItem(items, it + visibleItemsMiddle) }
            .distinctUntilChanged()
            .collect { onSelect(it) }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        LazyColumn(
            modifier = Modifier
                .height((itemHeightDp * visibleItemsCount).dp)
                .fadingEdge(fadingEdgeGradient),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
        ) {
            // Int.MAX_VALUE rows make the wheel practically endless, with rows repeating every
            // items.size.
            items(
                count = Int.MAX_VALUE,
                itemContent = PickerScreenLambda(itemModifier, textStyle, items, itemHeightPixels, 0)
                    as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
}

private fun <T> getItem(items: List<T>, index: Int): T {
    return items[index % items.size]
}

/**
 * Offscreen compositing makes the DstIn rect mask only this layer, so the list stays opaque at the
 * gradient's middle and fades to transparent at both ends.
 */
private fun Modifier.fadingEdge(brush: Brush) = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }

/**
 * Converts using the current density, e.g. 96 px at density 2 gives 48.
 */
@Composable
private fun pixelsToDp(pixels: Int) = with(LocalDensity.current) { pixels.toDp().value }

// One row of the wheel; its measured height sizes the wheel
@Composable
fun buildPickerItem(
    itemModifier: Modifier,
    textStyle: TextStyle,
    items: List<*>,
    itemHeightPixels: MutableIntState,
    scope: LazyItemScope,
    index: Int
): Any {
    // Every row overwrites the shared height on each size change, so the height stays steady only
    // while all rows measure the same.
    MyText(
        text = getItem(items, index).toString(),
        color = Black,
        modifier = Modifier
            .onSizeChanged { itemHeightPixels.value = it.height }
            .then(itemModifier),
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle
    )
    return Unit
}
