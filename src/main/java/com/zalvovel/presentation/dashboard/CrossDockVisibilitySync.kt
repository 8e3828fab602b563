@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.delay

internal class `DashboardViewModel$visibleDashboardItems$4`(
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
                val map = LinkedHashMap(model.state.crossDockDashboardsVisibility)
                map[entry.key] = true
                model.setSuspendedState(VisibleItemsFilter(map, 1) as State.() -> State)
            }
        }
    }

    companion object {
        @JvmStatic
        fun withCrossDockVisibility(items: LinkedHashMap<*, *>, state: State): State =
            state.copy(crossDockDashboardsVisibility = items as Map<String, Boolean>)
    }
}
