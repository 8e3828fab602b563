package com.zalvovel.counting

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalvovel.data.common.modules.mainModule
import com.zalvovel.presentation.destinations.CountingDetailScreenDestination
import com.zalvovel.presentation.destinations.CountingInceptionByPartnerScreenDestination
import com.zalvovel.presentation.destinations.CountingInceptionScreenDestination
import com.zalvovel.presentation.destinations.CountingPartnerDetailScreenDestination
import com.zalvovel.presentation.destinations.CountingScreenDestination
import com.zalvovel.presentation.destinations.CountingSerialScreenDestination
import com.zalvovel.testing.AppRule
import kotlinx.coroutines.Dispatchers
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The counting jobs through their real destinations against the server replacement, starting at
 * the counting list.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class CountingTest {

    @get:Rule(order = 0)
    val app = AppRule(mainModule)

    // The compose rule's host activity, which the app's manifest does not declare
    @get:Rule(order = 1)
    val activity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 2)
    val compose = createComposeRule(effectContext = Dispatchers.Main)

    @Before
    fun start() {
        app.signIn()
        app.prefs.countByPurchase = true
        app.prefs.countBySender = true
        compose.setContent {
            app.Host(
                CountingScreenDestination, CountingDetailScreenDestination, CountingInceptionScreenDestination,
                CountingSerialScreenDestination, CountingPartnerDetailScreenDestination,
                CountingInceptionByPartnerScreenDestination
            )
        }
    }

    private fun waitFor(text: String) = compose.waitUntil(5_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun open(text: String) {
        waitFor(text)
        compose.onNodeWithText(text).performClick()
    }

    private fun type(field: Int, text: String) {
        compose.onAllNodes(hasSetTextAction())[field].performTextInput(text)
    }

    @Test
    fun receiptsPageSearchAndOpen() {
        // Newest receipt first; searching keeps only the matching one
        waitFor("RCV-1012")
        type(0, "1003")
        type(0, "\n")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("RCV-1012").fetchSemanticsNodes().isEmpty() }
        open("RCV-1003")
        waitFor("Rice 5kg bag")
    }
}
