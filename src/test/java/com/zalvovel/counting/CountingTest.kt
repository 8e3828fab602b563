package com.zalvovel.counting

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitGone(text: String) = compose.waitUntil(10_000) {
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
        // Not while a load's spinner covers the screen
        compose.waitUntil(5_000) {
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate))
                .fetchSemanticsNodes().isEmpty()
        }
        val id = pick(compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()).id
        compose.onNode(SemanticsMatcher("id $id") { it.id == id }).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The top bar's action button: the rightmost tappable at the top. */
    private fun tick() = tap { nodes -> nodes.filter { it.boundsInRoot.top < 100f }.maxBy { it.boundsInRoot.left } }

    /** The text field that shows the placeholder. */
    private fun input(placeholder: String) = compose.onNode(hasSetTextAction() and hasText(placeholder, substring = true))

    /** Types into the search field, a list screen's one text field; a line break starts the search. */
    private fun search(keyword: String) {
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(keyword)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("\n")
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
        // 13 is not a whole number of packets of 12
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("12") // the pcb, first field
        input("Quantity").performTextInput("13")
        click("Add")
        waitFor("Quantity has wrong value")
        click("Continue")
        input("13").performTextReplacement("12")
        input("Batch Number").performTextInput("L-7")
        click("Add")
        waitFor("L-7")
        // The tick finishes the line, which then leaves the receipt's list
        tick()
        click("Yes")
        waitFor("USB charger")
        waitGone("Milk 1L")
    }

    @Test
    fun finishingTheLastLineClosesTheReceipt() {
        openReceipt("1003")
        open("Rice 5kg bag")
        // The rice's pcb is fixed at 4 by the server: its field is filled and locked
        waitFor("Add")
        input("Quantity").performTextInput("40")
        click("Add")
        waitFor("10")
        tick()
        click("Yes")
        // The receipt had no other line: back to the list, one receipt fewer
        waitFor("RCV-1012")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("11").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun countingAWeighedLine() {
        openReceipt("1001")
        open("White cheese")
        waitFor("Add")
        input("Weight").performTextInput("2.5")
        click("Add")
        waitFor("2.5 kg")
        // Swiping the count away asks, then removes it
        compose.onNodeWithText("2.5 kg").performTouchInput { swipeRight(startX = left, endX = left + 600f) }
        click("Yes")
        waitGone("2.5 kg")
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
        input("Quantity").performTextInput("36")
        // The add button, a full-width bar with an icon, is the lowest wide tappable while nothing
        // is counted yet
        tap { nodes -> nodes.filter { it.boundsInRoot.width > 300f }.maxBy { it.boundsInRoot.top } }
        waitFor("Count: 36")
        tick()
        click("Yes")
        // Back on the sender's products, milk is finished
        waitFor("Pars Dairy")
        search("")
        waitFor("Yogurt 500g")
        waitGone("Milk 1L")
    }
}
