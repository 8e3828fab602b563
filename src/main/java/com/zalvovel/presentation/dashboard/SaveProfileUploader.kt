/*
 * Uploads a compressed profile image along with the current email and phone, and turns each upload
 * result into state changes or an effect on DashboardViewModel. run() reads its inputs from
 * model.state, collects the repository flow, and for each emission applies one reducer before
 * branching on Success, Error or UnAuthorized. The companion and the trailing object hold pure
 * functions that copy State, changing only the fields they name.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.data.common.utils.compressImageFileToMaxSize
import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import java.io.File

internal class `DashboardViewModel$saveProfile$3$2`(private val file: File, private val model: DashboardViewModel) {
    suspend fun run() {
        // The compressed result, not the original file, is what gets uploaded.
        val file = compressImageFileToMaxSize(file, 200)
        // Email and phone are read once, when the call is made. catch handles only exceptions from
        // the upstream flow; an exception thrown inside collect is not caught here.
        model.repository.uploadFile(file, model.state.email.text, model.state.phone.text).catch { e ->
            model.setSuspendedState(DashboardErrorReducer(e, 1) as State.() -> State)
        }.collect { result ->
            model.setSuspendedState(DashboardStateMapper(4) as State.() -> State)
            when (result) {
                is BaseResult.Success -> {
                    // Only an explicit false counts as failure: with data or isSucceed null, the
                    // comparison is false and the else branch runs.
                    if (result.data?.isSucceed == false) {
                        model.setSuspendedState(DashboardSuccessReducer(result, 3) as State.() -> State)
                        // Leaves this emission early, so the delay and the profile image update
                        // below are skipped.
                        return@collect
                    } else model.setSuspendedState(DashboardStateMapper(5) as State.() -> State)
                    // The image URL was cleared above; set it again after a short delay.
                    delay(50)
                    model.setSuspendedState(DashboardViewModelReducer(model, 0) as State.() -> State)
                }

                is BaseResult.Error -> {
                    model.setSuspendedState(DashboardFailureReducer(result, 1) as State.() -> State)
                    return@collect
                }

                is BaseResult.UnAuthorized -> {
                    // The stored token is overwritten before the effect is sent.
                    model.prefs.token = ""
                    model.setEffect(DashboardDefaultSupplier(3) as () -> DashboardContract.Effect)
                    return@collect
                }
            }
        }
    }
    /**
     * Each function returns a copy, so fields not named keep their values.
     */
    companion object {
        @JvmStatic
        fun resetState(state: State): State = state.copy(saveProfileLoading = false)
        @JvmStatic
        fun withProfileImage(
            model: DashboardViewModel,
            state: State,
        ): State {
            return state.copy(
                profileUrl = model.prefs.address + "ImageHandler.ashx?DocumentTypeCode=PersonProfileImage&entityResourceID=" + model.prefs.profile,
            )
        }
        @JvmStatic
        fun restartActivityEffect(): DashboardContract.Effect {
            return DashboardContract.Effect.RestartActivity
        }
        @JvmStatic
        fun withProfileSavedMessage(
            state: State,
        ): State {
            // profileUrl becomes empty here; withProfileImage can rebuild it from prefs.address
            // and prefs.profile.
            return state.copy(
                profileSaved = "Profile saved successfully",
                showProfileDialog = false,
                profileUrl = ""
            )
        }
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun withSaveMessage(
            result: BaseResult.Success<ResultMessageModel>,
            state: State,
        ): State {
            // If data is null, or messages is null or empty, errorMessage becomes an empty string.
            return state.copy(
                errorMessage = result.data?.messages?.firstOrNull() ?: "",
            )
        }
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun withSaveErrorMessage(
            result: BaseResult.Error,
            state: State,
        ): State {
            return state.copy(
                errorMessage = result.message,
            )
        }
    }
}

// The upload failed before the server answered
object `DashboardViewModel$saveProfile$3$1` {
    @JvmStatic
    fun withErrorMessage(
        e: Throwable,
        state: State,
    ): State {
        // When the exception has no message, calling toString() on null gives the text null.
        return state.copy(
            errorMessage = e.message.toString(),
            saveProfileLoading = false
        )
    }
}
