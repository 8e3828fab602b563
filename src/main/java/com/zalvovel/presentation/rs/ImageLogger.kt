package com.zalvovel.presentation.rs

import W1.d_2
import android.util.Log

/** Logs the error of a failed image load. */
internal object ImageLogger : Function1<d_2, Unit> {
    /**
     * Stateless object, so a single shared instance serves every grid cell.
     */
    override fun invoke(it: d_2) {
        Log.e("profile_image", "DashboardContent: ", it.b.c)
    }
}
