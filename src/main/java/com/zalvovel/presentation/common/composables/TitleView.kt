/*
 * Draws a field label: the title in medium weight, a 3.mdp gap, then a red title-sized asterisk
 * when bold is true.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.zalvovel.data.common.utils.mdp

@Composable
fun TitleView(
    modifier: Modifier = Modifier,
    title: String,
    bold: Boolean = true
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MyText(
            text = title,
            fontWeight = FontWeight.W500,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(
            modifier = Modifier.width(3.mdp)
        )
        // When bold is false this text is empty, but the spacer is still placed, so the title is
        // followed by the 3.mdp gap either way.
        MyText(
            text = if (bold) "*" else "",
            color = Color.Red,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
