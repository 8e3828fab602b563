/*
 * Holds one list row's title, value text, drawable resource icon and an optional text style, null
 * by default.
 */
package com.zalvovel.presentation.common.composables

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.TextStyle

data class BaseListItemModel(
    val title: String,
    val value: String,
    @DrawableRes val icon: Int,
    val style: TextStyle? = null
)
