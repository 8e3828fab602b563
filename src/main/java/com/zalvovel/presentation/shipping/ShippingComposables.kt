/*
 * Provides small, stateless Compose pieces for the shipping screens: white "Remove" rows pairing a
 * delete icon with a label, a rotated arrow, a plus icon, a padded add-square drawable, and a
 * pallet list item that hands its row to PalletProduct. The Remove rows extend
 * AnimatedVisibilityScope, so they can only be called from inside AnimatedVisibility content. They
 * differ only in whether the icon comes before or after the text. None of these functions hold
 * state, so callers can place them in any order.
 */
package com.zalvovel.presentation.shipping

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.shipping.models.ShippingDetailListOfPalletRow
import com.zalvovel.presentation.common.composables.MyText

@Composable
internal fun AnimatedVisibilityScope.removeAnimatedVisibilityWithIcon() {
    // The Row centres the 20-size icon and the 13.sp text on one line, with the icon placed first
    // and a 10-size gap before the label.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Default.Delete, null, Modifier.size(20.mdp), Color.White)
        Spacer(Modifier.size(10.mdp))
        // Setting lineHeight to the same 13.sp as fontSize keeps the text's line box no taller
        // than the font size, so it adds no extra line spacing above or below the label.
        MyText("Remove", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, lineHeight = 13.sp)
    }
}

@Composable
internal fun AnimatedVisibilityScope.removeAnimatedVisibilityWithLabel() {
    // This is the mirror of the row above: the label comes first and the delete icon is placed
    // after the gap.
    Row(verticalAlignment = Alignment.CenterVertically) {
        MyText("Remove", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, lineHeight = 13.sp)
        Spacer(Modifier.size(10.mdp))
        Icon(Icons.Default.Delete, null, Modifier.size(20.mdp), Color.White)
    }
}

@Composable
fun palletProductItem(
    index: Int,
    row: ShippingDetailListOfPalletRow
): Any {
    // All drawing is done by PalletProduct from row alone, and the function then hands back Unit
    // as its Any result.
    PalletProduct(
        row = row
    )
    return Unit
}

@Composable
internal fun largeIcon() {
    // rotate(90f) turns the right-pointing arrow clockwise by a quarter turn, so in a
    // left-to-right layout it points down; the null description leaves it unlabelled for
    // accessibility.
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.rotate(90f), tint = Color.DarkGray)
}

/**
 * The RowScope receiver means this can only be called inside a Row-scoped lambda, such as a
 * button's content slot.
 */
@Composable
internal fun RowScope.buttonContent() {
    Icon(Icons.Default.Add, null)
}

@Composable
internal fun AnimatedVisibilityScope.removeAnimatedVisibilityText() {
    // This has the same text-then-icon layout as removeAnimatedVisibilityWithLabel; the bare
    // Modifier adds nothing to the layout.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {
        MyText("Remove", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, lineHeight = 13.sp)
        Spacer(Modifier.size(10.mdp))
        Icon(Icons.Default.Delete, null, Modifier.size(20.mdp), Color.White)
    }
}

@Composable
internal fun AnimatedVisibilityScope.removeAnimatedVisibilityIcon() {
    // This has the same icon-then-text layout as removeAnimatedVisibilityWithIcon.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Default.Delete, null, Modifier.size(20.mdp), Color.White)
        Spacer(Modifier.size(10.mdp))
        MyText("Remove", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, lineHeight = 13.sp)
    }
}

@Composable
internal fun addSquareIcon() {
    // The 13-size padding on every side around the 36-size icon makes the Box take up 62 in each
    // dimension.
    Box(
        modifier = Modifier.padding(13.mdp),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            painterResource(R.drawable.add_square),
            contentDescription = "",
            tint = Color.White,
            modifier = Modifier.size(36.mdp)
        )
    }
}
