/*
 * Shows a circular spinner centered in all available space while loadingState is LOADING or
 * SEARCHING, and draws nothing for any other state.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zalvovel.presentation.common.utils.Loading

@Composable
fun ProgressIndicator(loadingState: Loading, modifier: Modifier = Modifier) {
    when (loadingState) {
        Loading.LOADING, Loading.SEARCHING -> {
            // fillMaxSize lets the centered spinner sit in the middle of the parent.
            Box(modifier = modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        else -> {}
    }
}
