/*
 * Drives the return receiving screens through the app's own UI and checks both what is shown and
 * what the stub server's data holds afterwards. Each test begins with start(), which opens the
 * screen from the drawer, and the helpers wrap Compose finders: each first waits for its text,
 * then picks a node by its semantics: a button, a row's own click, a row's text-less trash icon, a
 * picker, or the n-th text field. section and lines read the server's lists directly, so a test
 * can assert what a save or delete wrote. The order values make StartRule the outer rule around
 * the compose rule.
 */
package com.zalvovel.return_receiving

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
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
 * Return receiving from the program's start (login, then the drawer) against the server replacement
 * (stubs/data/return.json), as the admin of warehouse 1.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w360dp-h1400dp")
class ReturnTest {

    @get:Rule(order = 0)
    val app = StartRule()

    // Effects run on the main looper, as on a device: the view models send some from IO threads
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(effectContext = Dispatchers.Main)

    private fun start() = app.open(compose, "Stock", "Return Receiving")

    /**
     * Matches by substring, so a text is also found inside longer ones; if WAIT runs out, every
     * root's tree (the screen and any sheet or dialog window) is printed before the error is
     * rethrown, showing what was there instead.
     */
    private fun waitFor(text: String) = try { compose.waitUntil(WAIT) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    } } catch (e: Throwable) { compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().forEachIndexed { i, _ -> println(compose.onAllNodes(androidx.compose.ui.test.isRoot())[i].printToString()) }; throw e }

    private fun click(text: String) {
        waitFor(text)
        // Takes the first exact match, so when a sheet repeats a text shown behind it this may tap
        // the one behind; choose handles that case.
        compose.onAllNodesWithText(text)[0].performClick()
    }

    /** An item of the open list sheet, which lies over the screen (and is the last node of that text). */
    private fun choose(text: String) {
        waitFor(text)
        // With n matches the index is n - 1: two nodes reading the same status tap index 1, the
        // sheet's.
        compose.onAllNodesWithText(text).fetchSemanticsNodes().size.let { compose.onAllNodesWithText(text)[it - 1].performClick() }
    }

    /** A list row (its own click: a tap on its text would open the text's card). */
    private fun open(text: String) {
        waitFor(text)
        // Index 0 is the outermost clickable around the text, the row, and the action is invoked
        // directly rather than by a touch at a position.
        compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(text, substring = true)))[0]
            .performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The trash icon of the row showing the text: the row's only clickable without text. */
    private fun remove(text: String) {
        waitFor(text)
        // hasText("", substring = true) matches any node with text, so its negation keeps only
        // text-less clickables; the unmerged tree keeps the icon a node of its own instead of part
        // of the row.
        compose.onAllNodes(
            hasClickAction() and isEnabled() and !hasAnyDescendant(hasText("", substring = true)) and
                hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasText(text, substring = true))),
            useUnmergedTree = true
        )[0].performSemanticsAction(SemanticsActions.OnClick)
        // Every removal is confirmed; afterwards the app either deletes or shows its refusal.
        click("Yes")
    }

    /** A read-only field (a picker) by its placeholder. */
    private fun pick(placeholder: String) {
        waitFor(placeholder)
        // Calls the last match's OnClick lambda directly; the !! throws if that node has none.
        compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(placeholder)), useUnmergedTree = true)
            .fetchSemanticsNodes().last().config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The text field at index among all shown, sheets included. */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /**
     * Reads the server's list anew on each call, so waitUntil loops see writes made after they
     * began; the list is mutable, as the customers added below show.
     */
    private fun section(name: String) = app.server.data.list(name).map { it.asJsonObject }

    /**
     * Keeps the stored order of the lines, which the id list asserted after a delete depends on.
     */
    private fun lines(receivingId: Long): List<JsonObject> = section("returnLines").filter { it.get("ReceivingID").asLong == receivingId }

    @Test
    fun listShowsTheWarehouseReturnsAndCreatesOne() {
        // Ten more customers: the last ones come on the list's second page
        for (id in 601..610) app.server.data.list("returnCustomers").add(JsonObject().apply {
            addProperty("PartnerID", id)
            addProperty("PartnerName", "Store $id")
            addProperty("PartnerCode", "C$id")
        })
        start()
        waitFor("RET-7002")
        waitFor("RET-7001")
        assertEquals(0, compose.onAllNodesWithText("RET-7101").fetchSemanticsNodes().size)
        compose.onAllNodesWithContentDescription("Add return")[0].performClick()
        pick("Select the customer")
        waitFor("Store 607(C607)")
        // Scrolling the list that holds Store 607 to index 10 brings in the entries after it,
        // Store 610 among them.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Store 607(C607)"))).performScrollToIndex(10)
        click("Store 610(C610)")
        // The warehouse's only owner is chosen already
        waitFor("Zalvovel(01)")
        field(1).performTextInput("REF-77")
        click("Save")
        waitFor("RET-7102")
        // single fails on zero or several matches, so this also checks exactly one return was
        // created.
        val created = section("returns").single { WarehouseData.str(it, "ReceivingNumber") == "RET-7102" }
        assertEquals("610", WarehouseData.str(created, "PartnerID"))
        assertEquals("REF-77", WarehouseData.str(created, "ReferenceNumber"))
    }

    @Test
    fun aReturnWithLinesIsNotDeleted() {
        start()
        remove("RET-7001")
        waitFor("Delete the lines of RET-7001 first")
        // The refused delete leaves all three returns in the data.
        assertEquals(3, section("returns").size)
        click("Continue")
        remove("RET-7002")
        compose.waitUntil(WAIT) { section("returns").size == 2 }
        waitFor("Return RET-7002 deleted")
    }

    @Test
    fun detailAddsALineOfTheChosenProductAndDeletesOne() {
        start()
        open("RET-7001")
        waitFor("Cheese")
        waitFor("Milk 1L")
        compose.onAllNodesWithContentDescription("Add line")[0].performClick()
        waitFor("Add Receiving Detail")
        // Two products share the barcode: the list asks which one
        field(1).performTextInput("6260000000014\n")
        click("CBL-2M-W - Power cable 2m white")
        field(2).performTextInput("2")
        pick("Select the status")
        choose("Damaged")
        click("Save")
        waitFor("Power cable 2m white added")
        val added = lines(7001).single { it.get("ProductID").asLong == 15L }
        assertEquals(2.0, added.get("Quantity").asDouble, 0.0)
        // Damaged was picked, and the line stores it as status id 2.
        assertEquals(2L, added.get("QuiddityTypeID").asLong)
        remove("Milk 1L")
        compose.waitUntil(WAIT) { lines(7001).size == 2 }
        // Asserts exactly which lines remain after Milk 1L is removed, in stored order.
        assertEquals(listOf(8002L, 8003L), lines(7001).map { it.get("ReceivingDetailID").asLong })
    }

    @Test
    fun aLineNeedsAKnownBarcodeAndTheExpiryOfProductsThatExpire() {
        start()
        open("RET-7002")
        compose.onAllNodesWithContentDescription("Add line")[0].performClick()
        waitFor("Add Receiving Detail")
        // An unknown barcode is refused at once, before any save.
        field(1).performTextInput("999\n")
        waitFor("No product has the barcode 999")
        click("Continue")
        field(1).performTextReplacement("6260000000011\n")
        field(2).performTextInput("1")
        pick("Select the status")
        choose("Sound")
        click("Save")
        waitFor("Select the expiry date")
        // Saving stops at the missing expiry, so no line reaches the server.
        assertEquals(0, lines(7002).size)
    }
}
