/*
 * Shows one labelled value in a bordered white card, with an optional tinted icon. The value can
 * switch between a single ellipsised line and its full text. Each card remembers its own expanded
 * flag, and the card's click handler is built from that flag. onCardClick flips such a flag and
 * returns Unit typed as Any.
 */
package com.zalvovel.presentation.common.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.ui.theme.Black
import com.zalvovel.ui.theme.Border
import com.zalvovel.ui.theme.Primary

/**
 * One labelled value with its icon. A long value is cut to one line; tapping the card shows it
 * whole, and tapping again cuts it back. color, when given, is the value's text style.
 */
@Composable
fun DetailCard(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    color: TextStyle? = null,
    @DrawableRes icon: Int? = null
) {
    // Remembered per card, so the flag survives recomposition. It starts collapsed each time the
    // card enters composition.
    val expanded = remember { mutableStateOf(false) }
    // Order matters here. clip comes before background and clickable, so the white fill and the
    // touch ripple follow the rounded corners. clickable comes before padding, so taps on the
    // padding also toggle the card.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(6.mdp))
            .border(1.mdp, Border, RoundedCornerShape(6.mdp))
            .background(Color.White)
            .clickable(onClick = ActionLambda(expanded, 5) as () -> Unit)
            .padding(horizontal = 10.mdp, vertical = 7.mdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon there is no box and no spacer, so the text starts right at the card's
        // padding.
        if (icon != null) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.mdp))
                    .background(Primary.copy(alpha = 0.1f))
                    .padding(6.mdp)
            ) {
                // The icon is tinted Primary on a fill of Primary at 10% alpha, inside 6.mdp of
                // padding.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.size(20.mdp),
                    tint = Primary
                )
            }
            Spacer(modifier = Modifier.width(10.mdp))
        }
        // Inside the Row, fillMaxWidth gives the texts whatever width is left after the icon and
        // spacer.
        Column(modifier = Modifier.fillMaxWidth()) {
            MyText(
                text = title,
                color = Color.Gray,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium
            )
            // Int.MAX_VALUE lifts the line limit, so the full value wraps. Collapsed, it keeps one
            // line with an ellipsis. color is a TextStyle, and a null one falls back to
            // bodyMedium.
            MyText(
                text = value,
                color = Black,
                fontWeight = FontWeight.SemiBold,
                maxLines = if (expanded.value) Int.MAX_VALUE else 1,
                overflow = TextOverflow.Ellipsis,
                style = color ?: MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Each call inverts the flag: false becomes true, and a second call brings it back to false.
 */
fun onCardClick(expanded: MutableState<Boolean>): Any {
    expanded.value = !expanded.value
    return Unit
}
