/*
 * Robolectric tests of the login screen with no stored session: a remembered login and what it
 * persists, a form filled from remembered credentials, refused input, changing the server address,
 * and the update prompt. Each test launches MainActivity through start(), which waits for the
 * username placeholder, and close() ends the scenario. Credentials are checked through app.prefs,
 * with Encryptor used in both directions.
 */
package com.zalvovel.auth

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.zalvovel.App
import com.zalvovel.MainActivity
import com.zalvovel.data.common.utils.Encryptor
import com.zalvovel.testing.StartRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The login screen, where the program starts without a session, against the server replacement
 * (stubs/data/warehouse.json, auth.json).
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height; a width above 320dp makes a dialog's text field recompose without end
// under Robolectric
@Config(application = App::class, qualifiers = "h800dp")
class LoginTest {

    @get:Rule(order = 0)
    val app = StartRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var main: ActivityScenario<MainActivity>

    private fun start() {
        main = ActivityScenario.launch(MainActivity::class.java)
        compose.waitFor("Enter your username")
    }

    @After
    fun close() = main.close()

    @Test
    fun loginKeepsTheSessionAndOpensTheDashboard() {
        start()
        // Remember me is ticked before the form is sent, so the credentials are kept.
        compose.click("Remember me")
        compose.login("admin", "Admin@123")
        compose.waitFor("Tehran central warehouse")
        with(app.prefs) {
            // The token holds the session cookie's name and value.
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
            // A fresh Encryptor on the same context decrypts what the app stored.
            assertEquals("Admin@123", Encryptor(app.context).decrypt(password))
        }
    }

    @Test
    fun rememberedCredentialsFillTheForm() {
        app.prefs.rememberMe = true
        app.prefs.username = "picker"
        // Written before launch, so the screen reads them on start. The password is stored
        // encrypted, the way the app writes it.
        app.prefs.password = Encryptor(app.context).encrypt("Pick@123")
        start()
        // The remembered username fills the field.
        compose.waitFor("picker")
        compose.click("Login")
        compose.waitFor("Dashboard")
        assertEquals("Reza Ahmadi", app.prefs.user?.fullName)
    }

    @Test
    fun emptyFieldsAndAWrongPasswordAreRefused() {
        start()
        compose.click("Login")
        // With both fields empty, the username message comes first.
        compose.waitFor("UserName is required")
        compose.click("Continue")
        compose.login("admin", "wrong")
        compose.waitFor("The username or password is incorrect")
        // A refused login leaves the token empty.
        assertEquals("", app.prefs.token)
    }

    @Test
    fun aNewServerAddressRestartsTheApp() {
        start()
        val address = app.prefs.address
        compose.click("Change Domain")
        // The field is found by its current text, the present address.
        compose.input(address, "not an address")
        compose.click("Save")
        // Refused: the dialog stays and the address too
        compose.waitFor("Changing the server address")
        assertEquals(address, app.prefs.address)
        compose.input("not an address", "http://127.0.0.1:9/wms")
        compose.click("Save")
        // The saved address gains a trailing slash.
        compose.until { app.prefs.address == "http://127.0.0.1:9/wms/" }
        // Saving a valid address restarts into a fresh task.
        assertTrue(main.startedIntent!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aNewerBuildOffersTheUpdate() {
        app.server.data.list("appVersions").add(JsonParser.parseString(
            """{"CurrentVersion": 49, "ShowVersion": "1.1.49-store", "DownloadUrl": "http://127.0.0.1/apk/49.apk"}"""
        ))
        start()
        // The prompt appears on the login screen already, before any login.
        compose.waitFor("A new version of the app is available")
        compose.click("Close App")
        // Close App finishes the activity.
        compose.until { main.activity.isFinishing }
    }
}
