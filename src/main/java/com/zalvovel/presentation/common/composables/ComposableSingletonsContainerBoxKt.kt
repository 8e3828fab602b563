package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.zalvovel.R

internal object `ComposableSingletons$ContainerBoxKt` {
    /**
     * Both lambdas are built once and shared; each key in a field name is the lambda's own.
     */
    internal val `lambda$53252961`: @Composable BoxWithConstraintsScope.() -> Unit =
        { contentWithConstraints() }
    internal val `lambda$-1754055996`: @Composable BoxScope.() -> Unit =
        { contentBox() }


    @Composable
    private fun BoxWithConstraintsScope.contentWithConstraints(){
        // The bg drawable fills the whole box, unscaled and unfiltered.
        Image(
            painterResource(R.drawable.bg),
            null,
            Modifier.fillMaxSize(1f)
        )
    }

    // Renders nothing
    @Composable
    private fun BoxScope.contentBox(){
    }
}
