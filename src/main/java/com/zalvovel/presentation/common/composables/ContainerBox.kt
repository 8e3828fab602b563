/*
 * Lays out a screen body as one full-size Box holding up to three layers, in this order: the
 * optional background, the caller's content, then the progress indicator for loadingState.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalvovel.presentation.common.utils.Loading

/**
 * A screen's body: the bg picture behind the content when showBackground is set, and the loading
 * spinner over it.
 */
@Composable
fun ContainerBox(
    modifier: Modifier = Modifier,
    loadingState: Loading = Loading.NONE,
    showBackground: Boolean = true,
    content: @Composable BoxScope.() -> Unit = `ComposableSingletons$ContainerBoxKt`.`lambda$-1754055996`
) {
    Box(modifier = modifier.fillMaxSize()) {
        if (showBackground) {
            BoxWithConstraints(
                modifier = Modifier.fillMaxSize(),
                content = `ComposableSingletons$ContainerBoxKt`.`lambda$53252961`
            )
        }
        // Box draws later children on top of earlier ones. Keeping this order puts the content
        // over the background and the progress indicator over the content.
        content()
        ProgressIndicator(loadingState)
    }
}
