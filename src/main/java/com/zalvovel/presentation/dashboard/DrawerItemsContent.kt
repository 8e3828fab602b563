package com.zalvovel.presentation.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalvovel.R
import com.zalvovel.presentation.common.utils.MainItems
import p.b
import p.j_2
import x.c_2

internal class DrawerItemsContent(
    private val items: List<Pair<String, List<MainItems>>>,
    private val scope: j_2,
    private val onEvent: (DashboardContract.Event) -> Unit,
    private val state: DashboardContract.State,
) {
    @Composable
    operator fun invoke(itemScope: c_2, index: Int) {
        val group = items[index]
        // Only groups with at least one accessible item are shown
        val filtered = group.second.filter { state.accessPermissions?.checkAccess(it) == true }
        // A group with no permitted items draws nothing, but its index is still used.
        if (filtered.isNotEmpty()) {
            // The icon is chosen by exact title match, and any other title gets the fallback icon.
            val icon = when (group.first) {
                "Count" -> R.drawable.search
                "Stock" -> R.drawable.inventory
                "Shipping" -> R.drawable.truck_next
                else -> R.drawable.integeration
            }
            DrawerItem(
                text = group.first,
                icon = icon,
                modifier = scope.b(),
                onClick = remember(onEvent, group) {
                    DashboardSubDrawersClick(onEvent, group)
                }
            )
        }
    }
}
