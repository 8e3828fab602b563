/*
 * Holds one composable lambda in an object field so callers reuse the same instance; invoking it
 * draws a white add-square drawable, labelled "Add line" for accessibility, inside a padded box.
 */
package com.zalvovel.presentation.cycle_count

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp

internal object ComposableSingletonsCycleDetailScreen {

    /**
     * The add button's face, built once and shared.
     */
    internal val `lambda$692586368`: @Composable () -> Unit = { addSquareIcon() }

    /**
     * A padded box that holds the add icon.
     */
    @Composable
    private fun addSquareIcon() {
        // With 13 mdp padding on every side around the 36 mdp icon, the box measures 62 mdp across
        // (13 + 36 + 13).
        Box(Modifier.padding(13.mdp)) {
            Icon(painterResource(R.drawable.add_square), "Add line", Modifier.size(36.mdp), tint = Color.White)
        }
    }
}
