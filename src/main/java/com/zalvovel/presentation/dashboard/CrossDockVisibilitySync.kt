package com.zalvovel.presentation.dashboard

import kotlinx.coroutines.delay

private class CrossDockVisibilitySync(
    private val model: DashboardViewModel,
) {
    /**
     * Reveals the hidden cross-dock dashboard items one by one, each delayed by its
     * position. Unlike [DashboardVisibilitySync], no access permission is checked.
     */
    suspend fun sync() {
        model.state.crossDockDashboardsVisibility.entries.forEachIndexed { index, entry ->
            if (!entry.value) {
                // Waits add up in order: hidden items at indices 1 and 3 appear after 70, then a
                // further 210 ms.
                delay(index * 70L)
                // Copying after the wait keeps changes made meanwhile.
                val map = model.state.crossDockDashboardsVisibility.toMutableMap()
                map[entry.key] = true
                model.setSuspendedState { it.copy(crossDockDashboardsVisibility = map) }
            }
        }
    }
}
