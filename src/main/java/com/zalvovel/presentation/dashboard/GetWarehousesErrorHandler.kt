package com.zalvovel.presentation.dashboard

import kotlinx.coroutines.flow.FlowCollector

internal class GetWarehousesErrorHandler() {
    /**
     * Shaped like a Flow catch handler; nothing is emitted and the state stays unchanged.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<*>,
        error: Throwable
    ) {
        // Errors while loading warehouses are ignored.
    }
}
