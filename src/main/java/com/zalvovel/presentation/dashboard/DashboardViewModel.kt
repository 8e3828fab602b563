/*
 * Drives the dashboard screen. UI events come in through onEvent: most become State-to-State
 * updates built from the event and a branch number, and the rest start repository calls or send
 * one-shot effects. Each repository call runs in viewModelScope, and results and failures go to
 * separate handler objects. The companion object holds the per-event reducers and small state
 * helpers, which take the event, state or view model as parameters. The init block applies an
 * opening state update, fetches the dashboard and version info, and starts watchers on the session
 * token, the success messages and the error message.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.zalvovel.data.auth.AuthRepository
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.presentation.common.utils.BaseViewModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.dashboard.DashboardContract.Dialog
import com.zalvovel.presentation.dashboard.DashboardContract.Effect
import com.zalvovel.presentation.dashboard.DashboardContract.Event
import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class DashboardViewModel(
    authRepository: AuthRepository,
    val prefs: Prefs
) : BaseViewModel<Event, State, Effect>() {

    val repository = authRepository

    override fun setInitState(): State = State()

    override fun onEvent(event: Event) {
        // Events that only change state go through reduce with a branch number. The numbers 0 to
        // 23 each appear once here, in the same order as the reducers declared in the companion
        // object.
        when (event) {
            is Event.OnNameChange -> reduce(event, 0)
            is Event.OnPasswordChange -> reduce(event, 1)
            is Event.OnConfirmPasswordChange -> reduce(event, 2)
            is Event.OnOldPasswordChange -> reduce(event, 3)
            is Event.OnTabSelected -> reduce(event, 4)
            is Event.OnDrawerStateChange -> reduce(event, 5)
            is Event.OnWarehouseSelected -> reduce(event, 6)
            is Event.OnPasswordVisibility -> reduce(event, 7)
            is Event.OnShowDialog -> {
                // The dialog flag is updated before the list is requested, and only
                // Dialog.Warehouse starts a fetch; the other dialogs only change state.
                reduce(event, 8)
                if (event.dialog == Dialog.Warehouse) getWarehouses()
            }
            is Event.OnHideDialog -> reduce(event, 9)
            is Event.OnProfileImageChange -> reduce(event, 10)
            is Event.OnEmailChange -> reduce(event, 11)
            is Event.OnPhoneChange -> reduce(event, 12)
            is Event.OnMenuExpanded -> reduce(event, 13)
            is Event.OnShowSubDrawers -> reduce(event, 14)
            Event.OnOpenSettings -> reduce(event, 15)
            is Event.OnSearchChange -> reduce(event, 16)
            is Event.OnFilterChange -> reduce(event, 17)
            is Event.OnLogoutDialog -> reduce(event, 18)
            is Event.OnItemSelected -> reduce(event, 19)
            Event.OnMessageShown -> reduce(event, 20)
            Event.OnErrorShown -> reduce(event, 21)
            Event.OnRefresh -> {
                // After the state update, startLoading calls getDashboard, which fetches the
                // dashboard again and then rebuilds the cross-dock visibility map.
                reduce(event, 22)
                startLoading(this)
            }
            Event.OnBack -> reduce(event, 23)
            is Event.OnNavigate -> {
                setState(DashboardStateMapper(20) as State.() -> State)
                setState(DashboardStateMapper(21) as State.() -> State)
                setEffect { Effect.Navigate(event.destination) }
            }
            Event.OnDismissDialog -> {
                setState(DashboardStateMapper(17) as State.() -> State)
                setState(DashboardStateMapper(21) as State.() -> State)
            }
            Event.OnChangePassword -> changePassword()
            Event.OnResetPassword -> setState(DashboardStateMapper(18) as State.() -> State)
            Event.OnSaveProfile -> saveProfile()
            Event.OnSwitchWarehouse ->
                switchWarehouse(checkNotNull(state.selectedWarehouse, DashboardEventAction(1, event) as () -> Any))
            Event.OnLogout -> {
                // The token is cleared before the effect is sent. init reads prefs.token when a
                // view model is created, so a dashboard created after this sees an empty token.
                prefs.token = ""
                setEffect(DashboardDefaultSupplier(6) as () -> Effect)
            }
            Event.OnCloseApp -> setEffect(DashboardDefaultSupplier(9) as () -> Effect)
            Event.OnBackPressed -> setEffect(DashboardDefaultSupplier(7) as () -> Effect)
            Event.OnRestart -> setEffect(DashboardDefaultSupplier(8) as () -> Effect)
            Event.OnDownloadUpdate -> setEffect { Effect.DownloadUpdate(state.updateUrl) }
            Event.OnOpenGallery -> setEffect { Effect.OpenGallery }
            Event.OnOpenCamera -> setEffect { Effect.OpenCamera }
            is Event.OnShowError -> setState { copy(errorMessage = event.message) }
        }
    }

    private fun reduce(event: Event, branch: Int) = setState(DashboardEventReducer(event, branch) as State.() -> State)

    fun getDashboard() {
        viewModelScope.launch {
            repository.getDashboard()
                .catch { `DashboardViewModel$getDashboard$2$1`(this@DashboardViewModel)(it) }
                .collect(`DashboardViewModel$getDashboard$2$2`(this@DashboardViewModel))
            // collect suspends until the repository flow completes. catch passes an upstream
            // failure to its handler and then ends the flow normally, so this runs after a failed
            // fetch as well as after a successful one.
            visibleDashboardItems()
        }
    }

    /**
     * The tiles appear one by one, then the stores of the cross-dock tab; a store new to the
     * dashboard joins hidden.
     */
    private suspend fun visibleDashboardItems() {
        setSuspendedState {
            // Keys are partner codes, and a null code becomes "". Old flags are kept, new stores
            // get false, and stores no longer listed drop out. Example: a map {A=true, B=true}
            // with stores [A, C] becomes {A=true, C=false}. Stores that share a code, or that all
            // lack one, collapse into one entry.
            copy(crossDockDashboardsVisibility = dashboardData?.stores.orEmpty().associate {
                it.partnerCode.orEmpty() to (crossDockDashboardsVisibility[it.partnerCode.orEmpty()] ?: false)
            })
        }
        `DashboardViewModel$visibleDashboardItems$2`(this).sync()
        `DashboardViewModel$visibleDashboardItems$4`(this).sync()
    }

    /**
     * Called once from init. Nothing here marks loading; failures go to
     * GetVersionInfoErrorHandler.
     */
    private fun getVersionInfo() {
        viewModelScope.launch {
            repository.getCurrentVersionInfo()
                .catch { GetVersionInfoErrorHandler()(it) }
                .collect(`DashboardViewModel$getVersionInfo$1$2`(this@DashboardViewModel))
        }
    }

    private fun getWarehouses() {
        viewModelScope.launch {
            setSuspendedState(DashboardLoadingReducer(Loading.LOADING, 1) as State.() -> State)
            repository.getWarehouses()
                .catch { GetWarehousesErrorHandler()(this, it) }
                .collect(`DashboardViewModel$getWarehouses$1$2`(this@DashboardViewModel))
            // This runs only after collect returns. Because catch absorbs upstream failures,
            // loading is also reset on error, but not if the scope is cancelled first.
            setSuspendedState(DashboardLoadingReducer(Loading.NONE, 1) as State.() -> State)
        }
    }

    /**
     * The warehouse is the one held in state.selectedWarehouse, which the OnSwitchWarehouse branch
     * checks for null before calling.
     */
    private fun switchWarehouse(warehouse: WarehouseModel) {
        viewModelScope.launch {
            setSuspendedState(DashboardLoadingReducer(Loading.LOADING, 0) as State.() -> State)
            repository.switchWarehouse(warehouse)
                .catch { `DashboardViewModel$switchWarehouse$2$1`(this@DashboardViewModel)(this, it) }
                .collect(`DashboardViewModel$switchWarehouse$2$2`(this@DashboardViewModel))
        }
    }

    private fun changePassword() {
        viewModelScope.launch {
            setSuspendedState { copy(isChangePasswordLoading = true) }
            // The four fields are read from state when the call is built, after the loading flag
            // is set. The username is the name field, which applyUserInfo fills from the stored
            // user.
            repository.changePassword(
                username = state.name.text,
                oldPassword = state.oldPassword.text,
                newPassword = state.newPassword.text,
                confirmPassword = state.confirmPassword.text
            ).catch { `DashboardViewModel$changePassword$2$1`(this@DashboardViewModel)(it) }
                .collect(`DashboardViewModel$changePassword$2$2`(this@DashboardViewModel))
        }
    }

    private fun saveProfile() {
        // With no picked image, the call returns before any coroutine starts and
        // saveProfileLoading is not touched. With an image, the work runs on Dispatchers.IO.
        val file = state.profileImage ?: return
        viewModelScope.launch(Dispatchers.IO) {
            setSuspendedState { copy(saveProfileLoading = true) }
            `DashboardViewModel$saveProfile$3$2`(file, this@DashboardViewModel).run()
        }
    }

    init {
        // Kotlin runs property initializers and init blocks in source order, so repository
        // (declared above) is already set when getDashboard and getVersionInfo use it here.
        setState(DashboardViewModelReducer(this, 2) as State.() -> State)
        getDashboard()
        getVersionInfo()
        // A dashboard opened without a session goes back to the login
        viewModelScope.launch {
            // flowOf emits the single value read at this moment and completes, so the check is
            // made once per view model and ignores later token changes.
            flowOf(prefs.token.isEmpty()).collect(`DashboardViewModel$2$1`(this@DashboardViewModel))
        }
        viewModelScope.launch {
            // snapshotFlow re-reads the block when the snapshot state it reads changes and emits
            // only when the result differs. The collector therefore sees each flip of the combined
            // flag, not each new message.
            snapshotFlow { state.successMessage.isNotEmpty() || state.profileSaved.isNotEmpty() }
                .collect(`DashboardViewModel$3$1`(this@DashboardViewModel))
        }
        viewModelScope.launch {
            snapshotFlow { state.errorMessage.isNotEmpty() }.collect(`DashboardViewModel$4$1`(this@DashboardViewModel))
        }
    }

    /**
     * The reducers receive the base Event type and cast it to the one subtype they handle, so
     * passing any other event throws ClassCastException. The helpers that follow take only the
     * state, or the view model, and return a changed copy.
     */
    companion object {
        @JvmStatic
        fun reduceNameChanged(event: Event, state: State): State = state.copy(name = (event as Event.OnNameChange).value)

        @JvmStatic
        fun reducePasswordChanged(event: Event, state: State): State =
            state.copy(newPassword = (event as Event.OnPasswordChange).value)

        @JvmStatic
        fun reduceConfirmPasswordChanged(event: Event, state: State): State =
            state.copy(confirmPassword = (event as Event.OnConfirmPasswordChange).value)

        @JvmStatic
        fun reduceOldPasswordChanged(event: Event, state: State): State =
            state.copy(oldPassword = (event as Event.OnOldPasswordChange).value)

        @JvmStatic
        fun reduceTabSelected(event: Event, state: State): State = state.copy(selectedTab = (event as Event.OnTabSelected).tab)

        @JvmStatic
        fun reduceDrawerStateChanged(event: Event, state: State): State =
            state.copy(isDrawerOpen = (event as Event.OnDrawerStateChange).isOpen)

        @JvmStatic
        fun reduceWarehouseSelected(event: Event, state: State): State =
            state.copy(selectedWarehouse = (event as Event.OnWarehouseSelected).warehouse)

        @JvmStatic
        fun reducePasswordVisibility(event: Event, state: State): State =
            state.copy(showPassword = (event as Event.OnPasswordVisibility).visible)

        @JvmStatic
        fun reduceDialogShown(event: Event, state: State): State = when ((event as Event.OnShowDialog).dialog) {
            // Opening any dialog closes the drawer. Change password also empties the three
            // password fields and hides the password, and Profile drops any image picked earlier.
            Dialog.ChangePassword -> resetForm(state).copy(showChangePasswordDialog = true, isDrawerOpen = false)
            Dialog.Profile -> state.copy(showProfileDialog = true, profileImage = null, isDrawerOpen = false)
            Dialog.Warehouse -> state.copy(showWarehouseDialog = true, isDrawerOpen = false)
        }

        @JvmStatic
        fun reduceDialogHidden(event: Event, state: State): State = when ((event as Event.OnHideDialog).dialog) {
            // Hiding changes only the one flag. The password fields keep their text until the
            // change-password dialog is opened again.
            Dialog.ChangePassword -> state.copy(showChangePasswordDialog = false)
            Dialog.Profile -> state.copy(showProfileDialog = false)
            Dialog.Warehouse -> state.copy(showWarehouseDialog = false)
        }

        @JvmStatic
        fun reduceProfileImageChanged(event: Event, state: State): State =
            state.copy(profileImage = (event as Event.OnProfileImageChange).file)

        @JvmStatic
        fun reduceEmailChanged(event: Event, state: State): State = state.copy(email = (event as Event.OnEmailChange).value)

        @JvmStatic
        fun reducePhoneChanged(event: Event, state: State): State = state.copy(phone = (event as Event.OnPhoneChange).value)

        @JvmStatic
        fun reduceMenuExpanded(event: Event, state: State): State =
            state.copy(isMenuExpanded = (event as Event.OnMenuExpanded).expanded)

        /**
         * A group's items open the sub drawer; no items go back to the groups.
         */
        @JvmStatic
        fun reduceSubDrawerChanged(event: Event, state: State): State {
            // Only a null list returns to Drawers. An empty non-null list still selects
            // SubDrawers, with no entries.
            val items = (event as Event.OnShowSubDrawers).items
            return state.copy(
                subDrawerState = if (items == null) SubDrawerState.Drawers else SubDrawerState.SubDrawers,
                subDrawers = items.orEmpty()
            )
        }

        @JvmStatic
        fun reduceSettingsOpened(event: Event, state: State): State = state.copy(subDrawerState = SubDrawerState.Settings)

        @JvmStatic
        fun reduceSearchChanged(event: Event, state: State): State = state.copy(search = (event as Event.OnSearchChange).search)

        @JvmStatic
        fun reduceFilterChanged(event: Event, state: State): State = state.copy(filter = (event as Event.OnFilterChange).filter)

        @JvmStatic
        fun reduceLogoutDialog(event: Event, state: State): State =
            state.copy(showLogoutDialog = (event as Event.OnLogoutDialog).show, isDrawerOpen = false)

        @JvmStatic
        fun reduceItemSelected(event: Event, state: State): State = state.copy(selectedItem = (event as Event.OnItemSelected).item)

        // The toast has been shown
        @JvmStatic
        fun reduceMessageShown(event: Event, state: State): State = clearMessage(state)

        // The error has been read
        @JvmStatic
        fun reduceErrorShown(event: Event, state: State): State = clearError(state)

        /**
         * The error is cleared first, then isLoading becomes REFRESHING on the cleared copy.
         */
        @JvmStatic
        fun reduceRefresh(event: Event, state: State): State = applyLoading(Loading.REFRESHING, clearError(state))

        @JvmStatic
        fun reduceBack(event: Event, state: State): State =
            state.copy(subDrawerState = SubDrawerState.Drawers, subDrawers = emptyList(), search = "")

        /**
         * Clears both fields the success watcher in init reads, so that watcher sees false
         * afterwards.
         */
        @JvmStatic
        fun clearMessage(state: State): State = state.copy(successMessage = "", profileSaved = "")

        @JvmStatic
        fun clearError(state: State): State = state.copy(errorMessage = "")

        @JvmStatic
        fun hideDialog(state: State): State = state.copy(
            showChangePasswordDialog = false,
            showProfileDialog = false,
            showWarehouseDialog = false,
            showLogoutDialog = false
        )

        @JvmStatic
        fun resetForm(state: State): State = state.copy(
            oldPassword = TextFieldValue(),
            newPassword = TextFieldValue(),
            confirmPassword = TextFieldValue(),
            showPassword = false
        )

        @JvmStatic
        fun hideLoading(state: State): State = state.copy(isLoading = Loading.NONE)

        // Leaving for a job's screen closes the drawer on its groups
        @JvmStatic
        fun closeDrawer(state: State): State = reduceBack(Event.OnBack, state).copy(isDrawerOpen = false)

        @JvmStatic
        fun clearSelection(state: State): State = state.copy(selectedItem = null, selectedWarehouse = null)

        @JvmStatic
        fun applyLoading(loading: Loading, state: State): State = state.copy(isLoading = loading)

        @JvmStatic
        fun applyDialogLoading(loading: Loading, state: State): State = state.copy(dialogLoading = loading)

        /**
         * The signed-in user, the warehouse, its privileges and the profile picture, as the login
         * or the last switch left them.
         */
        @JvmStatic
        fun applyUserInfo(viewModel: DashboardViewModel, state: State): State {
            // A null user gives empty texts. An email or phone that is not a String also becomes
            // empty. warehouse and accessPermissions come straight from prefs, and the built copy
            // then passes through withProfileImage.
            val user = viewModel.prefs.user
            return `DashboardViewModel$saveProfile$3$2`.withProfileImage(
                viewModel,
                state.copy(
                    fullName = user?.fullName.orEmpty(),
                    roleName = user?.roleName.orEmpty(),
                    name = TextFieldValue(user?.userInfo?.username.orEmpty()),
                    email = TextFieldValue(user?.email as? String ?: ""),
                    phone = TextFieldValue(user?.phoneNumber as? String ?: ""),
                    warehouse = viewModel.prefs.warehouse,
                    accessPermissions = viewModel.prefs.accessPermission
                )
            )
        }

        @JvmStatic
        fun startLoading(viewModel: DashboardViewModel): Any = viewModel.getDashboard()

        @JvmStatic
        fun describeEvent(event: Event): Any = "$event needs a selected warehouse"

        /**
         * Logout and restart both yield RestartActivity; back and close both yield CloseApp.
         */
        @JvmStatic
        fun createLogoutEffect(): Effect = Effect.RestartActivity

        @JvmStatic
        fun createBackEffect(): Effect = Effect.CloseApp

        @JvmStatic
        fun createRestartEffect(): Effect = Effect.RestartActivity

        @JvmStatic
        fun createCloseEffect(): Effect = Effect.CloseApp
    }
}
