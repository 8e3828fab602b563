package com.zalvovel.presentation.dashboard

import androidx.compose.animation.i
import androidx.compose.animation.k
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalvovel.presentation.common.utils.MainItems
import p.b
import p.j_2
import x.c_2

internal class DrawerMenuItemsContent(
    private val items: List<MainItems>,
    private val scope: j_2,
    private val onEvent: (DashboardContract.Event) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: c_2, index: Int) {
        val item = items[index]
        DrawerItem(
            text = item.title.replace('\n', ' '),
            icon = item.icon,
            modifier = scope.b(i(), k()),
            onClick = remember(item, onEvent) {
                DashboardNavigateClick(item, onEvent)
            }
        )
    }
}
