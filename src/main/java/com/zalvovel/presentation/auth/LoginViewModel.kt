/*
 * Holds the login screen's state and turns its events into state changes, one-off effects and
 * repository calls. onEvent routes each event: field edits and flags go through setState with a
 * reducer object, while login and getVersionInfo start work on viewModelScope, and their answers
 * reach the state through the FlowCollector classes at the end of the file. The companion and
 * those classes hold static reducers and effect builders that get the state, the event or this
 * view model as arguments instead of closing over them. The init block runs at construction and
 * fills the state from Prefs, restores remembered credentials and asks for the server's version
 * before any event arrives.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.auth

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.MultiRouteFunction
import com.zalvovel.BuildConfig
import com.zalvovel.data.auth.AuthRepository
import com.zalvovel.data.auth.models.CurrentVersionModel
import com.zalvovel.data.auth.models.User
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Encryptor
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.presentation.auth.LoginContract.Effect
import com.zalvovel.presentation.auth.LoginContract.Event
import com.zalvovel.presentation.auth.LoginContract.State
import com.zalvovel.presentation.common.utils.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * prefs is public so the companion's refreshState and updateStateWithEncryptor, which receive the
 * view model as an argument, can read the stored address, flag and credentials.
 */
class LoginViewModel(
    private val authRepository: AuthRepository,
    val prefs: Prefs,
    private val encryptor: Encryptor
) : BaseViewModel<Event, State, Effect>() {

    /**
     * The state starts from State's defaults; the init block then overwrites parts of it from
     * Prefs.
     */
    override fun setInitState(): State = State()

    /**
     * Each field-edit event is applied by a LoginEventHandler built from the event and its own
     * index; the cast to State.() -> State is unchecked, which the file-level Suppress covers, so
     * a mismatch would only show when the function runs.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is Event.OnUsernameChange -> setState(LoginEventHandler(event, 0) as State.() -> State)
            is Event.OnPasswordChange -> setState(LoginEventHandler(event, 1) as State.() -> State)
            Event.OnPasswordVisibility -> setState(LoginEventHandler(event, 2) as State.() -> State)
            is Event.OnRememberMe -> setState(LoginEventHandler(event, 3) as State.() -> State)
            is Event.OnAddressChange -> setState(LoginEventHandler(event, 4) as State.() -> State)
            is Event.OnLanguageChange -> setState(LoginEventHandler(event, 5) as State.() -> State)
            is Event.OnWarehouseChange -> setState(LoginEventHandler(event, 6) as State.() -> State)
            is Event.OnDeviceChange -> setState(LoginEventHandler(event, 7) as State.() -> State)
            // Opening the dialog reloads the field from Prefs, so text left from an earlier,
            // dismissed dialog is thrown away.
            Event.OnShowAddressDialog -> setState { copy(showAddressDialog = true, address = TextFieldValue(prefs.address)) }
            // The same dispatcher value closes the dialog after a successful save in saveAddress.
            Event.OnDismissDialog -> setState(LoginFunctionDispatcher(7) as State.() -> State)
            Event.OnSaveAddress -> saveAddress()
            Event.OnLogin -> login()
            // The error is cleared by emptying its message, the same value applyFailure produces
            // for an exception without a message.
            Event.OnHideError -> setState { copy(errorMessage = "") }
            // The effect takes whatever updateUrl the state holds at tap time; applyVersionInfo
            // leaves it empty when the server sends no download URL.
            Event.OnUpdate -> setEffect { Effect.DownloadUpdate(state.updateUrl) }
            Event.OnCloseApp -> setEffect { Effect.CloseApp }
        }
    }

    /**
     * Runs one login request on viewModelScope; each tap starts a new coroutine, so two quick taps
     * send two requests.
     */
    private fun login() {
        viewModelScope.launch {
            // The state change is made inside the coroutine before the request's parameters are
            // read from state below.
            setSuspendedState(LoginFunctionDispatcher(1) as State.() -> State)
            // Username and password are sent as typed, without trimming; language, device and
            // warehouseId come from earlier events and from init.
            authRepository.login(
                username = state.username.text,
                password = state.password.text,
                language = state.language,
                device = state.device,
                warehouseId = state.warehouseId
            ).catch {
                // catch only sees exceptions thrown upstream of it; an exception thrown inside the
                // collector is not caught here.
                setSuspendedState(LoginResultHandler(1, it) as State.() -> State)
            }.collect(`LoginViewModel$onEvent$1$3`(this@LoginViewModel))
        }
    }

    /**
     * A valid address replaces the server's and ends the session; the app starts again on it.
     */
    private fun saveAddress() {
        val address = state.address.text.trim().let { if (it.endsWith("/")) it else "$it/" }
        if (address.toHttpUrlOrNull() == null) {
            setEffect(LoginActionDispatcher(2) as () -> Effect)
            return
        }
        // Only a parseable address is stored, and the token is cleared with it, so the session
        // does not carry over to the new server.
        prefs.address = address
        prefs.token = ""
        // The dialog is closed before the effect is sent.
        setState(LoginFunctionDispatcher(7) as State.() -> State)
        setEffect(LoginActionDispatcher(1) as () -> Effect)
    }

    /**
     * Public so the companion's runViewModelAction can start it; each call launches its own
     * request, so calls can overlap.
     */
    fun getVersionInfo() {
        viewModelScope.launch {
            setSuspendedState(LoginFunctionDispatcher(5) as State.() -> State)
            // onCompletion runs on success, on failure and on cancellation, so this step happens
            // whatever the outcome; with no catch here, a thrown error still propagates out of
            // collect after it.
            authRepository.getCurrentVersionInfo().onCompletion {
                setSuspendedState(LoginFunctionDispatcher(6) as State.() -> State)
            }.collect(`LoginViewModel$getVersionInfo$1$2`(this@LoginViewModel))
        }
    }

    /**
     * Remember me keeps the username and the encrypted password for the next start; otherwise
     * they are forgotten.
     */
    internal fun keepCredentials() {
        // The flag is stored in both cases, so the next start knows whether to restore anything.
        prefs.rememberMe = state.rememberMe
        prefs.username = if (state.rememberMe) state.username.text else ""
        // Only the encrypted form of the password is written; when not remembered, both values are
        // overwritten with empty strings.
        prefs.password = if (state.rememberMe) encryptor.encrypt(state.password.text) else ""
    }

    /**
     * Runs after the constructor's properties are assigned, so prefs and encryptor are usable
     * here.
     */
    init {
        setState(LoginResultHandler(3, this) as State.() -> State)
        // Remembered credentials are loaded only while the stored flag is set.
        if (prefs.rememberMe) setState(MultiRouteFunction(this, 2, encryptor) as State.() -> State)
        // The stored warehouse goes through the normal event path; with none stored the id becomes
        // 0.
        onEvent(Event.OnWarehouseChange(prefs.warehouse?.id ?: 0))
        // The version check starts as soon as the view model exists.
        getVersionInfo()
    }

    companion object {
        /**
         * Each event reducer below casts the event to its own subtype; passing a different event
         * throws ClassCastException.
         */
        @JvmStatic
        fun reduceUsernameChanged(event: Event, state: State): State =
            state.copy(username = (event as Event.OnUsernameChange).value)

        @JvmStatic
        fun reducePasswordChanged(event: Event, state: State): State =
            state.copy(password = (event as Event.OnPasswordChange).value)

        /**
         * The event is ignored and the flag flipped, so every call toggles the password's
         * visibility.
         */
        @JvmStatic
        fun reducePasswordVisibility(event: Event, state: State): State = state.copy(showPassword = !state.showPassword)

        @JvmStatic
        fun reduceRememberMe(event: Event, state: State): State =
            state.copy(rememberMe = (event as Event.OnRememberMe).checked)

        @JvmStatic
        fun reduceServerChanged(event: Event, state: State): State =
            state.copy(address = (event as Event.OnAddressChange).value)

        @JvmStatic
        fun reduceLanguageChanged(event: Event, state: State): State =
            state.copy(language = (event as Event.OnLanguageChange).language)

        @JvmStatic
        fun reduceWarehouseChanged(event: Event, state: State): State =
            state.copy(warehouseId = (event as Event.OnWarehouseChange).warehouseId)

        @JvmStatic
        fun reduceDeviceChanged(event: Event, state: State): State =
            state.copy(device = (event as Event.OnDeviceChange).device)

        @JvmStatic
        fun showProgress(state: State): State = state.copy(isVersionLoading = true)

        @JvmStatic
        fun hideProgress(state: State): State = state.copy(isVersionLoading = false)

        @JvmStatic
        fun dismissDialog(state: State): State = state.copy(showAddressDialog = false)

        @JvmStatic
        fun createNavigateEffect(): Effect = Effect.RestartActivity

        @JvmStatic
        fun createErrorEffect(): Effect = Effect.InvalidAddress

        /**
         * The stored server address and whether the credentials are remembered.
         */
        @JvmStatic
        fun refreshState(viewModel: LoginViewModel, state: State): State = state.copy(
            address = TextFieldValue(viewModel.prefs.address),
            rememberMe = viewModel.prefs.rememberMe
        )

        /**
         * The remembered username and password; a password this install can't read comes back
         * empty.
         */
        @JvmStatic
        fun updateStateWithEncryptor(viewModel: LoginViewModel, encryptor: Encryptor, state: State): State =
            state.copy(
                username = TextFieldValue(viewModel.prefs.username),
                password = TextFieldValue(encryptor.decrypt(viewModel.prefs.password))
            )

        /**
         * Returns getVersionInfo's Unit as Any.
         */
        @JvmStatic
        fun runViewModelAction(viewModel: LoginViewModel): Any = viewModel.getVersionInfo()
    }
}

// The login request starts
object `LoginViewModel$onEvent$1` {
    /**
     * Starting a request also clears any earlier error so it does not stay on screen while
     * loading.
     */
    @JvmStatic
    fun markLoading(state: State): State = state.copy(isLoading = true, errorMessage = "")
}

// The login request failed before the server answered
object `LoginViewModel$onEvent$1$2` {
    /**
     * A null exception message becomes an empty errorMessage.
     */
    @JvmStatic
    fun applyFailure(error: Throwable, state: State): State =
        state.copy(isLoading = false, errorMessage = error.message.orEmpty())
}

/**
 * The login's answer: on success the credentials are kept or forgotten and the dashboard opens;
 * an error is shown.
 */
class `LoginViewModel$onEvent$1$3`(private val viewModel: LoginViewModel) : FlowCollector<BaseResult<User>> {

    /**
     * Every result passes through the same first state change before its own case.
     */
    override suspend fun emit(value: BaseResult<User>) {
        viewModel.setSuspendedState(LoginFunctionDispatcher(2) as State.() -> State)
        when (value) {
            is BaseResult.Success -> {
                // Credentials are stored before the navigation effect is sent.
                viewModel.keepCredentials()
                viewModel.setEffect(LoginActionDispatcher(0) as () -> Effect)
            }
            is BaseResult.Error -> viewModel.setSuspendedState(LoginResultHandler(2, value) as State.() -> State)
            // UnAuthorized gets no step beyond the common one above.
            BaseResult.UnAuthorized -> Unit
        }
    }

    companion object {
        @JvmStatic
        fun markLoaded(state: State): State = state.copy(isLoading = false)

        /**
         * Unlike markLoaded, this leaves isLoading as it is.
         */
        @JvmStatic
        fun applyError(error: BaseResult.Error, state: State): State = state.copy(errorMessage = error.message)

        @JvmStatic
        fun createLoginEffect(): Effect = Effect.NavToDashboard
    }
}

/**
 * The version the server offers; an update is offered when it is newer than this build.
 */
class `LoginViewModel$getVersionInfo$1$2`(private val viewModel: LoginViewModel) :
    FlowCollector<BaseResult<CurrentVersionModel>> {

    override suspend fun emit(value: BaseResult<CurrentVersionModel>) {
        // Only a success changes the state; an error result is dropped here, and getVersionInfo's
        // onCompletion step still runs.
        if (value is BaseResult.Success) viewModel.setSuspendedState(LoginResultHandler(0, value) as State.() -> State)
    }

    companion object {
        /**
         * Example: a server currentVersion of 42 against a VERSION_CODE of 41 offers an update, 41
         * against 41 does not; a null data gives 0, which never exceeds a positive version code.
         */
        @JvmStatic
        fun applyVersionInfo(value: BaseResult.Success<CurrentVersionModel>, state: State): State = state.copy(
            isUpdateAvailable = (value.data?.currentVersion ?: 0) > BuildConfig.VERSION_CODE,
            newVersion = value.data?.showVersion.orEmpty(),
            updateUrl = value.data?.downloadUrl.orEmpty()
        )
    }
}
