/*
 * Collects version-info results and pushes a state update only on success. Any other result leaves
 * the state as it was.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import com.zalvovel.data.auth.models.CurrentVersionModel
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.flow.FlowCollector

internal class `DashboardViewModel$getVersionInfo$1$2`(
    private val viewModel: DashboardViewModel
) : FlowCollector<BaseResult<CurrentVersionModel>> {

    override suspend fun emit(value: BaseResult<CurrentVersionModel>) {
        if (value is BaseResult.Success) {
            viewModel.setSuspendedState(DashboardSuccessReducer(value, 1) as State.() -> State)
        }
    }

    companion object {
        @JvmStatic
        fun applyVersionInfo(
            value: BaseResult.Success<CurrentVersionModel>,
            state: State
        ): State {
            val versionInfo = value.data
            // An update is offered when the reported version is above 48
            val isUpdateAvailable = (versionInfo?.currentVersion ?: 0) > 48
            // A missing showVersion or downloadUrl becomes an empty string rather than null, so
            // these fields always get a non-null value.
            return state.copy(
                isUpdateAvailable = isUpdateAvailable,
                showVersion = versionInfo?.showVersion.orEmpty(),
                updateUrl = versionInfo?.downloadUrl.orEmpty()
            )
        }
    }
}
