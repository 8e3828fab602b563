package com.zalvovel.presentation.rs

import android.util.Log
import coil.compose.AsyncImagePainter

/** Logs the error of a failed image load. */
internal object ImageLogger : Function1<AsyncImagePainter.State.Error, Unit> {
    /**
     * Stateless object, so a single shared instance serves every grid cell.
     */
    override fun invoke(it: AsyncImagePainter.State.Error) {
        Log.e("profile_image", "DashboardContent: ", it.result.throwable)
    }
}
