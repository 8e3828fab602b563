/*
 * Declares what the dashboard screen works with: one immutable State with the defaults it starts
 * from, the Events the UI sends, and the Effects the view model sends back for the screen to carry
 * out. A fresh State is loading, shows the Picking tab and has every tile hidden. Dialog names the
 * three dialogs that OnShowDialog and OnHideDialog open and close.
 */
package com.zalvovel.presentation.dashboard

import androidx.compose.ui.text.input.TextFieldValue
import com.ramcosta.composedestinations.spec.Direction
import com.zalvovel.data.auth.models.DashboardModel
import com.zalvovel.data.auth.models.Privilage
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.MainItems
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState
import java.io.File

/**
 * Holds nothing itself; it only groups the screen's types.
 */
class DashboardContract {

    enum class Dialog { ChangePassword, Profile, Warehouse }

    /**
     * The tiles start hidden and appear one by one; the cross-dock map is keyed by store code.
     */
    data class State(
        val isLoading: Loading = Loading.LOADING,
        val dialogLoading: Loading = Loading.NONE,
        val errorMessage: String = "",
        val successMessage: String = "",
        val dashboardData: DashboardModel? = null,
        val selectedTab: DashboardTab = DashboardTab.Picking,
        val dashboardsVisibility: Map<MainItems, Boolean> = MainItems.entries.associateWith { false },
        val crossDockDashboardsVisibility: Map<String, Boolean> = emptyMap(),
        val accessPermissions: Privilage? = null,
        val selectedItem: MainItems? = null,
        val filter: String = "",
        // drawer
        val isDrawerOpen: Boolean = false,
        val subDrawerState: SubDrawerState = SubDrawerState.Drawers,
        val subDrawers: List<MainItems> = emptyList(),
        val search: String = "",
        val isMenuExpanded: Boolean = false,
        // user
        val fullName: String = "",
        val roleName: String = "",
        val warehouse: WarehouseModel? = null,
        // change password
        val showChangePasswordDialog: Boolean = false,
        val isChangePasswordLoading: Boolean = false,
        val name: TextFieldValue = TextFieldValue(),
        val oldPassword: TextFieldValue = TextFieldValue(),
        val newPassword: TextFieldValue = TextFieldValue(),
        val confirmPassword: TextFieldValue = TextFieldValue(),
        val showPassword: Boolean = false,
        // profile
        val showProfileDialog: Boolean = false,
        val saveProfileLoading: Boolean = false,
        val profileSaved: String = "",
        val profileUrl: String = "",
        val profileImage: File? = null,
        val email: TextFieldValue = TextFieldValue(),
        val phone: TextFieldValue = TextFieldValue(),
        // warehouses
        val showWarehouseDialog: Boolean = false,
        val warehousesList: List<WarehouseModel> = listOf(),
        val selectedWarehouse: WarehouseModel? = null,
        val showLogoutDialog: Boolean = false,
        // version
        val isUpdateAvailable: Boolean = false,
        val showVersion: String = "",
        val updateUrl: String = "",
        val shouldRestartActivity: Boolean = false,
        val shouldShowSuccessMessage: Boolean = false,
        val shouldShowErrorMessage: Boolean = false
    ) : UiState

    /**
     * Each event asks the view model for one change. Those with a TextFieldValue carry the whole
     * field value, selection included, not just its text.
     */
    sealed class Event : UiEvent {
        data class OnNameChange(val value: TextFieldValue) : Event()
        data class OnPasswordChange(val value: TextFieldValue) : Event()
        data class OnConfirmPasswordChange(val value: TextFieldValue) : Event()
        data class OnOldPasswordChange(val value: TextFieldValue) : Event()
        data class OnTabSelected(val tab: DashboardTab) : Event()
        data class OnDrawerStateChange(val isOpen: Boolean) : Event()
        data class OnWarehouseSelected(val warehouse: WarehouseModel) : Event()
        data class OnPasswordVisibility(val visible: Boolean) : Event()
        data class OnShowDialog(val dialog: Dialog) : Event()
        data class OnHideDialog(val dialog: Dialog) : Event()
        /**
         * The screen sends a null file to drop the picked picture.
         */
        data class OnProfileImageChange(val file: File?) : Event()
        data class OnEmailChange(val value: TextFieldValue) : Event()
        data class OnPhoneChange(val value: TextFieldValue) : Event()
        data class OnMenuExpanded(val expanded: Boolean) : Event()
        /**
         * The screen sends both forms: null from onDrawersClick and every MainItems entry from
         * onSubDrawersClick.
         */
        data class OnShowSubDrawers(val items: List<MainItems>?) : Event()
        data object OnOpenSettings : Event()
        data class OnSearchChange(val search: String) : Event()
        data class OnFilterChange(val filter: String) : Event()
        /**
         * The screen sends true from the logout row and false when the confirmation is dismissed.
         */
        data class OnLogoutDialog(val show: Boolean) : Event()
        data class OnItemSelected(val item: MainItems) : Event()
        data object OnMessageShown : Event()
        data object OnErrorShown : Event()
        data object OnRefresh : Event()
        data object OnBack : Event()
        data class OnNavigate(val destination: Direction) : Event()
        data object OnDismissDialog : Event()
        data object OnChangePassword : Event()
        data object OnResetPassword : Event()
        data object OnSaveProfile : Event()
        data object OnSwitchWarehouse : Event()
        data object OnLogout : Event()
        data object OnCloseApp : Event()
        data object OnBackPressed : Event()
        /**
         * Sent by DashboardContent when shouldRestartActivity is true.
         */
        data object OnRestart : Event()
        data object OnDownloadUpdate : Event()
        data object OnOpenGallery : Event()
        data object OnOpenCamera : Event()
        /**
         * Sent by the screen when a picked image can't be read, carrying the text to show.
         */
        data class OnShowError(val message: String) : Event()
    }

    /**
     * Work only the screen can do; DashboardScreen collects these once, with the navigator, the
     * activity and the launchers.
     */
    sealed class Effect : UiSideEffect {
        data object RestartActivity : Effect()
        data object OpenGallery : Effect()
        data object CloseApp : Effect()
        data object OpenCamera : Effect()
        /**
         * The address of the update to download.
         */
        data class DownloadUpdate(val url: String) : Effect()
        /**
         * A destination for the screen's navigator.
         */
        data class Navigate(val destination: Direction) : Effect()
    }
}
