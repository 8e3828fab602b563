/*
 * Click handler for a drawer group that opens its sub-drawer by sending the group's item list,
 * without the group title.
 */
package com.zalvovel.presentation.dashboard

import com.zalvovel.presentation.common.utils.MainItems

internal class DashboardSubDrawersClick(
    private val onEvent: (DashboardContract.Event) -> Unit,
    private val group: Pair<String, List<MainItems>>,
) : () -> Unit {
    override fun invoke() {
        onEvent(
            DashboardContract.Event.OnShowSubDrawers(
                group.second
            )
        )
    }
}
