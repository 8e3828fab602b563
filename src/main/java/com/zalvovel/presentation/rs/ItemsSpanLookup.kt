package com.zalvovel.presentation.rs

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Maps a grid index to the span of the item at that position. */
class ItemsSpanLookup(
    private val span: Function2<LazyGridItemSpanScope, String, GridItemSpan>,
    private val items: List<String>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * An index outside items throws before span runs. The scope is handed to span unchanged.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
