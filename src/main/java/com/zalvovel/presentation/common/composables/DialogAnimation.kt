package com.zalvovel.presentation.common.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

// The animated dialog's content inside its visibility animation (DetailItemSlotContent routes to
// it); no screen of the app shows the animated dialog itself.
@Composable
fun animatedContent(content: @Composable () -> Unit, scope: AnimatedVisibilityScope): Any {
    content()
    return Unit
}
