package com.zalvovel.counting

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import com.zalvovel.App
import com.zalvovel.auth.shown
import com.zalvovel.auth.until
import com.zalvovel.auth.waitFor
import com.zalvovel.testing.StartRule
import kotlinx.coroutines.Dispatchers
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The counting jobs against the server replacement, each opened from the program's start (the
 * dashboard's drawer) by a user who may count both by purchase order and by sender.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that a receipt's lines and a line's counts fit without scrolling
@Config(application = App::class, qualifiers = "w400dp-h1600dp")
class CountingTest {

    @get:Rule(order = 0)
    val app = StartRule()

    // Effects run on the main looper, as on a device (a navigation sent from a server answer's
    // thread lands there)
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(effectContext = Dispatchers.Main)

    // The user counts by sender; here also by purchase order, so the type tabs show
    @Before
    fun countBothWays() = app.server.data.user("admin").getAsJsonObject("Access").addProperty("CountByPurchase", true)

    private fun waitFor(text: String) = compose.waitFor(text)

    private fun waitGone(text: String) = compose.until { !compose.shown(text) }

    /** Taps the list card that shows the text, on its quantity strip (its inner cards take their own taps). */
    private fun open(text: String) {
        waitFor(text)
        compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(text)))[0]
            .performTouchInput { click(Offset(left + 20f, bottom - 20f)) }
    }

    /** Clicks the node that shows exactly the text. */
    private fun click(text: String) {
        compose.until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

    /** Clicks the tappable node that pick chooses (by place: icons have no text). */
    private fun tap(pick: (List<SemanticsNode>) -> SemanticsNode) {
        // Not while a load's spinner covers the screen
        compose.until {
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
        app.open(compose, "Count", "Counting")
        // Newest receipt first; a search keeps only the matching one
        waitFor("RCV-1012")
        search("1003")
        waitGone("RCV-1012")
        open("RCV-1003")
        waitFor("Rice 5kg bag")
    }

    @Test
    fun finishingAnUncountedLineIsRefused() {
        app.open(compose, "Count", "Counting")
        openReceipt("1002")
        waitFor("Yogurt")
        search("milk")
        waitGone("Yogurt")
        click("Done")
        click("Yes")
        waitFor("Nothing has been counted for this line yet")
    }

    @Test
    fun countingALineThenFinishingIt() {
        app.open(compose, "Count", "Counting")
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
    fun countingWithTheProductCheckedAgainstTheLine() {
        app.open(compose, "Count", "Counting")
        openReceipt("1001")
        open("Milk 1L")
        waitFor("Add")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("12")
        input("Quantity").performTextInput("24")
        waitFor("2 Pack")
        click("More")
        // Another product's barcode is refused and emptied; the line's own passes, then clears
        input("Barcode").performTextInput("6260000000099")
        click("Add")
        waitFor("This product is not the line's")
        click("Continue")
        input("Barcode").performTextInput("6260000000011")
        click("Add")
        waitFor("Item add Successfully")
        compose.until { compose.onAllNodes(hasSetTextAction() and hasText("6260000000011")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun finishingTheLastLineClosesTheReceipt() {
        app.open(compose, "Count", "Counting")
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
        waitFor("11")
    }

    @Test
    fun countingAWeighedLine() {
        app.open(compose, "Count", "Counting")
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
    fun countingBySerialNumbers() {
        app.open(compose, "Count", "Counting")
        openReceipt("1001")
        open("USB charger")
        waitFor("Serial Number")
        input("Serial Number").performTextInput("SN-1\n")
        // Added: the field is empty again and keeps the focus, for the scanner's next serial
        waitFor("Serial number SN-1 added")
        input("Serial Number").assertIsFocused().performTextInput("SN-1\n")
        waitFor("Serial number SN-1 has already been scanned")
        click("Continue")
        tick()
        click("Yes")
        // Back on the receipt: the line is counted as the one serial scanned
        waitFor("1 / 3")
    }

    @Test
    fun countingASendersProductAcrossItsTasks() {
        app.open(compose, "Count", "Counting")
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
        // The add button, a full-width bar with an icon, is the lowest wide tappable on screen (the
        // closed drawer lies left of it) while nothing is counted yet
        tap { nodes -> nodes.filter { it.boundsInRoot.width > 300f && it.boundsInRoot.left >= 0f }.maxBy { it.boundsInRoot.top } }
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
