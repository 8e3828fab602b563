package com.zalvovel.presentation.rs

/** Maps a grid index to the content type of the item at that position. */
class ItemsContentTypeLookup(
    private val contentType: Function1<String, Any?>,
    private val items: List<String>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws. A null content type from contentType is returned as it is.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
