package com.zalvovel.presentation.common.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.ui.theme.Black
import com.zalvovel.ui.theme.Border
import com.zalvovel.ui.theme.Primary

/**
 * A small square icon button. An enabled one is filled with Primary and drawn white; a disabled
 * one is a plain outlined square with a black icon. enabled only picks the look: onClick still
 * fires, and only clickable = false or a null onClick stops the taps.
 */
@Composable
fun MyIcon(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    clickable: Boolean = true,
    tint: Color? = null,
    backgroundColor: Color? = null,
    showBorder: Boolean = !enabled,
    onClick: (() -> Unit)? = null
) {
    MyIcon(painterResource(icon), modifier, enabled, clickable, tint, backgroundColor, showBorder, onClick)
}

@Composable
fun MyIcon(
    icon: ImageVector,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    clickable: Boolean = true,
    tint: Color? = null,
    backgroundColor: Color? = null,
    showBorder: Boolean = !enabled,
    onClick: (() -> Unit)? = null
) {
    MyIcon(rememberVectorPainter(icon), modifier, enabled, clickable, tint, backgroundColor, showBorder, onClick)
}

@Composable
private fun MyIcon(
    painter: Painter,
    modifier: Modifier,
    enabled: Boolean,
    clickable: Boolean,
    tint: Color?,
    backgroundColor: Color?,
    showBorder: Boolean,
    onClick: (() -> Unit)?
) {
    val shape = RoundedCornerShape(6.mdp)
    Box(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor ?: if (enabled) Primary else Color.Transparent)
            .then(if (showBorder) Modifier.border(1.mdp, Border, shape) else Modifier)
            .clickable(
                enabled = clickable && onClick != null,
                onClick = onClick?.let { ItemActionLambda(it, 12) as () -> Unit } ?: {}
            )
            .padding(4.mdp)
    ) {
        Icon(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.size(22.mdp),
            tint = tint ?: if (enabled) Color.White else Black
        )
    }
}

// The icon's tap (ItemActionLambda routes to these; the icon has no long press)
fun invokeIconClick(onClick: () -> Unit): Any = onClick()

fun invokeIconLongClick(onLongClick: () -> Unit): Any = onLongClick()
