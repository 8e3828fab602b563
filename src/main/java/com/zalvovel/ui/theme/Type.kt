/*
 * Builds one font family from ten bundled font resources and puts it on every Material 3 text
 * style. Each style keeps Material's default size, weight and line height, so only the typeface
 * changes. Theme.kt hands the resulting Typography to MaterialTheme.
 */
package com.zalvovel.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.zalvovel.R

/**
 * Compose picks the resource that matches a text's weight and style. Only the Normal weight has
 * its own italic file, so italic text at any other weight has no dedicated face here.
 */
val Poppins = FontFamily(
    Font(R.font.poppingslation_thin, FontWeight.Thin),
    Font(R.font.poppingslation_extralight, FontWeight.ExtraLight),
    Font(R.font.poppingslation_light, FontWeight.Light),
    Font(R.font.poppingslation_regular, FontWeight.Normal),
    Font(R.font.poppingslation_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.poppingslation_medium, FontWeight.Medium),
    Font(R.font.poppingslation_semibold, FontWeight.SemiBold),
    Font(R.font.poppingslation_bold, FontWeight.Bold),
    Font(R.font.poppingslation_extrabold, FontWeight.ExtraBold),
    Font(R.font.poppingslation_black, FontWeight.Black)
)

// Material's default sizes, every style in the app's font
val Typography = Typography().run {
    // Typography() with no arguments supplies the defaults read inside run. Each copy changes only
    // fontFamily, so sizes stay Material's. A style parameter not passed here keeps the default
    // family.
    Typography(
        displayLarge = displayLarge.copy(fontFamily = Poppins),
        displayMedium = displayMedium.copy(fontFamily = Poppins),
        displaySmall = displaySmall.copy(fontFamily = Poppins),
        headlineLarge = headlineLarge.copy(fontFamily = Poppins),
        headlineMedium = headlineMedium.copy(fontFamily = Poppins),
        headlineSmall = headlineSmall.copy(fontFamily = Poppins),
        titleLarge = titleLarge.copy(fontFamily = Poppins),
        titleMedium = titleMedium.copy(fontFamily = Poppins),
        titleSmall = titleSmall.copy(fontFamily = Poppins),
        bodyLarge = bodyLarge.copy(fontFamily = Poppins),
        bodyMedium = bodyMedium.copy(fontFamily = Poppins),
        bodySmall = bodySmall.copy(fontFamily = Poppins),
        labelLarge = labelLarge.copy(fontFamily = Poppins),
        labelMedium = labelMedium.copy(fontFamily = Poppins),
        labelSmall = labelSmall.copy(fontFamily = Poppins)
    )
}
