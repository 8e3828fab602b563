package com.zalvovel.putaway

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalvovel.App
import com.zalvovel.auth.WAIT
import com.zalvovel.stub.WarehouseData
import com.zalvovel.testing.StartRule
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Putaway, manual putaway and transfer from the program's start (login, then the drawer) against the
 * server replacement (stubs/data/putaway.json), as the admin of warehouse 1.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w360dp-h1400dp")
class PutawayTest {

    @get:Rule(order = 0)
    val app = StartRule()

    // Effects run on the main looper, as on a device: the view models send some from IO threads
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(effectContext = Dispatchers.Main)

    private fun startAtList() = app.open(compose, "Stock", "Putaway")

    private fun waitFor(text: String) = compose.waitUntil(WAIT) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitGone(text: String) = compose.waitUntil(WAIT) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()
    }

    private fun click(text: String) {
        waitFor(text)
        // The last one: a sheet's or dialog's rather than one behind it
        compose.onAllNodesWithText(text).onLast().performClick()
    }

    /** A list row (its own click: a tap on its text would open the text's card). */
    private fun open(text: String) {
        waitFor(text)
        compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(text, substring = true)))[0]
            .performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The text field at index among all shown, sheets included. */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    private fun stock(location: String, productId: Long) = app.server.data.list("inventory").map { it.asJsonObject }
        .filter { WarehouseData.str(it, "LocationCode") == location && it.get("ProductID").asLong == productId }
        .sumOf { it.get("Quantity").asDouble }

    private fun putQuantity(putawayId: Long) = app.server.data.list("putawayPuts").map { it.asJsonObject }
        .filter { it.get("PutawayID").asLong == putawayId }
        .sumOf { it.get("Quantity").asDouble }

    @Test
    fun listShowsOpenReceiptsAndOpensByType() {
        startAtList()
        // Warehouse 1's receipts not yet put away, newest first: not RCV-2004 (finished) nor RCV-2101
        waitFor("RCV-2002")
        assertEquals(0, compose.onAllNodesWithText("RCV-2004").fetchSemanticsNodes().size)
        assertEquals(0, compose.onAllNodesWithText("RCV-2101").fetchSemanticsNodes().size)
        click("Manual")
        open("RCV-2003")
        waitFor("Power cable 2m")
        waitFor("Manual Putaway")
    }

    @Test
    fun putawayScansPutsRemovesAndFinishes() {
        startAtList()
        open("RCV-2001")
        waitFor("Yogurt 500g")
        // A scanned barcode opens its line's sheet with what is left to put away
        field(0).performTextInput("6260000000011\n")
        waitFor("Left")
        field(2).performTextInput("a-01-02")
        // More than is left is refused before it reaches the server
        field(3).performTextReplacement("30")
        click("Put")
        waitFor("At most 24 is left")
        click("Continue")
        field(3).performTextReplacement("24")
        click("Put")
        // The stock is at the location, as the warehouse spells it
        compose.waitUntil(WAIT) { putQuantity(301) == 24.0 }
        waitFor("Put: 24")
        assertEquals(24.0, stock("A-01-02", 11), 0.0)
        // Finishing with a line left is refused by the server
        click("Finish")
        click("Yes")
        waitFor("Yogurt 500g is not put away yet")
        click("Continue")
        // Undoing the milk's puts takes its stock back off the location
        click("Put: 24")
        click("Yes")
        compose.waitUntil(WAIT) { putQuantity(301) == 0.0 }
        assertEquals(0.0, stock("A-01-02", 11), 0.0)
        for ((barcode, location) in listOf("6260000000011" to "A-01-01", "6260000000013" to "A-01-01")) {
            waitFor("Yogurt 500g")
            field(0).performTextReplacement("$barcode\n")
            waitFor("Left")
            field(2).performTextInput(location)
            click("Put")
            waitGone("Left")
        }
        compose.waitUntil(WAIT) { putQuantity(302) == 12.0 }
        click("Finish")
        click("Yes")
        // The finished receipt leaves the list
        waitFor("RCV-2002")
        waitGone("RCV-2001")
    }

    @Test
    fun manualPutawayScansRemovesMarksDoneAndFinishes() {
        startAtList()
        click("Manual")
        open("RCV-2003")
        open("LED lamp 9W")
        waitFor("B-02-01")
        click("Scan")
        // Another product's barcode is refused before it reaches the server
        field(1).performTextInput("6260000000031")
        field(2).performTextInput("A-01-01")
        field(3).performTextInput("10")
        click("Save")
        waitFor("This barcode is not the line's product")
        click("Continue")
        field(1).performTextReplacement("6260000000030")
        click("Save")
        compose.waitUntil(WAIT) { putQuantity(304) == 30.0 }
        waitFor("A-01-01")
        // The put of 20 at B-02-01 goes back, and so does its stock
        open("B-02-01")
        click("Remove")
        click("Yes")
        compose.waitUntil(WAIT) { putQuantity(304) == 10.0 }
        assertEquals(0.0, stock("B-02-01", 30), 0.0)
        // A done line goes back to the lines, where the remaining-only filter leaves it out
        click("Done")
        click("Yes")
        waitFor("Power cable 2m")
        compose.onNode(isToggleable()).performClick()
        waitGone("LED lamp 9W")
        // The receipt is finished only once the cable is put away too
        open("Power cable 2m")
        click("Finish")
        click("Yes")
        waitFor("Power cable 2m is not put away yet")
        click("Continue")
        click("Scan")
        field(1).performTextInput("6260000000031")
        field(2).performTextInput("A-01-02")
        field(3).performTextInput("20")
        click("Save")
        compose.waitUntil(WAIT) { putQuantity(305) == 20.0 }
        click("Finish")
        click("Yes")
        waitFor("RCV-2002")
        waitGone("RCV-2003")
    }

    @Test
    fun transferChangesStatusAndListsTheChange() {
        app.open(compose, "Stock", "Transfer")
        open("Black tea 450g")
        // A status must be chosen first
        click("Change")
        waitFor("Select the new product status")
        click("Continue")
        click("Select")
        click("Damaged")
        field(2).performTextReplacement("6")
        click("Change")
        waitFor("from Sound to Damaged")
        click("Yes")
        waitFor("The status of Black tea 450g is changed")
        // The stock is split between the two statuses, and the change is listed
        compose.waitUntil(WAIT) { compose.onAllNodesWithText("TEA-450", substring = true).fetchSemanticsNodes().size == 2 }
        assertEquals(listOf(30.0, 6.0), app.server.data.list("inventory").map { it.asJsonObject }
            .filter { it.get("ProductID").asLong == 40L }.map { it.get("Quantity").asDouble })
        click("Transfer")
        waitFor("To Status")
        waitFor("TEA-450")
    }
}
