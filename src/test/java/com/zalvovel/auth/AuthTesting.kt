package com.zalvovel.auth

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import com.zalvovel.data.auth.authModule
import com.zalvovel.data.common.modules.dataStore
import com.zalvovel.data.receiving.receivingModule
import com.zalvovel.presentation.auth.LoginViewModel
import com.zalvovel.presentation.counting.viewmodels.CountingViewModel
import com.zalvovel.presentation.dashboard.DashboardViewModel
import com.zalvovel.testing.AppRule
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The login and dashboard view models as MainModule declares them, and the counting screen the
// drawer opens
val authTestModule = module {
    includes(authModule, receivingModule)
    viewModel { LoginViewModel(authRepository = get(), prefs = get(), encryptor = get()) }
    viewModel { DashboardViewModel(authRepository = get(), prefs = get()) }
    viewModel { CountingViewModel(repository = get(), prefs = get()) }
}

// The compose rule's host activity, which the app's manifest does not declare
class HostActivityRule : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }
}

fun ComposeContentTestRule.shown(text: String) =
    onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

// A phone's height, on which the drawer and the tiles fit
const val PHONE = "h800dp"

// Long enough for a busy machine
const val WAIT = 10_000L

// Robolectric's main looper and clock move on as the test waits: the answers of the server and
// the screens' delays come through them
fun ComposeContentTestRule.until(condition: () -> Boolean) = waitUntil(WAIT) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    condition()
}

fun ComposeContentTestRule.waitFor(text: String) = try {
    until { shown(text) }
} catch (e: Throwable) {
    runCatching { println(onRoot().printToString()) }
    throw e
}

/** Types into the empty field whose placeholder is the label. */
fun ComposeContentTestRule.input(label: String, text: String) =
    onNode(hasSetTextAction() and hasText(label, substring = true)).performTextReplacement(text)

/** Taps the clickable node that shows the text or holds it; the last one is the drawer's. */
fun ComposeContentTestRule.click(text: String, last: Boolean = false, substring: Boolean = false) {
    waitFor(text)
    val shows = hasText(text, substring)
    val nodes = onAllNodes(hasClickAction() and (shows or hasAnyDescendant(shows)))
    val node = nodes[if (last) nodes.fetchSemanticsNodes().size - 1 else 0]
    // A node below the fold of a scrolled column comes into view first
    runCatching { node.performScrollTo() }
    node.performClick()
}

/**
 * The settings as a fresh install has them, with the server address AppRule set: the DataStore
 * outlives a test.
 */
fun AppRule.freshPrefs() {
    val address = prefs.address
    runBlocking { ApplicationProvider.getApplicationContext<Application>().dataStore.edit { it.clear() } }
    prefs.address = address
}

fun ComposeContentTestRule.activity() = (this as AndroidComposeTestRule<*, *>).activity as ComponentActivity

/** The next activity the screen started, e.g. the launcher again after a restart. */
fun ComposeContentTestRule.startedIntent(): Intent? = shadowOf(activity()).nextStartedActivity
