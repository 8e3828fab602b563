package com.zalvovel.testing

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.common.modules.dataStore
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.stub.WmsServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * The program's start for tests under @Config(application = App::class), whose App starts Koin: the
 * server replacement on 127.0.0.1, and the settings of a fresh install (the DataStore outlives a test)
 * with the server address pointed at it. Use it as @get:Rule(order = 0), MainActivity's compose rule
 * at order = 1, so that Koin stops after the activity.
 */
class StartRule : ExternalResource() {
    val server = WmsServer()
    val context: Application get() = ApplicationProvider.getApplicationContext()
    val prefs get() = Prefs(context)

    override fun before() {
        runBlocking { context.dataStore.edit { it.clear() } }
        prefs.address = server.start()
    }

    override fun after() {
        stopKoin()
        server.stop()
    }

    /** A session for the user and its warehouse of the server's data, as a login leaves them. */
    fun signIn(username: String = "admin", warehouseId: Long = 1) {
        prefs.token = server.session(username)
        prefs.warehouse = Gson().fromJson(server.data.warehouse(warehouseId), WarehouseModel::class.java)
    }
}
