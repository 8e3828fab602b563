/*
 * Builds two bottom-sheet dialogs, one asking the user to update and one tracking a download, plus
 * a screen-based scale factor and a composition local that holds one. Each dialog holds a sheet
 * state that refuses every value change and passes its content as a ColumnScope lambda taken from
 * a router object. The body functions render text and buttons and wrap each callback the same way.
 * The download sheet reads the caller's MutableState values, so when the caller writes status,
 * progress or URI, the sheet recomposes with them.
 */
@file:JvmName("MainActivityKt")

package com.zalvovel

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.presentation.common.composables.MyButton
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.ui.theme.Gray3
import com.zalvovel.ui.theme.Gray5
import com.zalvovel.ui.theme.Primary

/**
 * Defaults to 1f wherever no provider is present; because it is static, providing a new value
 * recomposes the whole subtree under the provider rather than only the readers.
 */
val LocalWindowFactor =
    staticCompositionLocalOf { 1f }

/**
 * The sheet shows only while showUpdateDialog is true; onDismissRequest does nothing, so the
 * caller must set the flag to false, for instance from onExit or onUpdate, to hide it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateDialog(
    showUpdateDialog: Boolean,
    newVersion: String,
    onExit: () -> Unit,
    onUpdate: () -> Unit
) {
    // The sheet can neither be swiped away nor dismissed with back
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false }
    )
    val scope = rememberCoroutineScope()

    if (showUpdateDialog) {
        // ThreeArgRouter gets the version, both callbacks and the selector 1, and the result is
        // cast to the content lambda type that ModalBottomSheet expects.
        ModalBottomSheet(
            onDismissRequest = { },
            sheetState = sheetState,
            containerColor = Color.White,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
            content = ThreeArgRouter(newVersion, onExit, onUpdate, 1) as @Composable ColumnScope.() -> Unit
        )
    }
}

/**
 * The update sheet's body: the notice, both versions, and the Exit and Update buttons.
 */
@Composable
fun updateSheetContent(newVersion: String, onExit: () -> Unit, onUpdate: () -> Unit, scope: ColumnScope): Any {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.mdp)
            .padding(bottom = 24.mdp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MyText(
            text = "Please Update your app, a newer version is available",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(10.mdp))
        // VERSION_NAME is the versionName of the running build; newVersion is printed as given and
        // never compared with it.
        MyText(text = "Current Version: ${BuildConfig.VERSION_NAME}", fontSize = 14.sp)
        Spacer(modifier = Modifier.height(5.mdp))
        MyText(text = "New Version: ${newVersion}", fontSize = 14.sp)
        Spacer(modifier = Modifier.height(20.mdp))
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Both buttons take weight 1f, so they split the row's width equally.
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = ScreenListProviderRouter(onExit, 0) as () -> Unit,
                text = "Exit",
                colors = ButtonDefaults.buttonColors(
                    containerColor = Gray3,
                    contentColor = Gray5
                )
            )
            Spacer(modifier = Modifier.height(10.mdp))
            MyButton(
                modifier = Modifier.weight(1f),
                onClick = ScreenListProviderRouter(onUpdate, 1) as () -> Unit,
                text = "Update"
            )
        }
    }
    // Returns Unit typed as Any, so the function can serve where a value-returning lambda is
    // expected.
    return Unit
}

/**
 * Unlike UpdateDialog, this takes no visibility flag: the sheet is on screen for as long as the
 * caller composes it, and it cannot be dismissed from inside.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadDialog(
    onDismiss: () -> Unit,
    status: MutableState<String>,
    isDownloading: MutableState<Boolean>,
    progress: MutableState<Float>,
    downloadUri: MutableState<Uri?>,
    onInstall: () -> Unit
) {
    // The sheet can neither be swiped away nor dismissed with back
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false }
    )

    // ComposableRouter gets all four state holders, both callbacks and the selector 0.
    ModalBottomSheet(
        onDismissRequest = {},
        sheetState = sheetState,
        containerColor = Color.White,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
        content = ComposableRouter(status, isDownloading, progress, downloadUri, onDismiss, onInstall, 0)
                as @Composable ColumnScope.() -> Unit
    )
}

/**
 * The download sheet's body: the status, the progress while downloading, and Close and Install
 * once the file is there.
 */
@Composable
fun downloadSheetContent(
    status: MutableState<String>,
    isDownloading: MutableState<Boolean>,
    progress: MutableState<Float>,
    downloadUri: MutableState<Uri?>,
    onDismiss: () -> Unit,
    onInstall: () -> Unit,
    scope: ColumnScope
): Any {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.mdp)
            .padding(bottom = 24.mdp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(10.mdp))
        // Reading status.value here subscribes this body, so each status change from the
        // downloader redraws it.
        MyText(text = status.value, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(15.mdp))
        if (isDownloading.value) {
            // Progress is given as a lambda, so the indicator reads the value when it draws rather
            // than when this body composes.
            LinearProgressIndicator(
                progress = ScreenProviderDispatcher(progress, 1) as () -> Float,
                modifier = Modifier.fillMaxWidth(),
                color = Primary,
                trackColor = Primary.copy(alpha = 0.2f)
            )
            Spacer(modifier = Modifier.height(5.mdp))
            // The fraction is scaled and truncated, not rounded: a progress of 0.456 becomes 45.6
            // and then shows as "45%".
            MyText(text = "${(progress.value * 100).toInt()}%", fontSize = 12.sp)
            Spacer(modifier = Modifier.height(10.mdp))
        }
        // Buttons are only shown once the download has finished
        if (downloadUri.value != null) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                MyButton(
                    modifier = Modifier.weight(1f),
                    onClick = ScreenListProviderRouter(onDismiss, 3) as () -> Unit,
                    text = "Close",
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Gray3,
                        contentColor = Gray5
                    )
                )
                Spacer(modifier = Modifier.height(10.mdp))
                MyButton(
                    modifier = Modifier.weight(1f),
                    onClick = ScreenListProviderRouter(onInstall, 2) as () -> Unit,
                    text = "Install"
                )
            }
        }
    }
    return Unit
}

/**
 * Returns the current float boxed as Any; it reads the state at call time, so each call sees the
 * latest value.
 */
fun readFloatState(progress: MutableState<Float>): Any = progress.value

/**
 * This and the three helpers below it each invoke one callback and return its Unit as Any.
 */
fun runUpdateExitCallback(onExit: () -> Unit): Any = onExit()

fun runUpdateCallback(onUpdate: () -> Unit): Any = onUpdate()

fun runDownloadInstallCallback(onInstall: () -> Unit): Any = onInstall()

fun runDownloadCloseCallback(onDismiss: () -> Unit): Any = onDismiss()

@Composable
fun getScaleFactor(): Float {
    val configuration = LocalConfiguration.current

    val baseWidthDp = 411f
    val baseHeightDp = 891f
    val baseDpi = 420f

    val widthRatio = configuration.screenWidthDp / baseWidthDp
    val heightRatio = configuration.screenHeightDp / baseHeightDp
    val dpiRatio = configuration.densityDpi / baseDpi

    // Weights are 0.4, 0.4 and 0.2. For 360 by 780 dp at 440 dpi with fontScale 1, the sum is 0.35
    // + 0.35 + 0.21 = 0.91. At the baseline sizes with fontScale 1.3, 1.0 / 1.3 ≈ 0.77, which
    // clamps to 0.9.
    return (0.4f * widthRatio +
            0.4f * heightRatio +
            0.2f * dpiRatio)
        .div(configuration.fontScale)
        .coerceIn(0.9f, 1.1f)
}
