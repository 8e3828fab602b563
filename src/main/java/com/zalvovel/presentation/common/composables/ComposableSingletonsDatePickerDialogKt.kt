/*
 * Holds one shared composable lambda that shows DatePickerDialog wired to two callbacks with empty
 * bodies, so any call to onDismiss or onSelect has no effect here.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object `ComposableSingletons$DatePickerDialogKt` {
    internal val `lambda$-1098003658`: @Composable () -> Unit =
        { content() }

    @Composable
    private fun content(){
        // Both callbacks are remembered, so recomposition hands the dialog the same two lambdas.
        val observer = remember { { emptyAction() } }
        // The select callback takes two strings and passes both to unusedCallback, whose body
        // ignores them.
        val rememberedSelect = remember { { first: String, second: String -> unusedCallback(first, second) } }
        DatePickerDialog(
            onDismiss = observer,
            onSelect = rememberedSelect
        )
    }

    @JvmStatic
    private fun unusedCallback(first: String, second: String){
    }

    @JvmStatic
    private fun emptyAction(){
    }
}
