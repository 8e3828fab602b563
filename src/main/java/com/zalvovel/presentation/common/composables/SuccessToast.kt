/*
 * Shows a one-line success banner that slides down from above its own position while a message is
 * set and slides back up when the message becomes empty. SuccessToast owns only the visibility and
 * the slide animation; its content lambda comes from ToastAndDetailLambda, called with the message
 * and the caller's modifier. buildToastContent draws a white full-width strip holding a
 * green-tinted, green-bordered row with an info icon and the message rendered from HTML.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.ui.theme.Green

@Composable
fun SuccessToast(
    modifier: Modifier = Modifier,
    message: String,
) {
    // An empty message hides the toast, and any non-empty one shows it. Both offsets are the
    // negated toast height, so a 40px toast starts at y = -40, moves to 0 on enter and returns to
    // -40 on exit.
    AnimatedVisibility(
        visible = message.length > 0,
        enter = slideInVertically(
            initialOffsetY = { -it }
        ),
        exit = slideOutVertically(
            targetOffsetY = { -it }
        ),
        content = ToastAndDetailLambda(1, message, modifier, false) as @Composable AnimatedVisibilityScope.() -> Unit
    )
}

@Composable
fun buildToastContent(modifier: Modifier, message: String, scope: AnimatedVisibilityScope): Any {
    // The caller's modifier comes first, so its settings wrap the full width, the white background
    // and the 7.mdp side padding added here.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 7.mdp)
            .background(Color.White, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Modifiers apply from outside in. The tint fills a square rectangle while the 2.mdp
        // border has 7.mdp rounded corners, so the tint shows past the rounded corners. The last
        // padding sits inside the border and keeps the icon and text 7.mdp away from it.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 7.mdp)
                .background(
                    color = Green.copy(alpha = 0.1f),
                    shape = RectangleShape
                )
                .border(
                    width = 2.mdp,
                    color = Green,
                    shape = RoundedCornerShape(7.mdp)
                )
                .padding(7.mdp)
        ) {
            // The empty content description gives the icon no spoken label of its own.
            Icon(
                painter = painterResource(R.drawable.vuesax_linear_info_circle),
                contentDescription = "",
                modifier = Modifier.size(18.mdp),
                tint = Green
            )
            Spacer(
                modifier = Modifier.width(7.mdp)
            )
            // The message may carry HTML markup
            val text = AnnotatedString.fromHtml(message)
            MyText(
                text = text,
                color = Green,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
    // The UI is emitted by the calls above, so the returned value carries no content.
    return Unit
}
