/*
 * Holds one shared composable lambda, created once with the object, whose body draws nothing.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MyLazyColumnKt` {
    internal val `lambda$1589133700`: @Composable () -> Unit =
        { content() }

    // Renders nothing
    @Composable
    private fun content(){
    }
}
