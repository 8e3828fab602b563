/*
 * Draws the drawer group row for one lazy-list index. A group is skipped when the user may access
 * none of its items. The icon is chosen from the group title. The click handler is remembered per
 * onEvent and group.
 */
package com.zalvovel.presentation.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zalvovel.R
import com.zalvovel.presentation.common.utils.MainItems

internal class DrawerItemsContent(
    private val items: List<Pair<String, List<MainItems>>>,
    private val scope: AnimatedContentScope,
    private val onEvent: (DashboardContract.Event) -> Unit,
    private val state: DashboardContract.State,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val group = items[index]
        // Only groups with at least one accessible item are shown
        val filtered = group.second.filter { state.accessPermissions?.checkAccess(it) == true }
        // While accessPermissions is null, the comparison with true fails for every item, so
        // nothing is drawn for any index.
        if (filtered.isNotEmpty()) {
            // Titles match exactly and are case-sensitive, so "count" or any unlisted title gets
            // the integeration drawable.
            val icon = when (group.first) {
                "Count" -> R.drawable.search
                "Stock" -> R.drawable.inventory
                "Shipping" -> R.drawable.truck_next
                else -> R.drawable.integeration
            }
            DrawerItem(
                text = group.first,
                icon = icon,
                modifier = with(scope) { Modifier.animateEnterExit() },
                onClick = remember(onEvent, group) {
                    DashboardSubDrawersClick(onEvent, group)
                }
            )
        }
    }
}
