package com.zalvovel.presentation.common.composables

import androidx.compose.runtime.MutableState

// The combo box's menu opens and closes, as the text field's scan sheet does (ActionLambda routes
// to these); no screen of the app shows the combo box itself.

fun openMenu(expanded: MutableState<Boolean>): Any = markFocused(expanded)

fun closeMenu(expanded: MutableState<Boolean>): Any = markUnfocused(expanded)
