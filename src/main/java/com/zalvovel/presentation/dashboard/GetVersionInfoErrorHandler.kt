/*
 * Absorbs version-info request failures; invoke returns without touching state.
 */
package com.zalvovel.presentation.dashboard

internal class GetVersionInfoErrorHandler {

    suspend operator fun invoke(error: Throwable) {}
}
