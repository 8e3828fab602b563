package com.zalvovel.presentation.rs

/** Maps a grid index to the key of the item at that position. */
class ItemsKeyLookup(
    private val key: Function1<String, Any>,
    private val items: List<String>,
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException when index is outside items, so items must match the grid's
     * count.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
