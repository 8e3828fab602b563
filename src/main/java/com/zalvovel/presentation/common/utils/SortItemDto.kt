package com.zalvovel.presentation.common.utils

import com.google.gson.annotations.SerializedName

/**
 * Every field carries a SerializedName annotation whose key matches its property name.
 */
data class SortItemDto(
    @SerializedName("index") val index: Int,
    @SerializedName("sort") val sort: String,
    @SerializedName("order") val order: String,
)
