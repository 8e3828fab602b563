package com.zalvovel.presentation.dashboard

import kotlinx.coroutines.delay

private class DashboardVisibilitySync(
    private val model: DashboardViewModel,
) {
    /**
     * Reveals the hidden dashboard items one by one. Items the user has access to
     * are delayed by their position; each reveal copies the current visibility map
     * from the state, so changes made during the delay are kept.
     */
    suspend fun sync() {
        model.state.dashboardsVisibility.entries.forEachIndexed { index, entry ->
            if (!entry.value) {
                // Null permissions count as no access, so such items appear without waiting.
                if (model.state.accessPermissions?.checkAccess(entry.key) == true) {
                    // The index also counts visible items, and waits add up: indices 2 and 5 wait
                    // 20, then 50 more ms.
                    delay(index * 10L)
                }
                val map = model.state.dashboardsVisibility.toMutableMap()
                map[entry.key] = true
                model.setSuspendedState { it.copy(dashboardsVisibility = map) }
            }
        }
    }
}
