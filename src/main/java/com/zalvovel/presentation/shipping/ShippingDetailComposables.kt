/*
 * Provides detail-screen versions of the shipping "Remove" rows and the pallet list item, written
 * with named arguments. The rows use the same white 13.sp SemiBold label, 20-size delete icon and
 * 10-size gap as the non-detail versions. They extend AnimatedVisibilityScope, so they are only
 * callable inside AnimatedVisibility content.
 */
package com.zalvovel.presentation.shipping

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.data.shipping.models.ShippingDetailListOfPalletRow
import com.zalvovel.presentation.common.composables.MyText

@Composable
internal fun AnimatedVisibilityScope.detailRemoveAnimatedVisibilityWithIcon() {
    // The Row centres its children vertically, placing the icon first, then the gap, then the
    // "Remove" label.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
            modifier = Modifier.size(20.mdp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.size(10.mdp))
        // Setting lineHeight equal to fontSize keeps the label's line box at 13.sp, so the label
        // adds no extra vertical spacing beside the icon.
        MyText(
            text = "Remove",
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 13.sp
        )
    }
}

@Composable
internal fun AnimatedVisibilityScope.detailRemoveAnimatedVisibilityWithLabel() {
    // In this variant the order is reversed, with the label first and the delete icon last.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        MyText(
            text = "Remove",
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 13.sp
        )
        Spacer(modifier = Modifier.size(10.mdp))
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
            modifier = Modifier.size(20.mdp),
            tint = Color.White
        )
    }
}

@Composable
fun detailPalletProductItem(
    index: Int,
    row: ShippingDetailListOfPalletRow
): Any {
    // Only row is passed on to PalletProduct, which does all the drawing; Unit is returned as the
    // Any result.
    PalletProduct(
        row = row
    )
    return Unit
}
