package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.toSize

// The lambdas of the drop-down text field (ActionLambda, DropdownLambda, ScreenCallbackLambda
// route to them); no screen of the app shows the field itself.

// The menu closes, as the combo box's does
fun dismissMenu(expanded: MutableState<Boolean>): Any = closeMenu(expanded)

// The field is emptied
fun clearSelection(text: MutableState<TextFieldValue>): Any {
    text.value = TextFieldValue()
    return Unit
}

// Typing, as in the list sheet's search
fun onTextChanged(text: MutableState<TextFieldValue>, value: TextFieldValue): Any = updateSearchQuery(text, value)

// Called from onGloballyPositioned: the menu takes the field's width
fun onItemSelected(fieldSize: MutableState<Size>, coordinates: LayoutCoordinates): Any {
    fieldSize.value = coordinates.size.toSize()
    return Unit
}

/**
 * Typing keeps the text, reports it and opens the menu of matching items.
 */
fun handleDropdownChange(
    onValueChange: (TextFieldValue) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    text: MutableState<TextFieldValue>,
    value: TextFieldValue
): Any {
    text.value = value
    onValueChange(value)
    onExpandedChange(true)
    return Unit
}

/**
 * The menu under the field: the items that contain the typed text; a pick fills the field,
 * reports the item and closes the menu. Each row is as wide as the field.
 */
@Composable
fun dropdownMenuContent(
    items: List<String>,
    density: Density,
    onItemSelected: (String) -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    text: MutableState<TextFieldValue>,
    fieldSize: MutableState<Size>,
    scope: ColumnScope
): Any {
    val width = with(density) { fieldSize.value.width.toDp() }
    items.filter { it.contains(text.value.text, ignoreCase = true) }.forEach { item ->
        DropdownMenuItem(
            text = { MyText(item) },
            modifier = Modifier.width(width),
            onClick = {
                text.value = TextFieldValue(item)
                onValueChange(text.value)
                onItemSelected(item)
            }
        )
    }
    return Unit
}

// The menu's rows for a slot of its own: the items that contain the typed text
@Composable
fun AutoDropdownTextFieldContent(items: List<String>, text: State<TextFieldValue>): Any {
    items.filter { it.contains(text.value.text, ignoreCase = true) }.forEach { MyText(it) }
    return Unit
}
