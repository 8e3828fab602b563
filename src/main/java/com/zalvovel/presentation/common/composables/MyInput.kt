package com.zalvovel.presentation.common.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

// The lambdas of the plain input (InputFieldLambda, InputOrSearchLambda, InputValueLambda route
// to them); no screen of the app shows the input itself. It keeps the keyboard hidden as the
// search input and the text field do.

fun buildMyInput(
    hideKeyboard: Boolean,
    isKeyboardOpen: Boolean,
    keyboard: SoftwareKeyboardController?,
    isFocused: MutableState<Boolean>
): Any = hideKeyboardIfNeeded(hideKeyboard, isKeyboardOpen, keyboard, isFocused)

/**
 * Typed text reaches onValueChange while the input is enabled; a line break (the scanner's Enter)
 * submits instead of being typed in.
 */
fun handleMyInputChange(enabled: Boolean, onDone: () -> Unit, onValueChange: (TextFieldValue) -> Unit, value: TextFieldValue): Any {
    if (!enabled) return Unit
    if (value.text.contains('\n') || value.text.contains('\r')) onDone() else onValueChange(value)
    return Unit
}

@JvmName("onFocusChanged")
fun myInputFocusChanged(
    hideKeyboard: Boolean,
    keyboard: SoftwareKeyboardController?,
    isFocused: MutableState<Boolean>,
    focusState: FocusState
): Any = inputTextFieldFocusChanged(hideKeyboard, keyboard, isFocused, focusState)
