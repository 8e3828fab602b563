/*
 * Holds one composable lambda, created once when the object initializes, that draws a single arrow
 * icon; each read of the field returns that same instance.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color

internal object `ComposableSingletons$BaseListItemKt` {
    internal val `lambda$946796368`: @Composable () -> Unit =
        { content() }

    // A dark grey arrow turned a quarter, so it points down
    @Composable
    private fun content() {
        // A null content description gives the arrow no spoken label.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, Modifier.rotate(90f), Color.DarkGray)
    }
}
