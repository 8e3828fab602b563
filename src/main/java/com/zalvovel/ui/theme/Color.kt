/*
 * Colour constants shared by the theme: a blue primary family, greys for backgrounds, borders and
 * secondary text, the screen background and text colour, and red, orange and green for statuses.
 */
package com.zalvovel.ui.theme

import androidx.compose.ui.graphics.Color

val Primary = Color(0xFF1565C0)
val PrimaryDark = Color(0xFF0D3C78)
val PrimaryContainer = Color(0xFFE3EDFA)

// Greys from light (backgrounds, dividers) to dark (secondary text)
val Gray1 = Color(0xFFEEEEEE)
val Gray3 = Color(0xFFE0E0E0)
val Gray4 = Color(0xFFF2F3F5)
val Gray5 = Color(0xFF5F6368)
val Border = Color(0xFFD6D6D6)
val Background = Color(0xFFF5F6FA)
val Black = Color(0xFF1D1D1F)

val Red = Color(0xFFD32F2F)
val Orange = Color(0xFFEF6C00)
val Green = Color(0xFF2E7D32)
