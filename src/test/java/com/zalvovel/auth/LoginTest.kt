@file:OptIn(ExperimentalTestApi::class)

package com.zalvovel.auth

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.zalvovel.data.common.utils.Encryptor
import com.zalvovel.presentation.destinations.DashboardScreenDestination
import com.zalvovel.presentation.destinations.LoginScreenDestination
import com.zalvovel.testing.AppRule
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The login screen through its real destination against the server replacement
 * (stubs/data/warehouse.json, auth.json).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = PHONE)
class LoginTest {

    @get:Rule(order = 0)
    val app = AppRule(authTestModule)

    @get:Rule(order = 1)
    val host = HostActivityRule()

    @get:Rule(order = 2)
    val compose = createComposeRule(effectContext = Dispatchers.Main)

    private fun start(remembered: String? = null) {
        app.freshPrefs()
        remembered?.let {
            app.prefs.rememberMe = true
            app.prefs.username = "picker"
            app.prefs.password = Encryptor(ApplicationProvider.getApplicationContext()).encrypt(it)
        }
        compose.setContent { app.Host(LoginScreenDestination, DashboardScreenDestination) }
        compose.waitFor("Enter your username")
    }

    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    private fun login(username: String, password: String) {
        field(0).performTextReplacement(username)
        field(1).performTextReplacement(password)
        compose.click("Login")
    }

    @Test
    fun loginKeepsTheSessionAndOpensTheDashboard() {
        start()
        compose.click("Remember me")
        login("admin", "Admin@123")
        compose.waitFor("Tehran central warehouse")
        with(app.prefs) {
            assertTrue(token.startsWith("WMS.Session="))
            assertEquals("Sara Moradi", user?.fullName)
            assertEquals("5d0c2a1e-7b1f-4c55-9d38-2f6f0e1a9b01", profile)
            assertEquals(1L, warehouse?.id)
            assertEquals(true, accessPermission?.hasCount)
            assertTrue(countBySender && pickByItem && hasModifyPick && !pickByStore)
            // Remembered, the password kept only encrypted
            assertTrue(rememberMe)
            assertEquals("admin", username)
            assertNotEquals("Admin@123", password)
            assertEquals("Admin@123", Encryptor(ApplicationProvider.getApplicationContext()).decrypt(password))
        }
    }

    @Test
    fun rememberedCredentialsFillTheForm() {
        start(remembered = "Pick@123")
        compose.waitFor("picker")
        compose.click("Login")
        compose.waitFor("Dashboard")
        assertEquals("Reza Ahmadi", app.prefs.user?.fullName)
    }

    @Test
    fun emptyFieldsAndAWrongPasswordAreRefused() {
        start()
        compose.click("Login")
        compose.waitFor("UserName is required")
        compose.click("Continue")
        login("admin", "wrong")
        compose.waitFor("The username or password is incorrect")
        assertEquals("", app.prefs.token)
        assertEquals(null, app.prefs.user)
    }

    @Test
    fun aNewServerAddressRestartsTheApp() {
        start()
        val address = app.prefs.address
        compose.click("Change Domain")
        field(2).performTextReplacement("not an address")
        compose.click("Save")
        // Refused: the dialog stays and the address too
        compose.waitFor("Changing the server address")
        assertEquals(address, app.prefs.address)
        field(2).performTextReplacement("http://127.0.0.1:9/wms")
        compose.click("Save")
        compose.until { app.prefs.address == "http://127.0.0.1:9/wms/" }
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, compose.startedIntent()!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    @Test
    fun aNewerBuildOffersTheUpdate() {
        app.server.data.list("appVersions").add(JsonParser.parseString(
            """{"CurrentVersion": 49, "ShowVersion": "1.1.49-store", "DownloadUrl": "http://127.0.0.1/apk/49.apk"}"""
        ))
        start()
        compose.waitFor("New Version: 1.1.49-store")
        compose.click("Update")
        compose.until { compose.startedIntent()?.data?.toString() == "http://127.0.0.1/apk/49.apk" }
    }
}
