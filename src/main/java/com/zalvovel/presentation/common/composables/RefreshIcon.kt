/*
 * Draws the refresh drawable as a 24.mdp black icon centred inside a padded Box, and keeps it
 * rotating while spinning is true. The caller's modifier goes on the icon itself, while padding
 * goes on the Box around it.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.ui.theme.Black

@Composable
fun RefreshIcon(
    modifier: Modifier = Modifier,
    spinning: Boolean = false,
    padding: PaddingValues = PaddingValues(3.mdp)
) {
    val transition = rememberInfiniteTransition()
    // A linear 1000 ms tween that restarts each cycle turns 0.36 degrees per ms, so 250 ms into a
    // cycle gives 90; it runs even when spinning is false.
    val angle by transition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    Box(
        modifier = Modifier.padding(padding),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.refresh),
            contentDescription = "",
            modifier = modifier
                .size(24.mdp)
                .rotate(
                    if (spinning) angle else 0F
                ),
            tint = Black
        )
    }
}
