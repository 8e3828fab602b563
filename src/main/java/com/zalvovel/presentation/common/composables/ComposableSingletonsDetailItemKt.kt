package com.zalvovel.presentation.common.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalvovel.data.common.utils.mdp

internal object `ComposableSingletons$DetailItemKt` {
    /**
     * Four row builders and one button label are created once and shared by key.
     */
    internal val `lambda$975207616`: @Composable AnimatedVisibilityScope.() -> Unit =
        { iconRemoveContent() }
    internal val `lambda$-434739031`: @Composable AnimatedVisibilityScope.() -> Unit =
        { removeIconTopContent() }
    internal val `lambda$-1447155087`: @Composable AnimatedVisibilityScope.() -> Unit =
        { iconRemoveLineHeightContent() }
    internal val `lambda$-387560984`: @Composable AnimatedVisibilityScope.() -> Unit =
        { removeIconContent() }
    internal val `lambda$-1263752955`: @Composable RowScope.() -> Unit =
        { resetButtonContent() }

    /**
     * Icon first, then a 10 gap, then "Remove" text, centred vertically.
     */
    @Composable
    private fun AnimatedVisibilityScope.iconRemoveContent() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon size is 20 and the icon is tinted white like the text.
            Icon(Icons.Filled.Close, null, Modifier.size(20.mdp), Color.White)
            Spacer(Modifier.size(10.mdp))
            // White "Remove" text at size 13; no line height is passed here.
            MyText("Remove", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
    }

    @Composable
    private fun RowScope.resetButtonContent() {
        // "reset" with default styling.
        MyText("reset")
    }

    /**
     * Same as iconRemoveContent, but the text also gets a line height.
     */
    @Composable
    private fun AnimatedVisibilityScope.iconRemoveLineHeightContent() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Close, null, Modifier.size(20.mdp), Color.White)
            Spacer(Modifier.size(10.mdp))
            // Line height uses the same 13 as the font size.
            MyText("Remove", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, lineHeight = 13.sp)
        }
    }

    /**
     * Order is reversed: text first, then a 10 gap, then the 20 icon.
     */
    @Composable
    private fun AnimatedVisibilityScope.removeIconContent() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Font size and line height are both 13, as in iconRemoveLineHeightContent.
            MyText("Remove", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, lineHeight = 13.sp)
            Spacer(Modifier.size(10.mdp))
            Icon(Icons.Filled.Close, null, Modifier.size(20.mdp), Color.White)
        }
    }

    /**
     * Text, then gap, then icon, like removeIconContent, but aligned to the top and with no line
     * height.
     */
    @Composable
    private fun AnimatedVisibilityScope.removeIconTopContent() {
        Row(verticalAlignment = Alignment.Top) {
            MyText("Remove", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.size(10.mdp))
            Icon(Icons.Filled.Close, null, Modifier.size(20.mdp), Color.White)
        }
    }
}
