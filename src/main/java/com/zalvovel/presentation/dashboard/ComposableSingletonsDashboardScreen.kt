/*
 * Holds three composable lambdas, each drawing one white 12sp label inside a RowScope, plus static
 * wrappers that run a lambda against a caller-supplied scope. The lambdas are object fields built
 * once, so every call reuses the same instances.
 */
package com.zalvovel.presentation.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.zalvovel.presentation.common.composables.MyText

// Shared button contents used by the dashboard screen.
object ComposableSingletonsDashboardScreenKt {
    /**
     * The lambda's RowScope receiver lets it run only inside a Row-style parent.
     */
    internal val galleryButtonContent: @Composable RowScope.() -> Unit = {
        MyText("Gallery", color = Color.White, fontSize = 12.sp)
    }

    internal val cameraButtonContent: @Composable RowScope.() -> Unit = {
        MyText("Camera", color = Color.White, fontSize = 12.sp)
    }

    internal val deleteButtonContent: @Composable RowScope.() -> Unit = {
        MyText("Delete", color = Color.White, fontSize = 12.sp)
    }

    // The profile sheet's buttons, reached through DashboardScreenSlot
    @JvmStatic
    @Composable
    fun renderGalleryButton(scope: RowScope): Any = galleryButtonContent(scope)

    /**
     * Passes the scope as the receiver, and the lambda's Unit result is returned typed as Any.
     */
    @JvmStatic
    @Composable
    fun renderCameraButton(scope: RowScope): Any = cameraButtonContent(scope)

    /**
     * Only draws the label; any click behaviour comes from the surrounding button.
     */
    @JvmStatic
    @Composable
    fun renderDeleteButton(scope: RowScope): Any = deleteButtonContent(scope)
}
