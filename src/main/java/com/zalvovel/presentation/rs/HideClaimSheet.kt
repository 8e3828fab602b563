package com.zalvovel.presentation.rs

import M.D1_2

/**
 * Suspends until state.b() completes, so it can only be called from a coroutine.
 */
internal suspend fun hideClaimSheet(state: D1_2) {
    state.b()
}
