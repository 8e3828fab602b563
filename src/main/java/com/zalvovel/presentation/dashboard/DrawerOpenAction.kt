/*
 * Opens the material3 drawer and suspends until the open animation ends, so it must run in a
 * coroutine.
 */
package com.zalvovel.presentation.dashboard

import androidx.compose.material3.DrawerState

internal suspend fun openDrawer(drawerState: DrawerState) {
    drawerState.open()
}
