/*
 * Click handler for a drawer menu item: it navigates when the item has a destination, then clears
 * the open sub-drawer list.
 */
package com.zalvovel.presentation.dashboard

import com.zalvovel.presentation.common.utils.MainItems

internal class DashboardNavigateClick(
    private val item: MainItems,
    private val onEvent: (DashboardContract.Event) -> Unit,
) : () -> Unit {
    override fun invoke() {
        item.destination?.let {
            onEvent(DashboardContract.Event.OnNavigate(it))
        }
        // Sent even when destination is null, so every click closes the sub-drawer.
        onEvent(DashboardContract.Event.OnShowSubDrawers(null))
    }
}
