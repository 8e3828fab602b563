/*
 * Checks how the network layer handles the session token, using AuthRepository's dashboard call
 * against the WmsServer stub. An unrecognised session's answer empties the token and starts an
 * activity, while a signed-in session keeps its token and starts nothing. Changing the address
 * setting sends later requests to the new server.
 */
package com.zalvovel.common

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalvovel.data.auth.AuthRepository
import com.zalvovel.data.auth.authModule
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.stub.WmsServer
import com.zalvovel.testing.AppRule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The network module's session check, against the server replacement
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    @get:Rule
    val app = AppRule(authModule)

    /**
     * A getter, so each use asks Koin only after the rule has loaded authModule.
     */
    private val repository get() = GlobalContext.get().get<AuthRepository>()
    /**
     * Robolectric's record of the next activity started through the application, or null if none
     * was started.
     */
    private val started get() = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    @Test
    fun anHtmlAnswerClearsTheTokenAndRestarts() = runBlocking {
        app.prefs.token = "WMS.Session=expired"
        // toList collects the whole flow, so all token handling has run before the asserts.
        repository.getDashboard().toList()
        assertEquals("", app.prefs.token)
        assertNotNull(started)
    }

    @Test
    fun aLiveSessionKeepsItsToken() = runBlocking {
        app.signIn()
        val token = app.prefs.token
        assertTrue(repository.getDashboard().toList().last() is BaseResult.Success)
        assertEquals(token, app.prefs.token)
        assertNull(started)
    }

    @Test
    fun requestsFollowTheAddressSetting() = runBlocking {
        app.signIn()
        repository.getDashboard().toList()
        // Another server, set after the first request built the client: its answer ends the session
        val other = WmsServer()
        app.prefs.address = other.start()
        try {
            repository.getDashboard().toList()
        } finally {
            // The finally block stops the second server even when the request throws.
            other.stop()
        }
        assertEquals("", app.prefs.token)
    }
}
