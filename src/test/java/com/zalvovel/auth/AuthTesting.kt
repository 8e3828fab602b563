package com.zalvovel.auth

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.zalvovel.MainActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Long enough for a busy machine
const val WAIT = 10_000L

fun ComposeTestRule.shown(text: String) =
    onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

// Robolectric's main looper and clock move on as the test waits: the answers of the server and
// the screens' delays come through them
fun ComposeTestRule.until(condition: () -> Boolean) = waitUntil(WAIT) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    condition()
}

fun ComposeTestRule.waitFor(text: String) = try {
    until { shown(text) }
} catch (e: Throwable) {
    runCatching { println(onRoot().printToString()) }
    throw e
}

/** Types into the empty field whose placeholder is the label. */
fun ComposeTestRule.input(label: String, text: String) =
    onNode(hasSetTextAction() and hasText(label, substring = true)).performTextReplacement(text)

/** Taps the clickable node that shows the text or holds it; the last one is the drawer's. */
fun ComposeTestRule.click(text: String, last: Boolean = false, substring: Boolean = false) {
    waitFor(text)
    val shows = hasText(text, substring)
    val nodes = onAllNodes(hasClickAction() and (shows or hasAnyDescendant(shows)))
    val node = nodes[if (last) nodes.fetchSemanticsNodes().size - 1 else 0]
    // A node below the fold of a scrolled column comes into view first
    runCatching { node.performScrollTo() }
    node.performClick()
}

/** The login form filled in and sent. */
fun ComposeTestRule.login(username: String, password: String) {
    waitFor("Remember me")
    input("Username", username)
    input("Password", password)
    click("Login")
}

val ActivityScenario<MainActivity>.activity: MainActivity
    get() {
        lateinit var activity: MainActivity
        onActivity { activity = it }
        return activity
    }

/** The next activity the screen started, e.g. the launcher again after a restart. */
val ActivityScenario<MainActivity>.startedIntent: Intent?
    get() = shadowOf(activity).nextStartedActivity
