/*
 * Draws one drawer menu item row per lazy-list index. The row fades in and out with the enclosing
 * animated content. Clicks go to a remembered DashboardNavigateClick.
 */
package com.zalvovel.presentation.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zalvovel.presentation.common.utils.MainItems

internal class DrawerMenuItemsContent(
    private val items: List<MainItems>,
    private val scope: AnimatedContentScope,
    private val onEvent: (DashboardContract.Event) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        DrawerItem(
            text = item.title.replace('\n', ' '),
            icon = item.icon,
            modifier = with(scope) { Modifier.animateEnterExit(enter = fadeIn(), exit = fadeOut()) },
            onClick = remember(item, onEvent) {
                DashboardNavigateClick(item, onEvent)
            }
        )
    }
}
