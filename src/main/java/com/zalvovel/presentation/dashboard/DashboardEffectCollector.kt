/*
 * Turns one-shot dashboard effects into Android side effects. Collecting a flow of
 * DashboardContract.Effect into this collector calls emit once per effect, and emit hands each
 * effect to the activity, the navigator or one of the two launchers it was given. The launchers
 * must already be registered when collection starts. Their results come back through the callbacks
 * they were created with, not through this class.
 */
package com.zalvovel.presentation.dashboard

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zalvovel.data.common.utils.restartActivity
import kotlinx.coroutines.flow.FlowCollector

internal class DashboardEffectCollector(
    private val navigator: DestinationsNavigator,
    private val activity: ComponentActivity,
    private val cameraPermission: ManagedActivityResultLauncher<String, Boolean>,
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) : FlowCollector<DashboardContract.Effect> {
    /**
     * The launcher, startActivity and navigate calls return without waiting for the user. If no
     * installed app can view a DownloadUpdate URL, startActivity throws ActivityNotFoundException.
     */
    override suspend fun emit(effect: DashboardContract.Effect) {
        when (effect) {
            DashboardContract.Effect.RestartActivity -> activity.restartActivity()

            DashboardContract.Effect.OpenGallery -> galleryLauncher.launch(
                PickVisualMediaRequest(PickVisualMedia.ImageOnly)
            )

            DashboardContract.Effect.CloseApp -> activity.finish()

            // This branch only asks for the CAMERA permission and opens no camera screen itself.
            DashboardContract.Effect.OpenCamera -> cameraPermission.launch(
                Manifest.permission.CAMERA
            )

            is DashboardContract.Effect.DownloadUpdate -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(effect.url)
                )
            )

            is DashboardContract.Effect.Navigate -> navigator.navigate(effect.destination)
        }
    }
}
