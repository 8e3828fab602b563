package com.zalvovel.presentation.common.utils

/**
 * A day in a month picker: its text, its number and its zero-based position.
 */
data class DayOfMonth(
    val text: String,
    val day: Int,
    val index: Int
)
