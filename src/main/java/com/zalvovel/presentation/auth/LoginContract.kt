/*
 * Holds the login screen's contract: an immutable State the screen draws, the Events it sends up
 * through one onEvent callback, and one-off Effects it acts on. State is a data class of vals, so
 * any change means a copy. Effects cover navigation, restarting the app, a toast, opening the
 * update link and closing the activity.
 */
package com.zalvovel.presentation.auth

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.BuildConfig
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class LoginContract {

    /**
     * The form, the server address being edited, and the version the server offers. language,
     * device and warehouseId go with the login: the warehouse is the last one used.
     */
    data class State(
        val username: TextFieldValue = TextFieldValue(),
        val password: TextFieldValue = TextFieldValue(),
        val address: TextFieldValue = TextFieldValue(),
        val showPassword: Boolean = false,
        val rememberMe: Boolean = false,
        val language: String = "",
        val device: String = "",
        val warehouseId: Long = 0,
        val isLoading: Boolean = false,
        val isVersionLoading: Boolean = false,
        val showAddressDialog: Boolean = false,
        val errorMessage: String = "",
        val currentVersion: String = BuildConfig.VERSION_NAME,
        val newVersion: String = "",
        val isUpdateAvailable: Boolean = false,
        val updateUrl: String = ""
    ) : UiState

    sealed class Event : UiEvent {
        /**
         * Carries the whole TextFieldValue, so the cursor and selection travel with the text;
         * sixthEventAction sends an empty one.
         */
        data class OnUsernameChange(val value: TextFieldValue) : Event()
        data class OnPasswordChange(val value: TextFieldValue) : Event()
        data object OnPasswordVisibility : Event()
        /**
         * checked is the new value, not a toggle request.
         */
        data class OnRememberMe(val checked: Boolean) : Event()
        data class OnAddressChange(val value: TextFieldValue) : Event()
        /**
         * Sent once, when the login content first shows, with the default locale's language tag.
         */
        data class OnLanguageChange(val language: String) : Event()
        data class OnWarehouseChange(val warehouseId: Long) : Event()
        /**
         * Sent along with the language, carrying the device model.
         */
        data class OnDeviceChange(val device: String) : Event()
        data object OnShowAddressDialog : Event()
        data object OnDismissDialog : Event()
        /**
         * Carries no value.
         */
        data object OnSaveAddress : Event()
        /**
         * Carries nothing; no credentials are held in the event itself.
         */
        data object OnLogin : Event()
        data object OnHideError : Event()
        data object OnUpdate : Event()
        data object OnCloseApp : Event()
    }

    sealed class Effect : UiSideEffect {
        data object NavToDashboard : Effect()
        // The new address takes effect once the app starts again
        data object RestartActivity : Effect()
        /**
         * Shown as a short toast.
         */
        data object InvalidAddress : Effect()
        /**
         * url is opened with an ACTION_VIEW intent.
         */
        data class DownloadUpdate(val url: String) : Effect()
        /**
         * Finishes the hosting activity, if the context is one.
         */
        data object CloseApp : Effect()
    }
}
