package com.zalvovel.presentation.common.utils

import J2.b_2

/**
 * Every field carries a b_2 annotation whose key matches its property name.
 */
data class SortItemDto(
    @b_2("index") val index: Int,
    @b_2("sort") val sort: String,
    @b_2("order") val order: String,
)
