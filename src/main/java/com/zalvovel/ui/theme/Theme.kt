/*
 * Wraps screen content in Material 3 with one light colour scheme built from the Color.kt
 * constants and the Typography from Type.kt. No dark scheme is chosen anywhere here, so the
 * system's dark mode leaves the colours unchanged.
 */
package com.zalvovel.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colour roles not passed here keep lightColorScheme's defaults. PrimaryContainer and PrimaryDark
 * pair up as a container and the text drawn on it.
 */
private val LightColors = lightColorScheme(
    primary = Primary,
    onPrimary = Color.White,
    primaryContainer = PrimaryContainer,
    onPrimaryContainer = PrimaryDark,
    background = Background,
    onBackground = Black,
    surface = Color.White,
    onSurface = Black,
    error = Red
)

@Composable
fun JayWarehouseTheme(content: @Composable () -> Unit) {
    // Content composed inside reads these colours and text styles through MaterialTheme.
    MaterialTheme(
        colorScheme = LightColors,
        typography = Typography,
        content = content
    )
}
