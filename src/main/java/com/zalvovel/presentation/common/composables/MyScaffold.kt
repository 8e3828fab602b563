package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.ui.theme.Background
import kotlinx.coroutines.delay

/**
 * The frame of every screen: pull to refresh (the spinner shows while loadingState is
 * REFRESHING), the loading spinner, the success toast at the top and the error dialog. An empty
 * error or toast shows nothing; onCloseError and onCloseToast are expected to empty them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyScaffold(
    loadingState: Loading = Loading.NONE,
    error: String = "",
    onCloseError: () -> Unit = {},
    toast: String = "",
    onCloseToast: () -> Unit = {},
    onRefresh: () -> Unit = {},
    topBar: @Composable () -> Unit = `ComposableSingletons$MyScaffoldKt`.`lambda$-1210847046`,
    content: @Composable BoxScope.() -> Unit
) {
    Scaffold(topBar = topBar, containerColor = Background) { padding ->
        PullToRefreshBox(
            isRefreshing = loadingState == Loading.REFRESHING,
            onRefresh = ItemActionLambda(onRefresh, 14) as () -> Unit,
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            val screen: @Composable () -> Unit = { content() }
            val frame = ScreenContentLambda(screen, loadingState, toast, 0) as @Composable BoxScope.() -> Unit
            frame()
        }
    }

    // The toast closes itself a moment after it appears
    if (toast.isNotEmpty()) {
        LaunchedEffect(toast) {
            delay(2000)
            onCloseToast()
        }
    }

    if (error.isNotEmpty()) {
        ErrorDialog(onDismiss = onCloseError, message = error)
    }
}

// The pull to refresh
fun invokeNavigation(onRefresh: () -> Unit): Any = onRefresh()

// The screen over the loading state, and the toast at the top
@Composable
fun screenContent(content: @Composable () -> Unit, loadingState: Loading, toast: String, scope: BoxScope): Any {
    ContainerBox(loadingState = loadingState, showBackground = false) { content() }
    SuccessToast(modifier = with(scope) { Modifier.align(Alignment.TopCenter) }, message = toast)
    return Unit
}
