package com.zalvovel.presentation.shipping

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.shipping.models.ShippingDetailListOfPalletRow
import com.zalvovel.presentation.common.composables.MyText

/**
 * The AnimatedVisibilityScope receiver limits these to AnimatedVisibility content. This row
 * matches detailRemoveAnimatedVisibilityWithIcon.
 */
@Composable
internal fun AnimatedVisibilityScope.removeAnimatedVisibilityWithIcon() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(I4.g_2.y(), null, Modifier.size(20.mdp), j0.v_2.e)
        Spacer(Modifier.size(10.mdp))
        MyText("Remove", color = j0.v_2.e, fontSize = 13.sp, fontWeight = P0.s_2.k, lineHeight = 13.sp)
    }
}

@Composable
internal fun AnimatedVisibilityScope.removeAnimatedVisibilityWithLabel() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        MyText("Remove", color = j0.v_2.e, fontSize = 13.sp, fontWeight = P0.s_2.k, lineHeight = 13.sp)
        Spacer(Modifier.size(10.mdp))
        Icon(I4.g_2.y(), null, Modifier.size(20.mdp), j0.v_2.e)
    }
}

@Composable
internal fun palletProductItem(
    index: Int,
    row: ShippingDetailListOfPalletRow
) {
    PalletProduct(
        row = row
    )
}

@Composable
internal fun largeIcon() {
    // rotate only changes drawing, not layout, so the bounds stay unrotated. A positive 90 turns
    // the icon clockwise.
    Icon(e4.a_2.E(), contentDescription = null, modifier = Modifier.rotate(90f), tint = j0.v_2.b)
}

@Composable
internal fun RowScope.buttonContent() {
    // No tint is given, so the icon takes LocalContentColor and follows the surrounding content
    // colour.
    Icon(e4.a_2.z(), null)
}

/**
 * Label then icon, as in removeAnimatedVisibilityWithLabel; the bare Modifier adds nothing.
 */
@Composable
internal fun AnimatedVisibilityScope.removeAnimatedVisibilityText() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {
        MyText("Remove", color = j0.v_2.e, fontSize = 13.sp, fontWeight = P0.s_2.k, lineHeight = 13.sp)
        Spacer(Modifier.size(10.mdp))
        Icon(I4.g_2.y(), null, Modifier.size(20.mdp), j0.v_2.e)
    }
}

/**
 * Same layout as removeAnimatedVisibilityWithIcon.
 */
@Composable
internal fun AnimatedVisibilityScope.removeAnimatedVisibilityIcon() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(I4.g_2.y(), null, Modifier.size(20.mdp), j0.v_2.e)
        Spacer(Modifier.size(10.mdp))
        MyText("Remove", color = j0.v_2.e, fontSize = 13.sp, fontWeight = P0.s_2.k, lineHeight = 13.sp)
    }
}

@Composable
internal fun addSquareIcon() {
    // 13.mdp of padding on every side of the 36.mdp icon makes the box 62.mdp square.
    Box(
        modifier = Modifier.padding(13.mdp),
        contentAlignment = c0.b_2.d
    ) {
        Icon(
            painterResource(R.drawable.add_square),
            contentDescription = "",
            tint = j0.v_2.e,
            modifier = Modifier.size(36.mdp)
        )
    }
}
