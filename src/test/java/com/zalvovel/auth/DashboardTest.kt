/*
 * Robolectric tests of the dashboard reached after a real login through the form: tiles by
 * privilege, drawer navigation, switching warehouse, changing the password, the profile picture,
 * and the settings' update link, logout and close. Each test launches its own MainActivity through
 * start(). The empty compose rule attaches to whatever activity runs, and close() ends the
 * scenario after every test. Assertions read both app.prefs and app.server.data, so they check
 * what the app kept and what it sent.
 */
package com.zalvovel.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.zalvovel.App
import com.zalvovel.MainActivity
import com.zalvovel.testing.StartRule
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * The dashboard, where the program goes after a login, against the server replacement.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height; a width above 320dp makes a dialog's text field recompose without end
// under Robolectric
@Config(application = App::class, qualifiers = "h800dp")
class DashboardTest {

    @get:Rule(order = 0)
    val app = StartRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Set only by start(), so every test must call start() before close() runs.
     */
    private lateinit var main: ActivityScenario<MainActivity>

    private fun start(username: String = "admin", password: String = "Admin@123") {
        main = ActivityScenario.launch(MainActivity::class.java)
        compose.login(username, password)
        // The warehouse name proves that the dashboard has loaded before the test acts.
        compose.waitFor("Tehran central warehouse")
    }

    @After
    fun close() = main.close()

    /**
     * Icons carry no text for click(), so they are found by content description.
     */
    private fun tap(description: String) = compose.onNode(hasContentDescription(description)).performClick()

    /**
     * The server's own record of admin, used to check what the app sent.
     */
    private fun user() = app.server.data.user("admin")

    @Test
    fun tilesFollowThePrivilegesAndTheTabs() {
        // The picker's privileges include Checking but not Counting.
        start("picker", "Pick@123")
        compose.waitFor("Checking")
        assertFalse(compose.shown("Counting"))
        compose.click("Cross Dock")
        // The store whose order is picked from a purchase order
        compose.waitFor("Purchase orders: 1")
        tap("Filter")
        // input finds the field by its Filter placeholder.
        compose.input("Filter", "no such store")
        compose.waitFor("Nothing to show")
    }

    @Test
    fun drawerOpensAGroupAndItsScreen() {
        start()
        tap("Menu")
        compose.click("Count")
        compose.waitFor("Cycle Count")
        compose.click("Back")
        // Manual putaway opens from the putaway list's Manual tab, for one receipt
        compose.click("Stock", last = true)
        compose.waitFor("Return Receiving")
        listOf("Putaway", "Transfer", "Pallet Inventory").forEach { assertTrue(it, compose.shown(it)) }
        assertFalse(compose.shown("Manual"))
        compose.click("Back")
        compose.click("Settings")
        compose.waitFor("Change password")
        compose.click("Back")
        compose.click("Count")
        // The drawer's Counting entry, again the last match.
        compose.click("Counting", last = true)
        // The counting screen replaces the dashboard
        compose.until { !compose.shown("Cross Dock") }
        compose.waitFor("Counting")
    }

    @Test
    fun switchingWarehouseRefreshesThePrivileges() {
        start()
        compose.waitFor("Putaway")
        compose.click("Tehran central warehouse")
        compose.click("Karaj cross-dock")
        compose.waitFor("Switch to Karaj cross-dock?")
        compose.click("Yes")
        // Waits for both the new name and the missing Putaway tile, so the reloaded privileges
        // have reached the screen.
        compose.until { compose.shown("Karaj cross-dock") && !compose.shown("Putaway") }
        assertEquals(2L, app.prefs.warehouse?.id)
        assertEquals(false, app.prefs.accessPermission?.hasCount)
        assertTrue(app.prefs.pickByStore)
        // Gson reads the JSON number as a double, so 2 is compared as 2.0. The server's record now
        // points at the second warehouse.
        assertEquals(2.0, user().get("WarehouseID").asDouble, 0.0)
    }

    @Test
    fun changingThePasswordEndsTheSession() {
        start()
        tap("More")
        compose.click("Change password")
        // Fills the three fields by placeholder and saves. Only the old password differs between
        // the two tries.
        val form = { old: String ->
            compose.input("Old password", old)
            compose.input("New password", "New@1234")
            compose.input("Confirm password", "New@1234")
            compose.click("Save")
        }
        form("wrong")
        compose.waitFor("The old password is incorrect")
        // Continue closes the error dialog, and Reset is pressed before the form is filled again.
        compose.click("Continue")
        compose.click("Reset")
        form("Admin@123")
        compose.until { app.prefs.token.isEmpty() }
        assertEquals("New@1234", user().get("Password").asString)
        // startedIntent takes the restart intent; CLEAR_TASK shows a fresh task.
        assertTrue(main.startedIntent!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aPictureFromTheGalleryBecomesTheProfile() {
        start()
        tap("More")
        compose.click("Profile")
        compose.click("Gallery")
        // The photo picker answers with a picture
        val picture = File(app.context.cacheDir, "me.jpg")
        // 2048 bytes counting 0 to 255 over and over. They are not a real image, so only the
        // bytes' round trip is checked.
        picture.writeBytes(ByteArray(2048) { it.toByte() })
        // The picker is started for a result. The test waits for that request and answers it with
        // the file's URI.
        compose.until { shadowOf(main.activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(main.activity).nextStartedActivityForResult
        shadowOf(main.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The email field is found by the text it currently holds.
        compose.onNode(hasSetTextAction() and hasText("sara.moradi", substring = true)).performTextReplacement("sara@example.com")
        compose.click("Save")
        compose.waitFor("Profile saved")
        // The uploaded record whose EntityResourceID is the profile id kept in prefs.
        val uploaded = app.server.data.find("profileImages", "EntityResourceID", app.prefs.profile)
        // The picture's URL, as the app loads it, serves the uploaded bytes
        val url = URL("${app.prefs.address}ImageHandler.ashx?DocumentTypeCode=PersonProfileImage&entityResourceID=${app.prefs.profile}")
        val served = (url.openConnection() as HttpURLConnection).run {
            // The session cookie goes with the request, as the app sends it.
            setRequestProperty("Cookie", app.prefs.token)
            inputStream.use { it.readBytes() }
        }
        // The uploaded Data is Base64 text, and decoding it must give exactly the served bytes.
        assertArrayEquals(Base64.getDecoder().decode(uploaded["Data"].asString), served)
        assertEquals("sara@example.com", user().get("Email").asString)
    }

    @Test
    fun updateLinkLogoutAndClose() {
        app.server.data.list("appVersions").add(JsonParser.parseString(
            """{"CurrentVersion": 49, "ShowVersion": "1.1.49-store", "DownloadUrl": "http://127.0.0.1/apk/49.apk"}"""
        ))
        start()
        tap("Menu")
        compose.click("Settings")
        // substring, because the version sits inside a longer label.
        compose.click("1.1.49-store", substring = true)
        // The link opens the download URL in another activity; only the intent's data is checked.
        compose.until { main.startedIntent?.data?.toString() == "http://127.0.0.1/apk/49.apk" }
        compose.click("Logout")
        compose.click("Yes")
        compose.until { app.prefs.token.isEmpty() }
        assertTrue(main.startedIntent!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        tap("Menu")
        compose.click("Close App")
        // Close App finishes the activity.
        compose.until { main.activity.isFinishing }
    }
}
