/*
 * Starts a search from the Enter key: SearchKeyHandler reads the shared keyword state when the key
 * is released and passes it to onSearch.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.TextFieldValue

// Starts the search when Enter is released in the search field
internal class SearchKeyHandler(
    val onSearch: (TextFieldValue) -> Unit,
    val keyword: MutableState<TextFieldValue>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Only KeyUp counts, so one press gives one search; returning true consumes that event,
        // and false lets every other key through.
        if (event.key == Key.Enter && event.type == KeyEventType.KeyUp) {
            this.onSearch.invoke(this.keyword.value)
            return true
        }
        return false
    }
}
