/*
 * Robolectric tests that start MainActivity under StartRule and drive its Compose UI through the
 * jobs the activity owns: a lost session restarting at login, the update sheet and its download,
 * crash logs sent on resume, labels saved from the server, and vehicle tracking. Rule order 0
 * wraps order 1, so StartRule is applied before the compose rule launches the activity. The tests
 * seed and read app.server.data, and they read back what the app persisted through the DataStore
 * helper. compose.until advances the main looper while it waits.
 */
package com.zalvovel

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import com.zalvovel.auth.click
import com.zalvovel.auth.shown
import com.zalvovel.auth.until
import com.zalvovel.auth.waitFor
import com.zalvovel.data.common.modules.dataStore
import com.zalvovel.presentation.common.utils.LabelManager
import com.zalvovel.testing.StartRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import java.time.Duration

/** MainActivity's own jobs, from the program's start against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h800dp-mdpi")
class MainActivityTest {
    @get:Rule(order = 0)
    val app = StartRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Fills the first two text fields by position rather than by label, so it relies on the
     * username field coming before the password field.
     */
    private fun login() {
        compose.waitFor("Remember me")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("admin")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("Admin@123")
        compose.click("Login")
    }

    /** The server offers a release newer than this build's 48. */
    private fun release49() = app.server.data.list("appVersions").add(JsonObject().apply {
        addProperty("CurrentVersion", 49)
        addProperty("ShowVersion", "1.1.49-store")
        // The download test later asserts this exact URL as the request's URI, so the two must
        // change together.
        addProperty("DownloadUrl", "http://127.0.0.1/apk/warehouse-1.1.49.apk")
    })

    /** A GPS fix at that latitude, taken now on Robolectric's clock. */
    private fun fix(latitude: Double, speed: Float) = Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = 51.4
        it.speed = speed
        it.time = System.currentTimeMillis()
        // elapsedRealtimeNanos follows Robolectric's SystemClock. idleFor moves that clock, so the
        // second location in the tracking test is 30 s newer than the first.
        it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    /**
     * Blocks until the first DataStore snapshot and returns that key's string, or null when it was
     * never written.
     */
    private fun stored(key: String) = runBlocking { app.context.dataStore.data.first()[stringPreferencesKey(key)] }

    @Test
    fun lostSessionClearsTheTokenAndRestartsAtLogin() {
        login()
        compose.waitFor("Tehran central warehouse")
        // The server no longer knows the session: the warehouse list gets its login page
        app.prefs.token = "WMS.Session=expired"
        compose.click("Tehran central warehouse")
        // The token is cleared just before the restart, on the network's thread
        compose.until { app.prefs.token.isEmpty() && shadowOf(app.context).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent that peekNextStartedActivity only looked at.
        val restart = shadowOf(app.context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // CLEAR_TASK shows that the restart replaces the task instead of stacking a second
        // MainActivity on it.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Launching the captured intent proves that it leads back to the login form. use closes
        // that scenario afterwards.
        ActivityScenario.launch<MainActivity>(restart).use { compose.waitFor("Remember me") }
    }

    @Test
    fun newerVersionShowsTheUpdateSheetWhoseExitFinishes() {
        compose.waitFor("Remember me")
        // With no newer version in the server data yet, the sheet must be absent.
        assertFalse(compose.shown("a newer version is available"))
        release49()
        // The next destination asks again
        login()
        compose.waitFor("New Version: 1.1.49-store")
        compose.click("Exit")
        // isFinishing shows that Exit finished the activity instead of only closing the sheet.
        assertTrue(compose.activity.isFinishing)
    }

    @Test
    fun updateDownloadsThroughDownloadManagerAndInstalls() {
        shadowOf(app.context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Both permissions are granted up front, so the flow the test expects, from Update
        // straight to the download, runs without a permission request.
        shadowOf(app.context.packageManager).setCanRequestPackageInstalls(true)
        release49()
        login()
        compose.click("Update")
        compose.waitFor("Downloading...")
        val downloads = shadowOf(app.context.getSystemService(DownloadManager::class.java))
        // Exactly one enqueued request; a second enqueue would fail here.
        assertEquals(1, downloads.requestCount)
        // The shadow gives no id directly, so the id is read from the first row of an unfiltered
        // query.
        val id = app.context.getSystemService(DownloadManager::class.java)!!.query(DownloadManager.Query()).use {
            it.moveToFirst()
            it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
        }
        val request = shadowOf(downloads.getRequest(id))
        assertEquals(Uri.parse("http://127.0.0.1/apk/warehouse-1.1.49.apk"), request.uri)
        request.totalSize = 1000
        request.bytesSoFar = 400
        request.status = DownloadManager.STATUS_RUNNING
        // 400 of 1000 bytes while running is the 40% the screen must show.
        compose.waitFor("40%")
        request.status = DownloadManager.STATUS_SUCCESSFUL
        compose.waitFor("Download complete. Click Install.")
        compose.click("Install")
        val install = shadowOf(app.context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // An ACTION_VIEW with the package-archive MIME type is how an APK is handed to the system
        // installer.
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun crashLogsAreSentOnResumeAndDeleted() {
        compose.waitFor("Remember me")
        val log = File(app.context.getExternalFilesDir(null), "CrashLogs/crash_1.txt")
        log.parentFile!!.mkdirs()
        // The log is written while the activity is already resumed, so only the following resume
        // can pick it up.
        log.writeText("java.lang.IllegalStateException: count is negative")
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        // Dropping to STARTED and back to RESUMED delivers a fresh onResume.
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        val sent = app.server.data.list("exceptionLogs")
        // Both effects are awaited together, so a send without a delete, or a delete without a
        // send, times out.
        compose.until { sent.size() == 1 && !log.exists() }
        assertEquals("App Crashed", sent[0].asJsonObject["Title"].asString)
        // The file's whole text arrives as Message under a constant Title.
        assertEquals("java.lang.IllegalStateException: count is negative", sent[0].asJsonObject["Message"].asString)
    }

    @Test
    fun serverLabelsAreShownAndSavedWithTheTextsAskedFor() {
        compose.waitFor("Remember me")
        // The rule's activity is closed first, so the next launch starts after the labels are
        // stored.
        compose.activityRule.scenario.close()
        try {
            // Labels an earlier run saved show from the next start on
            runBlocking { app.prefs.setLabels("""{"Remember me":"Keep me signed in"}""") }
            ActivityScenario.launch(MainActivity::class.java).use { main ->
                compose.waitFor("Keep me signed in")
                // CREATED stops the activity; the test expects the labels to be written back at
                // that point.
                main.moveToState(Lifecycle.State.CREATED)
                // Login, which the screen asked for but which was missing from the stored set,
                // must now be saved mapped to its own text.
                compose.until { stored("labels").orEmpty().contains("\"Login\":\"Login\"") }
                // The label saved earlier survives the write.
                assertTrue(stored("labels")!!.contains("\"Remember me\":\"Keep me signed in\""))
            }
        } finally {
            // The labels outlive the test in the object
            LabelManager.loadFromJson("""{"Remember me":"Remember me"}""")
        }
    }

    // Nothing in the app sets the tracking setting: the test sets it in the DataStore
    @Test
    fun trackingSendsTheVehiclesMovesToTheServer() {
        shadowOf(app.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.context.getSystemService(LocationManager::class.java)
        // The GPS provider must be enabled for the app's listener to receive simulated locations.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        compose.waitFor("Remember me")
        app.signIn()
        runBlocking { app.context.dataStore.edit { it[booleanPreferencesKey("tracking")] = true } }
        // The start fix is given once the app listens, so that no copy of it is handled after the move
        compose.until { shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty() }
        // Speed 0 for the starting position.
        shadowOf(locations).simulateLocation(fix(35.7000, 0f))
        // The latitude is stored as text: 35.7000 is written as Double's "35.7".
        compose.until { stored("latitude") == "35.7" }
        // The first fix is sent: the server learns where the vehicle stands
        val tracked = app.server.data.list("vehicleTracking")
        compose.until { tracked.size() > 0 }
        // The first report must carry the start latitude.
        assertEquals(35.7, tracked[0].asJsonObject["Latitude"].asDouble, 1e-9)
        // The clock moves 30 s before the second location, and that location's timestamps come
        // from the advanced clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // About 55 m north
        shadowOf(locations).simulateLocation(fix(35.7005, 4f))
        compose.until { tracked.size() > 1 }
        assertEquals(35.7005, tracked[1].asJsonObject["Latitude"].asDouble, 1e-9)
        // The reported 4 m/s passes through as Speed.
        assertEquals(4.0, tracked[1].asJsonObject["Speed"].asDouble, 1e-6)
        // The stored latitude follows the newest location.
        compose.until { stored("latitude") == "35.7005" }
    }
}
