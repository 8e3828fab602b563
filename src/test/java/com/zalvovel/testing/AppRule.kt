package com.zalvovel.testing

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.test.core.app.ApplicationProvider
import com.ramcosta.composedestinations.DestinationsNavHost
import com.google.gson.Gson
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.common.modules.prefsModule
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.presentation.NavGraph
import com.zalvovel.presentation.destinations.TypedDestination
import com.zalvovel.stub.WmsServer
import com.zalvovel.ui.theme.JayWarehouseTheme
import org.junit.rules.ExternalResource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module

/**
 * One test's app: the server replacement on 127.0.0.1 with the app's address setting pointed at it,
 * and Koin started with the given modules (prefsModule is added). Use it as @get:Rule(order = 0),
 * the compose rule at order = 1, so that Koin stops after the compose rule's teardown.
 */
class AppRule(private vararg val modules: Module) : ExternalResource() {
    lateinit var server: WmsServer
    val prefs: Prefs get() = GlobalContext.get().get()

    override fun before() {
        server = WmsServer()
        val address = server.start()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(listOf(prefsModule) + modules)
        }
        prefs.token = ""
        prefs.address = address
    }

    override fun after() {
        stopKoin()
        server.stop()
    }

    /** Past the login screen: a session for the user and its warehouse of the server's data, as a login leaves them. */
    fun signIn(username: String = "admin", warehouseId: Long = 1) {
        prefs.token = server.session(username)
        prefs.warehouse = Gson().fromJson(server.data.warehouse(warehouseId), WarehouseModel::class.java)
    }

    /** The app's theme around a navigation host of the given destinations, starting at the first. */
    @Composable
    fun Host(vararg destinations: TypedDestination<*>) {
        KoinAndroidContext {
            JayWarehouseTheme {
                DestinationsNavHost(navGraph = NavGraph("test", destinations.first(), destinations.toList()))
            }
        }
    }
}
