/*
 * Draws a rounded text input on top of BasicTextField, in single-line or multiline form. Each edit
 * is filtered before it reaches the caller's onValueChange, and the field can show an icon,
 * prefix, placeholder, suffix, clear button, scanner button and a trailing icon or spinner. Focus
 * lives in the isFocused state: the focus callback writes it, and the border colour, the
 * keyboard-hiding effect and the tap overlay read it. A scan result from ScanSheet replaces the
 * text and calls onDone, just as Enter or a pasted line break does. Three top-level functions
 * after it set isFocused or showScanSheet from the values passed in, and runAction forwards a tap
 * to onClick.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.zalvovel.R
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.ui.theme.Border
import com.zalvovel.ui.theme.Gray1
import com.zalvovel.ui.theme.Primary
import com.zalvovel.ui.theme.Red
import org.koin.compose.koinInject

/**
 * The opt-in is needed for WindowInsets.isImeVisible, which is read in the body.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun InputTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    onDone: () -> Unit = {},
    onClick: () -> Unit = {},
    placeholder: String = "",
    suffixText: String = "",
    prefixText: String = "",
    leadingIcon: Int? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingIcon: Int? = null,
    allowNonDigits: Boolean = false,
    onLeadingIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    trailingIconEnabled: Boolean = true,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    showClearIcon: Boolean = !readOnly,
    isError: Boolean = false,
    hideKeyboard: Boolean = false,
    showScanner: Boolean = false,
    isMultiline: Boolean = false,
    onClearClick: () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    focusRequester: FocusRequester = remember { FocusRequester() },
    showRefresh: Boolean = false,
    autoFocus: Boolean = false,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    // This is a state object rather than a plain Boolean because the focus callback writes it
    // outside composition. The border, the overlay and the effect below must recompose when it
    // changes.
    val isFocused = remember { mutableStateOf(false) }
    // Reading IME visibility here recomposes the field whenever the keyboard opens or closes, and
    // that restarts the keyboard-hiding effect keyed on it.
    val isKeyboardOpen = WindowInsets.isImeVisible
    val prefs: Prefs = koinInject()

    // The value starts false until the preference flow emits, so the scanner icon stays hidden on
    // the first frames even when scanning is enabled.
    val enableScanner by prefs.enableScanner.collectAsState(initial = false)
    // This flag is read by ScanSheet at the end and is passed to both ActionLambda calls.
    val showScanSheet = remember { mutableStateOf(false) }
    // Kept across recompositions, as the compiler keeps a lambda: a new one would update the
    // focus modifier each time
    val focusChange = remember(hideKeyboard, keyboard) {
        // The callback is keyed on hideKeyboard and keyboard, so a change in either builds a new
        // one with the current values. The isFocused state object stays the same each time.
        InputFieldLambda(hideKeyboard, keyboard, isFocused, 0) as (FocusState) -> Unit
    }

    // Hides the keyboard when the field is focused or the keyboard opens while hideKeyboard is set
    LaunchedEffect(isFocused.value, isKeyboardOpen, hideKeyboard) {
        // Example: hideKeyboard is true, this field is unfocused, and another field opens the
        // keyboard. isKeyboardOpen is then true, so the keyboard is hidden even though this field
        // has no focus.
        if ((isFocused.value || isKeyboardOpen) && hideKeyboard) {
            keyboard?.hide()
        }
    }

    // With autoFocus the field takes focus as soon as it is shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the field enters composition, so switching autoFocus
        // on later does nothing.
        if (autoFocus) focusRequester.requestFocus()
    }

    Box(
        modifier = modifier
    ) {
        BasicTextField(
            value = value,
            onValueChange = { newValue ->
                if (!readOnly) {
                    // While readOnly is set, edits are dropped here and onValueChange is never
                    // called from typing.
                    val text = newValue.text
                    // In a single-line field, a line break in the new text, typed or pasted, submits
                    // the field. Only the text before the first break is kept, and the selection goes
                    // back to the default of a fresh TextFieldValue.
                    if (!isMultiline && (text.contains('\n') || text.contains('\r'))) {
                        // A line break submits the field: keep only the text before it
                        onValueChange(TextFieldValue(text.substringBefore('\r').substringBefore('\n')))
                        // Example: pasting "abc\r\ndef" gives "abc" after substringBefore('\r'),
                        // and the '\n' pass leaves it as it is. The caller gets "abc" with a
                        // default selection, then onDone runs.
                        onDone()
                    } else if (keyboardOptions.keyboardType == KeyboardType.Number && !allowNonDigits) {
                        // A Number field rejects the whole edit if any character is not a digit,
                        // so "12a" leaves the previous value and cursor in place. An empty string
                        // passes because all on an empty string is true, which lets the user
                        // delete everything.
                        if (text.all { it.isDigit() }) {
                            onValueChange(newValue)
                        }
                    } else {
                        // Everything else, including Number fields with allowNonDigits, is passed
                        // on unchanged.
                        onValueChange(newValue)
                    }
                }
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                // Tracks focus and hides keyboard if needed
                .onFocusChanged(focusChange)
                .onKeyEvent { event ->
                    if (!isMultiline && event.key == Key.Enter && event.type == KeyEventType.KeyUp) {
                        // Handling only KeyUp means one press of a hardware Enter calls onDone
                        // once, not on both down and up. Returning true consumes the event.
                        onDone() // Handle the Enter key event
                        true
                    } else false
                },
            enabled = enabled,
            readOnly = readOnly,
            keyboardOptions = keyboardOptions,
            singleLine = !isMultiline,
            maxLines = if (isMultiline) Int.MAX_VALUE else 1,
            visualTransformation = visualTransformation,
            cursorBrush = Brush.linearGradient(listOf(Color.Black, Color.Black)),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(6.mdp))
                        .background(
                            color = if (enabled) {
                                // The error look shows only while the text is empty. With isError
                                // true and text "x", the background is light gray and the border
                                // falls back to the focus colours.
                                if (isError && value.text.isEmpty()) Red.copy(alpha = 0.1f) else Color.LightGray
                            } else Gray1
                        )
                        .border(
                            width = 1.mdp,
                            color = if (isError && value.text.isEmpty() && enabled) Red
                            else if (isFocused.value) Primary else Border,
                            shape = RoundedCornerShape(6.mdp)
                        )
                        .then(
                            if (readOnly) Modifier.clickable(enabled = enabled, onClick = ItemActionLambda(onClick, 10) as () -> Unit) else Modifier
                        )
                        .padding(horizontal = 10.mdp, vertical = 9.mdp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text area all the width not taken by the suffix, clear,
                    // scanner and trailing items on the right.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Multiline fields leave out the leading icon, while leadingContent below
                        // is shown in both modes.
                        if (leadingIcon != null && !isMultiline) {
                            MyIcon(
                                icon = leadingIcon,
                                enabled = false,
                                tint = Color.Green,
                                onClick = onLeadingIconClick
                            )
                            Spacer(modifier = Modifier.width(7.mdp))
                        }

                        if (leadingContent != null) {
                            leadingContent()
                            Spacer(modifier = Modifier.width(7.mdp))
                        }

                        // The placeholder and the text row share this Box, so the placeholder is
                        // drawn underneath the inner field while the value is empty.
                        Box(contentAlignment = Alignment.CenterStart) {
                            if (value.text.isEmpty()) {
                                MyText(
                                    text = placeholder,
                                    color = Color.Gray,
                                    fontWeight = FontWeight.Medium,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }

                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The prefix is composed even when prefixText is empty.
                                MyText(
                                    text = prefixText,
                                    fontWeight = FontWeight.Normal,
                                    maxLines = 1,
                                    style = TextStyle.Default
                                )
                                // Multiline fields get a fixed height for the editable area, while
                                // single-line fields size to their text.
                                Box(
                                    modifier = if (isMultiline) Modifier.height(100.mdp) else Modifier
                                ) {
                                    innerTextField()
                                }
                            }

                            // Overlay that takes the taps so the keyboard stays hidden
                            if (isFocused.value && hideKeyboard) {
                                // Drawn after the text row, it sits on top, and matchParentSize
                                // gives it the size of the Box's other content. Its empty click
                                // handler consumes the taps.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .matchParentSize()
                                        .clip(RoundedCornerShape(10.mdp))
                                        .clickable {}
                                )
                            }
                        }
                    }

                    // Multiline fields get none of the suffix, clear, scanner, trailing or refresh
                    // controls.
                    if (!isMultiline) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            if (suffixText.isNotEmpty()) {
                                MyText(
                                    text = suffixText,
                                    fontWeight = FontWeight.Medium,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                Spacer(modifier = Modifier.width(7.mdp))
                            }

                            // Show clear icon if enabled and field not empty
                            if (enabled && value.text.isNotEmpty() && showClearIcon) {
                                // Clearing calls onValueChange with an empty value before
                                // onClearClick. It goes straight to the caller, so it skips the
                                // readOnly and digit checks in the field's own handler.
                                MyIcon(
                                    icon = R.drawable.vuesax_bulk_broom,
                                    enabled = false,
                                    onClick = {
                                        onValueChange(TextFieldValue())
                                        onClearClick()
                                    }
                                )
                            }

                            if (showScanner) {
                                // The scanner icon needs both the showScanner argument and the
                                // stored preference, and the preference reads false until loaded.
                                if (enableScanner) {
                                    Spacer(modifier = Modifier.width(7.mdp))
                                    MyIcon(
                                        icon = R.drawable.scanner,
                                        onClick = ActionLambda(showScanSheet, 7) as () -> Unit
                                    )
                                }
                            }

                            if (showRefresh) {
                                Spacer(modifier = Modifier.width(7.mdp))
                                // While showRefresh is set, the spinner takes the trailing slot
                                // and trailingIcon is not shown.
                                RefreshIcon(spinning = true)
                            } else if (trailingIcon != null) {
                                Spacer(modifier = Modifier.width(7.mdp))
                                MyIcon(
                                    icon = trailingIcon,
                                    enabled = trailingIconEnabled,
                                    onClick = onTrailingIconClick
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    // ScanSheet is composed after the Box, outside the decoration. A result replaces the whole
    // text through the caller's onValueChange, so it skips the line-break and digit checks applied
    // to typed input.
    ScanSheet(
        showScanSheet.value,
        ActionLambda(showScanSheet, 8) as () -> Unit,
        { result ->
            onValueChange(TextFieldValue(result))
            onDone()
        }
    )
}

/**
 * The field's focus changes: kept for the border, and with hideKeyboard the keyboard is hidden as
 * soon as focus arrives, without waiting for the effect in InputTextField.
 */
@JvmName("onFocusChanged")
fun inputTextFieldFocusChanged(
    hideKeyboard: Boolean,
    keyboard: SoftwareKeyboardController?,
    isFocused: MutableState<Boolean>,
    focusState: FocusState
): Any {
    // The state is set on every focus event, so losing focus clears it just as gaining focus sets
    // it.
    isFocused.value = focusState.isFocused
    if (focusState.isFocused && hideKeyboard) {
        keyboard?.hide()
    }
    return Unit
}

// The scanner icon opens the scan sheet (the compiled caller names this markFocused)
fun markFocused(showScanSheet: MutableState<Boolean>): Any {
    // Because InputTextField reads showScanSheet.value, setting it recomposes the field and passes
    // the new flag to ScanSheet.
    showScanSheet.value = true
    return Unit
}

// The scan sheet is dismissed
fun markUnfocused(showScanSheet: MutableState<Boolean>): Any {
    // Setting the flag back to false means the next composition hands ScanSheet a closed state.
    showScanSheet.value = false
    return Unit
}

// A tap on a read-only field
fun runAction(onClick: () -> Unit): Any = onClick()
