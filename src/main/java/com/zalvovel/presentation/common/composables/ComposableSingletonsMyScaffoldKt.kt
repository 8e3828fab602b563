/*
 * Holds one composable lambda, built once at object initialization, that renders no content.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MyScaffoldKt` {
    internal val `lambda$-1210847046`: @Composable () -> Unit =
        { content() }

    // Renders nothing
    @Composable
    private fun content() {
    }
}
