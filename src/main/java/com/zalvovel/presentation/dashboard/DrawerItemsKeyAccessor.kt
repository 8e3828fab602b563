/*
 * Maps a lazy-list index to the key that key computes for the item at that position.
 */
package com.zalvovel.presentation.dashboard

internal class DrawerItemsKeyAccessor(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
