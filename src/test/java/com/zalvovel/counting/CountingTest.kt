package com.zalvovel.counting

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalvovel.data.common.modules.mainModule
import com.zalvovel.presentation.counting.contracts.CountingContract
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
import org.robolectric.annotation.Config

/**
 * The counting jobs through their real destinations against the server replacement, each starting
 * at the counting list as a user who may count both by purchase order and by sender.
 */
@OptIn(ExperimentalTestApi::class)
// A tall screen, so that a receipt's lines and a line's counts fit without scrolling
@Config(qualifiers = "w400dp-h1600dp")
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

    // Effects run on the main looper, as on a device: after the first layout, so the screens'
    // focus requests find their fields
    @get:Rule(order = 2)
    val compose = createComposeRule(effectContext = Dispatchers.Main)

    @Before
    fun start() {
        app.signIn()
        app.prefs.countByPurchase = true
        app.prefs.countBySender = true
        // The settings outlive a test in the same process
        app.prefs.countingType = CountingContract.CountingType.PO
        compose.setContent {
            app.Host(
                CountingScreenDestination, CountingDetailScreenDestination, CountingInceptionScreenDestination,
                CountingSerialScreenDestination, CountingPartnerDetailScreenDestination,
                CountingInceptionByPartnerScreenDestination
            )
        }
    }

    private fun waitFor(text: String) = try { compose.waitUntil(5_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    } } catch (e: Throwable) { java.io.File("/tmp/recv-tree.txt").writeText(compose.onAllNodes(androidx.compose.ui.test.isRoot()).printToString(Int.MAX_VALUE)); throw e }

    private fun waitGone(text: String) = compose.waitUntil(5_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()
    }

    /** Taps the list card that shows the text, on its quantity strip (its inner cards take their own taps). */
    private fun open(text: String) {
        waitFor(text)
        compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(text)))[0]
            .performTouchInput { click(Offset(left + 20f, bottom - 20f)) }
    }

    private fun click(text: String) {
        waitFor(text)
        compose.onNodeWithText(text).performClick()
    }

    /** Clicks the tappable node that pick chooses (by place: icons have no text). */
    private fun tap(pick: (List<SemanticsNode>) -> SemanticsNode) {
        compose.waitForIdle()
        val id = pick(compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()).id
        compose.onNode(SemanticsMatcher("id $id") { it.id == id }).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The top bar's action button: the rightmost tappable at the top. */
    private fun tick() = tap { nodes -> nodes.filter { it.boundsInRoot.top < 100f }.maxBy { it.boundsInRoot.left } }

    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    private fun search(keyword: String) {
        field(0).performTextInput(keyword)
        field(0).performTextInput("\n")
    }

    /** Finds the receipt by its number, then opens it. */
    private fun openReceipt(number: String) {
        waitFor("RCV-1012")
        search(number)
        open("RCV-$number")
    }

    @Test
    fun receiptsSearchAndOpen() {
        // Newest receipt first; a search keeps only the matching one
        waitFor("RCV-1012")
        search("1003")
        waitGone("RCV-1012")
        open("RCV-1003")
        waitFor("Rice 5kg bag")
    }

    @Test
    fun finishingAnUncountedLineIsRefused() {
        openReceipt("1002")
        search("milk")
        waitGone("Yogurt")
        click("Done")
        click("Yes")
        waitFor("Nothing has been counted for this line yet")
    }

    @Test
    fun countingALineThenFinishingIt() {
        openReceipt("1001")
        open("Milk 1L")
        waitFor("Add")
        // Text fields: pcb, quantity, batch (the expiry comes from a picker). 13 is not a whole
        // number of packets of 12.
        field(0).performTextReplacement("12")
        field(1).performTextInput("13")
        click("Add")
        waitFor("Quantity has wrong value")
        click("Continue")
        field(1).performTextReplacement("12")
        field(2).performTextInput("L-7")
        click("Add")
        waitFor("L-7")
        // The tick finishes the line, which then leaves the receipt's list
        tick()
        click("Yes")
        waitFor("USB charger")
        waitGone("Milk 1L")
    }

    @Test
    fun countingAWeighedLine() {
        openReceipt("1001")
        open("White cheese")
        waitFor("Add")
        field(1).performTextInput("2.5")
        click("Add")
        waitFor("2.5 kg")
        // Swiping the count away asks, then removes it
        compose.onNodeWithText("2.5 kg").performTouchInput { swipeRight(startX = left, endX = left + 600f) }
        click("Yes")
        waitGone("2.5 kg")
    }

    @Test
    fun countingBySerialNumbers() {
        openReceipt("1001")
        open("USB charger")
        waitFor("Serial Number")
        field(0).performTextInput("SN-1\n")
        waitFor("SN-1")
        field(0).performTextInput("SN-1\n")
        waitFor("Serial number SN-1 has already been scanned")
        click("Continue")
        tick()
        click("Yes")
        // Back on the receipt: the line is counted as the one serial scanned
        waitFor("1 / 3")
    }

    @Test
    fun countingASendersProductAcrossItsTasks() {
        waitFor("RCV-1012")
        click("By Sender")
        open("Pars Dairy")
        // Milk arrived on two receipts; the product is counted once for both tasks
        waitFor("RCV-1002")
        search("milk")
        waitGone("Yogurt")
        click("Count")
        // Once the sender's screen has slid away
        waitGone("Search keyword")
        field(1).performTextInput("36")
        // The add button, a full-width bar with an icon, is the lowest wide tappable while nothing
        // is counted yet
        tap { nodes -> nodes.filter { it.boundsInRoot.width > 300f }.maxBy { it.boundsInRoot.top } }
        waitFor("Count: 36")
        tick()
        click("Yes")
        // Back on the sender's products, milk is finished
        waitFor("Yogurt 500g")
        waitGone("Milk 1L")
    }
}
