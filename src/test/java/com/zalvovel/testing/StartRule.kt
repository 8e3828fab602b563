package com.zalvovel.testing

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zalvovel.MainActivity
import com.zalvovel.auth.click
import com.zalvovel.auth.login
import com.zalvovel.auth.until
import com.zalvovel.auth.waitFor
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.common.modules.dataStore
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.stub.WmsServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * The program's start for tests under @Config(application = App::class), whose App starts Koin: the
 * server replacement on 127.0.0.1, and the settings of a fresh install (the DataStore outlives a test)
 * with the server address pointed at it. Use it as @get:Rule(order = 0), MainActivity's compose rule
 * at order = 1 (or an empty compose rule with [open]), so that Koin stops after the activity.
 */
class StartRule : ExternalResource() {
    val server = WmsServer()
    val context: Application get() = ApplicationProvider.getApplicationContext()
    val prefs get() = Prefs(context)

    override fun before() {
        runBlocking { context.dataStore.edit { it.clear() } }
        prefs.address = server.start()
    }

    /** MainActivity, once [open] launched it. */
    var main: ActivityScenario<MainActivity>? = null
        private set

    override fun after() {
        main?.close()
        stopKoin()
        server.stop()
        // Runs what the test left posted (Compose's snapshot applier among it) before Robolectric
        // clears the main looper for the next test: a dropped post leaves Compose never idle again
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A session for the user and its warehouse of the server's data, as a login leaves them. */
    fun signIn(username: String = "admin", warehouseId: Long = 1) {
        prefs.token = server.session(username)
        prefs.warehouse = Gson().fromJson(server.data.warehouse(warehouseId), WarehouseModel::class.java)
    }

    /**
     * MainActivity starts at the login, where the user logs in with its password; the job opens from
     * its group in the dashboard's drawer, as a user opens it.
     */
    fun open(compose: ComposeTestRule, group: String, job: String, username: String = "admin") {
        main = ActivityScenario.launch(MainActivity::class.java)
        compose.login(username, server.data.user(username).get("Password").asString)
        compose.until { prefs.accessPermission != null }
        compose.waitFor(prefs.warehouse!!.name)
        compose.onNode(hasContentDescription("Menu")).performClick()
        // The drawer's group, not the dashboard's tab of that name
        compose.click(group, last = true)
        compose.click(job, last = true)
    }
}
