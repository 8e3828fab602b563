package com.zalvovel.presentation.common.utils

/**
 * Sort direction; value is what the server and the saved settings use.
 */
enum class Order(val value: String) {
    Asc("asc"),
    Desc("desc");

    companion object {
        /** An unknown or empty value (nothing saved yet) gives Asc. */
        fun getFromValue(value: String): Order = entries.firstOrNull { it.value == value } ?: Asc
    }
}
