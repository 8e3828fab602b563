/*
 * Draws a screen's top bar with Jetpack Compose: a white rounded back button on the left, a title
 * block that fills the width between, and an end element on the right. The first TopBar builds the
 * row itself and ends it with an optional drawable action button. The second TopBar hands its
 * arguments and the tag 4 to ComposableRouter and uses the result as the AnimatedVisibility
 * content, while topBarActions lays out the same row around caller-supplied endContent. The title
 * block shows a bracketed subtitle beside the title when extra is empty, or puts extra and the
 * bracketed subtitle on a smaller second line. Small top-level helpers call a given lambda and
 * return its result as Any.
 */
package com.zalvovel.presentation.common.composables

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.zalvovel.ComposableRouter
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.ui.theme.Black
import com.zalvovel.ui.theme.Border
import com.zalvovel.ui.theme.Primary

/**
 * Bar with an optional action button: when icon is null, a blank 48 mdp box stands on the right,
 * and selected only affects that button. All sizes use mdp, and each click handler is passed
 * through ItemActionLambda with its own number before being cast back to () -> Unit.
 */
@Composable
fun TopBar(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    extra: String = "",
    @DrawableRes icon: Int? = null,
    selected: Boolean = true,
    action: () -> Unit = ScreenFactory(0) as () -> Unit,
) {
    // visible is fixed at true, so the bar is always shown. The offset lambdas receive the bar's
    // full height, so entering starts one full height below and exiting slides down by the same
    // amount.
    AnimatedVisibility(
        visible = true,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // Arrangement.Center only matters if the children do not fill the width; the weighted
        // Column below normally takes all the space left over.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The shadow is drawn before the clip so it is not cut off, and clickable comes after
            // the clip so the ripple keeps the rounded shape. The 12 mdp padding around the 24 mdp
            // icon makes the button 48 mdp square, which the 48 mdp spacer at the end matches.
            Box(
                modifier = Modifier
                    .shadow(1.mdp, RoundedCornerShape(6.mdp))
                    .clip(RoundedCornerShape(6.mdp))
                    .background(Color.White)
                    .clickable(onClick = ItemActionLambda(onBack, 17) as () -> Unit)
                    .padding(12.mdp)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.size(24.mdp),
                    tint = Black
                )
            }
            // This 5 mdp gap is repeated after the title block, so the title has equal margins on
            // both sides.
            Spacer(Modifier.size(5.mdp))
            // weight(1f) gives the Column only the width the side elements leave, so a long title
            // is cut with an ellipsis instead of pushing the buttons off screen.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Surrounding spaces are removed first and then the first character is
                    // capitalised, so "  orders " becomes "Orders".
                    MyText(
                        text = title.trim().capitalize(),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // Without an extra line the subtitle is shown in brackets next to the title
                    if (extra.isEmpty() && subtitle.isNotEmpty()) {
                        // Each bracket is its own text, so only the subtitle takes the Primary
                        // colour and only the subtitle is cut with an ellipsis; the brackets
                        // always stay visible.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            MyText(
                                text = "[",
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleLarge
                            )
                            MyText(
                                text = subtitle,
                                color = Primary,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleLarge
                            )
                            MyText(
                                text = "]",
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleLarge
                            )
                        }
                    }
                }
                // The 3 mdp gap and the second line use the same test, so the gap appears only
                // when there is a second line under the title.
                if (extra.isNotEmpty()) {
                    Spacer(Modifier.size(3.mdp))
                }
                if (extra.isNotEmpty()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        MyText(
                            text = extra,
                            color = Border,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleSmall
                        )
                        // This test and the one beside the title cannot both pass, so the subtitle
                        // appears only once. With extra "Draft" and subtitle "A" this line reads
                        // Draft [A] in titleSmall, and the first line shows the title alone.
                        if (subtitle.isNotEmpty()) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                MyText(
                                    text = "[",
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.titleSmall
                                )
                                MyText(
                                    text = subtitle,
                                    color = Primary,
                                    fontWeight = FontWeight.SemiBold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.titleSmall
                                )
                                MyText(
                                    text = "]",
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.titleSmall
                                )
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.size(5.mdp))

            if (icon != null) {
                // The white layer sits under the Primary fill, so the half-alpha Primary used when
                // selected is false looks faded over white, not over whatever is behind the bar.
                // clickable is enabled only when selected is true, so the faded button also
                // ignores taps.
                Box(
                    modifier = Modifier
                        .shadow(1.mdp, RoundedCornerShape(6.mdp))
                        .clip(RoundedCornerShape(6.mdp))
                        .background(Color.White)
                        .background(
                            if (!selected) Primary.copy(alpha = .5f)
                            else Primary
                        )
                        .clickable(enabled = selected, onClick = ItemActionLambda(action, 18) as () -> Unit)
                        .padding(12.mdp)
                ) {
                    // painterResource loads the drawable id given as icon; white tint keeps it
                    // readable on the Primary fill.
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = "",
                        modifier = Modifier.size(24.mdp),
                        tint = Color.White
                    )
                }
            } else {
                // Keeps the title centred when there is no action button
                Spacer(Modifier.size(48.mdp))
            }
        }
    }
}

/**
 * Bar variant whose right side is any composable the caller passes as endContent, in place of a
 * drawable id, action lambda and selected flag.
 */
@Composable
fun TopBar(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    extra: String = "",
    endContent: @Composable () -> Unit
) {
    // The content lambda comes from ComposableRouter and is cast to the AnimatedVisibilityScope
    // receiver type that AnimatedVisibility expects. It is given the same values that
    // topBarActions lays out.
    AnimatedVisibility(
        visible = true,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
        content = ComposableRouter(modifier, endContent, title, subtitle, onBack, extra, 4)
                as @Composable AnimatedVisibilityScope.() -> Unit
    )
}

/**
 * The bar with an end slot: back button, title block and the slot.
 */
@Composable
fun topBarActions(
    modifier: Modifier,
    onBack: () -> Unit,
    endContent: @Composable () -> Unit,
    title: String,
    subtitle: String,
    extra: String,
    scope: AnimatedVisibilityScope
): Any {
    // This row repeats the layout of the first TopBar, but the title is shown as passed, without
    // trimming or capitalising.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same 48 mdp back button as in the first TopBar: 24 mdp icon plus 12 mdp padding on
        // each side.
        Box(
            modifier = Modifier
                .shadow(1.mdp, RoundedCornerShape(6.mdp))
                .clip(RoundedCornerShape(6.mdp))
                .background(Color.White)
                .clickable(onClick = ItemActionLambda(onBack, 19) as () -> Unit)
                .padding(12.mdp)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                modifier = Modifier.size(24.mdp),
                tint = Black
            )
        }
        Spacer(Modifier.size(5.mdp))
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                MyText(
                    text = title,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge
                )
                // The subtitle is shown in brackets beside the title only when there is no extra
                // line. Otherwise it moves down next to extra, so it appears once at most.
                if (extra.isEmpty() && subtitle.isNotEmpty()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        MyText(
                            text = "[",
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleLarge
                        )
                        MyText(
                            text = subtitle,
                            color = Primary,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleLarge
                        )
                        MyText(
                            text = "]",
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                }
            }
            // Both blocks depend on extra being non-empty, so an empty extra leaves the title as
            // the only line.
            if (extra.isNotEmpty()) {
                Spacer(Modifier.size(3.mdp))
            }
            if (extra.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    MyText(
                        text = extra,
                        color = Border,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    if (subtitle.isNotEmpty()) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            MyText(
                                text = "[",
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleSmall
                            )
                            MyText(
                                text = subtitle,
                                color = Primary,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleSmall
                            )
                            MyText(
                                text = "]",
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                    }
                }
            }
        }
        Spacer(Modifier.size(5.mdp))

        // No width is reserved for endContent. The title is centred between the back button and
        // the slot, and sits at the true centre of the bar only when the slot is 48 mdp wide like
        // the back button.
        endContent()
    }
    // Unit is returned as Any to fit the declared return type.
    return Unit
}

// The back button of the bar with an action
fun invokeNavIcon(onBack: () -> Unit): Any = onBack()

/**
 * Runs action once and returns its result as Any.
 */
fun invokeActionIcon(action: () -> Unit): Any = action()

// The back button of the bar with an end slot
fun invokeOverflow(onBack: () -> Unit): Any = onBack()

// No action by default
fun noOpAction(): Any = Unit
