package com.zalvovel.presentation.common.utils

/**
 * One choice of a sort list: the text shown, the column sent to the server and the direction.
 */
data class SortItem(
    val title: String,
    val sort: String,
    val order: Order
)
