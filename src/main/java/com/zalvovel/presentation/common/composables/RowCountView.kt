/*
 * Shows a shaded, full-width bar that reads first, an of label, count, a from label and last, in
 * that order. The numbers use medium weight at 18.sp and the labels normal weight at 17.sp, and
 * only first is coloured Primary.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.presentation.common.utils.getLabelOf
import com.zalvovel.ui.theme.Black
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Primary

@Composable
fun RowCountView(
    modifier: Modifier = Modifier,
    first: Int,
    count: Int,
    last: Int
) {
    // Modifier order matters here: the shadow comes before the Gray3 background, and padding comes
    // after it, so the grey also fills the 12.mdp around the texts.
    Row(
        modifier = modifier
            .shadow(1.mdp)
            .fillMaxWidth()
            .background(Gray3, RectangleShape)
            .padding(12.mdp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MyText(
            (if (first > last) last else first).toString() + " ",
            color = Primary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        // This leading space joins the trailing space after first, so two spaces separate first
        // from the label.
        MyText(
            " " + getLabelOf(stringResource(R.string.of)) + " ",
            color = Black,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal
        )
        MyText(
            count.toString(),
            color = Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        MyText(
            " " + getLabelOf(stringResource(R.string.from)) + " ",
            color = Black,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal
        )
        MyText(
            last.toString(),
            color = Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
