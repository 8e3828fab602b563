package com.zalvovel.presentation.dashboard

import M.I
import M.J

/**
 * Suspending, so it can only be called from a coroutine.
 */
internal suspend fun openDrawer(drawerState: I) {
    I.a(drawerState, J.Open)
}
