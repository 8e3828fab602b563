/*
 * Wraps the Material Button with app defaults: Primary fill, white content, 6.mdp corners and
 * fixed padding. It also adds a loading mode. MyButton picks the content colour from enabled and
 * hands loading, that colour and the text to the content. buttonContent stacks the label and the
 * spinner in one centred Box.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.ui.theme.Primary

/**
 * A full-height action button. While loading it takes no clicks and a spinner covers its label;
 * the label stays laid out underneath, so the button keeps its width.
 */
@Composable
fun MyButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    colors: ButtonColors = ButtonDefaults.buttonColors(containerColor = Primary, contentColor = Color.White),
    shape: Shape = RoundedCornerShape(6.mdp)
) {
    // The colour the button gives its content
    val color = if (enabled) colors.contentColor else colors.disabledContentColor
    // loading only blocks clicks inside this handler, while enabled is passed on unchanged. A
    // loading button therefore keeps its enabled colours rather than the disabled ones.
    Button(
        onClick = { if (!loading) onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(horizontal = 15.mdp, vertical = 12.mdp),
        content = ButtonDialogLambda(loading, color.value.toLong(), text, 1) as @Composable RowScope.() -> Unit
    )
}

@Composable
@JvmName("buttonContent")
fun buttonContent(loading: Boolean, color: Color, text: String, scope: RowScope): Any {
    // The Box sizes itself to the label, and the spinner is centred over it.
    Box(contentAlignment = Alignment.Center) {
        MyText(
            text = text,
            color = if (loading) Color.Transparent else color,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        // The spinner is 21.mdp and uses the colour the label would have had, so it matches both
        // enabled and disabled buttons.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(21.mdp), color = color)
        }
    }
    return Unit
}
