@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import com.zalvovel.presentation.common.utils.MainItems
import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.delay

internal class `DashboardViewModel$visibleDashboardItems$2`(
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
                val map = LinkedHashMap(model.state.dashboardsVisibility)
                map[entry.key] = true
                model.setSuspendedState(VisibleItemsFilter(map, 0) as State.() -> State)
            }
        }
    }

    companion object {
        @JvmStatic
        fun withDashboardsVisibility(items: LinkedHashMap<*, *>, state: State): State =
            state.copy(dashboardsVisibility = items as Map<MainItems, Boolean>)
    }
}
