package com.zalvovel.presentation.dashboard

import H3.b_2
import android.Manifest
import android.content.Intent
import android.net.Uri
import c.h
import com.zalvovel.MainActivity
import com.zalvovel.data.common.utils.restartActivity
import e.l_2
import f.d_2
import kotlinx.coroutines.flow.FlowCollector
import t0.O

internal class DashboardEffectCollector(
    private val navigator: b_2,
    private val activity: MainActivity,
    private val cameraPermission: h<String>,
    private val galleryLauncher: h<l_2>,
) : FlowCollector<DashboardContract.Effect> {
    override suspend fun emit(effect: DashboardContract.Effect) {
        when (effect) {
            DashboardContract.Effect.RestartActivity -> activity.restartActivity()

            DashboardContract.Effect.OpenGallery -> galleryLauncher.a(
                l_2().apply { a = d_2.a }
            )

            // finish() ends only this activity.
            DashboardContract.Effect.CloseApp -> activity.finish()

            DashboardContract.Effect.OpenCamera -> cameraPermission.a(
                Manifest.permission.CAMERA
            )

            is DashboardContract.Effect.DownloadUpdate -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(effect.url)
                )
            )

            is DashboardContract.Effect.Navigate -> navigator.O(effect.destination)
        }
    }
}
