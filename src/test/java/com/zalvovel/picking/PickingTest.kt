package com.zalvovel.picking

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalvovel.App
import com.zalvovel.auth.WAIT
import com.zalvovel.testing.StartRule
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The picking, pick-by-item and purchase-order jobs from the program's start (login, then the drawer)
 * against the server replacement (stubs/data/picking.json), as a user who may pick by store and by
 * product.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w360dp-h1400dp")
class PickingTest {

    @get:Rule(order = 0)
    val app = StartRule()

    // Effects run on the main looper, as on a device: the view models send some from IO threads
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(effectContext = Dispatchers.Main)

    /** The job opened from the drawer, as the admin, granted picking by store too (and appending, if asked). */
    private fun start(job: String, byQuantity: Boolean = false, appending: Boolean = false) {
        app.server.data.user("admin").getAsJsonObject("Access").apply {
            addProperty("PickByStore", true)
            addProperty("PickAppending", appending)
        }
        // Nothing in the app sets it
        app.prefs.enablePickByQuantity = byQuantity
        app.open(compose, "Picking", job)
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = try {
        compose.waitUntil(WAIT) { shown(text) }
    } catch (e: Throwable) {
        println(compose.onRoot().printToString())
        throw e
    }

    private fun waitGone(text: String) = compose.waitUntil(WAIT) { !shown(text) }

    /** Taps the n-th text that reads so, as a finger would: the control under it answers. */
    private fun tap(text: String, n: Int = 0) {
        waitFor(text)
        compose.onAllNodesWithText(text, useUnmergedTree = true)[n].performClick()
    }

    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    private fun search(keyword: String) {
        field(0).performTextInput(keyword)
        field(0).performTextInput("\n")
    }

    @Test
    fun storesPageSearchAndOpen() {
        start("Picking")
        waitFor("Canbo Pasdaran")
        // The eleventh store comes with the second page
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Canbo Pasdaran"))).performScrollToIndex(11)
        waitFor("Yas Market")
        search("refah")
        waitGone("Canbo Pasdaran")
        tap("Rows: 2")
        waitFor("Lighvan cheese")
    }

    @Test
    fun productTabOpensTheOrderers() {
        start("Picking")
        // The tab turns on once the first list has loaded
        compose.waitUntil(WAIT) { compose.onAllNodes(hasText("Product") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tap("Product")
        waitFor("Butter 100g")
        tap("Rows: 2")
        waitFor("Refah Karaj")
    }

    @Test
    fun pickingTheLastRowFinishesTheStore() {
        start("Picking")
        waitFor("Canbo Pasdaran")
        search("ofogh")
        waitGone("Canbo Pasdaran")
        tap("Rows: 1")
        tap("Left: 3")
        // A scanned location must be the row's own
        field(1).performTextInput("B-01-02")
        tap("Pick")
        waitFor("The scanned location is not the row's location")
        tap("Continue")
        field(1).performTextReplacement("A-02-03")
        tap("Pick")
        waitFor("Dashboard")
    }

    @Test
    fun modifyingAndWastingRows() {
        start("Picking")
        waitFor("Canbo Pasdaran")
        search("c-301")
        waitGone("Canbo Pasdaran")
        tap("Rows: 3")
        // Sunflower oil: 6 ordered, 2 picked; the picked quantity becomes 5
        tap("Picked: 2")
        field(1).performTextReplacement("5")
        tap("Save")
        waitFor("Picked: 5")
        // The last one left of it is wasted: nothing is left, so the row leaves the list
        tap("Waste", 1)
        tap("Save")
        waitFor("Please select the waste type")
        tap("Continue")
        tap("Select waste type")
        tap("Damaged")
        field(1).performTextInput("1")
        tap("Save")
        waitGone("Sunflower oil 1.5L")
    }

    @Test
    fun pickingByQuantityNeedsAQuantityWithinWhatIsLeft() {
        start("Picking", byQuantity = true)
        waitFor("Canbo Pasdaran")
        search("c-301")
        waitGone("Canbo Pasdaran")
        tap("Rows: 3")
        tap("Left: 10")
        field(3).performTextReplacement("")
        tap("Pick")
        waitFor("Please fill quantity")
        tap("Continue")
        field(3).performTextInput("11")
        tap("Pick")
        waitFor("Only 10 is left to pick")
    }

    @Test
    fun pickByItemConfirmsAReferenceThenTheOrderer() {
        start("Pick By Item")
        tap("Rows: 2")
        // Hyperstar's one reference is picked whole, so Hyperstar leaves the list
        tap("#SO-7101")
        tap("Yes")
        waitGone("Hyperstar Tehran")
        // Refah's 15 left go in one go; nothing is left, so the screen goes back to the products
        tap("Confirm")
        tap("Save")
        waitFor("Butter 100g")
        waitGone("Milk 1L")
    }

    @Test
    fun pickByItemModifiesAndResets() {
        start("Pick By Item", appending = true)
        tap("Rows: 2")
        compose.waitUntilAtLeastOneExists(hasContentDescription("Modify"), WAIT)
        compose.onAllNodes(hasContentDescription("Modify"))[0].performClick()
        field(1).performTextReplacement("7")
        tap("Save")
        waitFor("Picking modified successfully")
        tap("Reset")
        tap("Yes")
        waitFor("Picking reset successfully")
    }

    @Test
    fun pickByItemReferenceNeedsAQuantityWhenPickingByQuantity() {
        start("Pick By Item", byQuantity = true)
        tap("Rows: 2")
        tap("#SO-7102")
        field(1).performTextReplacement("")
        tap("Save")
        waitFor("Please fill the quantity")
    }

    @Test
    fun purchaseOrderLineIsPickedWastedAndFinished() {
        start("Purchase Order")
        waitFor("PO-9002")
        search("golrang")
        waitGone("PO-9002")
        tap("Lines: 2")
        tap("Qty: 40")
        tap("Qty: 20")
        field(1).performTextReplacement("20")
        tap("Save")
        waitFor("Picked: 20")
        tap("Waste", 1)
        tap("Select waste type")
        tap("Expired")
        field(1).performTextInput("1")
        tap("Save")
        waitFor("Waste recorded successfully")
        tap("Finish")
        tap("Yes")
        // Back on the order, the finished line is gone
        waitFor("Yogurt 2kg")
        waitGone("Milk 1L")
    }
}
