/*
 * Shared pieces of the picking bottom sheets: a padded column that keeps its content above the
 * soft keyboard, a numeric quantity field with a unit suffix, and a row of Cancel and confirm
 * buttons. A sheet puts QuantityField and SheetButtons inside SheetColumn. Two unchecked casts at
 * the end turn function objects into typed callbacks for the screens.
 */
package com.zalvovel.presentation.picking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.presentation.common.composables.InputTextField
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5

/** The sheets' body: side margins, room for the keyboard. */
@Composable
internal fun SheetColumn(content: @Composable ColumnScope.() -> Unit) {
    // The order of the modifiers matters. The side margins are applied outermost, then the
    // keyboard inset, then the bottom padding, so the content ends 24 above the keyboard's top
    // while it is open and 24 above the bottom when the inset is zero.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.mdp)
            .windowInsetsPadding(WindowInsets.ime)
            .padding(bottom = 24.mdp),
        content = content
    )
}

/**
 * The keyboard type only chooses the soft keyboard layout; the text that reaches onValueChange is
 * not filtered here. Pass a focusRequester to focus the field from outside; by default the field
 * gets a fresh one remembered at this call site.
 */
@Composable
internal fun QuantityField(
    value: TextFieldValue,
    unit: String,
    onValueChange: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    InputTextField(
        value = value,
        onValueChange = onValueChange,
        suffixText = unit,
        leadingIcon = R.drawable.vuesax_linear_box,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        focusRequester = focusRequester
    )
}

/** Cancel hides the sheet first; the other button sends the sheet's command. */
@Composable
internal fun SheetButtons(onCancel: () -> Unit, text: String, loading: Boolean, onSave: () -> Unit) {
    Spacer(Modifier.height(15.mdp))
    // Both buttons take weight 1f, so they split equally the width left after the 10 spacer.
    Row(modifier = Modifier.fillMaxWidth()) {
        MyButton(
            modifier = Modifier.weight(1f),
            onClick = onCancel,
            text = "Cancel",
            colors = ButtonDefaults.buttonColors(containerColor = Gray3, contentColor = Gray5)
        )
        Spacer(Modifier.width(10.mdp))
        // Only this button receives the loading flag.
        MyButton(modifier = Modifier.weight(1f), onClick = onSave, text = text, loading = loading)
    }
}

// The lambda classes of this package stand for the screens' callbacks.
@Suppress("UNCHECKED_CAST")
internal fun <T> handler(lambda: Function1<*, *>) = lambda as (T) -> Unit

/**
 * Like handler, this cast is unchecked under erasure: any Function0 passes it, whatever it
 * returns.
 */
@Suppress("UNCHECKED_CAST")
internal fun action(lambda: Function0<*>) = lambda as () -> Unit
